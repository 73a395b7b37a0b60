/*
 * Shows evaluation entries in a RecyclerView. Each row fills an avatar, store name, time and SKU
 * text, plus the review text and a reply block, the last two hidden when empty. Each row also
 * nests a horizontal RecyclerView of the entry's pictures through ItemEvaluteAdapter. setData
 * swaps in the caller's list without notifying, so the caller must trigger a refresh.
 */
package com.solverel.supplier.adapter;

import android.content.Context;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.solverel.supplier.R;
import com.solverel.supplier.mvp.service.response.order.EvaluateOrderListBean;
import com.solverel.supplier.utils.ImageUtil;
import com.solverel.supplier.views.CircleImageView;

import java.util.ArrayList;
import java.util.List;

public class EvaluateAdapter extends RecyclerView.Adapter<EvaluateAdapter.MyViewHolder> {

    List<EvaluateOrderListBean.ListBean> list = new ArrayList<>();
    Context context;

    public EvaluateAdapter(Context context) {
        this.context = context;
    }

    public void setData(List<EvaluateOrderListBean.ListBean> list) {
        // Keeps the caller's list itself rather than a copy; getData returns that same list.
        this.list = list;
    }

    public List<EvaluateOrderListBean.ListBean> getData() {
        return this.list;
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflating without a parent drops the root's layout_ attributes, so full width and
        // wrap-content height are set here by hand.
        View view = LayoutInflater.from(context).inflate(R.layout.item_evaluate_see, null, false);
        view.setLayoutParams(new ViewGroup.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        return new MyViewHolder(view);
    }

    @Override
    public void onBindViewHolder(EvaluateAdapter.MyViewHolder holder, int position) {
        // Built fresh on each bind and set on this row's picture list; vertical scrolling is
        // turned off so the strip scrolls only sideways.
        LinearLayoutManager gridLayoutManager = new LinearLayoutManager(context) {
            @Override
            public boolean canScrollVertically() {
                return false;
            }
        };
        gridLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        // The itemViews view is hidden only on the first row.
        if (position == 0) {
            holder.itemViews.setVisibility(View.GONE);
        } else {
            holder.itemViews.setVisibility(View.VISIBLE);
        }
        ImageUtil.displayImageCircle(list.get(position).getPicturePath(), holder.cirImage);
        holder.evaluateHead.setText(list.get(position).getStoreName());
        holder.evaluateTimer.setText(list.get(position).getCtime());
        // The review text collapses when the memo is empty.
        if (list.get(position).getMemo() != null && !TextUtils.isEmpty(list.get(position).getMemo())) {
            holder.evaluateContent.setVisibility(View.VISIBLE);
        } else {
            holder.evaluateContent.setVisibility(View.GONE);
        }
        holder.evaluateContent.setText(list.get(position).getMemo());
        holder.evaluateSku.setText(list.get(position).getSkuname());
        // The reply block appears only when there is a reply to show.
        if (list.get(position).getReMemo() != null && !TextUtils.isEmpty(list.get(position).getReMemo())) {
            holder.tvEvaluateBusiness.setText(list.get(position).getReMemo());
            holder.linEvaluateBusiness.setVisibility(View.VISIBLE);
        } else {
            holder.linEvaluateBusiness.setVisibility(View.GONE);
        }
        holder.itemRecyclerview.setLayoutManager(gridLayoutManager);
        // getPath() must not be null; an empty list hides the strip, though it still gets an
        // adapter below.
        if (list.get(position).getPath().size() > 0) {
            holder.itemRecyclerview.setVisibility(View.VISIBLE);
        } else {
            holder.itemRecyclerview.setVisibility(View.GONE);
        }
        // A new nested adapter is created on each bind, so the strip always shows this entry's
        // paths.
        holder.itemRecyclerview.setAdapter(new ItemEvaluteAdapter(context, list.get(position).getPath()));

    }

    @Override
    public int getItemCount() {
        // Throws if setData was given null.
        return list.size();
    }

    class MyViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.item_views)
        View itemViews;
        @BindView(R.id.cir_image)
        CircleImageView cirImage;
        @BindView(R.id.evaluate_head)
        TextView evaluateHead;
        @BindView(R.id.evaluate_timer)
        TextView evaluateTimer;
        @BindView(R.id.evaluate_content)
        TextView evaluateContent;
        @BindView(R.id.item_recyclerview)
        RecyclerView itemRecyclerview;
        @BindView(R.id.evaluate_sku)
        TextView evaluateSku;
        @BindView(R.id.tv_evaluate_business)
        TextView tvEvaluateBusiness;
        @BindView(R.id.lin_evaluate_business)
        LinearLayout linEvaluateBusiness;

        public MyViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

    }
}
