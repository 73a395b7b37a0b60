/*
 * Shows a list of news items in a RecyclerView, one inflated row per item, and passes a clicked
 * row's item to an optional callback. Callers fill the list returned by getListViewData, and the
 * adapter reads that same list directly. The callback is copied into each holder when the holder
 * is created, so setClickCallback must run before rows are created for them to receive it. On
 * bind, each row's item is stored as a tag on its clickable layout, and the holder reads it back
 * on click.
 */
package com.solverel.supplier.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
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
import com.solverel.supplier.events.OnClickCallback;
import com.solverel.supplier.mvp.service.response.NewsResponse;
import com.solverel.supplier.utils.ImageUtil;

import java.util.ArrayList;
import java.util.List;

public class NewSystemAdapter extends RecyclerView.Adapter {
    private Context mContext;
    private OnClickCallback<NewsResponse.ListBean> clickCallback;
    public void setClickCallback(OnClickCallback<NewsResponse.ListBean> clickCallback){
        this.clickCallback = clickCallback;
    }

    /**
     * Edits made through getListViewData need a notify call on the adapter before the RecyclerView
     * redraws.
     */
    private List<NewsResponse.ListBean> listViewData = new ArrayList<>();

    public List<NewsResponse.ListBean> getListViewData() {
        return listViewData;
    }

    public NewSystemAdapter(Context mContext) {
        this.mContext = mContext;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Passing parent with attachToRoot false gives the row the parent's layout params and
        // leaves adding the row to the RecyclerView.
        ViewHolder holder = new ViewHolder(LayoutInflater.from(mContext).inflate(R.layout.item_new_system, parent, false));
        // A later setClickCallback does not reach holders already created.
        holder.setClickCallback(clickCallback);
        return holder;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // The cast holds because onCreateViewHolder only returns this ViewHolder.
        ViewHolder viewHolder = (ViewHolder) holder;
        viewHolder.tvNewsSysName.setText(listViewData.get(position).getTitle());
        viewHolder.tvNewSysDate.setText(listViewData.get(position).getEdittime());
        viewHolder.tvNewsSysInfo.setText(listViewData.get(position).getContent());
        viewHolder.btnNewsSysTime.setText(listViewData.get(position).getCreatetime());
        // the item is read back from this tag when the row is clicked
        viewHolder.llItem.setTag(R.string.tag_ex,listViewData.get(position));
        // The address is a fixed prefix joined with the item's path, so a null path becomes the
        // text "null" in the address.
        ImageUtil.displayImage(mContext, "http://f.storefront.example/"+listViewData.get(position).getPath(), viewHolder.imageNewsSysPic, R.drawable.aaaaa_h);
    }


    @Override
    public int getItemCount() {
        // The count follows the backing list, so an empty list shows no rows.
        return listViewData.size();
    }


    /**
     * As an inner class, each holder keeps a reference to its adapter and holds its own copy of
     * the callback.
     */
    public class ViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener{

        private OnClickCallback<NewsResponse.ListBean> clickCallback;

        public void setClickCallback(OnClickCallback<NewsResponse.ListBean> clickCallback) {
            this.clickCallback = clickCallback;
        }

        public ViewHolder(View itemView) {
            super(itemView);
            // Binding must come before setOnClickListener, because llItem is null until
            // ButterKnife fills it.
            ButterKnife.bind(this, itemView);
            llItem.setOnClickListener(this);
        }
        @BindView(R.id.btn_newsys_time)
        Button btnNewsSysTime;
        @BindView(R.id.tv_newsys_name)
        TextView tvNewsSysName;
        @BindView(R.id.tv_newsys_date)
        TextView tvNewSysDate;
        @BindView(R.id.image_newsys_pic)
        ImageView imageNewsSysPic;
        @BindView(R.id.tv_newsys_info)
        TextView tvNewsSysInfo;
        @BindView(R.id.ll_item)
        LinearLayout llItem;

        @Override
        public void onClick(View view) {
            // When no callback is set, clicks are ignored.
            if(clickCallback != null){
                // The tag was set in onBindViewHolder, so it holds the item last bound to this
                // row.
                NewsResponse.ListBean item = (NewsResponse.ListBean) view.getTag(R.string.tag_ex);
                clickCallback.callback(item);
            }
        }
    }
}
