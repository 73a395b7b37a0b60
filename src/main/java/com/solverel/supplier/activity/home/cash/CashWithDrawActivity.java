/*
 * Runs the first withdrawal screen. It shows the withdrawable balance passed in the intent and the
 * receiving card fetched through the presenter, then checks an entered amount before opening the
 * payment password dialog. The card number and card ID come from withdrawCash on creation and
 * again whenever a CashRefreshEvent arrives. The button will not continue until a card ID exists,
 * and a WithDrawEvent closes the screen.
 */
package com.solverel.supplier.activity.home.cash;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.jakewharton.rxbinding2.view.RxView;
import com.solverel.supplier.R;
import com.solverel.supplier.events.CashRefreshEvent;
import com.solverel.supplier.events.WithDrawEvent;
import com.solverel.supplier.fragment.CashPasswordFragment;
import com.solverel.supplier.mvp.base.BasePresenterActivity;
import com.solverel.supplier.mvp.base.eventbus.IEventBus;
import com.solverel.supplier.mvp.presentation.UserPresentation;
import com.solverel.supplier.mvp.presenter.UserPresenter;
import com.solverel.supplier.utils.Log;
import com.solverel.supplier.utils.ToastUtil;
import com.solverel.supplier.utils.Util;
import com.solverel.supplier.views.MoneyEditText;

import java.util.concurrent.TimeUnit;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 提现的第一个界面
 */

public class CashWithDrawActivity extends BasePresenterActivity implements IEventBus {


  @BindView(R.id.top_back) RelativeLayout topBack;
  @BindView(R.id.top_title) TextView topTitle;
  @BindView(R.id.top_right) TextView topRight;
  @BindView(R.id.iv_shar) ImageView ivShar;
  @BindView(R.id.top_rel_right) RelativeLayout topRelRight;
  @BindView(R.id.search_top) ImageView searchTop;
  @BindView(R.id.withdraw_total) TextView withdrawTotal;
  @BindView(R.id.with_draw_all) TextView withDrawAll;
  @BindView(R.id.with_draw_button) Button withDrawButton;
  @BindView(R.id.input_with_draw_num) MoneyEditText inputWithDrawNum;
  @BindView(R.id.tixian_icon_right) ImageView tixianIconRight;
  @BindView(R.id.tixian_zhanghao) TextView tixianZhanghao;
  @BindView(R.id.imageView) ImageView imageView;
  @BindView(R.id.ll_tixian_zhanghao) RelativeLayout llTixianZhanghao;
  @BindView(R.id.with_draw_detail) TextView withDrawDetail;
  private String id;
  private UserPresentation.Presenter presenter;
  private CashPasswordFragment cashPasswordFragment;
  private String cardnoEnd;
  /**
   * Receiving card ID from the latest successful withdrawCash response; it stays null until then,
   * which blocks the withdraw button.
   */
  private String cardID;
  private String bank;
  /**
   * Balance string from the intent; every amount check parses it as a float and compares against
   * it.
   */
  private String withdrawbalance;

  /**
   * Starts the screen with the card number and balance stored under "cardnoEnd" and
   * "withdrawbalance", the keys onCreate reads them back with.
   */
  public static void open(Context context, String cardnoEnd, String withdrawbalance) {
    Intent intent = new Intent(context, CashWithDrawActivity.class);
    intent.putExtra("cardnoEnd", cardnoEnd);
    intent.putExtra("withdrawbalance", withdrawbalance);
    context.startActivity(intent);
  }

  @Override protected void onCreate(@Nullable Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.activity_cash_with_draw_layout);
    presenter = new UserPresenter(this);
    // Fills the annotated fields, so it must come after setContentView and before any of them is
    // used below.
    ButterKnife.bind(this);
    Util.setTopLeftClick(this);
    Util.setTitleCompat(this, "提现");

    withdrawbalance = getIntent().getStringExtra("withdrawbalance");
    cardnoEnd = getIntent().getStringExtra("cardnoEnd");

    tixianZhanghao.setText(cardnoEnd);
    withdrawTotal.setText(withdrawbalance);
    // Fetches the card on entry. On success it replaces the shown card number and sets cardID; a
    // failure is only logged and leaves the button blocked.
    presenter.withdrawCash(withdrawCashBaseResponse -> {
      if (withdrawCashBaseResponse.isSuccess()) {
        cardnoEnd = withdrawCashBaseResponse.getResult().getCardno();
        tixianZhanghao.setText(withdrawCashBaseResponse.getResult().getCardno());
        cardID = withdrawCashBaseResponse.getResult().getCardid();
      }
    }, throwable -> Log.e(TAG, throwable.toString()));

    // throttleFirst passes the first tap and drops further taps for two seconds, so a quick double
    // tap opens one dialog. The checks run in this order: empty amount, missing balance, amount
    // above balance, missing card. The dialog opens only when all of them pass; with a balance of
    // "100" and an entry of 150, the third check shows the limit toast.
    RxView.clicks(withDrawButton).throttleFirst(2, TimeUnit.SECONDS).subscribe(o -> {//防暴力点击
      if (TextUtils.isEmpty(inputWithDrawNum.getText().toString().trim())) {//如果提现框为空
        ToastUtil.show(this, "请输入提现金额");
      } else if (TextUtils.isEmpty(withdrawbalance) || "".equals(withdrawbalance)) {

      } else if (Float.parseFloat(withdrawbalance) < inputWithDrawNum.getValue()) {
        // Reached when getValue() of the money field exceeds the parsed balance; the text watcher
        // below parses the raw text instead.
        ToastUtil.show(this, "本次最多可提现" + withdrawbalance + "元");
      } else if (cardID == null || TextUtils.isEmpty(cardID)) {
        ToastUtil.show(this, "请先设置收款账号");
      } else {
        cashPasswordFragment = CashPasswordFragment.newInstance();
        Bundle bundle = new Bundle();
        // The dialog receives the amount exactly as typed under "mCash" and the card ID under
        // "id".
        bundle.putString("mCash", inputWithDrawNum.getText().toString());
        bundle.putString("id", cardID);
        cashPasswordFragment.setArguments(bundle);
        cashPasswordFragment.show(getSupportFragmentManager(), "cashPassword");
      }
    });

    RxView.clicks(withDrawAll).subscribe(o -> {
      // Copies the shown balance text into the field and moves the cursor to its end, so further
      // typing appends.
      inputWithDrawNum.setText(withdrawTotal.getText().toString());
      inputWithDrawNum.setSelection(inputWithDrawNum.getText().toString().length());
    });

    RxView.clicks(withDrawDetail).subscribe(o -> {//提现记录
      WithDrawDetailLogsActivity.open(this);
    });

    RxView.clicks(llTixianZhanghao).subscribe(o -> {//编辑账号
      // Opens the account editing screen without waiting for a result; a changed card reaches this
      // screen through CashRefreshEvent.
      Intent intent = new Intent(this, CashBankActivity.class);
      startActivity(intent);
    });

    inputWithDrawNum.addTextChangedListener(new TextWatcher() {
      @Override public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

      }

      @Override public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

      }

      // Warns as soon as the typed amount exceeds the balance but does not block input; the button
      // check still rejects the amount later.
      @Override public void afterTextChanged(Editable editable) {
        if (TextUtils.isEmpty(withdrawbalance) || "".equals(withdrawbalance)) {

        } else if (!TextUtils.isEmpty(inputWithDrawNum.getText().toString())) {
          if (Float.parseFloat(withdrawbalance) < Float.parseFloat(
              inputWithDrawNum.getText().toString())) {
            ToastUtil.show(CashWithDrawActivity.this, "本次最多可提现" + withdrawbalance + "元");
          }
        }
      }
    });
  }

  /**
   * No thread mode is set, so this runs on the posting thread and only closes the screen.
   */
  @Subscribe public void onEvent(WithDrawEvent event) {
    finish();
  }

  /**
   * Delivered on the main thread because the callback updates the card text view; it repeats the
   * fetch done in onCreate.
   */
  @Subscribe(threadMode = ThreadMode.MAIN) public void onEvent(CashRefreshEvent event) {
    presenter.withdrawCash(withdrawCashBaseResponse -> {
      if (withdrawCashBaseResponse.isSuccess()) {
        cardnoEnd = withdrawCashBaseResponse.getResult().getCardno();
        tixianZhanghao.setText(withdrawCashBaseResponse.getResult().getCardno());
        cardID = withdrawCashBaseResponse.getResult().getCardid();
      }
    }, throwable -> Log.e(TAG, throwable.toString()));
  }
}
