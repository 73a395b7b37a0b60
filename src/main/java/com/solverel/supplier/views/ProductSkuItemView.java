/*
 * Shows one spec group and collects the user's choice for it: the group name, a grid of predefined
 * values and a grid of custom values. initData loads the predefined values into systemTotalList
 * and shows at most six until the user expands the grid. initSelectedData then marks earlier
 * choices and sends values it cannot match to the custom grid, so it must follow initData.
 * getSkuItemNew builds a new SkuItem from the custom adapter's selected strings plus every
 * predefined bean flagged selected. The selection flags live on the bean objects in
 * systemTotalList, which both the adapter callback and getSkuItemNew read.
 */
package com.solverel.supplier.views;

import android.content.Context;
import android.support.annotation.Nullable;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.solverel.supplier.R;
import com.solverel.supplier.adapter.CustomSkuItemAdapter;
import com.solverel.supplier.adapter.SystemSkuItemAdapter;
import com.solverel.supplier.entity.SkuItem;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Set;

public class ProductSkuItemView extends LinearLayout {

    @BindView(R.id.sku_name)
    TextView skuName;
    @BindView(R.id.system_item_list)
    RecyclerView systemItemList;
    @BindView(R.id.custom_item_list)
    RecyclerView customItemList;
    @BindView(R.id.show_more_sku_item)
    LinearLayout showMoreSkuItem;
    @BindView(R.id.show_more_sku_item_img)
    ImageView showMoreSkuItemImg;

    /**
     * Is true while the full predefined list is expanded and false while only the first six show.
     */
    private boolean isShow = false;

    /**
     * Holds the values that initSelectedData could not match to a predefined value, for the custom
     * grid.
     */
    private List<String> customList = new ArrayList<>();
    private List<SkuItem.SpecValsBean> systemTotalList = new ArrayList<>();
    /**
     * Holds the first six entries of systemTotalList, the same objects, and is used only when
     * there are more than six.
     */
    private List<SkuItem.SpecValsBean> systemSubList = new ArrayList<>();
    /**
     * Is a scratch buffer shared by initSelectedData and getSkuItemNew, and each of them clears it
     * first.
     */
    private List<SkuItem.SpecValsBean> selectedList = new ArrayList<>();
    private Context mContext;
    private CustomSkuItemAdapter customSkuItemAdapter;
    private SystemSkuItemAdapter systemSkuItemAdapter;
    private String skuNameString;

    public ProductSkuItemView(Context context) {
        super(context);
        mContext = context;
        init(context);
    }

    public ProductSkuItemView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        mContext = context;
        init(context);
    }

    private void init(Context context) {
        // The layout is inflated into this view before ButterKnife.bind, because binding looks the
        // children up by id.
        View.inflate(context, R.layout.product_sku_item_layout_v3, this);
        ButterKnife.bind(this);
        customSkuItemAdapter = new CustomSkuItemAdapter(mContext);
        systemSkuItemAdapter = new SystemSkuItemAdapter(mContext);
        // The grid has three columns, and vertical scrolling is disabled so the grid lays out
        // every row inside the scrolling parent.
        GridLayoutManager manager = new GridLayoutManager(context, 3) {
            @Override
            public boolean canScrollVertically() {
                return false;
            }
        };
        customItemList.setHasFixedSize(true);
        customItemList.setAdapter(customSkuItemAdapter);
        customItemList.setLayoutManager(manager);
        GridLayoutManager manager2 = new GridLayoutManager(context, 3) {
            @Override
            public boolean canScrollVertically() {
                return false;
            }
        };
        systemItemList.setHasFixedSize(true);
        systemItemList.setAdapter(systemSkuItemAdapter);
        systemItemList.setLayoutManager(manager2);

        // Toggles between the first six system values and the full list
        showMoreSkuItem.setOnClickListener((v)->{
            isShow=!isShow;
            if(isShow){
                showMoreSkuItemImg.setImageResource(R.mipmap.sku_icon_up);
            }else{
                showMoreSkuItemImg.setImageResource(R.mipmap.sku_icon_down);
            }
                // With six or fewer values both lists would show the same items, so only the arrow
                // icon changes.
                if(systemTotalList.size()>6){
                    if (isShow) {
                        systemSkuItemAdapter.setDataList(systemTotalList);
                    } else {
                        systemSkuItemAdapter.setDataList(systemSubList);
                    }
                }
        });

        systemSkuItemAdapter.setSelectedListener(new SystemSkuItemAdapter.onSelectedListener() {
            @Override
            public void onSelected(int position,boolean isSelected) {
                // The position indexes systemTotalList, which stays correct in collapsed mode
                // because systemSubList holds the first six entries in the same order.
                SkuItem.SpecValsBean listBean=systemTotalList.get(position);
                listBean.setSelected(isSelected);
            }
        });
    }


    public void initData(SkuItem skuItem) {
        if(null!=skuItem){
            skuNameString=skuItem.getName();
            skuName.setText(skuItem.getName());
            systemTotalList.clear();
            // getSpecVals must not return null, since addAll throws on a null collection.
            systemTotalList.addAll(skuItem.getSpecVals());
            customSkuItemAdapter.setHintName(skuNameString);
            // No values hides the grid and the arrow, one to six values shows the grid without the
            // arrow, and more than six shows both.
            if(systemTotalList.size()==0){
                showMoreSkuItemImg.setVisibility(GONE);
                systemItemList.setVisibility(GONE);;
            }else if(systemTotalList.size()>0&&systemTotalList.size()<=6){
                showMoreSkuItemImg.setVisibility(GONE);
                systemItemList.setVisibility(VISIBLE);
            }else if(systemTotalList.size()>6){
                showMoreSkuItemImg.setVisibility(VISIBLE);
                systemItemList.setVisibility(VISIBLE);;
            }
            int size=systemTotalList.size();
            // With 9 values, for example, indices 0 to 5 are copied and the adapter shows 6 until
            // the arrow expands it to all 9.
            if(size>6){
                systemSubList.clear();
                for(int i=0;i<6;i++){
                    systemSubList.add(systemTotalList.get(i));
                }
                systemSkuItemAdapter.setDataList(systemSubList);
            }else{
                systemSkuItemAdapter.setDataList(systemTotalList);
            }
        }
    }

    // Marks matching system values as selected; unmatched values become custom entries
    public void initSelectedData(List<SkuItem.SpecValsBean> valNames) {
        // A null or empty list returns without touching the existing selection or the custom grid.
        if(null!=valNames&&valNames.size()>0){
            selectedList.clear();
            selectedList.addAll(valNames);
            customList.clear();
            int length = selectedList.size();
            int size=systemTotalList.size();
            for (int i=0;i<length;i++){
                // Both sides are trimmed, so a saved " Red " matches a predefined "Red".
                String valName=selectedList.get(i).getShowval().trim();
                boolean find = false;
                for (int j=0;j<size;j++){
                    if(valName.equals(systemTotalList.get(j).getShowval().trim())){
                        systemTotalList.get(j).setSelected(true);
                        find=true;
                        break;
                    }
                }
                if(!find){
                    // customList is cleared on each call, so it holds only this call's unmatched
                    // values.
                    customList.add(valName);
                }
            }
            // When every value matches, the custom adapter is not called and keeps its earlier
            // data.
            if(customList.size()>0){
                customSkuItemAdapter.setDataList(customList);
            }
        }
    }

    public SkuItem getSkuItemNew() {
        // Custom values go in first and predefined ones after, and that order decides which
        // duplicate survives below.
        selectedList.clear();
        int systemCount=systemTotalList.size();
        int size=customSkuItemAdapter.getSelectDataList().size();
        // Each selected custom string becomes a new bean marked as selected.
        for (int i=0;i<size;i++){
            SkuItem.SpecValsBean listBean=new SkuItem.SpecValsBean();
            listBean.setShowval(customSkuItemAdapter.getSelectDataList().get(i));
            listBean.setSelected(true);
            selectedList.add(i,listBean);
        }
        for(int i=0;i<systemCount;i++){
            SkuItem.SpecValsBean listBean=systemTotalList.get(i);
            if(listBean.isSelected()){
                selectedList.add(listBean);
            }
        }
        // Drop entries with duplicate display values, keeping the first
        Set set = new HashSet();
        List newList = new ArrayList();
        // If a custom "Red" and a selected predefined "Red" both appear, the custom one is kept
        // because it comes first.
        for (Iterator iter = selectedList.iterator(); iter.hasNext(); ) {
            SkuItem.SpecValsBean element = (SkuItem.SpecValsBean) iter.next();
            if (set.add(element.getShowval()))
                newList.add(element);
        }
        selectedList.clear();
        selectedList.addAll(newList);
        SkuItem skuItem=new SkuItem();
        skuItem.setName(skuNameString);
        // The list is copied so that later clears of selectedList do not change the returned item.
        skuItem.setSpecVals(new ArrayList<>(selectedList));
        return skuItem;
    }
}
