/*
 * Edits a product description held as an ordered list of text and image entries, shown in a
 * RecyclerView, where the user types text, dictates text by holding a button, and adds, replaces
 * or deletes pictures through a popup and the image picker. SelImageList is the shared state: the
 * adapter draws it, each EditText watcher writes back into it, picker results in onActivityResult
 * append or overwrite entries, and SetSellImageList reshapes it so that empty text slots sit
 * before, between and after images. Dictation goes from the button's touch listener to the
 * recognizer, whose partial results printResult merges and onEndOfSpeech appends to the focused
 * text entry. The done button drops empty entries and returns the list to the caller.
 */
package com.solverel.supplier.activity.home.product;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.BitmapFactory;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.os.Vibrator;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.DisplayMetrics;
import android.util.Log;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;
import android.widget.Toast;

import com.bumptech.glide.Glide;
import com.iflytek.cloud.RecognizerListener;
import com.iflytek.cloud.RecognizerResult;
import com.iflytek.cloud.SpeechError;
import com.iflytek.cloud.SpeechRecognizer;
import com.solverel.supplier.R;
import com.solverel.supplier.entity.ProductDescribeNewEntity;
import com.solverel.supplier.mvp.base.BasePresenterActivity;
import com.solverel.supplier.photo.ImagePicker;
import com.solverel.supplier.photo.bean.ImageItem;
import com.solverel.supplier.photo.ui.ImageGridActivity;
import com.solverel.supplier.photo.view.CropImageView;
import com.solverel.supplier.utils.JsonParser;
import com.solverel.supplier.utils.Util;
import com.solverel.supplier.views.recyleview.HeaderAndFooterRecyclerViewAdapter;
import com.solverel.supplier.views.recyleview.RecyclerViewUtils;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class ProductDescribeActivityV2 extends BasePresenterActivity {

    View backView;
    TextView textView;
    private RecyclerView mRecyclerView;
    /**
     * Working list. Each entry has type "text" or "image"; value holds the typed text or the
     * picture location, and status is read only for images. List indexes are used directly as
     * adapter positions.
     */
    private List<ProductDescribeNewEntity> SelImageList = new ArrayList<>();
    /**
     * Entries passed in by the caller under "desc"; they are added into SelImageList, which is the
     * list that gets edited.
     */
    private List<ProductDescribeNewEntity> intentList;
    private DataAdapter mDataAdapter = null;
    private HeaderAndFooterRecyclerViewAdapter mHeaderAndFooterRecyclerViewAdapter = null;
    private String des;
    private LinearLayout ll_bottom;
    private View line_bottom;
    private PopupWindow pw;
    /**
     * Popup mode: true means the popup offers camera and album for adding; false means it was
     * opened from an existing image, and its two buttons then mean replace (tv_photograph) and
     * delete (tv_photo).
     */
    private boolean addPicFlag = true;
    /**
     * When true, the next picker result overwrites the entry at checkPostion instead of being
     * appended.
     */
    private boolean newAddOrReplace = false;
    /**
     * Index of the image the user last tapped; used for replace and delete.
     */
    private int checkPostion = 0;
    private ArrayList<ImageItem> list;
    private ProductDescribeNewEntity pdie;
    private InputMethodManager imm;
    private SpeechRecognizer mIat;
    private Button bt_press_speak;
    private TextView tv_press_listen;
    private ImageView iv_press_listen;
    private ImageView iv_mics_seven;
    private ImageView iv_mics_six;
    private ImageView iv_mics_five;
    private ImageView iv_mics_four;
    private ImageView iv_mics_three;
    private ImageView iv_mics_two;
    private ImageView iv_mics_one;
    private Dialog dialog;
    private Vibrator vibrator;
    /**
     * Partial dictation results keyed by their "sn" field. The LinkedHashMap keeps arrival order,
     * and a repeated sn replaces its text in place.
     */
    private HashMap<String, String> mIatResults = new LinkedHashMap<String, String>();
    /**
     * Starts this screen for a result. The context must be an Activity because of the cast, and
     * the list must be Serializable at runtime. The edited list comes back under "shopdescribe".
     */
    public static void openForActivityResult(Context context, List<ProductDescribeNewEntity> list, int REQUEST) {
        Intent intent = new Intent(context, ProductDescribeActivityV2.class);
        intent.putExtra("desc", (Serializable) list);
        ((Activity) context).startActivityForResult(intent, REQUEST);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_shopdescribe);
        // Null when the caller put no "desc" extra, which leads to the empty-start branch below.
        intentList = (List<ProductDescribeNewEntity>)
                getIntent().getSerializableExtra("desc");
        // Keeps the keyboard closed when the screen opens, even though the first row is an
        // EditText.
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);
        vibrator = (Vibrator) getSystemService(VIBRATOR_SERVICE);
        getSystemService(Context.VIBRATOR_SERVICE);
        imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
        // Must run before any touch on the speak button, because ACTION_DOWN shows this dialog and
        // the volume callback changes its bar images.
        showListenDialog();
        // Passed entries are reshaped into the text/image pattern. With no entries, a single empty
        // text entry is created so the first row shows the hint and can be typed into.
        if (intentList != null && intentList.size() != 0) {
            SelImageList.addAll(intentList);
            SetSellImageList(SelImageList);
        } else {
            pdie = new ProductDescribeNewEntity();
            pdie.type = "text";
            SelImageList.add(pdie);
        }
        Util.setTitleCompat(this, "商品描述");
        // Creates mIat before the touch listener below can start a listening session.
        initVoice();
        backView = findViewById(R.id.top_back);
        mRecyclerView = (RecyclerView) findViewById(R.id.list);
        DisplayMetrics dm = new DisplayMetrics();
        getWindowManager().getDefaultDisplay().getMetrics(dm);
        // Screen width in pixels; onBindViewHolder scales local images to it.
        width = dm.widthPixels;
        mDataAdapter = new DataAdapter();
        mHeaderAndFooterRecyclerViewAdapter = new HeaderAndFooterRecyclerViewAdapter(mDataAdapter);

        mRecyclerView.setAdapter(mHeaderAndFooterRecyclerViewAdapter);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        LinearLayout ll_add_pic = (LinearLayout) findViewById(R.id.ll_add_pic);
        LinearLayout ll_press_listen = (LinearLayout) findViewById(R.id.ll_press_listen);
        tv_press_listen = (TextView) findViewById(R.id.tv_press_listen);
        iv_press_listen = (ImageView) findViewById(R.id.iv_press_listen);
        bt_press_speak = (Button) findViewById(R.id.bt_press_speak);

        backView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        // Press and hold: ACTION_DOWN vibrates, shows the volume dialog and starts listening;
        // ACTION_UP restores the button look and hides the dialog. Returning false lets the button
        // still run its own touch handling.
        bt_press_speak.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                switch (event.getAction()) {
                    case MotionEvent.ACTION_DOWN:
                        vibrator.vibrate(50);
                        timeOne = System.currentTimeMillis();
                        tv_press_listen.setText("松开取消");
                        tv_press_listen.setTextColor(getResources().getColor(R.color.six_3));
                        dialog.show();
                        ll_press_listen.setBackgroundColor(getResources().getColor(R.color.six_9));
                        iv_press_listen.setVisibility(View.GONE);
                        voiceControl();
                        Log.i("test", "ACTION_DOWN");
                        break;
                    case MotionEvent.ACTION_UP:

                        timeTwo = System.currentTimeMillis();
                        tv_press_listen.setText("按住听写");
                        tv_press_listen.setTextColor(getResources().getColor(R.color.White));
                        ll_press_listen.setBackgroundColor(getResources().getColor(R.color.backColor));
                        iv_press_listen.setVisibility(View.VISIBLE);
                        dialog.dismiss();
                        Log.i("test", "ACTION_UP");
                        Log.i("test", timeTwo - timeOne + "时间差");
                        // A hold shorter than 500 ms counts as too short. For example, down at
                        // 1000 ms and up at 1400 ms gives 400 ms, so the listening session is
                        // cancelled and a toast is shown.
                        if ((timeTwo - timeOne) < 500) {
                            mIat.cancel();
                            Toast.makeText(ProductDescribeActivityV2.this, "按键时间太短", Toast.LENGTH_SHORT).show();

                        } else {
                            Toast.makeText(ProductDescribeActivityV2.this, "识别中...", Toast.LENGTH_SHORT).show();
                        }

                        break;
                }
                return false;
            }
        });
        textView = (TextView) findViewById(R.id.top_right);
        textView.setText("完成");
        textView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (imm.isActive()) {
                    imm.hideSoftInputFromWindow(v.getWindowToken(), 0);
                }
                // 去掉空文字
                for (int i = 0; i < SelImageList.size(); i++) {
                    if (TextUtils.isEmpty(SelImageList.get(i).value)) {
                        SelImageList.remove(i);
                        i--;
                    }
                }

                Intent intent = new Intent();

                // The cleaned list becomes the result; it is read only after setResult and finish.
                intent.putExtra("shopdescribe", (Serializable) SelImageList);

                setResult(RESULT_OK, intent);

                finish();
            }
        });

        ll_add_pic.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (imm.isActive()) {
                    imm.hideSoftInputFromWindow(v.getWindowToken(), 0);
                }
                // Puts the popup in add mode, and picker results will be appended rather than
                // replacing an image.
                addPicFlag = true;
                newAddOrReplace = false;
                showPop();
            }
        });


        des = getIntent().getStringExtra("desc");
        if (des != null && !TextUtils.isEmpty(des)) {

        }
        WindowManager wm = this.getWindowManager();
        screenWidth = wm.getDefaultDisplay().getWidth();
    }

    /**
     * Sets up dictation for Mandarin Chinese. Parameters are passed as strings to the recognizer
     * created with this activity as context.
     */
    private void initVoice() {
        mIat = SpeechRecognizer.createRecognizer(this, null);
        mIat.setParameter("domain", "iat");
        mIat.setParameter("language", "zh_cn");
        mIat.setParameter("accent", "mandarin ");
    }

    @Override
    protected void onDestroy() {
        if (mIat != null) {
            mIat.cancel();
            mIat.destroy();
        }
        super.onDestroy();
    }

    private long timeOne;

    private long timeTwo;

    /**
     * Starts one listening session; all of its callbacks go to mRecoListener.
     */
    private void voiceControl() {
        mIatResults.clear();
        resultStr = null;
        mIat.startListening(mRecoListener);
    }

    /**
     * Results build up in resultStr through printResult. When speech ends, onEndOfSpeech appends
     * that text to the entry at edittextPostion, if that is a text entry, and redraws that row.
     */
    private RecognizerListener mRecoListener = new RecognizerListener() {
        //听写结果回调接口
        public void onResult(RecognizerResult results, boolean isLast) {
            Log.d("Result:", results.getResultString());

            printResult(results);

        }

        //会话发生错误回调接口
        public void onError(SpeechError error) {

            Toast.makeText(ProductDescribeActivityV2.this, "识别失败", Toast.LENGTH_SHORT).show();

        }

        //开始录音
        public void onBeginOfSpeech() {
            Toast.makeText(ProductDescribeActivityV2.this, "开始说话", Toast.LENGTH_SHORT).show();
        }

        //volume音量值0~30，data音频数据
        public void onVolumeChanged(int volume, byte[] data) {
            if (volume >= 25 && volume <= 30) {
                iv_mics_seven.setVisibility(View.VISIBLE);
                iv_mics_six.setVisibility(View.VISIBLE);
                iv_mics_five.setVisibility(View.VISIBLE);
                iv_mics_four.setVisibility(View.VISIBLE);
                iv_mics_three.setVisibility(View.VISIBLE);
                iv_mics_two.setVisibility(View.VISIBLE);
                iv_mics_one.setVisibility(View.VISIBLE);
            } else if (volume >= 21 && volume <= 24) {
                iv_mics_seven.setVisibility(View.GONE);
                iv_mics_six.setVisibility(View.VISIBLE);
                iv_mics_five.setVisibility(View.VISIBLE);
                iv_mics_four.setVisibility(View.VISIBLE);
                iv_mics_three.setVisibility(View.VISIBLE);
                iv_mics_two.setVisibility(View.VISIBLE);
                iv_mics_one.setVisibility(View.VISIBLE);
            } else if (volume >= 17 && volume <= 20) {
                iv_mics_seven.setVisibility(View.GONE);
                iv_mics_six.setVisibility(View.GONE);
                iv_mics_five.setVisibility(View.VISIBLE);
                iv_mics_four.setVisibility(View.VISIBLE);
                iv_mics_three.setVisibility(View.VISIBLE);
                iv_mics_two.setVisibility(View.VISIBLE);
                iv_mics_one.setVisibility(View.VISIBLE);
            } else if (volume >= 13 && volume <= 16) {
                iv_mics_seven.setVisibility(View.GONE);
                iv_mics_six.setVisibility(View.GONE);
                iv_mics_five.setVisibility(View.GONE);
                iv_mics_four.setVisibility(View.VISIBLE);
                iv_mics_three.setVisibility(View.VISIBLE);
                iv_mics_two.setVisibility(View.VISIBLE);
                iv_mics_one.setVisibility(View.VISIBLE);
            } else if (volume >= 9 && volume <= 12) {
                iv_mics_seven.setVisibility(View.GONE);
                iv_mics_six.setVisibility(View.GONE);
                iv_mics_five.setVisibility(View.GONE);
                iv_mics_four.setVisibility(View.GONE);
                iv_mics_three.setVisibility(View.VISIBLE);
                iv_mics_two.setVisibility(View.VISIBLE);
                iv_mics_one.setVisibility(View.VISIBLE);
            } else if (volume >= 5 && volume <= 8) {
                iv_mics_seven.setVisibility(View.GONE);
                iv_mics_six.setVisibility(View.GONE);
                iv_mics_five.setVisibility(View.GONE);
                iv_mics_four.setVisibility(View.GONE);
                iv_mics_three.setVisibility(View.GONE);
                iv_mics_two.setVisibility(View.VISIBLE);
                iv_mics_one.setVisibility(View.VISIBLE);
            } else if (volume >= 0 && volume <= 4) {
                iv_mics_seven.setVisibility(View.GONE);
                iv_mics_six.setVisibility(View.GONE);
                iv_mics_five.setVisibility(View.GONE);
                iv_mics_four.setVisibility(View.GONE);
                iv_mics_three.setVisibility(View.GONE);
                iv_mics_two.setVisibility(View.GONE);
                iv_mics_one.setVisibility(View.VISIBLE);
            }
        }

        //结束录音
        public void onEndOfSpeech() {
            //录音结束
            if (!TextUtils.isEmpty(resultStr)&&resultStr!=null&&!resultStr.equals("null")
                    && edittextPostion >= 0 && edittextPostion < SelImageList.size()
                    && "text".equals(SelImageList.get(edittextPostion).type)) {
                SelImageList.get(edittextPostion).value = SelImageList.get(edittextPostion).value + resultStr;
                mDataAdapter.notifyItemChanged(edittextPostion);
            }


        }

        //扩展用接口
        public void onEvent(int eventType, int arg1, int arg2, Bundle obj) {
        }
    };
    //识别结果放到字符串内
    private String resultStr;

    /**
     * Position of the EditText that last gained focus, set by the focus listener. Dictated text
     * goes there if it is still a text entry, and the default 0 is the first text slot.
     */
    private int edittextPostion = 0;

    /**
     * Extracts the text with JsonParser and reads "sn" from the same JSON. If parsing fails, sn
     * stays null and the text is stored under the null key, which HashMap allows. Then resultStr
     * is rebuilt from all stored texts in insertion order. Example: sn "1" gives "ab" and sn "2"
     * gives "cd", so resultStr is "abcd"; a later sn "1" giving "xy" makes it "xycd".
     */
    private void printResult(RecognizerResult results) {
        String text = JsonParser.parseIatResult(results.getResultString());
        String sn = null;
        // 读取json结果中的sn字段
        try {
            JSONObject resultJson = new JSONObject(results.getResultString());
            sn = resultJson.optString("sn");
        } catch (JSONException e) {
            e.printStackTrace();
        }
        mIatResults.put(sn, text);

        StringBuffer resultBuffer = new StringBuffer();
        for (String key : mIatResults.keySet()) {
            resultBuffer.append(mIatResults.get(key));
        }
        resultStr = resultBuffer.toString();
        resultStr = resultStr + "";
    }

    /**
     * Layout params reused while binding image rows.
     */
    private ViewGroup.LayoutParams para;
    private int width;

    /**
     * Inflates the bar layout, keeps references to the seven bar images for onVolumeChanged, and
     * puts the layout in a Dialog with a transparent style. The dialog is shown only while the
     * speak button is held.
     */
    private void showListenDialog() {
        LinearLayout bar_ll = (LinearLayout) LayoutInflater.from(this).inflate(R.layout.dialog_speek, null);
        bar_ll.setGravity(Gravity.CENTER);

        this.iv_mics_seven = (ImageView) bar_ll.findViewById(R.id.iv_mics_seven);
        this.iv_mics_six = (ImageView) bar_ll.findViewById(R.id.iv_mics_six);
        this.iv_mics_five = (ImageView) bar_ll.findViewById(R.id.iv_mics_five);
        this.iv_mics_four = (ImageView) bar_ll.findViewById(R.id.iv_mics_four);
        this.iv_mics_three = (ImageView) bar_ll.findViewById(R.id.iv_mics_three);
        this.iv_mics_two = (ImageView) bar_ll.findViewById(R.id.iv_mics_two);
        this.iv_mics_one = (ImageView) bar_ll.findViewById(R.id.iv_mics_one);

        dialog = new Dialog(this, R.style.TransparentDialogStyle);
        dialog.getWindow().setContentView(bar_ll);
    }


    /**
     * Notifies through the wrapping adapter, which is the one attached to the RecyclerView.
     */
    private void notifyDataSetChanged() {
        mHeaderAndFooterRecyclerViewAdapter.notifyDataSetChanged();
    }

    /**
     * Codes 257 and 1001 are handled the same way, and 1001 is the code the popup uses to start
     * the picker. resultCode is not checked, so only a non-null intent with a non-empty
     * "extra_result_items" list changes anything.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        switch (requestCode) {
            case 257:
                if (null != data) {
                    list = (ArrayList<ImageItem>) data.getSerializableExtra("extra_result_items");
                    if (list != null && list.size() > 0) {
                        // Replace mode uses only the first picked item and overwrites the path and
                        // status of the tapped entry.
                        if (newAddOrReplace) {
                            SelImageList.get(checkPostion).value = list.get(0).path;
                            SelImageList.get(checkPostion).status = list.get(0).status;
                            notifyDataSetChanged();
                        } else {
                            // Add mode appends each picked image as a new image entry, then
                            // reshapes the list so text slots surround the new images.
                            for (int i = 0; i < list.size(); i++) {
                                pdie = new ProductDescribeNewEntity();
                                pdie.type = "image";
                                pdie.value = list.get(i).path;
                                pdie.status = list.get(i).status;
                                SelImageList.add(pdie);
                            }
                            // 去除再次添加的空白
                            SetSellImageList(SelImageList);
                            notifyDataSetChanged();
                            // After reshaping, the last entry is the empty trailing text slot, so
                            // the list scrolls to it.
                            mRecyclerView.scrollToPosition(SelImageList.size() - 1);
                        }
                    }
                }
                break;
            case 1001:
                if (null != data) {
                    list = (ArrayList<ImageItem>) data.getSerializableExtra("extra_result_items");
                    if (list != null && list.size() > 0) {
                        if (newAddOrReplace) {
                            SelImageList.get(checkPostion).value = list.get(0).path;
                            SelImageList.get(checkPostion).status = list.get(0).status;
                            notifyDataSetChanged();
                        } else {
                            for (int i = 0; i < list.size(); i++) {
                                pdie = new ProductDescribeNewEntity();
                                pdie.type = "image";
                                pdie.value = list.get(i).path;
                                pdie.status = list.get(i).status;
                                SelImageList.add(pdie);
                            }
                            // 去除再次添加的空白
                            SetSellImageList(SelImageList);
                            notifyDataSetChanged();
                            mRecyclerView.scrollToPosition(SelImageList.size() - 1);
                        }
                    }
                }
                break;
        }
    }

    // 封装传递给下级的集合，
    private void SetSellImageList(List<ProductDescribeNewEntity> selImageList) {
        // 去除空值
        if (SelImageList.size() > 0) {
            // Entries with an empty value are removed, except index 0, so the first text slot
            // survives. This is how a deleted image, whose value was set to "", leaves the list.
            for (int i = 0; i < SelImageList.size(); i++) {
                if (TextUtils.isEmpty(SelImageList.get(i).value) && i!=0) {
                    SelImageList.remove(i);
                    i--;
                }
            }
        }

        //如果两个图片中间没有文字就加一个空
        if (SelImageList.size() > 1) {
            // After an insert at i, the loop moves to i+1, which is the image that was at i. Its
            // predecessor is now text, so only one slot is added per pair. Every entry must have a
            // non-null type for equals.
            for (int i = 1; i < SelImageList.size(); i++) {
                if (SelImageList.get(i).type.equals("image") && SelImageList.get(i - 1).type.equals("image")) {
                    pdie = new ProductDescribeNewEntity();
                    pdie.type = "text";
                    SelImageList.add(i, pdie);
                }
            }
        }

        // 如果第一位与最后一位都是图片加一个空值
        if (SelImageList.size() > 0) {
            // The trailing slot is added before the leading one, so the check on index 0 still
            // looks at the original first entry.
            if (SelImageList.get(SelImageList.size() - 1).type.equals("image")) {
                pdie = new ProductDescribeNewEntity();
                pdie.type = "text";
                SelImageList.add(pdie);
            }
            if (SelImageList.get(0).type.equals("image")) {
                pdie = new ProductDescribeNewEntity();
                pdie.type = "text";
                SelImageList.add(0, pdie);
            }
        } else if (SelImageList.size() == 0) {
            pdie = new ProductDescribeNewEntity();
            pdie.type = "text";
            SelImageList.add(pdie);
        }
    }

    /**
     * One row layout serves both kinds. Binding shows either the EditText or the ImageView
     * depending on the entry's type.
     */
    private class DataAdapter extends RecyclerView.Adapter {
        private LayoutInflater mLayoutInflater = LayoutInflater.from(ProductDescribeActivityV2.this);

        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            return new ViewHolder(mLayoutInflater.inflate(R.layout.item_product_describe, parent, false));
        }

        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
            ViewHolder viewHolder = (ViewHolder) holder;
            if (SelImageList.get(position).type.equals("text")) {
                viewHolder.iv_good.setVisibility(View.GONE);
                viewHolder.et_describe.setVisibility(View.VISIBLE);
                // Rows are recycled, so an empty text row past position 0 clears both the hint and
                // any old text. Only the first row shows the hint.
                if (TextUtils.isEmpty(SelImageList.get(position).value)) {
                    if (position == 0) {
                        viewHolder.et_describe.setHint("添加图片和文字让你的宝贝看起来更诱人");
                    } else if (position != 0) {
                        viewHolder.et_describe.setHint("");
                        viewHolder.et_describe.setText("");
                    }
                } else if (!TextUtils.isEmpty(SelImageList.get(position).value)) {
                    // setText triggers the TextWatcher, which writes the same text back into the
                    // entry.
                    viewHolder.et_describe.setText(SelImageList.get(position).value);
                }

            } else if (SelImageList.get(position).type.equals("image")) {
                viewHolder.et_describe.setVisibility(View.GONE);
                viewHolder.iv_good.setVisibility(View.VISIBLE);
                if (!TextUtils.isEmpty(SelImageList.get(position).value)) {
                    // 图片状态为 oldgoodsphoto
                    if (SelImageList.get(position).status.equals("oldgoodsphoto")) {
                        Glide.with(ProductDescribeActivityV2.this).load(SelImageList.get(position).value).into(viewHolder.iv_good);
                    } else {
                        int scan[] = getImageWidthHeight(SelImageList.get(position).value);

                        int bwidth = scan[0];
                        int bHeight = scan[1];
                        // Keeps the image's aspect ratio using integer arithmetic. Example: screen
                        // 1080 px and image 800×600 gives 1080*600/800 = 810 px.
                        int height = width * bHeight / bwidth;
                        para = viewHolder.iv_good.getLayoutParams();
                        para.height = height;
                        viewHolder.iv_good.setLayoutParams(para);

                        ImagePicker.getInstance().getImageLoader().displayImage(ProductDescribeActivityV2.this,
                                SelImageList.get(position).value, viewHolder.iv_good, 0, 0);
                    }


                }
            }
        }

        @Override
        public int getItemCount() {
            // One row per entry. The wrapping adapter adds any header or footer rows.
            return SelImageList.size();
        }

        /**
         * Listeners are attached once for each holder and look up the holder's position only when
         * an event arrives, so they stay correct after recycling.
         */
        private class ViewHolder extends RecyclerView.ViewHolder {
            private ImageView iv_good;
            private EditText et_describe;

            public ViewHolder(View itemView) {
                super(itemView);
                iv_good = (ImageView) itemView.findViewById(R.id.iv_good);
                et_describe = (EditText) itemView.findViewById(R.id.et_describe);

                // Tapping an image switches the popup to replace/delete mode for that position.
                iv_good.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (imm.isActive()) {
                            imm.hideSoftInputFromWindow(v.getWindowToken(), 0);
                        }
                        int postion = RecyclerViewUtils.getAdapterPosition(mRecyclerView, ViewHolder.this);
                        Log.i("test", postion + "");
                        addPicFlag = false;
                        checkPostion = postion;
                        showPop();

                    }
                });
                // Records which text row has focus, so dictation knows where to append.
                et_describe.setOnFocusChangeListener(new View.OnFocusChangeListener() {
                    @Override
                    public void onFocusChange(View v, boolean hasFocus) {
                        if (hasFocus) {
                            int postion = RecyclerViewUtils.getAdapterPosition(mRecyclerView, ViewHolder.this);
                            edittextPostion = postion;
                            Log.i("test", "edittextPostion=" + postion);
                        }

                    }
                });
                et_describe.addTextChangedListener(new TextWatcher() {
                    @Override
                    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

                    }

                    @Override
                    public void onTextChanged(CharSequence s, int start, int before, int count) {
                        // Every change writes the whole text into the entry at the holder's
                        // current position. This also runs when onBindViewHolder calls setText.
                        int postion = RecyclerViewUtils.getAdapterPosition(mRecyclerView, ViewHolder.this);
                        SelImageList.get(postion).value = s + "";
                    }

                    @Override
                    public void afterTextChanged(Editable s) {

                    }
                });
            }
        }
    }

    /**
     * Decodes only the bounds, so no pixels are loaded. Returns {width, height} as the file
     * reports them.
     */
    private static int[] getImageWidthHeight(String path) {
        BitmapFactory.Options options = new BitmapFactory.Options();
        /**
         * 最关键在此，把options.inJustDecodeBounds = true;
         * 这里再decodeFile()，返回的bitmap为空，但此时调用options.outHeight时，已经包含了图片的高了
         */
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(path, options); // 此时返回的bitmap为null
        /**
         *options.outHeight为原始图片的高
         */
        return new int[]{options.outWidth, options.outHeight};
    }

    /**
     * Shared handler for every view in the popup. It branches on the clicked view's id and on
     * addPicFlag and newAddOrReplace.
     */
    private View.OnClickListener pop = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            switch (v.getId()) {
                // dialog_ll is the popup's full-screen container, so a tap outside the buttons
                // closes it.
                case R.id.dialog_ll:
                    if (pw != null) {
                        pw.dismiss();
                    }
                    break;
                case R.id.tv_photograph://从相册选取
                    // In add mode the picker is limited to 1 image when replacing and 5 when
                    // appending, and it crops to an 800×800 output.
                    if (addPicFlag) {//添加图片
                        if (newAddOrReplace) {//替换某张图片
                            ImagePicker.getInstance().setSelectLimit(1);
                        } else {
                            ImagePicker.getInstance().setSelectLimit(5);
                        }
                        ImagePicker imagePicker = ImagePicker.getInstance();
                        imagePicker.setCrop(true);          //允许裁剪
                        imagePicker.setSaveRectangle(true); //是否按矩形区域保存
                        imagePicker.setStyle(CropImageView.Style.RECTANGLE); //裁剪框的形状
                        // 设置是否多选
                        imagePicker.setMultiMode(true);
                        imagePicker.setOutPutX(800);//保存文件的宽度。单位像素
                        imagePicker.setOutPutY(800);//保存文件的高度。单位像素
                        // Converts 280 dp to pixels for the crop frame. Example: density 3.0 gives
                        // 840 px.
                        int width = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 280, getResources().getDisplayMetrics());
                        int height = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 280, getResources().getDisplayMetrics());
                        //裁剪框的大小
                        imagePicker.setFocusWidth(width);   //裁剪框的宽度。单位像素
                        imagePicker.setFocusHeight(height);   //裁剪框的高度。单位像素

                        Intent intent = new Intent(getCurrentActivity(), ImageGridActivity.class);
                        getCurrentActivity().startActivityForResult(intent, 1001);
                        pw.dismiss();
                    } else {
                        // From an image's popup this turns on replace mode and reopens the popup
                        // in add mode. The next album or camera choice then picks one image that
                        // overwrites checkPostion.
                        newAddOrReplace = true;
                        addPicFlag = true;
                        pw.dismiss();
                        showPop();
                    }

                    break;
                case R.id.tv_photo://拍照
                    if (addPicFlag) {
                        //添加图片
                        ImagePicker imagePicker = ImagePicker.getInstance();
                        imagePicker.setCrop(true);          //允许裁剪
                        imagePicker.setSaveRectangle(true); //是否按矩形区域保存
                        imagePicker.setStyle(CropImageView.Style.RECTANGLE); //裁剪框的形状
                        // 设置是否多选
                        imagePicker.setMultiMode(true);
                        imagePicker.setOutPutX(800);//保存文件的宽度。单位像素
                        imagePicker.setOutPutY(800);//保存文件的高度。单位像素
                        int width = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 280, getResources().getDisplayMetrics());
                        int height = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 280, getResources().getDisplayMetrics());
                        imagePicker.setFocusWidth(width);   //裁剪框的宽度。单位像素
                        imagePicker.setFocusHeight(height);   //裁剪框的高度。单位像素
                        Intent intent = new Intent(getCurrentActivity(), ImageGridActivity.class);
                        // Same picker setup as the album path, plus the "TAKE" extra; the result
                        // also comes back under 1001.
                        intent.putExtra("TAKE", true);
                        getCurrentActivity().startActivityForResult(intent, 1001);
                        pw.dismiss();
                    } else {
                        //删除该图片
                        SelImageList.get(checkPostion).value = "";
                        pw.dismiss();
                        SetSellImageList(SelImageList);
                        mHeaderAndFooterRecyclerViewAdapter.notifyDataSetChanged();
                    }
                    break;
                case R.id.tv_cancle:
                    if (pw != null) {
                        pw.dismiss();
                    }
                    break;
            }
        }
    };

    /**
     * Builds a new focusable full-screen PopupWindow on every call and stores it in pw, so pw
     * always refers to the latest popup.
     */
    private void showPop() {
        View contentView = getLayoutInflater().inflate(R.layout.popup_window_title_image, null);
        pw = new PopupWindow(contentView, getWindowManager().getDefaultDisplay().getWidth(), getWindowManager().getDefaultDisplay().getHeight(), true);
        pw.setAnimationStyle(R.style.popupwindow_anim_style);
        pw.setBackgroundDrawable(new ColorDrawable());
        pw.setClippingEnabled(false);
        pw.showAtLocation(getWindow().getDecorView(), Gravity.CENTER, 0, 0);
        popupwindowselectphoto(contentView);
    }

    /**
     * Only add mode relabels the two buttons as camera and album. In replace/delete mode the
     * layout's own labels stay, and the pop handler reads the same ids differently.
     */
    private void popupwindowselectphoto(View contentView) {
        TextView tv_select_pic = (TextView) contentView.findViewById(R.id.tv_photo);
        TextView tv_pai_pic = (TextView) contentView.findViewById(R.id.tv_photograph);
        if (addPicFlag) {
            tv_select_pic.setText("拍照");
            tv_pai_pic.setText("从相册选取");
        }
        TextView tv_cancl = (TextView) contentView.findViewById(R.id.tv_cancle);
        LinearLayout ll = ((LinearLayout) contentView.findViewById(R.id.dialog_ll));
        tv_select_pic.setOnClickListener(pop);
        tv_pai_pic.setOnClickListener(pop);
        tv_cancl.setOnClickListener(pop);
        ll.setOnClickListener(pop);
    }

    //屏幕宽
    private int screenWidth;
}
