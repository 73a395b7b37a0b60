/*
 * Dialog that shows a withdrawal amount, collects a password and sends id, amount and password
 * through presenter.applicantCase. The amount and id come from the fragment arguments under the
 * keys "mCash" and "id". The keyboard's done or enter action and the sure button send the same
 * request. A successful response shows a toast and posts WithDrawEvent. A failed response shows
 * its message and dismisses the dialog.
 */
package com.solverel.supplier.fragment;

import android.content.Context;
import android.os.Bundle;
import android.support.v7.widget.AppCompatEditText;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.inputmethod.EditorInfo;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.solverel.supplier.R;
import com.solverel.supplier.events.WithDrawEvent;
import com.solverel.supplier.mvp.base.BasePresenterDialogFragment;
import com.solverel.supplier.mvp.presentation.UserPresentation;
import com.solverel.supplier.mvp.presenter.UserPresenter;
import com.solverel.supplier.utils.Log;
import com.solverel.supplier.utils.ToastUtil;
import com.solverel.supplier.utils.Util;

import org.greenrobot.eventbus.EventBus;

public class CashPasswordFragment extends BasePresenterDialogFragment {

    //关闭
    @BindView(R.id.cancel)
    TextView cancel;
    //确定
    @BindView(R.id.sure)
    TextView sure;
    private View mView;
    //提现金额
    @BindView(R.id.dialog_cash_num)
    TextView dialogCashNum;
    //金额
    private String mCash;
    //交易密码框
    @BindView(R.id.cash_password_edit_text)
    AppCompatEditText cashPasswordEditText;
    Unbinder unbinder;
    private String id;
    private UserPresentation.Presenter presenter;
    private Context mContext;

    public static CashPasswordFragment newInstance() {
        CashPasswordFragment fragment = new CashPasswordFragment();
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Must run before the dialog's content is set, which DialogFragment does after
        // onCreateView returns.
        getDialog().requestWindowFeature(Window.FEATURE_NO_TITLE);//无标题
        presenter = new UserPresenter(this);
        // getArguments must be non-null; newInstance sets none, so the caller must call
        // setArguments before the view is created.
        Bundle bundle = this.getArguments();
        mCash = bundle.getString("mCash");
        id = bundle.getString("id");
        mView = LayoutInflater.from(getActivity()).inflate(R.layout.fragment_cash_password_layout, null);
        unbinder = ButterKnife.bind(this, mView);
        // The rmb_symbol format string takes mCash as its argument.
        dialogCashNum.setText(getResources().getString(R.string.rmb_symbol, mCash));
        //过滤非法字符
        cashPasswordEditText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Checks every character, so pasted text with an invalid char earlier is caught too.
                String str = "0123456789abcdefghijklmnopqrstuvwxyzABCDEFGHIJKLIMNOPQRSTUVWXYZ";
                // Allowed characters are ASCII digits and letters; spaces, symbols and non-ASCII
                // characters are removed.
                for (int pos = s.length() - 1; pos >= 0; pos--) {
                    if (str.indexOf(s.charAt(pos)) < 0) {
                        // Deleting inside afterTextChanged re-enters this watcher, which then
                        // checks the rest.
                        s.delete(pos, pos + 1);
                        // The toast shows once per removed character, so pasting "a#b$" leaves
                        // "ab" and shows two toasts.
                        ToastUtil.show(getActivity(), "非法字符");
                        break;
                    }
                }

            }
        });
        //软键盘确定回调
        cashPasswordEditText.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView textView, int actionId, KeyEvent keyEvent) {
                boolean imeIsDone = EditorInfo.IME_ACTION_DONE == actionId;

                // IME_NULL is the action id for an enter key press, so the hardware enter key also
                // submits.
                if (imeIsDone || actionId == EditorInfo.IME_NULL) {
                    Util.hideSoftKeyBoard(getContext());

                    // The password is sent as typed; an empty field is not checked here and goes
                    // out as an empty string.
                    presenter.applicantCase(id, mCash, cashPasswordEditText.getText().toString(), stringBaseResponse -> {
                        if (stringBaseResponse.isSuccess()) {
                            ToastUtil.show("申请提现成功");
                            EventBus.getDefault().post(new WithDrawEvent());
                        } else {
                            ToastUtil.show(stringBaseResponse.getMsg());

                            // Only a failed response closes the dialog; on success it stays open
                            // from this code.
                            dismiss();
                        }
                    }, throwable -> {
                        // A thrown error is only logged; no toast is shown and the dialog stays
                        // open.
                        Log.e(TAG, throwable.toString());
                    });
                    // Returning true consumes the action, so the editor skips its default
                    // handling.
                    return true;
                }
                return false;
            }
        });

        // Closes the dialog without sending a request.
        cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dismiss();
            }
        });

        // Sends the same request as the keyboard path above, with the same outcomes.
        sure.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Util.hideSoftKeyBoard(getContext());

                presenter.applicantCase(id, mCash, cashPasswordEditText.getText().toString(), stringBaseResponse -> {
                    if (stringBaseResponse.isSuccess()) {
                        ToastUtil.show("申请提现成功");
                        EventBus.getDefault().post(new WithDrawEvent());
                    } else {
                        ToastUtil.show(stringBaseResponse.getMsg());
                        dismiss();
                    }
                }, throwable -> {
                    Log.e(TAG, throwable.toString());
                });

            }
        });
        return mView;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Releases the ButterKnife view references bound in onCreateView.
        unbinder.unbind();
    }


}
