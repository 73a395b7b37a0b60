/*
 * Feeds a RecyclerView of picked images and keeps an add slot while fewer than two are present.
 * setDataList copies the list and, when it holds fewer than two items, appends an empty ImageItem
 * as the add slot and raises isAdded. onBindViewHolder reads isAdded and each item's path to
 * choose between the add icon, which runs the onSelectPhoto listener, and a picture with a delete
 * icon. Tapping a picture opens ImagePreviewDelActivity for result with request code 2, and
 * tapping delete reports the bound position through OnItemClickListener.
 */
package com.solverel.supplier.adapter;

import android.app.Activity;
import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.solverel.supplier.R;
import com.solverel.supplier.photo.ImagePicker;
import com.solverel.supplier.photo.bean.CaseIDCardImage;
import com.solverel.supplier.photo.bean.ImageItem;
import com.solverel.supplier.photo.ui.ImagePreviewDelActivity;
import com.solverel.supplier.utils.ImageUtil;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class CashAddIdAdapter extends RecyclerView.Adapter<CashAddIdAdapter.CashAddAttorneyViewHolder> {

    private Context mContext;
    /**
     * Null until setDataList runs, so getItemCount and binding need that call first.
     */
    private ArrayList<ImageItem> mData;
    private View.OnClickListener onDelClick;

    public OnItemClickListener onItemClickListener;

    public void setOnItemClickListener(OnItemClickListener listener) {
        onItemClickListener = listener;
    }

    public CashAddIdAdapter(Context context) {
        mContext = context;
    }

    /**
     * Copies the list, so later changes to the caller's list do not reach the adapter. Example:
     * one image gives [image, empty item] with isAdded true, and two images give no add slot with
     * isAdded false.
     */
    public void setDataList(List<ImageItem> list) {
        mData = new ArrayList<>(list);
        if (mData.size() < 2) {
            mData.add(new ImageItem());
            isAdded = true;
        } else {
            isAdded = false;
        }
        notifyDataSetChanged();
    }

    @Override
    public CashAddAttorneyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.item_crash_add_attorney, parent, false);
        final CashAddAttorneyViewHolder viewHolder = new CashAddAttorneyViewHolder(view);
        return viewHolder;
    }

    @Override
    public void onBindViewHolder(final CashAddAttorneyViewHolder holder, final int position) {

        if (isAdded) {
            // In add-slot mode the empty ImageItem appended by setDataList has no path, which
            // sends it to the else branch as the add button.
            if (!TextUtils.isEmpty(mData.get(position).path)) {
                holder.del_crash_add_attorney_image.setVisibility(View.VISIBLE);
                ImageItem imageItem = mData.get(position);

                // For items marked oldgoodsphoto the path is appended to the fixed file host URL;
                // other paths go straight to the picker's image loader.
                if ("oldgoodsphoto".equals(imageItem.status)) {
                    ImageUtil.displayImageCache("http://files.example/" + imageItem.path, holder.crash_add_attorney_image);
                } else {
                    ImagePicker.getInstance().getImageLoader().displayImage((Activity) mContext, imageItem.path, holder.crash_add_attorney_image, 0, 0);
                }


                holder.crash_add_attorney_image.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (!isAdded) {
                            ImagePreviewDelActivity.startForResult((Activity) mContext, mData, holder.getLayoutPosition(), 2);
                        }
                        // With the add slot present and one real image, only that image is
                        // previewed, in a one-item list that leaves the empty slot out.
                        if (isAdded) {
                            if (mData.size() == 2) {
                                ArrayList<ImageItem> temps = new ArrayList<>();
                                temps.add(mData.get(0));
                                ImagePreviewDelActivity.startForResult((Activity) mContext, temps, holder.getLayoutPosition(), 2);
                            }
                        }
                    }
                });

            } else {
                holder.del_crash_add_attorney_image.setVisibility(View.GONE);
                // A recycled holder may last have shown a picture, so the icon, delete visibility
                // and click listener are all reset here.
                holder.crash_add_attorney_image.setImageResource(R.drawable.icon_addpic_unfocused);
                holder.crash_add_attorney_image.setOnClickListener(onSelectPhoto);
            }
        } else {
            // Without an add slot every row is a picture, so each gets a delete icon and previews
            // the whole list starting at its own position.
            ImageItem imageItem = mData.get(position);

            if ("oldgoodsphoto".equals(imageItem.status)) {
                ImageUtil.displayImageCache("http://files.example/" + imageItem.path, holder.crash_add_attorney_image);
            } else {
                ImagePicker.getInstance().getImageLoader().displayImage((Activity) mContext, imageItem.path, holder.crash_add_attorney_image, 0, 0);
            }

            holder.del_crash_add_attorney_image.setVisibility(View.VISIBLE);
            holder.del_crash_add_attorney_image.setOnClickListener(onDelClick);

            holder.crash_add_attorney_image.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (!isAdded) {
                        ImagePreviewDelActivity.startForResult((Activity) mContext, mData, holder.getLayoutPosition(), 2);
                    }
                    if (isAdded) {
                        if (mData.size() == 2) {
                            ArrayList<ImageItem> temps = new ArrayList<>();
                            temps.add(mData.get(0));
                            ImagePreviewDelActivity.startForResult((Activity) mContext, temps, holder.getLayoutPosition(), 2);
                        }
                    }
                }
            });
        }

        // Installed for every row after the branches, so this is the listener the delete icon
        // keeps. The item is read at the holder's current layout position, while the callback gets
        // the position captured at bind time.
        holder.del_crash_add_attorney_image.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ImageItem imageItem = mData.get(holder.getLayoutPosition());
                if ("oldgoodsphoto".equals(imageItem.status)) {
                    // Only items marked oldgoodsphoto are announced on the default EventBus,
                    // wrapped in a CaseIDCardImage.
                    EventBus.getDefault().post(new CaseIDCardImage(imageItem));
                }
                // Requires setOnItemClickListener to have been called before any delete tap.
                onItemClickListener.ItemClickListent(position);
            }
        });


    }


    @Override
    public int getItemCount() {
        return mData.size();
    }


    class CashAddAttorneyViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.crash_add_attorney_image)
        ImageView crash_add_attorney_image;

        @BindView(R.id.del_crash_add_attorney_image)
        ImageView del_crash_add_attorney_image;

        public CashAddAttorneyViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    private View.OnClickListener onSelectPhoto;
    /**
     * True while the list ends with the empty add slot; only setDataList sets it.
     */
    public boolean isAdded;

    public void setOnSelectPhoto(View.OnClickListener onSelectPhoto) {
        this.onSelectPhoto = onSelectPhoto;
    }

    public void setOnDelClick(View.OnClickListener onDelClick) {
        this.onDelClick = onDelClick;
    }

    /**
     * Receives the adapter position of the row whose delete icon was tapped.
     */
    public interface OnItemClickListener {
        void ItemClickListent(int position);
    }

    public interface OnItemClickListenerOnSelect {
        void ItemClickListent(int position);
    }
}
