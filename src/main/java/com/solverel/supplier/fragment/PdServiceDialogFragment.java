/*
 * Shows a bottom sheet listing product service entries, each with an image, a name and a memo.
 * newInstance stores the list in a static field before the fragment exists. onCreateView binds the
 * views and attaches ShopHelpAdpater, which reads that static list for every row, and
 * onActivityCreated sizes the sheet once the dialog exists. The title bar button dismisses the
 * sheet, and onDestroyView releases the ButterKnife bindings made in onCreateView.
 */
package com.solverel.supplier.fragment;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.design.widget.BottomSheetBehavior;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.jakewharton.rxbinding2.view.RxView;
import com.solverel.supplier.R;
import com.solverel.supplier.mvp.base.BasePresenterBottomSheetDialogFragment;
import com.solverel.supplier.mvp.service.response.shop.ProductDetailBean;
import com.solverel.supplier.utils.DeviceUtil;
import com.solverel.supplier.utils.ImageUtil;

import java.util.List;

import io.reactivex.functions.Consumer;

public class PdServiceDialogFragment extends BasePresenterBottomSheetDialogFragment {

    @BindView(R.id.recy_shop_Specifications)
    RecyclerView recyShopSpecifications;
    Unbinder unbinder;
    @BindView(R.id.lin_shopHeight)
    RelativeLayout linShopHeight;
    /**
     * Static, so it is shared by every instance and outlives them; the adapter reads it directly
     * at bind time.
     */
    static List<ProductDetailBean.CommentsBean> list;
    static String id;
    @BindView(R.id.btn_break)
    TextView btnBreak;
    @BindView(R.id.text_name_id)
    TextView textNameId;

    public PdServiceDialogFragment() {
    }
    /**
     * 创建实例并保存服务列表
     *
     * @param list
     */
    public static PdServiceDialogFragment newInstance(List<ProductDetailBean.CommentsBean> list) {
        // Set before the fragment is constructed, so the list reaches the adapter without going
        // through fragment arguments.
        PdServiceDialogFragment.list=list;
        return new PdServiceDialogFragment();
    }
    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.specifcation_shop,null);
        // Fills the BindView fields, which stay null until this runs; onDestroyView unbinds once
        // for each bind done here.
        unbinder = ButterKnife.bind(this, view);
        textNameId.setText("商品服务");
        recyShopSpecifications.setLayoutManager(new LinearLayoutManager(getActivity()));
        recyShopSpecifications.setAdapter(new ShopHelpAdpater());
        // Each tap on the button dismisses the sheet; errors from the click stream are ignored.
        RxView.clicks(btnBreak).subscribe(new Consumer<Object>() {
            @Override
            public void accept(Object o) throws Exception {
                dismiss();
            }
        }, new Consumer<Throwable>() {
            @Override
            public void accept(Throwable throwable) throws Exception {

            }
        });
        return view;
    }
    /**
     * 获取 Dialog 实例,设置底部弹窗的背景和高度
     *
     * @param savedInstanceState
     */
    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        // design_bottom_sheet is the container that the support library's BottomSheetDialog wraps
        // the content in, so its background and behavior are set here rather than in the layout.
        View view = getDialog().findViewById(R.id.design_bottom_sheet);
        view.setBackgroundResource(android.R.color.transparent);
        BottomSheetBehavior behavior = BottomSheetBehavior.from(view);
        if (behavior != null) {
            // Converts 600dp to pixels for the current screen density, so the sheet first opens at
            // that height.
            behavior.setPeekHeight(DeviceUtil.dpToPx(getResources(), 600));
        }
    }
    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Clears the bound view fields; unbinder is assigned only in onCreateView, so that method
        // must have run first.
        unbinder.unbind();
    }

    class ShopHelpAdpater extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            return new MyViewHolder(LayoutInflater.from(getActivity()).inflate(R.layout.item_pdservice, parent, false));
        }

        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
            ((MyViewHolder)holder).tvPdserviceInfo.setText(list.get(position).getMemo());
            ((MyViewHolder)holder).tvPdserviceName.setText(list.get(position).getValuename());
            // The row's image path is relative and is appended to a fixed file host before
            // loading.
            ImageUtil.displayImageCache("http://files.shop-cdn.example/"+list.get(position).getPath(),((MyViewHolder)holder).imagePdservice);
        }

        @Override
        public int getItemCount() {
            // A null list, as after the system recreates the sheet, shows no rows.
            return list == null ? 0 : list.size();
        }

        /**
         * Its ButterKnife.bind call fills the three fields through the matching binding class.
         */
        class MyViewHolder extends RecyclerView.ViewHolder {

            @BindView(R.id.image_pdservice)
            ImageView imagePdservice;
            @BindView(R.id.tv_pdservice_name)
            TextView tvPdserviceName;
            @BindView(R.id.tv_pdservice_info)
            TextView tvPdserviceInfo;


            public MyViewHolder(View view) {
                super(view);
                ButterKnife.bind(this, view);
            }
        }
    }

}
