/*
 * Shows a list of ProductDetailBean.CommentsBean entries as rows, each with a name, a memo text
 * and an image fetched from a URL built from the entry's path. Each row is inflated once, its
 * three child views are cached in a ViewHolder kept as the row's tag, and getView refills those
 * views for whatever position the row is reused at.
 */
package com.solverel.supplier.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.solverel.supplier.R;
import com.solverel.supplier.mvp.service.response.shop.ProductDetailBean;
import com.solverel.supplier.utils.ImageUtil;

import java.util.ArrayList;
import java.util.List;

public class PDServiceAdapter extends BaseAdapter {

    private List<ProductDetailBean.CommentsBean> data = new ArrayList<>();
    private Context context;

    /**
     * A null list keeps the empty ArrayList so getCount returns 0 instead of throwing; a non-null
     * list is stored as passed, not copied.
     */
    public PDServiceAdapter(List<ProductDetailBean.CommentsBean> commentsBeans, Context context) {
        if (commentsBeans != null) {
            this.data = commentsBeans;
        }
        this.context = context;
    }

    @Override
    public int getCount() {
        return data.size();
    }

    @Override
    public Object getItem(int position) {
        return data.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The position doubles as the id, so ids shift if entries are inserted or removed.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder viewHolder;
        // No recycled row exists, so inflate one without attaching it, because the parent list
        // adds rows itself; recycled rows skip the findViewById lookups.
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.item_pdservice, parent, false);
            viewHolder = new ViewHolder();
            viewHolder.tv_pdservice_name = (TextView) convertView.findViewById(R.id.tv_pdservice_name);
            viewHolder.tv_pdservice_info = (TextView) convertView.findViewById(R.id.tv_pdservice_info);
            viewHolder.image_pdservice = (ImageView) convertView.findViewById(R.id.image_pdservice);
            convertView.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder) convertView.getTag();
        }
        viewHolder.tv_pdservice_name.setText(data.get(position).getValuename());
        viewHolder.tv_pdservice_info.setText(data.get(position).getMemo());
        // The URL is the fixed host prefix followed directly by the entry's path, with no
        // separator added.
        ImageUtil.displayImageCache("http://files.example/" + data.get(position).getPath(), viewHolder.image_pdservice);
        return convertView;
    }

    private static class ViewHolder {
        private TextView tv_pdservice_name;
        private TextView tv_pdservice_info;
        private ImageView image_pdservice;
    }
}
