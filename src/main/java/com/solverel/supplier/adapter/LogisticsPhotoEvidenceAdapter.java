/*
 * Shows a list of image paths as read-only photo cells, reusing the add-product cell layout. The
 * set-first, delete and main-picture controls of that layout are hidden on every bind. Tapping a
 * photo opens a full-screen dialog at that position over the whole list. Each cell's height is set
 * to a third of the display width when its holder is created.
 */
package com.solverel.supplier.adapter;

import android.app.Activity;
import android.content.Context;
import android.support.v7.widget.AppCompatImageView;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.solverel.supplier.R;
import com.solverel.supplier.utils.ImageUtil;
import com.solverel.supplier.utils.Util;

import java.util.ArrayList;
import java.util.List;

public class LogisticsPhotoEvidenceAdapter extends RecyclerView.Adapter {

    private Context mContext;
    /**
     * Image sources passed to ImageUtil.displayImage; it is only appended to.
     */
    private List<String> dataList = new ArrayList<>();

    public LogisticsPhotoEvidenceAdapter(Context mContext) {
        this.mContext = mContext;
    }

    @Override
    public int getItemCount() {
        return dataList.size();
    }

    /**
     * Appends and refreshes; a null list is ignored.
     */
    public void setDataList(List<String> list) {
        if (list != null) {
            dataList.addAll(list);
            notifyDataSetChanged();
        }

    }

    public List<String> getDataList() {
        return dataList;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(mContext).inflate(R.layout.add_product_adapter_tem, parent, false));
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        ViewHolder viewHolder = (ViewHolder) holder;
        // Hiding these every time keeps the cells display-only, whatever the layout shows by
        // default.
        viewHolder.setFirstPic.setVisibility(View.GONE);
        viewHolder.delItemGridaImage.setVisibility(View.GONE);
        viewHolder.mainPicHint.setVisibility(View.GONE);

        ImageUtil.displayImage(mContext,dataList.get(position),viewHolder.addItemGridaImage);

        viewHolder.addItemGridaImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The context is cast to Activity, so the adapter has to be built with an Activity
                // or this cast throws ClassCastException.
                Util.showFullScreenDialog((Activity) mContext,position,dataList);
            }
        });
    }



    public class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.set_first_pic)
        ImageView setFirstPic;
        @BindView(R.id.del_item_grida_image)
        ImageView delItemGridaImage;
        @BindView(R.id.add_item_grida_image)
        ImageView addItemGridaImage;
        @BindView(R.id.main_pic_hint)
        AppCompatImageView mainPicHint;

        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            // The params exist because onCreateViewHolder inflates with the parent, which sets
            // them.
            ViewGroup.LayoutParams layoutParams = itemView.getLayoutParams();
            WindowManager wm = (WindowManager) mContext.getSystemService(Context.WINDOW_SERVICE);
            int width = wm.getDefaultDisplay().getWidth();
            // On a 1080-pixel-wide display each cell becomes 360 pixels tall.
            layoutParams.height = width / 3;
            // The padding is in raw pixels, not density-independent units.
            int padding = 2;
            itemView.setPadding(padding, padding, padding, padding);
            itemView.setLayoutParams(layoutParams);
        }
    }
}
