/*
 * Hosts three tab fragments switched by a RadioGroup. Each tab is added once under the tag "tab"
 * plus its index and afterwards only shown or hidden; the tag lets a recreated activity reuse the
 * restored fragments. On start it asks the server for the latest version, and either asks the user
 * to install a copy already downloaded or starts UpdateService. It closes itself on an
 * "action.exit" broadcast or an ExitAppEvent, and releases both registrations in onDestroy.
 */
package com.solverel.supplier.activity;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentTransaction;
import android.widget.RadioGroup;

import com.solverel.supplier.Api;
import com.solverel.supplier.R;
import com.solverel.supplier.UpdateService;
import com.solverel.supplier.base.Constant;
import com.solverel.supplier.base.FastData;
import com.solverel.supplier.entity.UpdateAppInfoEntity;
import com.solverel.supplier.events.ExitAppEvent;
import com.solverel.supplier.fragment.HomePageFragment;
import com.solverel.supplier.fragment.MyFragment;
import com.solverel.supplier.fragment.NewFragment;
import com.solverel.supplier.mvp.base.BasePresenterActivity;
import com.solverel.supplier.utils.Log;
import com.solverel.supplier.utils.Util;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import java.io.File;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

/**
 * 主页：首页、消息、我的三个标签；打开时检查更新，开始安装新版本时（"action.exit"）关闭。
 */
public class MainActivity extends BasePresenterActivity {

    public static void open(Activity activity) {
        activity.startActivity(new Intent(activity, MainActivity.class));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        if (savedInstanceState != null) {
            // A recreated screen gets its tab fragments back from the fragment manager.
            for (int i = 0; i < this.tabs.length; i++) {
                // The tags match those given in showTab, so a restored fragment replaces the fresh
                // instance from the field initializer and is not added a second time.
                Fragment restored = getSupportFragmentManager().findFragmentByTag("tab" + i);
                if (restored != null) {
                    this.tabs[i] = restored;
                }
            }
        }
        // This local RadioGroup is separate from the fragment array field of the same name.
        RadioGroup tabs = findViewById(R.id.rg_main_tab);
        tabs.setOnCheckedChangeListener((group, checkedId) -> showTab(checkedId));
        // Checking the home button fires the listener, so the first tab is shown through showTab.
        tabs.check(R.id.rb_home);
        EventBus.getDefault().register(this);
        registerReceiver(exitReceiver, new IntentFilter("action.exit"));
        checkUpdate();
    }

    /**
     * 检查更新：服务端的版本号大于本机时记下新版本。这一版已下载过就请用户安装，否则在 Wi-Fi 下
     * （或设置里允许移动网络下载时）由 UpdateService 在后台下载，下完再请用户安装。
     */
    private void checkUpdate() {
        // The request runs on the io scheduler, and its result is handled on the main thread.
        addDisposable(Api.getInstanceGson().checkVersion()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(response -> {
                    UpdateAppInfoEntity latest = response.getResult();
                    int installed = getPackageManager().getPackageInfo(getPackageName(), 0).versionCode;
                    // The result is read only when the response succeeded. Example: server code
                    // "12" with installed 11 goes on; "11" returns. A non-numeric code throws
                    // inside this consumer and ends in the error callback, which logs it.
                    if (!response.isSuccess() || Integer.parseInt(latest.getVersionCode()) <= installed) {
                        return;
                    }
                    // Copies the latest data into the shared singleton that UpdateService reads
                    // for the URL and file names.
                    UpdateAppInfoEntity info = UpdateAppInfoEntity.getInstance();
                    info.setNeedUpdate(true);
                    info.setVersionCode(latest.getVersionCode());
                    info.setVersionName(latest.getVersionName());
                    // The version name also becomes the server version, which is compared with the
                    // version FastData recorded after the last finished download.
                    info.setServerVersion(latest.getVersionName());
                    info.setIsForced(latest.getIsForced());
                    info.setMemo(latest.getMemo());
                    info.setDownloadURL(latest.getDownloadURL());
                    // Both must hold: the same version was recorded, and the copy file written by
                    // UpdateService exists under the parent path.
                    if (info.getServerVersion().equals(FastData.getDownloadApkVersion())
                            && new File(info.getParentFilePath(), info.getFileCopyPath()).exists()) {
                        DialogActivity.open(this, DialogActivity.FROMMAINACTIVITY);
                    } else if (Util.isWifi(this) || (Util.isMobile(this) && FastData.getBoolean(Constant.UPDATEINNETWORK, false))) {
                        startService(new Intent(this, UpdateService.class));
                    }
                }, throwable -> Log.e(TAG, "error", throwable)));
    }

    private final BroadcastReceiver exitReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            finish();
        }
    };

    /**
     * Field initializers run before onCreate, so fresh fragments already exist there. Indexes 0, 1
     * and 2 match the mapping in showTab.
     */
    private final Fragment[] tabs = {new HomePageFragment(), new NewFragment(), new MyFragment()};
    /**
     * Null until the first tab is shown; used to skip re-selecting the visible tab.
     */
    private Fragment shown;

    private void showTab(int tabId) {
        // Any id other than the news and mine buttons maps to index 0.
        int index = tabId == R.id.rb_news ? 1 : tabId == R.id.rb_mine ? 2 : 0;
        Fragment tab = tabs[index];
        if (tab == shown) {
            return;
        }
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        // Hides every other tab already added, so only one tab is visible after the commit.
        for (Fragment other : tabs) {
            if (other != tab && other.isAdded()) {
                transaction.hide(other);
            }
        }
        if (tab.isAdded()) {
            transaction.show(tab);
        } else {
            // Added rather than replaced, so a tab keeps its state when the user switches away and
            // back.
            transaction.add(R.id.fl_main_content, tab, "tab" + index);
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
        unregisterReceiver(exitReceiver);
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }
}
