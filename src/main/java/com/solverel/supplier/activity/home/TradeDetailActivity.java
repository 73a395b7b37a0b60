/*
 * Shows the detail of one trade. The header fields come straight from the intent extras filled by
 * open; the product list and the remaining order fields come from a detail request sent from
 * onCreate with the id and type. A refund status passed in the intent switches the layout to
 * refund mode before the request is sent. The response then either maps a numeric status code to a
 * label or, for code 12, fills in the refund reason and returnId. mStatus and returnId are shared
 * between the response handler and the two click listeners, which read them at tap time.
 */
package com.solverel.supplier.activity.home;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.solverel.supplier.Api;
import com.solverel.supplier.R;
import com.solverel.supplier.activity.home.cash.ConsultActivity;
import com.solverel.supplier.activity.home.order.OrderStatusListActivity;
import com.solverel.supplier.adapter.TradeDetailProductListAdapter;
import com.solverel.supplier.mvp.base.BasePresenterActivity;
import com.solverel.supplier.mvp.base.eventbus.IEventBus;
import com.solverel.supplier.utils.ImageUtil;
import com.solverel.supplier.utils.Log;
import com.solverel.supplier.utils.ToastUtil;
import com.solverel.supplier.utils.Util;
import com.solverel.supplier.views.recyleview.MyItemDecoration;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

public class TradeDetailActivity extends BasePresenterActivity implements IEventBus {
    /**
     * Intent extra keys written by open and read in onCreate; every value travels as a string.
     */
    private static final String ID = "storeID";
    private static final String TYPE = "type";
    private static final String NAME = "name";
    private static final String IMAGE = "image";
    private static final String MONEY = "money";
    private static final String TIME = "time";
    private static final String STATUS = "status";

    /**
     * @param context   上下文参数
     * @param id        订单id
     * @param name      店铺名称
     * @param image     店铺头像
     * @param money     金额
     * @param time      时间
     * @param status    状态
     * @param type      交易类型
     */
    public static void open(Context context, String id, String name, String image, String money, String time, String status, String type) {
        Intent intent = new Intent(context, TradeDetailActivity.class);
        intent.putExtra(ID, id);
        intent.putExtra(NAME, name);
        intent.putExtra(IMAGE, image);
        intent.putExtra(TIME, time);
        intent.putExtra(MONEY, money);
        intent.putExtra(STATUS, status);
        intent.putExtra(TYPE, type);
        context.startActivity(intent);
    }

    @BindView(R.id.top_back)
    RelativeLayout topBack;
    @BindView(R.id.top_title)
    TextView topTitle;
    @BindView(R.id.search_top)
    ImageView searchTop;
    @BindView(R.id.top_right)
    TextView topRight;
    @BindView(R.id.iv_shar)
    ImageView ivShar;
    @BindView(R.id.top_rel_right)
    RelativeLayout topRelRight;
    @BindView(R.id.imageView)
    ImageView imageView;
    @BindView(R.id.trade_cash_num)
    TextView tradeCashNum;
    @BindView(R.id.shop_head_image_view)
    ImageView shopHeadImageView;
    @BindView(R.id.shop_name_text_view)
    TextView shopNameTextView;
    @BindView(R.id.shop_trade_type)
    TextView shopTradeType;
    @BindView(R.id.trade_product_list)
    RecyclerView tradeProductList;
    @BindView(R.id.trade_order_id)
    TextView tradeOrderId;
    @BindView(R.id.trade_total_money)
    TextView tradeTotalMoney;
    @BindView(R.id.trade_total_products_num)
    TextView tradeTotalProductsNum;
    @BindView(R.id.trade_pay_in_fact)
    TextView tradePayInFact;
    @BindView(R.id.trade_order_address)
    TextView tradeOrderAddress;
    @BindView(R.id.trade_delivery_type)
    TextView tradeDeliveryType;
    @BindView(R.id.trade_delivery_info)
    TextView tradeDeliveryInfo;
    @BindView(R.id.trade_delivery_info_view)
    LinearLayout tradeDeliveryInfoView;
    @BindView(R.id.trade_pay_way)
    TextView tradePayWay;
    @BindView(R.id.trade_created_time)
    TextView tradeCreatedTime;
    @BindView(R.id.ll_chat_history)
    LinearLayout llChatHistory;
    @BindView(R.id.ll_order_address)
    LinearLayout llOrderAddress;
    @BindView(R.id.ll_product_info)
    LinearLayout llProductInfo;
    @BindView(R.id.ll_trade_way_info)
    LinearLayout llTradeWayInfo;
    @BindView(R.id.scroll_view)
    ScrollView scrollView;
    @BindView(R.id.time_typw_text_view)
    TextView timeTypwTextView;
    @BindView(R.id.pay_way_type_text_view)
    TextView payWayTypeTextView;


    /**
     * Product rows for the order, filled from the goods list of the detail response.
     */
    private TradeDetailProductListAdapter adapter;

    private String mID;
    private String mName;
    private String mImage;
    private String mMoney;
    private String mTime;
    private String mStatus;
    /**
     * Trade type from the intent, passed unchanged to the detail request.
     */
    private String mType;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_trade_detail_layout);
        ButterKnife.bind(this);

        // All extras are read as strings; any missing one reads as null.
        mID = getIntent().getStringExtra(ID);
        mName = getIntent().getStringExtra(NAME);
        mImage = getIntent().getStringExtra(IMAGE);
        mTime = getIntent().getStringExtra(TIME);
        mMoney = getIntent().getStringExtra(MONEY);
        mStatus = getIntent().getStringExtra(STATUS);
        mType = getIntent().getStringExtra(TYPE);
        adapter = new TradeDetailProductListAdapter(this);

        Util.setTopLeftClick(this);
        Util.setTitleCompat(this, "交易详情");


        // Header values are shown as passed in, before the request returns; the response never
        // overwrites the image, name, time, amount or id.
        ImageUtil.displayImageCircle(mImage, shopHeadImageView);
        shopNameTextView.setText(mName);
        tradeCreatedTime.setText(mTime);
        tradeCashNum.setText(mMoney);
        tradeOrderId.setText(mID);

        // 退款交易前置判断
        if ("订单退款".equals(mStatus)) {
            // Refund mode: shows the chat history row, hides the address, product and payment
            // sections, and relabels the time and reason rows; tradePayWay later receives the
            // refund reason from the response.
            shopTradeType.setText(mStatus);
            llChatHistory.setVisibility(View.VISIBLE);
            llOrderAddress.setVisibility(View.GONE);
            llProductInfo.setVisibility(View.GONE);
            llTradeWayInfo.setVisibility(View.GONE);
            timeTypwTextView.setText("申请时间");
            payWayTypeTextView.setText("退款原因");

            llChatHistory.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Reads returnId at tap time; it is set only after the detail response reports
                    // status 12.
                    if (returnId != null)
                        ConsultActivity.open(TradeDetailActivity.this, returnId);
                }
            });
        }

        // Vertical scrolling is turned off so the product list moves with the outer ScrollView
        // instead of scrolling on its own.
        tradeProductList.setLayoutManager(new LinearLayoutManager(this) {
            @Override
            public boolean canScrollVertically() {
                return false;
            }
        });
        tradeProductList.setAdapter(adapter);
        adapter.notifyDataSetChanged();

        tradeDeliveryInfoView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // mStatus is read at tap time, so a cancelled or refunded label set by the
                // response also blocks opening the order status list.
                if (!("订单取消".equals(mStatus) || "订单退款".equals(mStatus)))
                    OrderStatusListActivity.open(TradeDetailActivity.this, mID);
            }
        });

        tradeProductList.addItemDecoration(new MyItemDecoration(0, 0, 0, 10));
        // Requests the detail for mID and mType; results are observed on the main thread so the
        // views can be updated directly.
        mDetailDisposable = Api.getInstanceGson().tradeDetailCash(mID, mType)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(tradeCashDetailResponseBaseResponse -> {
                    if (tradeCashDetailResponseBaseResponse.isSuccess()) {
                        // Product rows are set for every successful response, refunds included.
                        adapter.setDataList(tradeCashDetailResponseBaseResponse.getResult().getGoodsOrderGoods());

                        // 状态 12 为订单退款：展示退款原因，记录退款单 id
                        if (tradeCashDetailResponseBaseResponse.getResult().getStatus() == 12) {
                            mStatus = "订单退款";
                            tradePayWay.setText(tradeCashDetailResponseBaseResponse.getResult().getReason());
                            returnId = tradeCashDetailResponseBaseResponse.getResult().getReturnId();
                        } else {

                            // Statuses other than 12 fill the payment source, paid amount, total
                            // amount, item count, address, delivery type and shipping name, the
                            // amounts and count through formatted string resources.
                            tradePayWay.setText(tradeCashDetailResponseBaseResponse.getResult().getPayOrigin());
                            tradePayInFact.setText(getString(R.string.pay_trade_money, tradeCashDetailResponseBaseResponse.getResult().getTotalMoney()));
                            tradeTotalMoney.setText(getString(R.string.total_trade_money, tradeCashDetailResponseBaseResponse.getResult().getAllAmount()));
                            tradeTotalProductsNum.setText(getString(R.string.total_trade_products, tradeCashDetailResponseBaseResponse.getResult().getTotalCount()));
                            tradeOrderAddress.setText(tradeCashDetailResponseBaseResponse.getResult().getRecAddr());
                            tradeDeliveryType.setText(tradeCashDetailResponseBaseResponse.getResult().getSendTypeName());
                            tradeDeliveryInfo.setText(tradeCashDetailResponseBaseResponse.getResult().getShipName());

                            // Maps status codes to labels: 32 cash on delivery, 33, 34 and 36
                            // awaiting shipment, 55, 66, 88 and 89 completed, 44 awaiting receipt;
                            // any other code keeps the status passed in the intent, and that label
                            // is shown.
                            if (tradeCashDetailResponseBaseResponse.getResult().getStatus() == 32) {
                                mStatus = "货到付款";
                            }

                            if (tradeCashDetailResponseBaseResponse.getResult().getStatus() == 33 ||
                                    tradeCashDetailResponseBaseResponse.getResult().getStatus() == 34 ||
                                    tradeCashDetailResponseBaseResponse.getResult().getStatus() == 36) {
                                mStatus = "待发货";
                            }

                            if (tradeCashDetailResponseBaseResponse.getResult().getStatus() == 55 ||
                                    tradeCashDetailResponseBaseResponse.getResult().getStatus() == 66 ||
                                    tradeCashDetailResponseBaseResponse.getResult().getStatus() == 88 ||
                                    tradeCashDetailResponseBaseResponse.getResult().getStatus() == 89
                                    ) {
                                mStatus = "订单完成";
                            }

                            if (tradeCashDetailResponseBaseResponse.getResult().getStatus() == 44) {
                                mStatus = "待收货";
                            }

                            // The label is written only in this non-refund branch; for code 12 the
                            // text view is not updated here.
                            shopTradeType.setText(mStatus);
                        }

                    } else {
                        // An unsuccessful response toasts its message and leaves the intent values
                        // on screen; thrown errors are only logged.
                        ToastUtil.show(this, tradeCashDetailResponseBaseResponse.getMsg());
                    }
                }, throwable -> {
                    Log.e(TAG, throwable.toString());
                });
    }

    /**
     * Refund record id from the detail response; it stays null until a status-12 response arrives.
     */
    private String returnId;

    /**
     * Subscription to the detail request started in onCreate.
     */
    private Disposable mDetailDisposable;

    @Override
    protected void onDestroy() {
        if (mDetailDisposable != null) {
            mDetailDisposable.dispose();
        }
        super.onDestroy();
    }

}
