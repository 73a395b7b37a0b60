/*
 * A list footer that inflates one layout with three child views and shows at most one of them,
 * picked by a State value. Callers change it only through setState, which records the state and
 * sets each child's visibility in the same step, so getState always matches what is on screen.
 */
package com.solverel.supplier.views.recyleview;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import com.solverel.supplier.R;

/**
 * 列表底部的加载更多视图：Normal 不显示内容，Loading 正在加载，TheEnd 没有更多，NetWorkError 点击重试。
 */
public class LoadingFooter extends RelativeLayout {

    public enum State {
        Normal, TheEnd, Loading, NetWorkError
    }

    /**
     * Normal is the starting value, and the constructor sets it again through setState so that the
     * children's visibility matches it from the start.
     */
    private State mState = State.Normal;
    private View mLoadingView;
    private View mTheEndView;
    private View mNetworkErrorView;

    public LoadingFooter(Context context) {
        this(context, null);
    }

    public LoadingFooter(Context context, AttributeSet attrs) {
        super(context, attrs);
        inflate(context, R.layout.view_loading_footer, this);
        mLoadingView = findViewById(R.id.loading_footer_loading);
        mTheEndView = findViewById(R.id.loading_footer_end);
        mNetworkErrorView = findViewById(R.id.loading_footer_error);
        // Full width and wrapped height, so the footer spans the list under its last row.
        setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        setState(State.Normal);
    }

    public State getState() {
        return mState;
    }

    /**
     * Shows only the child that matches the state; Normal hides all of them.
     */
    public void setState(State state) {
        mState = state;
        // A child that is not chosen is GONE rather than INVISIBLE, so it takes no space; in
        // Normal none of the three takes space.
        mLoadingView.setVisibility(state == State.Loading ? VISIBLE : GONE);
        mTheEndView.setVisibility(state == State.TheEnd ? VISIBLE : GONE);
        mNetworkErrorView.setVisibility(state == State.NetWorkError ? VISIBLE : GONE);
    }
}
