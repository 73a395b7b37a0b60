/*
 * Shows a supplier's products as RecyclerView rows and drives the actions on each row. The host
 * passes rows through setDataList and switches selection mode with setFlag. isSelected maps each
 * row index to a checked state and is refilled through clearSelected, updateSelected or
 * addAllSelected, since binding reads it by position. A row tap asks the presenter whether the
 * product may be edited before opening the editor; the preview, share, collection and showcase
 * buttons start activities, dialogs or a direct Api call. The Context must be an
 * AppCompatActivity, because the click handlers cast it to Activity and AppCompatActivity.
 */
package com.solverel.supplier.adapter;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.support.v7.app.AlertDialog;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.jakewharton.rxbinding2.view.RxView;
import com.solverel.supplier.Api;
import com.solverel.supplier.R;
import com.solverel.supplier.activity.home.CollectionActivity;
import com.solverel.supplier.activity.home.product.AddNewProductActivity;
import com.solverel.supplier.activity.home.product.ProductDetailActivityV2;
import com.solverel.supplier.fragment.ShareDialogFragment;
import com.solverel.supplier.mvp.presentation.ProductPresentation;
import com.solverel.supplier.mvp.service.response.BaseResponse;
import com.solverel.supplier.mvp.service.response.shop.ProductListBean;
import com.solverel.supplier.utils.AlertDialogUtil;
import com.solverel.supplier.utils.ImageUtil;
import com.solverel.supplier.utils.Log;
import com.solverel.supplier.utils.ToastUtil;
import com.solverel.supplier.views.TProgressDialogFragment;
import com.umeng.socialize.ShareAction;
import com.umeng.socialize.media.UMImage;
import com.umeng.socialize.media.UMWeb;

import io.reactivex.android.schedulers.AndroidSchedulers;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 *
 * 二代的供应商商品.
 */

public class SecondCateProductAdapter extends RecyclerView.Adapter {

    /**
     * Called after each checkbox toggle so the host can react to the new selection; it may stay
     * null, and then toggles are silent.
     */
    private onItemSelectListener listener;

    /**
     * Maps row index to checked flag, keyed by adapter position and not by product id. An empty
     * map means selection is not tracked and taps on the select area do nothing. Once the map is
     * filled, every bound position needs an entry, because binding and the toggle unbox the stored
     * value directly.
     */
    public HashMap<Integer, Boolean> isSelected = new HashMap<>();

    /**
     * Owned by the adapter; setDataList copies entries into it, so adding to or removing from the
     * caller's list later does not change the rows.
     */
    private List<ProductListBean.ListBean> dataList = new ArrayList<>();
    private Context mContext;

    private ProductPresentation.Presenter presenter;

    /**
     * Created on the first row tap and reused for every later tap; it is shown while the edit
     * check runs.
     */
    private TProgressDialogFragment progressDialogFragment;

    /**
     * Together with showcase, holds the id and target showcase value of the row whose showcase
     * button was tapped last. setShowCase sends goodId, and the confirm callbacks read showcase at
     * the moment the dialog is confirmed.
     */
    private String goodId;

    private String showcase;

    /**
     * True puts rows in selection mode: the checkbox is shown and the bottom action bar is hidden.
     */
    private boolean flag;

    public SecondCateProductAdapter(Context context) {
        mContext = context;
    }

    /**
     * Rebinds all rows so that the mode switch reaches views already on screen.
     */
    public void setFlag(boolean mflag) {
        flag = mflag;
        notifyDataSetChanged();
    }

    /**
     * A null list is ignored and the old rows stay. isSelected is not touched here, so call
     * updateSelected or clearSelected afterwards to give new positions an entry.
     */
    public void setDataList(List<ProductListBean.ListBean> list) {
        if (list != null) {
            dataList.clear();
            dataList.addAll(list);
            notifyDataSetChanged();
        }
    }

    public void setPresenter(ProductPresentation.Presenter p) {
        presenter = p;
    }

    /**
     * Resets every current index to unchecked, which also turns tracking on for a list that had no
     * entries.
     */
    public void clearSelected() {
        int length = dataList.size();
        isSelected.clear();
        for (int i = 0; i < length; i++) {
            isSelected.put(i, false);
        }
        notifyDataSetChanged();
    }

    /**
     * Keeps existing entries and appends unchecked ones for new indices. For example, 20 known
     * entries and 30 rows adds keys 20 to 29. When the list shrinks, the extra keys stay in the
     * map.
     */
    public void updateSelected() {
        int length = dataList.size();
        int knownCount = isSelected.size();
        if (knownCount < length) {
            for (int i = knownCount; i < length; i++) {
                isSelected.put(i, false);
            }
        }
        notifyDataSetChanged();
    }

    /**
     * Marks every current row as checked, replacing any earlier entries.
     */
    public void addAllSelected() {
        int length = dataList.size();
        isSelected.clear();
        for (int i = 0; i < length; i++) {
            isSelected.put(i, true);
        }
        notifyDataSetChanged();
    }


    public void setOnItemSelectListener(onItemSelectListener listener) {
        this.listener = listener;
    }


    /**
     * Fills one row from dataList and wires its click handlers; each handler reads the row through
     * the index captured at bind time.
     */
    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        final ViewHolder viewHolder = (ViewHolder) holder;
        final int pos = position;

        // Only status "0" rows get the showcase button. Showcase "0" shows the cc_shang image and
        // any other value shows cc_xia, and the text is cleared so only the image is visible.
        if (dataList.get(position).getStatus().equals("0")) {
            viewHolder.apply_in_mall_button.setVisibility(View.VISIBLE);
            if (dataList.get(position).getShowcase().equals("0")) {
                viewHolder.apply_in_mall_button.setBackgroundResource(R.drawable.cc_shang);
                //申请进橱窗
            } else {
                //进了橱窗,取消橱窗
                viewHolder.apply_in_mall_button.setBackgroundResource(R.drawable.cc_xia);
            }
            viewHolder.apply_in_mall_button.setText("");
        } else {
            viewHolder.apply_in_mall_button.setVisibility(View.GONE);
        }

        // 根据isNew是否新商品
        if (dataList.get(position).isGoodsNew()) {
            viewHolder.iconNew.setVisibility(View.VISIBLE);
        } else {
            viewHolder.iconNew.setVisibility(View.GONE);
        }

        // Selection mode swaps the bottom action bar for the checkbox.
        if (flag) {
            viewHolder.bottomView.setVisibility(View.GONE);
            viewHolder.select.setVisibility(View.VISIBLE);
        } else {
            viewHolder.bottomView.setVisibility(View.VISIBLE);
            viewHolder.select.setVisibility(View.GONE);
        }


        // With an empty map, the checkbox keeps whatever state the recycled view already has.
        if (isSelected.size() > 0) {
            if (isSelected.get(position)) {
                viewHolder.select.setChecked(true);
            } else {
                viewHolder.select.setChecked(false);
            }
        }

        // A price equal to 0 hides the price line. Otherwise it is split at the dot, for example
        // "12.50" gives "12" and ".50". A value without a dot leaves the second part empty.
        if (dataList.get(position).getPrice() != null && !TextUtils.isEmpty(dataList.get(position).getPrice())) {
            // The price must parse as a double; "0.00" also counts as zero and hides the line.
            if (Double.parseDouble(dataList.get(position).getPrice()) == 0) {
                viewHolder.priceView.setVisibility(View.GONE);
            } else {
                viewHolder.priceView.setVisibility(View.VISIBLE);
                String price = dataList.get(position).getPrice();
                String[] pricearray = null;
                if (price != null) {
                    pricearray = price.split("\\.");
                }
                if (pricearray != null) {
                    viewHolder.mPriceOne.setText(pricearray[0]);
                    viewHolder.mPriceTwo.setText(pricearray.length > 1 ? "." + pricearray[1] : "");
                }

            }
        } else {
            viewHolder.priceView.setVisibility(View.GONE);
        }

        // When priceV is empty or zero, the member price line is INVISIBLE (it keeps its space) if
        // the price is zero or missing, and GONE if a regular price is shown. For example, priceV
        // "0" with price "8.00" gives GONE. A non-zero priceV such as "9.9" shows "9" and ".9".
        String priceV = dataList.get(position).getPriceV();
        if (priceV == null || TextUtils.isEmpty(priceV)) {
            if (dataList.get(position).getPrice() != null && !TextUtils.isEmpty(dataList.get(position).getPrice())) {
                if (Double.parseDouble(dataList.get(position).getPrice()) == 0) {
                    viewHolder.priveVipView.setVisibility(View.INVISIBLE);
                } else {
                    viewHolder.priveVipView.setVisibility(View.GONE);
                }
            } else {
                viewHolder.priveVipView.setVisibility(View.INVISIBLE);
            }
        } else {
            if (Double.parseDouble(priceV) == 0) {
                if (dataList.get(position).getPrice() != null && !TextUtils.isEmpty(dataList.get(position).getPrice())) {
                    if (Double.parseDouble(dataList.get(position).getPrice()) == 0) {
                        viewHolder.priveVipView.setVisibility(View.INVISIBLE);
                    } else {
                        viewHolder.priveVipView.setVisibility(View.GONE);
                    }
                } else {
                    viewHolder.priveVipView.setVisibility(View.INVISIBLE);
                }
            } else {
                viewHolder.priveVipView.setVisibility(View.VISIBLE);
                String[] priceVarray = null;
                if (priceV != null && !TextUtils.isEmpty(dataList.get(position).getPriceV())) {
                    priceVarray = priceV.split("\\.");
                }
                if (priceVarray != null) {
                    viewHolder.memberPriceOne.setText(priceVarray[0]);
                    viewHolder.memberPriceTwo.setText(priceVarray.length > 1 ? "." + priceVarray[1] : "");

                }
            }
        }

        // The market price is split the same way when present. If it is empty, the views are
        // cleared.
        String pricemarket = dataList.get(position).getPriceM();
        String[] pricemarketarrary = null;
        if (pricemarket != null && !TextUtils.isEmpty(dataList.get(position).getPriceM())) {
            pricemarketarrary = pricemarket.split("\\.");
        }
        if (pricemarketarrary != null) {
            viewHolder.marketPriceOne.setText(pricemarketarrary[0]);
            viewHolder.marketPriceTwo.setText(pricemarketarrary.length > 1 ? "." + pricemarketarrary[1] : "");
        } else {
            viewHolder.marketPriceOne.setText("");
            viewHolder.marketPriceTwo.setText("");
        }
        // Empty sales or inventory values show "0" rather than a blank.
        if (TextUtils.isEmpty(dataList.get(position).getSales())) {
            viewHolder.soldNum.setText("0");
        } else {
            viewHolder.soldNum.setText(dataList.get(position).getSales());
        }
        if (TextUtils.isEmpty(dataList.get(position).getInventory())) {
            viewHolder.stock.setText("0");
        } else {
            viewHolder.stock.setText(dataList.get(position).getInventory());
        }

        viewHolder.title.setText(dataList.get(position).getName());
        viewHolder.selectNum.setText(dataList.get(position).getCollections());

        // The image URL is the fixed files host followed by the item's path.
        ImageUtil.displayImageCache("http://files.example/" + dataList.get(position).getPath(), viewHolder.shopImg);

        // Flips this row's entry and its checkbox in place, without rebinding, and then notifies
        // the listener. Nothing happens while the map is empty.
        viewHolder.item_shopdata_manage_select_view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (isSelected.size() != 0) {
                    boolean isSelect = isSelected.get(pos);
                    if (!isSelect) {
                        isSelect = true;
                    } else {
                        isSelect = false;
                    }
                    isSelected.put(pos, isSelect);
                    if (isSelect) {
                        viewHolder.select.setChecked(true);
                    } else {
                        viewHolder.select.setChecked(false);
                    }


                    if (listener != null) {
                        listener.onItemSelect();
                    }

                }
            }
        });

        // Shows the progress dialog, or dismisses it if it is already added, and asks the
        // presenter whether this product may be edited. Without a presenter the tap does nothing.
        viewHolder.ll_item_shopdatalist.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (presenter != null) {
                    if (progressDialogFragment == null) {
                        progressDialogFragment = TProgressDialogFragment.newInstance("正在加载");
                    }
                    if (progressDialogFragment.isAdded()) {
                        progressDialogFragment.dismiss();
                    } else {
                        progressDialogFragment.show((Activity) mContext);
                    }
                    String goodsId = dataList.get(pos).getId();
                    presenter.isProductEnableEdit(goodsId,
                            (BaseResponse baseResponse) -> {
                                if (progressDialogFragment != null && progressDialogFragment.isAdded()) {
                                    progressDialogFragment.dismiss();
                                }
                                if (baseResponse.isSuccess()) {
                                    // Guards against the list being emptied while the request was
                                    // running. The id was taken at the tap, so a reloaded list
                                    // cannot change which product opens.
                                    if (dataList.size() != 0) {
                                        Intent intent = new Intent(mContext, AddNewProductActivity.class);
                                        intent.putExtra("shopdataid", goodsId);
                                        mContext.startActivity(intent);
                                    }
                                } else {
                                    // When the edit check fails, the editor is not opened and a
                                    // toast reports that the product cannot be edited.
                                    ToastUtil.show("该商品不能编辑");
                                }

                            }, (Throwable throwable) -> {
                                // A failed request only logs the error and closes the dialog; the
                                // user sees no message.
                                Log.e("isProductEnableEdit", throwable.toString());
                                if (progressDialogFragment != null && progressDialogFragment.isAdded()) {
                                    progressDialogFragment.dismiss();
                                }
                            });
                }
            }
        });

        // Preview opens the detail screen, passing the product id as the "id" extra.
        viewHolder.yulan.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(mContext, ProductDetailActivityV2.class);
                intent.putExtra("id", dataList.get(pos).getId());
                mContext.startActivity(intent);
            }
        });
        viewHolder.fenxiang.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Only status "0" products can be shared; any other status gets an alert saying
                // the product cannot be shared. The thumbnail URL uses the same files host prefix
                // as the row image.
                if ("0".equals(dataList.get(pos).getStatus())){
                    String shareurl = dataList.get(pos).getShare().getUrl();
                    String sharetitle = dataList.get(pos).getShare().getTitle();
                    String sharememo = dataList.get(pos).getShare().getMemo();
                    String sharepath = "http://files.example/" + dataList.get(pos).getShare().getPath();
                    UMImage image = new UMImage(mContext, sharepath);
                    UMWeb umWeb = new UMWeb(shareurl); //url 是分享出去用户点击进来的网页
                    umWeb.setTitle(sharetitle);//标题
                    umWeb.setThumb(image);  //缩略图
                    umWeb.setDescription(sharememo);//描述

                    // The share action and the dialog fragment need an Activity, hence the casts
                    // of mContext.
                    ShareAction shareAction = new ShareAction((Activity) mContext);
                    shareAction.withText(sharememo);
                    shareAction.withMedia(umWeb);

                    ShareDialogFragment shareDialogFragment = ShareDialogFragment.newInstance();
                    shareDialogFragment.setShareAction(shareAction);
                    shareDialogFragment.show(((AppCompatActivity) mContext)
                            .getSupportFragmentManager(), "shareDialogFragment");
                }else {
                    new AlertDialog.Builder(mContext).setTitle("该商品已下架无法分享").setPositiveButton("确定", null).create().show();
                }

            }
        });

        // Opens the collection screen for this product. The lambda captures position directly,
        // while the other handlers use pos.
        RxView.clicks(viewHolder.product_collect_view).subscribe(o -> {
            Intent intent = new Intent(mContext, CollectionActivity.class);
            intent.putExtra("id", dataList.get(position).getId());
            mContext.startActivity(intent);
        });

        // The target value is the opposite of the current one: "0" becomes "1" with an apply
        // prompt, and any other value becomes "0" with a cancel prompt. setShowCase runs only if
        // the user confirms.
        RxView.clicks(viewHolder.apply_in_mall_button).subscribe(o -> {
            viewHolder.apply_in_mall_button.setText("");
            goodId = dataList.get(pos).getId();
            showcase = dataList.get(pos).getShowcase();

            if (showcase.equals("0")) {
                showcase = "1";
                new AlertDialogUtil();
                AlertDialogUtil.showText(mContext, "提示", "确定申请该商品进橱窗位置？", () -> {
                    setShowCase(showcase, position);
                });
            } else {
                showcase = "0";
                new AlertDialogUtil();
                AlertDialogUtil.showText(mContext, "提示", "确定取消该商品的橱窗位置？", () -> {
                    setShowCase(showcase, position);
                });
            }
        });


    }

    /**
     * Sends goodId and the target value through the Api, and results are observed on the main
     * thread. Any delivered response writes show into the cached row and rebinds, so the button
     * image switches. An error leaves the row unchanged and shows nothing.
     */
    private void setShowCase(String show, int position) {
        Api.getInstanceGson().showcase(goodId, show)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(productListBeanBasePagerResponseResult -> {
                    if (show.equals("1")) {
                        dataList.get(position).setShowcase("1");
                    } else {
                        dataList.get(position).setShowcase("0");
                    }
                    notifyDataSetChanged();
                }, throwable -> {
                });
    }


    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Each row is inflated from shopdata_manage_item without a parent view.
        return new ViewHolder(LayoutInflater.from(mContext).inflate(R.layout.shopdata_manage_item, null));
    }

    @Override
    public int getItemCount() {
        return dataList.size();
    }

    /**
     * Looks up every row view once, so binding only has to set their state.
     */
    private class ViewHolder extends RecyclerView.ViewHolder {

        private CheckBox select;
        private ImageView shopImg;
        private TextView title;
        private TextView mPriceOne;
        private TextView mPriceTwo;
        private TextView marketPriceOne;
        private TextView marketPriceTwo;
        private TextView memberPriceOne;
        private TextView memberPriceTwo;
        private TextView stock;
        private TextView soldNum;
        private TextView selectNum;
        private LinearLayout bottomView;
        private View fenxiang;
        private View yulan;
        private TextView onlineTime;
        private LinearLayout ll_item_shopdatalist;
        private View priceView;
        private View priveVipView;
        private View item_shopdata_manage_select_view;
        private Button apply_in_mall_button;
        private RelativeLayout product_collect_view;
        private ImageView iconNew;

        public ViewHolder(View itemView) {
            super(itemView);

            select = itemView.findViewById(R.id.item_shopdata_manage_select);
            shopImg = itemView.findViewById(R.id.item_shopdata_manage_img);
            title = itemView.findViewById(R.id.item_shopdata_manage_title);
            mPriceOne = itemView.findViewById(R.id.item_shopdata_manage_price_partone);
            mPriceTwo = itemView.findViewById(R.id.item_shopdata_manage_price_parttwo);
            marketPriceOne = itemView.findViewById(R.id.item_shopdata_manage_marketprice_partone);
            marketPriceTwo = itemView.findViewById(R.id.item_shopdata_manage_marketprice_parttwo);
            memberPriceOne = itemView.findViewById(R.id.item_shopdata_manage_price_partone_add);
            memberPriceTwo = itemView.findViewById(R.id.item_shopdata_manage_price_parttwo_add);
            stock = itemView.findViewById(R.id.item_shopdata_manage_stock);
            soldNum = itemView.findViewById(R.id.item_shopdata_manage_sellednum);
            selectNum = itemView.findViewById(R.id.item_shopdata_manage_selectnum);
            bottomView = itemView.findViewById(R.id.bottom_view);
            fenxiang = itemView.findViewById(R.id.item_shopdata_manage_fenxiang);
            yulan = itemView.findViewById(R.id.item_shopdata_manage_yulan);
            onlineTime = itemView.findViewById(R.id.item_shopdata_time);
            ll_item_shopdatalist = itemView.findViewById(R.id.ll_item_shopdatalist);
            priceView = itemView.findViewById(R.id.line_one);
            priveVipView = itemView.findViewById(R.id.line_one_add);
            item_shopdata_manage_select_view = itemView.findViewById(R.id.item_shopdata_manage_select_view);
            apply_in_mall_button = itemView.findViewById(R.id.apply_in_mall_button);
            product_collect_view = itemView.findViewById(R.id.product_collect_view);
            // The collection entry is forced visible for every row of this adapter.
            product_collect_view.setVisibility(View.VISIBLE);
            iconNew = itemView.findViewById(R.id.item_icon_new);
        }
    }


    /**
     * Lets the host react after a row's checked state flips. The call carries no arguments, so the
     * host reads isSelected itself.
     */
    public interface onItemSelectListener {

        void onItemSelect();

    }

}
