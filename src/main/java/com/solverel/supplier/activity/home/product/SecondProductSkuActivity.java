/*
 * Builds every combination of the spec values passed in as skuItemList and shows them as a
 * multi-select list. The chosen combinations are then passed on to EditProductSkuActivity.
 * onCreate reads the extra, runs compatSku to produce strings such as “Red”+“S”, and gives them to
 * SecondProductSkuAdapter. The adapter's isSelected state uses the same indexes as list and drives
 * both the select-all checkbox and getSelectList. On confirm, getShopSkuModelList parses each
 * chosen string back into one ShopSkuModel, pairing each value with a name from skuItemList by
 * position.
 */
package com.solverel.supplier.activity.home.product;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.jakewharton.rxbinding2.view.RxView;
import com.solverel.supplier.R;
import com.solverel.supplier.adapter.SecondProductSkuAdapter;
import com.solverel.supplier.entity.ShopSkuModel;
import com.solverel.supplier.entity.SkuItem;
import com.solverel.supplier.events.FinishEvent;
import com.solverel.supplier.mvp.base.BasePresenterActivity;
import com.solverel.supplier.mvp.base.eventbus.IEventBus;
import com.solverel.supplier.utils.ToastUtil;
import com.solverel.supplier.utils.Util;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;

/**
 * 商品详情二级sku选择列表
 */
public class SecondProductSkuActivity extends BasePresenterActivity implements IEventBus{
    @BindView(R.id.top_title)
    TextView topTitle;
    @BindView(R.id.top_right)
    TextView topRight;
    @BindView(R.id.iv_shar)
    ImageView ivShar;
    @BindView(R.id.top_rel_right)
    RelativeLayout topRelRight;
    @BindView(R.id.imageView)
    ImageView imageView;
    @BindView(R.id.top_back)
    RelativeLayout topBack;
    @BindView(R.id.second_sku_list)
    RecyclerView secondSkuList;
    @BindView(R.id.second_sku_checkbox)
    CheckBox secondSkuCheckbox;
    @BindView(R.id.second_sku_select_all)
    LinearLayout secondSkuSelectAll;
    @BindView(R.id.sku_second_make_sure)
    TextView skuSecondMakeSure;

    /**
     * Holds the per-row selection state in isSelected, which is read by index alongside list.
     */
    private SecondProductSkuAdapter adapter;
    //是否全选
    private boolean isSelectAll;
    /**
     * Combination strings from compatSku; entry i is the row whose selection is isSelected.get(i).
     */
    private List<String> list;
    /**
     * Must hold at least one item, because compatSku reads index 0 before anything else.
     */
    private List<SkuItem> skuItemList;
    //选中的item集合
    private List<String> selectStringList;
    /**
     * Reused across confirms and cleared at the start of getShopSkuModelList, so pressing confirm
     * again does not stack up models.
     */
    private List<ShopSkuModel> shopSkuModelList = new ArrayList<>();

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_second_product_sku);
        ButterKnife.bind(this);
        //相对于上一个页面来说是第二个sku页面
        Util.setTitleCompat(this, "商品规格");
        Util.setTopLeftClick(this);
        RelativeLayout topRelRight = (RelativeLayout) findViewById(R.id.top_rel_right);
        topRelRight.setVisibility(View.VISIBLE);
        TextView topRight = (TextView) findViewById(R.id.top_right);
        topRight.setText("重选");
        topRelRight.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The reselect button only closes this screen; no selection is kept.
                finish();
            }
        });
        // The extra must be an ArrayList of SkuItem or the cast throws; a missing extra leaves
        // null, and compatSku then fails on it.
        skuItemList = (ArrayList<SkuItem>) getIntent().getSerializableExtra("skuItemList");
        list = compatSku();
        adapter = new SecondProductSkuAdapter(this);

        if (list != null) {
            adapter.setDataList(list);
            // Every row starts unselected.
            adapter.clearSelected();
        }
        adapter.setListener(new SecondProductSkuAdapter.onItemSelectListener() {
            @Override
            public void onItemSelect() {
                // Stops at the first unselected row; an empty list leaves tempflag true, so the
                // checkbox shows as checked.
                boolean tempflag = true;
                int length = list.size();
                for (int i = 0; i < length; i++) {
                    if (!adapter.isSelected.get(i)) {
                        tempflag = false;
                        break;
                    }
                }
                isSelectAll = tempflag;

                if (isSelectAll) secondSkuCheckbox.setChecked(true);
                else secondSkuCheckbox.setChecked(false);


            }
        });

        secondSkuList.setHasFixedSize(true);
        secondSkuList.setLayoutManager(new LinearLayoutManager(this));

        secondSkuList.setAdapter(adapter);



        RxView.clicks(secondSkuSelectAll).subscribe(o -> {
            // Flips the stored flag rather than reading the checkbox, which is why the item
            // listener must keep isSelectAll current.
            isSelectAll = !isSelectAll;
            secondSkuCheckbox.setChecked(isSelectAll);
            //是否全选
            if (isSelectAll) adapter.addAllSelected();
            else adapter.clearSelected();
        });

        RxView.clicks(skuSecondMakeSure).subscribe(o -> {
            //按钮点击确定监听
            selectStringList = getSelectList();
            // getSelectList never returns null, so in practice the toast appears when the
            // selection is empty.
            if (selectStringList == null || selectStringList.size() == 0)
                ToastUtil.show("请至少选择一项规格");
            else {
                // Must run after selectStringList is assigned, since it parses that field.
                getShopSkuModelList();
                Intent intent = new Intent(this, EditProductSkuActivity.class);
                intent.putExtra("selectStringList",(Serializable)selectStringList);
                intent.putExtra("selectShopSkuModelList",(Serializable)shopSkuModelList);
                intent.putExtra("finishSecondProductSkuActivity", "finishSecondProductSkuActivity");
                startActivity(intent);
            }

        });

    }

    /**
     * Walks the selection indexes in order, so the result keeps the order of list. For example,
     * rows 0 and 2 selected give [list[0], list[2]]. The result is empty, never null, when list is
     * null.
     */
    private    List<String> getSelectList(){
     List<String> selectList = new ArrayList<>();
     int length = adapter.isSelected.size();

        if (list != null) {
            for (int i = 0; i < length; i++) {
                if (adapter.isSelected.get(i)) {
                    selectList.add(list.get(i));
                }
            }
        }
        return selectList;
}

    @Subscribe
    public void finishActivity(FinishEvent event) {
        // Closes this screen whenever a FinishEvent reaches this subscriber.
        finish();
    }

    //在builder后依次拼接skuItemList第k项的每个规格值
    private List<String> compatNewSKu(int k, String builder) {

        // Each result is builder plus one quoted value and a trailing plus, in spec-value order.
        // For example, builder “Red”+ with values S and M gives “Red”+“S”+ and “Red”+“M”+.
        List<SkuItem.SpecValsBean> listBeen = skuItemList.get(k).getSpecVals();
        List<String> list = new ArrayList<>();
        for (int i = 0; i < listBeen.size(); i++) {
            String updateBuilder = builder + "“" + listBeen.get(i).getShowval() + "”" + "+";
            list.add(updateBuilder);
        }
        return list;
    }

    //生成所有规格值的组合
    private List<String> compatSku() {

        // Cartesian product built round by round. For colours Red and Blue and sizes S and M, the
        // seed is “Red”+ and “Blue”+. Round 1 appends the four two-value strings and then drops
        // the two seeds. Trimming leaves “Red”+“S”, “Red”+“M”, “Blue”+“S” and “Blue”+“M”. If any
        // item has no spec values, the result is empty.
        List<String> builderList = new ArrayList<>();
        for (int k = 0; k < skuItemList.get(0).getSpecVals().size(); k++) {

            String builder = "“" + skuItemList.get(0).getSpecVals().get(k).getShowval() + "”" + "+";
            builderList.add(builder);
        }

        int size = skuItemList.size();
        for (int i = 1; i < size; i++) {
            int builderSize = builderList.size();
            // Only indexes below builderSize are read, which are the previous round's entries,
            // because addAll puts the new ones after them.
            for (int k = 0; k < builderSize; k++) {
                String builder = builderList.get(k);
                builderList.addAll(compatNewSKu(i, builder));
            }
            //移除上一轮的组合
            for (int j = 0; j < builderSize; j++) {

                // Removing index 0 builderSize times drops exactly the previous round's prefixes
                // at the front, leaving only the extended strings.
                builderList.remove(0);
            }
        }


        int builderSize = builderList.size();
        //去掉字符串结尾的+
        for (int i = 0; i < builderSize; i++) {
            String temp = builderList.get(i);
            // Every entry ends with the plus added by the builders, so removing one character is
            // always enough.
            temp = temp.substring(0, temp.length() - 1);
            builderList.set(i, temp);

        }

        return builderList;

    }

    /**
     * Rebuilds shopSkuModelList from selectStringList. Each model gets one SkuItem per skuItemList
     * entry with only the name copied, and its value is then filled in from the matching piece of
     * the combination string.
     */
    private void getShopSkuModelList() {
        shopSkuModelList.clear();
        if (selectStringList != null) {
            int ll = selectStringList.size();
            //最终整理数据
            for (int i = 0; i < ll; i++) {
                ShopSkuModel shopSkuModel = new ShopSkuModel();
                if (skuItemList != null) {
                    int size = skuItemList.size();
                    for (int j = 0; j < size; j++) {
                        SkuItem skuItem = new SkuItem();
                        skuItem.setName(skuItemList.get(j).getName());
                        shopSkuModel.skuItemList.add(skuItem);
                    }
                }
                // Splits on the closing quote, plus and opening quote that compatSku puts between
                // values, so a plus inside a value stays part of that value.
                String[] tempArray = selectStringList.get(i).split("”\\+“");
                int KK = tempArray.length;
                //KK与对应item的顺序相一致
                for (int k = 0; k < KK; k++) {
                    SkuItem item = shopSkuModel.skuItemList.get(k);
                    // Removes the curly quotes added by compatSku, leaving the bare show value,
                    // such as Red.
                    item.setValName(tempArray[k].trim().replace("“","").replace("”","").trim());
                }
                shopSkuModelList.add(shopSkuModel);
            }
        }

    }
}
