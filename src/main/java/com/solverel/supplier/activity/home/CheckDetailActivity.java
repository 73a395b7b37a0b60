/*
 * Shows one bill record, fetched by the id passed in the launching intent. onCreate binds the
 * views, reads the id, creates the presenter and then asks it for the detail. The callback fills
 * the labels according to whether the record's type is income, and it hides the loading dialog on
 * every outcome. The bindings made in onCreate are released in onDestroy.
 */
package com.solverel.supplier.activity.home;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.solverel.supplier.R;
import com.solverel.supplier.mvp.base.BasePresenterActivity;
import com.solverel.supplier.mvp.presentation.BillPresentation;
import com.solverel.supplier.mvp.presenter.BillPresenter;
import com.solverel.supplier.mvp.service.response.user.BillDetailResponse;
import com.solverel.supplier.utils.ImageUtil;
import com.solverel.supplier.utils.LoadingDialog;
import com.solverel.supplier.utils.Log;
import com.solverel.supplier.utils.ToastUtil;
import com.solverel.supplier.utils.Util;

public class CheckDetailActivity extends BasePresenterActivity implements View.OnClickListener {

    private TextView tv_money;
    Unbinder unbinder;
    @BindView(R.id.top_back)
    RelativeLayout topBack;
    @BindView(R.id.imageView)
    ImageView imageView;
    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.tv_money)
    TextView tvMoney;
    @BindView(R.id.view)
    View view;
    @BindView(R.id.tv_pay_way)
    TextView tvPayWay;
    @BindView(R.id.tv_pay_name)
    TextView tvPayName;
    @BindView(R.id.tv_time_name)
    TextView tvTimeName;
    @BindView(R.id.tv_time)
    TextView tvTime;
    @BindView(R.id.tv_num)
    TextView tvNum;
    @BindView(R.id.ll_num)
    LinearLayout llNum;
    @BindView(R.id.tv_type)
    TextView tvType;
    @BindView(R.id.iv_check)
    ImageView ivCheck;
    /**
     * Bill id read from the intent extra "id". It is null when the activity is started without
     * that extra.
     */
    private String id;
    private BillPresentation.Presenter presenter;

    /**
     * Starting through this helper puts the id under the same extra key that onCreate reads.
     */
    public static void open(Context context, String id) {
        Intent intent = new Intent(context, CheckDetailActivity.class);
        intent.putExtra("id", id);
        context.startActivity(intent);

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_check_detail);
        unbinder = ButterKnife.bind(this);
        id = getIntent().getStringExtra("id");
        Util.setTitleCompat(this, "账单详情");
        // The presenter must exist before initView runs, because initView triggers the first load
        // through it.
        this.presenter = new BillPresenter(this);
        initView();


    }

    private void initView() {
        // Looked up by the same id that tvMoney is bound to. The amount is written through this
        // reference.
        tv_money = (TextView) findViewById(R.id.tv_money);
        topBack.setOnClickListener(this);
        getCheckDetail();
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.top_back:
                finish();

                break;

        }

    }

    /**
     * Shows a loading dialog, then loads the detail. Both callbacks hide the dialog again, so a
     * success, a failed response and an error all end with the dialog gone.
     */
    public void getCheckDetail() {
        LoadingDialog.showDialog(this);
        presenter.loadDetail(id, response -> {
            if (response.isSuccess()) {
                BillDetailResponse billDetailResponse = response.getResult();
                // For an income record, the payment type and the order number are shown. Any other
                // type hides the number row and its separator, and labels the rows with the type
                // text: type X gives "X到" and "X时间". The payee is then shown as the name followed
                // by the card ending in brackets.
                if ("收入".equals(response.getResult().getType())) {
                    tvPayName.setText("付款方式");
                    tvPayWay.setText(billDetailResponse.getPayType());
                    tvTimeName.setText("创建时间");
                    tvNum.setText(billDetailResponse.getOrderCode());
                } else {
                    view.setVisibility(View.GONE);
                    llNum.setVisibility(View.GONE);
                    tvPayName.setText(response.getResult().getType() + "到");
                    tvPayWay.setText(billDetailResponse.getFromName() + "(" + billDetailResponse.getCardEnd() + ")");
                    tvTimeName.setText(response.getResult().getType() + "时间");
                }
                // The check image address is a fixed base followed by the path from the response.
                String url = "http://files.example/" + billDetailResponse.getPath();
                ImageUtil.displayImage(this, url, ivCheck, R.drawable.ic_load_image_holder);
                tvName.setText(billDetailResponse.getFromName());
                tv_money.setText(billDetailResponse.getMoney());
                tvType.setText(billDetailResponse.getType());
                tvTime.setText(billDetailResponse.getCreateTime());

            } else {
                // On a failed response only the server message is shown, and the fields keep their
                // layout values.
                ToastUtil.show(response.getMsg());
            }

            LoadingDialog.hide();
        }, throwable -> {
            Log.e(TAG, "error", throwable);
            LoadingDialog.hide();

        });


    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        unbinder.unbind();
    }
}
