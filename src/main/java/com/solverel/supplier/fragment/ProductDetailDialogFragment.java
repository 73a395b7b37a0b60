/*
 * Shows a bottom sheet where the user picks a product's attribute values, sees the matching SKU's
 * price and stock, sets a quantity and confirms. setProductInfo stores the base product data and
 * the attribute groups. onCreateView binds the views, creates the presenter and adapter and shows
 * the stored data, and onActivityCreated sizes the sheet. Selections live in the adapter's static
 * selectProName and selectProId maps; a message to mHandler joins the chosen ids and calls getSKU,
 * whose reply overwrites the stock, price and SKU name that the quantity and confirm buttons
 * check. Confirming dismisses the sheet and posts a ProductDetailDialogEvent over EventBus, and
 * onDestroy empties the shared selection maps.
 */
package com.solverel.supplier.fragment;

import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.annotation.Nullable;
import android.support.design.widget.BottomSheetBehavior;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.jakewharton.rxbinding2.view.RxView;
import com.solverel.supplier.R;
import com.solverel.supplier.adapter.ProductDetailDialogAdapter;
import com.solverel.supplier.events.ProductDetailDialogEvent;
import com.solverel.supplier.mvp.base.BasePresenterBottomSheetDialogFragment;
import com.solverel.supplier.mvp.presentation.ProductPresentation;
import com.solverel.supplier.mvp.presenter.ProductPresenter;
import com.solverel.supplier.utils.DeviceUtil;
import com.solverel.supplier.utils.ImageUtil;
import com.solverel.supplier.utils.LoadingDialog;
import com.solverel.supplier.utils.Log;
import com.solverel.supplier.utils.StringUtil;
import com.solverel.supplier.utils.ToastUtil;
import com.solverel.supplier.views.RoundAngleImageView;
import com.solverel.supplier.views.recyleview.MyLinearLayoutManager;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.HashMap;

import io.reactivex.functions.Consumer;

import org.greenrobot.eventbus.EventBus;

public class ProductDetailDialogFragment extends BasePresenterBottomSheetDialogFragment {

    @BindView(R.id.pd_image_close)
    ImageView pdImageClose;
    @BindView(R.id.productdetail_dialog_recyclview)
    RecyclerView productdetailDialogRecyclview;
    @BindView(R.id.btn_pd_jia)
    Button btnPdJia;
    @BindView(R.id.btn_pd_jian)
    Button btnPdJian;
    @BindView(R.id.btn_pd_num)
    Button btnPdNum;
    @BindView(R.id.pd_image_logo)
    RoundAngleImageView pdImageLogo;
    @BindView(R.id.tv_pd_dialog_name)
    TextView tvPdDialogName;
    @BindView(R.id.tv_pd_dialog_price)
    TextView tvPdDialogPrice;
    @BindView(R.id.tv_pd_dialog_kc)
    TextView tvPdDialogKc;
    @BindView(R.id.relativeLayout4)
    RelativeLayout relativeLayout4;
    @BindView(R.id.rel_dialog_ok)
    RelativeLayout relDialogOk;
    @BindView(R.id.btn_dialog_ok)
    Button btnDialogOk;
    @BindView(R.id.dismiss)
    LinearLayout dismiss;
    /**
     * Base product data from setProductInfo, shown when the view is created; logopath is also the
     * fallback image when a SKU has no picture.
     */
    private String logopath, price, name;
    @BindView(R.id.relativeLayout9)
    RelativeLayout relativeLayout9;
    Unbinder unbinder;
    /**
     * When false, each price text is replaced by a login prompt.
     */
    private boolean isLogin;
    private ProductDetailDialogAdapter adapter;

    /**
     * One map per attribute group; the handler reads each map's "type" entry to look up the
     * selections in order. setProductInfo refills it in place, and it is never reassigned.
     */
    private ArrayList<HashMap<String, Object>> arraylist = new ArrayList<>();
    /**
     * strName and strId are rebuilt on every handler message; skuname is set from a SKU reply and
     * is what the confirm button posts.
     */
    private String strName = "", strId = "", skuname;
    /**
     * Created without a Looper argument, so it runs on the Looper of the thread that constructs
     * the fragment; the adapter receives it in onCreateView.
     */
    private Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            strName = "";
            strId = "";
            HashMap<String, String> proName = ProductDetailDialogAdapter.selectProName;
            HashMap<String, String> proId = ProductDetailDialogAdapter.selectProId;
            // Concatenates the selected names in arraylist order with no separator, so "Red" and
            // "L" give "RedL".
            for (int i = 0; i < proName.size(); i++) {
                strName += proName.get(arraylist.get(i).get("type"));
            }

            // Each id is followed by a colon, so ids "12" and "34" give "12:34:".
            for (int i = 0; i < proId.size(); i++) {
                strId += proId.get(arraylist.get(i).get("type")) + ":";
            }
            // Drops the trailing colon, turning "12:34:" into "12:34", the id format passed to
            // getSKU.
            strId = strId.substring(0, strId.length() - 1);
            // goodid comes from setProductInfo and presenter from onCreateView, so both must be
            // set before the adapter posts a message.
            getSKU(goodid, strId);
        }
    };

    public static ProductDetailDialogFragment newInstance() {
        return new ProductDetailDialogFragment();
    }

    public ProductDetailDialogFragment() {
        super();
    }
    /**
     * skuinventory starts as the product stock from setProductInfo and is replaced by each
     * successful SKU reply; skuprice stays a string and is parsed at each check.
     */
    private String goodid, skuinventory, skuprice;

    /**
     * Always prints two decimals, so a price of 12.5 shows as 12.50.
     */
    private DecimalFormat decimalFormat = new DecimalFormat("0.00");
    /**
     * 获取 Dialog 实例,设置底部弹窗的背景和高度
     *
     * @param savedInstanceState
     */
    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        // Clears the BottomSheetDialog container's background and sets its peek height to 650dp
        // converted to pixels.
        View view = getDialog().findViewById(R.id.design_bottom_sheet);
        view.setBackgroundResource(android.R.color.transparent);
        BottomSheetBehavior behavior = BottomSheetBehavior.from(view);
        if (behavior != null) {
            behavior.setPeekHeight(DeviceUtil.dpToPx(getResources(), 650));
        }
    }


    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.dialog_productdetail, container, false);
        unbinder = ButterKnife.bind(this, view);
        // The presenter is created along with the view, so getSKU only works after onCreateView.
        presenter = new ProductPresenter(this);
        // A vertical list of attribute groups; setHasFixedSize tells the RecyclerView that item
        // changes do not alter its own size.
        productdetailDialogRecyclview.setLayoutManager(new MyLinearLayoutManager(getCurrentActivity(), LinearLayoutManager.VERTICAL, false));
        productdetailDialogRecyclview.setHasFixedSize(true);
        // The adapter gets this fragment's handler and list, which is how selections made in the
        // rows reach mHandler.
        adapter = new ProductDetailDialogAdapter(getCurrentActivity(), mHandler, arraylist);
        adapter.notifyDataSetChanged();
        productdetailDialogRecyclview.setAdapter(adapter);
        RxView.clicks(pdImageClose).subscribe(new Consumer<Object>() {
            @Override
            public void accept(Object o) throws Exception {
                dismiss();
            }
        }, new Consumer<Throwable>() {
            @Override
            public void accept(Throwable throwable) throws Exception {
                Log.e(TAG, "error", throwable);
            }
        });

        RxView.clicks(btnPdJia).subscribe(new Consumer<Object>() {
            @Override
            public void accept(Object o) throws Exception {
                // The quantity can rise only once every attribute group has both a name and an id
                // selected.
                if (ProductDetailDialogAdapter.selectProName.size() == arraylist.size() && ProductDetailDialogAdapter.selectProId.size() == arraylist.size()) {
                    int num = Integer.parseInt(btnPdNum.getText().toString());


                    // skuinventory is parsed as an integer on each tap; with stock "3" the count
                    // climbs 1, 2, 3, and the fourth tap shows the low-stock toast.
                    if (num < Integer.valueOf(skuinventory)) {
                        num++;
                        btnPdNum.setText(String.valueOf(num));
                    } else {
                        ToastUtil.show(getCurrentActivity(), "库存已不足！");
                    }
                } else {
                    ToastUtil.show(getCurrentActivity(), "请先选择规格参数");
                }

            }
        }, new Consumer<Throwable>() {
            @Override
            public void accept(Throwable throwable) throws Exception {
                Log.e(TAG, "error", throwable);
            }
        });


        RxView.clicks(btnPdJian).subscribe(new Consumer<Object>() {
            @Override
            public void accept(Object o) throws Exception {
                // At 1 the count stays at 1 and a toast shows, otherwise it drops by one; the text
                // is rewritten in both cases.
                int num = Integer.parseInt(btnPdNum.getText().toString());
                if (num == 1) {
                    ToastUtil.show(getCurrentActivity(), "数量必须大于1件哦！");
                } else {
                    num--;
                }
                btnPdNum.setText(String.valueOf(num));
            }
        }, new Consumer<Throwable>() {
            @Override
            public void accept(Throwable throwable) throws Exception {
                Log.e(TAG, "error", throwable);
            }
        });

        RxView.clicks(btnDialogOk).subscribe(new Consumer<Object>() {
            @Override
            public void accept(Object o) throws Exception {

                if (arraylist != null) {
                    HashMap<String, String> selectProName = ProductDetailDialogAdapter.selectProName;
                    HashMap<String, String> selectProId = ProductDetailDialogAdapter.selectProId;
                    // Confirming needs a selection for every group, then stock that is neither
                    // empty nor "0", then a price above zero. Each failed check shows a toast and
                    // leaves the sheet open.
                    if (selectProName.size() >= arraylist.size() && selectProId.size() >= arraylist.size()) {

                        if (StringUtil.isEmpty(skuinventory) || skuinventory.equals("0")) {
                            ToastUtil.show(getCurrentActivity(), "您选择的商品库存为0！");
                            return;
                        } else {
                            // A missing price, or one of zero or less, blocks ordering. skuprice is
                            // only set by getSKU, so it stays null until a SKU lookup succeeds.
                            if (StringUtil.isEmpty(skuprice) || Double.parseDouble(skuprice) <= 0) {
                                ToastUtil.show(getCurrentActivity(), "该产品暂不支持线上交易！");
                            } else {
                                // Dismisses first, and posts only when a SKU name was received, so
                                // an empty skuname closes the sheet without an event.
                                dismiss();
                                if (!TextUtils.isEmpty(skuname)) {
                                    EventBus.getDefault().post(new ProductDetailDialogEvent(skuname));
                                }
                            }
                        }
                    } else {
                        ToastUtil.show(getCurrentActivity(), "商品属性没有选择完整，请选择完整！");
                        return;
                    }
                }

            }
        }, new Consumer<Throwable>() {
            @Override
            public void accept(Throwable throwable) throws Exception {
                Log.e(TAG, "error", throwable);
        }});

        RxView.clicks(dismiss).subscribe(new Consumer<Object>() {
            @Override
            public void accept(Object o) throws Exception {
            dismiss();
        }});
        // These show the values from setProductInfo as they stood when the view was created; later
        // SKU replies update the image, price and stock.
        if (pdImageLogo != null) {
            ImageUtil.displayImageCache(logopath, pdImageLogo);
        }
        if (tvPdDialogPrice != null) {
            tvPdDialogPrice.setText("¥ " + price);
        }
        if (tvPdDialogName != null) {
            tvPdDialogName.setText(name);
        }
        if (tvPdDialogKc != null) {
            // Shows the product's stock until a SKU is chosen.
            tvPdDialogKc.setText("库存" + skuinventory + "件");
        }
        return view;
    }

    /**
     * Assigned in onCreateView and used only by getSKU.
     */
    private ProductPresentation.Presenter presenter;

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Nulls every bound view field; unbinder is assigned only in onCreateView.
        unbinder.unbind();
    }

    /**
     * Must run before onCreateView for the name, price, logo and stock to appear. The given list
     * is added into arraylist in place, and a null list keeps the previous groups.
     */
    public void setProductInfo(String goodid, boolean isLogin, String name, String logopath, String price, String inventory, ArrayList<HashMap<String, Object>> list) {
        this.goodid = goodid;
        skuinventory = inventory;
        this.isLogin = isLogin;
        this.name = name;
        this.price = price;
        this.logopath = logopath;
        if (list != null) {
            arraylist.clear();
            this.arraylist.addAll(list);
        }
    }

    private void getSKU(final String gid, final String id) {
        // Both callbacks return early once the view is gone, so a reply after onDestroyView
        // touches no unbound field.
        presenter.productSku(gid, id, productSkuBeanBaseResponse -> {
            // Hides the loading indicator before the view check, so it closes even when the sheet
            // is already gone.
            LoadingDialog.hide();
            if (getView() == null) {
                return;
            }
            if (productSkuBeanBaseResponse.isSuccess()) {
                // Appending "" turns the reply's stock and price into strings, the form that the
                // buttons parse later.
                skuinventory = productSkuBeanBaseResponse.getResult().getInventory() + "";
                skuname = productSkuBeanBaseResponse.getResult().getName();
                skuprice = productSkuBeanBaseResponse.getResult().getPrice() + "";


                String skupic = productSkuBeanBaseResponse.getResult().getSkupic();
                // A SKU picture, when present, is a relative path joined to the fixed file host;
                // otherwise the product logo is shown again.
                if (!TextUtils.isEmpty(skupic)) {
                    ImageUtil.displayImageCache("http://files.shop-cdn.example/" + skupic, pdImageLogo);
                } else {
                    ImageUtil.displayImageCache(logopath, pdImageLogo);
                }
                // An empty price becomes "0", which parses as zero, so the confirm row is not made
                // visible below.
                if (StringUtil.isEmpty(skuprice)) {
                    skuprice = "0";
                }
                // When out of stock, the stock shows 0 and the price is formatted to two places,
                // so "12.5" shows as "¥ 12.50"; when in stock, the raw price string is shown.
                if (StringUtil.isEmpty(skuinventory) || skuinventory.equals("0")) {
                    tvPdDialogKc.setText("库存" + "0" + "件");
                    if (isLogin) {
                        tvPdDialogPrice.setText("¥ " + decimalFormat.format(Double.parseDouble(skuprice)));
                    } else {
                        tvPdDialogPrice.setText("登录后查看价格");
                    }
                } else {
                    if (Double.parseDouble(skuprice) > 0) {
                        // The confirm row is made visible only for an in-stock SKU with a positive
                        // price.
                        relDialogOk.setVisibility(View.VISIBLE);
                    }

                    if (isLogin) {
                        tvPdDialogPrice.setText("¥ " + skuprice);
                    } else {
                        tvPdDialogPrice.setText("登录后查看价格");
                    }
                    tvPdDialogKc.setText("库存" + skuinventory + "件");
                }
            } else {
                // On an unsuccessful reply, the SKU name and all selections are cleared and the
                // rows are redrawn, so the user must pick again; stock and price keep their
                // previous values.
                skuname = "";
                ProductDetailDialogAdapter.selectProName.clear();
                ProductDetailDialogAdapter.selectProId.clear();
                adapter.notifyDataSetChanged();
            }
        }, (Throwable throwable) -> {
            LoadingDialog.hide();
            Log.e(TAG, "error", throwable);
            if (getView() == null) {
                return;
            }
            // The same reset as an unsuccessful reply, plus a toast asking the user to retry.
            skuname = "";
            ProductDetailDialogAdapter.selectProName.clear();
            ProductDetailDialogAdapter.selectProId.clear();
            adapter.notifyDataSetChanged();
            ToastUtil.show(getCurrentActivity(), "获取商品规格失败，请重试");
        });
    }

    @Override
    public void onDestroy() {
        // The selection maps are static on the adapter class, so without this the next dialog
        // would start with this one's choices.
        ProductDetailDialogAdapter.selectProName.clear();
        ProductDetailDialogAdapter.selectProId.clear();
        super.onDestroy();
    }
}
