/*
 * Shows one row per specification group of a product, each row holding a name label and a group of
 * option chips built at bind time. Selections live in two maps owned by ProductDetailActivityV2
 * and keyed by group name: the chosen option text, and its sid as a string. Binding re-highlights
 * the stored option, and clicks select, move or clear the choice within one row. Every change
 * posts a ShopSkuCountEvent with empty text. A chip counts as selected when its text colour is
 * white.
 */
package com.solverel.supplier.adapter;

import android.graphics.Color;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.solverel.supplier.R;
import com.solverel.supplier.activity.home.product.ProductDetailActivityV2;
import com.solverel.supplier.events.ShopSkuCountEvent;
import com.solverel.supplier.mvp.service.response.shop.ProductDetailBean;
import com.solverel.supplier.views.SKUViewGroup;

import java.util.List;

import org.greenrobot.eventbus.EventBus;

public  class ProSkuAdapter extends RecyclerView.Adapter<ProSkuAdapter.MyViewHolder> {
    public ProductDetailActivityV2 activity2;
    /**
     * Held by reference, so getItemCount follows whatever size this list has at call time.
     */
    List<ProductDetailBean.StandardcfgBean.SpecBean> list;


    public ProSkuAdapter(ProductDetailActivityV2 productDetailsActivity2, List<ProductDetailBean.StandardcfgBean.SpecBean> list) {
        this.activity2=productDetailsActivity2;
        this.list=  list;

    }

    @Override
    public ProSkuAdapter.MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        MyViewHolder holder=new MyViewHolder(LayoutInflater.from(activity2).inflate(R.layout.item_attribute,parent,false));
        return holder;
    }

    @Override
    public void onBindViewHolder(ProSkuAdapter.MyViewHolder holder, final int position) {
        // Only the last row hides its divider; with 3 groups, position 2 hides it and positions 0
        // and 1 show it. The VISIBLE branch is needed because a recycled holder may have been
        // hidden before.
        if (position==list.size()-1){
            holder.textShopLin.setVisibility(View.GONE);
        }else {
            holder.textShopLin.setVisibility(View.VISIBLE);
        }
        holder.tvPropertyName.setText(list.get(position).getName());
        // Chips are added to the row's group on every bind; earlier chips are removed first, so
        // a recycled holder shows only this group's options.
        holder.myviewgroup.removeAllViews();
        // Chip i in this array corresponds to option i of the group, which the click listener
        // relies on when it looks up the sid.
        TextView[] textViews=new TextView[list.get(position).getList().size()];
        // One LayoutParams instance is shared by every chip in the row.
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT,LinearLayout.LayoutParams.WRAP_CONTENT);
        params.setMargins(20, 20, 20,0);//4个参数按顺序分别是左上右下

        for (int i=0;i<list.get(position).getList().size();i++){
            TextView textView=new TextView(activity2);
            textView.setGravity(Gravity.LEFT);
            textView.setPadding(32, 20, 32, 20);

            textView.setTextColor(Color.parseColor("#000000"));
            textViews[i]=textView;
            textViews[i].setBackgroundResource(R.drawable.shopsku_btnf);
            textViews[i].setText(list.get(position).getList().get(i).getName());
            // This integer tag is short-lived: the next loop replaces it with the whole array.
            textViews[i].setTag(i);
            textView.setLayoutParams(params);
            holder.myviewgroup.addView(textViews[i]);
        }

        for (int j=0;j<textViews.length;j++){
            // Each chip carries the array of all chips in its row, which the listener reads to
            // find its own index and reset the others.
            textViews[j].setTag(textViews);
            // The group name becomes the key into both of the activity's maps, and the option list
            // supplies the sid for the clicked index.
            textViews[j].setOnClickListener(new LableClickListener(list.get(position).getName(),list.get(position).getList()));
        }


        // Restores the highlight from the activity's map, matching by option text. An event is
        // posted for each match, so a plain rebind also notifies listeners.
        if (activity2.getSelectProName().get(list.get(position).getName())!=null){
            for (int h = 0; h<holder.myviewgroup.getChildCount() ;h++) {
                TextView v = (TextView) holder.myviewgroup.getChildAt(h);
                if (activity2.getSelectProName().get(list.get(position).getName()).equals(v.getText().toString())) {
                    v.setBackgroundResource(R.drawable.shopsku_btn);
                    v.setTextColor(Color.parseColor("#FFFFFF"));
                    EventBus.getDefault().post(new ShopSkuCountEvent(""));
                }
            }
        }

    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    class MyViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.tv_property_name)
        TextView tvPropertyName;

        @BindView(R.id.myviewgroup)
        SKUViewGroup myviewgroup;
        @BindView(R.id.textShop_lin)
        View textShopLin;

        public MyViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this,itemView);
        }
    }
    class LableClickListener implements View.OnClickListener {
        private String type;
        List<ProductDetailBean.StandardcfgBean.SpecBean.ListBean> list;

        public LableClickListener(String type, List<ProductDetailBean.StandardcfgBean.SpecBean.ListBean> list) {
            this.type=type;
            this.list=list;

        }
        @Override
        public void onClick(View v) {
            // Depends on the array tag set in onBindViewHolder; a chip without it would fail this
            // cast.
            TextView[] textViews=(TextView[]) v.getTag();
            TextView tv=(TextView)v;

            for(int i=0;i<textViews.length;i++){

                if (tv.equals(textViews[i])) {
                    // If the group already has a choice, tapping the white chip clears it, and
                    // tapping another chip replaces it. For example, with "Red" stored, tapping
                    // "Red" removes both map entries, while tapping "Blue" stores "Blue" and its
                    // sid.
                    if (!TextUtils.isEmpty(activity2.getSelectProName().get(type))){
                        if (    textViews[i].getCurrentTextColor()==Color.parseColor("#FFFFFF")){
                            textViews[i].setBackgroundResource(R.drawable.shopsku_btnf);
                            textViews[i].setTextColor(Color.parseColor("#000000"));
                            activity2.getSelectProName().remove(type);
                            activity2.getSelectSkuId().remove(type);
                            EventBus.getDefault().post(new ShopSkuCountEvent(""));
                        }else {
                            textViews[i].setBackgroundResource(R.drawable.shopsku_btn);
                            textViews[i].setTextColor(Color.parseColor("#FFFFFF"));
                            activity2.getSelectProName().put(type,textViews[i].getText().toString());
                            // Uses index i into the option list, so this is correct only while
                            // chip order matches option order. The sid is turned into a string by
                            // concatenation.
                            activity2.getSelectSkuId().put(type,(list.get(i).getSid())+"");
                            EventBus.getDefault().post(new ShopSkuCountEvent(""));

                        }


                    }else {
                        // No choice is stored for this group yet, so the tapped chip is always
                        // selected.
                        textViews[i].setBackgroundResource(R.drawable.shopsku_btn);
                        textViews[i].setTextColor(Color.parseColor("#FFFFFF"));
                        activity2.getSelectProName().put(type,textViews[i].getText().toString());
                        activity2.getSelectSkuId().put(type,(list.get(i).getSid()+""));
                        EventBus.getDefault().post(new ShopSkuCountEvent(""));

                    }
                }else {
                    // Every other chip in the row is reset. After a deselect, this leaves no chip
                    // highlighted.
                    textViews[i].setBackgroundResource(R.drawable.shopsku_btnf);
                    textViews[i].setTextColor(Color.parseColor("#000000"));

                }
            }
        }
    }

}
