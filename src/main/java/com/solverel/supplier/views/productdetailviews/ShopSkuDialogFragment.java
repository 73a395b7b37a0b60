/*
 * Shows a bottom sheet where the user picks spec options and a quantity for one product. It takes
 * its image, price, stock and minimum batch from the ProductDetailBean passed to setUp.
 * onCreateView fills the views from those product-level values, registers with EventBus and binds
 * four click streams, each of which closes the sheet. On each ShopSkuCountEvent, onEvent joins the
 * SKU ids the host activity holds for the chosen options. Once every spec group is chosen it asks
 * ProductPresenter for that SKU's picture, stock and price; otherwise it restores the
 * product-level values. The quantity lives in the host activity through getShopNum and setShopNum,
 * and the host's tag picks which purchase bar is shown.
 */
package com.solverel.supplier.views.productdetailviews;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.design.widget.BottomSheetBehavior;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.jakewharton.rxbinding2.view.RxView;
import com.solverel.supplier.R;
import com.solverel.supplier.activity.home.product.ProductDetailActivityV2;
import com.solverel.supplier.adapter.ProSkuAdapter;
import com.solverel.supplier.events.ShopDataEvent;
import com.solverel.supplier.events.ShopSkuCountEvent;
import com.solverel.supplier.mvp.base.BasePresenterBottomSheetDialogFragment;
import com.solverel.supplier.mvp.base.eventbus.IEventBus;
import com.solverel.supplier.mvp.presenter.ProductPresenter;
import com.solverel.supplier.mvp.service.response.BaseResponse;
import com.solverel.supplier.mvp.service.response.shop.ProductDetailBean;
import com.solverel.supplier.mvp.service.response.shop.ProductSkuBean;
import com.solverel.supplier.utils.DeviceUtil;
import com.solverel.supplier.utils.ImageUtil;
import com.solverel.supplier.views.FullyLinearLayoutManager;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import io.reactivex.functions.Consumer;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

/**
 * Bottom-sheet dialog for picking a SKU and quantity. setUp must be called before the view
 * is created, because onCreateView reads result, list, imagePath and productDetailsActivity2
 * without null checks.
 */
public class ShopSkuDialogFragment extends BasePresenterBottomSheetDialogFragment implements IEventBus {

    /**
     * Picture path joined to the image host prefix. It falls back to the first product picture and
     * is reused when a SKU answer has no picture.
     */
    private String imagePath;
    List<ProductDetailBean.StandardcfgBean.SpecBean> list;
    ProductDetailBean result;
    private ProSkuAdapter proSkuAdapter;
    @BindView(R.id.shop_sku_Image)
    ImageView shopSkuImage;
    private ProductDetailActivityV2 productDetailsActivity2;
    @BindView(R.id.shop_sku_batch)
    TextView shopSkuBatch;
    @BindView(R.id.text_shop_skuPrice)
    TextView textShopSkuPrice;
    @BindView(R.id.shopSkuStock)
    TextView shopSkuStock;
    @BindView(R.id.shopSkuCart)
    TextView shopSkuCart;
    @BindView(R.id.recycle_sku)
    RecyclerView recycleSku;
    @BindView(R.id.shopSkuBuy)
    TextView shopSkuBuy;
    @BindView(R.id.text_cartD)
    TextView textCartD;
    @BindView(R.id.text_cartZ)
    LinearLayout textCartZ;
    @BindView(R.id.text_cart_m)
    TextView textCartM;
    @BindView(R.id.shop_cat_m)
    LinearLayout shopCatM;
    @BindView(R.id.etAmount_shop)
    AmountView etAmountShop;
    @BindView(R.id.money_Image)
    TextView moneyImage;
    @BindView(R.id.rel_dismiss)
    RelativeLayout relDismiss;
    @BindView(R.id.btn_break)
    ImageView btnBreak;
    /**
     * Set in onCreateView and released in onDestroyView. After that the bound view fields are
     * null.
     */
    Unbinder unbinder;
    /**
     * Gives at least one integer digit and exactly two decimals, so 12.5 prints as "12.50".
     */
    DecimalFormat df = new DecimalFormat("######0.00");

    ProductPresenter productPresenter;
    /**
     * Upper bound for the amount picker. It starts as the product inventory and becomes the
     * selected SKU's inventory after a successful lookup.
     */
    public int MaxCount;

    public ShopSkuDialogFragment() {
    }

    /**
     * Configures the existing instance. It keeps the host activity and presenter references for
     * the dialog's lifetime.
     */
    public void setUp(ProductDetailActivityV2 productDetailsActivity2, ProductDetailBean spec, ProductPresenter productPresenter){
        result = spec;
        list = spec.getStandardcfg().getSpec();
        imagePath = spec.getPath();
        // With no product path the first picture is used, so getPictures() must then hold at least
        // one entry.
        if (TextUtils.isEmpty(imagePath)) {
            imagePath = result.getPictures().get(0).getPath();
        }

        this.productPresenter = productPresenter;
        this.productDetailsActivity2 = productDetailsActivity2;
    }
    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.shopskudialog,null);
        unbinder = ButterKnife.bind(this, view);
        // Paired with the unregister in onDestroyView, so events reach onEvent only between view
        // creation and view destruction.
        EventBus.getDefault().register(this);
        // Inventory must be an integer string, or Integer.valueOf throws NumberFormatException.
        MaxCount = Integer.valueOf(result.getInventory());
        etAmountShop.setMaxGoodsStorage(MaxCount);
        // In tag "2" a minimum batch above one becomes the starting quantity. For example,
        // minBatch "5" starts the picker at 5, while minBatch "1" or another tag keeps the host's
        // current count.
        if (result.getMinBatch() != null && productDetailsActivity2.tag.equals("2") && Integer.valueOf(result.getMinBatch())>1) {
            etAmountShop.setBuyAmount(Integer.valueOf(result.getMinBatch()));
        } else {
            etAmountShop.setBuyAmount(productDetailsActivity2.getShopNum());
        }
        // Each change is written back to the host, so BuyShop and the next opening of the sheet
        // read the same count.
        etAmountShop.setOnAmountChangeListener(new AmountView.OnAmountChangeListener() {
            @Override
            public void onAmountChange(View view, int amount) {
                productDetailsActivity2.setShopNum(amount);
            }
        });
        ImageUtil.displayImageRectF("http://img.supplier-cdn.example/" + imagePath, shopSkuImage, 5);
        // Returning false from canScrollVertically stops the spec list from scrolling on its own.
        FullyLinearLayoutManager linearLayoutManager = new FullyLinearLayoutManager(getActivity()){
            @Override
            public boolean canScrollVertically() {
                return false;
            }
        };
        recycleSku.setLayoutManager(linearLayoutManager);
        // onEvent reads the selections back from the host activity through getSelectSkuId and
        // getSelectProName, not from this adapter.
        proSkuAdapter = new ProSkuAdapter(productDetailsActivity2, list);
        recycleSku.setAdapter(proSkuAdapter);
        // The batch label shows only for a minimum above one. "3" shows "3件起批", while "1", an
        // empty string or null hides the label.
        if (!TextUtils.isEmpty(result.getMinBatch())){
            if (Integer.valueOf(result.getMinBatch())>1){
                shopSkuBatch.setText(result.getMinBatch() + "件起批");
            } else {
                shopSkuBatch.setVisibility(View.GONE);
            }
        } else {
            shopSkuBatch.setVisibility(View.GONE);
        }

        shopSkuStock.setText("库存" + result.getInventory() + "件");
        SwitchMoney();

        RxView.clicks(shopSkuCart)
                .subscribe(new Consumer<Object>() {
                    @Override
                    public void accept(Object o) throws Exception {
                        dismiss();
                    }
                });
        // Tags "1" and "2" both show textCartM; every other tag shows shopCatM instead.
        if (productDetailsActivity2.tag.equals("1")) {
            textCartM.setVisibility(View.VISIBLE);
            shopCatM.setVisibility(View.GONE);
        } else if (productDetailsActivity2.tag.equals("2")){
            shopCatM.setVisibility(View.GONE);
            textCartM.setVisibility(View.VISIBLE);
        } else {
            shopCatM.setVisibility(View.VISIBLE);
            textCartM.setVisibility(View.GONE);
        }

        // Zero stock hides both purchase bars and shows textCartD.
        if (Integer.valueOf(result.getInventory())==0){
            textCartD.setVisibility(View.VISIBLE);
            textCartM.setVisibility(View.GONE);
            shopCatM.setVisibility(View.GONE);
        }
        // This runs after the stock check, so a price that is not above zero wins. Inventory "0"
        // with price "0" leaves only textCartZ visible. A null price skips the check.
        if (result.getPrice() != null && !(Double.parseDouble(result.getPrice()) > 0))
        {
            textCartD.setVisibility(View.GONE);
            textCartM.setVisibility(View.GONE);
            shopCatM.setVisibility(View.GONE);
            textCartZ.setVisibility(View.VISIBLE);
        }

        RxView.clicks(textCartD).subscribe(new Consumer<Object>() {
            @Override
            public void accept(Object o) throws Exception {
                dismiss();
            }
        }, new Consumer<Throwable>() {
            @Override
            public void accept(Throwable throwable) throws Exception {

            }
        });
        RxView.clicks(btnBreak).subscribe(new Consumer<Object>() {
            @Override
            public void accept(Object o) throws Exception {
                dismiss();
            }
        });
        RxView.clicks(relDismiss).subscribe(new Consumer<Object>() {
            @Override
            public void accept(Object o) throws Exception {
                dismiss();
            }
        });
        return view;

    }
    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // design_bottom_sheet is the container BottomSheetDialog puts around the content. Clearing
        // its background lets the layout's own background show.
        View view = getDialog().findViewById(R.id.design_bottom_sheet);
        view.setBackgroundResource(android.R.color.transparent);
        BottomSheetBehavior behavior = BottomSheetBehavior.from(view);
        // Expanding at once and setting a 700dp peek height makes the sheet open at full height
        // rather than half way.
        behavior.setState(BottomSheetBehavior.STATE_EXPANDED);
        if(null != behavior){
            behavior.setPeekHeight(DeviceUtil.dpToPx(getResources(), 700f));
        }

    }

    @Override
    public void onDestroyView() {
        // Posted on every close, before unregistering and before the views are unbound.
        EventBus.getDefault().post(new ShopDataEvent(""));
        EventBus.getDefault().unregister(this);
        super.onDestroyView();
        // Runs after super.onDestroyView(). From here the bound fields are null, which the null
        // checks in onEvent's callbacks rely on.
        unbinder.unbind();
    }

    /**
     * Shows the product-level price. An empty or null price leaves the current text as it is.
     */
    public void SwitchMoney() {
        String pr = result.getPrice();

        if (!TextUtils.isEmpty(pr)) {
            textShopSkuPrice.setText(df.format(Double.valueOf(pr)));
        }
    }

    /**
     * Builds the order map goodsOrderDtos, holding one order, holding goodsOrderGoodsDtos, holding
     * one item with goodsid, count and standardcfg, and then closes the sheet. Both inner loops
     * run exactly once.
     */
    public void BuyShop() {

        int i, k;
        String skuKey = "";
        // The key lists the selected SKU ids in spec-list order. For specs [colour, size] with ids
        // "12" and "7", the loop gives "12:7:", and the trim below gives "12:7". It needs at least
        // one spec, because trimming an empty key throws.
        for (i = 0; i < result.getStandardcfg().getSpec().size(); i++) {
            final String SkuId = productDetailsActivity2.getSelectSkuId().get(result.getStandardcfg().getSpec().get(i).getName());
            skuKey = skuKey + SkuId + ":";
        }
        skuKey = skuKey.substring(0, skuKey.length() - 1);
        HashMap orderPayload = new HashMap();
        List<Object> orders = new ArrayList<Object>();
        for (i = 0; i < 1; i++) {
            HashMap<String, Object> order = new HashMap<>();
            List<Map<String, Object>> goodsOrderGoodsDtos = new ArrayList<Map<String, Object>>();
            for (k = 0; k < 1; k++) {
                Map<String, Object> map = new HashMap<String, Object>();

                map.put("goodsid", result.getGoodsId());
                // The count comes from the host, which the picker's listener keeps in step.
                map.put("count", productDetailsActivity2.getShopNum());    //购买数量
                map.put("standardcfg", skuKey);
                goodsOrderGoodsDtos.add(map);
            }
            order.put("goodsOrderGoodsDtos", goodsOrderGoodsDtos);
            orders.add(order);

            orderPayload.put("goodsOrderDtos", orders);
        }

        dismiss();


    }

    /**
     * The event's contents are not read. It only triggers a fresh check of the host's selections.
     */
    @Subscribe
    public void onEvent(ShopSkuCountEvent event) {
        // every spec group has a selection: look up the chosen SKU
        if (result.getStandardcfg().getSpec().size() == productDetailsActivity2.getSelectProName().size()) {
            int j;
            String SkuId;
            String skuKey = "";
            // Same key format as in BuyShop: ids joined with ':' in spec-list order.
            for (j = 0; j < result.getStandardcfg().getSpec().size(); j++) {
                SkuId = productDetailsActivity2.getSelectSkuId().get(result.getStandardcfg().getSpec().get(j).getName());
                skuKey = skuKey + SkuId + ":";
            }
            skuKey = skuKey.substring(0, skuKey.length() - 1);
            productPresenter.productSku(result.getGoodsId(), skuKey, new Consumer<BaseResponse<ProductSkuBean>>() {
                        @Override
                        public void accept(BaseResponse<ProductSkuBean> productSkuEntityBaseResponse) throws Exception {
                            // The sheet may have been closed, and its views unbound, before the
                            // answer came.
                            if (shopSkuStock == null) return;
                            if (productSkuEntityBaseResponse.isSuccess()) {
                                String skupic =productSkuEntityBaseResponse.getResult().getSkupic();
                                // A SKU without its own picture shows the product picture again.
                                if(skupic == null || TextUtils.isEmpty(skupic)) skupic=imagePath;
                                ImageUtil.displayImageRectF("http://img.supplier-cdn.example/" + skupic, shopSkuImage, 5);
                                shopSkuStock.setText("库存" + productSkuEntityBaseResponse.getResult().getInventory() + "件");
                                textShopSkuPrice.setText(df.format(Double.valueOf(productSkuEntityBaseResponse.getResult().getPrice())));
                                // Stock and price checks read the SKU response, like the label
                                // and MaxCount below.
                                textCartD.setVisibility(View.GONE);
                                textCartZ.setVisibility(View.GONE);
                                // textCartD and textCartZ were just hidden, so this chain starts
                                // from scratch. Unlike onCreateView, sold-out is checked first
                                // here and wins over a zero price.
                                if (Integer.valueOf(productSkuEntityBaseResponse.getResult().getInventory())==0){
                                    textCartD.setVisibility(View.VISIBLE);
                                    textCartM.setVisibility(View.GONE);
                                    shopCatM.setVisibility(View.GONE);

                                } else if (productSkuEntityBaseResponse.getResult().getPrice() != null && !(Double.parseDouble(productSkuEntityBaseResponse.getResult().getPrice()) > 0))
                                {
                                    textCartD.setVisibility(View.GONE);
                                    textCartM.setVisibility(View.GONE);
                                    shopCatM.setVisibility(View.GONE);
                                    textCartZ.setVisibility(View.VISIBLE);
                                } else if (productDetailsActivity2.tag.equals("1")) {
                                    textCartM.setVisibility(View.VISIBLE);
                                    shopCatM.setVisibility(View.GONE);
                                } else if (productDetailsActivity2.tag.equals("2")) {
                                    shopCatM.setVisibility(View.GONE);
                                    textCartM.setVisibility(View.VISIBLE);
                                } else {
                                    shopCatM.setVisibility(View.VISIBLE);
                                    textCartM.setVisibility(View.GONE);
                                }
                                // The picker's maximum now follows the selected SKU's stock rather
                                // than the product's.
                                MaxCount = Integer.valueOf(productSkuEntityBaseResponse.getResult().getInventory());
                                etAmountShop.setMaxGoodsStorage(MaxCount);
                                // The quantity is reset by the same minimum-batch rule on each SKU
                                // answer.
                                if (result.getMinBatch() != null && productDetailsActivity2.tag.equals("2") && Integer.valueOf(result.getMinBatch())>1) {
                                    etAmountShop.setBuyAmount(Integer.valueOf(result.getMinBatch()));
                                } else {
                                    etAmountShop.setBuyAmount(productDetailsActivity2.getShopNum());
                                }
                                etAmountShop.setOnAmountChangeListener(new AmountView.OnAmountChangeListener() {
                                    @Override
                                    public void onAmountChange(View view, int amount) {
                                        productDetailsActivity2.setShopNum(amount);
                                    }
                                });
                            }
                        }
                    },
                    new Consumer<Throwable>() {
                        @Override
                        public void accept(Throwable throwable) throws Exception {
                            // Failures are logged and stock, price and maximum fall back to
                            // the product-level values.
                            Log.d("TAG", String.valueOf(throwable.getMessage()));
                            if (shopSkuStock == null) return;
                            shopSkuStock.setText("库存" + result.getInventory() + "件");
                            SwitchMoney();
                            MaxCount = Integer.valueOf(result.getInventory());
                            etAmountShop.setMaxGoodsStorage(MaxCount);
                        }
                    });

        } else {
            // Not every spec group is chosen yet, so stock, price, maximum and quantity go back to
            // the product-level values. In this chain sold-out is also checked before price.
            shopSkuStock.setText("库存" + result.getInventory() + "件");
            SwitchMoney();
            MaxCount = Integer.valueOf(result.getInventory());
            etAmountShop.setMaxGoodsStorage(MaxCount);
            if (result.getMinBatch() != null && productDetailsActivity2.tag.equals("2") && Integer.valueOf(result.getMinBatch())>1) {
                etAmountShop.setBuyAmount(Integer.valueOf(result.getMinBatch()));
            } else {
                etAmountShop.setBuyAmount(productDetailsActivity2.getShopNum());
            }
            etAmountShop.setOnAmountChangeListener(new AmountView.OnAmountChangeListener() {
                @Override
                public void onAmountChange(View view, int amount) {
                    productDetailsActivity2.setShopNum(amount);
                }
            });
            if (Integer.valueOf(result.getInventory())==0){
                textCartD.setVisibility(View.VISIBLE);
                textCartM.setVisibility(View.GONE);
                shopCatM.setVisibility(View.GONE);

            } else if (result.getPrice() != null && !(Double.parseDouble(result.getPrice()) > 0))
            {
                textCartD.setVisibility(View.GONE);
                textCartM.setVisibility(View.GONE);
                shopCatM.setVisibility(View.GONE);
                textCartZ.setVisibility(View.VISIBLE);
            } else if (productDetailsActivity2.tag.equals("1")) {
                textCartM.setVisibility(View.VISIBLE);
                shopCatM.setVisibility(View.GONE);
            } else if (productDetailsActivity2.tag.equals("2")) {
                shopCatM.setVisibility(View.GONE);
                textCartM.setVisibility(View.VISIBLE);
            } else {
                shopCatM.setVisibility(View.VISIBLE);
                textCartM.setVisibility(View.GONE);
            }
        }
    }
}
