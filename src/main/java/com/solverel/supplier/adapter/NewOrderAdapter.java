/*
 * Shows news entries in a RecyclerView and reports taps through a callback that receives the
 * tapped bean. onCreateViewHolder copies the current callback into each new holder, and the holder
 * registers itself as its row's click listener. onBindViewHolder loads the logo and fills the
 * texts according to the mode string read from NewOrderActivity. It also stores the bean on the
 * row view as a tag, which the holder's onClick reads back.
 */
package com.solverel.supplier.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.solverel.supplier.R;
import com.solverel.supplier.activity.news.NewOrderActivity;
import com.solverel.supplier.events.OnClickCallback;
import com.solverel.supplier.mvp.service.response.user.OrderNewsResponse;
import com.solverel.supplier.utils.ImageUtil;

import java.util.ArrayList;
import java.util.List;

public class NewOrderAdapter extends RecyclerView.Adapter{

    /**
     * Filled only through the list returned by getListViewData; nothing in this class notifies the
     * view when it changes.
     */
    private List<OrderNewsResponse.ListBean> listViewData = new ArrayList<>(); // 数据源
    private Context mContext;
    private OnClickCallback<OrderNewsResponse.ListBean> clickCallback;
    /**
     * Only holders created after this call receive the new callback; existing holders keep the one
     * they were given.
     */
    public void setClickCallback(OnClickCallback<OrderNewsResponse.ListBean> clickCallback) {
        this.clickCallback = clickCallback;
    }

    public NewOrderAdapter(Context context){
        mContext = context;
    }

    public List<OrderNewsResponse.ListBean> getListViewData(){
        return listViewData;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        ViewHolder viewHolder = new ViewHolder(LayoutInflater.from(mContext).inflate(R.layout.item_new_order, parent, false));
        // Each holder gets the callback held at its creation time, so it should be set before the
        // list first lays out.
        viewHolder.setClickCallback(clickCallback);
        return viewHolder;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        ViewHolder tempViewHolder = (ViewHolder) holder;

        // The logo address is a fixed base followed by the bean's path, with a drawable shown as
        // placeholder.
        ImageUtil.displayImageCache("http://files.example/" +listViewData.get(position).getPath(), tempViewHolder.imageNewOrderLogo,R.drawable.aaaaa_r);



        // A "1" mode shows store name, time and content; any other value puts the title in the
        // info view and the content in the time view. Both tag the row.
        if(NewOrderActivity.which.equals("1")) {
            // A null or empty store name hides both the name and its icon; otherwise both are
            // shown. Setting them in both branches stops a recycled row from keeping its previous
            // state.
            if(listViewData.get(position).getStoreName()!=null&&!TextUtils.isEmpty(listViewData.get(position).getStoreName())){
                tempViewHolder.tvNewOrderName.setText(listViewData.get(position).getStoreName());
                tempViewHolder.newIcon.setVisibility(View.VISIBLE);
                tempViewHolder.tvNewOrderName.setVisibility(View.VISIBLE);
            }
            else{
                tempViewHolder.newIcon.setVisibility(View.GONE);
                tempViewHolder.tvNewOrderName.setVisibility(View.GONE);
            }
            tempViewHolder.tvNewOrderTime.setText(listViewData.get(position).getCreatetime());
            tempViewHolder.tvNewOrderInfo.setText(listViewData.get(position).getContent());
            // The click handler reads the bean from this tag; rows bound in either mode set it.
            tempViewHolder.llItem.setTag(R.string.tag_ex, listViewData.get(position));
        }
        else{
            // Both views are hidden explicitly so that a row bound earlier in the other mode loses
            // its store name and icon.
            tempViewHolder.tvNewOrderInfo.setText(listViewData.get(position).getTitle());
            tempViewHolder.tvNewOrderTime.setText(listViewData.get(position).getContent());
            tempViewHolder.llItem.setTag(R.string.tag_ex, listViewData.get(position));
            tempViewHolder.newIcon.setVisibility(View.GONE);
            tempViewHolder.tvNewOrderName.setVisibility(View.GONE);
        }

    }

    @Override
    public int getItemCount() {
        return listViewData.size();
    }


    public class ViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        @BindView(R.id.image_new_order_logo)
        ImageView imageNewOrderLogo;
        @BindView(R.id.tv_new_order_name)
        TextView tvNewOrderName;
        @BindView(R.id.tv_new_order_info)
        TextView tvNewOrderInfo;
        @BindView(R.id.ll_item)
        LinearLayout llItem;
        @BindView(R.id.tv_new_order_time)
        TextView tvNewOrderTime;
        @BindView(R.id.new_icon)
        TextView newIcon;

        /**
         * The callback this holder reports taps to; it is copied from the adapter when the holder
         * is created.
         */
        private OnClickCallback<OrderNewsResponse.ListBean> clickCallback;
        public void setClickCallback(OnClickCallback<OrderNewsResponse.ListBean> clickCallback) {
            this.clickCallback = clickCallback;
        }

        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            // The listener is set once, when the holder is created. The bean comes from the tag
            // written at bind time, not from a position.
            llItem.setOnClickListener(this);
        }

        @Override
        public void onClick(View v) {
            // With no callback set, taps on the row do nothing.
            if(clickCallback != null){
                // The bean is read under the same tag key that onBindViewHolder uses when it
                // stores the bean.
                OrderNewsResponse.ListBean bean = (OrderNewsResponse.ListBean) v.getTag(R.string.tag_ex);
                clickCallback.callback(bean);
            }
        }
    }
}
