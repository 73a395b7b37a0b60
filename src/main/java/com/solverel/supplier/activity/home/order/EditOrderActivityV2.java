/*
 * Lets a seller change an order's shipping fee, add an extra discount and edit the remark, then
 * submit the change. onCreate reads the order id, wires the listeners and calls loadData, which
 * fetches the order detail, fills the shared price fields and builds one row per item. The
 * free-shipping toggle and the two money watchers update those fields and call calculateTotal,
 * which redraws the payable total and the subtotal from them. save sends the discount, fee and
 * remark through the presenter, posts an OrderIDEventBus on success and closes. hasEdit decides
 * whether leaving needs a confirmation.
 */
package com.solverel.supplier.activity.home.order;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.AppCompatCheckBox;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.jakewharton.rxbinding2.view.RxView;
import com.solverel.supplier.R;
import com.solverel.supplier.events.OrderIDEventBus;
import com.solverel.supplier.mvp.base.BasePresenterActivity;
import com.solverel.supplier.mvp.presentation.OrderPresentation;
import com.solverel.supplier.mvp.presenter.OrderPresenter;
import com.solverel.supplier.mvp.service.response.order.OrderDetailResponse;
import com.solverel.supplier.utils.AlertDialogUtil;
import com.solverel.supplier.utils.ImageUtil;
import com.solverel.supplier.utils.LoadingDialog;
import com.solverel.supplier.utils.Log;
import com.solverel.supplier.utils.ToastUtil;
import com.solverel.supplier.utils.Util;
import com.solverel.supplier.views.MoneyEditText;

import java.util.Locale;

import org.greenrobot.eventbus.EventBus;

public class EditOrderActivityV2 extends BasePresenterActivity {


    @BindView(R.id.top_back)
    RelativeLayout topBack;
    @BindView(R.id.top_title)
    TextView topTitle;
    @BindView(R.id.top_right)
    TextView topRight;
    @BindView(R.id.imageView)
    ImageView imageView;
    @BindView(R.id.top_rel_right)
    RelativeLayout topRelRight;
    @BindView(R.id.search_top)
    ImageView searchTop;
    @BindView(R.id.tv_order_number)
    TextView tvOrderNumber;
    @BindView(R.id.tv_order_date)
    TextView tvOrderDate;
    @BindView(R.id.tv_user_name)
    TextView tvUserName;
    @BindView(R.id.iv_shar)
    ImageView ivShar;
    @BindView(R.id.tv_user_mobile)
    TextView tvUserMobile;
    @BindView(R.id.ll_order_edit_good)
    LinearLayout llOrderEditGood;
    @BindView(R.id.edit_order_total_num)
    TextView editOrderTotalNum;
    @BindView(R.id.edit_order_total_price)
    TextView editOrderTotalPrice;
    @BindView(R.id.tv_product_total_fee) //商品小计
            TextView tvProductTotalFee;
    @BindView(R.id.cb_free_ship)
    AppCompatCheckBox cbFreeShip;
    @BindView(R.id.cb_free_ship_text)
    TextView cbFreeShipText;
    @BindView(R.id.cb_free_ship_view)
    LinearLayout cbFreeShipView;
    @BindView(R.id.cb_express_fee)
    AppCompatCheckBox cbExpressFee;
    @BindView(R.id.cb_express_fee_text)
    TextView cbExpressFeeText;
    @BindView(R.id.et_express_fee)
    MoneyEditText etExpressFee;
    @BindView(R.id.cb_express_fee_view)
    LinearLayout cbExpressFeeView;
    @BindView(R.id.et_express_fee_text)
    TextView etExpressFeeText;
    @BindView(R.id.et_discount_fee)
    MoneyEditText etDiscountFee;
    @BindView(R.id.tv_order_edit_total_discount_money) //优惠金额
            TextView tvOrderEditTotalDiscountMoney;
    @BindView(R.id.tv_order_edit_youhui)
    TextView tvOrderEditYouhui;
    @BindView(R.id.tv_order_edit_integral_money)
    TextView tvOrderEditIntegralMoney; //积分综合
    @BindView(R.id.tv_user_payment_total) //实付款
            TextView tvUserPaymentTotal;
    @BindView(R.id.edt_item_order_edit_remark)
    EditText edtItemOrderEditRemark;
    @BindView(R.id.btn_submit)
    Button btnSubmit;
    @BindView(R.id.scrollView2)
    ScrollView scrollView2;


    /**
     * Created in onCreate before loadData runs; every network call in this screen goes through it.
     */
    private OrderPresentation.Presenter presenter;

    /**
     * Read from the "ORDERID" extra; the activity finishes at once when it is missing or empty.
     */
    private String orderId;

    /**
     * 订单详情实体
     */
    private OrderDetailResponse orderDetail;

    // 上次处理过的运费和优惠输入，用于避免重复处理
    String lastText = "";
    /**
     * lastText stores String.valueOf of the parsed fee (typing 5 stores "5.0"), while lastDiscountText
     * stores the two-decimal form after a valid discount, so later input is compared against
     * normalised text.
     */
    String lastDiscountText = "";

    /**
     * Set by the watchers and setFreeExpress, and reset to false after loadData's own initial
     * setFreeExpress call, so the first fill never counts as an edit.
     */
    private boolean hasEdit = false;


    /**
     * Puts the id under the same "ORDERID" key that onCreate reads back.
     */
    public static void open(Context context, String orderId) {
        Intent intent = new Intent(context, EditOrderActivityV2.class);
        intent.putExtra("ORDERID", orderId);
        context.startActivity(intent);
    }


    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_order_edit_v2);

        ButterKnife.bind(this);

        this.orderId = getIntent().getStringExtra("ORDERID");
        // The return stops every listener and the load from being set up without an order to edit.
        if (TextUtils.isEmpty(orderId)) {
            finish();
            return;
        }

        // A confirmation dialog is shown only after a user change; otherwise back closes straight
        // away.
        topBack.setOnClickListener(v -> {
            if(hasEdit){
                AlertDialogUtil alertDialogUtil=new AlertDialogUtil();
                alertDialogUtil.showText(this,"提示","离开此页面，修改的数据将不保存！",()->{
                    finish();
                });
            }else{
                finish();
            }
        });
        topTitle.setText("修改订单");

        // Must exist before loadData, which calls it immediately.
        presenter = new OrderPresenter(this);

        loadData();

        RxView.clicks(cbFreeShipView)
                .subscribe(o -> setFreeExpress(true, "0.00"));


        // Restores originShipPrice from the loaded order, so switching back from free shipping
        // shows the original fee rather than 0.
        RxView.clicks(cbExpressFeeView)
                .subscribe(o -> {
                    shipPrice = originShipPrice;
                    setFreeExpress(false, formatPrice(shipPrice));
                });

        etExpressFee.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Keeps the cursor at the end after each change.
                etExpressFee.setSelection(s.length());
            }

            @Override
            public void afterTextChanged(Editable s) {

                // An empty fee field counts as a fee of 0.
                if (TextUtils.isEmpty(s)) {
                    etExpressFeeText.setText("￥0.00");
                    shipPrice = 0.D;
                    calculateTotal();
                } else if (!lastText.equals(s.toString())){
                    // lastText is set before setText(s) because setText fires this watcher again;
                    // the second pass then matches lastText and is skipped instead of looping.
                    // hasEdit is not set on this branch.
                    if ("0".equals(s.toString()) || "0.0".equals(s.toString()) || "0.00".equals(s.toString()) || "0.".equals(s.toString())) {
                        lastText = s.toString();
                        etExpressFee.setText(s);
                        etExpressFeeText.setText("￥0.00");
                        shipPrice = 0.D;
                        calculateTotal();
                    } else {

                        try {
                            // Input such as "." throws here, and shipPrice keeps its previous
                            // value.
                            shipPrice = Double.valueOf(s.toString());
                            lastText = String.valueOf(shipPrice);

                            etExpressFeeText.setText(Util.concatString("￥", formatPrice(shipPrice)));
                            hasEdit=true;
                            calculateTotal();
                        } catch (NumberFormatException nfe) {
                            Log.e(TAG, "error", nfe);
                        }
                    }

                }




            }
        });

        etDiscountFee.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                etDiscountFee.setSelection(s.length());
            }


            @Override
            public void afterTextChanged(Editable s) {

                if (TextUtils.isEmpty(s)) {
                    // Clearing the field removes any extra discount by going back to the order's
                    // original discount.
                    distPrice = orderDetail.getDiscount();
                    calculateTotal();
                } else if (!lastDiscountText.equals(s.toString())){
                    // Zero-like entries clear the field and revert distPrice; the toast appears
                    // only when the cap f is 0 or below.
                    if ("0".equals(s.toString()) || "0.00".equals(s.toString()) || "00".equals(s.toString())) {
                        lastDiscountText = s.toString();
                        distPrice = Double.valueOf(lastDiscountText);
                        // The cap is goods total minus coupon minus original discount, floored at
                        // 0. Example: 100 − 10 − 5 gives 85, so the extra discount must be under
                        // 85.
                        double f = Util.formatPrice(orignPrice - couponPrice - orderDetail.getDiscount());
                        if(f < 0)
                            f = 0;
                        if (distPrice >= f) {
                            ToastUtil.show("优惠金额不能大于或等于" + f);
                        }
                        etDiscountFee.setText("");
                        distPrice = orderDetail.getDiscount();
                        calculateTotal();
                    } else {
                        try {
                            lastDiscountText = s.toString();
                            double tempDistPrice = Double.valueOf(lastDiscountText);
                            // Zero or negative values leave distPrice unchanged and do not clear
                            // the field.
                            if(tempDistPrice>0){

                                double f = Util.formatPrice(orignPrice - couponPrice -  orderDetail.getDiscount());
                                if(f < 0)
                                    f = 0;
                                if (tempDistPrice >= f) {
                                    ToastUtil.show("优惠金额不能大于或等于" + f);
                                    etDiscountFee.setText("");
                                } else {
                                    // Stores the two-decimal form, e.g. "3" becomes "3.00", so the
                                    // comparison at the top matches after formatting.
                                    lastDiscountText = formatPrice(tempDistPrice);
                                    hasEdit=true;
                                    // distPrice holds the original discount plus the extra; save
                                    // subtracts the original back out before sending.
                                    distPrice = orderDetail.getDiscount()+tempDistPrice;

                                    calculateTotal();
                                }
                            }
                        } catch (NumberFormatException nfe) {
                            Log.e(TAG, "error", nfe);
                            // Unparseable text is cleared, which re-enters the watcher through the
                            // empty-field branch.
                            etDiscountFee.setText("");
                        }
                    }

                }




            }
        });
        // Submit errors are logged rather than crashing the stream.
        RxView.clicks(btnSubmit)
                .subscribe(o -> save(), throwable -> Log.e(TAG, "", throwable));

    }


    /**
     * 保存订单的改动 调用网络接口保存
     * 保存的 备注和留言
     */
    private void save() {

        // Stops with a toast when the trimmed remark is non-empty and Util.hasOnlyAllowedChars
        // returns false; an empty remark always passes.
        if (!TextUtils.isEmpty(edtItemOrderEditRemark.getText().toString().trim()) && !Util.hasOnlyAllowedChars(edtItemOrderEditRemark.getText().toString().trim())) {
            ToastUtil.show(this, "备注不能包含特殊字符！");
            return;
        }

        LoadingDialog.showDialog(this);

        // Free shipping sends 0 whatever value the fee field last held.
        if (cbFreeShip.isChecked()) {
            shipPrice = 0.D;
        }

        // Sends only the extra part. Example: original discount 5 and distPrice 8 send 3.
        double sendDistPrice = distPrice;
        if (sendDistPrice >= orderDetail.getDiscount()) {
            sendDistPrice = sendDistPrice - orderDetail.getDiscount();
        }

        sendDistPrice = Util.formatPrice(sendDistPrice);

        presenter.editOrder(orderId, String.valueOf(sendDistPrice), String.valueOf(shipPrice),
                edtItemOrderEditRemark.getText().toString().trim(), response -> {
                    if (response.isSuccess()) {
                        ToastUtil.show("提交成功");
                        // The event carries the id, the sent fee and the payable total exactly as
                        // displayed.
                        EventBus.getDefault().post(new OrderIDEventBus(orderId, shipPrice + "", tvUserPaymentTotal.getText().toString()));
                        finish();
                    } else {
                        ToastUtil.show(response.getMsg());
                    }
                    // The dialog is hidden on success, on server failure, and in the error
                    // callback below.
                    LoadingDialog.hide();
                }, throwable -> {
                    Log.e(TAG, "error", throwable);
                    LoadingDialog.hide();
                });
    }

    private String formatPrice(double v) {
        // "%10.2f" pads to width 10 and trim removes the padding; Locale.CHINA uses a dot as
        // decimal separator. Example: 3.456 gives "3.46".
        return String.format(Locale.CHINA,  "%10.2f", v).trim();
    }

    /**
     * 是否免邮,外层布局  让他点击
     *
     * @param isFree
     * @param payFee
     */

    private void setFreeExpress(boolean isFree, String payFee) {

        // Keeps the two checkboxes mutually exclusive; the fee field is editable only when
        // shipping is paid.
        cbFreeShip.setChecked(isFree);
        cbExpressFee.setChecked(!isFree);
        etExpressFee.setEnabled(!isFree);

        etExpressFee.setMoneyText(payFee);


        // The selected option's label is shown in BackgroudBlue and the other in six_3.
        if (isFree) {
            cbFreeShipText.setTextColor(getResources().getColor(R.color.BackgroudBlue));
            cbExpressFeeText.setTextColor(getResources().getColor(R.color.six_3));
        } else {
            cbFreeShipText.setTextColor(getResources().getColor(R.color.six_3));
            cbExpressFeeText.setTextColor(getResources().getColor(R.color.BackgroudBlue));
        }
        // loadData calls this on the initial fill and then resets hasEdit to false afterwards.
        hasEdit=true;
        calculateTotal();
    }

    /**
     * 计算总数 和 商品小计 一开始进来的数据
     * 原价
     * 运费
     * 包邮
     * 免邮
     * 优惠
     * 积分
     */
    double orignPrice = 0;//原价
    double shipPrice = 0;//运费
    double originShipPrice = 0;//原始运费
    double distPrice = 0;// 优惠
    double couponPrice = 0;//优惠券
    private Double intergalDiscount;// 积分

    private void calculateTotal() {

        // finalPrice subtracts distPrice (original plus extra discount), while totalPrice
        // subtracts only the original discount. Example: goods 100, distPrice 8 of which 5 is
        // original, coupon 10, points 2 gives final 80 and total 83.
        double finalPrice = orignPrice - distPrice - couponPrice - intergalDiscount;
        double totalPrice = orignPrice - orderDetail.getDiscount() - intergalDiscount - couponPrice;
        if (finalPrice < 0)
            finalPrice = 0;
        if (totalPrice < 0)
            totalPrice = 0;
        // Shipping is added to both totals only when the paid-shipping option is checked.
        if (cbExpressFee.isChecked()) {
            final double price = finalPrice + shipPrice;
            tvUserPaymentTotal.setText(formatPrice(price));//实付款

            tvProductTotalFee.setText(formatPrice(shipPrice + totalPrice));//商品小记

        } else {
            tvUserPaymentTotal.setText(formatPrice(finalPrice));//实付款

            tvProductTotalFee.setText(formatPrice(totalPrice));//商品小记

        }

    }

    /**
     * 网络获取 表单的数据
     * 原价 运费 优惠 积分
     * 收货人名字,收货人电话 备注
     * 包邮 免邮
     * 商品总金额 商品小计 实付款
     */
    private void loadData() {
        LoadingDialog.showDialog(this);
        presenter.loadDetail(orderId, response -> {
            if (response.isSuccess()) {
                orderDetail = response.getResult();
                tvOrderNumber.setText(orderDetail.getOrderNo() + "    " + orderDetail.getCreateTime());

                // Both shipPrice and originShipPrice take the loaded fee, so the paid-shipping
                // toggle can restore it later.
                originShipPrice = shipPrice = Double.valueOf(orderDetail.getTotalfee());
                orignPrice = Double.valueOf(orderDetail.getTotalgoods());

                {
                    couponPrice = orderDetail.getCouponMoney();
                    tvOrderEditYouhui.setText(formatPrice(orderDetail.getCouponMoney()));
                }
                {
                    distPrice = orderDetail.getDiscount();
                    tvOrderEditTotalDiscountMoney.setText(formatPrice(orderDetail.getDiscount()));
                }

                editOrderTotalNum.setText(getResources().getString(R.string.total_trade_products, orderDetail.getTotalcount()));

                editOrderTotalPrice.setText("总价：¥" + orderDetail.getTotalgoods());

                // Reassigns the same value, but only when the fee is present and positive.
                if(!TextUtils.isEmpty(orderDetail.getTotalfee()) && Double.valueOf(orderDetail.getTotalfee()) > 0) {
                    originShipPrice = shipPrice = Double.valueOf(orderDetail.getTotalfee());//获取总邮费
                }

                // Must be set before setFreeExpress below, because calculateTotal unboxes
                // intergalDiscount.
                intergalDiscount = orderDetail.getIntergalDiscount();

                tvOrderEditIntegralMoney.setText(formatPrice(intergalDiscount));

                tvUserName.setText(orderDetail.getRecName());
                tvUserMobile.setText(orderDetail.getRecTel());
                edtItemOrderEditRemark.setText(orderDetail.getSellMsg());

                // Free shipping is preselected when the fee text is "0", "0.0" or "0.00"; the fee
                // text is also shown in the fee field.
                setFreeExpress("0".equals(orderDetail.getTotalfee()) || "0.0".equals(orderDetail.getTotalfee()) || "0.00".equals(orderDetail.getTotalfee()), orderDetail.getTotalfee());


                // Undoes the hasEdit flag that setFreeExpress just set, so loading alone never
                // prompts on back.
                hasEdit=false;

                // One inflated row is appended to llOrderEditGood per item; the container is not
                // cleared first.
                if (orderDetail.getGoodsOrderGoodss()!=null){
                    for (OrderDetailResponse.GoodsOrderGoodssBean item : orderDetail.getGoodsOrderGoodss()) {
                        View item_order_edit = View.inflate(this, R.layout.item_order_edit_item, null);
                        ImageView iv_order_icon = item_order_edit.findViewById(R.id.iv_order_icon);//订单图片
                        TextView tv_order_title = item_order_edit.findViewById(R.id.tv_order_title);//订单标题
                        TextView tv_order_type = item_order_edit.findViewById(R.id.tv_order_type);//订单类型
                        TextView tv_order_jiage = item_order_edit.findViewById(R.id.tv_order_jiage);//订单价格
                        TextView tv_order_yunfei = item_order_edit.findViewById(R.id.tv_order_yunfei);//运费
                        TextView tv_order_jijian = item_order_edit.findViewById(R.id.tv_order_jijian);//件

                        // For fee type 2 the row shows the type description instead of an amount;
                        // the type text is parsed with Integer.valueOf.
                        if (2 == Integer.valueOf(item.getFeeType()))
                            tv_order_yunfei.setText(item.getFeeTypeDesc());
                        else
                            tv_order_yunfei.setText("¥" + item.getFee());


                        // The item's path is appended to a fixed base address to build the image
                        // location.
                        ImageUtil.displayImageCache("http://f.shop.example/" + item.getPath(), iv_order_icon);
                        tv_order_title.setText(item.getName());
                        tv_order_type.setText(item.getSkuCfg());//配置
                        tv_order_jiage.setText("¥" + item.getPrice());//价格
                        tv_order_jijian.setText(item.getCount());//件
                        llOrderEditGood.addView(item_order_edit);
                    }
                }


            } else {
                ToastUtil.show(response.getMsg());

            }
            // Hidden whether or not the response succeeded; the error callback hides it too.
            LoadingDialog.hide();
        }, throwable -> {
            LoadingDialog.hide();
            Log.e(TAG, "error", throwable);
        });
    }


}
