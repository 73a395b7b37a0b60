/*
 * Compound view that inflates a layout holding two ActionMenuItem entries, sets their titles, and
 * sends a click on either one to a single listener supplied by the caller. The listener receives
 * the clicked item view, so the caller tells the two entries apart by view or by id.
 */
package com.solverel.supplier.views;

import android.content.Context;
import android.support.annotation.AttrRes;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.solverel.supplier.R;
import com.solverel.supplier.views.menu.ActionMenuItem;

public class ActivityTypeContentView extends FrameLayout implements View.OnClickListener {

    public static final String GIVE = "give";
    public static final String REDUCE = "reduce";
    @BindView(R.id.activity_type_give)
    ActionMenuItem activityTypeGive;
    @BindView(R.id.activity_type_reduce)
    ActionMenuItem activityTypeReduce;
    private OnClickListener onClickListener;

    public ActivityTypeContentView(@NonNull Context context) {
        super(context);
        init(context);
    }

    public ActivityTypeContentView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public ActivityTypeContentView(@NonNull Context context, @Nullable AttributeSet attrs,
                                   @AttrRes int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    /**
     * The order matters: the layout must be inflated before binding, because binding looks the ids
     * up among the inflated children, and initMenus needs the bound fields, which are null before
     * that.
     */
    private void init(Context context) {
        inflate(context, R.layout.view_activity_type, this);
        ButterKnife.bind(this);
        initMenus();
    }

    @Override
    public void setOnClickListener(View.OnClickListener onMenuItemClick) {
        this.onClickListener = onMenuItemClick;
    }

    private void initMenus() {
        activityTypeGive.setTitle("满赠");
        activityTypeReduce.setTitle("满减");

        activityTypeGive.setOnClickListener(this);
        activityTypeReduce.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        // A click that arrives before any listener is set is silently dropped.
        if (onClickListener!=null) {
            onClickListener.onClick(v);
        }
    }
}
