/*
 * Shows per-store visitor counts for one month picked from the last twelve, with the newest first.
 * getDate builds the month labels and sets the current month. getVisit sends a request tagged
 * "getVisit" through BillingModel, and onDataSuccess fills dataList, which MyAdapter draws. There
 * are three ways to move to another month, and each sets checkItem and time and then calls
 * getVisit: the picker, load-more at the bottom of the list, and an upward swipe on the
 * empty-result panel. Tapping a row opens VisitorDetailActivity for that store and the selected
 * month.
 */
package com.solverel.supplier.activity.home;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.RotateAnimation;
import android.widget.AbsListView;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import cn.qqtheme.framework.picker.OptionPicker;
import cn.qqtheme.framework.widget.WheelView;

import com.alibaba.fastjson.JSON;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadmoreListener;
import com.solverel.supplier.R;
import com.solverel.supplier.entity.VisitEntity;
import com.solverel.supplier.https.intefaces.ViewInterFace;
import com.solverel.supplier.https.model.BillingModel;
import com.solverel.supplier.mvp.base.BasePresenterActivity;
import com.solverel.supplier.utils.ImageUtil;
import com.solverel.supplier.utils.LoadingDialog;
import com.solverel.supplier.utils.ToastUtil;
import com.solverel.supplier.utils.Util;
import com.solverel.supplier.views.CircleImageView;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;

import org.json.JSONObject;

/**
 * 访客统计
 */
public class VisitorActivity extends BasePresenterActivity implements ViewInterFace{
    @BindView(R.id.refreshLayout)
    RefreshLayout refreshLayout;
    @BindView(R.id.top_back)
    RelativeLayout top_back;
    @BindView(R.id.listview)
    ListView listView;
    @BindView(R.id.ll_up)
    LinearLayout ll_up;
    @BindView(R.id.iv_back_top)
    ImageView iv_back_top;
    @BindView(R.id.iv_up)
    ImageView iv_up;
    @BindView(R.id.ll_select_month)
    LinearLayout ll_select_month;
    @BindView(R.id.tv_year_month)
    TextView tv_year_month;
    @BindView(R.id.loading_progress)
    ProgressBar loading_progress;
    @BindView(R.id.ll_no_result)
    LinearLayout ll_no_result;
    @BindView(R.id.ll_list)
    LinearLayout ll_list;
    @BindView(R.id.tv_people)
    TextView tv_people;
    @BindView(R.id.tv_num)
    TextView tv_num;
    /**
     * Index into chooseTime of the month shown. 0 is the current month and 11 the oldest.
     * Load-more and the swipe both stop at 11.
     */
    private int checkItem = 0;
    /**
     * Twelve labels shaped "yyyy-MM月", newest first, filled by getDate.
     */
    private String[] chooseTime;
    /**
     * The selected label without its "月" suffix. It is sent as the "time" request parameter and
     * passed to the detail screen.
     */
    private String time;
    private String yearMonth;
    private MyAdapter myAdapter;
    /**
     * Only used inside getDate as scratch space before copying into chooseTime.
     */
    private List<String> list;
    Unbinder unbinder;
    private int pageIndex = 1;
    /**
     * getVisit passes this activity and a tag along with each request. Results are handled in
     * onDataSuccess, which branches on that tag.
     */
    BillingModel billingModel = new BillingModel(this);
    private String tag;
    /**
     * Backs MyAdapter. A non-empty response replaces its whole contents.
     */
    private ArrayList<VisitEntity.Result.StoreCountDtos> dataList = new ArrayList<>();
    private VisitEntity visitEntity;
    public static void open(Context activity) {
        Intent intent = new Intent(activity, VisitorActivity.class);
        activity.startActivity(intent);
    }
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.visitor_layout);
        // Must run before any bound field is touched. The returned unbinder is released in
        // onDestroy.
        unbinder = ButterKnife.bind(this);
        Util.setTitleCompat(this, "访客统计");
        top_back.setOnClickListener(e -> {
            finish();
        });

        // Must come before the picker, load-more or getVisit can run, since all of them read
        // chooseTime and time.
        getDate();
        ll_select_month.setOnClickListener(e -> {
            onConstellationPicker(ll_select_month);
        });
        iv_back_top.setOnClickListener(e -> {
            listView.smoothScrollToPosition(0);
            iv_back_top.setVisibility(View.GONE);
        });
        myAdapter = new MyAdapter();
        listView.setAdapter(myAdapter);
        // A local that shadows the bound field of the same name, looked up by the same id.
        RefreshLayout refreshLayout = (RefreshLayout) findViewById(R.id.refreshLayout);
        // Refresh is off and load-more is manual, so pulling past the bottom steps back one month
        // instead of loading another page.
        refreshLayout.setEnableAutoLoadmore(false);
        refreshLayout.setEnableRefresh(false);
        refreshLayout.setEnableHeaderTranslationContent(false);//是否下拉Header的时候向下平移列表或者内容
        refreshLayout.setOnLoadmoreListener(new OnLoadmoreListener() {
            @Override
            public void onLoadmore(RefreshLayout refreshlayout) {
                // Waits 800 ms and then moves to the next older month. finishLoadmore runs in both
                // branches, so the indicator also closes when no older month is left.
                refreshlayout.getLayout().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        // Keeps checkItem within the 12-slot array. For example, from 10 it moves
                        // to 11, the oldest month, and at 11 it only shows the toast.
                        if (checkItem < 11) {
                            checkItem++;
                            tv_year_month.setText(chooseTime[checkItem]);
                            time = chooseTime[checkItem].replace("月", "");
                            getVisit();
                        } else {
                            ToastUtil.show("加载到底了");
                        }
                        refreshlayout.finishLoadmore();
                    }
                }, 800);
            }
        });
        setonScrollListener();
        setGestureListener();
        getVisit();
    }

    /**
     * 获取访客信息
     * */
    private void getVisit(){
        // Hides both arrows and shows progress while the request runs. A successful reply shows
        // iv_up again.
        iv_back_top.setVisibility(View.GONE);
        iv_up.setVisibility(View.GONE);
        loading_progress.setVisibility(View.VISIBLE);
        LoadingDialog.showDialog(VisitorActivity.this);
        tag = "getVisit";
        HashMap<String, String> params = new HashMap<>();
        // pageNum stays at pageIndex and pageSize is very large, so the month's stores are asked
        // for in a single page.
        params.put("pageNum", "" + pageIndex);
        params.put("pageSize", "1000000");
        params.put("time",time);
        billingModel.getVisit(tag,VisitorActivity.this,params);
    }

    public void onConstellationPicker(View view) {
        // isZH only changes the title text. Both branches pass the same chooseTime options.
        boolean isZH = Locale.getDefault().getDisplayLanguage().contains("中文");
        OptionPicker picker = new OptionPicker(this, isZH ? chooseTime : chooseTime);
        picker.setCycleDisable(true);
        picker.setTopBackgroundColor(0xFFEEEEEE);
        picker.setTopHeight(30);
        picker.setTopLineColor(0xFF1AABFF);
        picker.setTopLineHeight(1);
        picker.setTitleText(isZH ? "请选择" : "Please pick");
        picker.setTitleTextColor(0xFF999999);
        picker.setTitleTextSize(12);
        picker.setCancelTextColor(0xFF1AABFF);
        picker.setCancelTextSize(13);
        picker.setSubmitTextColor(0xFF1AABFF);
        picker.setSubmitTextSize(13);
        picker.setTextColor(0xFF1AABFF, 0xFF999999);
        WheelView.DividerConfig config = new WheelView.DividerConfig();
        config.setColor(0xFF1AABFF);//线颜色
        config.setAlpha(140);//线透明度
        config.setRatio(1.0f / 8.0f);//线比率
        picker.setDividerConfig(config);
        picker.setBackgroundColor(0xFFE1E1E1);
        // The wheel always opens on the current month, not on checkItem.
        picker.setSelectedIndex(0);
        picker.setCanceledOnTouchOutside(true);
        picker.setOnOptionPickListener(new OptionPicker.OnOptionPickListener() {
            @Override
            public void onOptionPicked(int index, String item) {
                tv_year_month.setText(chooseTime[index]);
                time = chooseTime[index].replace("月", "");
                // Storing the picked index lets later load-more or swipes continue from that
                // month.
                checkItem = index;
                getVisit();
            }
        });
        picker.show();
    }


    public void getDate() {
        // Formats the current month with the device's default locale and time zone.
        SimpleDateFormat df = new SimpleDateFormat("yyyy-MM");
        Date date = new Date();
        yearMonth = df.format(date);
        Log.i("test", yearMonth);
        // 获取最近12个月
        chooseTime = new String[12];
        list = new ArrayList<String>();
        int year = Integer.parseInt(yearMonth.split("-")[0]);
        int month = Integer.parseInt(yearMonth.split("-")[1]);

        // Worked example: if the month is 3, this loop adds year-03月, year-02月 and year-01月. The
        // next loop then adds (year-1)-12月 down to (year-1)-04月, giving 12 labels in total.
        for (int i = month; i > 0; i--) {
            // Pads single-digit months to two digits so that every label keeps the yyyy-MM shape.
            if (i >= 10) {
                list.add(year + "-" + i + "月");
            } else {
                list.add(year + "-0" + i + "月");
            }
        }
        // When month is 12, the first loop already produced twelve labels, so this is skipped.
        if (list.size() < 12) {
            for (int j = 12; j > month; j--) {
                if (j >= 10) {
                    list.add((year - 1) + "-" + j + "月");
                } else {
                    list.add((year - 1) + "-0" + j + "月");
                }
            }
        }
        // list holds exactly twelve labels in every case, so chooseTime is completely filled.
        for (int k = 0; k < list.size(); k++) {
            chooseTime[k] = list.get(k);
            Log.i("test", list.get(k));
        }
        // Starts on the current month. This also writes tv_year_month, so the views must already
        // be bound.
        time = chooseTime[0].replace("月", "");
        tv_year_month.setText(chooseTime[0]);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Clears the bound views after the base class finishes its own teardown.
        unbinder.unbind();
    }

    @Override
    public void onDataSuccess(String tag, Object data) {
        try {
            Log.i("test", data.toString());
            // The reply is expected to be an org.json JSONObject. Any cast or parse error drops
            // into the catch, which hides both loading indicators.
            JSONObject object = (JSONObject) data;
            switch (tag) {
                case "getVisit":
                    LoadingDialog.hide();
                    // A false "success" shows the server's "msg" as a toast instead of updating
                    // the list.
                    if (object.getBoolean("success")) {
                        //请求成功
                        visitEntity = JSON.parseObject(data.toString(), VisitEntity.class);
                        // With no stores, the empty panel and its swipe prompt are shown, and the
                        // list container is hidden.
                        if (visitEntity.result.storeCountDtos!=null&&visitEntity.result.storeCountDtos.size()>0){
                            ll_no_result.setVisibility(View.GONE);
                            ll_up.setVisibility(View.GONE);
                            ll_list.setVisibility(View.VISIBLE);
                            dataList.clear();
                            dataList.addAll(visitEntity.result.storeCountDtos);
                            myAdapter.notifyDataSetChanged();
                            // Returns to the top so that a newly loaded month starts from its
                            // first row.
                            listView.smoothScrollToPosition(0);
                        }else {
                            ll_no_result.setVisibility(View.VISIBLE);
                            ll_up.setVisibility(View.VISIBLE);
                            ll_list.setVisibility(View.GONE);
                        }
                        iv_up.setVisibility(View.VISIBLE);
                        loading_progress.setVisibility(View.GONE);
                        // A missing or empty total is shown as "0", so the header never shows an
                        // empty field.
                        if (TextUtils.isEmpty(visitEntity.result.totalnum)){
                            tv_people.setText("0");
                        }else {
                            tv_people.setText(visitEntity.result.totalnum);
                        }
                        if (TextUtils.isEmpty(visitEntity.result.totalGoodsNum)){
                            tv_num.setText("0");
                        }else {
                            tv_num.setText(visitEntity.result.totalGoodsNum);
                        }
                    } else {
                        ToastUtil.show(VisitorActivity.this, object.optString("msg"));
                        loading_progress.setVisibility(View.GONE);
                    }
                    break;
            }
        } catch (Exception e) {
            // Any failure while handling the reply still closes the dialog and the progress bar.
            e.getMessage();
            LoadingDialog.hide();
            loading_progress.setVisibility(View.GONE);
        }
    }

    @Override
    public void onFailture(Throwable throwable) {
        // A network failure only clears the loading state and leaves the current list as it is.
        LoadingDialog.hide();
        loading_progress.setVisibility(View.GONE);
    }

    @Override
    public void onErrorStatus(boolean status) {
        LoadingDialog.hide();
    }

    private void setonScrollListener() {
        listView.setOnScrollListener(new AbsListView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(AbsListView absListView, int i) {
            }

            @Override
            public void onScroll(AbsListView absListView, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
                // The back-to-top button appears once more than five rows have scrolled past the
                // top.
                if (firstVisibleItem > 5) {
                    iv_back_top.setVisibility(View.VISIBLE);
                } else {
                    iv_back_top.setVisibility(View.GONE);
                }
            }
        });
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                                            @Override
                                            public void onItemClick(AdapterView<?> adapterView, View v, int postion, long id) {
                                                // postion maps straight into dataList because the
                                                // adapter shows one row per entry. time is the month
                                                // currently selected.
                                                VisitorDetailActivity.open(VisitorActivity.this,
                                                        dataList.get(postion).storeId,
                                                        time);
                                            }
                                        }

        );
    }
    /**
     * 滑动悬浮按钮监听
     */
    private void setGestureListener() {
        // Swipe handling on the empty panel: an upward drag adds bottom padding equal to half its
        // distance, and crossing 144 px flips the arrow. Releasing after an upward move of more
        // than 25 px loads the previous month.
        ll_no_result.setOnTouchListener(new View.OnTouchListener() {
            private float mPosY;
            private float moveY;
            private float dY;

            @Override
            public boolean onTouch(View view, MotionEvent event) {
                switch (event.getAction()) {
                    case MotionEvent.ACTION_DOWN:
                        // Records the starting point. moveY is reset too, so a tap without
                        // movement looks like a zero-length swipe.
                        mPosY = event.getY();
                        moveY = mPosY;
                        break;
                    case MotionEvent.ACTION_MOVE:
                        //计算手指移动了多少
                        moveY = event.getY();
                        // With no older month left, dragging gives no visual feedback.
                        if (checkItem < 11) {
                            dY = moveY - mPosY;
                            Log.i("test", dY + "");
                            //向上滑动时产生padding
                            if (dY < 0) {
                                double absDy = Math.abs(dY);
                                if (absDy <= 144) {
                                    // Padding is half the drag. For example, a 100 px drag gives
                                    // 50 px, and updates stop above 144 px, so the padding peaks
                                    // at 72 px.
                                    ll_up.setPadding(0, 0, 0, new Double(absDy / 2).intValue());
                                }
                                //当移动距离大于144的时候，图片变化
                                if (absDy > 144 && up) {
                                    up = false;
                                    animation(true);
                                } else if (absDy < 144 && !up) {
                                    up = true;
                                    animation(false);
                                }
                            }
                        }
                        break;
                    case MotionEvent.ACTION_UP:
                        //向下滑动
                        if (moveY - mPosY > 0 && Math.abs(moveY - mPosY) > 25) {
                        } else if (moveY - mPosY < 0 && Math.abs(moveY - mPosY) > 25) {
                            //向上滑动，加载下一个月
                            Log.i("test", "向上滑动");
                            // Restores the padding and the arrow before switching months, so the
                            // prompt starts fresh for the next month.
                            ll_up.setPadding(0, 0, 0, 0);
                            if (!up) {
                                up = true;
                                animation(false);
                            }
                            if (checkItem < 11) {
                                checkItem++;
                                tv_year_month.setText(chooseTime[checkItem]);
                                time = chooseTime[checkItem].replace("月", "");
                                getVisit();
                            } else {
                                ToastUtil.show("加载到底了");
                            }
                        }
                        break;
                    default:
                        break;
                }

                // Returning true claims the gesture from ACTION_DOWN onward, which is what lets
                // this listener receive the later MOVE and UP events.
                return true;
            }

        });
    }

    /**
     * True while the arrow is in its resting direction. animation() flips the arrow, and each flip
     * also updates this flag.
     */
    private boolean up = true;

    /**
     * 悬浮按钮动画执行
     */
    private void animation(boolean isChangeToReleaseRefresh) {
        // true rotates the arrow from 0 to -180 degrees. false goes from -180 to -360, which is
        // back to the resting look. The pivot is the image's centre.
        RotateAnimation la = new RotateAnimation(isChangeToReleaseRefresh ? 0f : -180f,
                isChangeToReleaseRefresh ? -180f : -360f,
                RotateAnimation.RELATIVE_TO_SELF, 0.5f, RotateAnimation.RELATIVE_TO_SELF, 0.5f);
        la.setDuration(200);
        // Keeps the final angle after the animation ends. Without it, the arrow would snap back to
        // its original direction.
        la.setFillAfter(true);
        iv_up.startAnimation(la);
    }

    private class MyAdapter extends BaseAdapter {
        @Override
        public int getCount() {
            return dataList.size();
        }

        @Override
        public Object getItem(int iten) {
                return dataList.get(iten);
        }

        @Override
        public long getItemId(int id) {
            // Row ids are just positions, since entries carry no stable id here.
            return id;
        }

        @Override
        public View getView(int postion, View convertView, ViewGroup viewGroup) {
            final ViewHolder viewHolder;
            // New row views are inflated once and cached in a ViewHolder. Recycled views reuse the
            // cached children instead of calling findViewById again.
            if (convertView == null) {
                convertView = View.inflate(VisitorActivity.this, R.layout.item_visit, null);
                viewHolder = new ViewHolder();
                viewHolder.ll_item = (LinearLayout) convertView.findViewById(R.id.ll_item);
                viewHolder.iv_shop = (CircleImageView) convertView.findViewById(R.id.iv_shop);
                viewHolder.tv_shop_name = (TextView) convertView.findViewById(R.id.tv_shop_name);
                viewHolder.tv_liulan_good = (TextView) convertView.findViewById(R.id.tv_liulan_good);
                viewHolder.tv_liulan = (TextView) convertView.findViewById(R.id.tv_liulan);
                viewHolder.tv_time = (TextView) convertView.findViewById(R.id.tv_time);
                convertView.setTag(viewHolder);
            } else {
                viewHolder = (ViewHolder) convertView.getTag();
            }
            // The image address is the fixed prefix followed by the entry's path.
            ImageUtil.displayImageForVistor("http://files.example/" +
                    dataList.get(postion).path, viewHolder.iv_shop);
            viewHolder.tv_shop_name.setText(dataList.get(postion).name);
            // species is the number of distinct goods browsed, and num is the number of views.
            viewHolder.tv_liulan_good.setText("浏览了"+dataList.get(postion).species+"种商品");
            viewHolder.tv_time.setText(dataList.get(postion).lasttime);
            viewHolder.tv_liulan.setText("浏览次数 "+dataList.get(postion).num );
            return convertView;
        }

        class ViewHolder {
            LinearLayout ll_item;
            CircleImageView iv_shop;
            TextView tv_shop_name;
            TextView tv_liulan_good;
            TextView tv_liulan;
            TextView tv_time;
        }
    }
}
