/*
 * Shows a product's specifications as label and value rows in a bottom sheet dialog. onCreateView
 * binds the views and asks the presenter for the product's data. When the response arrives, each
 * non-blank field becomes a ShopData row, and the inner adapter draws the rows through
 * MyViewHolder. The row list is shared by the fragment and that adapter. onActivityCreated styles
 * the sheet and sets its peek height, and onDestroyView releases the bound views, after which a
 * late response is no longer shown.
 */
package com.solverel.supplier.views.productdetailviews;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.design.widget.BottomSheetBehavior;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.jakewharton.rxbinding2.view.RxView;
import com.solverel.supplier.R;
import com.solverel.supplier.mvp.base.BasePresenterBottomSheetDialogFragment;
import com.solverel.supplier.mvp.presenter.ProductPresenter;
import com.solverel.supplier.utils.DeviceUtil;

import java.util.ArrayList;
import java.util.List;

/**
 *  规格参数列表
 */
public class SpecificationsDialogFragment extends BasePresenterBottomSheetDialogFragment {
    /**
     * Set in onCreateView and used once in onDestroyView; a second unbind on the same binding
     * throws.
     */
    Unbinder unbinder;
    /**
     * The product whose specifications are shown, kept in the arguments so that a sheet the system
     * recreates loads the same product.
     */
    String id;
    @BindView(R.id.recy_shop_Specifications)
    RecyclerView recyShopSpecifications;
    /**
     * Filled by the response callback; the adapter keeps this same list object, not a copy.
     */
    List<ShopData> list;
    @BindView(R.id.lin_shopHeight)
    RelativeLayout linShopHeight;
    /**
     * May be set by newInstance before the view exists; otherwise onCreateView creates one bound
     * to this fragment.
     */
    ProductPresenter productPresenter;
    /**
     * Each sheet keeps its own id and presenter; a recreated sheet makes its own presenter.
     */
    public static SpecificationsDialogFragment newInstance(String productId, ProductPresenter presenter) {
        SpecificationsDialogFragment fragment = new SpecificationsDialogFragment();
        Bundle arguments = new Bundle();
        arguments.putString("id", productId);
        fragment.setArguments(arguments);
        fragment.productPresenter = presenter;
        return fragment;
    }
    @Nullable
    @Override
    public View onCreateView(final LayoutInflater inflater, @Nullable final ViewGroup container, @Nullable final Bundle savedInstanceState) {
        // Inflated with no parent, so the layout_ params on the layout's root are not applied
        // against a container.
        View view = inflater.inflate(R.layout.specifcation_shop, null);
        // Must run before the list and the close button are used below, since those fields stay
        // null until binding.
        unbinder = ButterKnife.bind(this, view);
        list = new ArrayList<>();
        if (list.size() > 0) {
            list.clear();
        }
        recyShopSpecifications.setLayoutManager(new LinearLayoutManager(getActivity()));
        // Precondition: the fragment was made through newInstance, which sets the arguments read
        // here.
        id = getArguments().getString("id");
        if (productPresenter == null) {
            productPresenter = new ProductPresenter(this);
        }
        // The success callback adds one row for each non-blank field, in a fixed order of nine
        // fields, then installs a new adapter. For example, a result with a name and an inventory
        // of " " gives a single name row, because the inventory trims to empty. The value stored
        // is the untrimmed one.
        productPresenter.getShopSpecifications(id, specificationsBeanBaseResponse -> {
            if (specificationsBeanBaseResponse.getResult().getName() != null && !TextUtils.isEmpty(specificationsBeanBaseResponse.getResult().getName().trim())) {
                list.add(new ShopData("产品名称", specificationsBeanBaseResponse.getResult().getName()));
            }
            if (specificationsBeanBaseResponse.getResult().getCategoryName() != null && !TextUtils.isEmpty(specificationsBeanBaseResponse.getResult().getCategoryName().trim())) {
                list.add(new ShopData("产品类别", specificationsBeanBaseResponse.getResult().getCategoryName()));
            }
            if (specificationsBeanBaseResponse.getResult().getUptime() != null && !TextUtils.isEmpty(specificationsBeanBaseResponse.getResult().getUptime().trim())) {
                list.add(new ShopData("上架时间", specificationsBeanBaseResponse.getResult().getUptime()));
            }
            if (specificationsBeanBaseResponse.getResult().getInventory() != null && !TextUtils.isEmpty(specificationsBeanBaseResponse.getResult().getInventory().trim())) {
                list.add(new ShopData("库存", specificationsBeanBaseResponse.getResult().getInventory()));
            }
            if (specificationsBeanBaseResponse.getResult().getPlaceOrigin() != null && !TextUtils.isEmpty(specificationsBeanBaseResponse.getResult().getPlaceOrigin().trim())) {
                list.add(new ShopData("产地", specificationsBeanBaseResponse.getResult().getPlaceOrigin()));
            }
            if(specificationsBeanBaseResponse.getResult().getStoreName() != null && !TextUtils.isEmpty(specificationsBeanBaseResponse.getResult().getStoreName().trim())){
                list.add(new ShopData("经销商名称",specificationsBeanBaseResponse.getResult().getStoreName()));
            }
            if(specificationsBeanBaseResponse.getResult().getStoreTel() != null && !TextUtils.isEmpty(specificationsBeanBaseResponse.getResult().getStoreTel().trim())){
                list.add(new ShopData("经销商电话",specificationsBeanBaseResponse.getResult().getStoreTel()));
            }
            if(specificationsBeanBaseResponse.getResult().getStoreAddr() != null&&!TextUtils.isEmpty(specificationsBeanBaseResponse.getResult().getStoreAddr().trim())){
                list.add(new ShopData("经销商地址",specificationsBeanBaseResponse.getResult().getStoreAddr()));
            }
            if(specificationsBeanBaseResponse.getResult().getBrandName()!= null&&!TextUtils.isEmpty(specificationsBeanBaseResponse.getResult().getBrandName().trim())){
                list.add(new ShopData("品牌名称",specificationsBeanBaseResponse.getResult().getBrandName()));
            }
            ShopHelpAdpater shopHelpAdpater = new ShopHelpAdpater(list);
            // The field is null once onDestroyView has unbound it, so a response that arrives
            // after that is dropped.
            if (recyShopSpecifications != null) {
                recyShopSpecifications.setAdapter(shopHelpAdpater);
            }
        },throwable -> {
            // On failure only a debug log is written and no adapter is set, so the list stays
            // blank.
            Log.d("TAG", "", throwable);
        });
        // Each click on the close text dismisses the sheet; errors from the click stream are
        // ignored.
        RxView.clicks(btnBreak).subscribe(o -> {
            dismiss();
        },throwable -> {});
        return view;
    }


    @Override
    public void onActivityCreated(final Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Looked up after super.onActivityCreated, which is where DialogFragment places the view
        // into the dialog, so the sheet container can be found by then.
        View bottomSheet = getDialog().findViewById(R.id.design_bottom_sheet);
        // Clears the container's own background, so the sheet's look comes only from the inflated
        // layout.
        bottomSheet.setBackgroundResource(android.R.color.transparent);
        BottomSheetBehavior bottomSheetBehavior = BottomSheetBehavior.from(bottomSheet);
        if (bottomSheetBehavior != null) {
            // 600 dp is converted to pixels for the screen, and the collapsed sheet shows up to
            // that height.
            bottomSheetBehavior.setPeekHeight(DeviceUtil.dpToPx(getResources(), 600));
        }

    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Nulls the bound views after the base class tears the view down; the null check in the
        // response callback relies on this.
        unbinder.unbind();
    }

    /**
     * Reads label and value by position straight from the list it was given.
     */
    class ShopHelpAdpater extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
        List<ShopData> lists;

        public ShopHelpAdpater(List<ShopData> list) {
            this.lists = list;
        }

        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(final ViewGroup parent, final int viewType) {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_shop_specifications, parent, false);
            // Replaces the params that inflation gave the row with full width and content height.
            view.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
            return new MyViewHolder(view);
        }

        @Override
        public void onBindViewHolder(final RecyclerView.ViewHolder holder, final int position) {
            // The cast holds because onCreateViewHolder creates only MyViewHolder instances.
            MyViewHolder myViewHolder = (MyViewHolder) holder;
            myViewHolder.textShopName.setText(lists.get(position).getName());
            myViewHolder.textShopNameValue.setText(lists.get(position).getNameValue());
        }

        @Override
        public int getItemCount() {
            return lists.size();
        }

        /**
         * Binds its label and value text views from the row view in the constructor.
         */
        class MyViewHolder extends RecyclerView.ViewHolder {
            @BindView(R.id.text_shop_name)
            TextView textShopName;
            @BindView(R.id.text_shop_nameValue)
            TextView textShopNameValue;

            public MyViewHolder(final View itemView) {
                super(itemView);
                ButterKnife.bind(this, itemView);
            }
        }
    }

    class ShopData {
        private String name;
        private String nameValue;

        public ShopData(String name, String nameValue) {
            this.name = name;
            this.nameValue = nameValue;
        }

        public String getName() {
            return name;
        }

        public String getNameValue() {
            return nameValue;
        }
    }

    @BindView(R.id.btn_break)
    TextView btnBreak;
}
