/*
 * Lets the user search product categories by keyword and pick one to return to the calling screen.
 * The search button resets paging and calls getQueryCategory, which asks CategoryNameModel for one
 * page of ten under the "category" tag. onDataSuccess appends the parsed categories to dataList,
 * which DataAdapter reads, and resets the list footer through PreviewHandler. Reaching the end of
 * the list fires mOnScrollListener, which requests further pages until the reported page count is
 * reached. Tapping a row returns its id and groupName as RESULT_OK and closes the screen.
 */
package com.solverel.supplier.activity.home.product;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.solverel.supplier.R;
import com.solverel.supplier.entity.CategoryEntity;
import com.solverel.supplier.https.intefaces.ViewInterFace;
import com.solverel.supplier.https.model.CategoryNameModel;
import com.solverel.supplier.mvp.base.BasePresenterActivity;
import com.solverel.supplier.utils.LoadingDialog;
import com.solverel.supplier.utils.StringUtil;
import com.solverel.supplier.utils.ToastUtil;
import com.solverel.supplier.views.recyleview.EndlessRecyclerOnScrollListener;
import com.solverel.supplier.views.recyleview.HeaderAndFooterRecyclerViewAdapter;
import com.solverel.supplier.views.recyleview.LoadingFooter;
import com.solverel.supplier.views.recyleview.RecyclerViewStateUtils;
import com.solverel.supplier.views.recyleview.RecyclerViewUtils;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.HashMap;

import org.json.JSONObject;

/**
 * @ClassName ProductClassifyActivity
 * @Description TODO(商品分类)
 */

public class ProductClassifyActivity extends BasePresenterActivity implements View.OnClickListener, ViewInterFace {

    private RelativeLayout top_back;
    private RelativeLayout top_rel_right;
    private TextView top_title, top_right;

    private RecyclerView mRecyclerView;
    private RelativeLayout rel_product_search;//搜索商品按钮
    private EditText et_categorysearch;//搜索商品名称

    private LinearLayout lin_no_searchresult;//无搜索数据


    private DataAdapter mDataAdapter = null;
    /**
     * PreviewHandler holds the activity only through a weak reference, so queued messages do not
     * keep a closed screen in memory.
     */
    private PreviewHandler mHandler = new PreviewHandler(this);
    private HeaderAndFooterRecyclerViewAdapter mHeaderAndFooterRecyclerViewAdapter = null;

    /**
     * The 1-based page number sent as pageNum; each new search resets it to 1 and the scroll
     * listener raises it.
     */
    private int pageIndex = 1;
    private LinearLayout lin_searchresult;
    /**
     * Holds the last parsed response. The scroll listener reads its result.size as the page limit,
     * so a successful search must set it before paging can proceed.
     */
    private CategoryEntity categroyEntity;
    private CategoryNameModel categoryNameModel = new CategoryNameModel(this);//商品分类

    private InputMethodManager imm;
    /**
     * Holds every loaded page in order; DataAdapter binds rows from it by position and item clicks
     * index into it.
     */
    private ArrayList<CategoryEntity.Result.Category> dataList;


    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_productclassify);
        imm = (InputMethodManager) this.getSystemService(INPUT_METHOD_SERVICE);
        initView();
        initEvent();
    }

    public void initView() {
        top_back = (RelativeLayout) findViewById(R.id.top_back);
        top_rel_right = (RelativeLayout) findViewById(R.id.top_rel_right);
        top_title = (TextView) findViewById(R.id.top_title);
        lin_searchresult = (LinearLayout) findViewById(R.id.lin_searchresult);
        top_rel_right.setVisibility(View.GONE);
        top_title.setText("商品分类");

        mRecyclerView = (RecyclerView) findViewById(R.id.product_recyclerview);


        dataList = new ArrayList<>();
        mDataAdapter = new DataAdapter();
        // DataAdapter is wrapped so that RecyclerViewStateUtils can show its loading, end and
        // error footer below the rows.
        mHeaderAndFooterRecyclerViewAdapter = new HeaderAndFooterRecyclerViewAdapter(mDataAdapter);
        mRecyclerView.setAdapter(mHeaderAndFooterRecyclerViewAdapter);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        mRecyclerView.addOnScrollListener(mOnScrollListener);


        rel_product_search = (RelativeLayout) findViewById(R.id.rel_product_search);
        et_categorysearch = (EditText) findViewById(R.id.et_categorysearch);
        //暂无搜索数据
        lin_no_searchresult = (LinearLayout) findViewById(R.id.lin_no_searchresult);
    }

    public void initEvent() {
        top_back.setOnClickListener(this);
        rel_product_search.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.top_back:
                ProductClassifyActivity.this.finish();
                break;
            case R.id.rel_product_search:
                // A blank or whitespace-only keyword is rejected with a toast and no request is
                // sent.
                if (StringUtil.isEmpty(et_categorysearch.getText().toString().trim())) {
                    ToastUtil.show(ProductClassifyActivity.this, "请输入商品名称关键字！");
                } else {
                    // Clearing the old rows and restarting at page 1 makes a new search replace
                    // the previous results instead of appending to them.
                    if (dataList.size() > 0) {
                        dataList.clear();
                        mDataAdapter.notifyDataSetChanged();
                    }
                    pageIndex = 1;
                    getQueryCategory();
                    //隐藏软键盘
                    if (imm.isActive()) {
                        imm.hideSoftInputFromWindow(
                                v.getWindowToken(), 0);

                    }
                }
                break;
        }
    }

    /**
     * 获取搜索商品分类
     */
    private void getQueryCategory() {
        // Only the first page shows the blocking loading dialog; later pages show progress through
        // the Loading footer set by the scroll listener.
        if (pageIndex == 1) {
            LoadingDialog.showDialog(this);
        }
        HashMap<String, String> params = new HashMap<>();
        params.put("search", et_categorysearch.getText().toString().trim());//搜索
        params.put("pageSize", "10");//每页最多条数
        params.put("pageNum", pageIndex + "");//页索引
        categoryNameModel.getQueryCategoryByName("category", this, params);
    }


    @Override
    public void onDataSuccess(String tag, Object data) {
        // The dialog is hidden on every outcome, including onFailture and onErrorStatus, so a
        // failed first page does not leave it showing.
        LoadingDialog.hide();
        JSONObject object = (JSONObject) data;
        try {
            switch (tag) {
                case "category":
                    // When success is true, fastjson parses the whole response into
                    // CategoryEntity. An empty list shows the no-result panel, otherwise the
                    // result panel, and the rows are appended after any earlier pages.
                    if (object.getBoolean("success")) {
                        categroyEntity = JSON.parseObject(data.toString(), CategoryEntity.class);
                        if (categroyEntity.result.list.size() > 0) {
                            lin_searchresult.setVisibility(View.VISIBLE);
                            mRecyclerView.setVisibility(View.VISIBLE);
                            lin_no_searchresult.setVisibility(View.GONE);
                        } else {
                            lin_searchresult.setVisibility(View.GONE);
                            lin_no_searchresult.setVisibility(View.VISIBLE);
                        }
                        for (int i = 0; i < categroyEntity.result.list.size(); i++) {
                            dataList.add(categroyEntity.result.list.get(i));
                        }
                        mDataAdapter.notifyDataSetChanged();
                        // Message -1 makes PreviewHandler set the footer back to Normal, so the
                        // scroll listener is no longer blocked and can request another page.
                        mHandler.sendEmptyMessage(-1);
                    } else {
                        // A false success flag shows the no-result panel and the server's msg text
                        // as a toast; rows already in dataList are kept.
                        lin_no_searchresult.setVisibility(View.VISIBLE);
                        lin_searchresult.setVisibility(View.GONE);
                        ToastUtil.show(this, object.optString("msg"));
                        if (pageIndex > 1) {
                            pageIndex -= 1;
                        }
                        mHandler.sendEmptyMessage(-1);
                    }
                    break;
            }
        } catch (Exception e) {
            // Any exception while reading or parsing the response, such as a missing success key
            // or an unexpected structure, hides the list and shows the no-result panel.
            mRecyclerView.setVisibility(View.GONE);
            lin_no_searchresult.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void onFailture(Throwable e) {
        LoadingDialog.hide();
        if (pageIndex > 1) {
            pageIndex -= 1;
            mHandler.sendEmptyMessage(-1);
        }
    }

    @Override
    public void onErrorStatus(boolean status) {
        LoadingDialog.hide();
    }

    /**
     * 列表底部点击监听
     */
    private View.OnClickListener mFooterClick = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            // Sets the footer to Loading; this listener is attached as the footer's click handler
            // when message -3 shows the network-error footer.
            RecyclerViewStateUtils.setFooterViewState(ProductClassifyActivity.this, mRecyclerView, 10, LoadingFooter.State.Loading, null);
        }
    };

    private EndlessRecyclerOnScrollListener mOnScrollListener = new EndlessRecyclerOnScrollListener() {
        @Override
        public void onLoadNextPage(View view) {
            super.onLoadNextPage(view);
            LoadingFooter.State state = RecyclerViewStateUtils.getFooterViewState(mRecyclerView);
            // While the footer shows Loading, a page request is still outstanding, so further
            // end-of-list events are ignored rather than requesting the same page twice.
            if (state == LoadingFooter.State.Loading) {
                Log.d("@RecyclerLoader", "the state is Loading, just wait..");
                return;
            }

            pageIndex += 1;
            // result.size acts as the last page number. With size 3 and pageIndex 3, the increment
            // gives 4 > 3, so it is undone and the footer shows TheEnd; with pageIndex 2 it
            // becomes 3 and page 3 is requested.
            if (pageIndex > categroyEntity.result.size) {
                pageIndex -= 1;
                RecyclerViewStateUtils.setFooterViewState(ProductClassifyActivity.this, mRecyclerView, 10, LoadingFooter.State.TheEnd, null);
            } else {
                // loading more
                RecyclerViewStateUtils.setFooterViewState(ProductClassifyActivity.this, mRecyclerView, 10, LoadingFooter.State.Loading, null);
                getQueryCategory();
            }
        }
    };

    /**
     * Applies footer changes by message code on the main thread, where it was created: -3 shows
     * the network-error footer with mFooterClick, -2 refreshes the wrapper adapter, and -1
     * restores the normal footer.
     */
    private static class PreviewHandler extends Handler {
        private WeakReference<ProductClassifyActivity> ref;

        PreviewHandler(ProductClassifyActivity activity) {
            ref = new WeakReference<ProductClassifyActivity>(activity);
        }

        @Override
        public void handleMessage(Message msg) {
            ProductClassifyActivity activity = ref.get();
            // Messages that arrive after the activity has been collected or is finishing are
            // dropped, so views of a closed screen are never touched.
            if (activity == null || activity.isFinishing()) {
                return;
            }

            switch (msg.what) {
                case -3:
                    RecyclerViewStateUtils.setFooterViewState(activity, activity.mRecyclerView, 10, LoadingFooter.State.NetWorkError, activity.mFooterClick);
                    break;
                case -2:

                    activity.notifyDataSetChanged();
                    break;
                case -1:
                    RecyclerViewStateUtils.setFooterViewState(activity.mRecyclerView, LoadingFooter.State.Normal);
                    break;
            }

        }
    }

    private void notifyDataSetChanged() {
        mHeaderAndFooterRecyclerViewAdapter.notifyDataSetChanged();
    }

    private class DataAdapter extends RecyclerView.Adapter {

        private LayoutInflater mLayoutInflater;

        DataAdapter() {
            mLayoutInflater = LayoutInflater.from(ProductClassifyActivity.this);
        }

        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            return new ViewHolder(mLayoutInflater.inflate(R.layout.item_productclassify, parent, false));
        }

        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
            ViewHolder viewHolder = (ViewHolder) holder;
            // Rows are numbered from 1 in list order; for example, position 0 shows "1、" followed
            // by its groupName.
            viewHolder.tv_item_product.setText((position + 1) + "、" + dataList.get(position).groupName);
        }


        @Override
        public int getItemCount() {
            return dataList.size();
        }

        private class ViewHolder extends RecyclerView.ViewHolder {
            private LinearLayout ll_item;
            private ImageView image_item_check;
            private TextView tv_item_product;


            public ViewHolder(View itemView) {
                super(itemView);
                ll_item = (LinearLayout) itemView.findViewById(R.id.ll_item);
                image_item_check = (ImageView) itemView.findViewById(R.id.image_item_check);
                tv_item_product = (TextView) itemView.findViewById(R.id.tv_item_product);

                ll_item.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // The position is resolved through RecyclerViewUtils against mRecyclerView
                        // and then used directly as an index into dataList.
                        int postion = RecyclerViewUtils.getAdapterPosition(mRecyclerView, ViewHolder.this);
                        image_item_check.setVisibility(View.VISIBLE);
                        tv_item_product.setSelected(true);

                        Intent intent = new Intent(ProductClassifyActivity.this, AddNewProductActivity.class);
                        intent.putExtra("id", dataList.get(postion).id);
                        intent.putExtra("name", dataList.get(postion).groupName);
                        // The Intent only carries the result: the screen that started this one for
                        // a result receives the id and name extras, whatever class the Intent
                        // names.
                        ProductClassifyActivity.this.setResult(RESULT_OK, intent);
                        ProductClassifyActivity.this.finish();

                    }
                });

            }
        }
    }


}
