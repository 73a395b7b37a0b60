/*
 * Shows the splash screen, plays a scale-and-fade animation on the logo, and then decides where
 * the user goes. When the animation ends, the listener fills in the version label. With an empty
 * stored token it opens login directly; otherwise checkLogin asks the presenter to validate the
 * session and then fetch user info. The main screen opens only if both calls succeed, and any
 * failure or error falls back to login. The presenter is created in onCreate before the animation
 * can finish, because the end callback depends on it.
 */
package com.solverel.supplier.activity;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.view.animation.AnimationSet;
import android.view.animation.ScaleAnimation;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.solverel.supplier.R;
import com.solverel.supplier.SolveRelApplication;
import com.solverel.supplier.activity.LoginAndRegister.LoginActivity;
import com.solverel.supplier.base.FastData;
import com.solverel.supplier.mvp.base.BasePresenterActivity;
import com.solverel.supplier.mvp.presentation.UserPresentation;
import com.solverel.supplier.mvp.presenter.UserPresenter;
import com.solverel.supplier.utils.LoadingDialog;
import com.solverel.supplier.utils.Log;

import java.util.Locale;

/**
 * 启动页
 */

public class StartActivity extends BasePresenterActivity {

    /**
     * Cleared to false when a result for request code 1 arrives.
     */
    private boolean mInRequestPermission;

    /**
     * Version label; it stays unset until the splash animation ends.
     */
    private TextView textView;

    private UserPresentation.Presenter presenter;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_start);
        //版本号
        textView = findViewById( R.id.version_name );
        //动画图
        ImageView rlRoot = findViewById( R.id.rl_root );
        //启动动画效果
        AnimationSet set = new AnimationSet( true );
        //根据ImageView的中心点放大
        android.view.animation.ScaleAnimation scale = new ScaleAnimation( 0, 1, 0, 1, ScaleAnimation.RELATIVE_TO_SELF, 0.5f, ScaleAnimation.RELATIVE_TO_SELF, 0.5f );
        // Scale lasts 1000 ms and alpha lasts 2000 ms, so the set, and with it the routing in
        // onAnimationEnd, finishes after about 2 s.
        scale.setDuration( 1000 );
        scale.setFillAfter( true );
        //渐渐显示的动画效果
        android.view.animation.AlphaAnimation alpha = new AlphaAnimation( 0.1f, 1.0f );
        alpha.setDuration( 2000 );
        //保持动画结束后的画面
        alpha.setFillAfter( true );
        set.addAnimation( scale );
        set.addAnimation( alpha );
        // Navigation is driven from the listener, so no next screen opens before the animation
        // completes.
        set.setAnimationListener( new MyAnimationListener() );
        rlRoot.startAnimation( set );
        // Must be assigned before the animation ends, since checkLogin in the end callback calls
        // into it.
        presenter = new UserPresenter( this );
        //保存文件到对应路径，解决分享图片显示问题
        presenter.createNoMediaFileForUMeng();
    }

    /**
     * Finishing here keeps Back from returning to the splash screen.
     */
    private void showLogin() {
        Intent intent = new Intent( this, LoginActivity.class );
        intent.putExtra( "from", "start" );
        startActivity( intent );
        finish();
    }

    /**
     * Chains two asynchronous presenter calls, with user info fetched only after a successful
     * login check. Login check unsuccessful or throwing leads to login; user info null,
     * unsuccessful or throwing leads to login; both good leads to the main screen.
     */
    private void checkLogin() {
        presenter.checkLogin( loginResponseBaseResponse -> {
                if (loginResponseBaseResponse.isSuccess()) {
                    presenter.getUserInfo( userInfoResponseBaseResponse -> {
                            if (userInfoResponseBaseResponse.getResult() != null && userInfoResponseBaseResponse.isSuccess()) {
                                // The splash is finished before the permission request below, but
                                // the request is still made on this activity.
                                MainActivity.open( StartActivity.this );
                                finish();
                                // 获取手机设备状态权限
                                if (ContextCompat.checkSelfPermission( StartActivity.this, Manifest.permission.READ_PHONE_STATE )
                                        != PackageManager.PERMISSION_GRANTED) {
                                    // Request code 1 is the one handled in
                                    // onRequestPermissionsResult.
                                    ActivityCompat.requestPermissions( StartActivity.this, new String[]{Manifest.permission.READ_PHONE_STATE}, 1 );
                                }
                            } else {
                                showLogin();
                            }
                    } , throwable -> {
                            // Hides any loading dialog before falling back to login on a user-info
                            // error.
                            LoadingDialog.hide();
                            showLogin();
                    } );
                } else {
                    showLogin();
                }
        }, throwable -> {
                        showLogin();
                        Log.e( TAG, "check login result : ", throwable );
                }

           );


    }

    /**
     * 动态权限管理
     *
     * @param requestCode  请求码
     * @param permissions  申请的权限
     * @param grantResults 判断是否获取到权限
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        // Only code 1 gets local handling; every code still reaches super at the end.
        switch (requestCode) {
            case 1: {
                mInRequestPermission = false;
                // An empty result array skips all checks and toasts.
                if (grantResults.length > 0) {
                    boolean cameraAccepted = true;
                    boolean readStorageAccepted = true;
                    boolean writeStorageAccepted = true;
                    // Each flag starts true and is cleared only when its permission appears in the
                    // list and is denied or has no matching result. A result holding only
                    // READ_PHONE_STATE leaves all three flags true, so no toast is shown.
                    for (int i = 0, len = permissions.length; i < len; i++) {
                        String permission = permissions[i];
                        switch (permission) {
                            case android.Manifest.permission.CAMERA:
                                if (grantResults.length > i) {
                                    if (grantResults[i] != PackageManager.PERMISSION_GRANTED) {
                                        cameraAccepted = false;
                                    }
                                } else {
                                    cameraAccepted = false;
                                }
                                break;
                            case android.Manifest.permission.READ_EXTERNAL_STORAGE:
                                if (grantResults.length > i) {
                                    if (grantResults[i] != PackageManager.PERMISSION_GRANTED) {
                                        readStorageAccepted = false;
                                    }
                                } else {
                                    readStorageAccepted = false;
                                }
                                break;
                            case Manifest.permission.WRITE_EXTERNAL_STORAGE:
                                if (grantResults.length > i) {
                                    if (grantResults[i] != PackageManager.PERMISSION_GRANTED) {
                                        writeStorageAccepted = false;
                                    }
                                } else {
                                    writeStorageAccepted = false;
                                }
                                break;

                        }
                    }

                    // Storage counts as accepted only if both read and write are.
                    boolean storageAccepted = readStorageAccepted && writeStorageAccepted;
                    boolean allAccepted = cameraAccepted && storageAccepted ;
                    if (!allAccepted) {
                        // A camera denial takes priority; the storage message shows only when the
                        // camera is accepted and a storage permission is not.
                        if (!cameraAccepted) {
                            Toast.makeText( this, "摄像头权限未开启，请到设置-应用-" + getResources().getString( R.string.app_name ) + "APP中开启摄像头权限", Toast.LENGTH_SHORT ).show();
                        } else {
                            Toast.makeText( this, "存储空间权限未开启，请到设置-应用-" + getResources().getString( R.string.app_name ) + "APP中开启存储空间权限", Toast.LENGTH_SHORT ).show();
                        }
                    }
                }
            }
        }
        super.onRequestPermissionsResult( requestCode, permissions, grantResults );
    }

    //启动动画监听
    class MyAnimationListener implements Animation.AnimationListener {

        @Override
        public void onAnimationStart(Animation animation) {
        }

        @Override
        public void onAnimationEnd(Animation animation) {
            // Formats with a fixed locale, so a version name of 1.2.0 shows as V1.2.0.
            textView.setText( String.format( Locale.CHINESE,"V%s" ,SolveRelApplication.getInstance().getVersionName()) );
            // Only an exactly empty token skips the server check; a null token goes to checkLogin,
            // because "".equals(null) is false.
            if ("".equals( FastData.getToken() )) {
                // Repeats showLogin inline, with the same from=start extra and finish.
                Intent intent = new Intent( StartActivity.this, LoginActivity.class );
                intent.putExtra( "from", "start" );
                startActivity( intent );
                finish();
            } else {
                checkLogin();
            }
        }

        @Override
        public void onAnimationRepeat(Animation animation) {
        }
    }
}
