/*
 * Renders order statistic rows, each showing creation time, id, total item count and total money.
 * Below these, each row holds a vertical stack of product views, built at bind time from that
 * row's goods list. The constructor keeps the caller's list itself, without copying it, so the
 * caller's changes show after a notify. For a row with 3 products, the container ends with 5
 * children: product, gap, product, gap, product, because gaps go only between products.
 */
package com.solverel.supplier.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.solverel.supplier.R;
import com.solverel.supplier.mvp.service.response.order.AnalyseDetailResponse;
import com.solverel.supplier.views.OrderProductView;

import java.util.List;

public class BrowseGoodsAdapter extends RecyclerView.Adapter {
    private final List<AnalyseDetailResponse.GoodsOrderCountDetailDtosBean> dataList;
    private final Context mContext;
    private LayoutInflater mInflater;
    /**
     * Resolved once in the constructor so that each separator does not look up the colour resource
     * again.
     */
    private final int backGroundColor;

    public BrowseGoodsAdapter(Context mContext, List<AnalyseDetailResponse.GoodsOrderCountDetailDtosBean> orderList) {
        this.mContext = mContext;
        this.dataList = orderList;
        this.mInflater = LayoutInflater.from(mContext);
        backGroundColor =mContext.getResources().getColor(R.color.f1f1f1);//获取颜色资源
    }

    @Override
    public int getItemCount() {
        return dataList.size();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        ViewHolder viewHolder= (ViewHolder) holder;
        viewHolder.statisticsOrderTime.setText(dataList.get(position).getCreatetime());
        viewHolder.orderStatisticsId.setText(dataList.get(position).getId());
        // The total count is placed between two fixed text fragments.
        viewHolder.statisticsOrderNum.setText("共"+dataList.get(position).getTotalcount()+"件商品");
        // %s prints totalmoney as given after a ¥ sign, with no rounding; e.g. "12.5" becomes
        // "¥12.5".
        viewHolder.statisticsOrderMoney.setText(String.format("¥%s", dataList.get(position).getTotalmoney()));
        // Holders are recycled, so product views left from the row bound earlier must be removed
        // before this row's views are added.
        viewHolder.lineAddOrderProduct.removeAllViews();
        LinearLayout.LayoutParams layoutParams;
        // The row's goods list must be non-null; an empty list leaves the container with no
        // children.
        int size = dataList.get(position).getGoodsOrderGoodss().size();
        if (size > 0) {
            for (int i = 0; i < size; i++) {
                AnalyseDetailResponse.GoodsOrderCountDetailDtosBean.GoodsOrderGoodsBean model = dataList.get(position).getGoodsOrderGoodss().get(i);
                layoutParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
                // Inflating with a null parent drops the layout params from the XML root, which is
                // why explicit match-parent params are set next.
                OrderProductView orderProductView = (OrderProductView) mInflater.inflate(R.layout.order_product_view,null);
                orderProductView.setLayoutParams(layoutParams);
                orderProductView.setData(model.getPath(), model.getName(), model.getPrice(), model.getCount(), model.getSkuCfg());
                viewHolder.lineAddOrderProduct.addView(orderProductView);
                // A separator follows every product except the last.
                if (i != size-1) {
                    View view = new View(mContext);
                    // The height of 10 is in pixels, because LayoutParams sizes are raw pixels.
                    layoutParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, 10);
                    view.setLayoutParams(layoutParams);
                    view.setBackgroundColor(backGroundColor);
                    viewHolder.lineAddOrderProduct.addView(view);
                }
            }
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        return new ViewHolder(LayoutInflater.from(mContext).inflate(R.layout.item_ordertongji, viewGroup, false));
    }


    /**
     * Caches the row's child views once per holder, so binding does no lookups.
     */
    private class ViewHolder extends RecyclerView.ViewHolder{

        private LinearLayout lineAddOrderProduct;
        private TextView orderStatisticsId;
        private TextView statisticsOrderMoney;
        private TextView statisticsOrderNum;
        private TextView statisticsOrderTime;
        public ViewHolder(View view) {
            super(view);
            lineAddOrderProduct = (LinearLayout) view.findViewById(R.id.ll_add_order_product);
            orderStatisticsId = (TextView) view.findViewById(R.id.order_tongji_orderid);
            statisticsOrderMoney = (TextView) view.findViewById(R.id.order_tongji_ordermoney);
            statisticsOrderNum = (TextView) view.findViewById(R.id.order_tongji_ordernum);
            statisticsOrderTime = (TextView) view.findViewById(R.id.order_tongji_ordertime);
        }
    }
}
