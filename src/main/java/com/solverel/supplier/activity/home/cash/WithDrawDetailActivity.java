/*
 * Shows the details of one withdrawal. open passes an id and an optional money string, and
 * onCreate binds the views and shows that money at once when it is given. It then fetches the
 * record by id through Api on an IO thread and fills in the receiver name, bank, card number,
 * times and amount on the main thread. A failure reported by the server is shown as a toast, while
 * a thrown error is only logged.
 */
package com.solverel.supplier.activity.home.cash;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.solverel.supplier.Api;
import com.solverel.supplier.R;
import com.solverel.supplier.mvp.base.BasePresenterActivity;
import com.solverel.supplier.mvp.base.eventbus.IEventBus;
import com.solverel.supplier.utils.Log;
import com.solverel.supplier.utils.ToastUtil;
import com.solverel.supplier.utils.Util;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

/**
 *  提现详情
 */

public class WithDrawDetailActivity extends BasePresenterActivity implements IEventBus {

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
    @BindView(R.id.receipt_name)
    TextView receiptName;
    @BindView(R.id.receipt_bank)
    TextView receiptBank;
    @BindView(R.id.receipt_account)
    TextView receiptAccount;
    @BindView(R.id.apply_time)
    TextView applyTime;
    @BindView(R.id.with_draw_handle)
    TextView withDrawHandle;
    @BindView(R.id.accounting_date)
    TextView accountingDate;
    @BindView(R.id.receipt_money)
    TextView receiptMoney;

    /**
     * Withdrawal id taken from the launching intent and sent unchanged to withDrawDetail.
     */
    private String mID;

    private Disposable mDisposable;

    /**
     * 启动器
     */
    public static void open(Context context, String id,String money) {
        Intent intent = new Intent(context, WithDrawDetailActivity.class);
        intent.putExtra("id", id);
        intent.putExtra("money", money);
        context.startActivity(intent);
    }


    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_with_draw_detail_layout);
        ButterKnife.bind(this);
        Util.setTopLeftClick(this);
        Util.setTitleCompat(this, "提现详情");
        mID = getIntent().getStringExtra("id");
        if (getIntent().getStringExtra("money") != null){
            // Pre-fills the amount with a "¥" prefix so it shows before the request returns, for
            // example "100.00" becomes ¥100.00.
            receiptMoney.setText("¥"+getIntent().getStringExtra("money"));
        }
        // subscribeOn moves the request onto the IO scheduler, and observeOn brings the result
        // back to the main thread, where the TextViews may be changed.
        mDisposable = Api.getInstanceGson().withDrawDetail(mID)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(withDrawDetailResponseBaseResponse -> {
                    if (withDrawDetailResponseBaseResponse.isSuccess()){
                        receiptBank.setText(withDrawDetailResponseBaseResponse.getResult().getBank());
                        receiptName.setText(withDrawDetailResponseBaseResponse.getResult().getName());
                        receiptAccount.setText(withDrawDetailResponseBaseResponse.getResult().getCardno());
                        applyTime.setText(withDrawDetailResponseBaseResponse.getResult().getApplyTime());
                        accountingDate.setText(withDrawDetailResponseBaseResponse.getResult().getSuccessTime());
                        withDrawHandle.setText(withDrawDetailResponseBaseResponse.getResult().getAcceptTime());
                        // The server amount replaces the pre-filled text and is set without the
                        // "¥" prefix added above.
                        receiptMoney.setText(withDrawDetailResponseBaseResponse.getResult().getWithDrawMoney());
                    }else {
                        // When isSuccess is false, none of the detail fields are filled and only
                        // the server's message is shown.
                        ToastUtil.show(this,withDrawDetailResponseBaseResponse.getMsg());
                    }

                },throwable -> Log.e(TAG,throwable.toString()));
    }

    @Override
    public void onDestroy() {
        if (mDisposable != null) {
            mDisposable.dispose();
        }
        super.onDestroy();
    }
}
