package com.solverel.supplier.adapter;

import android.app.Activity;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.solverel.supplier.R;
import com.solverel.supplier.mvp.service.response.AfterSalResponse;

import java.util.ArrayList;
import java.util.List;

/**
 * 售后列表: one row per after-sale request. The screen fills getList() itself and then notifies.
 */
public class AfterSalAdapter extends RecyclerView.Adapter<AfterSalAdapter.ViewHolder> {

    private final Activity activity;
    private final List<AfterSalResponse.ListBean> list = new ArrayList<>();

    /**
     * Built as a field initializer of its screen, before onCreate, so nothing here may touch the
     * activity's resources; rows are inflated from the parent's context.
     */
    public AfterSalAdapter(Activity activity) {
        this.activity = activity;
    }

    /** The live backing list; callers change it and call notifyDataSetChanged themselves. */
    public List<AfterSalResponse.ListBean> getList() {
        return list;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_after_sal, parent, false));
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        AfterSalResponse.ListBean bean = list.get(position);
        holder.orderNo.setText("订单号：" + text(bean.getOrderNo()));
        holder.status.setText(text(bean.getStatusDesc()));
        holder.goodsName.setText(text(bean.getGoodsName()));
        holder.sku.setText(text(bean.getSkuCfg()));
        holder.money.setText("退款金额：¥" + text(bean.getMoney()));
        holder.reason.setText("售后原因：" + text(bean.getReason()));
        holder.time.setText(text(bean.getCreatetime()));
        Glide.with(activity).load(imageUrl(bean.getPath())).into(holder.goodsImage);
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    private static String text(String s) {
        return s == null ? "" : s;
    }

    /** Server paths are relative to the file host unless they already carry a scheme. */
    private static String imageUrl(String path) {
        if (path == null || path.startsWith("http")) {
            return path;
        }
        return "http://files.example/" + path;
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        TextView orderNo;
        TextView status;
        ImageView goodsImage;
        TextView goodsName;
        TextView sku;
        TextView money;
        TextView reason;
        TextView time;

        ViewHolder(View itemView) {
            super(itemView);
            orderNo = itemView.findViewById(R.id.tv_after_sal_order_no);
            status = itemView.findViewById(R.id.tv_after_sal_status);
            goodsImage = itemView.findViewById(R.id.iv_after_sal_goods);
            goodsName = itemView.findViewById(R.id.tv_after_sal_goods_name);
            sku = itemView.findViewById(R.id.tv_after_sal_sku);
            money = itemView.findViewById(R.id.tv_after_sal_money);
            reason = itemView.findViewById(R.id.tv_after_sal_reason);
            time = itemView.findViewById(R.id.tv_after_sal_time);
        }
    }
}
