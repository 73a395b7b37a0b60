package com.solverel.supplier.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.widget.RadioGroup;

import com.solverel.supplier.R;
import com.solverel.supplier.events.ExitAppEvent;
import com.solverel.supplier.mvp.base.BasePresenterActivity;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 主页：首页、消息、我的三个标签。
 */
public class MainActivity extends BasePresenterActivity {

    public static void open(Activity activity) {
        activity.startActivity(new Intent(activity, MainActivity.class));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        RadioGroup tabs = findViewById(R.id.rg_main_tab);
        tabs.setOnCheckedChangeListener((group, checkedId) -> showTab(checkedId));
        tabs.check(R.id.rb_home);
        EventBus.getDefault().register(this);
    }

    /**
     * Each tab's screen joins here as its fragment comes into the build.
     */
    private void showTab(int tabId) {
    }

    /** A forced update that was refused closes the app. */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(ExitAppEvent event) {
        finish();
    }

    @Override
    protected void onDestroy() {
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }
}
