/*
 * Builds the supplier home screen: a pull-to-refresh, three-column grid of menu cells under a
 * header that holds a banner carousel, three tiles showing visitor count, earned balance and order
 * count, and the withdrawable and non-withdrawable balances. onCreateView inflates the views,
 * shows a loading dialog and requests the "banner" and "index" data through HomePageModel. Each
 * reply comes back to onDataSuccess keyed by its tag, or to onFailture or onErrorStatus. The
 * banner reply fills bannerList and the carousel images, while the index reply fills the header
 * texts, red dots and dataList, which DataAdapter renders and routes to other screens on tap.
 * onActivityCreated attaches the click listeners, so it relies on onCreateView having found every
 * header view first.
 */
package com.solverel.supplier.fragment;

import android.app.AlertDialog;
import android.content.Intent;
import android.graphics.Paint;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.annotation.Nullable;
import android.support.design.widget.Snackbar;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.GridLayoutManager;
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

import com.alibaba.fastjson.JSON;
import com.jakewharton.rxbinding2.view.RxView;
import com.solverel.supplier.R;
import com.solverel.supplier.activity.WebViewActivity;
import com.solverel.supplier.activity.home.ActivityDetailActivity;
import com.solverel.supplier.activity.home.AfterSaleActivity;
import com.solverel.supplier.activity.home.BillingDetailsActivity;
import com.solverel.supplier.activity.home.MonthOrderActivity;
import com.solverel.supplier.activity.home.ShopActivity;
import com.solverel.supplier.activity.home.TradeCashActivity;
import com.solverel.supplier.activity.home.VisitorActivity;
import com.solverel.supplier.activity.home.cash.CashWithDrawActivity;
import com.solverel.supplier.activity.home.childaccount.ChlidAccountManageActivity;
import com.solverel.supplier.activity.home.oldclientele.OldClienteleActivity;
import com.solverel.supplier.activity.home.order.EvaluateOrderActivity;
import com.solverel.supplier.activity.home.order.OrderGuanliActivity;
import com.solverel.supplier.activity.home.product.ProductManagerActivity;
import com.solverel.supplier.activity.home.store.StoreDetailActivity;
import com.solverel.supplier.analytics.UmengDelegate;
import com.solverel.supplier.entity.BannerEntity;
import com.solverel.supplier.entity.HomeIndexEntity;
import com.solverel.supplier.https.intefaces.ViewInterFace;
import com.solverel.supplier.https.model.HomePageModel;
import com.solverel.supplier.mvp.base.BasePresenterFragment;
import com.solverel.supplier.mvp.base.eventbus.IEventBus;
import com.solverel.supplier.recycleheader.SampleHeaderHomePage;
import com.solverel.supplier.utils.ColoredSnackbar;
import com.solverel.supplier.utils.DeviceUtil;
import com.solverel.supplier.utils.ImageUtil;
import com.solverel.supplier.utils.LoadingDialog;
import com.solverel.supplier.utils.ToastUtil;
import com.solverel.supplier.utils.Util;
import com.solverel.supplier.views.BannerView;
import com.solverel.supplier.views.recyleview.HeaderAndFooterRecyclerViewAdapter;
import com.solverel.supplier.views.recyleview.HeaderSpanSizeLookup;
import com.solverel.supplier.views.recyleview.LoadingFooter;
import com.solverel.supplier.views.recyleview.RecyclerViewStateUtils;
import com.solverel.supplier.views.recyleview.RecyclerViewUtils;

import java.util.ArrayList;
import java.util.LinkedList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import org.json.JSONObject;

public class HomePageFragment extends BasePresenterFragment implements View.OnClickListener, SwipeRefreshLayout.OnRefreshListener, ViewInterFace, IEventBus {

    private RecyclerView mRecyclerView;
    private SwipeRefreshLayout mSwipeLayout;
    //横幅Gallay
    private BannerView banner;
    /**
     * Image URLs handed to the banner; rebuilt from the whole of bannerList on each successful
     * banner reply, each with resize parameters for the screen width.
     */
    private List<String> posterImage = null;
    /**
     * Banner entries in carousel order; judge indexes it by the clicked position. Replies append
     * to it, so onRefresh clears it before asking again.
     */
    private ArrayList<BannerEntity.Result> bannerList = new ArrayList<>();
    private BannerEntity bannerEntity;
    /**
     * Screen width from DeviceUtil, read in onCreateView; it sets the banner's width and, scaled
     * by 300/750, its height.
     */
    private int widths;
    private DataAdapter mDataAdapter = null;
    private PreviewHandler mHandler = new PreviewHandler();
    /**
     * Replaced on every onCreateView; the handler's -2 case updates the adapter created last.
     */
    private HeaderAndFooterRecyclerViewAdapter mHeaderAndFooterRecyclerViewAdapter = null;
    private SampleHeaderHomePage samledHeader;
    /**
     * Last successful index reply; it stays null until one arrives, which onClick checks before
     * reading balances from it.
     */
    private HomeIndexEntity homeIndexEntity;
    /**
     * Menu entries shown by DataAdapter; refilled in place on each successful index reply, so the
     * adapter keeps reading the same list object.
     */
    private List<HomeIndexEntity.Result.Item> dataList = new ArrayList<>();
    private TextView tv_check;
    private Button bt_billing_details;
    //三个新的布局
    private LinearLayout lin_home_ssze;
    private LinearLayout lin_home_fktj;
    private LinearLayout lin_home_ddtj;
    private TextView tv_home_fktj;
    private TextView tv_home_ddtj;
    private TextView tv_home_ssze;
    //非新的布局
    private TextView tv_rmb;
    private TextView tv_enable_front;
    private TextView tv_enable_behind;
    private TextView tv_disable_money;
    private Button bt_tixian;
    private RelativeLayout homepage_preview;
    /**
     * Receives this fragment as the callback target, so every request made through it answers in
     * onDataSuccess, onFailture or onErrorStatus.
     */
    private HomePageModel homePageModel = new HomePageModel(this);
    /**
     * Set only by onRefresh; the next menu binding shows the updated-data snackbar and clears it,
     * so the first load shows none.
     */
    private boolean isshowMessage = false;
    private ImageView iv_tanhao_one;
    private ImageView iv_tanhao_two;
    private ImageView iv_red_point_fangke;
    private ImageView iv_red_point_jiaoyie;
    private ImageView iv_red_point_dingdan;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Log.i("test", "onCreate");
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        Log.i("test", "onCreateView");
        View view = inflater.inflate(R.layout.fragment_homepage, null);
        widths = DeviceUtil.getWidths(getActivity());
        homepage_preview = (RelativeLayout) view.findViewById(R.id.homepage_preview);
        //init RecyclerView
        mRecyclerView = (RecyclerView) view.findViewById(R.id.homepage_recycle);
        // The menu adapter is wrapped so a header view can sit above its items; the RecyclerView
        // is given only the wrapper.
        mDataAdapter = new DataAdapter();
        mHeaderAndFooterRecyclerViewAdapter = new HeaderAndFooterRecyclerViewAdapter(mDataAdapter);
        mRecyclerView.setAdapter(mHeaderAndFooterRecyclerViewAdapter);

        // Three columns per row; the span lookup gets the wrapper adapter set just above and the
        // same span count of 3.
        GridLayoutManager manager = new GridLayoutManager(getActivity(), 3);
        manager.setSpanSizeLookup(new HeaderSpanSizeLookup((HeaderAndFooterRecyclerViewAdapter) mRecyclerView.getAdapter(), manager.getSpanCount()));
        mRecyclerView.setLayoutManager(manager);
        // init headerView
        samledHeader = new SampleHeaderHomePage(getActivity());
        RecyclerViewUtils.setHeaderView(mRecyclerView, samledHeader);
        tv_check = (TextView) samledHeader.findViewById(R.id.tv_check);
        bt_billing_details = (Button) samledHeader.findViewById(R.id.bt_billing_details);
        tv_check = (TextView) samledHeader.findViewById(R.id.tv_check);
        //给文字添加下划线
        tv_check.getPaint().setFlags(Paint.UNDERLINE_TEXT_FLAG);
        //非新的布局
        tv_enable_front = (TextView) samledHeader.findViewById(R.id.tv_enable_front);
        tv_enable_behind = (TextView) samledHeader.findViewById(R.id.tv_enable_behind);
        tv_disable_money = (TextView) samledHeader.findViewById(R.id.tv_disable_money);
        iv_red_point_fangke = (ImageView) samledHeader.findViewById(R.id.iv_red_point_fangke);
        iv_red_point_jiaoyie = (ImageView) samledHeader.findViewById(R.id.iv_red_point_jiaoyie);
        iv_red_point_dingdan = (ImageView) samledHeader.findViewById(R.id.iv_red_point_dingdan);
        //新的布局
        tv_home_fktj = (TextView) samledHeader.findViewById(R.id.tv_home_fktj);
        tv_home_ssze = (TextView) samledHeader.findViewById(R.id.tv_home_ssze);
        tv_home_ddtj = (TextView) samledHeader.findViewById(R.id.tv_home_ddtj);
        lin_home_fktj = (LinearLayout) samledHeader.findViewById(R.id.lin_home_fktj);
        lin_home_ssze = (LinearLayout) samledHeader.findViewById(R.id.lin_home_ssze);
        lin_home_ddtj = (LinearLayout) samledHeader.findViewById(R.id.lin_home_ddtj);
        banner = (BannerView) samledHeader.findViewById(R.id.banner);
        iv_tanhao_one = (ImageView) samledHeader.findViewById(R.id.iv_tanhao_one);
        iv_tanhao_two = (ImageView) samledHeader.findViewById(R.id.iv_tanhao_two);
        bt_tixian = (Button) samledHeader.findViewById(R.id.bt_tixian);
        //init SwipeRefreshLayout
        mSwipeLayout = (SwipeRefreshLayout) view.findViewById(R.id.swipe_container);
        // The pull gesture is handled by this fragment's onRefresh.
        mSwipeLayout.setOnRefreshListener(this);
        mSwipeLayout.setColorSchemeResources(android.R.color.white,
                android.R.color.holo_green_light,
                android.R.color.holo_orange_light,
                android.R.color.holo_red_light);
        mSwipeLayout.setDistanceToTriggerSync(400);// 设置手指在屏幕下拉多少距离会触发下拉刷新
        mSwipeLayout.setProgressBackgroundColor(R.color.holo_blue_bright); // 设定下拉圆圈的背景
        mSwipeLayout.setSize(SwipeRefreshLayout.DEFAULT);
        // Cleared here so the first load after the view is created shows no update snackbar.
        isshowMessage = false;
        // Shown before both requests; the first response of either tag, success or failure, hides it.
        LoadingDialog.showDialog(getActivity());
        // Both requests start together and their replies may arrive in either order; each tag
        // updates only its own views.
        loadBanner();
        loadIndex();
        return view;
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        // Runs after onCreateView, so every view field used below is already set; registering
        // these listeners earlier would hit null fields.
        super.onActivityCreated(savedInstanceState);
        homepage_preview.setOnClickListener(this);
        lin_home_fktj.setOnClickListener(this);
        lin_home_ssze.setOnClickListener(this);
        lin_home_ddtj.setOnClickListener(this);
        bt_billing_details.setOnClickListener(this);
        iv_tanhao_one.setOnClickListener(this);
        iv_tanhao_two.setOnClickListener(this);
        tv_check.setOnClickListener(this);
        bt_tixian.setOnClickListener(this);
        // Banner clicks report the carousel position, which judge maps to an entry of bannerList.
        banner.setOnClickListener(new BannerView.BannerOnClickListener() {
            @Override
            public void onClickListener(int pos) {
                judge(pos);
            }
        });
    }

    @Override
    public void onStart() {
        super.onStart();
    }

    //获取横幅
    private void loadBanner() {
        // The tag "banner" selects the branch in onDataSuccess that handles this reply.
        homePageModel.getBanner("banner", this);
    }

    //获取数据
    private void loadIndex() {
        // The tag "index" routes the reply to the branch that fills the header and the menu.
        homePageModel.getIndex("index", this);
    }

    /**
     * Opens what a banner entry points to, based on its event string: "4" opens WebViewActivity
     * with the entry's h5url and memo, "5" opens ActivityDetailActivity with its refid, and any
     * other value does nothing.
     */
    private void judge(int position) {
        try {
            String event = bannerList.get(position).event;
            switch (event) {
                case "4":
                    Intent intent = new Intent(getActivity(), WebViewActivity.class);
                    intent.putExtra("h5", bannerList.get(position).h5url);
                    intent.putExtra("from", bannerList.get(position).memo);
                    // Share extras are added only when the entry is marked shareable; the image
                    // path is joined to the file host before it is passed.
                    if (bannerList.get(position).share) {
                        intent.putExtra("isShare", true);
                        intent.putExtra("shareTitle", bannerList.get(position).shareDto.title);
                        intent.putExtra("sharePath", "http://files.example/" + bannerList.get(position).shareDto.path);
                        intent.putExtra("shareMemo", bannerList.get(position).shareDto.memo);
                        intent.putExtra("shareUrl", bannerList.get(position).shareDto.url);
                    }
                    startActivity(intent);
                    break;
                case "5":
                    Intent detailIntent = new Intent(getActivity(), ActivityDetailActivity.class);
                    detailIntent.putExtra("from", bannerList.get(position).refid);
                    startActivity(detailIntent);
                    break;
                default:
                    break;
            }
        } catch (Exception e) {
        }

    }

    @Override
    public void onRefresh() {
        // The spinner is stopped at once rather than when the replies arrive; no loading dialog is
        // shown for a refresh.
        mSwipeLayout.setRefreshing(false);
        // Without this, the banner reply would append a second copy of every entry to bannerList.
        bannerList.clear();
        isshowMessage = true;
        //刷新数据
        loadBanner();
        loadIndex();
    }

    @Override
    public void onDataSuccess(String tag, Object data) {
        LoadingDialog.hide();
        try {
            // data is cast to an org.json JSONObject to read success and msg; its string form is
            // then parsed again by fastjson into the entity classes.
            JSONObject object = (JSONObject) data;
            switch (tag) {
                case "banner":
                    // A reply without success true shows its msg as a toast and leaves the banner
                    // as it was.
                    if (object.getBoolean("success")) {
                        bannerEntity = JSON.parseObject(data.toString(), BannerEntity.class);
                        // An empty result hides the banner; otherwise the banner is shown and the
                        // new entries are appended after any already in bannerList.
                        if (bannerEntity.result.size() > 0) {
                            banner.setVisibility(View.VISIBLE);
                            for (int i = 0; i < bannerEntity.result.size(); i++) {
                                bannerList.add(bannerEntity.result.get(i));
                            }
                            posterImage = new LinkedList<>();
                            if (bannerList.size() > 0) {
                                for (int i = 0; i < bannerList.size(); i++) {
                                    // Example: with widths 1080, each image is requested at
                                    // w_1080,h_432, since 1080 * 300 / 750 = 432 in integer
                                    // arithmetic.
                                    posterImage.add("http://files.example/" + bannerList.get(i).mainpic + "?x-oss-process=image/resize,m_fixed,w_" + widths + ",h_" + (widths * 300 / 750));
                                }
                                banner
                                        .getLayoutParams().width = widths;
                                // The banner keeps a 750:300 shape, and integer division drops any
                                // fraction, e.g. widths 1081 gives 432.4, stored as 432.
                                banner.getLayoutParams().height = widths * 300 / 750;
                                banner.setList(posterImage);
                            }
                        } else {
                            banner.setVisibility(View.GONE);
                        }
                    } else {
                        ToastUtil.show(getActivity(), object.optString("msg"));
                    }
                    break;
                case "index":
                    Log.i("test", data.toString());
                    // A failed index reply changes nothing and shows no message; the footer reset
                    // below is reached only on success.
                    if (object.getBoolean("success")) {
                        homeIndexEntity = JSON.parseObject(data.toString(), HomeIndexEntity.class);
                        // 超过9999时以“万”为单位显示，去掉末尾四位
                        if (Integer.valueOf(homeIndexEntity.result.vistorCount)>9999){
                            // Example: "123456" is over 9999, so its last four characters are
                            // dropped and "12万次" is shown, while "9999" stays "9999次". A count
                            // that does not parse as an integer throws and ends the handling of
                            // this reply.
                            tv_home_fktj.setText(homeIndexEntity.result.vistorCount.substring(0, homeIndexEntity.result.vistorCount.length() - 4)+"万次");
                        }else {
                            tv_home_fktj.setText(homeIndexEntity.result.vistorCount + "次");
                        }
                        // An empty or null earnedBalance is shown as 0; the tile's click later
                        // passes this same text on after removing 元.
                        if (TextUtils.isEmpty(homeIndexEntity.result.earnedBalance)) {
                            tv_home_ssze.setText("0" + "元");
                        } else {
                            tv_home_ssze.setText(homeIndexEntity.result.earnedBalance + "元");
                        }

                        // Same rule as the visitor count: "25000" is shown as "2万单".
                        if (Integer.valueOf(homeIndexEntity.result.orderCount)>9999){
                            tv_home_ddtj.setText(homeIndexEntity.result.orderCount.substring(0, homeIndexEntity.result.orderCount.length() - 4)+"万单");
                        }else {
                            tv_home_ddtj.setText(homeIndexEntity.result.orderCount + "单");
                        }
                        //设置小红点
                        if (Integer.parseInt(homeIndexEntity.result.vistorRedSpot) > 0) {
                            iv_red_point_fangke.setVisibility(View.VISIBLE);
                        } else {
                            iv_red_point_fangke.setVisibility(View.GONE);
                        }
                        if (Integer.parseInt(homeIndexEntity.result.earnedBalanceRedSpot) > 0) {
                            iv_red_point_jiaoyie.setVisibility(View.VISIBLE);
                        } else {
                            iv_red_point_jiaoyie.setVisibility(View.GONE);
                        }
                        if (Integer.parseInt(homeIndexEntity.result.orderRedSpot) > 0) {
                            iv_red_point_dingdan.setVisibility(View.VISIBLE);
                        } else {
                            iv_red_point_dingdan.setVisibility(View.GONE);
                        }
                        //可提现
                        if ("0.00".equals(homeIndexEntity.result.enableWithDrawMoney)) {
                            tv_enable_front.setText("0");
                            tv_enable_behind.setVisibility(View.GONE);
                        } else {
                            tv_enable_behind.setVisibility(View.VISIBLE);
                            // An amount such as "1234.56" gives front "1234" and behind ".56"; a
                            // value with no point leaves behind empty.
                            String[] money = homeIndexEntity.result.enableWithDrawMoney.split("\\.");
                            tv_enable_front.setText(money[0]);
                            tv_enable_behind.setText(money.length > 1 ? "." + money[1] : "");
                        }
                        //不可提现
                        if ("0.00".equals(homeIndexEntity.result.disableWithDrawMoney)) {
                            tv_disable_money.setText("¥0");
                        } else {
                            tv_disable_money.setText("¥" + homeIndexEntity.result.disableWithDrawMoney);
                        }
                        // Cleared and refilled rather than replaced, because DataAdapter reads
                        // this same list object.
                        dataList.clear();
                        dataList.addAll(homeIndexEntity.result.indexCategoryResponseList);
                        mDataAdapter.notifyDataSetChanged();
                        // Posts -1 to PreviewHandler, which sets the list footer back to its
                        // normal state.
                        mHandler.sendEmptyMessage(-1);
                    }
                    break;

            }
        } catch (Exception e) {
            e.getMessage();
        }
    }

    @Override
    public void onFailture(Throwable e) {
        // A failure gets the same handling as an error status: hide the dialog and reset the
        // footer through PreviewHandler, with nothing shown to the user.
        LoadingDialog.hide();
        Message msg = Message.obtain();
        msg.what = -1;
        mHandler.sendMessage(msg);
    }

    @Override
    public void onErrorStatus(boolean status) {
        LoadingDialog.hide();
        Message msg = Message.obtain();
        msg.what = -1;
        mHandler.sendMessage(msg);
    }

    @Override
    public void onClick(View v) {
        // Routes each registered view to its screen; the three tiles also post an analytics event
        // through UmengDelegate after opening theirs.
        switch (v.getId()) {
            case R.id.homepage_preview:
                Intent intent = new Intent(getActivity(), StoreDetailActivity.class);
                startActivity(intent);
                break;
            case R.id.iv_tanhao_one:
                // Both info icons show a fixed explanatory message in a dialog that its single
                // button closes.
                new AlertDialog.Builder(getActivity())
                        .setMessage("可提现金额指订单满足结算的条件，还未结算的金额（订单确认收货后7个工作日且没有进行中的退款）。 " +
                                "每个工作日只提现结算1次。提现申请提交后，可以在“账单明细”中查看提现记录。")
                        .setPositiveButton("确定", (dialog, which) -> {
                            dialog.dismiss();
                        }).create().show();
                break;
            case R.id.iv_tanhao_two:
                new AlertDialog.Builder(getActivity())
                        .setMessage("不可提现金额是指订单成功下单但未满足结算条件或结算时间的金额。（订单确认收货7个工作日内为结算账期）")
                        .setPositiveButton("确定", (dialog, which) -> {
                            dialog.dismiss();
                        }).create().show();
                break;
            case R.id.tv_check:
                // homeIndexEntity is null until the first successful "index" response, so taps on
                // these before then are ignored.
                if (homeIndexEntity == null) break;
                // Passes 2 and the disableWithDrawMoney string as received; the earned-balance
                // tile passes 1 and its shown amount instead.
                TradeCashActivity.open(getActivity(), 2, homeIndexEntity.result.disableWithDrawMoney);
                break;
            case R.id.bt_tixian:
                if (homeIndexEntity == null) break;
                // The withdraw screen gets an empty first argument and the withdrawable amount
                // string as received.
                CashWithDrawActivity.open(getActivity(), "", homeIndexEntity.result.enableWithDrawMoney);
                break;
            case R.id.bt_billing_details:
                BillingDetailsActivity.open(getActivity());
                break;
            case R.id.lin_home_fktj:

                VisitorActivity.open(getActivity());
                UmengDelegate.getInstance().postEvent(this, "page_index_count_visitor");
                break;
            case R.id.lin_home_ssze:
                // Passes the displayed amount without its "元": the screen puts "¥" before it.
                TradeCashActivity.open(getActivity(), 1, tv_home_ssze.getText().toString().replace("元", ""));
                UmengDelegate.getInstance().postEvent(this, "page_index_bill");
                break;
            case R.id.lin_home_ddtj:
                MonthOrderActivity.open(getActivity());
                UmengDelegate.getInstance().postEvent(this, "page_index_statistic_orders");
                break;
        }
    }

    /**
     * Renders dataList as the menu cells; each cell shows an icon, a name and an optional count
     * badge, and on tap opens a screen chosen by the entry's categoryValue.
     */
    private class DataAdapter extends RecyclerView.Adapter {
        /**
         * Built from the fragment's activity, so the adapter has to be created after the fragment
         * is attached, as onCreateView does.
         */
        private LayoutInflater mLayoutInflater = LayoutInflater.from(getActivity());

        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            return new ViewHolder(mLayoutInflater.inflate(R.layout.item_span_home_menu, parent, false));
        }

        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {

            ViewHolder viewHolder = (ViewHolder) holder;
            // The stored imgUrl is a path that is joined to the file host here before ImageUtil
            // loads it into the icon.
            ImageUtil.displayImage(getActivity(), "http://files.example/" + dataList.get(position).imgUrl, viewHolder.iv_icon, R.mipmap.aaaaa_r);
            viewHolder.tv_name.setText(dataList.get(position).categoryName);
            //显示原点红点，1-9  10 10-99，100-999
            if (dataList.get(position).count == 0) {
                viewHolder.tv_notification.setVisibility(View.GONE);
            } else {
                viewHolder.tv_notification.setVisibility(View.VISIBLE);
                if (dataList.get(position).count > 99) {
                    viewHolder.tv_notification.setText("99+");
                    viewHolder.tv_notification.setBackgroundResource(R.mipmap.yuandian_99);
                } else {
                    if (dataList.get(position).count > 9) {
                        viewHolder.tv_notification.setBackgroundResource(R.mipmap.yuandian_99);
                    } else {
                        viewHolder.tv_notification.setBackgroundResource(R.mipmap.yuandian);
                    }
                    viewHolder.tv_notification.setText(dataList.get(position).count + "");
                }
            }
            // After a pull-to-refresh the snackbar is shown on the first bind, which then resets
            // isshowMessage.
            if (isshowMessage) {
                Snackbar bar = ColoredSnackbar.info(Snackbar.make(mRecyclerView, "数据已更新....", Snackbar.LENGTH_SHORT));
                bar.show();
                isshowMessage = false;
            }

            // Each binding subscribes again; a subscription sets the row's one click listener, so
            // only the latest binding's handler fires. throttleFirst limits repeat clicks within 3
            // seconds.
            // The values are read at bind time, so a holder not yet rebound after a refresh still
            // opens the entry it shows.
            String categoryValue = dataList.get(position).categoryValue;
            String h5Path = dataList.get(position).h5Path;
            RxView.clicks(viewHolder.rel_item)
                    .throttleFirst(3, TimeUnit.SECONDS)
                    .subscribe(o ->
                    {
                        switch (categoryValue) {
                            // Codes "100" to "108" each lead to one action; any other code falls
                            // to default, so the cell does nothing.
                            case "100":
                                //全部订单
                                Intent intent = new Intent(getActivity(), OrderGuanliActivity.class);
                                intent.putExtra("homepagetoorderpagestatus", "getallorder");
                                startActivity(intent);
                                UmengDelegate.getInstance().postEvent(getActivity(), "page_index_orders");
                                break;
                            case "101":
                                ProductManagerActivity.open(getActivity());
                                UmengDelegate.getInstance().postEvent(getActivity(), "page_index_manage_goods");
                                break;
                            case "102":
                                startActivity(new Intent(getActivity(), ShopActivity.class));
                                break;
                            case "103":
                                startActivity(new Intent(getActivity(), OldClienteleActivity.class));
                                UmengDelegate.getInstance().postEvent(getActivity(), "page_index_manage_vip");
                                break;
                            case "104":
                                startActivity(new Intent(getActivity(), ChlidAccountManageActivity.class));
                                break;
                            case "105":
                                // Code 105 logs into chat through Util with a fixed account name
                                // instead of opening an activity here.
                                Util.loginEaseChat(getActivity(), "service_account");
                                break;
                            case "106":
                                //售后管理
                                AfterSaleActivity.open(getActivity());
                                break;
                            case "107":
                                //评价管理
                                EvaluateOrderActivity.open(getActivity());
                                break;
                            case "108":
                                // Code 108 opens a web page with a fixed title and the h5Path
                                // captured at bind time.
                                WebViewActivity.openSystemNews(getActivity(), "首页", h5Path);
                                break;
                            default:
                                break;
                        }

                    });
        }

        @Override
        public int getItemCount() {
            // Counts only dataList entries, so before the first successful index reply the grid
            // has no cells.
            return dataList.size();
        }

        /**
         * Holds the views of one menu cell; rel_item is the area whose clicks the binding
         * subscribes to.
         */
        private class ViewHolder extends RecyclerView.ViewHolder {
            private RelativeLayout rel_item;
            private ImageView iv_icon;
            private TextView tv_name;
            private TextView tv_notification;

            public ViewHolder(View itemView) {
                super(itemView);
                rel_item = (RelativeLayout) itemView.findViewById(R.id.rel_item);
                iv_icon = (ImageView) itemView.findViewById(R.id.iv_icon);
                tv_name = (TextView) itemView.findViewById(R.id.tv_name);
                tv_notification = (TextView) itemView.findViewById(R.id.tv_notification);
            }
        }
    }

    /**
     * The no-argument Handler constructor binds it to the looper of the thread that creates the
     * fragment, so handleMessage runs there; -1 resets the list footer through
     * RecyclerViewStateUtils.
     */
    private class PreviewHandler extends Handler {

        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case -2:
                    mHeaderAndFooterRecyclerViewAdapter.notifyDataSetChanged();
                    break;
                case -1:
                    RecyclerViewStateUtils.setFooterViewState(mRecyclerView, LoadingFooter.State.Normal);
                    break;
            }
        }
    }
}
