/*
 * A bottom-sheet dialog offers four share targets plus a cancel button, and each target row's tap
 * sends its SHARE_MEDIA through onShare. If a ShareEventListener has been set, the choice goes to
 * it and nothing else happens. Otherwise the preset ShareAction is pointed at that platform and
 * fired, and results go either to a caller-supplied UMShareListener or to this fragment's own
 * callbacks, which toast and dismiss. The setters must run before the user taps, because onShare
 * reads the fields at click time. Views are bound in onCreateView and released in onDestroyView.
 */
package com.solverel.supplier.fragment;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.AppCompatButton;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.jakewharton.rxbinding2.view.RxView;
import com.solverel.supplier.R;
import com.solverel.supplier.mvp.base.BasePresenterBottomSheetDialogFragment;
import com.solverel.supplier.utils.Log;
import com.solverel.supplier.utils.ToastUtil;
import com.umeng.socialize.ShareAction;
import com.umeng.socialize.UMShareListener;
import com.umeng.socialize.bean.SHARE_MEDIA;

public class ShareDialogFragment extends BasePresenterBottomSheetDialogFragment implements UMShareListener {

    private ShareAction mShareAction;
    private UMShareListener mUMShareListener;
    Unbinder unbinder;
    @BindView(R.id.ll_wechat)
    LinearLayout llWechat;
    @BindView(R.id.ll_moment)
    LinearLayout llMoment;
    @BindView(R.id.ll_qq)
    LinearLayout llQq;
    @BindView(R.id.ll_qqzone)
    LinearLayout llQqzone;
    @BindView(R.id.btn_cancel)
    AppCompatButton btnCancel;

    /**
     * Takes no arguments; the share action and listeners are supplied afterwards through the
     * setters.
     */
    public static ShareDialogFragment newInstance() {
        return new ShareDialogFragment();
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_share, container, false);
        unbinder = ButterKnife.bind(this, view);
        // Each subscription maps one view's taps to a single action; errors in a click stream are
        // only logged.
        RxView.clicks(btnCancel).subscribe(aVoid -> dismiss(), throwable -> Log.e(TAG, "error", throwable));
        RxView.clicks(llWechat).subscribe(aVoid -> onShare(SHARE_MEDIA.WEIXIN), this::showError);
        RxView.clicks(llMoment).subscribe(aVoid -> onShare(SHARE_MEDIA.WEIXIN_CIRCLE), this::showError);
        RxView.clicks(llQq).subscribe(aVoid -> onShare(SHARE_MEDIA.QQ), this::showError);
        RxView.clicks(llQqzone).subscribe(aVoid -> onShare(SHARE_MEDIA.QZONE), this::showError);
        return view;
    }

    /**
     * Read only when a target is tapped; if it is still null and no ShareEventListener is set, the
     * tap does nothing.
     */
    public void setShareAction(ShareAction shareAction) {
        mShareAction = shareAction;
    }

    /**
     * Optional; when it is left null, share() registers this fragment itself as the callback.
     */
    public void setUMShareListener(UMShareListener listener) {
        mUMShareListener = listener;
    }

    private void showError(Throwable throwable) {
        Log.e(TAG, "error", throwable);
    }

    /**
     * The event listener takes priority, so once it is set, taps ignore mShareAction and
     * mUMShareListener. Example: tapping the QQ row with a listener set calls listener.onShare(QQ)
     * and leaves the dialog open, because only this fragment's own callbacks dismiss it.
     */
    private void onShare(SHARE_MEDIA shareMedia) {
        if (shareEventListener != null) {
            shareEventListener.onShare(shareMedia);
        } else {
            if (mShareAction != null) {
                // setPlatform changes the stored ShareAction, so the last tapped platform stays on
                // it.
                mShareAction.setPlatform(shareMedia);
                share(mShareAction, mUMShareListener);
            }
        }
    }

    /**
     * The parameters shadow the fields of the same names, so a direct call uses only what it is
     * passed, not the values given to the setters.
     */
    public void share(ShareAction mShareAction, UMShareListener mUMShareListener) {
        if (mUMShareListener == null) {
            mShareAction.setCallback(this);
        } else {
            mShareAction.setCallback(mUMShareListener);
        }
        mShareAction.share();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
    }

    @Override
    public void onStart(SHARE_MEDIA share_media) {
    }

    /**
     * Runs only when this fragment is the callback, meaning no UMShareListener was supplied; it
     * shows a success toast and closes the sheet.
     */
    @Override
    public void onResult(SHARE_MEDIA share_media) {
        ToastUtil.show("分享成功");
        dismiss();
    }

    /**
     * The error code is matched as a substring of the throwable's text, so any text containing
     * those digits takes the not-installed branch. Every other failure gets a generic failure
     * toast and a log entry, and both branches close the sheet.
     */
    @Override
    public void onError(SHARE_MEDIA share_media, Throwable throwable) {
        // error code 2008: the target app is not installed
        if (throwable.toString().contains("2008")) {
            ToastUtil.show("没有安装应用");
            dismiss();
        } else {
            ToastUtil.show("分享失败");
            Log.e(TAG, "error", throwable);
            dismiss();
        }
    }

    /**
     * A cancelled share also closes the sheet after a toast.
     */
    @Override
    public void onCancel(SHARE_MEDIA share_media) {
        ToastUtil.show("分享取消");
        dismiss();
    }

    /**
     * When set, onShare hands the chosen platform here and bypasses ShareAction entirely.
     */
    public interface ShareEventListener {
        void onShare(SHARE_MEDIA shareMedia);
    }

    private ShareEventListener shareEventListener;

    public void setShareEventListener(ShareEventListener shareEventListener) {
        this.shareEventListener = shareEventListener;
    }
}
