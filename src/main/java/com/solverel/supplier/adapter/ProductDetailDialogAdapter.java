/*
 * Lists product attributes as rows. Each row comes from a map with "type" (the attribute name) and
 * "lable" (a list of AttributeEntity options), and its chips are built on bind. Selections go into
 * two static maps keyed by type, one holding the option name and one its id, so every instance of
 * this adapter shares them. When both maps hold as many entries as there are rows, a Message with
 * what=1 is sent to the supplied Handler, from clicks and from bindings that restore a choice. A
 * click always selects; there is no way to deselect.
 */
package com.solverel.supplier.adapter;

import android.content.Context;
import android.graphics.Color;
import android.os.Handler;
import android.os.Message;
import android.support.v7.widget.RecyclerView;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.solverel.supplier.R;
import com.solverel.supplier.entity.AttributeEntity;
import com.solverel.supplier.views.MyViewGroup;

import java.util.ArrayList;
import java.util.HashMap;

public class ProductDetailDialogAdapter extends RecyclerView.Adapter{
    private Context mContext;
    private ArrayList<HashMap<String,Object>> mList;
    private ArrayList<AttributeEntity> lables;
    /**
     * Static, so choices made in one dialog remain when a later adapter is created until something
     * clears this map.
     */
    public static HashMap<String,String> selectProName=new HashMap<String,String>();
    public static HashMap<String,String> selectProId=new HashMap<String,String>();
    /**
     * Receives the what=1 message. It must be set before the selection count reaches the row
     * count, or sendMessage is called on null.
     */
    private Handler mhandler;


    public ProductDetailDialogAdapter(Context context,Handler handler,ArrayList<HashMap<String,Object>> list) {
        mhandler=handler;
        mContext = context;
        mList = list;
    }

    /**
     * Does not call notifyDataSetChanged, so the rows shown change only when the adapter is next
     * refreshed.
     */
    public void setmList(ArrayList<HashMap<String, Object>> mList) {
        this.mList = mList;
    }

    public void setMhandler(Handler handler) {
        mhandler=handler;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewholder, int position) {
        ViewHolder holder=(ViewHolder) viewholder;
        // The attribute name is both the row title and the key into both selection maps.
        String type=(String) mList.get(position).get("type");
        holder.tvPropName.setText(type);
        // This field is shared with the click listener, which overwrites it with the labels of
        // its own type's row.
        lables=(ArrayList<AttributeEntity>) mList.get(position).get("lable");
        // A recycled holder still has the previous row's chips, so they are cleared before new
        // ones are added.
        holder.vgPropContents.removeAllViews();
        TextView[] textViews=new TextView[lables.size()];
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT,LinearLayout.LayoutParams.WRAP_CONTENT);
        params.setMargins(5, 5, 5,0);//4个参数按顺序分别是左上右下

        for (int i=0;i<lables.size();i++){
            TextView textView=new TextView(mContext);
            textView.setLayoutParams(params);
            textView.setGravity(Gravity.CENTER);
            textView.setPadding(25, 15, 25, 15);
            textView.setTextColor(Color.parseColor("#000000"));
            textViews[i]=textView;
            textViews[i].setBackgroundResource(R.drawable.pd_default);
            textViews[i].setText(lables.get(i).getName());
            textViews[i].setTag(i);
            holder.vgPropContents.addView(textViews[i]);
        }

        for (int j=0;j<textViews.length;j++){
            // Every chip gets its row's full array, so the listener can find the tapped chip and
            // reset its siblings.
            textViews[j].setTag(textViews);
            textViews[j].setOnClickListener(new LableClickListener(type));
        }


        // Re-highlights the chip whose text matches the stored name, and sends what=1 for a
        // match during binding once every attribute has a stored selection.
        if (selectProName.get(type)!=null){
            for (int h = 0; h<holder.vgPropContents.getChildCount() ;h++) {
                TextView v = (TextView) holder.vgPropContents.getChildAt(h);
                if (selectProName.get(type).equals(v.getText().toString())) {
                    v.setBackgroundResource(R.drawable.pd_pick);
                    v.setTextColor(Color.parseColor("#FFFFFF"));
                    // For example, with 3 rows and only 2 stored choices, nothing is sent. With 3
                    // in each map, a message goes out for the matching chip in every bound row.
                    if (selectProName.size()==mList.size()&&selectProId.size()==mList.size()) {
                        Message ms = new Message();
                        ms.what = 1;
                        mhandler.sendMessage(ms);
                    }
                }
            }
        }

    }

    @Override
    public int getItemCount() {
        // Returns 0 while no list is set, so the view asks for no rows.
        return mList!=null?mList.size():0;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        ViewHolder holder=new ViewHolder(LayoutInflater.from(mContext).inflate(R.layout.item_attribute,parent,false));
        return holder;
    }
    /**
     * 标签tag
     */
    class LableClickListener implements View.OnClickListener {
        private String type;

        public LableClickListener(String type) {
          this.type=type;
        }
        @Override
        public void onClick(View v) {
            TextView[] textViews=(TextView[]) v.getTag();
            TextView tv=(TextView)v;
            for(int i=0;i<textViews.length;i++){
                // The tapped chip is always set to the picked style and stored; tapping it again
                // just stores the same name again.
                if (tv.equals(textViews[i])) {
                    textViews[i].setBackgroundResource(R.drawable.pd_pick);
                    textViews[i].setTextColor(Color.parseColor("#FFFFFF"));
                    selectProName.put(type,textViews[i].getText().toString());

                    // The id is found by searching the row of this type for an option with the
                    // same name, and the last match wins.
                    for (int k=0;k<mList.size();k++){
                        // Only the row whose type matches is searched, even though that row's
                        // labels are already known from the bind.
                        if (!type.equals(mList.get(k).get("type"))) continue;
                        // Overwrites the shared lables field as a side effect.
                        lables=(ArrayList<AttributeEntity>) mList.get(k).get("lable");
                        for (int j=0;j<lables.size();j++){
                            if (textViews[i].getText().toString().equals(lables.get(j).getName())){
                                String typeid= lables.get(j).getId();
                                // If no option name matches the chip text, selectProId keeps its
                                // earlier value for this type, or has none.
                                selectProId.put(type,typeid);
                            }

                        }
                    }
                   // With 2 rows, the first pick leaves both sizes at 1 and sends nothing; picking
                   // in the second row brings both to 2 and sends what=1.
                   if (selectProName.size()==mList.size()&&selectProId.size()==mList.size()){
                       Message ms=new Message();
                       ms.what=1;
                       mhandler.sendMessage(ms);

                   }

                }else {
                    // Non-tapped chips go back to the default style; their stored state is
                    // untouched because each row has a single map entry.
                    textViews[i].setBackgroundResource(R.drawable.pd_default);
                    textViews[i].setTextColor(Color.parseColor("#000000"));

                }
            }
        }
    }
   /**
    * Looks up the title and option group by id; unlike ProSkuAdapter's holder, it has no divider
    * view.
    */
   private class ViewHolder extends RecyclerView.ViewHolder{
        private TextView tvPropName;
        private MyViewGroup vgPropContents;
        public ViewHolder(View itemView) {
            super(itemView);
            tvPropName= (TextView) itemView.findViewById(R.id.tv_property_name);
            vgPropContents= (MyViewGroup) itemView.findViewById(R.id.myviewgroup);
        }
    }
}
