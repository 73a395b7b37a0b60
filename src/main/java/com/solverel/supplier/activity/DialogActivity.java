/*
 * Shows an update prompt filled from the UpdateAppInfoEntity singleton, and on "install now"
 * either hands the downloaded APK to the package installer or starts UpdateService to download it.
 * open() passes a "from" extra, and onCreate keeps it to choose the install path. When the update
 * is forced (isForced == 1), the cancel button is hidden and onDestroy posts ExitAppEvent, so
 * closing the dialog ends the app.
 */
package com.solverel.supplier.activity;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.content.FileProvider;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.solverel.supplier.R;
import com.solverel.supplier.UpdateService;
import com.solverel.supplier.analytics.UmengDelegate;
import com.solverel.supplier.base.Constant;
import com.solverel.supplier.base.FastData;
import com.solverel.supplier.entity.UpdateAppInfoEntity;
import com.solverel.supplier.events.CloseServiceEvent;
import com.solverel.supplier.events.ExitAppEvent;
import com.solverel.supplier.mvp.base.BasePresenterActivity;
import com.solverel.supplier.utils.Util;

import java.io.File;

import org.greenrobot.eventbus.EventBus;

public class DialogActivity extends BasePresenterActivity {

    public static final String FROMMAINACTIVITY="fromMainActivity";
    public static final String FROMSETTINGACTIVITY="fromSettingActivity";
    public static final String FROMUPDATESERVICE="fromUpdateService";
    @BindView(R.id.cancel)
    TextView cancel;
    @BindView(R.id.version_name)
    TextView versionName;
    @BindView(R.id.update_version_name)
    TextView updateVersionName;
    @BindView(R.id.update_version_memo)
    TextView updateVersionMemo;
    @BindView(R.id.install_now)
    TextView installNow;
    private File apkFile;
    private String from;
    private  String copyFile;

    /**
     * from is stored as the "from" extra; only FROMSETTINGACTIVITY is checked later, so any other
     * value (or null) behaves the same.
     */
    public static void open(Context context, String from) {
        Intent intent = new Intent(context, DialogActivity.class);
        intent.putExtra("from", from);
        //以下配置可以让目标Activity不在应用程序所处的栈中
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_dialog);
        ButterKnife.bind(this);
        copyFile= UpdateAppInfoEntity.getInstance().getFileCopyPath();
        // Joins the parent directory with the copy file name; whether this file exists is only
        // checked on the settings route.
        apkFile=new File(UpdateAppInfoEntity.getInstance().getParentFilePath(),copyFile);
        from = getIntent().getStringExtra("from");
        // Opened from settings, the dialog posts CloseServiceEvent to EventBus subscribers before
        // the user chooses anything.
        if (FROMSETTINGACTIVITY.equals(from)){
            EventBus.getDefault().post(new CloseServiceEvent());
        }
        if (UpdateAppInfoEntity.getInstance().getIsForced()==1){
            cancel.setVisibility(View.GONE);
        }
        updateVersionName.setText(UpdateAppInfoEntity.getInstance().getVersionName());
        updateVersionMemo.setText(UpdateAppInfoEntity.getInstance().getMemo());
        installNow.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Callers other than settings go straight to install. From settings, install runs
                // only if the APK exists and the recorded download version matches the server
                // version, e.g. both "2.1.0"; with download "2.0.0" it falls to the download
                // branch.
                if (!FROMSETTINGACTIVITY.equals(from) || (apkFile.exists()&&isServerVersion(UpdateAppInfoEntity.getInstance().getServerVersion()))){
                    UmengDelegate.getInstance().postEvent(DialogActivity.this, "aa_storeSupply_install");
                    Intent intent = new Intent(Intent.ACTION_VIEW);
                    Uri data;
                    // 判断7.0
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                        // The authority must match a FileProvider declared in the manifest. The
                        // read grant lets the installer open the content URI.
                        data = FileProvider.getUriForFile(DialogActivity.this, "com.solverel.supplier.fileProvider",
                                apkFile);
                        intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                    } else {
                        data = Uri.fromFile(apkFile);
                    }
                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    intent.setDataAndType(data, "application/vnd.android.package-archive");
                    startActivity(intent);
                    // After the installer starts, an "action.exit" broadcast goes out and the
                    // dialog finishes.
                    Intent exitIntent = new Intent("action.exit");
                    sendBroadcast(exitIntent);
                    finish();
                }else {
                    // Downloads only on Wi-Fi, or on mobile data when the UPDATEINNETWORK setting
                    // is true (default false). Otherwise the click does nothing and the dialog
                    // stays open.
                    if (Util.isWifi(DialogActivity.this)|| (Util.isMobile(DialogActivity.this)&&FastData.getBoolean(Constant.UPDATEINNETWORK, false))){
                        Intent intent=new Intent(DialogActivity.this, UpdateService.class);
                        intent.putExtra("showProgress",true);
                        startService(intent);
                        finish();
                    }
                }

            }
        });
        cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

    }

    @Override
    protected void onDestroy() {
        // Runs however the dialog closes (back press, install or download), so a forced update
        // always posts the exit event.
        if (UpdateAppInfoEntity.getInstance().getIsForced()==1){
            EventBus.getDefault().post(new ExitAppEvent());
        }
        super.onDestroy();
    }
    /**
     * True only when both strings are non-empty and equal. An empty server version or no recorded
     * download returns false.
     */
    private boolean isServerVersion(String serverVersionName){
        if (!TextUtils.isEmpty(serverVersionName) && !TextUtils.isEmpty(FastData.getDownloadApkVersion()) && FastData.getDownloadApkVersion().equals(serverVersionName)){
            return true;
        }
        return false;
    }
}
