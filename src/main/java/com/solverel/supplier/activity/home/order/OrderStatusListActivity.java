/*
 * Shows the logistics details of one order: its status history, carrier name, tracking number,
 * note and a photo proof. open() passes the order id as the "orderid" extra. onCreate binds the
 * views, builds the presenter and both adapters, and reads that id before calling loadData.
 * loadData asks the presenter for the order status and fills the views in its success callback. A
 * loading dialog covers the request and is hidden in both the success and error callbacks.
 */
package com.solverel.supplier.activity.home.order;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.solverel.supplier.R;
import com.solverel.supplier.adapter.LogisticsPhotoEvidenceAdapter;
import com.solverel.supplier.adapter.OrderStatusListAdapter;
import com.solverel.supplier.mvp.base.BasePresenterActivity;
import com.solverel.supplier.mvp.presentation.OrderPresentation;
import com.solverel.supplier.mvp.presenter.OrderPresenter;
import com.solverel.supplier.utils.LoadingDialog;
import com.solverel.supplier.utils.ToastUtil;
import com.solverel.supplier.utils.Util;

public class OrderStatusListActivity extends BasePresenterActivity {
    @BindView(R.id.order_status_recycler_view)
    RecyclerView orderStatusRecyclerView;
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
    @BindView(R.id.top_back)
    RelativeLayout topBack;
    @BindView(R.id.delivery_company)
    TextView deliveryCompany;
    @BindView(R.id.delivery_id)
    TextView deliveryId;
    @BindView(R.id.delivery_comment)
    TextView deliveryComment;
    @BindView(R.id.photo_evidence_list)
    RecyclerView photoEvidenceList;
    @BindView(R.id.photo_evidence_text)
    TextView photoEvidenceText;

    private OrderStatusListAdapter adapter;
    private String orderid;
    private OrderPresentation.Presenter presenter;
    private LogisticsPhotoEvidenceAdapter photoEvidenceAdapter;

    /**
     * Entry point for callers; the extra key must match the one onCreate reads, and a null orderid
     * is passed on as it is.
     */
    public static void open(Context context, String orderid) {
        Intent intent = new Intent(context, OrderStatusListActivity.class);
        intent.putExtra("orderid", orderid);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_order_status_list_layout);
        ButterKnife.bind(this);
        presenter = new OrderPresenter(this);
        adapter = new OrderStatusListAdapter(this);
        Util.setTitleCompat(this, "物流信息");
        Util.setTopLeftClick(this);
        // Vertical scrolling is turned off for the status list, so it never scrolls on its own.
        orderStatusRecyclerView.setLayoutManager(new LinearLayoutManager(this) {
            @Override
            public boolean canScrollVertically() {
                return false;
            }
        });
        // Must be read before loadData, which sends it to the presenter.
        orderid = getIntent().getStringExtra("orderid");
        orderStatusRecyclerView.setAdapter(adapter);
        photoEvidenceAdapter = new LogisticsPhotoEvidenceAdapter(OrderStatusListActivity.this);
        // Photo proofs are laid out three per row.
        photoEvidenceList.setLayoutManager(new GridLayoutManager(OrderStatusListActivity.this, 3));
        photoEvidenceList.setVisibility(View.VISIBLE);
        photoEvidenceList.setAdapter(photoEvidenceAdapter);
        loadData();
    }

    /**
     * Shows the dialog and sends one request. On success the status list gets the message list,
     * and each delivery field is set only when non-empty, so the layout's default text stays
     * otherwise. A failed response shows its message as a toast, and a thrown error hides the
     * dialog and shows a failure toast.
     */
    private void loadData() {
        LoadingDialog.showDialog(this);
        presenter.orderStatus(orderid, orderStatusBeanBaseResponse -> {
            LoadingDialog.hide();
            if (orderStatusBeanBaseResponse.isSuccess()) {
                adapter.setDataList(orderStatusBeanBaseResponse.getResult().getMessageOrderDtos());
                if (!TextUtils.isEmpty(orderStatusBeanBaseResponse.getResult().getGoodsOrderShipDto().getName())) {
                    deliveryCompany.setText(orderStatusBeanBaseResponse.getResult().getGoodsOrderShipDto().getName());
                }
                if (!TextUtils.isEmpty(orderStatusBeanBaseResponse.getResult().getGoodsOrderShipDto().getNumber())) {
                    deliveryId.setText(orderStatusBeanBaseResponse.getResult().getGoodsOrderShipDto().getNumber());
                }
                if (!TextUtils.isEmpty(orderStatusBeanBaseResponse.getResult().getGoodsOrderShipDto().getDescription())) {
                    deliveryComment.setText(orderStatusBeanBaseResponse.getResult().getGoodsOrderShipDto().getDescription());
                }
                if (!TextUtils.isEmpty(orderStatusBeanBaseResponse.getResult().getGoodsOrderShipDto().getPath())) {
                    photoEvidenceList.setVisibility(View.VISIBLE);
                    // Appends the one returned path to the adapter's list, then
                    // notifyDataSetChanged makes the grid redraw.
                    photoEvidenceAdapter.getDataList().add(orderStatusBeanBaseResponse.getResult().getGoodsOrderShipDto().getPath());
                    photoEvidenceAdapter.notifyDataSetChanged();
                } else {
                    // Without a path only this label changes, to say there is no photo proof; the
                    // grid keeps the visibility set in onCreate.
                    photoEvidenceText.setText("图片凭证：无");
                }
            } else {
                ToastUtil.show(orderStatusBeanBaseResponse.getMsg());
            }
        }, throwable -> {
            LoadingDialog.hide();
            ToastUtil.show("加载失败");
        });
    }

}
