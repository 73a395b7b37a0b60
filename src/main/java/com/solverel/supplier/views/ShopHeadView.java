/*
 * A header bar whose two tabs open a drop-down panel (childView) holding one of two fragments,
 * plus a toggle control and a background tap that closes the panel. Clicks on llArea and llFanwei
 * look up their fragment by tag in the host activity's support FragmentManager and add it to
 * shopFragmentContainer on first use. They then swap it in with hide/show, and lastFragment
 * records which fragment is showing. The llZuijin click flips isRecent and broadcasts the new
 * value on the default EventBus. The context given to any constructor must be a FragmentActivity,
 * because every tab click casts it.
 */
package com.solverel.supplier.views;

import android.content.Context;
import android.graphics.Color;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.jakewharton.rxbinding2.view.RxView;
import com.solverel.supplier.R;
import com.solverel.supplier.events.ShopRecentEvent;
import com.solverel.supplier.fragment.AreaListFragment;
import com.solverel.supplier.fragment.ShopScopeFragment;
import com.solverel.supplier.utils.Log;

import io.reactivex.android.schedulers.AndroidSchedulers;

import org.greenrobot.eventbus.EventBus;

public class ShopHeadView extends LinearLayout {
    private static String TAG = "shopHeadView";


    private static final String AREA = "areaFragment";
    private static final String SCOPE = "scopeFragment";

    /**
     * The fragment now shown in the panel; each tab click hides it before showing its own
     * fragment, and comparing it with the tag lookup tells a repeat click from a switch.
     */
    private Fragment lastFragment;

    @BindView(R.id.ll_area_text)
    TextView llAreaText;

    @BindView(R.id.ll_area)
    LinearLayout llArea;
    @BindView(R.id.ll_fanwei_text)
    TextView llFanweiText;
    @BindView(R.id.ll_fanwei)
    LinearLayout llFanwei;
    @BindView(R.id.ll_zuijin_textview)
    TextView llZuijinTextview;
    @BindView(R.id.ll_zuijin)
    LinearLayout llZuijin;
    @BindView(R.id.shop_fragment_container)
    FrameLayout shopFragmentContainer;
    @BindView(R.id.child_view)
    LinearLayout childView;
    @BindView(R.id.shop_fragment_bg)
    ImageView shopFragmentBg;

    /**
     * State of the llZuijin toggle; it starts false, so the first click posts true.
     */
    private boolean isRecent = false;

    public ShopHeadView(Context context) {
        super(context);
        initView(context);
    }

    public ShopHeadView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initView(context);

    }

    public ShopHeadView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context);
    }


    /**
     * Shared by all three constructors: inflates and binds the layout, then subscribes one click
     * handler per control.
     */
    private void initView(Context context) {

        // With this view as root the layout is attached here and this view is returned, so binding
        // searches the whole header.
        View view = View.inflate(context, R.layout.shop_head_view, this);
        ButterKnife.bind(this, view);
        // This instance is never added to the FragmentManager; it only gives the first
        // hide(lastFragment) a non-null argument until a real fragment is recorded.
        lastFragment = new AreaListFragment();
        RxView.clicks(llArea).observeOn(AndroidSchedulers.mainThread()).subscribe(o -> {
            Fragment fragment = ((FragmentActivity) context).getSupportFragmentManager()
                    .findFragmentByTag(AREA);
            // With the panel open, clicking the tab whose fragment is already shown closes the
            // panel, and clicking the other tab swaps fragments; e.g. area showing and area
            // clicked: lastFragment equals the lookup, so only the panel hides.
            if (childView.getVisibility() == View.VISIBLE) {
                if (lastFragment != fragment) {
                    // The add and the following hide/show are separate commits; later clicks reuse
                    // the fragment through findFragmentByTag.
                    if (fragment == null) {
                        fragment = new AreaListFragment();
                       ((FragmentActivity) context).getSupportFragmentManager()
                                .beginTransaction().add(R.id.shop_fragment_container, fragment, AREA)
                                .commit();
                    }
                    ((FragmentActivity) context).getSupportFragmentManager()
                            .beginTransaction().hide(lastFragment).show(fragment).commit();
                    lastFragment = fragment;
                } else {
                    childView.setVisibility(GONE);
                }
            } else {
                // With the panel closed, the panel always opens and shows this tab's fragment,
                // even if it was the last one shown, since hide followed by show leaves it
                // visible.
                childView.setVisibility(VISIBLE);
                if (fragment == null) {
                    fragment = new AreaListFragment();
                    ((FragmentActivity) context).getSupportFragmentManager()
                            .beginTransaction().add(R.id.shop_fragment_container, fragment, AREA)
                            .commit();
                }
                ((FragmentActivity) context).getSupportFragmentManager()
                        .beginTransaction().hide(lastFragment).show(fragment).commit();
                lastFragment = fragment;
            }

        }, throwable -> Log.e(TAG, "error", throwable));


        // Same open, swap and close rules as the area tab, applied to the SCOPE fragment.
        RxView.clicks(llFanwei).subscribe(o -> {
            Fragment fragment = ((FragmentActivity) context).getSupportFragmentManager()
                    .findFragmentByTag(SCOPE);
            if (childView.getVisibility() == View.VISIBLE) {
                if (lastFragment != fragment) {
                    if (fragment == null) {
                        fragment = new ShopScopeFragment();
                        ((FragmentActivity) context).getSupportFragmentManager()
                                .beginTransaction()
                                .add(R.id.shop_fragment_container, fragment, SCOPE).commit();
                    }
                    ((FragmentActivity) context).getSupportFragmentManager()
                            .beginTransaction().hide(lastFragment).show(fragment).commit();
                    lastFragment = fragment;

                } else {
                    childView.setVisibility(GONE);
                }
            } else {
                childView.setVisibility(VISIBLE);
                if (fragment == null) {
                    fragment = new ShopScopeFragment();
                    ((FragmentActivity) context).getSupportFragmentManager()
                            .beginTransaction()
                            .add(R.id.shop_fragment_container, fragment, SCOPE).commit();
                }
                ((FragmentActivity) context).getSupportFragmentManager()
                        .beginTransaction().hide(lastFragment).show(fragment).commit();
                lastFragment = fragment;
            }

        }, throwable -> Log.e(TAG, "error", throwable));


        RxView.clicks(llZuijin).subscribe(o -> {
            // Each click inverts the flag and posts the new value, so subscribers see true, false,
            // true in click order; the text colour follows the flag.
            isRecent = !isRecent;
            EventBus.getDefault().post(new ShopRecentEvent(isRecent));
            if (isRecent) {
                llZuijinTextview.setTextColor(Color.parseColor("#1aabff"));
            } else {
                llZuijinTextview.setTextColor(getResources().getColor(R.color.gray));
            }

        }, throwable -> Log.e(TAG, "error", throwable));

        // Closes the panel without changing lastFragment, so reopening through the same tab shows
        // the same fragment.
        RxView.clicks(shopFragmentBg).subscribe(o -> {
            childView.setVisibility(GONE);
        }, throwable -> Log.e(TAG, "error", throwable));

    }

    /**
     * A null name leaves the label as it was, but the panel is still closed.
     */
    public void setAreaName(String name) {
        if (name != null && llAreaText != null) {
            llAreaText.setText(name);
        }
        if (childView.getVisibility() == VISIBLE) {
            childView.setVisibility(GONE);
        }
    }


    public void setScopeName(String scopeName) {
        if (scopeName != null && llFanweiText != null) {
            llFanweiText.setText(scopeName);
        }

        if (childView.getVisibility() == VISIBLE) {
            childView.setVisibility(GONE);
        }
    }

    /**
     * Takes a View visibility constant such as VISIBLE or GONE, and leaves lastFragment unchanged.
     */
    public  void setChildViewVisibility(int isVisibility){
        childView.setVisibility(isVisibility);
    }

    public  int  getChildViewVisibility(){
        return childView.getVisibility();
    }

}
