package com.solverel.supplier.views;

import android.annotation.TargetApi;
import android.content.Context;
import android.os.Build;
import android.support.annotation.AttrRes;
import android.support.annotation.DrawableRes;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.annotation.StyleRes;
import android.support.v7.widget.AppCompatImageView;
import android.util.AttributeSet;
import android.util.Log;
import android.view.View;
import android.widget.FrameLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.solverel.supplier.R;
import com.solverel.supplier.events.MessageCountEvent;
import com.solverel.supplier.mvp.model.UserModel;
import com.solverel.supplier.mvp.service.response.BaseResponse;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Message icon with a red dot that follows the count from MessageCountEvent.
 */
public class MessageMoreView extends FrameLayout {

    @BindView(R.id.iv_message)
    AppCompatImageView ivMessage;
    @BindView(R.id.iv_red_dot)
    AppCompatImageView ivRedDot;

    private UserModel userModel;

    public MessageMoreView(@NonNull Context context) {
        super(context);
        init(context);
    }

    public MessageMoreView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public MessageMoreView(@NonNull Context context, @Nullable AttributeSet attrs, @AttrRes int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    @TargetApi(Build.VERSION_CODES.LOLLIPOP)
    public MessageMoreView(@NonNull Context context, @Nullable AttributeSet attrs, @AttrRes int defStyleAttr, @StyleRes int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        init(context);
    }

    protected void init(Context context) {
        inflate(context, R.layout.view_message_more, this);
        ButterKnife.bind(this);
        // Registering in init while unregistering on detach means a view that is attached again
        // after a detach no longer gets events.
        EventBus.getDefault().register(this);
        userModel = new UserModel();
    }

    @Override
    protected void onDetachedFromWindow() {
        EventBus.getDefault().unregister(this);
        super.onDetachedFromWindow();
    }

    /**
     * Clicks go to the icon only, not to the whole frame.
     */
    @Override
    public void setOnClickListener(@Nullable OnClickListener l) {
        ivMessage.setOnClickListener(l);
    }

    /**
     * Only checks login; a success result is ignored and errors are logged.
     */
    public void reloadCount() {
        if (userModel != null) {
            userModel.checkLogin()
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new Consumer<BaseResponse>() {
                        @Override
                        public void accept(BaseResponse baseResponse) throws Exception {

                        }
                    }, throwable -> Log.e("HomePageMessageView", "error", throwable));
        }
    }

    public void setRedDotVisible(boolean visible) {
        if (visible) {
            ivRedDot.setVisibility(View.VISIBLE);
        } else {
            ivRedDot.setVisibility(View.GONE);
        }
    }


    /**
     * Delivered on the main thread, so the view can be changed directly. A count of zero or less
     * hides the dot.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(MessageCountEvent event) {
        if (event!=null) {
            setRedDotVisible(event.getMessageCount()>0);
        }
    }

    public void setImageResource(@DrawableRes int resource) {
        ivMessage.setImageResource(resource);
    }
}
