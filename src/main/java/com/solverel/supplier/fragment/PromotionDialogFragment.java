/*
 * Bottom sheet listing the promotion entries passed to newInstance, one row per entry showing its
 * type description and its content under a fixed title. The adapter reads the static list each
 * time it binds a row, so the sheet shows whatever newInstance stored last. After the dialog
 * exists, onActivityCreated makes the sheet container transparent and sets a 350 dp peek height.
 * Tapping the close icon dismisses the sheet.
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

import java.util.List;

public class PromotionDialogFragment extends BasePresenterBottomSheetDialogFragment {
    @BindView(R.id.recy_shop_Specifications)
    RecyclerView recyShopSpecifications;
    @BindView(R.id.lin_shopHeight)
    RelativeLayout linShopHeight;


    Unbinder unbinder;
    @BindView(R.id.image_close)
    ImageView image_close;
    @BindView(R.id.text_name_id)
    TextView textNameId;

    /**
     * Static, so the list is shared by every instance, and the last newInstance call wins. It is
     * not kept in the arguments, so a recreated fragment still reads whatever was set last, and
     * in a new process it is null and the sheet is empty.
     */
    static List<ProductDetailBean.StoreActivityListBean> list;
    static String id;

    /**
     * Must be called before the sheet is shown; a null list shows an empty sheet.
     */
    public static PromotionDialogFragment newInstance(List<ProductDetailBean.StoreActivityListBean> comments) {
        list = comments;
        return new PromotionDialogFragment();
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.promotion_shop, null);
        unbinder = ButterKnife.bind(this, view);
        textNameId.setText("促销");
        recyShopSpecifications.setLayoutManager(new LinearLayoutManager(getActivity()));
        recyShopSpecifications.setAdapter(new ShopHelpAdpater());
        // Each tap dismisses the sheet; the empty error consumer stops a stream error from going
        // to RxJava's global error handler.
        RxView.clicks(image_close)
                .subscribe(o -> {
                    dismiss();
                }, throwable -> {
                });

        return view;
    }


    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // design_bottom_sheet is the container view of the support library's bottom-sheet dialog;
        // getDialog() here needs the fragment to be shown as a dialog.
        View dialogView = getDialog().findViewById(R.id.design_bottom_sheet);
        dialogView.setBackgroundResource(android.R.color.transparent);
        //获得mBehavior
        BottomSheetBehavior behavior = BottomSheetBehavior.from(dialogView);
        if (behavior != null) {
            //设置弹出高度
            behavior.setPeekHeight(DeviceUtil.dpToPx(getResources(), 350));
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Clears the four bound views; ShopHelpAdpater holders bind through their own separate
        // binding.
        unbinder.unbind();

    }

    class ShopHelpAdpater extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            // The row is inflated without a parent, so width and height are set here to fill the
            // list width and wrap the content.
            View inflate = LayoutInflater.from(getActivity()).inflate(R.layout.item_promotion, null);
            inflate.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
            MyViewHolder myViewHolder = new MyViewHolder(inflate);
            return myViewHolder;
        }

        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder holders, int position) {
            MyViewHolder holder = (MyViewHolder) holders;
            // Each row shows its entry's content in tvPdserviceName and its type description in
            // imagePdservice, both read by position from the static list.
            holder.tvPdserviceName.setText(list.get(position).getContent());
            holder.imagePdservice.setText(list.get(position).getTypeDesc());

        }

        @Override
        public int getItemCount() {
            // A null list gives zero rows, so the sheet opens empty.
            return list == null ? 0 : list.size();
        }

        class MyViewHolder extends RecyclerView.ViewHolder {

            @BindView(R.id.image_pdservice)
            TextView imagePdservice;
            @BindView(R.id.tv_pdservice_name)
            TextView tvPdserviceName;

            public MyViewHolder(View view) {
                super(view);
                // Binds through the generated MyViewHolder binding; the returned Unbinder is not
                // kept.
                ButterKnife.bind(this, view);
            }
        }
    }

}
