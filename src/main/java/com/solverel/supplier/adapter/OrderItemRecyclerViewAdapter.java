package com.solverel.supplier.adapter;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;

import com.jakewharton.rxbinding2.view.RxView;
import com.solverel.supplier.R;
import com.solverel.supplier.activity.home.order.ConfirmFahuoActivity;
import com.solverel.supplier.activity.home.order.EditOrderActivityV2;
import com.solverel.supplier.activity.home.order.OrderDetailActivity;
import com.solverel.supplier.activity.home.order.ScanCodeActivity;
import com.solverel.supplier.events.OrderIDEventBus;
import com.solverel.supplier.mvp.presentation.OrderPresentation;
import com.solverel.supplier.mvp.service.response.order.OrderListPageResponse;
import com.solverel.supplier.utils.ImageUtil;
import com.solverel.supplier.utils.LoadingDialog;
import com.solverel.supplier.utils.Log;
import com.solverel.supplier.utils.ToastUtil;

import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class OrderItemRecyclerViewAdapter extends RecyclerView.Adapter {

    private static final String STATUS_AWAITING_ACCEPT = "待接单";
    private static final String STATUS_AWAITING_PAYMENT = "待付款";
    private static final String STATUS_AWAITING_SHIPMENT = "待发货";
    private static final String STATUS_AWAITING_RECEIPT = "待收货";
    private static final String STATUS_CLOSED = "已关闭";
    protected final String TAG = getClass().getSimpleName();

    private final Context mContext;
    private final int pos;
    private int accepCount;
    private List<OrderListPageResponse.ListBean> beanResultList;
    public List<OrderListPageResponse.ListBean.GoodsOrderGoodssBean> goodsOrderGoodss;
    private Dialog myDialog;
    private Dialog myAcceptDialog;
    private Dialog dialog;
    private OrderListener listener;
    private OrderPresentation.Presenter presenter;
    private String temp_orderid;
    private String send_time;
    View dialog_view_refuse;

    public OrderItemRecyclerViewAdapter(Context context, int pos, OrderPresentation.Presenter presenter) {
        this.mContext = context;
        this.pos = pos;
        dialog_view_refuse = View.inflate(context, R.layout.layout_dialog_refuseorder, null);
        AlertDialog.Builder builder = new AlertDialog.Builder(context);
        builder.setView(dialog_view_refuse);
        myDialog = builder.create();
        this.presenter = presenter;
    }

    public void setDataList(List<OrderListPageResponse.ListBean> beanResultList) {
        this.beanResultList = beanResultList;

    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ViewHodler(LayoutInflater.from(mContext).inflate(R.layout.item_order_recycleview, parent, false));
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {

        final ViewHodler viewHolder = (ViewHodler) holder;
        final OrderListPageResponse.ListBean listBean = beanResultList.get(position);
        if (listBean == null) {
            Log.d("DevTag", "onBindViewHolder: ");
        } else {
            String path = listBean.getPath();
            ImageUtil.displayImage(mContext, "http://files.example/" + path, viewHolder.iv_order_store_icon, R.drawable.register_dp);
            viewHolder.tv_order_store_title.setText(listBean.getStoreName());
            viewHolder.tv_order_store_order_number.setText(listBean.getOrdercode());
            viewHolder.tv_order_store_state.setText(listBean.getStatusName());
            viewHolder.tv_order_store_yunfei.setText(listBean.getTotalfee());
            viewHolder.tv_order_store_all_price.setText(listBean.getTotalmoney());
            viewHolder.tv_order_store_count.setText(listBean.getTotalcount());

            final String ORDERID = listBean.getId();
            final String sendtype = listBean.getSendType();
            String statusName = listBean.getStatusName();

            switch (statusName) {
                case STATUS_AWAITING_ACCEPT:
                    viewHolder.ll_order_store_state.setVisibility(View.VISIBLE);
                    viewHolder.btn_order_store_state1.setVisibility(View.VISIBLE);
                    viewHolder.btn_order_store_state2.setVisibility(View.VISIBLE);
                    viewHolder.btn_order_store_state1_text.setText("拒绝接单");
                    viewHolder.btn_order_store_state2_text.setText("接单");
                    viewHolder.btn_order_store_state2.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            if (accepCount > 1) {
                                return;
                            }
                            showAcceptOrder(v, ORDERID, position);
                        }
                    });
                    viewHolder.btn_order_store_state1.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            showRefuseOrder(v, ORDERID, position);
                        }
                    });
                    break;
                case STATUS_AWAITING_PAYMENT:
                    viewHolder.ll_order_store_state.setVisibility(View.VISIBLE);
                    viewHolder.btn_order_store_state1.setVisibility(View.GONE);
                    viewHolder.btn_order_store_state2.setVisibility(View.VISIBLE);
                    viewHolder.btn_order_store_state2_text.setText("修改订单");
                    viewHolder.btn_order_store_state2.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            if (listener != null) {
                                listener.onRefresh(position, false);
                            }
                            EditOrderActivityV2.open(mContext, listBean.getId());
                        }
                    });
                    break;
                case STATUS_AWAITING_SHIPMENT:
                    viewHolder.ll_order_store_state.setVisibility(View.VISIBLE);
                    viewHolder.btn_order_store_state1.setVisibility(View.VISIBLE);
                    viewHolder.btn_order_store_state1_text.setText("确认发货");
                    viewHolder.btn_order_store_state1.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            showDialog(position, listBean.getId(), sendtype);
                        }
                    });
                    if (listBean.getPayType().equals("2")) {
                        viewHolder.btn_order_store_state2_text.setText("修改订单");
                        viewHolder.btn_order_store_state2.setVisibility(View.VISIBLE);
                        viewHolder.btn_order_store_state2.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                if (listener != null) {
                                    listener.onRefresh(position, false);
                                }
                                EditOrderActivityV2.open(mContext, listBean.getId());
                            }
                        });
                    } else {
                        viewHolder.btn_order_store_state2.setVisibility(View.GONE);
                    }
                    break;
                case STATUS_AWAITING_RECEIPT:
                    viewHolder.ll_order_store_state.setVisibility(View.GONE);
                    viewHolder.btn_order_store_state1.setVisibility(View.GONE);
                    viewHolder.btn_order_store_state2.setVisibility(View.GONE);
                    break;
                case STATUS_CLOSED:
                    viewHolder.ll_order_store_state.setVisibility(View.GONE);
                    viewHolder.btn_order_store_state1.setVisibility(View.GONE);
                    viewHolder.btn_order_store_state2.setVisibility(View.GONE);
                    break;
                default:
                    viewHolder.ll_order_store_state.setVisibility(View.GONE);
                    viewHolder.btn_order_store_state1.setVisibility(View.GONE);
                    viewHolder.btn_order_store_state2.setVisibility(View.GONE);
                    break;
            }

            goodsOrderGoodss = listBean.getGoodsOrderGoodss();
            viewHolder.ll_order_item_view.removeAllViews();
            for (int i = 0; i < goodsOrderGoodss.size(); i++) {
                View item_view = View.inflate(mContext, R.layout.item_order_mall_item, null);
                LinearLayout ll_order_item_data = (LinearLayout) item_view.findViewById(R.id.ll_order_item_data);
                ImageView iv_order_icon = (ImageView) item_view.findViewById(R.id.iv_order_icon);
                TextView tv_order_title = (TextView) item_view.findViewById(R.id.tv_order_title);
                TextView tv_order_type = (TextView) item_view.findViewById(R.id.tv_order_type);
                TextView tv_order_jiage = (TextView) item_view.findViewById(R.id.tv_order_jiage);
                TextView tv_order_yunfei = (TextView) item_view.findViewById(R.id.tv_order_yunfei);
                TextView tv_order_jijian = (TextView) item_view.findViewById(R.id.tv_order_jijian);

                OrderListPageResponse.ListBean.GoodsOrderGoodssBean goodsOrderGoodssBean = goodsOrderGoodss.get(i);
                String path_item = goodsOrderGoodssBean.getPath();
                String title = goodsOrderGoodssBean.getName();
                String type_order = goodsOrderGoodssBean.getSkuCfg();//skucfg
                String price = goodsOrderGoodssBean.getPrice() + "";

                String count = goodsOrderGoodssBean.getCount() + "";
                String yufei = goodsOrderGoodssBean.getFee();

                if (2 == Integer.valueOf(goodsOrderGoodssBean.getFeeType())) {
                    tv_order_yunfei.setText(goodsOrderGoodssBean.getFeeTypeDesc());
                } else {
                    tv_order_yunfei.setText("¥" + yufei);
                }
                ImageUtil.displayImageCache("http://files.example/" + path_item, iv_order_icon);
                tv_order_title.setText(title);
                tv_order_type.setText(type_order);//skucfg
                tv_order_jiage.setText("¥" + price);
                tv_order_jijian.setText(count);
                ll_order_item_data.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Intent intent = new Intent(mContext, OrderDetailActivity.class);
                        intent.putExtra("ORDERID", ORDERID);
                        intent.putExtra("sendtype", sendtype);
                        mContext.startActivity(intent);
                    }
                });

                viewHolder.ll_order_item_view.addView(item_view);
            }
        }

    }

    @Override
    public int getItemCount() {
        return beanResultList.size();
    }


    public void showAcceptOrder(View view, final String orderid, final int position) {
        accepCount = 0;
        temp_orderid = orderid;
        View dialog_view = View.inflate(mContext, R.layout.layout_dialog_acceptorder, null);

        myAcceptDialog = new AlertDialog.Builder(mContext).create();

        myAcceptDialog.show();
        myAcceptDialog.setCanceledOnTouchOutside(false);
        myAcceptDialog.getWindow().setContentView(dialog_view);

        final String[] send_times = mContext.getResources().getStringArray(R.array.send_times);
        ArrayAdapter<String> adapter = new ArrayAdapter<String>(mContext, android.R.layout.simple_spinner_item, send_times);
        adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        Spinner sp_order_fhsj = (Spinner) dialog_view.findViewById(R.id.sp_order_fhsj);
        sp_order_fhsj.setAdapter(adapter);

        sp_order_fhsj.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                send_time = send_times[position];
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });

        myAcceptDialog.getWindow().findViewById(R.id.ll_order_yes).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (accepCount > 1) {
                    LoadingDialog.showDialog(mContext);
                    myAcceptDialog.dismiss();

                } else {
                    accepCount++;
                    presenter.confirmOrder(orderid, "22", "", send_time, (confirmOrderResponseBaseResponse) -> {
                        LoadingDialog.hide();
                        accepCount = 0;
                        if (confirmOrderResponseBaseResponse.isSuccess()) {
                            if (myAcceptDialog != null) {

                                myAcceptDialog.dismiss();
                            }
                            if (myDialog != null) {

                                myDialog.dismiss();
                            }
                            EventBus.getDefault().post(new OrderIDEventBus(orderid));
                            ToastUtil.show(mContext, "操作成功");
                        } else {
                            ToastUtil.show(mContext, confirmOrderResponseBaseResponse.getMsg());
                            if (myAcceptDialog != null) {

                                myAcceptDialog.dismiss();
                            }
                            if (myDialog != null) {

                                myDialog.dismiss();
                            }
                        }
                        if (listener != null) {
                            listener.onRefresh(position, true);
                        }
                    }, (throwable) -> {
                        ToastUtil.show(mContext, "提交失败");
                        LoadingDialog.hide();
                        accepCount = 0;
                    });

                }
            }
        });
        myAcceptDialog.getWindow().findViewById(R.id.ll_order_bo).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                myAcceptDialog.dismiss();
            }
        });
    }

    public void showRefuseOrder(View view, final String orderid, final int position) {
        temp_orderid = orderid;
        myDialog.show();
        myDialog.setCanceledOnTouchOutside(false);
        final EditText edt_order_refuse_reason = (EditText) dialog_view_refuse.findViewById(R.id.edt_order_refuse_reason);
        LinearLayout ll_order_refuse_yes = (LinearLayout) dialog_view_refuse.findViewById(R.id.ll_order_refuse_yes);
        LinearLayout ll_order_refuse_no = (LinearLayout) dialog_view_refuse.findViewById(R.id.ll_order_refuse_no);

        ll_order_refuse_yes.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (edt_order_refuse_reason.getText().toString().trim().isEmpty()) {
                    ToastUtil.show(mContext, "请输入拒绝理由");
                    return;
                }
                presenter.confirmOrder(orderid, "12", edt_order_refuse_reason.getText().toString(), "", (confirmOrderResponseBaseResponse) -> {
                    LoadingDialog.hide();
                    accepCount = 0;
                    if (confirmOrderResponseBaseResponse.isSuccess()) {
                        if (myAcceptDialog != null) {

                            myAcceptDialog.dismiss();
                        }
                        if (myDialog != null) {

                            myDialog.dismiss();
                        }
                        EventBus.getDefault().post(new OrderIDEventBus(orderid));
                        ToastUtil.show(mContext, "操作成功");
                    } else {
                        ToastUtil.show(mContext, confirmOrderResponseBaseResponse.getMsg());
                        if (myAcceptDialog != null) {

                            myAcceptDialog.dismiss();
                        }
                        if (myDialog != null) {

                            myDialog.dismiss();
                        }
                    }
                    if (listener != null) {
                        listener.onRefresh(position, true);
                    }
                    edt_order_refuse_reason.setText("");
                }, (throwable) -> {
                    ToastUtil.show(mContext, "提交失败");
                    LoadingDialog.hide();
                });

            }
        });

        ll_order_refuse_no.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                myDialog.dismiss();
            }
        });
    }

    public void setOrderListener(OrderListener orderListener) {
        listener = orderListener;
    }


    class ViewHodler extends RecyclerView.ViewHolder {

        public final ImageView iv_order_store_icon;
        public final TextView tv_order_store_title;
        public final TextView tv_order_store_order_number;
        public final TextView tv_order_store_state;
        public final LinearLayout ll_order_item_view;
        public final TextView tv_order_store_count;
        public final TextView tv_order_store_all_price;
        public final TextView tv_order_store_yunfei;
        public final LinearLayout ll_order_store_state;
        public final LinearLayout btn_order_store_state1;
        public final LinearLayout btn_order_store_state2;
        public final TextView btn_order_store_state1_text;
        public final TextView btn_order_store_state2_text;

        public ViewHodler(View itemView) {
            super(itemView);
            iv_order_store_icon = (ImageView) itemView.findViewById(R.id.iv_order_store_icon);
            tv_order_store_title = (TextView) itemView.findViewById(R.id.tv_order_store_title);
            tv_order_store_order_number = (TextView) itemView.findViewById(R.id.tv_order_store_order_number);
            tv_order_store_state = (TextView) itemView.findViewById(R.id.tv_order_store_state);
            ll_order_item_view = (LinearLayout) itemView.findViewById(R.id.ll_order_item_view);
            tv_order_store_count = (TextView) itemView.findViewById(R.id.tv_order_store_count);
            tv_order_store_all_price = (TextView) itemView.findViewById(R.id.tv_order_store_all_price);
            tv_order_store_yunfei = (TextView) itemView.findViewById(R.id.tv_order_store_yunfei);
            ll_order_store_state = (LinearLayout) itemView.findViewById(R.id.ll_order_store_state);
            btn_order_store_state1 = (LinearLayout) itemView.findViewById(R.id.btn_order_store_state1);
            btn_order_store_state2 = (LinearLayout) itemView.findViewById(R.id.btn_order_store_state2);
            btn_order_store_state1_text = (TextView) itemView.findViewById(R.id.btn_order_store_state1_text);
            btn_order_store_state2_text = (TextView) itemView.findViewById(R.id.btn_order_store_state2_text);

        }
    }


    private void showDialog(int postion, String id, String sendtype) {
        LinearLayout layout = (LinearLayout) LayoutInflater.from(mContext).inflate(R.layout.dialog_affirm_good, null);
        LinearLayout ll_scan = (LinearLayout) layout.findViewById(R.id.ll_scan);
        LinearLayout ll_hand = (LinearLayout) layout.findViewById(R.id.ll_hand);
        layout.setGravity(Gravity.CENTER);
        this.dialog = new Dialog(mContext, R.style.MyDialogStyle);
        dialog.setCanceledOnTouchOutside(true);
        dialog.show();
        dialog.getWindow().setContentView(layout);
        RxView.clicks(ll_scan).subscribe(o -> {
            dialog.dismiss();
            Intent intent = new Intent(mContext, ScanCodeActivity.class);
            intent.putExtra("ORDERID", id);
            mContext.startActivity(intent);
        }, (throwable) -> android.util.Log.e(TAG, "error", throwable));
        RxView.clicks(ll_hand).subscribe(o -> {
            dialog.dismiss();
            Intent intent = new Intent(mContext, ConfirmFahuoActivity.class);
            intent.putExtra("ORDERID", id);
            intent.putExtra("sendtype", sendtype);
            mContext.startActivity(intent);
        }, (throwable) -> android.util.Log.e(TAG, "error", throwable));
    }


    public interface OrderListener {
        void onRefresh(int pos, boolean pullDown);
    }
}
