/*
 * Shows evaluated orders, one row per EvaluateOrderListBean.ListBean, with store picture, name,
 * time, review text, goods name and spec, an optional picture grid and an optional reply block.
 * setDataList appends to the held list, and getDataList hands out that same list. onBindViewHolder
 * chooses what to show from the item's type string and its reply memo, and the reply button opens
 * ReplyEvaluatedOrderActivity for the item. Visibility is set again on each bind because
 * RecyclerView reuses holders across items.
 */
package com.solverel.supplier.adapter;

import android.content.Context;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.solverel.supplier.R;
import com.solverel.supplier.activity.home.order.ReplyEvaluatedOrderActivity;
import com.solverel.supplier.mvp.service.response.order.EvaluateOrderListBean;
import com.solverel.supplier.utils.ImageUtil;

import java.util.ArrayList;
import java.util.List;

/*
 * 已评价订单
 */
public class EvaluateOrderAdapter extends RecyclerView.Adapter {

    /**
     * Starts empty, so the item count is 0 until data arrives; it is only ever appended to here.
     */
    private List<EvaluateOrderListBean.ListBean> dataList = new ArrayList<>();
    private Context context;

    public List<EvaluateOrderListBean.ListBean> getDataList() {
        return dataList;
    }

    public EvaluateOrderAdapter(Context context) {
        this.context = context;
    }


    /**
     * Appends rather than replaces: calls with 10 and then 10 items give 20 rows. A null argument
     * is ignored and triggers no refresh.
     */
    public void setDataList(List<EvaluateOrderListBean.ListBean> dataList) {
        if (dataList != null) {
            this.dataList.addAll(dataList);
            notifyDataSetChanged();
        }
    }


    @Override
    public int getItemCount() {
        return dataList.size();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Passing false lets the parent supply layout params without attaching the view, which
        // RecyclerView does itself.
        return new ViewHolder(LayoutInflater.from(context).inflate(R.layout.item_evaluate_order, parent, false));
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        ViewHolder viewHolder = (ViewHolder) holder;

        // A new listener replaces the old one on every bind, so a reused holder opens the item it
        // currently shows.
        viewHolder.evaluateReplyButton.setOnClickListener(v -> {
            ReplyEvaluatedOrderActivity.open(context, dataList.get(position));
        });

        // The stored picture path is appended to a fixed base address and shown cropped to a
        // circle.
        ImageUtil.displayImageCircle("http://img.example/" + dataList.get(position).getPicturePath(), viewHolder.imgHead);
        viewHolder.shopName.setText(dataList.get(position).getStoreName());
        viewHolder.evaluateTime.setText(dataList.get(position).getCtime());
        // The reply button is hidden for type "1", or for type "0" with a non-empty reply memo.
        // Otherwise it is shown, as for type "0" with a null or empty memo, or for any other or
        // null type. TextUtils.isEmpty counts null as empty.
        if ("1".equals(dataList.get(position).getType()) || ("0".equals(dataList.get(position).getType()) && !TextUtils.isEmpty(dataList.get(position).getReMemo()))) {
            viewHolder.evaluateReplyButton.setVisibility(View.GONE);
        } else {
            viewHolder.evaluateReplyButton.setVisibility(View.VISIBLE);
        }
        // The picture grid is hidden for type "1" whatever its pictures, and also for a null or
        // empty path list.
        if ("1".equals(dataList.get(position).getType())) {
            viewHolder.evaluateImageRecycler.setVisibility(View.GONE);
        } else if (dataList.get(position).getPath() == null || dataList.get(position).getPath().size() == 0) {
            viewHolder.evaluateImageRecycler.setVisibility(View.GONE);
        } else {
            viewHolder.evaluateImageRecycler.setVisibility(View.VISIBLE);
        }
        viewHolder.evaluateContent.setText(dataList.get(position).getMemo());
        viewHolder.evaluateProductName.setText(dataList.get(position).getGoodsName());
        viewHolder.evaluateProductSku.setText("规格：" + dataList.get(position).getSkuname());
        // Reset to GONE first so a reused holder never keeps an earlier item's reply; only the
        // branch below shows it again.
        viewHolder.evaluateReplyView.setVisibility(View.GONE);
        if ("0".equals(dataList.get(position).getType()) && !TextUtils.isEmpty(dataList.get(position).getReMemo())) {

            viewHolder.evaluateReplyView.setVisibility(View.VISIBLE);
            viewHolder.evaluateReplyText.setText(dataList.get(position).getReMemo());

            // The check memo is set only when the reply block is shown.
            if (!TextUtils.isEmpty(dataList.get(position).getReCheckMemo())) {
                viewHolder.evaluateCheckReplyText.setVisibility(View.VISIBLE);
                viewHolder.evaluateCheckReplyText.setText(dataList.get(position).getReCheckMemo());
            } else {
                viewHolder.evaluateCheckReplyText.setVisibility(View.GONE);
            }
        }

        // The split line is shown only for type "1".
        if ("1".equals(dataList.get(position).getType())) {
            viewHolder.viewSplit.setVisibility(View.VISIBLE);
        } else {
            viewHolder.viewSplit.setVisibility(View.GONE);
        }

        // A fresh picture adapter and layout manager are made on every bind, even when the grid is
        // hidden; setList is given the path list as is, which may be null.
        ItemEvaluatePictureAdapter evaluatePictureAdapter = new ItemEvaluatePictureAdapter(context);
        evaluatePictureAdapter.setList(dataList.get(position).getPath());
        //设置显示列数
        viewHolder.evaluateImageRecycler.setLayoutManager(new GridLayoutManager(context, 3) {
            @Override
            public boolean canScrollVertically() {
                return false;
            }

            @Override
            public boolean canScrollHorizontally() {
                return false;
            }
        });

        // Tells RecyclerView that changes to the adapter's contents do not change the grid's own
        // size.
        viewHolder.evaluateImageRecycler.setHasFixedSize(true);
        viewHolder.evaluateImageRecycler.setAdapter(evaluatePictureAdapter);
    }

    /**
     * Fields are package-private so the binding class in this package can assign them.
     */
    public class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.img_head)
        ImageView imgHead;
        @BindView(R.id.shop_name)
        TextView shopName;
        @BindView(R.id.evaluate_time)
        TextView evaluateTime;
        @BindView(R.id.evaluate_content)
        TextView evaluateContent;
        @BindView(R.id.evaluate_image_recycler)
        RecyclerView evaluateImageRecycler;
        @BindView(R.id.evaluate_product_name)
        TextView evaluateProductName;
        @BindView(R.id.evaluate_product_sku)
        TextView evaluateProductSku;
        @BindView(R.id.evaluate_reply_button)
        Button evaluateReplyButton;
        @BindView(R.id.evaluate_reply_button_view)
        LinearLayout evaluateReplyButtonView;
        @BindView(R.id.evaluate_reply_text)
        TextView evaluateReplyText;
        @BindView(R.id.evaluate_reply_view)
        LinearLayout evaluateReplyView;
        @BindView(R.id.evaluate_check_reply_text)
        TextView evaluateCheckReplyText;
        @BindView(R.id.view_split)
        View viewSplit;

        public ViewHolder(View itemView) {
            super(itemView);
            // Fills the annotated fields from itemView; any id missing from item_evaluate_order
            // makes binding throw here.
            ButterKnife.bind(this, itemView);
        }
    }
}
