/*
 * Lists the per-customer entries of one month's orders. Each row shows a name, a time, an order
 * count and a round avatar, and tapping the row opens the detail screen for that customer and
 * month. The month is fixed at construction and passed along with every tap, while beans are
 * appended through setDataList. onBindViewHolder also hides the divider on the last row.
 */
package com.solverel.supplier.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.solverel.supplier.R;
import com.solverel.supplier.activity.home.MonthOrderDetailActivity;
import com.solverel.supplier.mvp.service.response.MonthOrderResponse;
import com.solverel.supplier.utils.ImageUtil;

import java.util.ArrayList;
import java.util.List;

public class MonthOrderInnerAdapter extends RecyclerView.Adapter{

    private List<MonthOrderResponse.DtosBean.DetailDtosBean> dataList = new ArrayList<>();
    private Context context;
    /**
     * The month the whole list belongs to; this class only forwards it unchanged to the detail
     * screen.
     */
    private String month;

    public MonthOrderInnerAdapter(Context context, String month) {
        super();
        this.context = context;
        this.month = month;
    }

    @Override
    public int getItemCount() {
        return dataList.size();
    }

    /**
     * Appends the beans to the shared list and refreshes the display; a null argument is ignored
     * and nothing is notified.
     */
    public void setDataList(List<MonthOrderResponse.DtosBean.DetailDtosBean> dataList){
        if(dataList != null){
            this.dataList.addAll(dataList);
            notifyDataSetChanged();
        }
    }

    public List<MonthOrderResponse.DtosBean.DetailDtosBean> getDataList(){
        return dataList;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        ViewHolder viewHolder = new ViewHolder(LayoutInflater.from(context).inflate(R.layout.item_month_order_type_two, parent, false));

        return viewHolder;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        final ViewHolder tempHolder = (ViewHolder) holder;
        // A new listener is attached on every bind, replacing the one a recycled row carried. It
        // reads the bean at the position passed to this call.
        tempHolder.llItemMonthOrder.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Passes the customer id, this adapter's month, the customer name and the image
                // path to the detail screen.
                MonthOrderDetailActivity.open(context, dataList.get(position).getCuserid(), month, dataList.get(position).getCusername(), dataList.get(position).getImgPath());
            }
        });
        tempHolder.monthOrderName.setText(dataList.get(position).getCusername());
        tempHolder.monthOrderTime.setText(dataList.get(position).getCtime());
        // The order count is followed by a fixed label suffix.
        tempHolder.monthOrderProductCount.setText(dataList.get(position).getCountOrder() + "笔订单 ");
        // The avatar is loaded from the bean's image path into a circular image.
        ImageUtil.displayImageCircle(dataList.get(position).getImgPath(), tempHolder.monthOrderImg);
        // The divider is hidden on the final row and shown again on every other row, because a
        // recycled row may have been the last one earlier. With 4 beans, position 3 hides it and
        // positions 0 to 2 show it. Appending beans notifies a full change, so the old last row is
        // rebound and gets its divider back.
        if(position == dataList.size() - 1){
            tempHolder.splitLineId.setVisibility(View.GONE);
        } else {
            tempHolder.splitLineId.setVisibility(View.VISIBLE);
        }
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.month_order_img)
        ImageView monthOrderImg;
        @BindView(R.id.month_order_name)
        TextView monthOrderName;
        @BindView(R.id.month_order_time)
        TextView monthOrderTime;
        @BindView(R.id.month_order_right_icon)
        ImageView monthOrderRightIcon;
        @BindView(R.id.month_order_product_count)
        TextView monthOrderProductCount;
        @BindView(R.id.split_line_id)
        View splitLineId;
        @BindView(R.id.ll_item_month_order)
        LinearLayout llItemMonthOrder;
        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
