/*
 * Connects each view field of TradeDetailActivity to the view with the matching resource id under
 * a source view, and later clears those fields again. The one-argument constructor uses the
 * activity's window decor view as the source and hands off to the two-argument constructor, which
 * does all the lookups. unbind() first clears the stored target and then nulls every field it set.
 * The stored target therefore also records whether binding is still active.
 */
package com.solverel.supplier.activity.home;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.solverel.supplier.R;

/**
 * Implements Unbinder so the activity can keep the returned object and release its views through a
 * single call.
 */
public class TradeDetailActivity_ViewBinding implements Unbinder {
    /**
     * Null once unbind() has run. unbind() checks this to reject a second call.
     */
    private TradeDetailActivity target;

    @UiThread
    public TradeDetailActivity_ViewBinding(TradeDetailActivity target) {
        // The decor view is the root of the whole window, so every id below must already be in the
        // inflated content. Build this only after setContentView, or the lookups fail.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public TradeDetailActivity_ViewBinding(TradeDetailActivity target, View source) {
        // Kept before any lookup so that unbind() can reach the same activity later.
        this.target = target;

        // findRequiredViewAsType throws if the id is missing or the view is of another class. The
        // quoted field name only appears in that error message. A layout change that drops or
        // retypes any of these ids fails here, before the activity can use the field.
        target.topTitle = Utils.findRequiredViewAsType(source, R.id.top_title, "field 'topTitle'", TextView.class);
        target.searchTop = Utils.findRequiredViewAsType(source, R.id.search_top, "field 'searchTop'", ImageView.class);
        target.topRight = Utils.findRequiredViewAsType(source, R.id.top_right, "field 'topRight'", TextView.class);
        target.ivShar = Utils.findRequiredViewAsType(source, R.id.iv_shar, "field 'ivShar'", ImageView.class);
        target.topRelRight = Utils.findRequiredViewAsType(source, R.id.top_rel_right, "field 'topRelRight'", RelativeLayout.class);
        target.imageView = Utils.findRequiredViewAsType(source, R.id.imageView, "field 'imageView'", ImageView.class);
        target.topBack = Utils.findRequiredViewAsType(source, R.id.top_back, "field 'topBack'", RelativeLayout.class);
        target.shopHeadImageView = Utils.findRequiredViewAsType(source, R.id.shop_head_image_view, "field 'shopHeadImageView'", ImageView.class);
        target.shopNameTextView = Utils.findRequiredViewAsType(source, R.id.shop_name_text_view, "field 'shopNameTextView'", TextView.class);
        target.tradeCashNum = Utils.findRequiredViewAsType(source, R.id.trade_cash_num, "field 'tradeCashNum'", TextView.class);
        target.shopTradeType = Utils.findRequiredViewAsType(source, R.id.shop_trade_type, "field 'shopTradeType'", TextView.class);
        target.tradeCreatedTime = Utils.findRequiredViewAsType(source, R.id.trade_created_time, "field 'tradeCreatedTime'", TextView.class);
        target.tradeOrderId = Utils.findRequiredViewAsType(source, R.id.trade_order_id, "field 'tradeOrderId'", TextView.class);
        target.tradePayWay = Utils.findRequiredViewAsType(source, R.id.trade_pay_way, "field 'tradePayWay'", TextView.class);
        target.tradeProductList = Utils.findRequiredViewAsType(source, R.id.trade_product_list, "field 'tradeProductList'", RecyclerView.class);
        target.tradeTotalProductsNum = Utils.findRequiredViewAsType(source, R.id.trade_total_products_num, "field 'tradeTotalProductsNum'", TextView.class);
        target.tradeTotalMoney = Utils.findRequiredViewAsType(source, R.id.trade_total_money, "field 'tradeTotalMoney'", TextView.class);
        target.tradePayInFact = Utils.findRequiredViewAsType(source, R.id.trade_pay_in_fact, "field 'tradePayInFact'", TextView.class);
        target.tradeOrderAddress = Utils.findRequiredViewAsType(source, R.id.trade_order_address, "field 'tradeOrderAddress'", TextView.class);
        target.tradeDeliveryInfo = Utils.findRequiredViewAsType(source, R.id.trade_delivery_info, "field 'tradeDeliveryInfo'", TextView.class);
        target.tradeDeliveryInfoView = Utils.findRequiredViewAsType(source, R.id.trade_delivery_info_view, "field 'tradeDeliveryInfoView'", LinearLayout.class);
        target.tradeDeliveryType = Utils.findRequiredViewAsType(source, R.id.trade_delivery_type, "field 'tradeDeliveryType'", TextView.class);
        target.scrollView = Utils.findRequiredViewAsType(source, R.id.scroll_view, "field 'scrollView'", ScrollView.class);
        target.timeTypwTextView = Utils.findRequiredViewAsType(source, R.id.time_typw_text_view, "field 'timeTypwTextView'", TextView.class);
        target.payWayTypeTextView = Utils.findRequiredViewAsType(source, R.id.pay_way_type_text_view, "field 'payWayTypeTextView'", TextView.class);
        target.llProductInfo = Utils.findRequiredViewAsType(source, R.id.ll_product_info, "field 'llProductInfo'", LinearLayout.class);
        target.llOrderAddress = Utils.findRequiredViewAsType(source, R.id.ll_order_address, "field 'llOrderAddress'", LinearLayout.class);
        target.llTradeWayInfo = Utils.findRequiredViewAsType(source, R.id.ll_trade_way_info, "field 'llTradeWayInfo'", LinearLayout.class);
        target.llChatHistory = Utils.findRequiredViewAsType(source, R.id.ll_chat_history, "field 'llChatHistory'", LinearLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        // Copied to a local so that the field can be cleared first while the fields below are
        // still reached through the copy.
        TradeDetailActivity target = this.target;
        // A second unbind() call ends here, because the first call already set target to null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Nulling each field drops the activity's references to the views. After this, the
        // activity code must not touch these fields.
        target.topTitle = null;
        target.searchTop = null;
        target.topRight = null;
        target.ivShar = null;
        target.topRelRight = null;
        target.imageView = null;
        target.topBack = null;
        target.shopHeadImageView = null;
        target.shopNameTextView = null;
        target.tradeCashNum = null;
        target.shopTradeType = null;
        target.tradeCreatedTime = null;
        target.tradeOrderId = null;
        target.tradePayWay = null;
        target.tradeProductList = null;
        target.tradeTotalProductsNum = null;
        target.tradeTotalMoney = null;
        target.tradePayInFact = null;
        target.tradeOrderAddress = null;
        target.tradeDeliveryInfo = null;
        target.tradeDeliveryInfoView = null;
        target.tradeDeliveryType = null;
        target.scrollView = null;
        target.timeTypwTextView = null;
        target.payWayTypeTextView = null;
        target.llProductInfo = null;
        target.llOrderAddress = null;
        target.llTradeWayInfo = null;
        target.llChatHistory = null;
    }
}
