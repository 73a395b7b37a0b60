/*
 * Lets the user pick a product brand and returns the chosen name and id to the calling screen
 * through setResult, then closes. On start it requests all brands and the frequently used brands
 * from BrandModel. Each reply comes back to onDataSuccess under the tag that was passed with the
 * request and is parsed into an entity. A background thread then builds the display lists and
 * posts a code to PreviewHandler, which attaches or refreshes the matching adapter on the main
 * thread. The user can pick from the sectioned list, the frequent-brand grid or the search
 * results, or add a new brand; every path ends in setFinish followed by finish.
 */
package com.solverel.supplier.activity.home.product;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.annotation.Nullable;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.solverel.supplier.R;
import com.solverel.supplier.entity.AddBrandEntity;
import com.solverel.supplier.entity.BrandEntity;
import com.solverel.supplier.entity.OftenBrandEntity;
import com.solverel.supplier.entity.SearchBrandEntity;
import com.solverel.supplier.https.intefaces.ViewInterFace;
import com.solverel.supplier.https.model.BrandModel;
import com.solverel.supplier.mvp.base.BasePresenterActivity;
import com.solverel.supplier.utils.CharacterParser;
import com.solverel.supplier.utils.LoadingDialog;
import com.solverel.supplier.utils.PinyinComparator;
import com.solverel.supplier.utils.SortAdapter;
import com.solverel.supplier.utils.SortModel;
import com.solverel.supplier.utils.ToastUtil;
import com.solverel.supplier.utils.Util;
import com.solverel.supplier.views.MyGridView;
import com.solverel.supplier.views.SideBar;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;

import org.json.JSONObject;

/**
 * Class Note:
 * 功能模块  商品管理-搜索品牌
 */
public class BrandActivity extends BasePresenterActivity implements ViewInterFace {
    /**
     * These panels switch the screen between three modes: the full list (fl_brand_list), search
     * (ll_search_result), and the already-chosen view (ll_already_choose).
     */
    private LinearLayout ll_delete_searchStr, ll_search_result, ll_no_search_result, ll_already_choose;
    private View vHead;
    private TextView tv_choose_brand, dialog;
    private EditText et_search, et_add_brand;
    private FrameLayout fl_brand_list;
    private ListView sortListView, lv_search_result;
    private Button bt_cancle, bt_add;
    private MyGridView gv_often_brand;
    /**
     * oftenBrands and oftenBrandsId are parallel lists. Entry i of one belongs with entry i of the
     * other, and the grid click handler relies on that pairing.
     */
    private List<String> oftenBrands = new ArrayList<>();
    private List<String> oftenBrandsId = new ArrayList<>();
    private List<String> brands = new ArrayList<>();
    private List<String> searchBrands = new ArrayList<>();
    private SideBar sideBar;
    /**
     * Each request method sets tag before calling brandModel. onDataSuccess switches on the flag
     * that comes back, so these string values must match its case labels exactly.
     */
    private String tag;
    private SortAdapter adapter;
    /**
     * Built and sorted off the main thread in getBrandText, then handed to SortAdapter when
     * message -1 arrives.
     */
    private List<SortModel> SourceDateList;//数据
    private SearchBrandEntity searchBrandEntity;// 搜索回来的数据
    private GvOftenBrandAdapter gvOftenBrandAdapter;
    private BrandEntity brandEntity;// 全部品牌
    private SearchResultAdapter searchResultAdapter;
    private AddBrandEntity addBrandEntity;
    private OftenBrandEntity oftenBrandEntity;// 常用品牌
    private BrandModel brandModel = new BrandModel(this);
    /**
     * Created during construction of the activity, so its messages are handled on the thread that
     * built the activity.
     */
    private PreviewHandler mHandler = new PreviewHandler(this);
    private CharacterParser characterParser;
    private PinyinComparator pinyinComparator;
    /**
     * onCreate overwrites this default with the "brand" extra, which can be null, so initViews
     * checks for null as well as empty.
     */
    private String brandStr = "";//传入的已选品牌

    /**
     * Reads the activity through a weak reference and drops a message if the activity is gone or
     * finishing, so a late reply never touches a closed screen.
     */
    private class PreviewHandler extends Handler {
        private WeakReference<BrandActivity> ref;

        PreviewHandler(BrandActivity activity) {
            ref = new WeakReference<>(activity);
        }

        @Override
        public void handleMessage(Message msg) {
            BrandActivity activity = ref.get();
            if (activity == null || activity.isFinishing()) return;
            // The message codes are -1 for the full sorted list, -2 for the frequent-brand grid
            // and -3 for search results. The first message of each kind creates and attaches the
            // adapter; later ones only notify it.
            switch (msg.what) {
                case -1:
                    if (null == adapter) {
                        adapter = new SortAdapter(BrandActivity.this, SourceDateList);
                        sortListView.setAdapter(adapter);
                    } else {
                        adapter.notifyDataSetChanged();
                    }
                    break;
                case -2:
                    if (null == gvOftenBrandAdapter) {
                        gvOftenBrandAdapter = new GvOftenBrandAdapter();
                        gv_often_brand.setAdapter(gvOftenBrandAdapter);
                    } else {
                        gvOftenBrandAdapter.notifyDataSetChanged();
                    }
                    break;
                case -3:
                    if (null == searchResultAdapter) {
                        searchResultAdapter = new SearchResultAdapter();
                        lv_search_result.setAdapter(searchResultAdapter);
                    } else {
                        searchResultAdapter.notifyDataSetChanged();
                    }
                    break;
            }
        }
    }

    /**
     * Casts context to Activity, so callers must pass an Activity. The result arrives in the
     * caller's onActivityResult under requestCode. Only the "brand" extra is read back in
     * onCreate.
     */
    public static void open(Context context, String brand, String id, int requestCode) {
        Intent intent = new Intent(context, BrandActivity.class);
        intent.putExtra("brand", brand);
        intent.putExtra("id", id);
        ((Activity) context).startActivityForResult(intent, requestCode);
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_brand);
        try {
            // Becomes null when the caller supplied no "brand" extra.
            brandStr = getIntent().getStringExtra("brand");
        } catch (Exception e) {

        }
        Util.setTitleCompat(this, "品牌");
        initViews();
    }

    /**
     * 初始化布局
     */
    private void initViews() {
        // The frequent-brand grid lives in a header view, so it scrolls together with the
        // alphabetical list.
        vHead = View.inflate(this, R.layout.item_brand_head, null);
        gv_often_brand = (MyGridView) vHead.findViewById(R.id.gv_often_brand);
        // 实例化汉字转拼音类
        characterParser = CharacterParser.getInstance();
        pinyinComparator = new PinyinComparator();
        RelativeLayout left = (RelativeLayout) findViewById(R.id.top_back);
        left.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Going back still sets RESULT_OK, with an empty brand and an empty id.
                setFinish("","");
                finish();
            }
        });
        sideBar = (SideBar) findViewById(R.id.sidrbar);
        dialog = (TextView) findViewById(R.id.dialog);
        sideBar.setTextView(dialog);
        ll_delete_searchStr = (LinearLayout) findViewById(R.id.ll_delete_searchStr);
        et_search = (EditText) findViewById(R.id.et_search);
        et_add_brand = (EditText) findViewById(R.id.et_add_brand);
        ll_already_choose = (LinearLayout) findViewById(R.id.ll_already_choose);
        ll_search_result = (LinearLayout) findViewById(R.id.ll_search_result);
        ll_no_search_result = (LinearLayout) findViewById(R.id.ll_no_search_result);
        fl_brand_list = (FrameLayout) findViewById(R.id.fl_brand_list);
        bt_cancle = (Button) findViewById(R.id.bt_cancle);
        bt_add = (Button) findViewById(R.id.bt_add);
        tv_choose_brand = (TextView) findViewById(R.id.tv_choose_brand);
        lv_search_result = (ListView) findViewById(R.id.lv_search_result);
        // 右侧排序
        sideBar.setOnTouchingLetterChangedListener(new SideBar.OnTouchingLetterChangedListener() {
            @Override
            public void onTouchingLetterChanged(String s) {
                // 该字母首次出现的位置
                if (adapter == null) return;
                int position = adapter.getPositionForSection(s.charAt(0));
                if (position != -1) {
                    sortListView.setSelection(position);
                }
            }
        });
        sortListView = (ListView) findViewById(R.id.lv_brand);
        //加入头
        sortListView.addHeaderView(vHead);
        // 点击列表选中品牌
        sortListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                //点击头无效
                if (position != 0) {
                    setFinish(((SortModel) adapter.getItem(position - 1)).getName(),((SortModel) adapter.getItem(position - 1)).getId());
                    finish();
                }
            }
        });
        // 点击常用品牌选中品牌
        gv_often_brand.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // The position indexes both parallel lists, giving the name and id of the same
                // brand.
                setFinish(oftenBrands.get(position),oftenBrandsId.get(position));
                finish();
            }
        });
        lv_search_result.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Search rows come from the latest non-empty searchBrandEntity.result in the same
                // order; a row left from an earlier search, past the current result, is ignored.
                if (position >= searchBrandEntity.result.size()) return;
                setFinish(searchBrandEntity.result.get(position).name,searchBrandEntity.result.get(position).id);
                finish();
            }
        });
        // 在选择的品牌中点击取消按钮
        bt_cancle.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Clears the incoming brand and returns to full-list mode.
                brandStr = "";
                fl_brand_list.setVisibility(View.VISIBLE);
                ll_search_result.setVisibility(View.GONE);
                ll_no_search_result.setVisibility(View.VISIBLE);
                ll_already_choose.setVisibility(View.GONE);
                tv_choose_brand.setText(brandStr);
            }
        });
        // 添加品牌
        bt_add.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The trimmed text is read again when the addBrand reply arrives and becomes the
                // returned name. Editing the box while the request is pending therefore changes
                // the name that is sent back.
                if (TextUtils.isEmpty(et_add_brand.getText().toString().trim())) {
                    ToastUtil.show(BrandActivity.this, "请输入品牌");
                } else {
                    addBrand(et_add_brand.getText().toString().trim());
                }
            }
        });
        // 根据输入框输入值的改变来搜索
        et_search.addTextChangedListener(new TextWatcher() {
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // Any edit, including clearing the box, switches to search mode and hides the full
                // list.
                fl_brand_list.setVisibility(View.GONE);
                ll_search_result.setVisibility(View.VISIBLE);
                ll_no_search_result.setVisibility(View.VISIBLE);
                ll_already_choose.setVisibility(View.GONE);
                // A request is sent only when the text is non-empty and Util.hasOnlyAllowedChars
                // returns true for it. When that call returns false, the user gets a toast
                // instead.
                if (!TextUtils.isEmpty(s.toString())) {
                    if (!Util.hasOnlyAllowedChars(s.toString())) {
                        ToastUtil.show(BrandActivity.this, "请输入正确的品牌名称");
                    } else {
                        searchBrand(s.toString());
                    }
                } else {
                    ToastUtil.show(BrandActivity.this, "请输入品牌名称",true);
                }
            }
        });
        // 删除输入品牌名称
        ll_delete_searchStr.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Setting empty text fires afterTextChanged with "". The screen stays in search
                // mode and shows the prompt toast.
                et_search.setText("");
            }
        });

        //是否已传入品牌
        if (brandStr!=null && !TextUtils.isEmpty(brandStr)) {
            fl_brand_list.setVisibility(View.GONE);
            ll_search_result.setVisibility(View.GONE);
            ll_no_search_result.setVisibility(View.GONE);
            ll_already_choose.setVisibility(View.VISIBLE);
            tv_choose_brand.setText(brandStr);
        }else {
            fl_brand_list.setVisibility(View.VISIBLE);
            ll_search_result.setVisibility(View.GONE);
            ll_no_search_result.setVisibility(View.VISIBLE);
            ll_already_choose.setVisibility(View.GONE);
        }
        // Both requests go out back to back. Each call receives the tag value current at that
        // moment, so overwriting the field in between does not mix up the replies.
        getBrand();
        getOftenBrand();
    }

    /**
     * 获取全部品牌
     */
    public void getBrand() {
        // Only this request shows the loading dialog. It is hidden on any reply, on failure, and
        // at the end of the frequent-brand and search worker threads.
        LoadingDialog.showDialog(this);
        tag = "getBrand";
        brandModel.getBrand(tag, this);
    }
    /**
     * 获取常用品牌
     */
    public void getOftenBrand() {
        tag = "getOftenBrand";
        brandModel.getOftenBrand(tag, this);
    }
    /**
     * 搜索品牌
     */
    public void searchBrand(String name) {
        tag = "searchBrand";
        HashMap<String, String> params = new HashMap<>();
        params.put("name",name);
        brandModel.searchBrand(tag, this,params);
    }
    /**
     * 添加品牌
     */
    public void addBrand(String name) {
        tag = "addBrand";
        HashMap<String, String> params = new HashMap<>();
        params.put("name",name);
        brandModel.addBrand(tag, this,params);
    }
    /**
     * 为ListView填充数据
     */
    private List<SortModel> filledData(BrandEntity date) {
        List<SortModel> mSortList = new ArrayList<>();
        for (int i = 0; i < date.result.size(); i++) {
            SortModel sortModel = new SortModel();
            sortModel.setName(date.result.get(i).text);
            sortModel.setId(date.result.get(i).id);
            // 汉字转换成拼音
            String pinyin = characterParser.getSelling(date.result.get(i).text);
            // Requires getSelling to return at least one character, because substring(0, 1) throws
            // on an empty string.
            String sortString = pinyin.substring(0, 1).toUpperCase();

            // 正则表达式，判断首字母是否是英文字母
            if (sortString.matches("[A-Z]")) {
                sortModel.setSortLetters(sortString.toUpperCase());
            } else {
                sortModel.setSortLetters("#");
            }
            mSortList.add(sortModel);
        }
        return mSortList;
    }

    /**
     * 根据输入框中的值来过滤数据并更新
     */
    private void filterData(String filterStr) {
        List<SortModel> filterDateList = new ArrayList<>();
        if (TextUtils.isEmpty(filterStr)) {
            // With an empty filter this is the same list object, so the sort below reorders
            // SourceDateList itself.
            filterDateList = SourceDateList;
        } else {
            filterDateList.clear();
            for (SortModel sortModel : SourceDateList) {
                String name = sortModel.getName();
                if (name.indexOf(filterStr.toString()) != -1 || characterParser.getSelling(name).startsWith(filterStr.toString())) {
                    filterDateList.add(sortModel);
                }
            }
        }
        // 根据a-z进行排序
        Collections.sort(filterDateList, pinyinComparator);
        adapter.updateListView(filterDateList);
    }

    /**
     * 网络请求成功
     */
    @Override
    public void onDataSuccess(String flag, Object object) {
        // object must be an org.json.JSONObject for the cast to work. Any exception here,
        // including a failed cast or a parse error, is swallowed and the screen is left as it was.
        try {
            Log.i("test", object.toString());
            LoadingDialog.hide();
            JSONObject jsonObject = (JSONObject) object;
            switch (flag) {
                case "getBrand":
                    if (jsonObject.getBoolean("success")) {
                        brandEntity = JSON.parseObject(object.toString(), BrandEntity.class);
                        getBrandText();// 获取全部品牌text
                    } else {
                        ToastUtil.show(this, jsonObject.optString("msg"));
                    }
                    break;
                case "getOftenBrand":
                    if (jsonObject.getBoolean("success")) {
                        oftenBrandEntity = JSON.parseObject(object.toString(), OftenBrandEntity.class);
                        getOftenBrandText();// 获取常用品牌text
                    } else {
                        ToastUtil.show(this, jsonObject.optString("msg"));
                    }
                    break;
                case "searchBrand":
                    if (jsonObject.getBoolean("success")) {
                        searchBrandEntity = JSON.parseObject(object.toString(), SearchBrandEntity.class);
                        getSearchBrandText();// 获取搜索品牌text
                    } else {
                        ToastUtil.show(this, jsonObject.optString("msg"));
                    }
                    break;
                case "addBrand":
                    if (jsonObject.getBoolean("success")) {
                        addBrandEntity = JSON.parseObject(object.toString(), AddBrandEntity.class);
                        // The returned name comes from the input box and the id from the server's
                        // reply.
                        setFinish(et_add_brand.getText().toString().trim(),addBrandEntity.result.id);
                        finish();
                    } else {
                        ToastUtil.show(this, jsonObject.optString("msg"));
                    }
                    break;
                default:
                    break;
            }
        } catch (Exception e) {

        }
    }

    /**
     * 网络请求失败
     */
    @Override
    public void onFailture(Throwable error) {
        // Failures only close the loading dialog; no message is shown to the user.
        LoadingDialog.hide();
    }

    @Override
    public void onErrorStatus(boolean b) {

    }

    /**
     * 返回数据
     *
     * @param id    品牌id
     * @param brand 品牌名
     */
    private void setFinish(String brand,String id) {
        Intent data = new Intent();
        data.putExtra("brand", brand);// 品牌
        data.putExtra("id", id);// 品牌id
        setResult(RESULT_OK, data);
    }

    // 处理服务返回的全部品牌数据并排序
    private void getBrandText() {
        // Fills brands and SourceDateList on a worker thread, then posts -1 so the adapter work
        // happens on the handler's thread. An empty result posts nothing, so the list never gets
        // an adapter.
        new Thread(new Runnable() {
            @Override
            public void run() {
                if (brandEntity.result.size() > 0) {
                    for (int i = 0; i < brandEntity.result.size(); i++) {
                        // brands is only appended to, so a second getBrand reply would add
                        // duplicate entries.
                        brands.add(brandEntity.result.get(i).text);
                    }
                    SourceDateList = filledData(brandEntity);
                    // 根据a-z进行排序源数据
                    Collections.sort(SourceDateList, pinyinComparator);
                    mHandler.sendEmptyMessage(-1);
                }
            }
        }).start();
    }

    /**
     * The row count comes from searchBrands, while the displayed text is read from
     * searchBrandEntity.result at the same index. A new row view is inflated on every call, with
     * no recycling.
     */
    private class SearchResultAdapter extends BaseAdapter {

        @Override
        public int getCount() {
            return searchBrands.size();
        }

        @Override
        public Object getItem(int i) {
            return searchBrands.get(i);
        }

        @Override
        public long getItemId(int i) {
            return i;
        }

        @Override
        public View getView(int i, View view, ViewGroup viewGroup) {
            view = View.inflate(BrandActivity.this, R.layout.item_search_brand_result, null);
            TextView tv_search_result = (TextView) view.findViewById(R.id.tv_search_result);
            try {
                // If the two lists differ in length, the lookup throws and the row is left blank
                // instead of crashing.
                tv_search_result.setText(searchBrandEntity.result.get(i).name);
            } catch (Exception e) {
                e.getMessage();
            }
            return view;
        }
    }

    /**
     * Backed only by oftenBrands. Each row inflates a fresh view showing the brand name at that
     * position.
     */
    private class GvOftenBrandAdapter extends BaseAdapter {

        @Override
        public int getCount() {
            return oftenBrands.size();
        }

        @Override
        public Object getItem(int i) {
            return oftenBrands.get(i);
        }

        @Override
        public long getItemId(int i) {
            return i;
        }

        @Override
        public View getView(int i, View view, ViewGroup viewGroup) {
            view = View.inflate(BrandActivity.this, R.layout.item_often_brand, null);
            TextView tv_often_brand = (TextView) view.findViewById(R.id.tv_often_brand);
            try {
                tv_often_brand.setText(oftenBrands.get(i));
            } catch (Exception e) {
                e.getMessage();
            }
            return view;
        }
    }

    // 处理服务返回的常用品牌数据
    private void getOftenBrandText() {
        // Appends to the parallel name and id lists on a worker thread, then posts -2.
        new Thread(new Runnable() {
            @Override
            public void run() {
                if (oftenBrandEntity.result.size() > 0) {
                    for (int i = 0; i < oftenBrandEntity.result.size(); i++) {
                        // Prefixing with "" turns a null keyword or id into the text "null", so
                        // the lists never hold a null entry.
                        oftenBrands.add("" + oftenBrandEntity.result.get(i).keyword);
                        oftenBrandsId.add("" + oftenBrandEntity.result.get(i).id);
                    }
                    mHandler.sendEmptyMessage(-2);
                }
                LoadingDialog.hide();
            }
        }).start();
    }
    // 处理服务返回的搜索品牌
    private void getSearchBrandText() {
        // The old results are cleared only when the new result is non-empty. An empty search
        // result leaves the previous list and posts no -3, so the earlier matches stay visible.
        new Thread(new Runnable() {
            @Override
            public void run() {
                if (searchBrandEntity.result.size() > 0) {
                    final List<String> names = new ArrayList<>();
                    for (int i = 0; i < searchBrandEntity.result.size(); i++) {
                        names.add(searchBrandEntity.result.get(i).name);
                    }
                    mHandler.post(new Runnable() {
                        @Override
                        public void run() {
                            searchBrands.clear();
                            searchBrands.addAll(names);
                            mHandler.sendEmptyMessage(-3);
                        }
                    });
                }
                LoadingDialog.hide();
            }
        }).start();
    }

}
