/*
 * Lists visitor-detail entries, one row per GoodsCountDetailDtosBean, each showing an image, a
 * name, a view count and a time. Callers fill the list through getDataList and refresh the adapter
 * themselves. Each row stores its bean as a tag on the row layout, so the holder's click handler
 * can hand the bean to the OnClickCallback without knowing its position.
 */
package com.solverel.supplier.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.solverel.supplier.R;
import com.solverel.supplier.events.OnClickCallback;
import com.solverel.supplier.mvp.service.response.user.VisitorStatisticsDetail;
import com.solverel.supplier.utils.ImageUtil;
import com.solverel.supplier.views.RoundAngleImageView;

import java.util.ArrayList;
import java.util.List;

public class VisitorCountDetailAdapter extends RecyclerView.Adapter {

    private final Context mContext;
    /**
     * getDataList returns this live list, and changes made through it show only after the caller
     * notifies the adapter.
     */
    private List<VisitorStatisticsDetail.GoodsCountDetailDtosBean> dataList = new ArrayList<>();
    /**
     * Each holder receives a copy of this value when it is created, so set it before rows are
     * first laid out; holders created earlier keep the old value.
     */
    private OnClickCallback<VisitorStatisticsDetail.GoodsCountDetailDtosBean> clickCallback;

    public VisitorCountDetailAdapter(Context context) {
        mContext = context;
    }

    public List<VisitorStatisticsDetail.GoodsCountDetailDtosBean> getDataList() {
        return dataList;
    }

    public void setClickCallback(OnClickCallback<VisitorStatisticsDetail.GoodsCountDetailDtosBean> clickCallback) {
        this.clickCallback = clickCallback;
    }

    @Override
    public int getItemCount() {
        return dataList.size();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        ViewHolder viewHolder = (ViewHolder) holder;
        viewHolder.itemVisitorDetailName.setText(dataList.get(position).getName());
        viewHolder.itemVisitorDetailTime.setText(dataList.get(position).getViewtime());
        // Puts the count inside a fixed phrase; for example, a count of 3 gives "浏览了3次".
        viewHolder.itemVisitorDetailNum.setText("浏览了" + dataList.get(position).getCount() + "次");
        // The image path is relative, so it is prefixed with the files host before loading through
        // the image cache.
        ImageUtil.displayImageCache("http://files.example/" + dataList.get(position).getPath(), viewHolder.itemVisitorDetailImg);
        // The tag is rewritten on every bind, so a recycled row reports the bean it currently
        // shows.
        viewHolder.llItemVisitorDetail.setTag(R.string.tag_ex, dataList.get(position));
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        ViewHolder holder = new ViewHolder(LayoutInflater.from(mContext).inflate(R.layout.item_visitor_detail, parent, false));
        holder.setClickCallback(clickCallback);
        return holder;
    }

    public static class ViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

        @BindView(R.id.item_visitor_detail_img)
        RoundAngleImageView itemVisitorDetailImg;
        @BindView(R.id.item_visitor_detail_name)
        TextView itemVisitorDetailName;
        @BindView(R.id.item_visitor_detail_num)
        TextView itemVisitorDetailNum;
        @BindView(R.id.item_visitor_detail_time)
        TextView itemVisitorDetailTime;
        @BindView(R.id.ll_item_visitor_detial)
        LinearLayout llItemVisitorDetail;

        private OnClickCallback<VisitorStatisticsDetail.GoodsCountDetailDtosBean> clickCallback;

        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            llItemVisitorDetail.setOnClickListener(this);
        }

        public void setClickCallback(OnClickCallback<VisitorStatisticsDetail.GoodsCountDetailDtosBean> clickCallback) {
            this.clickCallback = clickCallback;
        }

        @Override
        public void onClick(View view) {
            if (clickCallback != null) {
                // Takes the bean from the tag set during binding instead of looking it up by
                // adapter position.
                VisitorStatisticsDetail.GoodsCountDetailDtosBean item = (VisitorStatisticsDetail.GoodsCountDetailDtosBean) view.getTag(R.string.tag_ex);
                clickCallback.callback(item);
            }
        }
    }
}
