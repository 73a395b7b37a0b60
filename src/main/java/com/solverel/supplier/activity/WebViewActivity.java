/*
 * Shows a web page in a WebView, with an optional share button. Callers start it through open,
 * which passes the page URL plus share metadata, or through openSystemNews, which passes only the
 * URL and "from". The "from" extra, kept in title, selects the behaviour. "witnessTogether",
 * "天天钱包" or an isShare flag load the share fields. "关于" keeps a fixed header and hides sharing,
 * and "天天钱包" also appends a query flag to the URL. After each page load the header follows the
 * page's title, and activity results are forwarded to the share SDK.
 */
package com.solverel.supplier.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import butterknife.ButterKnife;

import com.solverel.supplier.R;
import com.solverel.supplier.fragment.ShareDialogFragment;
import com.solverel.supplier.mvp.base.BasePresenterActivity;
import com.solverel.supplier.utils.LoadingDialog;
import com.solverel.supplier.utils.Util;
import com.umeng.socialize.ShareAction;
import com.umeng.socialize.UMShareAPI;
import com.umeng.socialize.media.UMImage;
import com.umeng.socialize.media.UMWeb;

/**
 * 使用webview展示html
 */
public class WebViewActivity extends BasePresenterActivity {
    private RelativeLayout top_back;
    private WebView webView;
    /**
     * Starts as the "from" extra and is overwritten with the page title after each load, unless it
     * equals "关于".
     */
    private String title;
    String h5;
    ImageView ivShare;
    private String sharePath;
    private String shareUrl;
    private String shareMemo;
    private String shareTitle;
    UMImage image;//分享图标

    boolean isShare = false;

    /**
     * Extras are read back in onCreate and init under the same keys.
     */
    public static void open(Context context, String h5Url, String shareTitle,
                            boolean isShare, String title, String shareMemo, String sharePath,
                            String shareUrl, String from) {
        Intent intent = new Intent( context, WebViewActivity.class );
        intent.putExtra( "h5", h5Url );
        intent.putExtra( "shareTitle", shareTitle );
        intent.putExtra( "isShare", isShare );
        intent.putExtra( "title", title );
        intent.putExtra( "shareMemo", shareMemo );
        // A fixed base is prepended here, so callers pass only the path part.
        intent.putExtra( "sharePath", "http://files.example/" + sharePath );
        intent.putExtra( "shareUrl", shareUrl );
        intent.putExtra( "from", from );
        context.startActivity( intent );
    }

    /**
     * No isShare extra is sent, so isShare stays false and the share button is always hidden for
     * these pages.
     */
    public static void openSystemNews(Context mContext , String from , String h5Url){
        Intent intent = new Intent( mContext , WebViewActivity.class );
        intent.putExtra( "from",from );
        intent.putExtra( "h5" , h5Url );
        mContext.startActivity( intent );
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate( savedInstanceState );
        setContentView( R.layout.activity_webview );
        ButterKnife.bind( this );

        //获取传过来的标题
        title = getIntent().getStringExtra( "from" );
        // Falls back to false if reading the extra throws.
        try {
            isShare = getIntent().getBooleanExtra( "isShare", false );
        } catch (Exception e) {
            isShare = false;
        }
        if ("witnessTogether".equals( title ) || isShare || "天天钱包".equals( title )) {
            sharePath = getIntent().getStringExtra( "sharePath" );
            shareUrl = getIntent().getStringExtra( "shareUrl" );
            shareMemo = getIntent().getStringExtra( "shareMemo" );
            shareTitle = getIntent().getStringExtra( "shareTitle" );
        } else if (TextUtils.isEmpty( title )|| title == null){
            isShare = false;
        }

        //初始化webview
        initView();
        ivShare = findViewById( R.id.iv_shar );
        // The button is visible only when isShare is true and the title is not "关于".
        if ("关于".equals( title ) || !isShare) {
            ivShare.setVisibility( View.GONE );
        } else {
            ivShare.setVisibility( View.VISIBLE );
        }
        top_back.setOnClickListener( v -> finish() );
        ivShare.setOnClickListener( v -> {
            // 分享
            if (sharePath == null || TextUtils.isEmpty( sharePath )) {
                image = new UMImage( this, R.mipmap.logo );
            } else {
                image = new UMImage( this, sharePath );
            }
            // shareMemo serves as both the share text and the link description; the assembled
            // action is handed to the dialog fragment, which shows it.
            ShareAction shareAction = new ShareAction( this );
            shareAction.withText( shareMemo );
            UMWeb web = new UMWeb( shareUrl );
            web.setTitle( shareTitle );
            web.setThumb( image );
            web.setDescription( shareMemo);
            shareAction.withMedia( web );
            ShareDialogFragment shareDialogFragment = ShareDialogFragment.newInstance();
            shareDialogFragment.setShareAction( shareAction );
            shareDialogFragment.show( getSupportFragmentManager(), "shareDialogFragment" );
        } );
    }

    private void initView() {
        top_back = (RelativeLayout) findViewById( R.id.top_back );
        webView = (WebView) findViewById( R.id.WebView);
        (webView).setLayerType( View.LAYER_TYPE_SOFTWARE, null );
        init( );
    }

    private void init() {
         //支持javascript
        WebSettings webSettings = webView.getSettings();

        webSettings.setJavaScriptEnabled( true );
        webSettings.setPluginState( WebSettings.PluginState.ON );
        webSettings.setJavaScriptCanOpenWindowsAutomatically( true );

        // 设置允许访问文件数据
        webSettings.setAllowFileAccess( true );
        webSettings.setDefaultTextEncodingName( "UTF-8" );
        webSettings.setLoadWithOverviewMode( true );
        webSettings.setUseWideViewPort( true );
        // Read here, while title still holds the "from" value, because onPageFinished has not run
        // yet.
        h5 = getIntent().getStringExtra( "h5" );
        if ("天天钱包".equals( title )) {
            // Appends ?flag=1 to the URL as it stands.
            h5 += "?flag=1";
        }
        webView.loadUrl( h5 );
        webView.setWebViewClient( new WebViewClient() {

            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                // Keeps every link inside this WebView; returning true marks the navigation as
                // handled here.
                view.loadUrl( url );
                return true;
            }

            @Override
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished( view, url );
                //接收webview的网页内容的标题
                if (!"关于".equals( title )) {
                    title = view.getTitle();
                    //动态设置网页顶部标题并显示
                    Util.setTitleCompat( WebViewActivity.this, view.getTitle() );
                } else {
                    Util.setTitleCompat( WebViewActivity.this, title );
                }
                // Hides the loading dialog after every finished page.
                LoadingDialog.hide();//关闭对话框
            }

        } );

    }

    @Override
    public void onResume() {
        super.onResume();
        // Keeps the WebView's pause and resume in step with the activity lifecycle.
        webView.onResume();
    }

    @Override
    public void onPause() {
        super.onPause();
        webView.onPause();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult( requestCode, resultCode, data );
        // Forwards results to the share SDK so its share flows can complete.
        UMShareAPI.get( this ).onActivityResult( requestCode, resultCode, data );
    }

}
