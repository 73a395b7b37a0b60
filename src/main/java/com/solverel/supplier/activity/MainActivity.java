package com.solverel.supplier.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentTransaction;
import android.widget.RadioGroup;

import com.solverel.supplier.R;
import com.solverel.supplier.events.ExitAppEvent;
import com.solverel.supplier.fragment.HomePageFragment;
import com.solverel.supplier.fragment.MyFragment;
import com.solverel.supplier.fragment.NewFragment;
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

    private final Fragment[] tabs = {new HomePageFragment(), new NewFragment(), new MyFragment()};
    private Fragment shown;

    private void showTab(int tabId) {
        Fragment tab = tabs[tabId == R.id.rb_news ? 1 : tabId == R.id.rb_mine ? 2 : 0];
        if (tab == shown) {
            return;
        }
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        if (shown != null) {
            transaction.hide(shown);
        }
        if (tab.isAdded()) {
            transaction.show(tab);
        } else {
            transaction.add(R.id.fl_main_content, tab);
        }
        transaction.commit();
        shown = tab;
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
