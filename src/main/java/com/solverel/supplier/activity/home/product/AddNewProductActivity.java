/*
 * Drives the screen for creating a product or editing an existing one. onCreate reads the optional
 * edit id and a preset store category from the intent, then wires the photo grid, the video grid
 * and the form controls. It then asks the presenter for the product's saved data, which fills the
 * form, parses the spec config and description JSON, and calls searchSku for the loaded category.
 * Choices made on other screens come back through onActivityResult (category, brand, description,
 * picked images) and through EventBus subscribers (the chosen spec list, deleted images).
 * addNewProduct validates the form and passes everything to presenter.saveProduct; on success it
 * posts a list-refresh event and finishes.
 */
package com.solverel.supplier.activity.home.product;

import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.AppCompatEditText;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.helper.ItemTouchHelper;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.jakewharton.rxbinding2.view.RxView;
import com.solverel.supplier.R;
import com.solverel.supplier.adapter.StoreCategoryAdapter;
import com.solverel.supplier.adapter.VideoAdapter;
import com.solverel.supplier.entity.ProductDescribeNewEntity;
import com.solverel.supplier.entity.ShopSkuModel;
import com.solverel.supplier.entity.SkuItem;
import com.solverel.supplier.entity.VideoDataEntity;
import com.solverel.supplier.events.ProductListFreshEvent;
import com.solverel.supplier.events.ShopModelListEvent;
import com.solverel.supplier.fragment.ChoosePhotoDialogFragment;
import com.solverel.supplier.mvp.base.BasePresenterActivity;
import com.solverel.supplier.mvp.base.eventbus.IEventBus;
import com.solverel.supplier.mvp.presentation.ProductPresentation;
import com.solverel.supplier.mvp.presenter.ProductPresenter;
import com.solverel.supplier.mvp.service.response.shop.FirstCategoryBean;
import com.solverel.supplier.mvp.service.response.shop.ProductInfoBean;
import com.solverel.supplier.photo.ImagePicker;
import com.solverel.supplier.photo.bean.ImageEventBus;
import com.solverel.supplier.photo.bean.ImageItem;
import com.solverel.supplier.utils.AlertDialogUtil;
import com.solverel.supplier.utils.Log;
import com.solverel.supplier.utils.ToastUtil;
import com.solverel.supplier.utils.Util;
import com.solverel.supplier.views.MoneyEditText;
import com.solverel.supplier.views.MyItemTouchCallback;
import com.solverel.supplier.views.OnRecyclerItemClickListener;
import com.solverel.supplier.views.RecyclerAdapter;
import com.solverel.supplier.views.TProgressDialogFragment;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 添加商品界面
 */
public class AddNewProductActivity extends BasePresenterActivity implements IEventBus, MyItemTouchCallback.OnDragListener {

    /**
     * Backs the photo grid; it is also handed to MyItemTouchCallback so long-press drags can
     * reorder the photos.
     */
    private RecyclerAdapter adapter;


    @BindView(R.id.top_title)
    TextView topTitle;
    @BindView(R.id.top_back)
    RelativeLayout topBack;

    @BindView(R.id.top_right)
    TextView topRight;
    @BindView(R.id.top_rel_right)
    RelativeLayout topRelRight;
    @BindView(R.id.add_new_product_down)
    Button addNewProductDown;
    @BindView(R.id.add_new_product_up)
    Button addNewProductUp;
    @BindView(R.id.add_new_product_parent)
    LinearLayout addNewProductParent;

    /**
     * Upper bound on product photos. The picker is limited to the remaining room, so with 4 photos
     * already chosen it allows 5 more.
     */
    private int maxPhotoCount = 9;
    /**
     * Public and static, so code outside this activity can read and change the current photo
     * selection. This class empties it in onDestroy and after a successful save so the next screen
     * starts with no photos.
     */
    public static List<ImageItem> selImageList = new ArrayList<>();
    /**
     * Collects every image removed from the selection, either through the delete event or the
     * picker result for request code 257; it is sent to saveProduct next to selImageList.
     */
    private List<ImageItem> delImageList = new ArrayList<>();
    @BindView(R.id.imageView)
    ImageView imageView;

    /**
     * Description entries (type/value pairs); filled from the loaded description JSON or from
     * ProductDescribeActivityV2's result, and handed both to that activity and to saveProduct.
     */
    private List<ProductDescribeNewEntity> describeImageList = new ArrayList<>();

    private ItemTouchHelper itemTouchHelper;

    private ChoosePhotoDialogFragment choosePhotoDialogFragment;


    /**
     * One progress dialog shared by every request on this screen; each request shows it and both
     * its success and error callbacks dismiss it.
     */
    private TProgressDialogFragment progressDialogFragment = TProgressDialogFragment.newInstance("正在加载");
    @BindView(R.id.product_brand_view)
    LinearLayout productBrandView;
    @BindView(R.id.product_category_view)
    LinearLayout productCategoryView;
    @BindView(R.id.product_shop_category_view)
    LinearLayout productShopCategoryView;
    @BindView(R.id.add_product_sku_view)
    LinearLayout addProductSkuView;
    @BindView(R.id.add_product_describe_view)
    LinearLayout addProductDescribeView;

    /**
     * Spec items offered for the selected category, refilled by searchSku; the spec row opens a
     * spec screen only when this list is non-empty.
     */
    private ShopSkuModel skuModel = new ShopSkuModel();

    /**
     * Request codes for startActivityForResult, routed in onActivityResult next to the literal
     * image codes 257 and 1001.
     */
    private static final int CATEGORY = 0x01;
    private static final int BRAND = 0x02;
    private static final int DESCRIBE = 0x03;

    /**
     * Working list of spec combinations the user has chosen; replaced by searchSku,
     * handleNewStandardcfg and the ShopModelListEvent subscriber.
     */
    private List<ShopSkuModel> shopSkuModelNewList = new ArrayList<>();
    /**
     * In edit mode holds the spec combinations parsed from the saved config, which searchSku
     * restores when the category is unchanged; addNewProduct overwrites it with the working list
     * before saving.
     */
    private List<ShopSkuModel> shopSkuModelList = new ArrayList<>();
    private InputMethodManager imm;

    @BindView(R.id.input_name_edit_text)
    AppCompatEditText inputNameEditText;
    @BindView(R.id.input_name_numbers)
    TextView inputNameNumbers;
    @BindView(R.id.ll_input_name_numbers)
    LinearLayout llInputNameNumbers;


    /**
     * Set to "1" by the down button and "0" by the up button just before addNewProduct runs, then
     * passed to saveProduct.
     */
    private String status = "0";

    /**
     * Null means a new product; otherwise the id from the intent, later replaced by the id in the
     * loaded product data.
     */
    private String dataID; // 编辑 专用
    private String standardcfg; // 编辑 专用
    private String description; // 编辑 专用
    @BindView(R.id.edit_text_origin)
    AppCompatEditText editTextOrigin;
    @BindView(R.id.edit_text_fee)
    MoneyEditText editTextFee;
    @BindView(R.id.free_fee_check_box)
    CheckBox freeFeeCheckBox;
    @BindView(R.id.freight_collect_check_box)
    CheckBox freightCollectCheckBox;
    @BindView(R.id.with_fee_check_box)
    CheckBox withFeeCheckBox;
    @BindView(R.id.input_keyword_edit_text)
    AppCompatEditText inputKeywordEditText;
    @BindView(R.id.input_keyword_numbers)
    TextView inputKeywordNumbers;
    @BindView(R.id.ll_input_keyword_numbers)
    LinearLayout llInputKeywordNumbers;
    @BindView(R.id.product_brand_text)
    TextView productBrandText;
    @BindView(R.id.product_category_text)
    TextView productCategoryText;
    private List<ProductInfoBean.PicturesBean> picturesList;

    @BindView(R.id.product_shop_category_text)
    TextView storeCategorySpinner;
    @BindView(R.id.input_add_product_max_sale)
    AppCompatEditText inputAddProductMaxSale;
    @BindView(R.id.input_add_product_min_sale)
    AppCompatEditText inputAddProductMinSale;
    @BindView(R.id.iv_shar)
    ImageView ivShar;

    /**
     * The category currently chosen; addNewProduct and the spec row both refuse to proceed while
     * it is empty.
     */
    private String selectThirdCateID; // 商品分类ID
    private String selectThirdCateName; // 商品分类名称
    private String brandId; // 品牌ID
    private String brandName; // 品牌名称
    /**
     * The category the product was loaded with; searchSku compares it with selectThirdCateID to
     * decide whether the saved spec combinations still apply.
     */
    private String thirdCateId; // 商品分类ID

    /**
     * Sent to saveProduct; set from the intent, the loaded data, a popup choice or a newly created
     * category's id.
     */
    private String categoryId; // 店铺分类ID 传给后台的字段；
    private String categoryName; // 店铺分类名称

    /**
     * Keeps the name typed in the new-category dialog so addNewStoreCate's success callback can
     * show it on the label.
     */
    private String addNewStoreCate;

    private ProductPresentation.Presenter presenter;

    private StoreCategoryAdapter storeCategoryAdapter;

    @BindView(R.id.add_new_product_recycler)
    RecyclerView addNewProductRecycler;

    @BindView(R.id.add_new_video_recycler)
    RecyclerView addNewVideoRecycler;

    private VideoAdapter videoAdapter;

    /**
     * Public and static video selection. The video grid opens the recorder only while this list
     * does not hold exactly one entry, so one video at most is added from here.
     */
    public static List<VideoDataEntity> videoList = new ArrayList<>();

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_add_new_product_v3);
        ButterKnife.bind(this);
        presenter = new ProductPresenter(this);
        // imm must be set before initView, which uses it straight away to hide the keyboard.
        imm = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
        Util.requestPermissions(this);
        // The presence of this extra decides the title: add mode when absent, edit mode when
        // present.
        dataID = getIntent().getStringExtra("shopdataid");
        if (dataID == null) {
            Util.setTitleCompat(this, "添加商品");
        } else {
            Util.setTitleCompat(this, "编辑商品");
        }

        // Both extras must be present to preset the store category; one alone is ignored.
        if (getIntent().getStringExtra("cateId") != null && getIntent().getStringExtra("cateName") != null) {
            categoryId = getIntent().getStringExtra("cateId");
            categoryName = getIntent().getStringExtra("cateName");
            storeCategorySpinner.setText(categoryName);
        }


        View top_back = findViewById(R.id.top_back);
        top_back.setOnClickListener(v -> finish());
        initView();
        // The photo grid has three columns; its adapter, the drag helper and the click listener
        // below all index against selImageList.
        adapter = new RecyclerAdapter();
        addNewProductRecycler.setHasFixedSize(true);
        addNewProductRecycler.setAdapter(adapter);
        addNewProductRecycler.setLayoutManager(new GridLayoutManager(this, 3));
        choosePhotoDialogFragment = new ChoosePhotoDialogFragment();

        // Drags are not started by the helper itself; onLongClick below calls startDrag, so only
        // photos can be moved.
        itemTouchHelper = new ItemTouchHelper(new MyItemTouchCallback(adapter).setOnDragListener(this));
        itemTouchHelper.attachToRecyclerView(addNewProductRecycler);
        addNewProductRecycler.addOnItemTouchListener(new OnRecyclerItemClickListener(addNewProductRecycler) {
            @Override
            public void onLongClick(RecyclerView.ViewHolder vh) {
                // The position equal to selImageList.size() is treated as the trailing add slot,
                // so with 3 photos positions 0 to 2 can be dragged and position 3 cannot.
                if (vh.getLayoutPosition() != selImageList.size()){
                    itemTouchHelper.startDrag(vh);
                }
            }

            @Override
            public void onItemClick(RecyclerView.ViewHolder vh) {
                // Only a tap on the add slot opens the picker, and only while fewer than 9 photos
                // are chosen; the keyboard is hidden first so it does not cover the dialog.
                if (vh.getLayoutPosition() == selImageList.size() && selImageList.size() != maxPhotoCount) {
                    imm.hideSoftInputFromWindow(getWindow().getDecorView().getWindowToken(), 0);
                    ImagePicker.getInstance().setSelectLimit(maxPhotoCount - selImageList.size());
                    choosePhotoDialogFragment.setHead(false);
                    choosePhotoDialogFragment.show(getSupportFragmentManager(), "choosePhotoFragment");
                }
            }
        });


        videoAdapter = new VideoAdapter();
        addNewVideoRecycler.setHasFixedSize(true);
        addNewVideoRecycler.setAdapter(videoAdapter);
        addNewVideoRecycler.setLayoutManager(new GridLayoutManager(this, 3));
        addNewVideoRecycler.addOnItemTouchListener(new OnRecyclerItemClickListener(addNewVideoRecycler) {
            @Override
            public void onItemClick(RecyclerView.ViewHolder vh) {
                // With a video already present, taps on the video grid do nothing.
                if (videoList.size() != 1) {
                    Intent intent = new Intent(AddNewProductActivity.this, YWRecordVideoActivity.class);
                    startActivity(intent);
                }
            }
        });
        // Runs last because its callback writes into the views and adapters created above; it is
        // called in add mode as well, with dataID null.
        getProductInfoData();
    }


    private void initView() {
        // Hides the keyboard and makes the form root take focus on any touch; returning false lets
        // the touch still reach the child views.
        imm.hideSoftInputFromWindow(addNewProductParent.getWindowToken(), 0);
        addNewProductParent.setOnTouchListener((v, event) -> {
            v.requestFocus();
            imm.hideSoftInputFromWindow(addNewProductParent.getWindowToken(), 0);
            return false;
        });

        // Both buttons share addNewProduct and differ only in the status they set first.
        RxView.clicks(addNewProductDown).subscribe(o -> {
            status = "1";
            addNewProduct();
        });
        RxView.clicks(addNewProductUp).subscribe(o -> {
            status = "0";
            addNewProduct();

        });

        // Opens BrandActivity with the current brand; the choice returns through onActivityResult
        // under BRAND.
        RxView.clicks(productBrandView).subscribe(o -> {
            BrandActivity.open(this, brandName, brandId, BRAND);
        });

        RxView.clicks(productCategoryView).subscribe(o -> {
            Intent intent = new Intent(this, ProductClassifyActivity.class);
            startActivityForResult(intent, CATEGORY);
        });

        RxView.clicks(productShopCategoryView).subscribe(o -> {
            // storeCategoryAdapter is created only in showPopupWindowOne, which runs only after
            // dataList was filled, so it is non-null whenever this branch runs.
            if (dataList.size() > 0) {
                dataList.clear();
                storeCategoryAdapter.notifyDataSetChanged();
            }
            getStroeCategory();
        });

        RxView.clicks(addProductSkuView).subscribe(o -> {
            // A spec screen needs the category's spec items, so a category must be chosen first.
            // If searchSku has returned no items, nothing opens; otherwise the add screen opens
            // when no combination is chosen yet, and the edit screen opens when one is.
            if (selectThirdCateID == null || TextUtils.isEmpty(selectThirdCateID)) {
                ToastUtil.show("请选择商品分类");
                return;
            }
            if (skuModel.skuItemList.size() != 0) {
                if (shopSkuModelNewList.size() == 0) {
                    AddProductSkuActivity.open(this, skuModel);
                } else {
                    EditProductSkuActivity.open(this, selectThirdCateID, shopSkuModelNewList, skuModel);
                }
            }

        });

        RxView.clicks(addProductDescribeView).subscribe(o -> {
            ProductDescribeActivityV2.openForActivityResult(this, describeImageList, DESCRIBE);

        });

        // Shows the live length of the product name. Past 50 characters a toast appears on every
        // change, but the text is not cut; beforeTextChanged resets the counter to 0, and the two
        // later callbacks set it straight back to the real length.
        inputNameEditText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                inputNameNumbers.setText("0");
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                String name = s.toString();
                if (name.length() > 50) {
                    ToastUtil.show(AddNewProductActivity.this, "超过上限了");
                }
                inputNameNumbers.setText(String.valueOf(name.length()));
            }

            @Override
            public void afterTextChanged(Editable s) {
                String name = s.toString();
                inputNameNumbers.setText(String.valueOf(name.length()));
            }
        });

        // Same counting and 50-character warning as the name field, applied to the keywords.
        inputKeywordEditText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                inputKeywordNumbers.setText("0");
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                String name = s.toString();
                if (name.length() > 50) {
                    ToastUtil.show(AddNewProductActivity.this, "超过上限了");
                }
                inputKeywordNumbers.setText(name.length() + "");
            }

            @Override
            public void afterTextChanged(Editable s) {
                String name = s.toString();
                inputKeywordNumbers.setText(name.length() + "");
            }
        });

        // Called before the listeners below are attached, so setting the default boxes here fires
        // none of them; the later call after loading does fire them.
        updateFeeCheckBox();

        // The three fee boxes act as one radio group: checking one unchecks the other two, and
        // unchecking a box changes nothing else. Only this option enables the fee field.
        withFeeCheckBox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (isChecked) {
                    freeFeeCheckBox.setChecked(!isChecked);
                    freightCollectCheckBox.setChecked(!isChecked ? true : false);
                    editTextFee.setEnabled(true);
                }
            }
        });
        // Buyer-pays-freight disables the fee field and clears any amount typed.
        freightCollectCheckBox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (isChecked) {
                    withFeeCheckBox.setChecked(!isChecked);
                    freeFeeCheckBox.setChecked(isChecked ? false : true);
                    editTextFee.setEnabled(false);
                    editTextFee.setMoneyText("");
                }
            }
        });
        // Seller-pays-shipping also disables and clears the fee field.
        freeFeeCheckBox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (isChecked) {
                    withFeeCheckBox.setChecked(!isChecked);
                    freightCollectCheckBox.setChecked(isChecked ? false : true);
                    editTextFee.setEnabled(false);
                    editTextFee.setMoneyText("");
                }
            }
        });

    }

    /**
     * Values outside 0, 1 and 2 are not set anywhere in this class; updateFeeCheckBox would leave
     * the boxes untouched for them.
     */
    private int freeType = 0; // 非必传字段，0 卖家包邮，2 买家承担运费，1 运费模板，默认是0.

    /**
     * 根据给的值选择默认项
     */
    private void updateFeeCheckBox() {
        // Maps freeType onto the three boxes: 0 checks the free-shipping box, 1 the with-fee box,
        // 2 the freight-collect box.
        if (freeType == 0) {
            freeFeeCheckBox.setChecked(true);
            freightCollectCheckBox.setChecked(false);
            withFeeCheckBox.setChecked(false);
        } else if (freeType == 1) {
            freeFeeCheckBox.setChecked(false);
            freightCollectCheckBox.setChecked(false);
            withFeeCheckBox.setChecked(true);
        } else if (freeType == 2) {
            freeFeeCheckBox.setChecked(false);
            freightCollectCheckBox.setChecked(true);
            withFeeCheckBox.setChecked(false);
        }
    }

    /**
     * Parallel to dataList until showPopupWindowOne inserts the new-category entry at index 0,
     * after which index i here matches dataList index i-1.
     */
    private List<String> storeNameList = new ArrayList<>();
    private List<FirstCategoryBean> dataList = new ArrayList<>();

    private void getStroeCategory() {
        // Dismisses the shared dialog first if it is still attached, then shows it again for this
        // request.
        if (progressDialogFragment.isAdded()) {
            progressDialogFragment.dismiss();
        }
        progressDialogFragment.show(getCurrentActivity());
        presenter.loadFirstCategory(firstCategoryBeanBaseResponse -> {

            if (progressDialogFragment != null && progressDialogFragment.isAdded()) {
                progressDialogFragment.dismiss();
            }
            // Rebuilds both lists from scratch on every fetch, so reopening the popup never
            // duplicates entries.
            if (firstCategoryBeanBaseResponse.isSuccess()) {
                dataList.clear();
                storeNameList.clear();
                int size = firstCategoryBeanBaseResponse.getResult().size();
                for (int i = 0; i < size; i++) {
                    FirstCategoryBean bean = firstCategoryBeanBaseResponse.getResult().get(i);
                    // The server's all-products group is left out, since it is not a category a
                    // product can be filed under.
                    if (!"全部商品".equals(bean.getName())) {
                        dataList.add(bean);
                    }
                }
                for (int i = 0; i < dataList.size(); i++) {
                    storeNameList.add(dataList.get(i).getName());
                }
                // The popup is shown only after a successful fetch; a failure shows the server
                // message, and an error closes the dialog and tells so.
                showPopupWindowOne(productShopCategoryView);
            } else {
                ToastUtil.show(firstCategoryBeanBaseResponse.getMsg());
            }
        }, throwable -> {
            if (progressDialogFragment != null && progressDialogFragment.isAdded()) {
                progressDialogFragment.dismiss();
            }
            ToastUtil.show(this, "加载失败，请重试");
        });

    }

    private void searchSku() {
        // Does nothing without a category.
        if (!TextUtils.isEmpty(selectThirdCateID) && selectThirdCateID != null) {
            if (progressDialogFragment == null) {
                progressDialogFragment = TProgressDialogFragment.newInstance("正在加载");
            }
            // If the shared dialog is already attached it is dismissed instead of shown, so no
            // dialog stays up during this request.
            if (progressDialogFragment.isAdded()) {
                progressDialogFragment.dismiss();
            } else {
                progressDialogFragment.show(getCurrentActivity());
            }
            presenter.searchSkuNew(selectThirdCateID, listBaseResponse -> {
                if (progressDialogFragment != null && progressDialogFragment.isAdded()) {
                    progressDialogFragment.dismiss();
                }
                if (listBaseResponse.isSuccess()) {
                    int size = listBaseResponse.getResult().size();
                    // Replaces rather than appends, so the offered items always belong to the
                    // latest category searched.
                    if (skuModel != null) {
                        skuModel.skuItemList.clear();
                    }
                    for (int i = 0; i < size; i++) {
                        SkuItem skuItem = listBaseResponse.getResult().get(i);
                        skuModel.skuItemList.add(skuItem);
                    }

                    // Add mode always starts the chosen combinations over. In edit mode, picking a
                    // different category than the loaded one drops them, and returning to the
                    // loaded category restores the parsed originals from shopSkuModelList.
                    if (dataID == null) {
                        shopSkuModelNewList.clear();
                    } else {
                        if (thirdCateId != null && selectThirdCateID != null
                                && !thirdCateId.equals(selectThirdCateID)) { // 选择另外一个分类
                            shopSkuModelNewList.clear();
                        } else if (thirdCateId != null && selectThirdCateID != null
                                && thirdCateId.equals(selectThirdCateID)) {
                            shopSkuModelNewList.clear();
                            shopSkuModelNewList.addAll(shopSkuModelList);

                        }
                    }
                } else {
                    ToastUtil.show(listBaseResponse.getMsg());
                }
            }, throwable -> {
                Log.e(TAG, "error", throwable);
                if (progressDialogFragment != null && progressDialogFragment.isAdded()) {
                    progressDialogFragment.dismiss();
                }
            });
        }
    }

    /**
     * Parses the description as a JSON array of objects with "type" and "value" strings into
     * describeImageList.
     */
    private void handleDescriptionNew() {
        // Empty or absent description leaves describeImageList unchanged.
        if (description == null || TextUtils.isEmpty(description)) {
            return;
        }
        // Only the JSONArray constructor can throw here, and it runs before the list is cleared,
        // so malformed JSON keeps the previous entries.
        try {
            JSONArray jsonArray = new JSONArray(description);
            int size = jsonArray.length();
            describeImageList.clear();
            for (int i = 0; i < size; i++) {
                JSONObject jsonObject = jsonArray.optJSONObject(i);
                ProductDescribeNewEntity describeImageEntity = new ProductDescribeNewEntity();
                // Image entries get the same "oldgoodsphoto" status this class puts on loaded
                // photos, video and spec images; other types get an empty status.
                if ("image".equals(jsonObject.optString("type"))) {
                    describeImageEntity.status = "oldgoodsphoto";
                } else {
                    describeImageEntity.status = "";
                }
                describeImageEntity.type = jsonObject.optString("type");
                describeImageEntity.value = jsonObject.optString("value");
                describeImageList.add(describeImageEntity);
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * Loads the product by dataID and copies its fields into this screen's state and views.
     */
    private void getProductInfoData() {
        if (progressDialogFragment == null) {
            progressDialogFragment = TProgressDialogFragment.newInstance("正在加载");
        }
        if (progressDialogFragment.isAdded()) {
            progressDialogFragment.dismiss();
        } else {
            progressDialogFragment.show(getCurrentActivity());
        }
        presenter.loadEditProductInfo(dataID, productInfoBeanBaseResponse -> {
            if (progressDialogFragment != null && progressDialogFragment.isAdded()) {
                progressDialogFragment.dismiss();
            }
            if (productInfoBeanBaseResponse.isSuccess()) {
                ProductInfoBean productInfoBean = productInfoBeanBaseResponse.getResult();
                dataID = productInfoBean.getId();
                standardcfg = productInfoBean.getStandardcfg().toString();
                description = productInfoBean.getDescription().toString();
                String keywords = productInfoBean.getKeyWords();
                String placeOrigin = productInfoBean.getPlaceOrigin();
                String fee = productInfoBean.getFee();

                // Maps the fee type string "0", "1" or "2" onto freeType; any other value keeps
                // the previous freeType.
                if ("0".equals(productInfoBean.getFeeType())) {
                    freeType = 0;
                }
                if ("1".equals(productInfoBean.getFeeType())) {
                    freeType = 1;
                }
                if ("2".equals(productInfoBean.getFeeType())) {
                    freeType = 2;
                }

                updateFeeCheckBox();

                // Both ids start equal, so the searchSku call below keeps the saved spec
                // combinations until the user picks another category.
                thirdCateId =  selectThirdCateID = productInfoBean.getCategoryId();
                selectThirdCateName = productInfoBean.getGroupName();
                productCategoryText.setText(selectThirdCateName);
                categoryId = productInfoBean.getStoreCategoryId();
                categoryName = productInfoBean.getStoreCategoryName();
                storeCategorySpinner.setText(categoryName);

                // 视频路径
                String video = productInfoBean.getVideo();
                String videoDuration = productInfoBean.getVideoDuration();
                // A saved video is appended to the static videoList with the "oldgoodsphoto"
                // status; the adapter is refreshed only when the list has entries.
                if (video != null && !TextUtils.isEmpty(video)) {
                    VideoDataEntity videoDataEntity = new VideoDataEntity();
                    videoDataEntity.videoPath = video;
                    videoDataEntity.videoDuration = videoDuration;
                    videoDataEntity.status = "oldgoodsphoto";
                    videoList.add(videoDataEntity);
                }
                if (videoList.size() > 0) {
                    videoAdapter.notifyDataSetChanged();
                }
                // Fetches the spec items for the loaded category; handleNewStandardcfg below also
                // fills shopSkuModelNewList, so either order leaves the parsed combinations in
                // place.
                searchSku();
                String name = productInfoBean.getName();
                brandId = productInfoBean.getBrandId();
                brandName = productInfoBean.getBrandName();
                productBrandText.setText(brandName);
                picturesList = productInfoBean.getPictures();
                // Min and max sale amounts are written only when present, with the cursor placed
                // at the end of the text.
                if (!TextUtils.isEmpty(productInfoBean.getMaxNum())) {
                    inputAddProductMaxSale.setText(productInfoBean.getMaxNum());
                    inputAddProductMaxSale.setSelection(productInfoBean.getMaxNum().length());
                }
                if (!TextUtils.isEmpty(productInfoBean.getMinNum())) {
                    inputAddProductMinSale.setText(productInfoBean.getMinNum());
                    inputAddProductMinSale.setSelection(productInfoBean.getMinNum().length());
                }

                inputNameEditText.setText(name);
                editTextOrigin.setText(placeOrigin);
                editTextFee.setText(fee);
                inputKeywordEditText.setText(keywords);

                if (standardcfg != null) {
                    handleNewStandardcfg();
                }
                if (picturesList != null) {
                    int size = picturesList.size();
                    // Saved pictures are shown only when there are 1 to 9 of them; more than 9
                    // leaves the photo grid without any saved picture.
                    if (size > 0 && size <= maxPhotoCount) {
                        loadOssPhotoNew();
                    }
                }
                if (description != null) {
                    handleDescriptionNew();
                }
            } else {
                ToastUtil.show(productInfoBeanBaseResponse.getMsg());
            }
        }, throwable -> {
            Log.e(TAG, "error", throwable);
            if (progressDialogFragment != null && progressDialogFragment.isAdded()) {
                progressDialogFragment.dismiss();
            }
        });
    }

    /**
     * 编辑时回显照片新方法
     */
    private void loadOssPhotoNew() {
        // Appends the saved pictures to selImageList without clearing it. The first is tagged as
        // the main picture and the rest as not main, so for 3 pictures index 0 is main and indexes
        // 1 and 2 are not.
        int size = picturesList.size();
        for (int i = 0; i < size; i++) {
            ImageItem model = new ImageItem();
            model.status = "oldgoodsphoto";
            model.path = picturesList.get(i).getPath();
            if (i == 0) {
                model.mimeType = "productMainPic";
            } else {
                model.mimeType = "productNotMainPic";
            }
            selImageList.add(model);
        }
        adapter.notifyDataSetChanged();
    }

    /**
     * 新方法处理数据
     */
    private void handleNewStandardcfg() {
        // Parses the spec config into shopSkuModelList and copies it into the working list. The
        // config is an object whose "list" holds entries with price fields, inventory, an optional
        // "skupic" image path and a "skus" array of name/valName pairs.
        if (shopSkuModelList == null) {
            shopSkuModelList = new ArrayList<>();
        }
        shopSkuModelList.clear();
        try {
            // A parse error leaves shopSkuModelList empty (it was cleared above) and the working
            // list unchanged.
            JSONObject json = new JSONObject(standardcfg);
            JSONArray list = json.optJSONArray("list");
            int ll = list == null ? 0 : list.length();
            for (int i = 0; i < ll; i++) {
                JSONObject value = list.optJSONObject(i);

                ShopSkuModel skuModel = new ShopSkuModel();
                skuModel.price = value.optString("price");
                skuModel.priceM = value.optString("pricemember");
                skuModel.priceV1 = value.optString("pricevip");
                skuModel.priceV2 = value.optString("pricevipSecond");
                skuModel.priceV3 = value.optString("pricevipThird");
                skuModel.priceS = value.optString("pricesell");
                skuModel.inventory = value.optString("inventory");
                // 规格图片url
                if (!TextUtils.isEmpty(value.optString("skupic"))) {
                    ImageItem imageItem = new ImageItem();
                    imageItem.path = value.optString("skupic");
                    imageItem.status = "oldgoodsphoto";
                    skuModel.imageItem = imageItem;
                }

                // Each name/valName pair becomes a SkuItem of this combination; the local skuModel
                // here is a fresh object, not the field of the same name.
                JSONArray skuList = value.optJSONArray("skus");
                int size = skuList == null ? 0 : skuList.length();
                for (int j = 0; j < size; j++) {
                    JSONObject sku = skuList.optJSONObject(j);
                    SkuItem skuItemOne = new SkuItem();
                    skuItemOne.setName(sku.optString("name"));
                    skuItemOne.setValName(sku.optString("valName"));
                    skuModel.skuItemList.add(skuItemOne);
                }
                shopSkuModelList.add(skuModel);
            }
            // Copies rather than shares the list, so later edits to the working list leave the
            // parsed originals intact for searchSku to restore.
            shopSkuModelNewList.clear();
            shopSkuModelNewList.addAll(shopSkuModelList);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * 接受 EventBus　传值过来的 选择好的规格list
     *
     * @param event
     */
    @Subscribe
    public void receivedSkuModelList(ShopModelListEvent event) {
        // Receives the spec combinations chosen on a spec screen, hides the keyboard, and replaces
        // the working list with them; a null event changes nothing.
        imm.hideSoftInputFromWindow(getWindow().getDecorView().getWindowToken(), 0);
        if (event != null) {
            shopSkuModelNewList.clear();
            shopSkuModelNewList.addAll(event.list);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // resultCode is not checked; every branch acts whenever data is non-null, so a cancelled
        // screen that returns data still applies it.
        switch (requestCode) {
            // A new category refreshes the offered spec items, and searchSku then decides whether
            // the chosen combinations survive.
            case CATEGORY:
                if (data != null) {
                    selectThirdCateID = data.getStringExtra("id");
                    selectThirdCateName = data.getStringExtra("name");
                    productCategoryText.setText(selectThirdCateName);
                    searchSku();
                }
                break;
            case BRAND:
                if (data != null) {
                    brandId = data.getStringExtra("id");
                    brandName = data.getStringExtra("brand");
                    productBrandText.setText(brandName);
                }
                break;
            case DESCRIBE:
                if (data != null) {
                    describeImageList.clear();
                    describeImageList.addAll((ArrayList) data.getSerializableExtra("shopdescribe"));
                }
                break;
            // Request 257 returns the full selection after removals: the removed images are added
            // to delImageList and the selection is replaced.
            case 257:
                if (data != null) {
                    delImageList.addAll((ArrayList) data.getSerializableExtra("delimagelist"));
                    selImageList.clear();
                    selImageList.addAll((ArrayList) data.getSerializableExtra("extra_result_items"));
                    adapter.notifyDataSetChanged();
                }
                break;
            // Request 1001 returns newly picked images, which are appended to the selection.
            case 1001:
                if (data != null) {
                    selImageList.addAll((ArrayList) data.getSerializableExtra("extra_result_items"));

                    // Keeps exactly one main picture when none exists: if no item is tagged main,
                    // the first becomes main. For example, picking 2 images into an empty grid
                    // tags the first as main.
                    if (selImageList.size()>0){
                        boolean hasMainPic = false;
                        int size = selImageList.size();
                        for (int i = 0 ; i < size ; i++){
                            if ("productMainPic".equals(selImageList.get(i).mimeType)){
                                hasMainPic = true;
                                break;
                            }
                        }
                        if (!hasMainPic){
                            selImageList.get(0).mimeType = "productMainPic";
                        }
                    }

                    adapter.notifyDataSetChanged();
                }
                break;
        }

    }

    /**
     * 图片删除事件  通过EventBus传递过来
     *
     * @param imageEventBus 删除事件总线
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(ImageEventBus imageEventBus) {
        // Every deleted image is recorded in delImageList, even one no longer in the selection;
        // the grid is refreshed only when the item was actually removed.
        delImageList.add(imageEventBus.getImageItem());
        if (selImageList.contains(imageEventBus.getImageItem())) {
            selImageList.remove(imageEventBus.getImageItem());
            adapter.notifyDataSetChanged();
        }
    }

    /**
     * Validates the form and, when it passes, submits the product; each failed check shows a toast
     * and returns without saving.
     */
    private void addNewProduct() {
        String name = inputNameEditText.getText().toString();
        String fee = editTextFee.getText().toString();
        String origin = editTextOrigin.getText().toString();
        String keywords = inputKeywordEditText.getText().toString();
        String minNum = inputAddProductMinSale.getText().toString();
        String maxNum = inputAddProductMaxSale.getText().toString();

        // The working spec list is copied into shopSkuModelList before any check, so the save and
        // the inventory total use the latest combinations.
        shopSkuModelList.clear();
        shopSkuModelList.addAll(shopSkuModelNewList);

        if (TextUtils.isEmpty(name)) {
            ToastUtil.show(this, "商品名称不能为空");
            return;
        }
        if (selImageList.size() == 0) {
            ToastUtil.show(this, "请添加商品图片");
            return;
        }
        if (selectThirdCateID == null || TextUtils.isEmpty(selectThirdCateID)) {
            ToastUtil.show(this, "请选择商品分类");
            return;
        }
        // When both min and max are filled, min must be strictly below max (for example, 5 and 5
        // is rejected). The spec list is required only when min or max is missing, because of the
        // else-if.
        if (!TextUtils.isEmpty(minNum) && !TextUtils.isEmpty(maxNum)) {
            float minNumF = Float.valueOf(minNum);
            float maxNumF = Float.valueOf(maxNum);
            if (minNumF >= maxNumF) {
                ToastUtil.show("最小购买量应小于最大购买量");
                return;
            }
        } else if (shopSkuModelList == null || shopSkuModelList.size() == 0) {
            ToastUtil.show(this, "请选择商品规格");
            return;
        }

        // Sums the inventory of every combination; with inventories 5 and 3 the total is 8, so a
        // minimum of 10 is rejected below.
        int size = shopSkuModelList.size();
        float totalInventory = 0;
        for (int i = 0; i < size; i++) {
            totalInventory += Float.valueOf(shopSkuModelList.get(i).inventory);
        }

        if (!TextUtils.isEmpty(minNum) && Float.valueOf(minNum) > totalInventory) {
            ToastUtil.show(this, "最小购买量不能大于库存");
            return;
        }

        // Reads the fee type back from the boxes; a later checked box wins, and if none is checked
        // freeType keeps its previous value.
        if (freeFeeCheckBox.isChecked()) {
            freeType = 0;
        }

        if (withFeeCheckBox.isChecked()) {
            freeType = 1;
        }
        if (freightCollectCheckBox.isChecked()) {
            freeType = 2;
        }

        // The with-fee option needs a fee that is present and non-zero.
        if (freeType == 1 && TextUtils.isEmpty(fee)) {
            ToastUtil.show(this, "请输入运费");
            return;
        }
        if (freeType == 1 && !TextUtils.isEmpty(fee) && Float.valueOf(fee) == 0) {
            ToastUtil.show(this, "选择运费时，运费不能为零");
            return;
        }

        // Reuses the shared dialog with the same show-or-dismiss toggle as the other requests.
        if (progressDialogFragment == null) {
            progressDialogFragment = TProgressDialogFragment.newInstance("");
        }
        if (progressDialogFragment.isAdded()) {
            progressDialogFragment.dismiss();
        } else {
            progressDialogFragment.show(getCurrentActivity());
        }

        // Passes the photos, deleted photos, specs, description, videos and every form value to
        // the presenter; dataID null saves a new product, otherwise the existing one.
        presenter.saveProduct(selImageList, delImageList, shopSkuModelList, describeImageList, videoList, dataID, selectThirdCateID, brandId, freeType, fee, name, origin, keywords, maxNum, minNum, status, categoryId, baseResponse -> {
            if (baseResponse.isSuccess()) {
                // Posts a refresh event so product lists can reload, then clears the static photo
                // selection before closing the screen.
                EventBus.getDefault().post(new ProductListFreshEvent());
                ToastUtil.show(this, baseResponse.getMsg());
                selImageList.clear();
                finish();

            } else {
                ToastUtil.show(this, baseResponse.getMsg());
            }
            // On failure the screen stays open with the server message, and the dialog is closed
            // in both outcomes.
            if (progressDialogFragment != null && progressDialogFragment.isAdded()) {
                progressDialogFragment.dismiss();
            }
        }, throwable -> {
            // A request error shows a generic retry toast and logs the throwable.
            ToastUtil.show(this, "请稍后再试");
            Log.e(TAG, "error", throwable);
            if (progressDialogFragment != null && progressDialogFragment.isAdded()) {
                progressDialogFragment.dismiss();
            }
        });
    }

    //数据自动交换回调接口
    @Override
    public void onFinishDrag() {
    }

    @Override
    protected void onDestroy() {
        // Clears the static selections so the next instance of this screen does not inherit this
        // one's photos or video.
        selImageList.clear();
        videoList.clear();
        super.onDestroy();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // videoList is static and can change while this screen is in the background, so the video
        // grid is refreshed on return.
        if (videoList.size() > 0) {
            videoAdapter.notifyDataSetChanged();
        }
    }

    /**
     * Shows the store categories in a popup as wide as the anchor view and a third of the
     * display's height, placed at the bottom centre of the window.
     */
    private void showPopupWindowOne(View view) {
        int[] location = new int[2];
        view.getLocationOnScreen(location);
        int x = location[0];
        int y = location[1];
        final int width = view.getMeasuredWidth();
        // 一个自定义的布局，作为显示的内容
        View contentView = LayoutInflater.from(this).inflate(R.layout.layout_alertdialog_with_popu, null);
        ListView storeListView = (ListView) contentView.findViewById(R.id.lv_population);
        // A new adapter is built every time the popup opens, and the field keeps the latest one
        // for the clear step in initView.
        storeCategoryAdapter = new StoreCategoryAdapter(getCurrentActivity());
        // Inserts the new-category entry at index 0, which shifts every real category one place
        // after its dataList index.
        storeNameList.add(0, "新建分类");
        storeCategoryAdapter.setBeanList(storeNameList);
        storeListView.setAdapter(storeCategoryAdapter);

        WindowManager wm = getWindowManager();

        final PopupWindow popupWindow = new PopupWindow(contentView,
                width, wm.getDefaultDisplay().getHeight() / 3, true);

        popupWindow.setTouchable(true);

        popupWindow.setFocusable(true);
        //添加监听设置背景透明
        popupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                setBackgroundAlpha(1f);
            }
        });//设置背景透明
        // Dims the window to half opacity while the popup is open; the dismiss listener above
        // restores full opacity.
        setBackgroundAlpha(0.5f);
        popupWindow.setTouchInterceptor(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                return false;
                // 这里如果返回true的话，touch事件将被拦截
                // 拦截后 PopupWindow 的 OnTouchEvent不被调用，这样点击外部区域无法 dismiss
            }
        });
        // 设置好参数之后再show
        popupWindow.setBackgroundDrawable(new BitmapDrawable());

        // The popup is anchored to the window's bottom centre; the anchor's screen position read
        // above does not affect where it appears.
        popupWindow.showAtLocation(view, Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);
        storeListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                setBackgroundAlpha(1f);
                popupWindow.dismiss();
                // Position 0 opens the new-category dialog. Any other position maps back to
                // dataList with one subtracted, so position 2 selects dataList index 1.
                if (position == 0) {
                    add_list();
                } else {
                    storeCategorySpinner.setText(storeNameList.get(position));
                    categoryId = dataList.get(position - 1).getId();
                }
            }
        });
    }

    /**
     * 从新设置屏幕背景颜色透明度
     *
     * @param bgAlpha
     */
    public void setBackgroundAlpha(float bgAlpha) {
        // Changes the alpha of the whole activity window, which gives the dim effect behind the
        // popup.
        WindowManager.LayoutParams lp = getWindow().getAttributes();
        lp.alpha = bgAlpha;
        getWindow().setAttributes(lp);
    }

    public void add_list() {
        // Opens a text dialog limited to 10 characters. An empty name or one already in
        // storeNameList is rejected with a toast; storeNameList holds the new-category entry at
        // this point, so that label counts as taken too.
        AlertDialogUtil.showEdit(this, "1", "新建分类",
                "分类名称不超过10个字", 10, new AlertDialogUtil.DialogInterFace() {
                    @Override
                    public void textValue(String value) {
                        if (!TextUtils.isEmpty(value)) {
                            if (checkDulCateName(value)) {
                                addNewStoreCate = value;
                                addNewStoreCate(value);
                            } else {
                                ToastUtil.show(AddNewProductActivity.this, "名称不能重复");
                            }

                        } else {
                            ToastUtil.show(AddNewProductActivity.this, "名称不能为空");
                        }

                    }
                });
    }

    /**
     * 添加新的店铺分类
     *
     * @param name 分类名称
     */
    private void addNewStoreCate(String name) {
        // Creates a store category with the given name and, on success, selects it: the name kept
        // in addNewStoreCate goes on the label and the returned id becomes categoryId.
        if (progressDialogFragment == null) {
            progressDialogFragment = TProgressDialogFragment.newInstance("正在加载");
        }

        if (progressDialogFragment.isAdded()) {
            progressDialogFragment.dismiss();
        } else {
            progressDialogFragment.show(getCurrentActivity());
        }

        // The local lists are not updated; the next popup open fetches the categories again from
        // the server.
        presenter.addNewCate(name, stringBaseResponse -> {
            if (progressDialogFragment != null && progressDialogFragment.isAdded()) {
                progressDialogFragment.dismiss();
            }
            if (stringBaseResponse.isSuccess()) {
                storeCategorySpinner.setText(addNewStoreCate);
                categoryId = stringBaseResponse.getResult();
            } else {
                ToastUtil.show(stringBaseResponse.getMsg());
            }
        }, throwable -> {
            if (progressDialogFragment != null && progressDialogFragment.isAdded()) {
                progressDialogFragment.dismiss();
            }
        });

    }

    /**
     * Returns true when the name is unique. The comparison is an exact, case-sensitive match
     * against every entry in storeNameList, and the first match ends the search.
     */
    private boolean checkDulCateName(String name) {
        boolean flag = true;
        int size = storeNameList.size();
        for (int i = 0; i < size; i++) {
            if (name.equals(storeNameList.get(i))) {
                flag = false;
                break;
            }
        }
        return flag;
    }

}
