/*
 * Lets the user edit prices, inventory and a picture for each SKU combination of a product, with
 * one ProductSkuPriceInventoryView row per combination, and sends the edited list back over
 * EventBus. onCreate builds row labels and an option summary from the ShopSkuModel list in the
 * Intent, and keeps viewList, skuModelList and originList aligned by index. Row deletions are only
 * recorded, then applied at confirm time by deleteSkuModel(). This runs after checkShopSku has
 * passed every row and before getShopSku copies the row values into the models. The bulk-setting
 * dialog and the image picker write into the rows, never straight into the models.
 */
package com.solverel.supplier.activity.home.product;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.support.annotation.Nullable;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.AppCompatEditText;
import android.text.TextUtils;
import android.view.Display;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.jakewharton.rxbinding2.view.RxView;
import com.solverel.supplier.R;
import com.solverel.supplier.SolveRelApplication;
import com.solverel.supplier.entity.ShopSkuModel;
import com.solverel.supplier.entity.SkuItem;
import com.solverel.supplier.events.FinishEvent;
import com.solverel.supplier.events.ShopModelListEvent;
import com.solverel.supplier.fragment.ChoosePhotoDialogFragment;
import com.solverel.supplier.mvp.base.BasePresenterActivity;
import com.solverel.supplier.mvp.base.eventbus.IEventBus;
import com.solverel.supplier.photo.ImagePicker;
import com.solverel.supplier.photo.bean.ImageItem;
import com.solverel.supplier.utils.ToastUtil;
import com.solverel.supplier.utils.Util;
import com.solverel.supplier.views.MoneyEditText;
import com.solverel.supplier.views.ProductSkuPriceInventoryView;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Collection;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Set;

import org.greenrobot.eventbus.EventBus;

public class EditProductSkuActivity extends BasePresenterActivity implements IEventBus {

    @BindView(R.id.top_rel_right)
    RelativeLayout topRelRight;
    @BindView(R.id.top_back)
    RelativeLayout topBack;
    @BindView(R.id.top_title)
    TextView topTitle;
    @BindView(R.id.top_right)
    TextView topRight;
    @BindView(R.id.add_sku_price_view)
    LinearLayout addSkuPriceView;
    @BindView(R.id.sku_total_setting)
    TextView skuTotalSetting;
    @BindView(R.id.sku_third_make_sure)
    Button skuThirdMakeSure;
    @BindView(R.id.iv_shar)
    ImageView ivShar;
    @BindView(R.id.imageView)
    ImageView imageView;

    /**
     * One picker fragment is reused for every row; mPosition tells onActivityResult which row the
     * chosen image belongs to.
     */
    private ChoosePhotoDialogFragment choosePhotoDialogFragment = new ChoosePhotoDialogFragment();
    private ShopSkuModel skuModel;
    /**
     * Images returned by the picker; only the last entry is shown in the row, so the code with 257
     * replaces the list while 1001 appends to it.
     */
    private List<ImageItem> selImageList = new ArrayList<>();
    private LinearLayout mDialogView;
    /**
     * Index in viewList of the row whose photo callback fired last; showPhoto indexes viewList
     * with it.
     */
    private int mPosition;
    /**
     * Rows currently on screen, in display order; after deleteSkuModel() runs, entry i matches
     * skuModelList entry i.
     */
    private List<ProductSkuPriceInventoryView> viewList = new ArrayList<>();
    /**
     * Models from the Intent, kept at their original indices until confirm so that row positions
     * stay valid for deleteSkuView.
     */
    private List<ShopSkuModel> skuModelList = new ArrayList<>();
    /**
     * When this equals "finishSecondProductSkuActivity", resetSku posts a FinishEvent instead of
     * opening AddProductSkuActivity.
     */
    private String from;
    /**
     * Option names with their distinct values, rebuilt from the models; passed to
     * AddProductSkuActivity when the user restarts selection.
     */
    private List<SkuItem> selectSkuItemList;
    /**
     * One display label per row, either from the "selectStringList" extra or built by
     * editProductSkuStringList.
     */
    private List<String> originList;
    /**
     * Models and labels of deleted rows, held back until confirm so earlier positions don't shift.
     */
    private List<ShopSkuModel> deleteSkuModel = new ArrayList<>();
    private List<String> deleteString = new ArrayList<>();
    /**
     * Created once and reused by showTogetherSettingView; its content view is replaced on each
     * opening.
     */
    private Dialog dialog;

    /**
     * The context is cast to Activity, so a non-Activity context throws ClassCastException; the
     * list must be a Serializable List for the extra cast to succeed.
     */
    public static void open(Context context, String categoryId, List<ShopSkuModel> shopSkuModelList, ShopSkuModel model) {
        Intent intent = new Intent(context, EditProductSkuActivity.class);
        intent.putExtra("selectShopSkuModelList", (Serializable) shopSkuModelList);
        intent.putExtra("categoryID", categoryId);
        intent.putExtra("skuModel", model);
        ((Activity) context).startActivity(intent);
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_edit_product_sku);
        ButterKnife.bind(this);

        Util.setTopLeftClick(this);
        Util.setTitleCompat(this, "商品规格");
        RelativeLayout topRelRight = (RelativeLayout) findViewById(R.id.top_rel_right);
        topRelRight.setVisibility(View.VISIBLE);
        TextView top_right = (TextView) findViewById(R.id.top_right);
        top_right.setText("重选");
        // "重选" discards this screen and goes back to choosing options, through resetSku.
        topRelRight.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                resetSku();
            }
        });

        // The skuModel extra is only forwarded to AddProductSkuActivity by resetSku; it is not
        // edited here.
        if (getIntent().getSerializableExtra("skuModel") != null) {
            skuModel = (ShopSkuModel) getIntent().getSerializableExtra("skuModel");
        }

        // The extra is copied into the field's own list, so later clear/addAll in deleteSkuModel
        // never alter the Intent's list.
        if (getIntent().getSerializableExtra("selectShopSkuModelList") != null) {
            skuModelList.clear();
            skuModelList.addAll((ArrayList<ShopSkuModel>) getIntent().getSerializableExtra("selectShopSkuModelList"));
        }

        from = getIntent().getStringExtra("finishSecondProductSkuActivity");
        originList = (List<String>) getIntent().getSerializableExtra("selectStringList");
        // Only when no labels are passed in are the labels and the option summary derived from the
        // models; otherwise selectSkuItemList stays null.
        if (originList == null) {
            originList = editProductSkuStringList();
            selectSkuItemList = getSelectSkuItemListInCategory();
        }

        if (originList != null) {
            int size = originList.size();
            for (int i = 0; i < size; i++) {
                ProductSkuPriceInventoryView view = new ProductSkuPriceInventoryView(this);
                // The first row hides its split view; every other row keeps it.
                if (i == 0) {
                    view.setSplitViewVisible(View.GONE);
                }
                // With models present, row i is filled from skuModelList.get(i), so the models
                // must have an entry at every label index; otherwise the row only gets its
                // position and label.
                if (skuModelList != null && skuModelList.size() > 0) {
                    ShopSkuModel shopSkuModel = skuModelList.get(i);
                    view.setProductSkuData(i,
                            originList.get(i),
                            shopSkuModel.imageItem,
                            shopSkuModel.priceM,
                            shopSkuModel.priceV1,
                            shopSkuModel.priceV2,
                            shopSkuModel.priceV3,
                            shopSkuModel.priceS,
                            shopSkuModel.inventory);
                } else {
                    view.setProductSkuData(i,
                            originList.get(i));
                }

                view.setChoosePhotoShowListener(new ProductSkuPriceInventoryView.onChoosePhotoListener() {
                    @Override
                    public void onChoosePhoto(int position) {
                        // The row position is stored before the picker opens because
                        // onActivityResult doesn't carry it.
                        mPosition = viewList.indexOf(view);
                        choosePhotoDialogFragment.setHead(false);
                        // The picker is limited to one image, since each row shows a single
                        // picture.
                        ImagePicker.getInstance().setSelectLimit(1);
                        choosePhotoDialogFragment.show(getSupportFragmentManager(), "choosePhotoFragment");
                    }

                    @Override
                    public void onChangePhoto(int position) {
                        mPosition = viewList.indexOf(view);
                    }

                    @Override
                    public void onDeleteView(final int position) {
                        // Deletion goes through a confirm dialog; the captured view and position
                        // are handed to deleteSkuView only on "确定".
                        new AlertDialog.Builder(EditProductSkuActivity.this)
                                .setTitle("确认删除此规格？")
                                .setNegativeButton("取消", (dialog, which) -> dialog.dismiss())
                                .setPositiveButton("确定", (dialog, which) -> deleteSkuView(view, position)).create().show();
                    }
                });
                viewList.add(view);
                addSkuPriceView.addView(view);
            }
        }

        // Validation comes first; if any row fails, nothing is written, no event is posted and the
        // screen stays open.
        RxView.clicks(skuThirdMakeSure).subscribe((aVoid) -> {
            if (checkShopSku()) {
                InputMethodManager imm = (InputMethodManager) getCurrentActivity().getSystemService(INPUT_METHOD_SERVICE);
                imm.hideSoftInputFromWindow(getWindow().getDecorView().getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
                // getShopSku must run before the posts so the ShopModelListEvent carries the
                // deleted-rows-removed, edited models.
                getShopSku();
                // FinishEvent("finish") is posted before the model list, then this activity
                // finishes itself.
                EventBus.getDefault().post(new FinishEvent("finish"));
                EventBus.getDefault().post(new ShopModelListEvent(skuModelList));
                finish();
            }
        });

        RxView.clicks(skuTotalSetting).subscribe((aVoid) ->
                showTogetherSettingView()
        );
    }

    /**
     * Both branches end with finish(), so this screen never stays on the back stack after a reset.
     */
    private void resetSku() {
        if ("finishSecondProductSkuActivity".equals(from)) {
            EventBus.getDefault().post(new FinishEvent("finishSecondProductSkuActivity"));
        } else {
            Intent intent = new Intent(this, AddProductSkuActivity.class);
            intent.putExtra("selectSkuItemList", (Serializable) selectSkuItemList);
            intent.putExtra("skuModel", skuModel);
            startActivity(intent);
        }
        finish();
    }

    /**
     * The view leaves the screen at once, but its model and label are only queued; skuModelList
     * and originList keep their indices until confirm, so a later position from another row still
     * points at the right model.
     */
    private void deleteSkuView(ProductSkuPriceInventoryView view, int position) {
        viewList.remove(view);
        addSkuPriceView.removeView(view);
        // Repeated deletes of distinct rows each add one entry here; indices are not recomputed.
        deleteSkuModel.add(skuModelList.get(position));
        if (originList != null) {
            deleteString.add(originList.get(position));
        }
        // With every row gone there is nothing to confirm, so the user is sent back to reselect
        // options.
        if (viewList.size() == 0) {
            Toast toast = Toast.makeText(SolveRelApplication.getInstance(), "商品规格不能为空,请重新选择!", Toast.LENGTH_SHORT);
            toast.setGravity(Gravity.CENTER, 0, 0);
            toast.show();
            // resetSku is posted to the main looper with a 1 ms delay instead of being called
            // inline, so it runs after the dialog click callback has returned.
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    resetSku();
                }
            }, 1);
        }
    }

    /**
     * Applied once at confirm time. removeAll drops every element equal to a queued one, so two
     * identical labels are both removed if either row was deleted; order of the survivors is kept,
     * which keeps them aligned with viewList.
     */
    private void deleteSkuModel() {
        Collection existCollection = new ArrayList(skuModelList);
        existCollection.removeAll(deleteSkuModel);
        skuModelList.clear();
        skuModelList.addAll(existCollection);

        Collection deleteCollection = new ArrayList(originList);
        deleteCollection.removeAll(deleteString);
        originList.clear();
        originList.addAll(deleteCollection);
    }

    /**
     * Returns null when there are no models. Example: models {Color:red, Size:L} and {Color:blue,
     * Size:L} give Color [red, blue] and Size [L], the duplicate L dropped in the last pass.
     */
    private List<SkuItem> getSelectSkuItemListInCategory() {
        List<SkuItem> selectSkuItemList = null;
        if (skuModelList != null && skuModelList.size() != 0) {
            selectSkuItemList = new ArrayList<>();
            int sizeModel = skuModelList.size();
            /**
             * 获取与分类有关的规格
             */
            if (sizeModel > 0) {
                // The first model fixes which option names appear; an option whose value is empty
                // in it is skipped entirely, even if later models have a value for it.
                ShopSkuModel shopSkuModel0 = skuModelList.get(0);
                int LengthInCategory = shopSkuModel0.skuItemList.size();
                for (int i = 0; i < LengthInCategory; i++) {
                    SkuItem item = new SkuItem();
                    List<SkuItem.SpecValsBean> valsBeanList = new ArrayList<>();
                    SkuItem.SpecValsBean valsBean = new SkuItem.SpecValsBean();
                    if (!TextUtils.isEmpty(shopSkuModel0.skuItemList.get(i).getValName())) {
                        valsBean.setShowval(shopSkuModel0.skuItemList.get(i).getValName());
                        valsBeanList.add(valsBean);

                        item.setName(shopSkuModel0.skuItemList.get(i).getName());
                        item.setSpecVals(valsBeanList);
                        selectSkuItemList.add(item);
                    }
                }
                int selectSizeList = selectSkuItemList.size();
                for (int j = 0; j < selectSizeList; j++) {
                    SkuItem item = selectSkuItemList.get(j);
                    // For each later model, only the first skuItem with the same name is taken,
                    // and its value is appended without an emptiness check.
                    for (int i = 1; i < sizeModel; i++) {
                        ShopSkuModel shopSkuModel = skuModelList.get(i);
                        int ls = shopSkuModel.skuItemList.size();
                        for (int k = 0; k < ls; k++) {
                            if (item.getName().equals(shopSkuModel.skuItemList.get(k).getName())) {
                                SkuItem.SpecValsBean valsBean = new SkuItem.SpecValsBean();
                                valsBean.setShowval(shopSkuModel.skuItemList.get(k).getValName());
                                item.getSpecVals().add(valsBean);
                                break;
                            }
                        }
                    }
                }
            }

            int selectSize = selectSkuItemList.size();
            if (selectSize > 0) {
                for (int i = 0; i < selectSize; i++) {
                    List<SkuItem.SpecValsBean> specValsBeanList = selectSkuItemList.get(i).getSpecVals();
                    // Keeps the first occurrence of each show value in original order; the HashSet
                    // only tracks what was seen.
                    Set set = new HashSet();
                    List bestAppList2 = new ArrayList<>();
                    for (Iterator<SkuItem.SpecValsBean> iter = specValsBeanList.iterator(); iter.hasNext(); ) {
                        SkuItem.SpecValsBean element = iter.next();
                        if (set.add(element.getShowval()))
                            bestAppList2.add(element);
                    }
                    specValsBeanList.clear();
                    specValsBeanList.addAll(bestAppList2);
                }
            }

        }
        return selectSkuItemList;
    }

    /**
     * Builds one label per model from its non-empty values. Example: values red and L give
     * “red”+“L”+ and the final '+' is then removed, giving “red”+“L”.
     */
    private List<String> editProductSkuStringList() {
        List<String> stringList = new ArrayList<>();
        if (skuModelList != null && skuModelList.size() > 0) {
            int size = skuModelList.size();
            for (int i = 0; i < size; i++) {
                ShopSkuModel shopSkuModel = skuModelList.get(i);
                int ll = shopSkuModel.skuItemList.size();
                // A model with no non-empty values yields an empty label, which the trimming pass
                // leaves as is.
                String temp = "";
                for (int j = 0; j < ll; j++) {
                    SkuItem skuItem = shopSkuModel.skuItemList.get(j);
                    if (!TextUtils.isEmpty(skuItem.getValName())) {
                        temp += "“" + skuItem.getValName() + "”+";
                    }
                }
                stringList.add(temp.trim());
            }
        }

        if (stringList.size() > 0) {
            int size = stringList.size();
            String temp = "";
            for (int i = 0; i < size; i++) {
                temp = stringList.get(i);
                if (!TextUtils.isEmpty(temp)) {
                    // Drops the trailing '+' that the loop above appends after every value.
                    temp = temp.substring(0, temp.length() - 1);
                    stringList.set(i, temp);
                }
            }
        }

        return stringList;
    }

    /**
     * 检查商品sku输入的正确性
     */
    private boolean checkShopSku() {
        // Stops at the first failing row and rule, toasting that rule's message; an empty viewList
        // fails with no message.
        boolean checkState = true;
        int viewListSize = viewList.size();
        if (viewListSize != 0) {
            for (int i = 0; i < viewListSize; i++) {
                ProductSkuPriceInventoryView itemView = viewList.get(i);
                // An inventory failure returns false with no toast here.
                if (!itemView.checkInventory()) {
                    checkState = false;
                    return checkState;
                }

                if (TextUtils.isEmpty(itemView.getPriceM())) {
                    checkState = false;
                    ToastUtil.show(this, "批发价不能为空");
                    return checkState;
                }

                // Wholesale price is required and must be non-zero; member prices are optional but
                // each needs the tier before it, so V2 needs V1 and V3 needs V2.
                if (itemView.getPriceMFloat() == 0) {
                    checkState = false;
                    ToastUtil.show(this, "批发价不能为零");
                    return checkState;
                }

                if (!TextUtils.isEmpty(itemView.getPriceV1()) && itemView.getPriceV1Float() <= 0) {
                    checkState = false;
                    ToastUtil.show(this, "V1会员价不能小于等于零");
                    return checkState;
                }

                if (!TextUtils.isEmpty(itemView.getPriceV2()) && TextUtils.isEmpty(itemView.getPriceV1())) {
                    checkState = false;
                    ToastUtil.show(this, "V1会员价不能为空");
                    return checkState;
                }

                if (!TextUtils.isEmpty(itemView.getPriceV2()) && itemView.getPriceV2Float() <= 0) {
                    checkState = false;
                    ToastUtil.show(this, "V2会员价不能小于等于零");
                    return checkState;
                }

                if (!TextUtils.isEmpty(itemView.getPriceV3()) && TextUtils.isEmpty(itemView.getPriceV2())) {
                    checkState = false;
                    ToastUtil.show(this, "V2会员价不能为空");
                    return checkState;
                }

                if (!TextUtils.isEmpty(itemView.getPriceV3()) && itemView.getPriceV3Float() <= 0) {
                    checkState = false;
                    ToastUtil.show(this, "V3会员价不能小于等于零");
                    return checkState;
                }

                float priceV1 = itemView.getPriceV1Float();
                float priceV2 = itemView.getPriceV2Float();
                float priceV3 = itemView.getPriceV3Float();
                float priceM = itemView.getPriceMFloat();
                float priceS = itemView.getPriceSFloat();

                // Price order rules: V1 < wholesale, V3 <= V2 <= V1, and retail, when set, >=
                // wholesale. Example: wholesale 10, V1 9, V2 9, V3 8, retail 12 passes; V1 10
                // fails.
                if (!TextUtils.isEmpty(itemView.getPriceV1()) && priceV1 >= priceM) {
                    checkState = false;
                    ToastUtil.show(this, "V1会员价应该小于批发价");
                    return checkState;
                }

                if (!TextUtils.isEmpty(itemView.getPriceV2()) && priceV2 > priceV1) {
                    checkState = false;
                    ToastUtil.show(this, "V2会员价应该小于等于V1会员价");
                    return checkState;
                }

                if (!TextUtils.isEmpty(itemView.getPriceV3()) && priceV3 > priceV2) {
                    checkState = false;
                    ToastUtil.show(this, "V3会员价应该小于等于V2会员价");
                    return checkState;
                }

                if (!TextUtils.isEmpty(itemView.getPriceS()) && priceS < priceM) {
                    checkState = false;
                    ToastUtil.show(this, "批发价应该小于或等于零售价");
                    return checkState;
                }
            }
        } else {
            checkState = false;
        }
        return checkState;
    }

    /**
     * Must run after checkShopSku and after deleteSkuModel() has compacted skuModelList, since row
     * i is written into model i.
     */
    private void getShopSku() {
        deleteSkuModel();
        int viewListSize = viewList.size();
        for (int i = 0; i < viewListSize; i++) {
            ProductSkuPriceInventoryView itemView = viewList.get(i);
            ShopSkuModel shopSkuModel = skuModelList.get(i);
            shopSkuModel.inventory = itemView.getInventory();
            shopSkuModel.priceM = itemView.getPriceM();
            shopSkuModel.priceS = itemView.getPriceS();
            shopSkuModel.priceV1 = itemView.getPriceV1();
            shopSkuModel.priceV2 = itemView.getPriceV2();
            shopSkuModel.priceV3 = itemView.getPriceV3();
            // The image shown in the row is copied back too, so pictures picked here reach the
            // posted models.
            shopSkuModel.imageItem = itemView.getImageItem();
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Both request codes end in showPhoto for row mPosition; 257 replaces the selected images
        // and 1001 appends to them.
        switch (requestCode) {
            case 257:
                if (data != null) {
                    selImageList.clear();
                    selImageList.addAll((ArrayList<ImageItem>) data.getSerializableExtra("extra_result_items"));
                    showPhoto();
                }
                break;
            case 1001:
                if (data != null) {
                    selImageList.addAll((ArrayList<ImageItem>) data.getSerializableExtra("extra_result_items"));
                    showPhoto();
                }
                break;
        }
    }

    /**
     * The row shows the newest selected image, or its empty picture state when nothing is
     * selected.
     */
    private void showPhoto() {
        ProductSkuPriceInventoryView view = viewList.get(mPosition);
        if (selImageList.size() > 0) {
            view.showPicture(selImageList.get(selImageList.size() - 1));
        }
        if (selImageList.size() == 0) {
            view.showEmptyPicture();
        }
    }

    private void showTogetherSettingView() {
        // A fresh layout is inflated on every opening, so fields start blank and listeners are
        // bound to the new views.
        mDialogView = (LinearLayout) LayoutInflater.from(this).inflate(R.layout.edit_sku_set_price_together, null);
        if (dialog == null) {
            dialog = new Dialog(this, R.style.test);
        }
        // The dialog is shown before its content and size are set, and the window attributes are
        // applied afterwards.
        dialog.show();
        dialog.getWindow().setContentView(mDialogView);
        WindowManager m = getWindowManager();
        Display d = m.getDefaultDisplay();
        android.view.WindowManager.LayoutParams p = dialog.getWindow().getAttributes();
        // Width is 80% of the screen width, e.g. 1080 px gives 864 px.
        p.width = (int) (d.getWidth() * 0.8);
        p.gravity = Gravity.CENTER;
        dialog.getWindow().setAttributes(p);


        TextView cancelView = (TextView) mDialogView.findViewById(R.id.together_cancel);
        cancelView.setOnClickListener(v -> dialog.dismiss());
        MoneyEditText priceSEditText = (MoneyEditText) mDialogView.findViewById(R.id.together_priceS);
        MoneyEditText priceMEditText = (MoneyEditText) mDialogView.findViewById(R.id.together_priceM);
        MoneyEditText priceV1EditText = (MoneyEditText) mDialogView.findViewById(R.id.together_priceV1);
        MoneyEditText priceV2EditText = (MoneyEditText) mDialogView.findViewById(R.id.together_priceV2);
        MoneyEditText priceV3EditText = (MoneyEditText) mDialogView.findViewById(R.id.together_priceV3);
        AppCompatEditText inventoryEditText = (AppCompatEditText) mDialogView.findViewById(R.id.together_inventory);
        TextView makeSureView = (TextView) mDialogView.findViewById(R.id.together_make_sure);
        makeSureView.setOnClickListener(v -> {
            String priceS = priceSEditText.getText().toString();
            String priceM = priceMEditText.getText().toString();
            String priceV1 = priceV1EditText.getText().toString();
            String priceV2 = priceV2EditText.getText().toString();
            String priceV3 = priceV3EditText.getText().toString();
            String inventory = inventoryEditText.getText().toString();
            // Inventory must be a positive integer of at most 15 digits with no leading zero; "5"
            // passes, "012" and "0" fail.
            String regex = "[1-9]{1}[0-9]{0,14}";

            if (!TextUtils.isEmpty(inventory) && !inventory.matches(regex)) {
                ToastUtil.show(this, "库存请输入大于零的整数");
            } else if (!TextUtils.isEmpty(inventory) && Float.valueOf(inventory) == 0) {
                ToastUtil.show(this, "库存不能为空或0");
            } else if (!TextUtils.isEmpty(priceM) && priceMEditText.getValue() == 0) {
                ToastUtil.show(this, "批发价不能小于等于零");
            } else if (!TextUtils.isEmpty(priceV1) && priceV1EditText.getValue() <= 0) {
                ToastUtil.show(this, "V1会员价不能小于等于零");
            } else if (!TextUtils.isEmpty(priceV2) && TextUtils.isEmpty(priceV1)) {
                ToastUtil.show(this, "V1会员价不能为空");
            } else if (!TextUtils.isEmpty(priceV2) && priceV2EditText.getValue() <= 0) {
                ToastUtil.show(this, "V2会员价不能小于等于零");
            } else if (!TextUtils.isEmpty(priceV3) && TextUtils.isEmpty(priceV2)) {
                ToastUtil.show(this, "V2会员价不能为空");
            } else if (!TextUtils.isEmpty(priceV3) && priceV3EditText.getValue() <= 0) {
                ToastUtil.show(this, "V3会员价不能小于等于零");
            } else if (priceV2EditText.getValue() > priceV1EditText.getValue()) {
                ToastUtil.show(this, "V2会员价应该小于等于V1会员价");
            } else if (priceV3EditText.getValue() > priceV2EditText.getValue()) {
                ToastUtil.show(this, "V3会员价应该小于等于V2会员价");
            } else {
                // Values go into the rows only; the models change later, in getShopSku at confirm.
                updatePriceInSkuModelList(priceS, priceM, priceV1, priceV2, priceV3, inventory);
                dialog.dismiss();
            }
        });
    }


    /**
     * Writes the same values into every row on screen, passing each row its original index in
     * skuModelList; blank fields are passed as empty strings.
     */
    private void updatePriceInSkuModelList(String priceS, String priceM, String priceV1, String priceV2, String priceV3, String inventory) {
        int viewListSize = viewList.size();
        int j = 0;
        for (int i = 0; i < viewListSize; i++) {
            ProductSkuPriceInventoryView priceInventoryView = viewList.get(i);
            while (j < skuModelList.size() && deleteSkuModel.contains(skuModelList.get(j))) {
                j++;
            }
            priceInventoryView.setTogetherValue(j, priceS, priceM, priceV1, priceV2, priceV3, inventory);
            j++;

        }
    }

}
