/*
 * Binds product records to RecyclerView rows for managing a shop's products, and keeps a
 * checked-state map keyed by position beside its own copy of the data. The host loads rows with
 * setDataList and then sizes the map with clearSelected, updateSelected or addAllSelected.
 * onBindViewHolder reads that map, and the row's check area flips entries and notifies the select
 * listener. The which string, fixed in the constructor, picks which bar a row shows and whether
 * sharing opens the share sheet. Row taps and the home-page button go through the presenter with a
 * shared progress dialog, and the home-page callbacks rewrite the item's isNew value locally and
 * rebind.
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
import com.solverel.supplier.R;
import com.solverel.supplier.activity.home.CollectionActivity;
import com.solverel.supplier.activity.home.product.AddNewProductActivity;
import com.solverel.supplier.activity.home.product.ProductDetailActivityV2;
import com.solverel.supplier.fragment.ShareDialogFragment;
import com.solverel.supplier.mvp.presentation.ProductPresentation;
import com.solverel.supplier.mvp.service.response.shop.ProductListBean;
import com.solverel.supplier.utils.AlertDialogUtil;
import com.solverel.supplier.utils.ImageUtil;
import com.solverel.supplier.utils.Log;
import com.solverel.supplier.utils.ToastUtil;
import com.solverel.supplier.views.TProgressDialogFragment;
import com.umeng.socialize.ShareAction;
import com.umeng.socialize.media.UMImage;
import com.umeng.socialize.media.UMWeb;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class ProductManageAdapterV2 extends RecyclerView.Adapter {

    /**
     * The adapter owns this list. setDataList replaces its contents instead of the reference, so
     * the caller's own list can change later without affecting the rows.
     */
    private List<ProductListBean.ListBean> dataList = new ArrayList<>();
    /**
     * Public so the host can read which positions are checked. It stays empty until one of the
     * three selection methods fills it. While it is empty, binding leaves the checkbox alone and
     * taps on the check area do nothing. Once it is filled, every bound position needs a key,
     * because both binding and the tap handler unbox the stored value directly.
     */
    public HashMap<Integer, Boolean> isSelected = new HashMap<Integer, Boolean>();
    private boolean flag;
    /**
     * May stay null. It is called after each toggle of a row's check state, with no arguments, so
     * the host reads isSelected itself.
     */
    private onItemSelectListener listener;
    private Context context;
    /**
     * Set once. "1" shows the bottom action bar and allows sharing. Any other value shows the
     * lower collection bar with the collections count and blocks sharing with an alert.
     */
    private String which;
    /**
     * One progress dialog, created on first use and shared by the edit check and both home-page
     * requests.
     */
    private TProgressDialogFragment dialogFragment;
    private ProductPresentation.Presenter presenter;
    //是否需要申请在商场中显示
    private boolean isApplyButton;
    /**
     * Inner class, so the constructor reads the adapter's isApplyButton and which at the moment
     * the holder is created. setApplyButton therefore only affects holders created after it is
     * called, because rebinding never touches the button's visibility.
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
        private View fenxiang;
        private View yulan;
        private TextView onlineTime;
        private LinearLayout ll_item_shopdatalist;
        private View priceView;
        private View item_shopdata_manage_select_view;
        private View priveVipView;
        private Button apply_in_mall_button;
        private RelativeLayout product_collect_view;
        private LinearLayout bottom_view;
        private LinearLayout product_down_collect_view;
        private ImageView iconNew;
        private TextView product_down_text_view;
        public ViewHolder(View itemView) {
            super(itemView);
            select = (CheckBox) itemView.findViewById(R.id.item_shopdata_manage_select);
            shopImg = (ImageView) itemView.findViewById(R.id.item_shopdata_manage_img);
            title = (TextView) itemView.findViewById(R.id.item_shopdata_manage_title);
            mPriceOne = (TextView) itemView.findViewById(R.id.item_shopdata_manage_price_partone);
            mPriceTwo = (TextView) itemView.findViewById(R.id.item_shopdata_manage_price_parttwo);
            marketPriceOne = (TextView) itemView.findViewById(R.id.item_shopdata_manage_marketprice_partone);
            marketPriceTwo = (TextView) itemView.findViewById(R.id.item_shopdata_manage_marketprice_parttwo);
            memberPriceOne = (TextView) itemView.findViewById(R.id.item_shopdata_manage_price_partone_add);
            memberPriceTwo = (TextView) itemView.findViewById(R.id.item_shopdata_manage_price_parttwo_add);
            stock = (TextView) itemView.findViewById(R.id.item_shopdata_manage_stock);
            soldNum = (TextView) itemView.findViewById(R.id.item_shopdata_manage_sellednum);
            selectNum = (TextView) itemView.findViewById(R.id.item_shopdata_manage_selectnum);
            fenxiang = itemView.findViewById(R.id.item_shopdata_manage_fenxiang);
            yulan = itemView.findViewById(R.id.item_shopdata_manage_yulan);
            onlineTime = (TextView) itemView.findViewById(R.id.item_shopdata_time);
            ll_item_shopdatalist = (LinearLayout) itemView.findViewById(R.id.ll_item_shopdatalist);
            select.setVisibility(View.VISIBLE);
            priceView= itemView.findViewById(R.id.line_one);
            item_shopdata_manage_select_view=itemView.findViewById(R.id.item_shopdata_manage_select_view);
            priveVipView=itemView.findViewById(R.id.line_one_add);
            apply_in_mall_button=(Button) itemView.findViewById(R.id.apply_in_mall_button);
            product_collect_view=(RelativeLayout) itemView.findViewById(R.id.product_collect_view);
            bottom_view=(LinearLayout) itemView.findViewById(R.id.bottom_view);
            product_down_collect_view=(LinearLayout) itemView.findViewById(R.id.product_down_collect_view) ;
            iconNew=(ImageView) itemView.findViewById(R.id.item_icon_new);
            product_down_text_view=(TextView) itemView.findViewById(R.id.product_down_text_view);
            // Decided once per holder; recycled holders keep the visibility they were created
            // with.
            if(isApplyButton){
                apply_in_mall_button.setVisibility(View.VISIBLE);
            }else {
                apply_in_mall_button.setVisibility(View.GONE);
            }
           // A which of "1" keeps the bottom bar and hides the lower collection bar; every other
           // value, including null, does the reverse.
           if("1".equals(which)){
               bottom_view.setVisibility(View.VISIBLE);
           product_down_collect_view.setVisibility(View.GONE);
           }else {
               bottom_view.setVisibility(View.GONE);
           product_down_collect_view.setVisibility(View.VISIBLE);}
        }
    }

    /**
     * The click handlers cast this context to Activity for the edit check and to AppCompatActivity
     * for sharing and the home-page requests. It has to be an AppCompatActivity for all of those
     * taps to work.
     */
    public ProductManageAdapterV2(Context context, String which) {
        this.context = context;
        this.which = which;
    }

    /**
     * A null list is ignored and the current rows stay. The checked map is not resized here, so a
     * selection method has to follow when rows are added, or binding will look up keys that are
     * missing.
     */
    public void setDataList(List<ProductListBean.ListBean> dataList) {
        if (dataList != null) {
            this.dataList.clear();
            this.dataList.addAll(dataList);
            notifyDataSetChanged();
        }
    }

    //选择
    public void setFlag(boolean mflag) {
        flag = mflag;
    }

    //状态变化时清空数据
    public void clearSelected() {
        // Rebuilds the map with one unchecked entry per current row; for example, 3 rows give keys
        // 0, 1 and 2, all false.
        int length = dataList.size();
        isSelected.clear();
        for (int i = 0; i < length; i++) {
            isSelected.put(i, false);
        }
        notifyDataSetChanged();
    }

    //更新数据
    public void updateSelected() {
        // Keeps existing checks and only appends unchecked keys for new positions: with 2 known
        // entries and 5 rows, keys 2, 3 and 4 are added. If the list got shorter, the extra keys
        // stay in the map.
        int length = dataList.size();
        int knownCount = isSelected.size();
        if (knownCount < length) {
            for (int i = knownCount; i < length; i++) {
                isSelected.put(i, false);
            }
        }
        notifyDataSetChanged();
    }

    public interface onItemSelectListener {
        void onItemSelect();
    }

    /**
     * Without a presenter, row taps and confirmed home-page actions do nothing.
     */
    public void setPresenter(ProductPresentation.Presenter presenter){
      this.presenter=presenter;
    }

    /**
     *上架商品是否需显示上首页功能
     */
    public void setApplyButton(boolean isApplyButton){
        this.isApplyButton=isApplyButton;
    }

    public void addAllSelected() {
        // Marks every current position as checked. Like clearSelected, it drops any keys beyond
        // the current list size.
        int length = dataList.size();
        isSelected.clear();
        for (int i = 0; i < length; i++) {
            isSelected.put(i, true);
        }
        notifyDataSetChanged();//进行更新
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflates with a null parent, so the layout parameters on the item layout's root are not
        // resolved against the RecyclerView.
        ProductManageAdapterV2.ViewHolder viewHolder = new ProductManageAdapterV2.ViewHolder(LayoutInflater.from(context).inflate(R.layout.shopdata_manage_item, null));
        return viewHolder;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        // onCreateViewHolder only creates this holder type, so the cast always matches.
        final ProductManageAdapterV2.ViewHolder viewHolder = (ProductManageAdapterV2.ViewHolder) holder;
        viewHolder.select.setVisibility(View.VISIBLE);
        // While the map is empty, the checkbox keeps whatever state the recycled holder last had.
        if (isSelected.size() > 0) {
            if (isSelected.get(position)) {
                viewHolder.select.setChecked(true);
            } else {
                viewHolder.select.setChecked(false);
            }
        }

        //新品标签
        if (dataList.get(position).isGoodsNew()) {
            viewHolder.iconNew.setVisibility(View.VISIBLE);
        } else {
            viewHolder.iconNew.setVisibility(View.GONE);
        }
        //价格
        if (TextUtils.isEmpty(dataList.get(position).getPrice()) || TextUtils.isEmpty(dataList.get(position).getPrice())) {
            viewHolder.priceView.setVisibility(View.GONE);
        } else {
            if (Double.parseDouble(dataList.get(position).getPrice()) == 0) {
                viewHolder.priceView.setVisibility(View.GONE);
            } else {
                viewHolder.priceView.setVisibility(View.VISIBLE);
                String price = dataList.get(position).getPrice();
                String[] pricearray = null;
                if (price != null) {
                    // The price is split into an integer part and a decimal part, e.g. "12.50"
                    // shows as "12" and ".50". A value without a dot gives a one-element array,
                    // and the decimal part is then left empty.
                    pricearray = price.split("\\.");
                }
                if (pricearray != null) {
                    viewHolder.mPriceOne.setText(pricearray[0]);
                    viewHolder.mPriceTwo.setText(pricearray.length > 1 ? "." + pricearray[1] : "");
                }
            }
        }
        //会员价
        String priceV = dataList.get(position).getPriceV();
        if (TextUtils.isEmpty(priceV)) {
            if (TextUtils.isEmpty(dataList.get(position).getPrice())) {
                viewHolder.priveVipView.setVisibility(View.INVISIBLE);
            } else {
                if (Double.parseDouble(dataList.get(position).getPrice()) == 0) {
                    viewHolder.priveVipView.setVisibility(View.INVISIBLE);
                } else {
                    viewHolder.priveVipView.setVisibility(View.GONE);
                }
            }
        } else {
            if (Double.parseDouble(priceV) == 0) {
                if (TextUtils.isEmpty(dataList.get(position).getPrice())) {
                    viewHolder.priveVipView.setVisibility(View.INVISIBLE);
                } else {
                    if (Double.parseDouble(dataList.get(position).getPrice()) == 0) {
                        viewHolder.priveVipView.setVisibility(View.INVISIBLE);
                    } else {
                        viewHolder.priveVipView.setVisibility(View.GONE);
                    }
                }
            } else {
                viewHolder.priveVipView.setVisibility(View.VISIBLE);
                String[] memberpricearray = null;
                if (priceV != null && !TextUtils.isEmpty(dataList.get(position).getPriceV())) {
                    // Same integer/decimal split as the price, with the same handling of a value
                    // without a dot.
                    memberpricearray = priceV.split("\\.");
                }
                if (memberpricearray != null) {
                    viewHolder.memberPriceOne.setText(memberpricearray[0]);
                    viewHolder.memberPriceTwo.setText(memberpricearray.length > 1 ? "." + memberpricearray[1] : "");

                }
            }
          }
        //市场价
        String pricemarket = dataList.get(position).getPriceM();
        String[] pricemarketarrary = null;
        if (pricemarket != null && !TextUtils.isEmpty(dataList.get(position).getPriceM())) {
            // Unlike the other prices, the market price has no zero check. It is split whenever it
            // is non-empty; a value without a dot leaves the decimal part empty.
            pricemarketarrary = pricemarket.split("\\.");
        }
        if (pricemarketarrary != null) {
            viewHolder.marketPriceOne.setText(pricemarketarrary[0]);
            viewHolder.marketPriceTwo.setText(pricemarketarrary.length > 1 ? "." + pricemarketarrary[1] : "");

        } else {
            // Clears both parts so a recycled row never keeps the previous product's market price.
            viewHolder.marketPriceOne.setText("");
            viewHolder.marketPriceTwo.setText("");
        }
        //库存数量
        if (TextUtils.isEmpty(dataList.get(position).getInventory())) {
            viewHolder.stock.setText("0");
        } else {
            viewHolder.stock.setText(dataList.get(position).getInventory());
        }
        //销量
        if (TextUtils.isEmpty(dataList.get(position).getSales())) {
            viewHolder.soldNum.setText("0");
        } else {
            viewHolder.soldNum.setText(dataList.get(position).getSales());
        }
        viewHolder.title.setText(dataList.get(position).getName());
        // The collections count has no fallback, unlike stock and sales, so an empty value shows
        // as empty.
        viewHolder.selectNum.setText(dataList.get(position).getCollections());

        //图片
        ImageUtil.displayImageCache("http://files.example/" + dataList.get(position).getPath(), viewHolder.shopImg);
        /*************************************点击事件****************************************************/
        viewHolder.ll_item_shopdatalist.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                if (presenter != null) {
                    //商品是否可编辑
                    if (dialogFragment == null) {
                        dialogFragment = TProgressDialogFragment.newInstance("正在加载");
                    }
                    // If the dialog is already showing, this tap dismisses it instead, but the
                    // edit request below is still sent.
                    if (dialogFragment.isAdded()) {
                        dialogFragment.dismiss();
                    } else {
                        dialogFragment.show((Activity) context);
                    }
                    String goodsId = dataList.get(position).getId();
                    presenter.isProductEnableEdit(goodsId, baseResponse -> {
                        if(dialogFragment != null && dialogFragment.isAdded()){
                            dialogFragment.dismiss();
                        }
                        if(baseResponse.isSuccess()){
                            // Guards against the list having been emptied while the request was in
                            // flight. The id was taken at the tap, so a reloaded list cannot change
                            // which product opens.
                            if(0!=dataList.size()){
                                Intent intent = new Intent(context, AddNewProductActivity.class);
                                intent.putExtra("shopdataid", goodsId);
                                context.startActivity(intent);
                            }
                        }else{
                            ToastUtil.show("该商品不能编辑");
                        }
                    }, throwable -> {
                        Log.e("isProductEnableEdit", throwable.toString());
                        if(dialogFragment != null && dialogFragment.isAdded()){
                            dialogFragment.dismiss();
                        }
                    });
                }
            }
        });

        // For every which other than "1", the lower bar's text repeats the collections count.
        if (!"1".equals(which)) {
            viewHolder.product_down_text_view.setText(dataList.get(position).getCollections());
        }
        // Flips the map entry for this binding's position and mirrors it on the checkbox before
        // notifying the listener.
        viewHolder.item_shopdata_manage_select_view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (isSelected.size() != 0) {
                    boolean isSelect = isSelected.get(position);
                    isSelect = !isSelect;
                    isSelected.put(position, isSelect);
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
        //是否申请上首页
        final String isNew=dataList.get(position).isNew();
        if(!TextUtils.isEmpty(isNew)&&"-1".equals(isNew)){
           viewHolder.apply_in_mall_button.setText("申请上首页");
            viewHolder.apply_in_mall_button.setBackgroundResource(R.drawable.lanse);
            viewHolder.apply_in_mall_button.setEnabled(true);
        }else if(!TextUtils.isEmpty(isNew)&&"0".equals(isNew)){
            viewHolder.apply_in_mall_button.setText("审核中");
            viewHolder.apply_in_mall_button.setBackgroundResource(R.drawable.huise);
            viewHolder.apply_in_mall_button.setEnabled(false);
        }else if(!TextUtils.isEmpty(isNew)&&"1".equals(isNew)){
           viewHolder.apply_in_mall_button.setText("撤销");
           viewHolder.apply_in_mall_button.setBackgroundResource(R.drawable.huangse);
            viewHolder.apply_in_mall_button.setEnabled(true);
        }
        // Each binding subscribes again; a subscription sets the button's one click listener, so
        // only the handler of the latest binding fires, with that binding's position and isNew.
        RxView.clicks(viewHolder.apply_in_mall_button).subscribe(o -> {
            // Each tap first opens a confirmation, and only its confirm callback sends a request.
            // With isNew "0" or any other value, the tap does nothing.
            if(!TextUtils.isEmpty(isNew)&&"-1".equals(isNew)){
                new AlertDialogUtil().showText(context, "提示", "确定申请该商品上首页么？", () -> {

                    applyShowInMall(position);
                });

            }else if(!TextUtils.isEmpty(isNew)&&"1".equals(isNew)){
                new AlertDialogUtil().showText(context, "提示", "撤销后，您的商品将不在首页进行展示，确认撤销么？", () -> {

                    cancelShowInMall(position);

                });
            }
        });
        //分享 fenxiang
        RxView.clicks(viewHolder.fenxiang).subscribe(o -> {
            if (which.equals("1")) {
                String shareurl = dataList.get(position).getShare().getUrl();
                String sharetitle = dataList.get(position).getShare().getTitle();
                String sharememo = dataList.get(position).getShare().getMemo();
                String sharepath = "http://files.example/" + dataList.get(position).getShare().getPath();
                UMImage image = new UMImage(context, sharepath);
                UMWeb umWeb = new UMWeb(shareurl);
                umWeb.setTitle(sharetitle);//标题
                umWeb.setThumb(image);  //缩略图
                umWeb.setDescription(sharememo);//描述
                ShareAction shareAction = new ShareAction((Activity) context);
                shareAction.withText(sharememo);
                shareAction.withMedia(umWeb);
                ShareDialogFragment shareDialogFragment = ShareDialogFragment.newInstance();
                shareDialogFragment.setShareAction(shareAction);
                shareDialogFragment.show(((AppCompatActivity) context).getSupportFragmentManager(), "shareDialogFragment");
            } else {
                AlertDialog alertDialog = new AlertDialog.Builder(context).setTitle("该商品已下架无法分享").setPositiveButton("确定", null).create();
                alertDialog.show();
            }
        });
        //预览
        RxView.clicks(viewHolder.yulan).subscribe(o -> {
            // Preview opens the detail screen by id without asking the presenter, unlike the row
            // tap.
            Intent intent = new Intent(context, ProductDetailActivityV2.class);
            intent.putExtra("id", dataList.get(position).getId());
            context.startActivity(intent);
        });

        // Opens the collection screen for this product's id, again without any server check.
        RxView.clicks(viewHolder.product_collect_view).subscribe(o -> {
            Intent intent = new Intent(context, CollectionActivity.class);
            intent.putExtra("id",dataList.get(position).getId());
            context.startActivity(intent);
        });

    }

    /**
     *商品申请上首页
     */
    private void applyShowInMall(int position) {
        // Always shows the progress dialog, first dismissing it if it is already added. On success
        // the item's isNew becomes "0" and the whole list rebinds, so the button turns into the
        // disabled review state without a reload. Failure shows the server message, and an error
        // shows a generic network toast. The callback indexes dataList by the same position, so it
        // updates whichever item sits there when the response arrives.
        if (presenter != null) {
            if (dialogFragment == null) {
                dialogFragment = TProgressDialogFragment.newInstance("正在加载");
            }
            if (dialogFragment.isAdded()) {
                dialogFragment.dismiss();
            }
            dialogFragment.show((AppCompatActivity) context);
            String id = dataList.get(position).getId();
            presenter.applyShowInMall(id, stringBaseResponse -> {
                if (dialogFragment != null && dialogFragment.isAdded()) {
                    dialogFragment.dismiss();
                }
                if (stringBaseResponse.isSuccess()) {
                    dataList.get(position).setNew("0");

                    notifyDataSetChanged();
                } else {
                    ToastUtil.show(context,stringBaseResponse.getMsg());
                }
            }, throwable -> {
                Log.e("applyShowInMall", "error", throwable);
                if (dialogFragment != null && dialogFragment.isAdded()) {
                    dialogFragment.dismiss();
                }
                ToastUtil.show("网络异常，请稍后重试");
            });
        }
    }

    /**
     *商品撤销上首页
     *
     */
    private void cancelShowInMall(int position) {
        // Mirrors applyShowInMall. On success isNew becomes "-1", so the row goes back to the
        // apply state, and a failure toast shows the server message.
        if (presenter != null) {
            if (dialogFragment == null) {
                dialogFragment = TProgressDialogFragment.newInstance("正在加载");
            }
            if (dialogFragment.isAdded()) {
                dialogFragment.dismiss();
            }
            dialogFragment.show((AppCompatActivity) context);
            String id = dataList.get(position).getId();
            presenter.cancelShowInMall(id, stringBaseResponse -> {
                if (dialogFragment != null && dialogFragment.isAdded()) {
                    dialogFragment.dismiss();
                }
                if (stringBaseResponse.isSuccess()) {
                    dataList.get(position).setNew("-1");
                    notifyDataSetChanged();
                } else {
                    ToastUtil.show(stringBaseResponse.getMsg());
                }
            }, throwable -> {
                Log.e("cancelShowInMall", "error", throwable);
                if (dialogFragment != null && dialogFragment.isAdded()) {
                    dialogFragment.dismiss();
                }
                ToastUtil.show("网络异常，请稍后重试");
            });
        }
    }

    public void setOnItemSelectListener(onItemSelectListener listener) {
        this.listener = listener;
    }

    @Override
    public int getItemCount() {
        // The row count follows the data list, not the checked map, which may hold more or fewer
        // keys.
        return dataList.size();
    }
}
