/*
 * Represents one third-level SKU row as a `LinearLayout`: a name, a delete button, a main-picture
 * slot, a wholesale price, three level prices, a retail price and an inventory field. The host
 * passes in a row position and values through `setProductSkuData` or `setTogetherValue`, and
 * registers an `onChoosePhotoListener`. Clicks on the picture slot and on delete are reported back
 * with that stored position. The host then reads the typed values through the getters and
 * `checkInventory`. The picture label doubles as state: while it shows the "change" text, a click
 * previews the current image; otherwise it asks the host to choose one.
 */
package com.solverel.supplier.views;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.support.annotation.Nullable;
import android.support.v7.widget.AppCompatEditText;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.solverel.supplier.R;
import com.solverel.supplier.photo.bean.ImageItem;
import com.solverel.supplier.photo.ui.ImagePreviewDelActivity;
import com.solverel.supplier.utils.ImageUtil;
import com.solverel.supplier.utils.ToastUtil;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.List;

/**
 * 添加多规格三级规格布局
 */
public class ProductSkuPriceInventoryView extends LinearLayout {

    @BindView(R.id.third_sku_name_text)
    TextView thirdSkuNameText;
    @BindView(R.id.sku_third_delete)
    LinearLayout skuThirdDelete;
    @BindView(R.id.product_sku_retail)
    MoneyEditText productSkuRetail;
    @BindView(R.id.product_sku_priceM)
    MoneyEditText productSkuPriceM;
    @BindView(R.id.product_sku_inventory)
    AppCompatEditText productSkuInventory;//库存
    @BindView(R.id.add_sku_pic_view)
    LinearLayout addSkuPicView;
    @BindView(R.id.add_sku_pic)
    TextView addSkuPic;
    @BindView(R.id.sku_main_pic)
    ImageView skuMainPic;
    @BindView(R.id.product_sku_priceV1)
    MoneyEditText productSkuPriceV1;
    @BindView(R.id.product_sku_priceV2)
    MoneyEditText productSkuPriceV2;
    @BindView(R.id.product_sku_priceV3)
    MoneyEditText productSkuPriceV3;
    @BindView(R.id.split_view)
    View splitView;
    /**
     * Formats every price written into the fields with two decimals, e.g. "12.5" becomes "12.50"
     * and "3" becomes "3.00".
     */
    private DecimalFormat decimalFormat;
    /**
     * Reused list that holds only the current image, cleared and refilled on each preview click
     * before being handed to the preview screen.
     */
    private List<ImageItem> imgList;
    /**
     * Label text for the empty slot; `showEmptyPicture` and the short `setProductSkuData` write
     * it.
     */
    public static final String picAddString = "点击添加商品主图";
    /**
     * The click handler compares the label against this text to decide between previewing and
     * choosing, so the label must carry exactly this string whenever an image is shown.
     */
    public static final String picChangeString = "点击更换商品主图";
    /**
     * Picture shown in this row, or null when the row has none; the preview branch only acts when
     * it is non-null.
     */
    private ImageItem imageItem;
    private Context mContext;
    private onChoosePhotoListener choosePhotoShowListener;
    /**
     * Row index echoed in every listener callback; it is whatever the last `setProductSkuData` or
     * `setTogetherValue` call stored.
     */
    private int mPosition;

    /**
     * The format and list are created here rather than in `init`, so they exist before any click
     * handler registered by `init` can run.
     */
    public ProductSkuPriceInventoryView(Context context) {
        super(context);
        decimalFormat = new DecimalFormat("0.00");
        imgList = new ArrayList<>();
        this.mContext = context;
        init(context);
    }

    public ProductSkuPriceInventoryView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        this.mContext = context;
        decimalFormat = new DecimalFormat("0.00");
        imgList = new ArrayList<>();
        init(context);
    }

    public void setChoosePhotoShowListener(onChoosePhotoListener listener) {
        this.choosePhotoShowListener = listener;
    }

    /**
     * Colours only the first occurrence of `c` in the hint. For "库存 *" with '*', `start` is 3 and
     * `end` is 4. The character must occur in `content`; otherwise `start` is -1 and the span
     * range is invalid.
     */
    private void setTVColor(String content, char c, int color, AppCompatEditText tv) {
        int start = content.indexOf(c);
        int end = content.indexOf(c) + 1;
        SpannableStringBuilder style = new SpannableStringBuilder(content);
        style.setSpan(new ForegroundColorSpan(color), start, end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        tv.setHint(style);
    }

    private void init(Context context) {
        // Inflating into this view must come before `ButterKnife.bind`, because binding looks the
        // field ids up among the children just inflated.
        View.inflate(context, R.layout.product_sku_price_inventory_view, this);
        ButterKnife.bind(this);
        addSkuPicView.setOnClickListener(v -> {
            if (picChangeString.equals(addSkuPic.getText())) {
                // In the "change" state the preview needs an image. The listener hears
                // `onChangePhoto` first, then the preview starts for a result. The cast requires
                // this view to have been created with an `Activity` context.
                if (imageItem != null) {
                    imgList.clear();
                    imgList.add(imageItem);
                    if (choosePhotoShowListener != null) {
                        choosePhotoShowListener.onChangePhoto(mPosition);
                    }
                    ImagePreviewDelActivity.startForResult((Activity) context, imgList);
                }

            } else {
                // In the "add" state the host is only notified; choosing the image and calling
                // `showPicture` is left to it.
                if (choosePhotoShowListener != null) {
                    choosePhotoShowListener.onChoosePhoto(mPosition);
                }
            }
        });
        skuThirdDelete.setOnClickListener(v -> {
            if (choosePhotoShowListener != null) {
                choosePhotoShowListener.onDeleteView(mPosition);
            }
        });
        // Marks wholesale price and inventory as required by drawing the asterisk in their hints
        // in red.
        setTVColor("批发价 *", '*', Color.RED, productSkuPriceM);
        setTVColor("库存 *", '*', Color.RED, productSkuInventory);
    }

    public void setSplitViewVisible(int visible) {
        splitView.setVisibility(visible);
    }

    /**
     * A null item is ignored and leaves the previous picture and label. Items with status
     * "oldgoodsphoto" are loaded from the remote image host by their relative path; any other item
     * is read as a local file path.
     */
    public void showPicture(ImageItem imageItem) {
        if (imageItem != null) {
            this.imageItem = imageItem;
            if ("oldgoodsphoto".equals(imageItem.status)) {
                ImageUtil.displayImageCache("http://files.shop-images.example/" + imageItem.path, skuMainPic);
            } else {
                ImageUtil.displayImageFile(imageItem.path, skuMainPic);
            }
            addSkuPic.setText(picChangeString);
        }
    }

    /**
     * Returns the row to the "add" state, so the next tap on the slot calls `onChoosePhoto`
     * instead of previewing.
     */
    public void showEmptyPicture() {
        imageItem = null;
        addSkuPic.setText(picAddString);
        skuMainPic.setImageResource(R.mipmap.sku_add_pic);
    }

    public ImageItem getImageItem() {
        return imageItem;
    }

    /**
     * @param content 三级规格名称
     */
    public void setProductSkuData(int position, String content) {
        // A null or empty name keeps the text already shown. The label is reset to the add text,
        // but `imageItem` and the displayed picture are left unchanged.
        this.mPosition = position;
        if (content != null && !TextUtils.isEmpty(content)) {
            thirdSkuNameText.setText(content);
        }
        addSkuPic.setText(picAddString);

    }

    public void setProductSkuData(int position, String content, ImageItem imageItem, String priceM,
                                  String priceV1, String priceV2, String priceV3, String priceS, String inventory) {
        this.mPosition = position;
        // `imageItem` is overwritten even with null, while the picture and label are only updated
        // when it is non-null.
        this.imageItem = imageItem;
        if (content != null && !TextUtils.isEmpty(content)) {
            thirdSkuNameText.setText(content);
        }
        if (imageItem != null) {
            //加载商品主图（点击图片可修改）
            if ("oldgoodsphoto".equals(imageItem.status)) {
                ImageUtil.displayImageCache("http://files.shop-images.example/" + imageItem.path, skuMainPic);
            } else {
                ImageUtil.displayImageFile(imageItem.path, skuMainPic);
            }
            addSkuPic.setText(picChangeString);
        }
        // Each price here is replaced outright: a non-empty value is parsed with `Double.valueOf`
        // and shown with two decimals, and a null or empty one clears the field. A non-numeric
        // string throws `NumberFormatException`.
        if (priceM != null && !TextUtils.isEmpty(priceM)) {
            productSkuPriceM.setText(decimalFormat.format(Double.valueOf(priceM)));
        } else {
            productSkuPriceM.setText("");
        }
        if (priceV1 != null && !TextUtils.isEmpty(priceV1)) {
            productSkuPriceV1.setText(decimalFormat.format(Double.valueOf(priceV1)));
        } else {
            productSkuPriceV1.setText("");
        }
        if (priceV2 != null && !TextUtils.isEmpty(priceV2)) {
            productSkuPriceV2.setText(decimalFormat.format(Double.valueOf(priceV2)));
        } else {
            productSkuPriceV2.setText("");
        }
        if (priceV3 != null && !TextUtils.isEmpty(priceV3)) {
            productSkuPriceV3.setText(decimalFormat.format(Double.valueOf(priceV3)));
        } else {
            productSkuPriceV3.setText("");
        }
        if (priceS != null && !TextUtils.isEmpty(priceS)) {
            productSkuRetail.setText(decimalFormat.format(Double.valueOf(priceS)));
        } else {
            productSkuRetail.setText("");
        }
        if (inventory != null && !TextUtils.isEmpty(inventory)) {
            // Inventory is shown as given, without formatting.
            productSkuInventory.setText(inventory);
        } else {
            productSkuInventory.setText("");
        }
    }

    /**
     * 设置 零售价、批发价格、库存信息
     *
     * @param priceS
     * @param priceM
     * @param priceV1
     * @param priceV2
     * @param priceV3
     * @param inventory
     */
    public void setTogetherValue(int position, String priceS, String priceM,
                                 String priceV1, String priceV2, String priceV3, String inventory) {
        // Unlike `setProductSkuData`, null or empty values leave the field's current text
        // untouched. This lets the call overlay only the supplied values onto a filled row.
        this.mPosition = position;
        if (priceM != null && !TextUtils.isEmpty(priceM)) {
            productSkuPriceM.setText(decimalFormat.format(Double.valueOf(priceM)));
        }
        if (priceV1 != null && !TextUtils.isEmpty(priceV1)) {
            productSkuPriceV1.setText(decimalFormat.format(Double.valueOf(priceV1)));
        }
        if (priceV2 != null && !TextUtils.isEmpty(priceV2)) {
            productSkuPriceV2.setText(decimalFormat.format(Double.valueOf(priceV2)));
        }
        if (priceV3 != null && !TextUtils.isEmpty(priceV3)) {
            productSkuPriceV3.setText(decimalFormat.format(Double.valueOf(priceV3)));
        }
        if (priceS != null && !TextUtils.isEmpty(priceS)) {
            productSkuRetail.setText(decimalFormat.format(Double.valueOf(priceS)));
        }
        if (inventory != null && !TextUtils.isEmpty(inventory)) {
            productSkuInventory.setText(inventory);
        }
    }


    /**
     * 获取批发价
     *
     * @return
     */
    public float getPriceMFloat() {
        // The float getters return whatever the field's `getValue` derives from its text; the
        // String getters further down return the raw trimmed text instead.
        return productSkuPriceM.getValue();
    }

    /**
     * 获取等级1
     *
     * @return
     */
    public float getPriceV1Float() {
        return productSkuPriceV1.getValue();
    }

    /**
     * 获取等级2
     *
     * @return
     */
    public float getPriceV2Float() {
        return productSkuPriceV2.getValue();
    }

    /**
     * 获取等级3
     *
     * @return
     */
    public float getPriceV3Float() {
        return productSkuPriceV3.getValue();
    }

    /**
     * 获取零售价
     *
     * @return
     */
    public float getPriceSFloat() {
        return productSkuRetail.getValue();
    }

    /**
     * Trims the inventory, then shows a toast and returns false on the first failed rule. The
     * pattern demands a leading digit 1–9 followed by at most 14 digits, so 1 to 15 digits in
     * total. "120" passes, while "0", "012", "5.0" and "-3" are rejected.
     */
    public boolean checkInventory() {
        String value = productSkuInventory.getText().toString().trim();
        String regStr = "[1-9]{1}[0-9]{0,14}";
        if (TextUtils.isEmpty(value)) {
            ToastUtil.show(getContext(), "库存不能为空");
            return false;
        } else if (!value.matches(regStr)) {
            ToastUtil.show(getContext(), "库存请输入大于零的整数");
            return false;
        } else if (TextUtils.isEmpty(value) || Float.valueOf(value) == 0) {
            ToastUtil.show(getContext(), "库存不能为空或0");
            return false;
        }
        return true;
    }

    /**
     * 库存
     *
     * @return
     */
    public String getInventory() {
        // Returns the trimmed text as typed, empty when blank; it is neither validated nor
        // reformatted.
        return productSkuInventory.getText().toString().trim();
    }

    /**
     * 批发价
     *
     * @return
     */
    public String getPriceM() {
        return productSkuPriceM.getText().toString().trim();
    }

    /**
     * 等级1
     *
     * @return
     */
    public String getPriceV1() {
        return productSkuPriceV1.getText().toString().trim();
    }

    /**
     * 等级2
     *
     * @return
     */
    public String getPriceV2() {
        return productSkuPriceV2.getText().toString().trim();
    }

    /**
     * 等级3
     *
     * @return
     */
    public String getPriceV3() {
        return productSkuPriceV3.getText().toString().trim();
    }

    /**
     * 获取零售价
     *
     * @return
     */
    public String getPriceS() {
        return productSkuRetail.getText().toString().trim();
    }


    /**
     * 修改图片
     */
    public interface onChoosePhotoListener {
        void onChoosePhoto(int position);

        void onChangePhoto(int position);

        void onDeleteView(int position);
    }
}
