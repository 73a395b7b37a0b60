/*
 * Hosts a two-tab product management screen, with one fragment per tab sharing a single container.
 * The selling tab shows ProductUPFragmentV2 and the sold-out tab shows ProductDownFragmentV2.
 * onCreate adds both fragments at once (or takes back the restored pair after recreation) and
 * afterwards only toggles which one is visible, so each keeps its state while hidden. A tab
 * click updates the tab colours and underlines, swaps the visible fragment and sets
 * soldOutTabShown, which the search button hands to SearchProductManagerActivity. The other buttons open the add-product and category screens.
 */
package com.solverel.supplier.activity.home.product;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentTransaction;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.solverel.supplier.R;
import com.solverel.supplier.fragment.ProductDownFragmentV2;
import com.solverel.supplier.fragment.ProductUPFragmentV2;
import com.solverel.supplier.mvp.base.BasePresenterActivity;
import com.solverel.supplier.utils.Util;
import com.umeng.socialize.UMShareAPI;

import java.util.ArrayList;
import java.util.List;

public class ProductManagerActivity extends BasePresenterActivity implements View.OnClickListener {
    private ProductDownFragmentV2 productDownFragment;
    private ProductUPFragmentV2 productUPFragment;
    /**
     * False while the selling tab is shown and true while the sold-out tab is shown; it starts
     * false, matching the tab selected in onCreate.
     */
    public boolean soldOutTabShown;

    private RelativeLayout ll_is_selling, ll_is_soldout;
    private View line_is_selling, line_is_soldout, search_top;
    private TextView text_is_selling;
    private TextView text_is_soldout;
    private RelativeLayout shopdata_cate_ll;
    /**
     * Holds only the first transaction from onCreate; tab switches begin new transactions because
     * a committed FragmentTransaction cannot be committed again.
     */
    private FragmentTransaction transaction;
    private List<Fragment> fragmentList = new ArrayList<>();

    /**
     * Passes no extras, so the screen always opens on the selling tab.
     */
    public static void open(Context context){
        Intent intent = new Intent(context, ProductManagerActivity.class);
        context.startActivity(intent);
    }
    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_product_manage);
        Util.setTitleCompat(this,"商品管理");
        Util.setTopLeftClick(this);
        RelativeLayout topRight = (RelativeLayout) findViewById(R.id.top_rel_right);
        topRight.setVisibility(View.VISIBLE);
        TextView text = (TextView) findViewById(R.id.top_right);
        text.setText("添加商品");
        topRight.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(ProductManagerActivity.this, AddNewProductActivity.class);
                startActivity(intent);
            }
        });
        ll_is_selling= (RelativeLayout) findViewById(R.id.ll_is_selling);
        ll_is_soldout= (RelativeLayout) findViewById(R.id.ll_is_soldout);
        shopdata_cate_ll = (RelativeLayout) findViewById(R.id.shopdata_cate_ll);
        text_is_selling= (TextView) findViewById(R.id.text_is_selling);
        text_is_soldout= (TextView) findViewById(R.id.text_is_soldout);
        line_is_selling= findViewById(R.id.line_is_selling);
        line_is_soldout= findViewById(R.id.line_is_soldout);
        search_top= findViewById(R.id.search_top);
        ll_is_soldout.setOnClickListener(this);
        ll_is_selling.setOnClickListener(this);
        shopdata_cate_ll.setOnClickListener(this);
        search_top.setOnClickListener(this);

        // The initial look matches the ll_is_selling branch of onClick: the selected tab gets
        // backColor text and a visible underline, the other gets six_6 and an invisible one.
        text_is_selling.setTextColor(getResources().getColor(R.color.backColor));
        text_is_soldout.setTextColor(getResources().getColor(R.color.six_6));
        line_is_soldout.setVisibility(View.INVISIBLE);
        line_is_selling.setVisibility(View.VISIBLE);
        search_top.setVisibility(View.VISIBLE);
        if (savedInstanceState != null) {
            productUPFragment = (ProductUPFragmentV2) getSupportFragmentManager().findFragmentByTag("productUP");
            productDownFragment = (ProductDownFragmentV2) getSupportFragmentManager().findFragmentByTag("productDown");
        }
        boolean restored = productUPFragment != null && productDownFragment != null;
        if (!restored) {
            productDownFragment = new ProductDownFragmentV2();
            productUPFragment = new ProductUPFragmentV2();
        }
        //将fragment加入集合中一遍管理
        fragmentList.add(productUPFragment);
        fragmentList.add(productDownFragment);

        //核心，显示一个fragment的时候将其他的隐藏
        transaction = getSupportFragmentManager().beginTransaction();
        // Both fragments stay in the same container for the activity's life; show and hide only
        // toggle visibility, so switching tabs never recreates either fragment.
        if (!restored) {
            transaction.add(R.id.fragment_product_manage,productUPFragment,"productUP")
                    .add(R.id.fragment_product_manage,productDownFragment,"productDown");
        }
        transaction.show(productUPFragment)
                .hide(productDownFragment)
                .commit();
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()){
            case R.id.ll_is_selling:
                // Setting the flag here keeps the later search call in step with the tab that is
                // now visible.
                soldOutTabShown = false;
                text_is_selling.setTextColor(getResources().getColor(R.color.backColor));
                text_is_soldout.setTextColor(getResources().getColor(R.color.six_6));
                line_is_selling.setVisibility(View.VISIBLE);
                line_is_soldout.setVisibility(View.INVISIBLE);
                //该方法调用transaction的两遍方法转换成了一句
                getSupportFragmentManager().beginTransaction().show(productUPFragment).hide(productDownFragment).commitAllowingStateLoss();
                break;
            case R.id.ll_is_soldout:
                soldOutTabShown = true;
                text_is_selling.setTextColor(getResources().getColor(R.color.six_6));
                text_is_soldout.setTextColor(getResources().getColor(R.color.backColor));
                line_is_selling.setVisibility(View.INVISIBLE);
                line_is_soldout.setVisibility(View.VISIBLE);
                // commitAllowingStateLoss lets a tap that comes after onSaveInstanceState go
                // through instead of throwing, at the cost that this show/hide change may not be
                // restored if the activity is recreated.
                getSupportFragmentManager().beginTransaction().show(productDownFragment).hide(productUPFragment).commitAllowingStateLoss();
                break;
            case R.id.shopdata_cate_ll:
                Intent intent = new Intent(this, FirstProductCategoryActivity.class);
                startActivity(intent);
                break;
            case R.id.search_top:
                // Passes the current tab flag: false for selling, true for sold-out.
                SearchProductManagerActivity.open(this, soldOutTabShown);
                break;
            default:
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Forwards every result, with no filtering on request code, to the UMeng share SDK so that
        // flows it launched receive their callbacks.
        UMShareAPI.get(this).onActivityResult(requestCode,resultCode,data);
    }
}
