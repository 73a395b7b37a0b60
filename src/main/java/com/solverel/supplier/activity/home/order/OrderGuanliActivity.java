/*
 * Shows orders as six swipeable pages (all, awaiting acceptance, awaiting payment, awaiting
 * shipment, awaiting receipt, returns and exchanges), with a row of clickable labels above them.
 * The blue label is kept in step with the visible page. Label taps, the launch extra and swipes
 * all go through setChecked, which recolours the labels and, when asked, moves the pager; swipes
 * arrive through the inner page listener with the move turned off. A main-thread event carries
 * pending counts that drive the badges on the labels, and the top-right button opens order search.
 */
package com.solverel.supplier.activity.home.order;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.solverel.supplier.R;
import com.solverel.supplier.adapter.TabAdapter;
import com.solverel.supplier.analytics.UmengDelegate;
import com.solverel.supplier.events.MessageEvent;
import com.solverel.supplier.mvp.base.BasePresenterActivity;
import com.solverel.supplier.mvp.base.eventbus.IEventBus;
import com.solverel.supplier.utils.Util;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class OrderGuanliActivity extends BasePresenterActivity implements IEventBus,View.OnClickListener {
    /**
     * Tab labels in page order; setChecked paints exactly one of them BackgroudBlue and the other
     * five gray.
     */
    private TextView tv_order_all,tv_order_daijie,tv_order_daifu,tv_order_daifa,tv_order_daiqian,tv_order_tuihuan;

    /**
     * Clickable containers around the labels; onClick switches on their ids, so each needs the
     * listener set in onCreate.
     */
    private RelativeLayout rel_order_all,rel_order_daijie,rel_order_daifu,rel_order_daifa,rel_order_daiqian,rel_order_tuihuan;
    /**
     * Badge on the awaiting-acceptance label; shows the count as text and is hidden when the count
     * is "0".
     */
    private TextView iv_order_yuan_daijie;
    private TextView iv_order_yuan_daifa;
    /**
     * Badge on the awaiting-receipt label; onEvent hides it on a count of "0" and shows it otherwise.
     */
    private ImageView iv_order_yuan_daishouhuo;
    /**
     * Raw value of the homepagetoorderpagestatus extra, null when the caller sent none; read only
     * in onCreate to pick the first page.
     */
    private String tab;

    private ViewPager viewpager;
    private TabAdapter tabAdapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_orderguanli);
        Util.setTitleCompat(this,"我的订单");
        Util.setTopLeftClick(this);

        tab = getIntent().getStringExtra("homepagetoorderpagestatus");

        View top_right = findViewById(R.id.top_rel_right);
        top_right.setVisibility(View.VISIBLE);
        // The whole right area of the title bar acts as the search button; inside the lambda this
        // is the activity, so SearchOrderActivity is started from it.
        top_right.setOnClickListener(view->{

            Intent intent = new Intent(this, SearchOrderActivity.class);
            startActivity(intent);


        });
        // iv_shar is reused to show the search icon inside that area.
        ImageView right = (ImageView) findViewById(R.id.iv_shar);
        right.setVisibility(View.VISIBLE);
        right.setImageResource(R.drawable.search_dingdan);

        tv_order_all = (TextView) findViewById(R.id.tv_order_all);//（1）全部订单
        tv_order_daijie = (TextView) findViewById(R.id.tv_order_daijie);//（2）待接单
        tv_order_daifu = (TextView) findViewById(R.id.tv_order_daifu);//（3）待付款
        tv_order_daifa = (TextView) findViewById(R.id.tv_order_daifa);//（4）待发货
        tv_order_daiqian = (TextView) findViewById(R.id.tv_order_daiqian);//（5）待收货
        tv_order_tuihuan = (TextView) findViewById(R.id.tv_order_tuihuan);//（6）退换货
        rel_order_all = (RelativeLayout) findViewById(R.id.rel_order_all);//（1）全部订单
        rel_order_daijie = (RelativeLayout) findViewById(R.id.rel_order_daijie);//（2）待接单
        rel_order_daifu = (RelativeLayout) findViewById(R.id.rel_order_daifu);//（3）待付款
        rel_order_daifa = (RelativeLayout) findViewById(R.id.rel_order_daifa);//（4）待发货
        rel_order_daiqian = (RelativeLayout) findViewById(R.id.rel_order_daiqian);//（5）待收货
        rel_order_tuihuan = (RelativeLayout) findViewById(R.id.rel_order_tuihuan);//（6）退换货

        iv_order_yuan_daijie = (TextView) findViewById(R.id.iv_order_yuan_daijie);//（2）待接单的角标
        iv_order_yuan_daifa = (TextView) findViewById(R.id.iv_order_yuan_daifa);//（4）待发货的角标
        iv_order_yuan_daishouhuo = (ImageView) findViewById(R.id.iv_order_yuan_daishouhuo);//（5）待收货的角标

        rel_order_all.setOnClickListener(this);
        rel_order_daijie.setOnClickListener(this);
        rel_order_daifu.setOnClickListener(this);
        rel_order_daifa.setOnClickListener(this);
        rel_order_tuihuan.setOnClickListener(this);
        rel_order_daiqian.setOnClickListener(this);

        viewpager = (ViewPager) findViewById(R.id.pager);
        // Page titles; their order defines the indices 0 to 5 that setChecked, onClick,
        // onPageSelected and the launch-extra mapping all rely on, so reordering one means
        // reordering all.
        String[] TITLES = { "全部", "待接单", "待付款", "待发货", "待收货", "退换货" };

        tabAdapter = new TabAdapter(getSupportFragmentManager(),TITLES);
        viewpager.setAdapter(tabAdapter);
        // ViewPager raises limits below 1 to 1, so one neighbouring page on each side is still
        // kept.
        viewpager.setOffscreenPageLimit(0);
        // Set before the initial selection, so a jump to pages 1 to 5 below also triggers
        // onPageSelected, which paints the same label again.
        viewpager.setOnPageChangeListener(new myOnPageChangeListener());
        // Maps the launch extra to a page, e.g. "getsendorder" leads to setChecked(3, true),
        // leaving the pager on awaiting shipment with that label blue. Null or "getallorder" goes
        // to page 0. Any other string matches no branch and calls nothing, so the pager stays on
        // its first page.
        if(tab!=null&&!"getallorder".equals(tab)){
            if("getwaitingorder".equals(tab)){//(2)待接单的情况
                this.setChecked(1,true);
            }else if("getpayorder".equals(tab)){//(3)待付款
                this.setChecked(2,true);
            }else if("getsendorder".equals(tab)){//(4)待发货
                this.setChecked(3,true);
            }else if("getreceiveorder".equals(tab)){//(5)待收货
                this.setChecked(4,true);
            }else if("getchangeorder".equals(tab)){
                this.setChecked(5,true);
            }
        }else{//(1)全部订单
            // Only moves the pager: setChecked is not called, and onPageSelected does not fire
            // because the page is already 0, so the labels keep their layout colours.
            viewpager.setCurrentItem(0);
        }



    }
    /**
     * Runs on the main thread because it updates views. Each count arrives as a decimal string:
     * "0" hides the badge; above 99 shows "99+" on the wide yuandian_99 background; 10 to 99 shows
     * the number on yuandian_99; anything else shows it on yuandian. E.g. "150" gives "99+", "12"
     * gives "12" on the wide background, and "3" gives "3" on the round one. A non-numeric string
     * makes Integer.valueOf throw NumberFormatException.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(MessageEvent messageEvent) {
        //接单
        if(!messageEvent.getDaijie().equals("0")){
            iv_order_yuan_daijie.setVisibility(View.VISIBLE);
            if(Integer.valueOf(messageEvent.getDaijie())>99){
                iv_order_yuan_daijie.setText("99+");
                iv_order_yuan_daijie.setBackgroundResource(R.mipmap.yuandian_99);
            }else{
                if(Integer.valueOf(messageEvent.getDaijie())>9)
                    iv_order_yuan_daijie.setBackgroundResource(R.mipmap.yuandian_99);
                else
                    iv_order_yuan_daijie.setBackgroundResource(R.mipmap.yuandian);
                iv_order_yuan_daijie.setText(messageEvent.getDaijie());
            }
        }else if(messageEvent.getDaijie().equals("0")){
            iv_order_yuan_daijie.setVisibility(View.GONE);
        }
        //发货
        if(!messageEvent.getDaifa().equals("0")){

            iv_order_yuan_daifa.setVisibility(View.VISIBLE);
            if(Integer.valueOf(messageEvent.getDaifa())>99){
                iv_order_yuan_daifa.setText("99+");
                iv_order_yuan_daifa.setBackgroundResource(R.mipmap.yuandian_99);
            }else{
                if(Integer.valueOf(messageEvent.getDaifa())>9)
                    iv_order_yuan_daifa.setBackgroundResource(R.mipmap.yuandian_99);
                else
                    iv_order_yuan_daifa.setBackgroundResource(R.mipmap.yuandian);
                iv_order_yuan_daifa.setText(messageEvent.getDaifa());
            }
        }else if(messageEvent.getDaifa().equals("0")){
            iv_order_yuan_daifa.setVisibility(View.GONE);
        }

        //付款，收货
        if(!messageEvent.getDaifu().equals("0")||!messageEvent.getDaifu().equals("0")){
        }
        if(messageEvent.getDaishou().equals("0")&&messageEvent.getDaishou().equals("0")){
            iv_order_yuan_daishouhuo.setVisibility(View.GONE);
        }else{
            iv_order_yuan_daishouhuo.setVisibility(View.VISIBLE);
        }

    }
    /**
     * Each label tap selects its page through setChecked with the pager move turned on, then posts
     * a named analytics event through UmengDelegate; ids not listed do nothing.
     */
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.rel_order_all:
                this.setChecked(0,true);
                UmengDelegate.getInstance().postEvent(OrderGuanliActivity.this,"page_index_orders");
                break;
            case R.id.rel_order_daijie:
                this.setChecked(1,true);
                UmengDelegate.getInstance().postEvent(OrderGuanliActivity.this,"page_index_waiting_accept");
                break;
            case R.id.rel_order_daifu:
                this.setChecked(2,true);
                UmengDelegate.getInstance().postEvent(OrderGuanliActivity.this,"page_index_waiting_payment");
                break;
            case R.id.rel_order_daifa:
                this.setChecked(3,true);
                UmengDelegate.getInstance().postEvent(OrderGuanliActivity.this,"page_index_waiting_shipping");
                break;
            case R.id.rel_order_daiqian:
                this.setChecked(4,true);
                UmengDelegate.getInstance().postEvent(OrderGuanliActivity.this,"page_index_waiting_receive");
                break;
            case R.id.rel_order_tuihuan:
                this.setChecked(5,true);
                UmengDelegate.getInstance().postEvent(OrderGuanliActivity.this,"page_index_change_return");
                break;

        }
    }
    /**
     * Selects page i (0 to 5, in TITLES order): paints label i BackgroudBlue and the other five
     * gray, and when b is true jumps the pager there without animation. Clicks and the launch
     * extra pass true; onPageSelected passes false because the pager is already on that page. A
     * jump that changes the page makes ViewPager call onPageSelected, so the labels are painted
     * twice with the same result. Values outside 0 to 5 only refresh the adapter.
     */
    public void setChecked(int i,boolean b){
        // Asks the pager to re-query its adapter on every selection, before any label is painted.
        tabAdapter.notifyDataSetChanged();
        switch (i){
            case 0:
                tv_order_all.setTextColor(getResources().getColor(R.color.BackgroudBlue));
                tv_order_daijie.setTextColor(getResources().getColor(R.color.gray));
                tv_order_daifu.setTextColor(getResources().getColor(R.color.gray));
                tv_order_daifa.setTextColor(getResources().getColor(R.color.gray));
                tv_order_daiqian.setTextColor(getResources().getColor(R.color.gray));
                tv_order_tuihuan.setTextColor(getResources().getColor(R.color.gray));
                if(b) viewpager.setCurrentItem(0,false);
                break;
            case 1:
                tv_order_all.setTextColor(getResources().getColor(R.color.gray));
                tv_order_daijie.setTextColor(getResources().getColor(R.color.BackgroudBlue));
                tv_order_daifa.setTextColor(getResources().getColor(R.color.gray));
                tv_order_daifu.setTextColor(getResources().getColor(R.color.gray));
                tv_order_daiqian.setTextColor(getResources().getColor(R.color.gray));
                tv_order_tuihuan.setTextColor(getResources().getColor(R.color.gray));
                if(b) viewpager.setCurrentItem(1,false);
                break;
            case 2:
                tv_order_all.setTextColor(getResources().getColor(R.color.gray));
                tv_order_daijie.setTextColor(getResources().getColor(R.color.gray));
                tv_order_daifa.setTextColor(getResources().getColor(R.color.gray));
                tv_order_daifu.setTextColor(getResources().getColor(R.color.BackgroudBlue));
                tv_order_daiqian.setTextColor(getResources().getColor(R.color.gray));
                tv_order_tuihuan.setTextColor(getResources().getColor(R.color.gray));
                if(b) viewpager.setCurrentItem(2,false);
                break;
            case 3:
                tv_order_all.setTextColor(getResources().getColor(R.color.gray));
                tv_order_daijie.setTextColor(getResources().getColor(R.color.gray));
                tv_order_daifa.setTextColor(getResources().getColor(R.color.BackgroudBlue));
                tv_order_daifu.setTextColor(getResources().getColor(R.color.gray));
                tv_order_daiqian.setTextColor(getResources().getColor(R.color.gray));
                tv_order_tuihuan.setTextColor(getResources().getColor(R.color.gray));
                if(b) viewpager.setCurrentItem(3,false);
                break;
            case 4:
                tv_order_all.setTextColor(getResources().getColor(R.color.gray));
                tv_order_daijie.setTextColor(getResources().getColor(R.color.gray));
                tv_order_daifa.setTextColor(getResources().getColor(R.color.gray));
                tv_order_daifu.setTextColor(getResources().getColor(R.color.gray));
                tv_order_tuihuan.setTextColor(getResources().getColor(R.color.gray));
                tv_order_daiqian.setTextColor(getResources().getColor(R.color.BackgroudBlue));
                if(b) viewpager.setCurrentItem(4,false);
                break;
            case 5:
                tv_order_all.setTextColor(getResources().getColor(R.color.gray));
                tv_order_daijie.setTextColor(getResources().getColor(R.color.gray));
                tv_order_daifa.setTextColor(getResources().getColor(R.color.gray));
                tv_order_daifu.setTextColor(getResources().getColor(R.color.gray));
                tv_order_daiqian.setTextColor(getResources().getColor(R.color.gray));
                tv_order_tuihuan.setTextColor(getResources().getColor(R.color.BackgroudBlue));
                if(b) viewpager.setCurrentItem(5,false);
                break;
        }
    }
    /**
     * Carries swipes back to the labels: only onPageSelected does work, passing the new position
     * to setChecked with b false so the pager is not moved again; the scroll callbacks are left
     * empty.
     */
    private class myOnPageChangeListener implements ViewPager.OnPageChangeListener {

        @Override
        public void onPageScrollStateChanged(int state) {

        }

        @Override
        public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

        }

        @Override
        public void onPageSelected(int position) {
            switch (position) {
                case 0:
                    setChecked(0,false);
                    break;
                case 1:
                    setChecked(1,false);
                    break;
                case 2:
                    setChecked(2,false);
                    break;
                case 3:
                    setChecked(3,false);
                    break;
                case 4:
                    setChecked(4,false);
                    break;
                case 5:
                    setChecked(5,false);
                    break;
            }
        }

    }

}
