/*
 * Wires ProductDetailActivityV2's view fields to the widgets of its layout and later clears them
 * again. A constructor walks the view tree once and looks up each id with
 * Utils.findRequiredViewAsType. It writes each result straight into the activity's fields, so
 * those fields must be visible from this package. unbind reverses every assignment and drops the
 * held activity reference. Construction must happen after the activity has set its content view,
 * and unbind can succeed only once per instance, since a second call finds target already null and
 * throws.
 */
package com.solverel.supplier.activity.home.product;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.webkit.WebView;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.solverel.supplier.R;
import com.solverel.supplier.views.CircleImageView;
import com.solverel.supplier.views.CountDownTextView;
import com.solverel.supplier.views.GradationScrollView;
import com.solverel.supplier.views.HorizontalListView;
import com.solverel.supplier.views.MessageMoreView;
import com.solverel.supplier.views.SecondKillCenterContentProgressBar;
import com.solverel.supplier.views.TStatusView;
import com.solverel.supplier.views.UPMarqueeView;
import com.solverel.supplier.views.productdetailviews.ShopViewPager;

/**
 * Implements butterknife's Unbinder so the caller can release all bindings through that one
 * interface method; after unbind the instance holds no state and cannot be bound again.
 */
public class ProductDetailActivityV2_ViewBinding implements Unbinder {
  /**
   * The activity whose fields were filled; set in the two-argument constructor and nulled at the
   * start of unbind, which treats the null value as the sign of a repeated call.
   */
  private ProductDetailActivityV2 target;

  /**
   * Shortcut that searches the whole window rather than a chosen sub-tree.
   */
  @UiThread
  public ProductDetailActivityV2_ViewBinding(ProductDetailActivityV2 target) {
    // getDecorView returns the window's root, which contains the content view, so every id in the
    // layout passed to setContentView can be found from it; calling this before the content view
    // exists makes the required lookups below fail.
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Accepts any root view, so the bindings can be resolved against a view other than the window's
   * decor view; every id below must exist somewhere under that root.
   */
  @UiThread
  public ProductDetailActivityV2_ViewBinding(ProductDetailActivityV2 target, View source) {
    // Kept so unbind can reach the same activity later; nothing else in this class reads it.
    this.target = target;

    // Each call finds the view by id under source, casts it to the given class and returns it.
    // When the id is absent or the view has another type, butterknife throws IllegalStateException
    // and puts the quoted field text in its message. A layout change that removes or retypes any
    // of these widgets therefore stops the activity at bind time rather than later with a
    // NullPointerException.
    target.shopViewPager = Utils.findRequiredViewAsType(source, R.id.shopViewPager, "field 'shopViewPager'", ShopViewPager.class);
    target.textNameTitle = Utils.findRequiredViewAsType(source, R.id.text_name_title, "field 'textNameTitle'", TextView.class);
    target.textNameHuoDong = Utils.findRequiredViewAsType(source, R.id.text_name_huoDong, "field 'textNameHuoDong'", TextView.class);
    target.shopMinNum = Utils.findRequiredViewAsType(source, R.id.shop_MinNum, "field 'shopMinNum'", TextView.class);
    target.textShopVipTradePrice = Utils.findRequiredViewAsType(source, R.id.text_shop_vip_trade_price, "field 'textShopVipTradePrice'", TextView.class);
    target.imageShopVipTradePrice = Utils.findRequiredViewAsType(source, R.id.image_shop_vip_trade_price, "field 'imageShopVipTradePrice'", ImageView.class);
    target.linVipTradePrice = Utils.findRequiredViewAsType(source, R.id.lin_vip_trade_Price, "field 'linVipTradePrice'", LinearLayout.class);
    target.linWebView = Utils.findRequiredViewAsType(source, R.id.lin_webview, "field 'linWebView'", LinearLayout.class);
    target.linWebView2 = Utils.findRequiredViewAsType(source, R.id.lin_webview_2, "field 'linWebView2'", LinearLayout.class);
    target.loginTextShop = Utils.findRequiredViewAsType(source, R.id.login_text_shop, "field 'loginTextShop'", TextView.class);
    target.textShopFreight = Utils.findRequiredViewAsType(source, R.id.text_shop_freight, "field 'textShopFreight'", TextView.class);
    target.textShopBrowse = Utils.findRequiredViewAsType(source, R.id.text_shop_browse, "field 'textShopBrowse'", TextView.class);
    target.myListView = Utils.findRequiredViewAsType(source, R.id.myListView, "field 'myListView'", LinearLayout.class);
    target.imageView22 = Utils.findRequiredViewAsType(source, R.id.imageView22, "field 'imageView22'", ImageView.class);
    // pdGridView is typed to the app's HorizontalListView, so the layout must declare that class
    // or a subclass under pd_gridView for the cast to pass.
    target.pdGridView = Utils.findRequiredViewAsType(source, R.id.pd_gridView, "field 'pdGridView'", HorizontalListView.class);
    target.relPdGridView = Utils.findRequiredViewAsType(source, R.id.rel_pd_gridView, "field 'relPdGridView'", LinearLayout.class);
    target.shopSkuName = Utils.findRequiredViewAsType(source, R.id.shop_Sku_Name, "field 'shopSkuName'", TextView.class);
    target.relShopCartM = Utils.findRequiredViewAsType(source, R.id.rel_shop_cart_m, "field 'relShopCartM'", RelativeLayout.class);
    target.imageShopData = Utils.findRequiredViewAsType(source, R.id.image_shop_data, "field 'imageShopData'", ImageView.class);
    target.textShopData = Utils.findRequiredViewAsType(source, R.id.text_shop_data, "field 'textShopData'", TextView.class);
    target.tvProductStoreQbsp = Utils.findRequiredViewAsType(source, R.id.tv_product_store_qbsp, "field 'tvProductStoreQbsp'", TextView.class);
    target.relsShopData = Utils.findRequiredViewAsType(source, R.id.rel_shopData, "field 'relsShopData'", RelativeLayout.class);
    target.tvProductStoreBzsx = Utils.findRequiredViewAsType(source, R.id.tv_product_store_bzsx, "field 'tvProductStoreBzsx'", TextView.class);
    target.relShopDataWork = Utils.findRequiredViewAsType(source, R.id.rel_shopData_work, "field 'relShopDataWork'", RelativeLayout.class);
    target.tvProductStoreGzrs = Utils.findRequiredViewAsType(source, R.id.tv_product_store_gzrs, "field 'tvProductStoreGzrs'", TextView.class);
    target.shopDataLin = Utils.findRequiredViewAsType(source, R.id.shop_data_lin, "field 'shopDataLin'", LinearLayout.class);
    target.shopBabyHeader = Utils.findRequiredViewAsType(source, R.id.shop_baby_header, "field 'shopBabyHeader'", LinearLayout.class);
    // The second-kill block binds two parallel sets of price and count text views, one for
    // lin_product_secondkill and one for lin_product_begin_secondkill; every lookup is required,
    // so the layout has to contain both sets.
    target.linProductSecondKill = Utils.findRequiredViewAsType(source, R.id.lin_product_secondkill, "field 'linProductSecondKill'", LinearLayout.class);
    target.linProductBeginSecondKill = Utils.findRequiredViewAsType(source, R.id.lin_product_begin_secondkill, "field 'linProductBeginSecondKill'", LinearLayout.class);
    target.tv_price_product_secondkill = Utils.findRequiredViewAsType(source, R.id.tv_price_product_secondkill, "field 'tv_price_product_secondkill'", TextView.class);
    target.tv_number_product_secondkill = Utils.findRequiredViewAsType(source, R.id.tv_number_product_secondkill, "field 'tv_number_product_secondkill'", TextView.class);
    target.tv_price_product_begin_secondkill = Utils.findRequiredViewAsType(source, R.id.tv_price_product_begin_secondkill, "field 'tv_price_product_begin_secondkill'", TextView.class);
    target.tv_number_product_begin_secondkill = Utils.findRequiredViewAsType(source, R.id.tv_number_product_begin_secondkill, "field 'tv_number_product_begin_secondkill'", TextView.class);
    target.text_name_huoDong_Time = Utils.findRequiredViewAsType(source, R.id.text_name_huoDong_Time, "field 'text_name_huoDong_Time'", TextView.class);
    // The progress bar and both countdown views are the app's own classes, so their casts succeed
    // only if the layout inflates those exact types or subclasses.
    target.secondKillCenterContentProgressBar = Utils.findRequiredViewAsType(source, R.id.secondKillCenterContentProgressBar, "field 'secondKillCenterContentProgressBar'", SecondKillCenterContentProgressBar.class);
    target.countDownTextView = Utils.findRequiredViewAsType(source, R.id.countDownTextView, "field 'countDownTextView'", CountDownTextView.class);
    target.countDownTextView2 = Utils.findRequiredViewAsType(source, R.id.countDownTextView2, "field 'countDownTextView2'", CountDownTextView.class);
    // Two WebView fields are bound; like every field here they keep references into the view tree
    // until unbind nulls them.
    target.webview = Utils.findRequiredViewAsType(source, R.id.webview, "field 'webview'", WebView.class);
    target.webview2 = Utils.findRequiredViewAsType(source, R.id.webview2, "field 'webview2'", WebView.class);
    // shopScroll must inflate as the app's GradationScrollView; a plain ScrollView under
    // shop_scroll would fail the type check.
    target.shopScroll = Utils.findRequiredViewAsType(source, R.id.shop_scroll, "field 'shopScroll'", GradationScrollView.class);
    target.backShopProduct = Utils.findRequiredViewAsType(source, R.id.back_shop_product, "field 'backShopProduct'", ImageView.class);
    target.shopProductImageViewPager = Utils.findRequiredViewAsType(source, R.id.shop_product_image_ViewPager, "field 'shopProductImageViewPager'", ImageView.class);
    target.shopCart = Utils.findRequiredViewAsType(source, R.id.shop_cart, "field 'shopCart'", ImageView.class);
    // shopMore must inflate as MessageMoreView, not as a plain view.
    target.shopMore = Utils.findRequiredViewAsType(source, R.id.shop_more, "field 'shopMore'", MessageMoreView.class);
    target.textShopRecommend = Utils.findRequiredViewAsType(source, R.id.text_shop_recommend, "field 'textShopRecommend'", TextView.class);
    target.textShopProduct = Utils.findRequiredViewAsType(source, R.id.text_shop_product, "field 'textShopProduct'", TextView.class);
    target.textShopHelp = Utils.findRequiredViewAsType(source, R.id.text_shop_help, "field 'textShopHelp'", TextView.class);
    target.shopTagLin = Utils.findRequiredViewAsType(source, R.id.shop_tag_lin, "field 'shopTagLin'", LinearLayout.class);
    target.shopHeadTitle = Utils.findRequiredViewAsType(source, R.id.shop_head_title, "field 'shopHeadTitle'", LinearLayout.class);
    target.imageView11 = Utils.findRequiredViewAsType(source, R.id.imageView11, "field 'imageView11'", ImageView.class);
    target.imageView12 = Utils.findRequiredViewAsType(source, R.id.imageView12, "field 'imageView12'", ImageView.class);
    target.rlIntoShop = Utils.findRequiredViewAsType(source, R.id.rl_into_shop, "field 'rlIntoShop'", RelativeLayout.class);
    target.imageProductSz = Utils.findRequiredViewAsType(source, R.id.image_product_sz, "field 'imageProductSz'", ImageView.class);
    target.testShopNotice = Utils.findRequiredViewAsType(source, R.id.test_shop_notice, "field 'testShopNotice'", TextView.class);
    target.textView8 = Utils.findRequiredViewAsType(source, R.id.textView8, "field 'textView8'", TextView.class);
    target.textView14 = Utils.findRequiredViewAsType(source, R.id.textView14, "field 'textView14'", TextView.class);
    target.rl_textView14 = Utils.findRequiredViewAsType(source, R.id.rl_textView14, "field 'rl_textView14'", RelativeLayout.class);
    target.linShopCartBuy = Utils.findRequiredViewAsType(source, R.id.lin_shop_cart_buy, "field 'linShopCartBuy'", LinearLayout.class);
    // tStatusView must inflate as the app's TStatusView class.
    target.tStatusView = Utils.findRequiredViewAsType(source, R.id.t_status_view, "field 'tStatusView'", TStatusView.class);
    target.textIjkPlay = Utils.findRequiredViewAsType(source, R.id.text_ijk_play, "field 'textIjkPlay'", TextView.class);
    target.textIjkPlayRel = Utils.findRequiredViewAsType(source, R.id.text_ijk_play_rel, "field 'textIjkPlayRel'", RelativeLayout.class);
    target.imageViewV22 = Utils.findRequiredViewAsType(source, R.id.imageViewV22, "field 'imageViewV22'", ImageView.class);
    target.productUpView = Utils.findRequiredViewAsType(source, R.id.product_up_view, "field 'productUpView'", RelativeLayout.class);
    target.topTitle = Utils.findRequiredViewAsType(source, R.id.top_title, "field 'topTitle'", TextView.class);
    target.searchTop = Utils.findRequiredViewAsType(source, R.id.search_top, "field 'searchTop'", ImageView.class);
    target.topRight = Utils.findRequiredViewAsType(source, R.id.top_right, "field 'topRight'", TextView.class);
    target.ivShar = Utils.findRequiredViewAsType(source, R.id.iv_shar, "field 'ivShar'", ImageView.class);
    target.topRelRight = Utils.findRequiredViewAsType(source, R.id.top_rel_right, "field 'topRelRight'", RelativeLayout.class);
    target.imageView = Utils.findRequiredViewAsType(source, R.id.imageView, "field 'imageView'", ImageView.class);
    target.topBack = Utils.findRequiredViewAsType(source, R.id.top_back, "field 'topBack'", RelativeLayout.class);
    // recommendProductList is the support-library RecyclerView from android.support.v7.widget, so
    // a layout that uses a different RecyclerView class under this id fails the cast.
    target.recommendProductList = Utils.findRequiredViewAsType(source, R.id.recommend_product_list, "field 'recommendProductList'", RecyclerView.class);
    target.productDownView = Utils.findRequiredViewAsType(source, R.id.product_down_view, "field 'productDownView'", LinearLayout.class);
    // upMarqueeView must inflate as the app's UPMarqueeView.
    target.upMarqueeView = Utils.findRequiredViewAsType(source, R.id.upMarqueeView, "field 'upMarqueeView'", UPMarqueeView.class);
    target.relShopGive = Utils.findRequiredViewAsType(source, R.id.rel_shop_give, "field 'relShopGive'", RelativeLayout.class);
    target.linEvaluate = Utils.findRequiredViewAsType(source, R.id.lin_evaluate, "field 'linEvaluate'", LinearLayout.class);
    target.linEvaluateSee = Utils.findRequiredViewAsType(source, R.id.lin_evaluate_see, "field 'linEvaluateSee'", LinearLayout.class);
    target.shopEvaluateVG = Utils.findRequiredViewAsType(source, R.id.shop_evaluate_v_g, "field 'shopEvaluateVG'", LinearLayout.class);
    target.linEvaluateShop = Utils.findRequiredViewAsType(source, R.id.lin_evaluate_shop, "field 'linEvaluateShop'", LinearLayout.class);
    target.productEvaluate = Utils.findRequiredViewAsType(source, R.id.product_evaluate, "field 'productEvaluate'", FrameLayout.class);
    target.textShopEvaluate = Utils.findRequiredViewAsType(source, R.id.text_shop_evaluate, "field 'textShopEvaluate'", TextView.class);
    target.shopEvaluateTv = Utils.findRequiredViewAsType(source, R.id.shop_evaluate_tv, "field 'shopEvaluateTv'", TextView.class);
    // CircleImageView is the app's own view class rather than the platform ImageView, so the
    // layout tag under this id must name it or a subclass.
    target.shopEvaluateImageHead = Utils.findRequiredViewAsType(source, R.id.shop_evaluate_image_head, "field 'shopEvaluateImageHead'", CircleImageView.class);
    target.shopEvaluateTitle = Utils.findRequiredViewAsType(source, R.id.shop_evaluate_title, "field 'shopEvaluateTitle'", TextView.class);
    target.shopEvaluateTimer = Utils.findRequiredViewAsType(source, R.id.shop_evaluate_timer, "field 'shopEvaluateTimer'", TextView.class);
    target.shopEvaluateValue = Utils.findRequiredViewAsType(source, R.id.shop_evaluate_value, "field 'shopEvaluateValue'", TextView.class);
    // Last lookup; once it returns, every bound field is non-null, and that holds until unbind
    // runs.
    target.shopEvaluateSkuValue = Utils.findRequiredViewAsType(source, R.id.shop_evaluate_sku_value, "field 'shopEvaluateSkuValue'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // Copied to a local so the field can be cleared first while the assignments below still reach
    // the activity.
    ProductDetailActivityV2 target = this.target;
    // A second unbind on the same instance fails here, before any field is touched.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields so the instance counts as unbound from this point on and no longer
    // holds the activity.
    this.target = null;

    // Fields are nulled in the same order they were bound; activity code that reads one of them
    // after unbind gets null, so it must check for null or run only while the views are bound.
    target.shopViewPager = null;
    target.textNameTitle = null;
    target.textNameHuoDong = null;
    target.shopMinNum = null;
    target.textShopVipTradePrice = null;
    target.imageShopVipTradePrice = null;
    target.linVipTradePrice = null;
    target.linWebView = null;
    target.linWebView2 = null;
    target.loginTextShop = null;
    target.textShopFreight = null;
    target.textShopBrowse = null;
    target.myListView = null;
    target.imageView22 = null;
    target.pdGridView = null;
    target.relPdGridView = null;
    target.shopSkuName = null;
    target.relShopCartM = null;
    target.imageShopData = null;
    target.textShopData = null;
    target.tvProductStoreQbsp = null;
    target.relsShopData = null;
    target.tvProductStoreBzsx = null;
    target.relShopDataWork = null;
    target.tvProductStoreGzrs = null;
    target.shopDataLin = null;
    target.shopBabyHeader = null;
    target.linProductSecondKill = null;
    target.linProductBeginSecondKill = null;
    target.tv_price_product_secondkill = null;
    target.tv_number_product_secondkill = null;
    target.tv_price_product_begin_secondkill = null;
    target.tv_number_product_begin_secondkill = null;
    target.text_name_huoDong_Time = null;
    target.secondKillCenterContentProgressBar = null;
    target.countDownTextView = null;
    target.countDownTextView2 = null;
    // Nulling the WebView fields only drops the activity's references; it does not stop, clear or
    // destroy the WebViews themselves.
    target.webview = null;
    target.webview2 = null;
    target.shopScroll = null;
    target.backShopProduct = null;
    target.shopProductImageViewPager = null;
    target.shopCart = null;
    target.shopMore = null;
    target.textShopRecommend = null;
    target.textShopProduct = null;
    target.textShopHelp = null;
    target.shopTagLin = null;
    target.shopHeadTitle = null;
    target.imageView11 = null;
    target.imageView12 = null;
    target.rlIntoShop = null;
    target.imageProductSz = null;
    target.testShopNotice = null;
    target.textView8 = null;
    target.textView14 = null;
    target.rl_textView14 = null;
    target.linShopCartBuy = null;
    target.tStatusView = null;
    target.textIjkPlay = null;
    target.textIjkPlayRel = null;
    target.imageViewV22 = null;
    target.productUpView = null;
    target.topTitle = null;
    target.searchTop = null;
    target.topRight = null;
    target.ivShar = null;
    target.topRelRight = null;
    target.imageView = null;
    target.topBack = null;
    target.recommendProductList = null;
    target.productDownView = null;
    target.upMarqueeView = null;
    target.relShopGive = null;
    target.linEvaluate = null;
    target.linEvaluateSee = null;
    target.shopEvaluateVG = null;
    target.linEvaluateShop = null;
    target.productEvaluate = null;
    target.textShopEvaluate = null;
    target.shopEvaluateTv = null;
    target.shopEvaluateImageHead = null;
    target.shopEvaluateTitle = null;
    target.shopEvaluateTimer = null;
    target.shopEvaluateValue = null;
    // Last field; after this the activity holds none of the view references this class set.
    target.shopEvaluateSkuValue = null;
  }
}
