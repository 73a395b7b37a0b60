/*
 * Shows one ordered product as a row of image, name, price, count and spec text. The child views
 * are looked up once in onFinishInflate, and setData then fills them, so setData works only on a
 * view created by XML inflation. The other two constructors find no children this way.
 */
package com.solverel.supplier.views;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.solverel.supplier.R;
import com.solverel.supplier.utils.ImageUtil;
import com.solverel.supplier.utils.Util;

public class OrderProductView extends LinearLayout {

    /**
     * Each of these fields stays null until initView runs after inflation.
     */
    private ImageView product_img;
    private TextView product_name;
    private TextView product_num_text;
    private TextView product_price_text;
    private TextView product_sku;


    public OrderProductView(Context context) {
        super(context);
    }

    public OrderProductView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        // Children exist only once inflation has finished, so the lookups are done here rather
        // than in a constructor.
        initView();
    }

    private void initView() {
        product_img = (ImageView) findViewById(R.id.product_img);
        product_name= (TextView) findViewById(R.id.product_name);
        product_num_text= (TextView) findViewById(R.id.product_num_text);
        product_price_text= (TextView) findViewById(R.id.product_price_text);
        product_sku= (TextView) findViewById(R.id.product_sku);
    }

    public void setData(String path,String name,String price,String count,String skuCfg) {
        // The stored image path is appended to a fixed base address before it is loaded into the
        // image view.
        ImageUtil.displayImageCache("http://f.shop-images.example/"+path, product_img);
        // A null or empty name leaves whatever text the name view already shows.
        if(!TextUtils.isEmpty(name)){
            // A 35-character name, for example, shows its first 30 characters plus "...", 33
            // characters in all.
            if(name.length()>30){
                String strName=name.substring(0,30)+"...";
                product_name.setText(strName);
            }else{
                product_name.setText(name);
            }

        }
        product_price_text.setText(Util.formatString("¥%s",price));
        product_num_text.setText(Util.formatString("×%s",count));
        // The spec text is shown as given, with no truncation.
        product_sku.setText(skuCfg);
    }
}
