/*
 * Shows one editable specification row per SkuItem of a product and forwards the chosen values to
 * the next step. onCreate reads a ShopSkuModel and an optional earlier selection from the
 * launching intent. It builds a ProductSkuItemView for each item, in the same order as
 * skuItemList, and reapplies the earlier selection by matching item names. The confirm button
 * rebuilds the selection from the rows and opens SecondProductSkuActivity with it, while a
 * FinishEvent closes the screen.
 */
package com.solverel.supplier.activity.home.product;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.jakewharton.rxbinding2.view.RxView;
import com.solverel.supplier.R;
import com.solverel.supplier.entity.ShopSkuModel;
import com.solverel.supplier.entity.SkuItem;
import com.solverel.supplier.events.FinishEvent;
import com.solverel.supplier.mvp.base.BasePresenterActivity;
import com.solverel.supplier.mvp.base.eventbus.IEventBus;
import com.solverel.supplier.utils.ToastUtil;
import com.solverel.supplier.utils.Util;
import com.solverel.supplier.views.ProductSkuItemView;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;

public class AddProductSkuActivity extends BasePresenterActivity implements IEventBus {

    @BindView(R.id.top_title)
    TextView topTitle;
    @BindView(R.id.top_right)
    TextView topRight;
    @BindView(R.id.add_item_sku)
    LinearLayout addItemSku;
    @BindView(R.id.make_sure_sku_btn)
    Button makeSureSkuBtn;
    @BindView(R.id.iv_shar)
    ImageView ivShar;
    @BindView(R.id.top_rel_right)
    RelativeLayout topRelRight;
    @BindView(R.id.imageView)
    ImageView imageView;
    @BindView(R.id.top_back)
    RelativeLayout topBack;
    @BindView(R.id.sku_v3_scroll)
    ScrollView skuV3Scroll;

    private InputMethodManager imm;
    /**
     * Rows in the same index order as skuItemList; the name matching in onCreate relies on index j
     * meaning the same item in both lists.
     */
    private List<ProductSkuItemView> viewList = new ArrayList<>();
    private List<SkuItem> skuItemList = new ArrayList<>();
    /**
     * Starts as the selection passed in the intent. Each press of confirm replaces it with
     * whatever the rows currently report.
     */
    private List<SkuItem> selectList = new ArrayList<>();

    /**
     * context must be an Activity, since any other Context fails the cast. The model travels as a
     * serializable extra under the key skuModel.
     */
    public static void open(Context context, ShopSkuModel skuModel) {
        Intent intent = new Intent(context, AddProductSkuActivity.class);
        intent.putExtra("skuModel", skuModel);
        ((Activity) context).startActivity(intent);
    }

    /**
     * Starts the screen without a model, so onCreate falls back to an empty ShopSkuModel.
     */
    public static void open(Context context) {
        Intent intent = new Intent(context, AddProductSkuActivity.class);
        ((Activity) context).startActivity(intent);
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_shopdata_sku_v3);
        ButterKnife.bind(this);
        Util.setTopLeftClick(this);
        Util.setTitleCompat(this, "商品规格");
        imm = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
        skuItemList.clear();
        // Defaults to an empty model so that skuItemList is filled from the extra only when the
        // intent carries one.
        ShopSkuModel skuModel = new ShopSkuModel();
        if (getIntent().getSerializableExtra("skuModel") != null) {
            skuModel = (ShopSkuModel) getIntent().getSerializableExtra("skuModel");
        }
        skuItemList.addAll(skuModel.skuItemList);

        if (getIntent().getSerializableExtra("selectSkuItemList") != null) {
            selectList.addAll((ArrayList<SkuItem>) getIntent().getSerializableExtra("selectSkuItemList"));
        }
        // 初始化显示数据
        if (skuItemList.size() > 0) {
            int size = skuItemList.size();
            for (int i = 0; i < size; i++) {
                SkuItem skuItem = skuItemList.get(i);
                ProductSkuItemView itemView = new ProductSkuItemView(this);
                itemView.initData(skuItem);
                viewList.add(itemView);
                addItemSku.addView(itemView);
            }
        }

        // For each earlier selection, finds the first row whose item has the same name and
        // preselects its values. For example, with items named A and B, a selection named B
        // updates viewList index 1. The break limits each selection to one row, and a selection
        // whose name matches no item is skipped.
        if (selectList.size() > 0) {
            int size = selectList.size();
            int ll = skuItemList.size();
            for (int i = 0; i < size; i++) {
                for (int j = 0; j < ll; j++) {
                    if (selectList.get(i).getName().equals(skuItemList.get(j).getName())) {
                        ProductSkuItemView itemViewV3 = viewList.get(j);
                        itemViewV3.initSelectedData(selectList.get(i).getSpecVals());
                        break;
                    }
                }
            }
        }
        skuV3Scroll.scrollTo(0, 0);

        // Rebuilds selectList from the rows before checking it, so the selection from the intent
        // is never sent unchanged. An empty result shows a toast asking for a specification
        // instead of navigating. The Serializable cast holds because selectList is an ArrayList.
        RxView.clicks(makeSureSkuBtn).subscribe(o -> {
            getSkuItemList();
            if (selectList.size() == 0) {
                ToastUtil.show("请选择商品规格");

            } else {
                Intent intent = new Intent(this, SecondProductSkuActivity.class);
                intent.putExtra("skuItemList", (Serializable) selectList);
                startActivity(intent);
            }
        });
    }

    /**
     * Clears first so repeated confirms don't pile up duplicates, then keeps only rows reporting
     * at least one spec value. For example, three rows where only the second has values yield a
     * one-element list.
     */
    private void getSkuItemList() {
        int size = viewList.size();
        selectList.clear();
        for (int i = 0; i < size; i++) {
            SkuItem skuItem = viewList.get(i).getSkuItemNew();
            if (skuItem.getSpecVals().size() > 0) {
                selectList.add(skuItem);
            }
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Resets the scroll each time the screen returns to the foreground, such as when coming
        // back from SecondProductSkuActivity.
        skuV3Scroll.scrollTo(0, 0);
    }

    /**
     * Closes this screen on every FinishEvent except one tagged finishSecondProductSkuActivity,
     * which this screen ignores.
     */
    @Subscribe
    public void finishActivity(FinishEvent event) {
        if(!"finishSecondProductSkuActivity".equals(event.tag)) {
            finish();
        }
    }
}
