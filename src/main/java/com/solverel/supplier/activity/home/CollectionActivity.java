/*
 * Shows one product's details together with a paged list of the stores that collected it, fetched
 * by the product id from the launching intent. Each time the activity starts, and on
 * pull-to-refresh, the list is cleared and page one is requested. Scrolling to the end requests
 * the next page, and every response is appended to dataList, which the list adapter reads
 * directly. The same response also fills the product header: split prices, visibility of the price
 * rows, sales, stock, collection count and image. A static handler updates the list footer after
 * loads without keeping the activity alive.
 */
package com.solverel.supplier.activity.home;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.annotation.Nullable;
import android.support.design.widget.Snackbar;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.jakewharton.rxbinding2.view.RxView;
import com.solverel.supplier.Api;
import com.solverel.supplier.R;
import com.solverel.supplier.activity.home.childaccount.AddChildAccountActivity;
import com.solverel.supplier.entity.CollectionBean;
import com.solverel.supplier.mvp.base.BasePresenterActivity;
import com.solverel.supplier.utils.ColoredSnackbar;
import com.solverel.supplier.utils.ImageUtil;
import com.solverel.supplier.utils.LoadingDialog;
import com.solverel.supplier.utils.Util;
import com.solverel.supplier.views.recyleview.EndlessRecyclerOnScrollListener;
import com.solverel.supplier.views.recyleview.HeaderAndFooterRecyclerViewAdapter;
import com.solverel.supplier.views.recyleview.LoadingFooter;
import com.solverel.supplier.views.recyleview.RecyclerViewStateUtils;

import io.reactivex.android.schedulers.AndroidSchedulers;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

/**
 * 产品收藏页面
 *
 */

public class CollectionActivity extends BasePresenterActivity implements View.OnClickListener, SwipeRefreshLayout.OnRefreshListener{

    private RelativeLayout top_back;
    private RelativeLayout top_rel_right;
    private TextView top_title;
    private RecyclerView mRecyclerView;
    private SwipeRefreshLayout mSwipeLayout;
    /**
     * Shared by the adapter, the paging listener and getCollection. Responses append to it, so it
     * must be cleared before page one is requested again, or rows would repeat.
     */
    private List<CollectionBean.TelsBean.ListBean> dataList = new ArrayList<>();
    private DataAdapter mDataAdapter = null;
    private PreviewHandler mHandler = new PreviewHandler(this);
    private HeaderAndFooterRecyclerViewAdapter mHeaderAndFooterRecyclerViewAdapter = null;
    /**
     * One-based page number sent with each request. The scroll listener advances it, and onStart
     * and onRefresh reset it to 1.
     */
    private int pageIndex = 1;
    private Button add_child_account;
    /**
     * Product id from the intent extra "id", passed as the first argument of every collection
     * request.
     */
    private String goodId;
    private ImageView shopImg;
    private TextView title;
    private TextView mPriceOne;
    private TextView mPriceTwo;
    private TextView marketPriceOne;
    private TextView marketPriceTwo;
    private TextView memberPriceOne;
    private TextView memberPriceTwo;
    private TextView stock;
    private TextView soldNum;
    private TextView selectNum;
    private LinearLayout ll_item_shopdatalist;
    private View priceView;
    private View item_shopdata_manage_select_view;
    private View priveVipView;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_collection);
        goodId = getIntent().getStringExtra("id");

        initView();
        initEvent();

    }

    /**
     * Runs on every start, including a return from another screen, so the list is rebuilt from
     * page one each time rather than only in onCreate.
     */
    @Override
    protected void onStart() {
        super.onStart();
        //控制dialog
        LoadingDialog.showDialog(this);
        pageIndex = 1;
        if(dataList.size()>0){
            dataList.clear();
        }
        getCollection();
    }

    /**
     * Requests page pageIndex with a page size of 10, both sent as strings, and handles the result
     * on the main thread. Rows are appended, not replaced, so the caller decides whether to clear
     * first. The product header is rewritten from scratch on every page.
     */
    private void getCollection() {
        addDisposable(Api.getInstanceGson()
                .collection(goodId,""+pageIndex,""+10)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(
                        response -> {
                            LoadingDialog.hide();
                            // Each item of the response's list is appended, in order, after the
                            // rows already held.
                            for(int i=0;i<response.getResult().getTels().getList().size();i++){
                                dataList.add(response.getResult().getTels().getList().get(i));
                            }
                            //数据绑定
                            //判断价格  团购价和市场价
                            if(response.getResult().getPrice() != null && !TextUtils.isEmpty(response.getResult().getPrice())){
                                if(Double.parseDouble(response.getResult().getPrice())==0){
                                    priceView.setVisibility(View.GONE);
                                }
                                else {
                                    priceView.setVisibility(View.VISIBLE);
                                    String price = response.getResult().getPrice();
                                    String[] pricearray = null;
                                    if (price != null) {
                                        pricearray = price.split("\\.");
                                    }
                                    if (pricearray != null) {
                                        mPriceOne.setText(pricearray[0]);
                                        mPriceTwo.setText(pricearray.length > 1 ? "." + pricearray[1] : "");
                                    }
                                }
                            }else {
                                priceView.setVisibility(View.GONE);
                            }
                            //会员价
                            if(response.getResult().getPriceV() != null && !TextUtils.isEmpty(response.getResult().getPriceV())){
                                if(Double.parseDouble(response.getResult().getPriceV())==0){
                                    //分支判断是否有团购价
                                    if(response.getResult().getPrice() !=null && !TextUtils.isEmpty(response.getResult().getPrice())){
                                        if(Double.parseDouble(response.getResult().getPrice())==0){
                                            priveVipView.setVisibility(View.INVISIBLE);
                                        }else {
                                            priveVipView.setVisibility(View.GONE);
                                        }
                                    }else {
                                        priveVipView.setVisibility(View.INVISIBLE);
                                    }
                                }
                                else {
                                    priveVipView.setVisibility(View.VISIBLE);
                                    String pricevip = response.getResult().getPriceV();
                                    String []pricevipray = null;
                                    if (pricevip != null && !TextUtils.isEmpty(response.getResult().getPriceV())) {
                                        pricevipray = pricevip.split("\\.");
                                    }
                                    if(pricevipray != null){
                                        memberPriceOne.setText(pricevipray[0]);
                                        memberPriceTwo.setText(pricevipray.length > 1 ? "." + pricevipray[1] : "");
                                    }
                                }
                            }else {
                                // Same rule as for a zero member price: a nonzero group price
                                // collapses the member row, and anything else keeps its space.
                                if(response.getResult().getPrice() !=null && !TextUtils.isEmpty(response.getResult().getPrice())){
                                    if(Double.parseDouble(response.getResult().getPrice())==0){
                                        priveVipView.setVisibility(View.INVISIBLE);
                                    }else {
                                        priveVipView.setVisibility(View.GONE);
                                    }
                                }else {
                                    priveVipView.setVisibility(View.INVISIBLE);
                                }
                            }

                            // The market price is split like the others and its row is never
                            // hidden. When the value is missing or empty, the two text views keep
                            // whatever they held before.
                            String pricemarket = response.getResult().getPriceM();
                            String [] pricemarketarrary = null;
                            if (pricemarket != null && !TextUtils.isEmpty(response.getResult().getPriceM())) {
                                pricemarketarrary = pricemarket.split("\\.");
                            }
                            if(pricemarketarrary !=null){
                                marketPriceOne.setText(pricemarketarrary[0]);
                                marketPriceTwo.setText(pricemarketarrary.length > 1 ? "." + pricemarketarrary[1] : "");
                            }
                            //已售和库存字段
                            if(TextUtils.isEmpty(response.getResult().getSales())){
                                soldNum.setText("0");
                            }else {
                                soldNum.setText(response.getResult().getSales());
                            }
                            if(TextUtils.isEmpty(response.getResult().getInventory())){
                                stock.setText("0");
                            }else {
                                stock.setText(response.getResult().getInventory());
                            }
                            title.setText(response.getResult().getName());
                            // The collection count is shown as sent, with no fallback for an empty
                            // value.
                            selectNum.setText(response.getResult().getCollections());
                            ImageUtil.displayImageCache("http://files.example/" + response.getResult().getPath(), shopImg);
                            //noinspection unchecked
                            mDataAdapter.notifyDataSetChanged();
                            // Message -1 returns the list footer to its normal state, so the
                            // scroll listener can request another page.
                            mHandler.sendEmptyMessage(-1);
                        },throwable -> {
                            Log.e("CollectionActivity", "collection request failed", throwable);
                            LoadingDialog.hide();
                            if (pageIndex > 1) {
                                pageIndex--;
                            }
                            mHandler.sendEmptyMessage(-1);
                            ColoredSnackbar.info(Snackbar.make(mRecyclerView, "数据加载失败", Snackbar.LENGTH_SHORT)).show();
                        }
                ));
    }


    public void initView() {
        top_back = (RelativeLayout) findViewById(R.id.top_back);
        top_rel_right = (RelativeLayout) findViewById(R.id.top_rel_right);
        // The right header button is hidden but still gets a click listener in initEvent.
        top_rel_right.setVisibility(View.GONE);
        top_title = (TextView) findViewById(R.id.top_title);
        add_child_account = (Button) findViewById(R.id.add_child_account);
        mRecyclerView = (RecyclerView) findViewById(R.id.collection_recycle);

        top_title.setText("产品收藏");

        mDataAdapter = new DataAdapter();
        // The data adapter is wrapped by HeaderAndFooterRecyclerViewAdapter, and the list displays
        // the wrapper, not the data adapter itself.
        mHeaderAndFooterRecyclerViewAdapter = new HeaderAndFooterRecyclerViewAdapter(mDataAdapter);
        mRecyclerView.setAdapter(mHeaderAndFooterRecyclerViewAdapter);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        // The scroll listener drives paging through onLoadNextPage below.
        mRecyclerView.addOnScrollListener(mOnScrollListener);

        mSwipeLayout = (SwipeRefreshLayout) findViewById(R.id.swipe_container);
        mSwipeLayout.setOnRefreshListener(this);
        mSwipeLayout.setColorSchemeResources(android.R.color.white
                , android.R.color.holo_green_light
                , android.R.color.holo_orange_light
                , android.R.color.holo_red_light);
        mSwipeLayout.setDistanceToTriggerSync(400);// 传入一个距离
        mSwipeLayout.setProgressBackgroundColor(R.color.holo_blue_bright); // 设定背景颜色
        mSwipeLayout.setSize(SwipeRefreshLayout.DEFAULT); // 设定圆圈大小


        //产品信息初始化
        shopImg = (ImageView) findViewById(R.id.item_shopdata_manage_img);
        title = (TextView) findViewById(R.id.item_shopdata_manage_title);
        mPriceOne = (TextView) findViewById(R.id.item_shopdata_manage_price_partone);
        mPriceTwo = (TextView) findViewById(R.id.item_shopdata_manage_price_parttwo);
        marketPriceOne = (TextView) findViewById(R.id.item_shopdata_manage_marketprice_partone);
        marketPriceTwo = (TextView) findViewById(R.id.item_shopdata_manage_marketprice_parttwo);
        memberPriceOne = (TextView) findViewById(R.id.item_shopdata_manage_price_partone_add);
        memberPriceTwo = (TextView) findViewById(R.id.item_shopdata_manage_price_parttwo_add);
        stock = (TextView) findViewById(R.id.item_shopdata_manage_stock);
        soldNum = (TextView)findViewById(R.id.item_shopdata_manage_sellednum);
        selectNum = (TextView)findViewById(R.id.item_shopdata_manage_selectnum);
        ll_item_shopdatalist = (LinearLayout) findViewById(R.id.ll_item_shopdatalist);
        priceView = (View) findViewById(R.id.line_one);
        item_shopdata_manage_select_view = (View) findViewById(R.id.item_shopdata_manage_select_view);
        priveVipView = (View)findViewById(R.id.line_one_add);

    }

    public void initEvent() {
        top_back.setOnClickListener(this);
        add_child_account.setOnClickListener(this);
        top_rel_right.setOnClickListener(this);

    }

    @Override
    public void onClick(View v) {

        Intent intent;
        // Both the hidden right header button and the add button open AddChildAccountActivity.
        switch (v.getId()) {
            case R.id.top_back:
                finish();
                break;
            case R.id.top_rel_right:
                intent = new Intent(CollectionActivity.this,AddChildAccountActivity.class);
                startActivity(intent);
                break;
            case R.id.add_child_account:
                intent = new Intent(CollectionActivity.this,AddChildAccountActivity.class);
                startActivity(intent);
                break;
            default:
                break;
        }
    }


    /**
     * Static and holding only a weak reference, so queued messages do not keep a destroyed
     * activity in memory. Messages that arrive after the activity is gone or finishing are
     * dropped.
     */
    private static class PreviewHandler extends Handler {

        private WeakReference<CollectionActivity> ref;

        PreviewHandler(CollectionActivity activity) {
            ref = new WeakReference<>(activity);
        }

        @Override
        public void handleMessage(Message msg) {
            CollectionActivity activity = ref.get();
            if (activity == null || activity.isFinishing()) {
                return;
            }
            // Message -1 resets the footer after a load, -2 refreshes the wrapper adapter, and -3
            // shows a network-error footer whose click runs mFooterClick.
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

    @Override
    public void onRefresh() {
        mSwipeLayout.setRefreshing(false);
        if(dataList.size()>0){
            dataList.clear();
        }
        pageIndex = 1;
        getCollection();
        ColoredSnackbar.info(Snackbar.make(mRecyclerView, "数据已更新....", Snackbar.LENGTH_SHORT)).show();
    }

    /**
     * Reads dataList directly, so its item count always matches the rows loaded so far.
     */
    private class DataAdapter extends RecyclerView.Adapter {

        private LayoutInflater mLayoutInflater;

        public DataAdapter() {
            mLayoutInflater = LayoutInflater.from(CollectionActivity.this);

        }

        private class ViewHolder extends RecyclerView.ViewHolder {
            private TextView collcetion_storename;
            private ImageView collection_chat;

            public ViewHolder(View itemView) {
                super(itemView);
                collcetion_storename = (TextView)itemView.findViewById(R.id.collcetion_storename);
                collection_chat = (ImageView)itemView.findViewById(R.id.collection_chat);

            }
        }

        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            return new ViewHolder(mLayoutInflater.inflate(R.layout.item_collection, parent, false));
        }

        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
            //noinspection unchecked
            ViewHolder viewHolder = (ViewHolder) holder;
            viewHolder.collcetion_storename.setText(dataList.get(position).getStoreName());

            // A click on the chat icon opens a chat with the row's phone number. throttleFirst
            // lets through only the first click in each 3-second window, so rapid taps open one
            // chat. The position used is the one captured at bind time.
            RxView.clicks(viewHolder.collection_chat)
                    .throttleFirst(3,TimeUnit.SECONDS)
                    .subscribe(o -> {
                        Util.loginEaseChat(CollectionActivity.this,dataList.get(position).getTel());
                    });
        }

        @Override
        public int getItemCount() {
            return dataList.size();
        }
    }


    /**
     * Notifies the wrapper adapter that the list displays. Handler message -2 calls this.
     */
    private void notifyDataSetChanged() {
        mHeaderAndFooterRecyclerViewAdapter.notifyDataSetChanged();
    }


    /**
     * Puts the footer back into the Loading state, passing the same 10 that getCollection uses as
     * its page size.
     */
    private View.OnClickListener mFooterClick = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            RecyclerViewStateUtils.setFooterViewState(CollectionActivity.this, mRecyclerView, 10, LoadingFooter.State.Loading, null);
        }
    };
    /**
     * Paging rule: a load request is ignored while the footer is Loading, which stops duplicate
     * requests from a single scroll. Otherwise pageIndex advances, and a request is sent only if
     * the new page number does not exceed the number of rows held. With 1 row, page 2 > 1, so
     * pageIndex goes back to 1 and the footer shows TheEnd. With 10 rows, page 2 is requested.
     */
    private EndlessRecyclerOnScrollListener mOnScrollListener = new EndlessRecyclerOnScrollListener() {
        @Override
        public void onLoadNextPage(View view) {
            super.onLoadNextPage(view);
            LoadingFooter.State state = RecyclerViewStateUtils.getFooterViewState(mRecyclerView);
            if (state == LoadingFooter.State.Loading) {
                Log.d("@LoadMore", "the state is Loading, just wait..");
                return;
            }
            pageIndex++;
            if (pageIndex > dataList.size()) {
                pageIndex--;
                RecyclerViewStateUtils.setFooterViewState(CollectionActivity.this
                        , mRecyclerView
                        , 10
                        , LoadingFooter.State.TheEnd
                        , null);
                return;
            } else {
                // loading more
                RecyclerViewStateUtils.setFooterViewState(CollectionActivity.this
                        , mRecyclerView
                        , 10
                        , LoadingFooter.State.Loading
                        , null);
                getCollection();
            }
        }
    };
}
