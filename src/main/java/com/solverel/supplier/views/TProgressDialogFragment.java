/*
 * A modal loading dialog showing an animated image, a title and a progress bar driven by
 * ProgressEvent messages from the default EventBus. newInstance stores a title in the arguments
 * only when it is non-empty, and onCreateView shows a default text that this title replaces. The
 * fragment subscribes in onCreate and unsubscribes in onDestroyView. Each ProgressEvent is
 * filtered and then applied to the views on the main thread.
 */
package com.solverel.supplier.views;

import android.app.Activity;
import android.graphics.drawable.AnimationDrawable;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.DialogFragment;
import android.support.v7.app.AppCompatActivity;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.solverel.supplier.R;
import com.solverel.supplier.events.ProgressEvent;
import com.solverel.supplier.utils.Log;

import io.reactivex.Maybe;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public class TProgressDialogFragment extends DialogFragment {
    public static final String TAG = "TProgressDialogFragment";
    Unbinder unbinder;
    @BindView(R.id.iv_loading)
    ImageView ivLoading;
    @BindView(R.id.progress_bar)
    ProgressBar progressBar;
    @BindView(R.id.tv_title)
    TextView tvTitle;

    /**
     * 创建ProgressDialogFragment
     */
    public static TProgressDialogFragment newInstance(@Nullable String title) {
        TProgressDialogFragment dialogFragment = new TProgressDialogFragment();
        // A null or empty title sets no arguments at all, so onCreateView keeps its default text.
        if (!TextUtils.isEmpty(title)) {
            Bundle bundle = new Bundle();
            bundle.putString("title", title);
            dialogFragment.setArguments(bundle);
        }
        return dialogFragment;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        EventBus.getDefault().register(this);

    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        getDialog().setCanceledOnTouchOutside(false);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_progress_dialog, container, false);
        unbinder = ButterKnife.bind(this, view);

        // The iv_loading drawable in the layout must be an AnimationDrawable or this cast throws.
        AnimationDrawable animationDrawable = (AnimationDrawable) ivLoading.getDrawable();
        animationDrawable.start();
        tvTitle.setText("正在努力加载……");
        if (getArguments() != null && getArguments().containsKey("title")) {
            String title = getArguments().getString("title", "");
            if(!TextUtils.isEmpty(title)){
                tvTitle.setText(title);
            }
        }
        return view;
    }

    @Override
    public void onDestroyView() {
        // Unregistering here stops new deliveries before unbind nulls the views; an update already
        // queued on the main thread is stopped by the null check in onEvent.
        EventBus.getDefault().unregister(this);
        super.onDestroyView();

        unbinder.unbind();
    }

    public void show(Activity activity) {
        try {
            // Other activity types show nothing, and any exception from show is logged at debug
            // level and dropped.
            if (activity instanceof AppCompatActivity) {
                this.show(((AppCompatActivity) activity).getSupportFragmentManager(), TAG);
            }
        } catch (Exception e) {
            Log.d(TAG, "show dialog", e);
        }
    }

    /**
     * Receives every event posted to the default bus and ignores it.
     */
    @Subscribe
    public void onEvent(Object event) {}

    @Subscribe
    public void onEvent(ProgressEvent event) {
        // Hops to the io scheduler and back to the main thread; events whose count or current is
        // not above zero are dropped, e.g. current 0 of 5 leaves the bar as it was.
        Maybe.just(event)
                .subscribeOn(Schedulers.io())
                .filter(event1 -> event1.count > 0 && event1.current > 0)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(event1 -> {
                    if (progressBar == null || tvTitle == null) {
                        return;
                    }
                    // The bar is revealed only while work remains: count 10 with current 3 shows
                    // it at 3/10, while current 10 fills it without changing its visibility.
                    if (event1.current < event1.count) {
                        progressBar.setVisibility(View.VISIBLE);
                    }
                    progressBar.setMax(event1.count);
                    progressBar.setProgress(event1.current);
                    tvTitle.setText(event1.message);
                }, throwable -> Log.e(TAG, "error", throwable));
    }
}
