/*
 * Shows one of three states (loading, empty text, or error text with a retry button) in a panel
 * that it inflates and adds as its first child. show makes exactly one state visible, resets any
 * fade and raises the panel above the other children; finish and finishWithAnimation hide it
 * again.
 */
package com.solverel.supplier.views;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.solverel.supplier.R;

/**
 * 状态视图：加载中 / 空数据 / 加载失败 / 显示内容。
 * The status panel covers the children declared in XML (the content); finish hides it again.
 * Without children of its own the view is an overlay and hides itself when finished.
 */
public class TStatusView extends FrameLayout {

    /**
     * 点击“重试”时回调
     */
    public interface OnRefreshListener {
        void onRefresh();
    }

    private View mPanel;
    private View mLoadingView;
    private TextView mEmptyView;
    private View mErrorView;
    private TextView mErrorText;
    private OnRefreshListener mOnRefreshListener;

    public TStatusView(Context context) {
        this(context, null);
    }

    public TStatusView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public TStatusView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // attachToRoot false returns the panel itself, so the ids are looked up inside it and it
        // is added explicitly below.
        mPanel = LayoutInflater.from(context).inflate(R.layout.view_t_status, this, false);
        mLoadingView = mPanel.findViewById(R.id.t_status_loading);
        mEmptyView = (TextView) mPanel.findViewById(R.id.t_status_empty);
        mErrorView = mPanel.findViewById(R.id.t_status_error);
        mErrorText = (TextView) mPanel.findViewById(R.id.t_status_error_text);
        mPanel.findViewById(R.id.t_status_retry).setOnClickListener(v -> {
            if (mOnRefreshListener != null) {
                // Loading is shown before the callback, so a callback that shows empty or error at
                // once ends up visible.
                showLoading();
                mOnRefreshListener.onRefresh();
            }
        });
        mPanel.setVisibility(GONE);
        addView(mPanel);
    }

    public void setOnRefreshListener(OnRefreshListener listener) {
        mOnRefreshListener = listener;
    }

    public void showLoading() {
        show(mLoadingView);
    }

    /**
     * 显示空数据，text为空时显示默认文字
     */
    public void showEmpty(CharSequence text) {
        mEmptyView.setText(TextUtils.isEmpty(text) ? "暂无数据" : text);
        show(mEmptyView);
    }

    public void showError(Throwable throwable) {
        String message = throwable == null ? null : throwable.getMessage();
        mErrorText.setText(TextUtils.isEmpty(message) ? "加载失败" : "加载失败：" + message);
        show(mErrorView);
    }

    /**
     * 隐藏状态，显示内容
     */
    public void finish() {
        // Cancelling drops a pending fade together with its end action; alpha is reset so the next
        // show is opaque.
        mPanel.animate().cancel();
        mPanel.setAlpha(1f);
        mPanel.setVisibility(GONE);
        // When the panel is the only child, the view is a bare overlay and hides itself; with
        // content children, it stays visible and shows them.
        if (getChildCount() == 1) {
            setVisibility(GONE);
        }
    }

    /**
     * Same as finish, after fading the status panel out.
     */
    public void finishWithAnimation() {
        if (mPanel.getVisibility() != VISIBLE) {
            finish();
            return;
        }
        mPanel.animate().cancel();
        // finish runs only if the 300 ms fade ends normally; show and finish cancel it, which
        // drops the end action, so a state shown mid-fade stays visible.
        mPanel.animate().alpha(0f).setDuration(300).withEndAction(this::finish).start();
    }

    private void show(View state) {
        mPanel.animate().cancel();
        mPanel.setAlpha(1f);
        mLoadingView.setVisibility(state == mLoadingView ? VISIBLE : GONE);
        mEmptyView.setVisibility(state == mEmptyView ? VISIBLE : GONE);
        mErrorView.setVisibility(state == mErrorView ? VISIBLE : GONE);
        mPanel.setVisibility(VISIBLE);
        // Children declared in XML are added after the constructor, so the panel starts under them
        // and has to be raised to cover the content.
        mPanel.bringToFront();
        setVisibility(VISIBLE);
    }
}
