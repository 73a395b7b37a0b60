/*
 * Feeds a list widget with message entries. Each row shows a logo loaded from a fixed base address
 * plus the entry's path, an unread marker, a name, a message text and a date. getView inflates a
 * row only when no recycled view is offered, and it keeps the child views in a ViewHolder stored
 * as the view's tag, so later calls skip the lookups.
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
import com.solverel.supplier.mvp.service.response.user.MessageBean;
import com.solverel.supplier.utils.ImageUtil;
import com.solverel.supplier.utils.StringUtil;

import java.util.List;

public class NewAdapter  extends BaseAdapter{


    /**
     * The caller's list is kept by reference, so changes the caller makes later appear after
     * notifyDataSetChanged.
     */
    private List<MessageBean> list;
    private Context context;
    public NewAdapter(Context context, List<MessageBean> data){
        this.context=context;
        this.list=data;
    }

    @Override
    public int getCount() {
        // A null list counts as empty, so the widget asks for no rows.
        return list==null?0:list.size();
    }

    @Override
    public Object getItem(int position) {
        return list.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The position serves as the id, so ids change whenever entries shift.
        return position;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        ViewHolder holder = null;
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.item_newlist, null);
            holder = new ViewHolder();
            holder.image_new_logo=(ImageView)convertView.findViewById(R.id.image_new_logo);
            holder.image_hongdian=(ImageView)convertView.findViewById(R.id.image_hongdian);
            holder.tv_new_name=(TextView)convertView.findViewById(R.id.tv_new_name);
            holder.tv_new_info=(TextView)convertView.findViewById(R.id.tv_new_info);
            holder.tv_new_data=(TextView)convertView.findViewById(R.id.tv_new_data);
            // The holder is stored as the tag so the else branch can recover it from a recycled
            // view.
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
          ImageUtil.displayImage(context, "http://files.example/"+list.get(position).getPath(), holder.image_new_logo,R.drawable.aaaaa_r);
        // The marker is set in both branches because a recycled row may still show the state of
        // its previous entry.
        if(list.get(position).isIsNew())
            holder.image_hongdian.setVisibility(View.VISIBLE);
        else
            holder.image_hongdian.setVisibility(View.GONE);
        holder.tv_new_name.setText(list.get(position).getValuename());
        // A missing or empty message falls back to a fixed placeholder text.
        if(StringUtil.isEmpty(list.get(position).getMsg())){
            holder.tv_new_info.setText("无最新消息");
        }else{
            holder.tv_new_info.setText(list.get(position).getMsg());
        }
        holder.tv_new_data.setText(list.get(position).getDate());
        return convertView;
    }


     /**
      * Plain cache of the row's child views, filled once per inflated row.
      */
     public static class ViewHolder {
         private ImageView image_new_logo,image_hongdian;
         private TextView tv_new_name,tv_new_info,tv_new_data;
    }

}
