/*
 * Shows one product's detail page. onCreate binds the views, wires the click handlers and sets up
 * the two-column recommendation grid. Every onResume calls inset, which fetches the product JSON,
 * maps it to a ProductDetailBean and hands it to inSet to fill the price, flash-sale, store,
 * marketing, stock, review and description sections, while a second request supplies the
 * specification page for webview2. Scroll callbacks measure the section heights, fade the header
 * in and highlight the matching tab, and tab taps scroll using those same heights. EventBus events
 * update the selected-SKU label and, through MyHandler, show a custom toast.
 */
package com.solverel.supplier.activity.home.product;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.annotation.Nullable;
import android.support.v4.app.FragmentManager;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.AbsoluteSizeSpan;
import android.text.style.UnderlineSpan;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.webkit.WebChromeClient;
import android.webkit.WebResourceRequest;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.devtools.build.android.desugar.runtime.ThrowableExtension;
import com.google.gson.Gson;
import com.jakewharton.rxbinding2.view.RxView;
import com.solverel.supplier.Api;
import com.solverel.supplier.R;
import com.solverel.supplier.activity.home.store.StoreDetailActivity;
import com.solverel.supplier.adapter.PD_PdInfoAdapter;
import com.solverel.supplier.adapter.ShopGoodsAdapter;
import com.solverel.supplier.events.BuyHelpEvent;
import com.solverel.supplier.events.ShopDataEvent;
import com.solverel.supplier.events.ShopSkuEvent;
import com.solverel.supplier.fragment.DialogImageShopFragment;
import com.solverel.supplier.fragment.EvaluateFragment;
import com.solverel.supplier.fragment.PdServiceDialogFragment;
import com.solverel.supplier.fragment.PromotionDialogFragment;
import com.solverel.supplier.fragment.ShareDialogFragment;
import com.solverel.supplier.mvp.base.BasePresenterActivity;
import com.solverel.supplier.mvp.base.eventbus.IEventBus;
import com.solverel.supplier.mvp.presentation.ShopPresentation;
import com.solverel.supplier.mvp.presenter.ProductPresenter;
import com.solverel.supplier.mvp.presenter.ShopPresenter;
import com.solverel.supplier.mvp.service.response.shop.ProductDetailBean;
import com.solverel.supplier.utils.AlertDialogUtil;
import com.solverel.supplier.utils.DeviceUtil;
import com.solverel.supplier.utils.ImageUtil;
import com.solverel.supplier.utils.ProductDetailTranslate2;
import com.solverel.supplier.utils.ToastUtil;
import com.solverel.supplier.views.CircleImageView;
import com.solverel.supplier.views.CountDownTextView;
import com.solverel.supplier.views.GradationScrollView;
import com.solverel.supplier.views.HorizontalListView;
import com.solverel.supplier.views.MessageMoreView;
import com.solverel.supplier.views.RVAdapter;
import com.solverel.supplier.views.RecyclerViewHolder;
import com.solverel.supplier.views.SecondKillCenterContentProgressBar;
import com.solverel.supplier.views.TStatusView;
import com.solverel.supplier.views.UPMarqueeView;
import com.solverel.supplier.views.menu.ActionMenuDialogFragment;
import com.solverel.supplier.views.productdetailviews.ShopSkuDialogFragment;
import com.solverel.supplier.views.productdetailviews.ShopViewPager;
import com.solverel.supplier.views.productdetailviews.SpecificationsDialogFragment;
import com.solverel.supplier.views.recyleview.EndlessRecyclerOnScrollListener;
import com.solverel.supplier.views.recyleview.HeaderAndFooterRecyclerViewAdapter;
import com.solverel.supplier.views.recyleview.HeaderSpanSizeLookup;
import com.solverel.supplier.views.recyleview.RecyclerViewUtils;
import com.umeng.socialize.ShareAction;
import com.umeng.socialize.UMShareAPI;
import com.umeng.socialize.media.UMImage;
import com.umeng.socialize.media.UMWeb;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * 商品详情Activity
 */
public class ProductDetailActivityV2 extends BasePresenterActivity implements GradationScrollView.ScrollViewListener, View.OnClickListener, IEventBus {

    /**
     * Every BindView field stays null until ButterKnife.bind(this) runs in onCreate after
     * setContentView, so no view may be touched before that. Each id must exist in
     * activity_product_detail_v2 or binding fails.
     */
    @BindView(R.id.back_shop_product)
    ImageView backShopProduct;
    @BindView(R.id.countDownTextView)
    CountDownTextView countDownTextView;
    @BindView(R.id.countDownTextView2)
    CountDownTextView countDownTextView2;
    @BindView(R.id.image_product_sz)
    ImageView imageProductSz;
    @BindView(R.id.image_shop_data)
    ImageView imageShopData;
    @BindView(R.id.image_shop_vip_trade_price)
    ImageView imageShopVipTradePrice;
    @BindView(R.id.imageView)
    ImageView imageView;
    @BindView(R.id.imageView11)
    ImageView imageView11;
    @BindView(R.id.imageView12)
    ImageView imageView12;
    @BindView(R.id.imageView22)
    ImageView imageView22;
    @BindView(R.id.imageViewV22)
    ImageView imageViewV22;
    @BindView(R.id.iv_shar)
    ImageView ivShar;
    @BindView(R.id.lin_evaluate)
    LinearLayout linEvaluate;
    @BindView(R.id.lin_evaluate_see)
    LinearLayout linEvaluateSee;
    @BindView(R.id.lin_evaluate_shop)
    LinearLayout linEvaluateShop;
    @BindView(R.id.lin_product_begin_secondkill)
    LinearLayout linProductBeginSecondKill;
    @BindView(R.id.lin_product_secondkill)
    LinearLayout linProductSecondKill;
    @BindView(R.id.lin_shop_cart_buy)
    LinearLayout linShopCartBuy;
    @BindView(R.id.lin_vip_trade_Price)
    LinearLayout linVipTradePrice;
    @BindView(R.id.lin_webview)
    LinearLayout linWebView;
    @BindView(R.id.lin_webview_2)
    LinearLayout linWebView2;
    @BindView(R.id.login_text_shop)
    TextView loginTextShop;
    @BindView(R.id.pd_gridView)
    HorizontalListView pdGridView;
    @BindView(R.id.product_down_view)
    LinearLayout productDownView;
    @BindView(R.id.product_evaluate)
    FrameLayout productEvaluate;
    @BindView(R.id.product_up_view)
    RelativeLayout productUpView;
    @BindView(R.id.recommend_product_list)
    RecyclerView recommendProductList;
    @BindView(R.id.rel_pd_gridView)
    LinearLayout relPdGridView;
    @BindView(R.id.rel_shop_cart_m)
    RelativeLayout relShopCartM;
    @BindView(R.id.rel_shopData_work)
    RelativeLayout relShopDataWork;
    @BindView(R.id.rel_shop_give)
    RelativeLayout relShopGive;
    @BindView(R.id.rel_shopData)
    RelativeLayout relsShopData;
    @BindView(R.id.rl_into_shop)
    RelativeLayout rlIntoShop;
    @BindView(R.id.rl_textView14)
    RelativeLayout rl_textView14;
    @BindView(R.id.search_top)
    ImageView searchTop;
    @BindView(R.id.secondKillCenterContentProgressBar)
    SecondKillCenterContentProgressBar secondKillCenterContentProgressBar;
    @BindView(R.id.shop_baby_header)
    LinearLayout shopBabyHeader;
    @BindView(R.id.shop_cart)
    ImageView shopCart;
    @BindView(R.id.shop_data_lin)
    LinearLayout shopDataLin;
    @BindView(R.id.shop_evaluate_image_head)
    CircleImageView shopEvaluateImageHead;
    @BindView(R.id.shop_evaluate_sku_value)
    TextView shopEvaluateSkuValue;
    @BindView(R.id.shop_evaluate_timer)
    TextView shopEvaluateTimer;
    @BindView(R.id.shop_evaluate_title)
    TextView shopEvaluateTitle;
    @BindView(R.id.shop_evaluate_tv)
    TextView shopEvaluateTv;
    @BindView(R.id.shop_evaluate_v_g)
    LinearLayout shopEvaluateVG;
    @BindView(R.id.shop_evaluate_value)
    TextView shopEvaluateValue;
    @BindView(R.id.shop_head_title)
    LinearLayout shopHeadTitle;
    @BindView(R.id.shop_MinNum)
    TextView shopMinNum;
    @BindView(R.id.shop_more)
    MessageMoreView shopMore;
    @BindView(R.id.shop_product_image_ViewPager)
    ImageView shopProductImageViewPager;
    @BindView(R.id.shop_scroll)
    GradationScrollView shopScroll;
    @BindView(R.id.shop_Sku_Name)
    TextView shopSkuName;
    @BindView(R.id.shop_tag_lin)
    LinearLayout shopTagLin;
    @BindView(R.id.shopViewPager)
    ShopViewPager shopViewPager;
    @BindView(R.id.t_status_view)
    TStatusView tStatusView;
    @BindView(R.id.test_shop_notice)
    TextView testShopNotice;
    @BindView(R.id.text_ijk_play)
    TextView textIjkPlay;
    @BindView(R.id.text_ijk_play_rel)
    RelativeLayout textIjkPlayRel;
    @BindView(R.id.text_name_huoDong)
    TextView textNameHuoDong;
    @BindView(R.id.text_name_title)
    TextView textNameTitle;
    @BindView(R.id.text_shop_browse)
    TextView textShopBrowse;
    @BindView(R.id.text_shop_data)
    TextView textShopData;
    @BindView(R.id.text_shop_evaluate)
    TextView textShopEvaluate;
    @BindView(R.id.text_shop_freight)
    TextView textShopFreight;
    @BindView(R.id.text_shop_help)
    TextView textShopHelp;
    @BindView(R.id.text_shop_product)
    TextView textShopProduct;
    @BindView(R.id.text_shop_recommend)
    TextView textShopRecommend;
    @BindView(R.id.text_shop_vip_trade_price)
    TextView textShopVipTradePrice;
    @BindView(R.id.textView14)
    TextView textView14;
    @BindView(R.id.textView8)
    TextView textView8;
    @BindView(R.id.text_name_huoDong_Time)
    TextView text_name_huoDong_Time;
    @BindView(R.id.top_back)
    RelativeLayout topBack;
    @BindView(R.id.top_rel_right)
    RelativeLayout topRelRight;
    @BindView(R.id.top_right)
    TextView topRight;
    @BindView(R.id.top_title)
    TextView topTitle;
    @BindView(R.id.tv_product_store_bzsx)
    TextView tvProductStoreBzsx;
    @BindView(R.id.tv_product_store_gzrs)
    TextView tvProductStoreGzrs;
    @BindView(R.id.tv_product_store_qbsp)
    TextView tvProductStoreQbsp;
    @BindView(R.id.tv_number_product_begin_secondkill)
    TextView tv_number_product_begin_secondkill;
    @BindView(R.id.tv_number_product_secondkill)
    TextView tv_number_product_secondkill;
    @BindView(R.id.tv_price_product_begin_secondkill)
    TextView tv_price_product_begin_secondkill;
    @BindView(R.id.tv_price_product_secondkill)
    TextView tv_price_product_secondkill;
    @BindView(R.id.upMarqueeView)
    UPMarqueeView upMarqueeView;
    @BindView(R.id.webview)
    WebView webview;
    @BindView(R.id.webview2)
    WebView webview2;

    private boolean isLogin = false;
    /**
     * Last header alpha (0 to 255) computed in onScrollChanged. shopHeadTitleImage and
     * shopHeadTitleHidden reuse it to restore the header and icon transparency after the review
     * panel closes.
     */
    private float alphaTitle;
    private double slideHeight;
    /**
     * onEvent(ShopDataEvent) treats the selection as complete only when this map holds as many
     * entries as the product's spec list, and joins its values for the label.
     */
    public HashMap<String, String> selectProName = new HashMap<String, String>();
    public HashMap<String, String> selectSkuId = new HashMap<String, String>();
    /**
     * Set to "3" just before the SKU dialog opens from the cart button; other code reads it
     * through getTag.
     */
    public String tag;

    public HashMap<String, String> getSelectProName() {
        return selectProName;
    }

    public void setSelectProName(HashMap<String, String> selectProName) {
        this.selectProName = selectProName;
    }

    public HashMap<String, String> getSelectSkuId() {
        return selectSkuId;
    }

    public void setSelectSkuId(HashMap<String, String> selectSkuId) {
        this.selectSkuId = selectSkuId;
    }

    public int getShopNum() {
        return shopNum;
    }

    public void setShopNum(int shopNum) {
        this.shopNum = shopNum;
    }

    public String getTag() {
        return tag;
    }

    public void setTag(String tag) {
        this.tag = tag;
    }

    /**
     * Quantity exposed through getShopNum and setShopNum; it starts at 1 and this class only
     * changes it through the setter.
     */
    public int shopNum = 1;
    /**
     * 1-based page of the recommendation search. The header's change button wraps it back to 1
     * once it passes pageTotalSize, while endless scrolling stops at pageTotalSize.
     */
    private int pageNum = 1;
    private int pageTotalSize = 0;//商品总页数
    private float percentage;
    /**
     * Guards the preferential rows so they are added to myListView only on the first inSet. inSet
     * runs again on every resume and every countdown finish, and without this flag the rows would
     * be appended again each time.
     */
    private boolean isResume=true;
    String hitId;
    private String sceneId;
    /**
     * Section heights in pixels, re-read on every onScrollChanged. The tab taps in onClick build
     * their scroll targets from them, so until the first scroll event they keep their default 0.
     */
    private int evaluateShopHeight;
    private int shopViewPagerHeight;
    private int shopBabyHeight;
    private int shopWebViewHeight;
    private int shopGuiGeHeight;
    private int height;
    /**
     * Copied from the loaded product in inSet. storeId is what the store entries pass to
     * StoreDetailActivity.
     */
    private String storeId, goodId,im;
    private String subjectId, subjectName;
    private EvaluateFragment evaluateFragment;
    /**
     * Gallery pictures from the latest response. The header pager, the full-screen viewer and the
     * fallback main image in inSet all read this list.
     */
    private List<ProductDetailBean.PicturesBean> pictures;
    private String video;
    private String videoDuration;
    private String picTail;
    /**
     * Specification page URL from productPic; it is stored before inGuiGe loads it.
     */
    private String guiGeUrl;
    private String id;

    private ShopGoodsAdapter adapter;
    private ShopPresentation.Presenter presenter;
    private SpecificationsDialogFragment specificationsDialogFragment;
    private ProductPresenter productPresenter;
    private ActionMenuDialogFragment dialogFragment;
    /**
     * Latest product detail. Click handlers, btnPrice, AddGiveViews and both event handlers read
     * it, so they assume inset has succeeded at least once.
     */
    private ProductDetailBean resultshop;
    private ShareDialogFragment shareDialogFragment;
    private FragmentManager supportFragmentManager;
    private String price;
    private String priceM;
    /**
     * The "from" extra. It is null when the screen is opened through open(), and in that case the
     * off-shelf status check in inset is skipped.
     */
    private String fromview;
    /**
     * Builds the screen structure once. Product data is not requested here but in onResume, so the
     * page reloads every time it returns to the foreground.
     */
    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        productPresenter = new ProductPresenter(this);
        // From API 19 the status bar is made translucent, so the top of the layout draws beneath
        // it.
        if (Build.VERSION.SDK_INT >= 19) {
            getWindow().addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        }
        setContentView(R.layout.activity_product_detail_v2);
        ButterKnife.bind(this);

        // The goods adapter is wrapped in a header/footer adapter so that the "change another"
        // view can sit above the grid items.
        adapter = new ShopGoodsAdapter(this);
        HeaderAndFooterRecyclerViewAdapter headerAndFooterRecyclerViewAdapter = new HeaderAndFooterRecyclerViewAdapter();
        View headView = LayoutInflater.from(this).inflate(R.layout.headview_product_down_detail, null);
        View changeAnotherProductsView = headView.findViewById(R.id.change_another_product_view);
        // Header button cycles pages. With pageTotalSize 3 and pageNum 3, a tap makes 4, which
        // wraps to 1. The request passes true, so the current items are replaced rather than
        // appended.
        changeAnotherProductsView.setOnClickListener(v -> {
            pageNum++;
            //每换一页循环一次
            if (pageNum > pageTotalSize) {
                pageNum = 1;
            }
            getRecommendProductList(true);
        });
        // Each grid image is half the screen width after subtracting 30 px; a 1080 px screen gives
        // (1080 - 30) / 2 = 525 px.
        adapter.setImageHeight((DeviceUtil.getScreenWidth(this) - 30) / 2);
        headerAndFooterRecyclerViewAdapter.setAdapter(adapter);
        recommendProductList.setAdapter(headerAndFooterRecyclerViewAdapter);
        RecyclerViewUtils.setHeaderView(recommendProductList, headView);
        final GridLayoutManager manager = new GridLayoutManager(this, 2);
        // HeaderSpanSizeLookup lets the header row span both columns while goods take one column
        // each. It reads the adapter set above, so setAdapter and setHeaderView must come first.
        manager.setSpanSizeLookup(new HeaderSpanSizeLookup((HeaderAndFooterRecyclerViewAdapter) recommendProductList.getAdapter(), manager.getSpanCount()));
        recommendProductList.setLayoutManager(manager);
        // Endless scroll requests the next page only while one exists. At pageNum 3 of 3 the step
        // to 4 is rolled back and nothing is requested; otherwise the new page is appended.
        recommendProductList.addOnScrollListener(new EndlessRecyclerOnScrollListener() {
            @Override
            public void onLoadNextPage(View view) {
                pageNum++;
                if (pageNum > pageTotalSize) {
                    pageNum--;
                } else {
                    getRecommendProductList(false);
                }
            }
        });

        // tStatusView keeps its loading state until inset or a recommendation search either
        // finishes it or replaces it with an empty message.
        presenter = new ShopPresenter(this);
        tStatusView.showLoading();
        getRecommendProductList(false);
        shopScroll.setScrollViewListener(this);
        textShopProduct.setOnClickListener(this);
        textShopRecommend.setOnClickListener(this);
        textShopHelp.setOnClickListener(this);
        textShopEvaluate.setOnClickListener(this);
        backShopProduct.setOnClickListener(this);
        imageView11.setOnClickListener(this);
        relShopGive.setOnClickListener(this);
        imageView12.setOnClickListener(this);
        shopDataLin.setOnClickListener(this);
        imageProductSz.setOnClickListener(this);
        shopProductImageViewPager.setOnClickListener(this);
        linEvaluateSee.setOnClickListener(this);
        textView8.setOnClickListener(this);
        textView14.setOnClickListener(this);
        relShopCartM.setOnClickListener(this);
        shopCart.setOnClickListener(this);
        testShopNotice.setOnClickListener(this);
        textNameHuoDong.setOnClickListener(this);
        relsShopData.setOnClickListener(this);
        relShopDataWork.setOnClickListener(this);
        imageView22.setOnClickListener(this);
        textIjkPlayRel.setOnClickListener(this);
        // The product id from the intent is the key for every request on this screen: the detail,
        // the spec page and the reviews panel.
        id = getIntent().getStringExtra("id");
        fromview=getIntent().getStringExtra("from");
        shopMore.setImageResource(R.mipmap.shop_more);
        // One menu dialog instance is reused with its cart entry hidden. Its share action is
        // attached later in inSet, once product data exists.
        dialogFragment = ActionMenuDialogFragment.newInstance();
        //菜单点击事件
        RxView.clicks(shopMore)
                .subscribe(avoid -> dialogFragment.hideMenu("shop_cart").show(this),
                        throwable -> Log.e("ShopDetail", "error", throwable));
        pdGridView.setFocusable(false);
        // The handler is created here on the main thread, so its no-arg Handler binds to the main
        // looper. The toasts it builds therefore run on the UI thread whichever thread posts
        // ShopSkuEvent.
        myHandler=new MyHandler();
    }
    /**
     * Starts the screen with only the id extra. No "from" extra is set, so fromview stays null and
     * the status-based off-shelf check in inset does not apply.
     */
    public static void open(Context mContext,String id){
        Intent intent=new Intent(mContext,ProductDetailActivityV2.class);
        intent.putExtra("id",id);
        mContext.startActivity(intent);
    }

    /**
     * Clears isDestroy and reloads the product each time the screen is shown. Anything inset
     * throws is only logged, leaving the loading or previous state on screen.
     */
    @Override
    protected void onResume() {
        super.onResume();
        isDestroy = false;
        try {
            inset();
        } catch (Throwable throwable) {
            ThrowableExtension.printStackTrace(throwable);
            Log.d("TAG", "", throwable);
        }
    }

    /**
     * Set in onDestroy and checked by the detail callback, so a response that arrives after the
     * activity is gone does not touch its views.
     */
    private boolean isDestroy;

    /**
     * Fetches the product JSON and fills the page. It registers itself as tStatusView's retry
     * action and is also re-run by onResume and by both countdown timers, so everything it calls
     * must tolerate repeated runs.
     */
    private void inset() throws Exception {
        tStatusView.setOnRefreshListener(() -> {
            try {
                inset();
            } catch (Exception e) {
                Log.e(TAG, "error", e);
            }
        });
        // enqueue returns at once and the callback runs later. onFailure shows an error state
        // with the retry action.
        Api.getInstanceJson().loadProductDetail(id).enqueue(new Callback<JSONObject>() {
            @Override
            public void onResponse(Call<JSONObject> call, Response<JSONObject> response) {
                if (!isDestroy) {
                    try {
                        JSONObject body = response.body();
                        // A false success flag ends the load: an empty state and an alert appear,
                        // and no section is filled.
                        if (!body.getBoolean("success")) {
                            tStatusView.showEmpty("商品已下架");//显示空
                            AlertDialogUtil.show(ProductDetailActivityV2.this, "商品已下架");
                        } else {
                            tStatusView.finishWithAnimation();
                            //显示加载后的下载详情页面
                            productDownView.setVisibility(View.GONE);
                            productUpView.setVisibility(View.VISIBLE);
                            // The result object is turned back into a string and mapped by Gson
                            // onto ProductDetailBean, so the JSON field names must match the bean.
                            Gson gson = new Gson();
                            JSONObject resultJson = body.getJSONObject("result");
                            ProductDetailBean detail = gson.fromJson(resultJson.toString(), ProductDetailBean.class);
                            pictures = detail.getPictures();
                            // The header pager is filled only when there is at least one picture.
                            if (pictures.size() > 0) {
                                inHeadViewPagerImage(pictures); //头部ViewPager
                            }
                            // The duration string must parse as an integer. A non-numeric value
                            // throws, the outer catch prints it, and the rest of the page is not
                            // filled. Durations under 10 get a padding zero: "7" shows 00′07″ and
                            // "45" shows 00′45″.
                            if (detail.getVideo()!=null&&!TextUtils.isEmpty(detail.getVideo())) {
                                textIjkPlayRel.setVisibility(View.VISIBLE);
                                Integer durationSeconds=Integer.valueOf(detail.getVideoDuration());
                                if (durationSeconds<10){
                                    textIjkPlay.setText("00"+"′0"+detail.getVideoDuration()+"″");
                                }else{
                                    textIjkPlay.setText("00"+"′"+detail.getVideoDuration()+"″");
                                }

                            } else {
                                textIjkPlayRel.setVisibility(View.GONE);
                            }
                            resultshop = detail;
                            // Status 1 or 2 shows the off-shelf state only when a "from" extra was
                            // given. Even then inSet still runs below, so the sections are filled
                            // behind the empty view.
                            int status=Integer.valueOf(resultshop.getStatus());
                            if((status == 1 || status == 2)&& fromview != null){
                                tStatusView.showEmpty("商品已下架");
                                AlertDialogUtil.showShop(ProductDetailActivityV2.this, "商品已下架");
                            }
                            inSet(resultshop);
                            //从商品详情页的规格型号去服务器拿数据
                            productPresenter.productPic(id, productPicBeanBaseResponse -> {
                                guiGeUrl = productPicBeanBaseResponse.getResult().getDetail();
                                inGuiGe();
                            }, throwable -> {
                                Log.d("TAG", "error", throwable);
                                tStatusView.showEmpty("服务器返回数据错误");
                            });
                        }
                    } catch (Exception e) {
                        // Any parse or view error in the success path ends here; the stack trace
                        // is printed and an error state is shown.
                        ThrowableExtension.printStackTrace(e);
                        tStatusView.showEmpty("服务器返回数据错误");
                    }
                }
            }

            @Override
            public void onFailure(Call<JSONObject> call, Throwable t) {
                if (!isDestroy) {
                    tStatusView.showError(t);
                }
            }
        });
    }

    /**
     * 推荐商品列表
     * @param clearAdapter 是否清空列表
     */
    private void getRecommendProductList(boolean clearAdapter) {
        // Searches all goods for the current pageNum with an empty keyword and empty filters. Each
        // response's cat1List size overwrites pageTotalSize, and a size of zero shows an empty
        // state instead of the grid.
        presenter.search("", pageNum, ShopPresentation.Presenter.Sort.ALL, "", "", shopSearchResponseBaseResponse -> {
            if (shopSearchResponseBaseResponse.isSuccess()) {
                pageTotalSize = shopSearchResponseBaseResponse.getResult().getCat1List().getSize();
                if (pageTotalSize == 0) {
                    tStatusView.showEmpty("没有上架商品");
                } else {
                    tStatusView.finishWithAnimation();
                    // Page 1 always starts from an empty list, and the header button also asks for
                    // a clear so its page replaces the old one; any other page is appended by
                    // setDataListAll.
                    if (pageNum == 1) {
                        adapter.getDataList().clear();
                    }
                    if (clearAdapter) {
                        adapter.getDataList().clear();
                    }
                    adapter.setDataListAll(shopSearchResponseBaseResponse.getResult().getCat1List().getList());
                }
            } else {
                tStatusView.showEmpty(shopSearchResponseBaseResponse.getMsg());
            }
        }, throwable -> tStatusView.showEmpty("服务器返回错误"));
    }

    //规格型号
    @SuppressLint("SetJavaScriptEnabled")
    private void inGuiGe() {
        // Loads the spec page with JavaScript enabled and network images allowed. The client below
        // keeps link navigation inside this WebView.
        WebSettings wSet = webview2.getSettings();
        wSet.setJavaScriptEnabled(true);
        wSet.setBlockNetworkImage(false);
        webview2.loadUrl(guiGeUrl);
        webview2.setWebViewClient(new WebViewClient() {
            // The string overload loads the requested URL in this same view and returns true.
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                Log.d(TAG, "url : " + url);
                view.loadUrl(url); // 强制重定向
                return true;
            }

            @Override
            public boolean shouldOverrideUrlLoading(WebView view, WebResourceRequest request) {
                // The request-based overload only logs the URL on API 22 and above, then defers to
                // the default handling.
                if (Build.VERSION.SDK_INT > 21) {
                    Log.d(TAG, "image : " + request.getUrl());
                }
                return super.shouldOverrideUrlLoading(view, request);
            }
        });

        webview2.setWebChromeClient(new WebChromeClient() {
            @Override
            public void onProgressChanged(final WebView view, int newProgress) {
            }
        });
    }

    @SuppressLint("SetJavaScriptEnabled")
    private void inHead() {
        WebSettings wSet = webview.getSettings();
        wSet.setJavaScriptEnabled(true);
        wSet.setBlockNetworkImage(false);
        // The description fragment in picTail is wrapped into a full HTML page by
        // ProductDetailTranslate2 and loaded inline as UTF-8 data rather than from a URL. picTail
        // must therefore be set before this runs.
        ProductDetailTranslate2 vv = new ProductDetailTranslate2();
        webview.loadData(vv.wrapperHtml(picTail), "text/html; charset=UTF-8", null);
        webview.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                Log.d(TAG, "url : " + url);
                view.loadUrl(url); // 强制重定向
                return true;
            }

            @Override
            public boolean shouldOverrideUrlLoading(WebView view, WebResourceRequest request) {
                if (Build.VERSION.SDK_INT > 21) {
                    Log.d(TAG, "image : " + request.getUrl());
                }
                return super.shouldOverrideUrlLoading(view, request);
            }
        });

        webview.setWebChromeClient(new WebChromeClient() {
            @Override
            public void onProgressChanged(final WebView view, int newProgress) {
            }
        });
    }

    /**
     * Feeds the pictures to the header pager. Tapping the item at position n opens the full-screen
     * viewer at that same index.
     */
    private void inHeadViewPagerImage(List<ProductDetailBean.PicturesBean> list) {
        shopViewPager.setData(list, 1, 1);
        shopViewPager.getAdapter().setOnItemClickListener(new RVAdapter.OnItemClickListener<ProductDetailBean.PicturesBean>() {
            @Override
            public void onItemClick(RecyclerViewHolder holder, int position, ProductDetailBean.PicturesBean data) {
                showFullScreenDialog(position);
            }
        });
    }

    /**
     * Holds the preferential rows that inSet builds once; it is hidden when the product has no
     * preferential text.
     */
    @BindView(R.id.myListView)
    LinearLayout myListView;
    /**
     * Reused across calls and cleared at the start of AddGiveViews.
     */
    List<View> giveViews = new ArrayList<View>();

    //营销活动
    public void AddGiveViews() {
        // Rebuilds the marquee rows from scratch on each call; clearing first keeps a reload from
        // duplicating activities. Each row shows the activity's type description next to its
        // content. resultshop must already be set, and inSet calls this only when
        // isStoreActivityExist is true.
        giveViews.clear();
        List<ProductDetailBean.StoreActivityListBean> gives = resultshop.getStoreActivityList();
        for (int i = 0; i < resultshop.getStoreActivityList().size(); i++) {
            LinearLayout give_items = (LinearLayout) LayoutInflater.from(this).inflate(R.layout.give_shop_items, null);
            TextView tv_give = (TextView) give_items.findViewById(R.id.tv_give_item);
            TextView image_pdservice = (TextView) give_items.findViewById(R.id.image_pdservice);
            tv_give.setText(resultshop.getStoreActivityList().get(i).getContent());
            image_pdservice.setText(resultshop.getStoreActivityList().get(i).getTypeDesc());
            giveViews.add(give_items);
        }
        upMarqueeView.setViews(giveViews);
    }

    /**
     * 点击查看大图
     *
     * @param i
     */
    private void showFullScreenDialog(int i) {
        // Passes the starting index through the arguments and the whole picture list directly to
        // the dialog. Any failure while creating or showing it is logged and ignored. It uses
        // getFragmentManager, unlike the other dialogs here, which use the support manager.
        try {
            DialogImageShopFragment bottomDialog = new DialogImageShopFragment();
            Bundle bundle = new Bundle();
            bundle.putInt("index", i);
            bottomDialog.setArguments(bundle);
            bottomDialog.setPictures(pictures);
            bottomDialog.show(getFragmentManager(), "show");
        } catch (Exception e) {
            Log.d("TAG", "", e);
        }
    }

    /**
     * Fills every section from one ProductDetailBean. It runs after every successful load, so any
     * view that is added rather than set must be guarded, as the preferential rows are with
     * isResume.
     */
    private void inSet(ProductDetailBean result) throws Exception {
        shareDialogFragment = ShareDialogFragment.newInstance();
        String path = result.getPath();
        // The main image falls back to the first gallery picture when the product has no path of
        // its own. The chosen path is appended to the file host prefix.
        if (TextUtils.isEmpty(path) && pictures.size() > 0) {
            path = pictures.get(0).getPath();
        }
        ImageUtil.displayImageCache("http://files.shop.example/" + path, shopProductImageViewPager);
        textNameTitle.setText(result.getName());
        //活动标题
        if (TextUtils.isEmpty(result.getSubjectMemo())) {
            textNameHuoDong.setVisibility(View.GONE);
        } else {
            textNameHuoDong.setVisibility(View.VISIBLE);
            // Memo plus a fixed suffix. The underline covers only the last 8 characters, the
            // 点击进入活动专场 part, so changing the suffix text means changing that count.
            String sub=result.getSubjectMemo()+"  "+"查看详情，点击进入活动专场";
            SpannableString msp = new SpannableString(sub);
            msp.setSpan(new UnderlineSpan(),sub.length()-8,sub.length(),Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            textNameHuoDong.setText(msp);
        }
        storeId = result.getStoreId();
        goodId = result.getGoodsId();
        im = result.getIm();
        // The spec dialog is recreated on each load so that it carries the current id and
        // presenter.
        specificationsDialogFragment = SpecificationsDialogFragment.newInstance(id, productPresenter);
        subjectId = result.getSubjectId();
        subjectName = result.getSubjectName();
        // Sets the normal price first and then, through processSecondKill, which flash-sale panel
        // is visible.
        SwitchMoney(result);
        //营销信息
        if (result.getPreferential() != null && !TextUtils.isEmpty(result.getPreferential())) {
            //ListView产品营销文字展示
            if(isResume) {
                LinearLayout linearLayout = new LinearLayout(this);
                linearLayout.setOrientation(LinearLayout.VERTICAL);
                // The preferential text is split on commas and each part becomes one inflated row;
                // "A,B" gives two rows.
                String[] strings = result.getPreferential().split(",");
                List<String> buysend = new ArrayList<String>();
                for (int j = 0; j < strings.length; j++) {
                    buysend.add(strings[j]);
                    View view = View.inflate(this, R.layout.item_pd_buysend, null);
                    TextView viewById = (TextView) view.findViewById(R.id.tv_pd_buysend);
                    viewById.setText(strings[j]);
                    linearLayout.addView(view);
                }
                myListView.addView(linearLayout);
                isResume=false;
            }
        } else {
            myListView.setVisibility(View.GONE);
        }
        //运费
        textShopFreight.setText(result.getFeeTypeDesc());
        //访问量和最小起止批量
        if (TextUtils.isEmpty(result.getViewCount())) {
            // An empty view count shows as 0 rather than being hidden.
            textShopBrowse.setText("0次浏览量");
        } else {
            textShopBrowse.setText(result.getViewCount() + "次浏览量");
        }
        // The minimum-batch label appears only above 1: "5" gives 5件起批, while "1" or null hides
        // it. A non-numeric value throws and stops inSet.
        if (result.getMinBatch() != null && Integer.valueOf(result.getMinBatch()) > 1) {
            shopMinNum.setText(result.getMinBatch() + "件起批");
        } else {
            shopMinNum.setVisibility(View.GONE);
        }

        //店铺信息
        ImageUtil.displayImageCache("http://files.shop.example/" + result.getStoreImage(), imageShopData);
        //营销活动
        if (result.isStoreActivityExist()) {
            // The store-activity strip and its marquee appear only when the product reports store
            // activities.
            relShopGive.setVisibility(View.VISIBLE);
            AddGiveViews();
        } else {
            relShopGive.setVisibility(View.GONE);
        }
        textShopData.setText(result.getStoreName());
        tvProductStoreQbsp.setText(result.getGoodsNum());
        tvProductStoreBzsx.setText(result.getGoodsWeekNum());
        tvProductStoreGzrs.setText(result.getCollectionNum());

        //评价星星
        if (result.getComments() != null && result.getComments().size() > 0) {
            // Each comment tag's value name becomes one entry in the horizontal list. Without
            // comments the whole row is hidden.
            List<String> pd_info = new ArrayList<String>();
            for (int i = 0; i < result.getComments().size(); i++) {
                pd_info.add(result.getComments().get(i).getValuename());
            }
            PD_PdInfoAdapter Adapter = new PD_PdInfoAdapter(pd_info, this);
            pdGridView.setAdapter(Adapter);
        } else {
            relPdGridView.setVisibility(View.GONE);
        }

        //库存
        if (result.getInventory() != null && !TextUtils.isEmpty(result.getInventory())) {
            // A positive inventory shows the cart/buy bar; zero or less shows the notice view
            // instead. An empty inventory leaves both views unchanged, and a non-numeric one
            // throws.
            if (Integer.valueOf(result.getInventory()) > 0) {
                testShopNotice.setVisibility(View.GONE);
                linShopCartBuy.setVisibility(View.VISIBLE);
            } else {
                testShopNotice.setVisibility(View.VISIBLE);
                linShopCartBuy.setVisibility(View.GONE);
            }
        }
        //商品详情图片
        picTail = result.getPicDetail();
        // picTail must be set before inHead reads it. btnPrice runs after the stock check, so a
        // non-positive price overrides whatever the stock check showed.
        inHead();
        //不支持线上支出判断
        btnPrice();
        video = resultshop.getVideo();
        videoDuration = resultshop.getVideoDuration();
        // The share content is built only when the menu's share entry is used, from the result
        // captured here; it shows the memo, link, title and thumbnail from getShare.
        dialogFragment.setShareAction(v -> {
            ShareAction shareAction = new ShareAction(this);
            shareAction.withText(result.getShare().getMemo());
            UMWeb umWeb = new UMWeb(result.getShare().getUrl());
            umWeb.setTitle(result.getShare().getTitle());
            UMImage image = new UMImage(this, "http://files.shop.example/" + result.getShare().getPath());
            umWeb.setThumb(image);
            umWeb.setDescription(result.getShare().getMemo());
            shareAction.withMedia(umWeb);
            shareDialogFragment.setShareAction(shareAction);
            shareDialogFragment.show(getSupportFragmentManager(), "shareDialog");
        });

        // Broadcasts the loaded detail on the default EventBus for any subscriber that needs the
        // product.
        EventBus.getDefault().post(new BuyHelpEvent(result));

        //商品评论
        if (result.isCommentsExist()) {
            // Review preview: the count goes in the title and the first review's store image,
            // name, time, text and SKU fill the card. Without reviews the card is hidden and a
            // placeholder text is shown.
            shopEvaluateTv.setText("商品评价 (" + result.getCommentsCount() + ")");
            shopEvaluateVG.setVisibility(View.VISIBLE);
            ImageUtil.displayImageCircle(result.getCommentsGoods().getCommentsStoreImg(), shopEvaluateImageHead);
            shopEvaluateTitle.setText(result.getCommentsGoods().getCommentsStoreName());
            shopEvaluateTimer.setText(result.getCommentsGoods().getCommentsCreateTime());
            shopEvaluateValue.setText(result.getCommentsGoods().getCommentsContent());
            shopEvaluateSkuValue.setText(result.getCommentsGoods().getCommentsSkuName());
        } else {
            shopEvaluateVG.setVisibility(View.GONE);
            shopEvaluateTv.setText("暂无商品评价...");
        }
    }

    //选择商品Sku
    public void ShopSkuDialog() {
        // Opens a new SKU dialog on each call, handing it this activity, the current product and
        // the presenter.
        ShopSkuDialogFragment shopSkuDialogFragment = new ShopSkuDialogFragment();
        shopSkuDialogFragment.setUp(this, resultshop, productPresenter);
        shopSkuDialogFragment.show(getSupportFragmentManager(), "shopSkuDialog");
    }

    public void btnPrice() {
        // A price that does not parse above 0, such as "0.00" or NaN, swaps the buy bar for a
        // grey, unclickable notice. A null price leaves the bar as the stock check set it, and
        // "12.50" leaves it alone.
        if(resultshop.getPrice() != null && !(Double.parseDouble(resultshop.getPrice()) > 0)){
            testShopNotice.setVisibility(View.VISIBLE);
            testShopNotice.setText("暂不支持线上交易");
            testShopNotice.setClickable(false);
            testShopNotice.setTextColor(Color.WHITE);
            testShopNotice.setBackgroundColor(Color.GRAY);
            linShopCartBuy.setVisibility(View.GONE);
        }
    }

    public void SwitchMoney(ProductDetailBean result) {
        // Formats the price with df and sets the two decimal digits to the text_16 size; 12.5
        // becomes "12.50" with "50" resized. A null or non-numeric price throws here.
        loginTextShop.setVisibility(View.VISIBLE);
        price = result.getPrice();
        priceM = result.getPrice();
        linVipTradePrice.setVisibility(View.VISIBLE);
        String format=df.format(Double.valueOf(result.getPrice()));
        Spannable WordtoSpanPrice = new SpannableString(format);
        WordtoSpanPrice.setSpan(new AbsoluteSizeSpan((int) getResources().getDimension(R.dimen.text_16)), format.length() - 2, format.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        textShopVipTradePrice.setText(WordtoSpanPrice);
        // price and priceM are read from the same value, so the less-than test is false for any
        // parsed number. The branch then clears price and hides both flash-sale panels, and
        // processSecondKill decides afterwards which panel, if any, to show.
        if (!TextUtils.isEmpty(price)) {
            if (Double.valueOf(price) < Double.valueOf(priceM)) {
            } else {
                price = "";
                //普通VIP
                linProductSecondKill.setVisibility(View.GONE);
                linProductBeginSecondKill.setVisibility(View.GONE);
            }
        } else {
            linProductSecondKill.setVisibility(View.GONE);
            linProductBeginSecondKill.setVisibility(View.GONE);
        }
        processSecondKill(result);
    }

    /**
     * Chooses the flash-sale layout from the activity type. Values other than 0, 1 and 3 match no
     * case and leave the panels as SwitchMoney set them.
     */
    private void processSecondKill(ProductDetailBean result) {
        //未开始   activitytype=0
        //进行中   activitytype=1
        //非活动商品activitytype=3
        int value = Integer.valueOf(result.getActType());

        // getActType must parse as an integer, or inSet stops here.
        switch (value) {
            case 3:
                //非活动商品
                linProductSecondKill.setVisibility(View.GONE);
                linProductBeginSecondKill.setVisibility(View.GONE);
                break;
            case 1:
                // The remaining time is divided by 1000 before init, so 90000 becomes 90 for the
                // countdown.
                countDownTextView.init(result.getActDisTime() / 1000);
                // When the countdown ends the whole page reloads through inset, so the next
                // activity state is fetched from the server.
                countDownTextView.setOnFinishListener(() -> {
                    try {
                        inset();
                    } catch (Throwable throwable) {
                        ThrowableExtension.printStackTrace(throwable);
                        Log.d("TAG", "", throwable);
                    }
                });
                countDownTextView.setTextColor(getResources().getColor(R.color.text_ff434e));
                // The activity percentage is scaled by 100 before it reaches the progress bar.
                secondKillCenterContentProgressBar.setProgress(result.getActPercent() * 100);
                linProductSecondKill.setVisibility(View.VISIBLE);
                linProductBeginSecondKill.setVisibility(View.GONE);
                textView14.setText("立即购买");
                rl_textView14.setBackground(getResources().getDrawable(R.mipmap.pd_fred));
                String format=df.format(Double.valueOf(result.getActPrice()));
                Spannable WordtoSpanPrice = new SpannableString(format);
                WordtoSpanPrice.setSpan(new AbsoluteSizeSpan((int) getResources().getDimension(R.dimen.text_22)), format.length() - 2, format.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                tv_price_product_secondkill.setText(WordtoSpanPrice);
                tv_number_product_secondkill.setText(result.getActSalesNum()+"人已购买");
                text_name_huoDong_Time.setText("活动时间："+result.getActTime());
                text_name_huoDong_Time.setVisibility(View.VISIBLE);
                textView14.setText("立即购买");
                rl_textView14.setBackground(getResources().getDrawable(R.mipmap.pd_fred));
                break;
            case 0:
                // Not-started case: the green countdown, the reserve count and the remind label
                // replace the running-sale panel, and its own finish also reloads the page.
                countDownTextView2.init(result.getActDisTime() / 1000);
                countDownTextView2.setTextColor(getResources().getColor(R.color.color_28b400));
                countDownTextView2.setOnFinishListener(() -> {
                    try {
                        inset();
                    } catch (Throwable throwable) {
                        ThrowableExtension.printStackTrace(throwable);
                        Log.d("TAG", "", throwable);
                    }
                });
                linProductSecondKill.setVisibility(View.GONE);
                linProductBeginSecondKill.setVisibility(View.VISIBLE);
                String formatp=df.format(Double.valueOf(result.getActPrice()));
                Spannable WordtoSpanPricep = new SpannableString(formatp);
                WordtoSpanPricep.setSpan(new AbsoluteSizeSpan((int) getResources().getDimension(R.dimen.text_22)), formatp.length() - 2, formatp.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                tv_price_product_begin_secondkill.setText(WordtoSpanPricep);
                tv_number_product_begin_secondkill.setText(result.getActReserveNum()+"人想买");
                text_name_huoDong_Time.setText("活动时间："+result.getActTime());
                text_name_huoDong_Time.setVisibility(View.VISIBLE);
                textView14.setText("提醒我");
                rl_textView14.setBackgroundColor(getResources().getColor(R.color.color_28b400));
                break;
        }
    }

    /**
     * Back first closes an open review panel and restores the header. Only when no review panel is
     * showing does it finish the activity. supportFragmentManager is set by then, because
     * evaluateFragment is created only after that field is assigned.
     */
    @Override
    public void onBackPressed() {
        if (evaluateFragment != null && !evaluateFragment.isHidden()) {
            shopHeadTitleImage();
            supportFragmentManager.beginTransaction().hide(evaluateFragment).commit();
        } else {
            finish();
        }
    }


    @Override
    protected void onDestroy() {
        // Marks the screen gone so that a late detail response is ignored.
        super.onDestroy();
        isDestroy = true;
    }



    /**
     * Handles every tap registered in onCreate by view id. The store entries all open
     * StoreDetailActivity with the same storeId and "from" extras and differ only in the flag
     * value.
     */
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            //不能跟自己聊天
            case R.id.imageView11:
                ToastUtil.show(this, "不能跟自己聊天");
                break;
            case R.id.imageView12://点击进入店铺
                Intent intent12 = new Intent(this, StoreDetailActivity.class);
                intent12.putExtra("storeId", storeId);
                intent12.putExtra("from", "productDetail");
                intent12.putExtra("flag", "2");
                startActivity(intent12);
                break;
            case R.id.test_shop_notice:
                // Posts tag "3", which matches none of MyHandler's explicit tags, so its final
                // branch shows the arrival-notice toast.
                EventBus.getDefault().post(new ShopSkuEvent("3"));
                break;
            case R.id.text_ijk_play_rel://弹出视频播放
                // The video path from the product is appended to the file host prefix and played
                // in PlayMp4Activity.
                PlayMp4Activity.open(this,true,"http://files.shop.example/" + resultshop.getVideo());
                break;
            case R.id.rel_shop_give:
                //营销活动
                PromotionDialogFragment promotionDialogFragment = PromotionDialogFragment.newInstance(resultshop.getStoreActivityList());
                promotionDialogFragment.show(getSupportFragmentManager(), "promotionDialog");
                break;
            case R.id.image_product_sz:
                //规格参数
                specificationsDialogFragment.show(getSupportFragmentManager(), "specificationsDialog");
                break;
            case R.id.imageView22:
                //点击查看点评
                PdServiceDialogFragment pdServiceDialogFragment = PdServiceDialogFragment.newInstance(resultshop.getComments());
                pdServiceDialogFragment.show(getSupportFragmentManager(), "PdserviceDialog");
                break;
            case R.id.rel_shop_cart_m:
                //加入购物车
                tag = "3";
                ShopSkuDialog();
                break;
            case R.id.lin_evaluate_see:
                //点击查看评论
                supportFragmentManager = getSupportFragmentManager();
                shopHeadTitle.setBackgroundColor(Color.WHITE);
                shopHeadTitleHidden(1);
                if (evaluateFragment == null) {
                    evaluateFragment = new EvaluateFragment();
                    Bundle bundle = new Bundle();
                    bundle.putString("id", id);
                    evaluateFragment.setArguments(bundle);
                    supportFragmentManager.beginTransaction().add(R.id.product_evaluate, evaluateFragment).show(evaluateFragment).commit();
                } else {
                    supportFragmentManager.beginTransaction().show(evaluateFragment).commit();
                }
                break;
            case R.id.rel_shopData: //弹出店铺详情页
                Intent intent2 = new Intent(this, StoreDetailActivity.class);
                intent2.putExtra("storeId", storeId);
                intent2.putExtra("from", "productDetail");
                intent2.putExtra("flag", "2");
                startActivity(intent2);
                break;
            case R.id.rel_shopData_work: //促销上弹出店铺详情页
                Intent intent22 = new Intent(this, StoreDetailActivity.class);
                intent22.putExtra("storeId", storeId);
                intent22.putExtra("from", "productDetail");
                intent22.putExtra("flag", "3");
                startActivity(intent22);
                break;
            case R.id.shop_data_lin: //弹出店铺详情页
                Intent intent24 = new Intent(this, StoreDetailActivity.class);
                intent24.putExtra("storeId", storeId);
                intent24.putExtra("from", "productDetail");
                intent24.putExtra("flag", "2");
                startActivity(intent24);
                break;
            case R.id.back_shop_product:
                if (evaluateFragment != null && !evaluateFragment.isHidden()) {
                    shopHeadTitleImage();
                    supportFragmentManager.beginTransaction().hide(evaluateFragment).commit();
                } else {
                    finish();
                }
                break;
            case R.id.shop_product_image_ViewPager:
                if (pictures.size() > 0 && pictures.get(0) != null) {
                    showFullScreenDialog(0);
                }
                break;

            case R.id.text_shop_evaluate:
                // Tab taps scroll so the chosen section sits just below the header: the target is
                // the sum of the earlier section heights minus the header height. With
                // shopBabyHeight 900, evaluate 300 and header 100, the product tab goes to 1100.
                shopScroll.smoothScrollTo(0, shopBabyHeight - height);
                break;
            case R.id.text_shop_product:
                shopScroll.smoothScrollTo(0, shopBabyHeight + evaluateShopHeight - height);
                break;
            case R.id.text_shop_recommend:
                shopScroll.smoothScrollTo(0, shopBabyHeight + shopWebViewHeight + evaluateShopHeight - height);
                break;
            case R.id.text_shop_help:
                shopScroll.smoothScrollTo(0, shopBabyHeight + shopGuiGeHeight + evaluateShopHeight + shopWebViewHeight - height);
                break;
            default:
                break;
        }
    }

    /**
     * Updates the SKU label from selectProName. Fewer entries than the spec list prompts for
     * complete parameters, a full map lists the values, and an empty map shows the default hint.
     */
    @Subscribe
    public void onEvent(final ShopDataEvent event) {
        if (selectProName.size() > 0) {
            if(selectProName.size() < resultshop.getStandardcfg().getSpec().size()){
                shopSkuName.setText("请选择完整的参数");
            } else {
                // Values are joined in HashMap iteration order, which need not match the spec
                // order; values A and B give 已选:“A” “B” .
                Iterator iter = selectProName.entrySet().iterator();
                String str = "";
                while (iter.hasNext()) {
                    Map.Entry entry = (Map.Entry) iter.next();
                    String val = (String) entry.getValue();
                    str = str + "“" + val + "” ";
                }
                shopSkuName.setText("已选:" + str);
            }
        } else {
            shopSkuName.setText("选择颜色 分类");
        }
    }

    @Subscribe
    public void onEvent(final ShopSkuEvent event) {
        // Hands the SKU result to MyHandler, with the tag under "time" and the optional text under
        // "value", so the toast is built on the main thread.
        Message message = new Message();
        Bundle data = new Bundle(); // 存放数据
        data.putString("time", event.getTag());
        data.putString("value", event.getValue());
        message.setData(data);
        myHandler.sendMessage(message); // 发送信息给UI线程
    }

    /**
     * Heights are measured again on every scroll event, so they follow WebView content that
     * finishes loading after the first layout.
     */
    @Override
    public void onScrollChanged(GradationScrollView scrollView, int x, int y,
                                int oldx, int oldy) {
        shopViewPagerHeight = shopViewPager.getHeight();
        shopBabyHeight = shopBabyHeader.getHeight();
        evaluateShopHeight = linEvaluateShop.getHeight();
        shopWebViewHeight = webview.getHeight() + linWebView.getHeight();
        shopGuiGeHeight = webview2.getHeight() + linWebView2.getHeight();
        height = shopHeadTitle.getHeight();
        slideHeight = y;
        // Within the first 20 px the header is fully transparent, and the tab row and small image
        // are hidden.
        if (y <= 20) {
            shopTagLin.setVisibility(View.GONE);
            shopProductImageViewPager.setVisibility(View.GONE);
            shopHeadTitle.setBackgroundColor(Color.argb(0, 255, 255, 255));
        } else if (y > 20 && y <= shopViewPagerHeight - height) {
            shopTagLin.setVisibility(View.VISIBLE);
            // The fade grows linearly over the pager height minus the header height; with a pager
            // of 800 and a header of 100, y = 350 gives scale 0.5 and alpha 127.
            float scale = (float) y / (shopViewPagerHeight - height);
            float alpha = (255 * scale);
            alphaTitle = alpha;
            shopHeadTitle.setBackgroundColor(Color.argb((int) alpha, 255, 255, 255));
            textShopProduct.setTextColor(Color.argb((int) alpha, 102, 102, 102));
            textShopEvaluate.setTextColor(Color.argb((int) alpha, 102, 102, 102));
            textShopRecommend.setTextColor(Color.argb((int) alpha, 102, 102, 102));
            textShopHelp.setTextColor(Color.argb((int) alpha, 102, 102, 102));
            shopProductImageViewPager.setVisibility(View.VISIBLE);
            shopProductImageViewPager.setImageAlpha((int) alpha);//设置图片透明度
            shopHeadTitleImage();
        } else {
            shopProductImageViewPager.setImageAlpha(255);
            shopHeadTitle.setBackgroundColor(Color.WHITE);
        }
        // Tab highlight bands in page order are evaluate, product description, recommend (the spec
        // page) and help. Each band begins at its section top minus the header height and ends
        // where the next begins.
        if (y >= shopBabyHeight - height && y < shopBabyHeight + evaluateShopHeight - height) {
            textShopProduct.setTextColor(Color.BLACK);
            textShopEvaluate.setTextColor(Color.RED);
            textShopRecommend.setTextColor(Color.BLACK);
            textShopHelp.setTextColor(Color.BLACK);

        } else if (y >= shopBabyHeight + evaluateShopHeight - height && y < shopBabyHeight + evaluateShopHeight + shopWebViewHeight - height) {
            textShopHelp.setTextColor(Color.BLACK);
            textShopRecommend.setTextColor(Color.BLACK);
            textShopEvaluate.setTextColor(Color.BLACK);
            textShopProduct.setTextColor(Color.RED);
        } else if (y >= shopBabyHeight + evaluateShopHeight + shopWebViewHeight - height && y < shopBabyHeight + evaluateShopHeight + shopWebViewHeight + shopGuiGeHeight - height) {
            textShopProduct.setTextColor(Color.BLACK);
            textShopRecommend.setTextColor(Color.RED);
            textShopHelp.setTextColor(Color.BLACK);
        } else if (y >= shopBabyHeight + evaluateShopHeight + shopGuiGeHeight + shopWebViewHeight - height) {
            textShopHelp.setTextColor(Color.RED);
            textShopRecommend.setTextColor(Color.BLACK);
            textShopProduct.setTextColor(Color.BLACK);
        } else if (y < (shopBabyHeight - height) && y > shopViewPagerHeight - height) {
            textShopProduct.setTextColor(Color.BLACK);
            textShopEvaluate.setTextColor(Color.BLACK);
            textShopRecommend.setTextColor(Color.BLACK);
            textShopHelp.setTextColor(Color.BLACK);
        }
    }
    /**
     * Restores the header from alphaTitle and slideHeight. Up to half the fade distance it shows
     * the light icons, fading as alphaTitle grows; beyond that it switches to the dark icons
     * through shopHeadTitleHidden(0).
     */
    public void shopHeadTitleImage() {
        shopProductImageViewPager.setImageAlpha((int) alphaTitle);
        if (slideHeight > 20 && slideHeight <= shopViewPagerHeight - height) {
            shopHeadTitle.setBackgroundColor(Color.argb((int) alphaTitle, 255, 255, 255));
        } else {
            shopHeadTitle.setBackgroundColor(Color.WHITE);
        }
        if (slideHeight <= (shopViewPagerHeight - height) / 2) {
            backShopProduct.setBackgroundResource(R.mipmap.return_break);
            shopCart.setBackgroundResource(R.mipmap.shop_cart);
            shopMore.setImageResource(R.mipmap.shop_more);
            backShopProduct.setAlpha((255 - alphaTitle * 2) / 255f);
            shopCart.setAlpha((255 - alphaTitle * 2) / 255f);
            shopMore.setAlpha((255 - alphaTitle * 2) / 255f);
        } else {
            shopHeadTitleHidden(0);
        }
    }

    /**
     * Switches the header to the dark icon set. Flag 0 sets their alpha from alphaTitle / 2; any
     * other flag makes them and the small image fully opaque, which is how the review panel opens.
     */
    public void shopHeadTitleHidden(int flag) {
        backShopProduct.setBackgroundResource(R.mipmap.shop_break_return);
        shopCart.setBackgroundResource(R.mipmap.shop_cart2);
        shopMore.setImageResource(R.mipmap.shop_titles);
        if (flag == 0) {
            backShopProduct.setAlpha(alphaTitle / 2);
            shopCart.setAlpha(alphaTitle / 2);
            shopMore.setAlpha(alphaTitle / 2);
        } else {
            shopProductImageViewPager.setImageAlpha(255);
            backShopProduct.setAlpha(1);
            shopCart.setAlpha(1);
            shopMore.setAlpha(1);
        }
    }

    /**
     * Forwards activity results to UMShareAPI so that a share started from the menu can deliver
     * its outcome.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        UMShareAPI.get(this).onActivityResult(requestCode, resultCode, data);
    }

    /**
     * Always two decimals and at least one integer digit, so 0.5 gives "0.50"; the price spans
     * rely on the last two characters being the decimals.
     */
    DecimalFormat df = new DecimalFormat("######0.00");
    private MyHandler myHandler;
    /**
     * Builds a centred, short custom toast from the toastsku layout for each ShopSkuEvent passed
     * on by onEvent.
     */
    class MyHandler extends Handler {
        @Override
        public void handleMessage(Message msg) { // handle message
            super.handleMessage(msg);
            Bundle data = msg.getData();
            String tagSku=data.getString("time");
            String value=data.getString("value");
            LayoutInflater inflater = getLayoutInflater();
            View layout = inflater.inflate(R.layout.toastsku,
                    (ViewGroup) findViewById(R.id.toast_lin));
            Toast toasts = new Toast(ProductDetailActivityV2.this);
            toasts.setGravity(Gravity.CENTER_VERTICAL | Gravity.CENTER_HORIZONTAL, 0, 0);
            toasts.setDuration(Toast.LENGTH_SHORT);
            toasts.setView(layout);
            // 使用自定义布局Toast，这个是比较常用的。
            ImageView shop_sku_suc= (ImageView) layout.findViewById(R.id.shop_sku_suc);
            TextView textview= (TextView) layout.findViewById(R.id.text_shop_sku_c);
            // Tag "1" shows the success icon with the cart text, and "0" asks for complete
            // attributes. "2" shows the supplied message or a default failure text, and "5" shows
            // the message as given. Any other tag shows the arrival-notice success text.
            if(tagSku.equals("1")){
                shop_sku_suc.setBackgroundResource(R.mipmap.shopskusucsses);
                textview.setText("添加成功，在购物车等待您哦");
            }else if(tagSku.equals("0")) {
                shop_sku_suc.setBackgroundResource(R.mipmap.shopsku_tishi);
                textview.setText("选择完整的属性");
            }else if(tagSku.equals("2")) {
                shop_sku_suc.setBackgroundResource(R.mipmap.shopsku_tishi);
                if (value != null && !TextUtils.isEmpty(value)) {
                    textview.setText("" + value);
                } else {
                    textview.setText("加入购物车失败");
                }
            }else if(tagSku.equals("5")){
                shop_sku_suc.setBackgroundResource(R.mipmap.shopsku_tishi);
                textview.setText(""+value);
            }else{
                shop_sku_suc.setBackgroundResource(R.mipmap.shopskusucsses);
                textview.setText("到货通知设置成功");
            }
            toasts.show();
        }
    }
}
