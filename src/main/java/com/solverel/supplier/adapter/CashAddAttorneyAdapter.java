/*
 * Backs an image grid with two modes. An empty list becomes a single placeholder whose click runs
 * the listener given to setOnSelectPhoto. Otherwise every image shows with a delete button and
 * opens a preview when tapped. setDataList copies the list, adds the placeholder when it is empty,
 * sets isAdded and refreshes. getItemCount dereferences mData, so setDataList must be called
 * before the RecyclerView asks for items. The adapter never removes items itself: a delete click
 * reports the position to OnItemClickListener. Before that, for images with status
 * "oldgoodsphoto", it posts a CaseAuthImage event on the default EventBus.
 */
package com.solverel.supplier.adapter;

import android.app.Activity;
import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.solverel.supplier.R;
import com.solverel.supplier.photo.ImagePicker;
import com.solverel.supplier.photo.bean.CaseAuthImage;
import com.solverel.supplier.photo.bean.ImageItem;
import com.solverel.supplier.photo.ui.ImagePreviewDelActivity;
import com.solverel.supplier.utils.ImageUtil;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class CashAddAttorneyAdapter extends RecyclerView.Adapter<CashAddAttorneyAdapter.CashAddAttorneyViewHolder>{
    private Context mContext;
    private ArrayList<ImageItem> mData;
    private View.OnClickListener onSelectPhoto;
    /**
     * True exactly when mData holds only the blank ImageItem placeholder added by setDataList.
     */
    public boolean isAdded;
    /**
     * Receives positions on delete clicks; it is set through setOnItemClickListener and must be set
     * before any delete button is tapped.
     */
    public OnItemClickListener onItemClickListener;

    public CashAddAttorneyAdapter(Context context){
        this.mContext = context;
    }

    public void setOnItemClickListener(OnItemClickListener listener){
        this.onItemClickListener = listener;
    }

    public void setDataList(List<ImageItem> dataList){
        // Copying means later changes to the caller's list do not affect this adapter until
        // setDataList is called again.
        mData = new ArrayList<>(dataList);
        // Trace: an empty list gives size 0, so a placeholder is added, isAdded is true and the
        // count is 1; a list of 2 gives isAdded false and a count of 2.
        if(getItemCount() < 1){
            mData.add(new ImageItem());
            isAdded = true;
        }else{
            isAdded = false;
        }
        notifyDataSetChanged();
    }

    @Override
    public CashAddAttorneyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflated with no parent, so the item root's XML layout params are not applied.
        View contentView = View.inflate(mContext, R.layout.item_crash_add_attorney, null);
        CashAddAttorneyViewHolder holder = new CashAddAttorneyViewHolder(contentView);
        return holder;
    }

    @Override
    public void onBindViewHolder(final CashAddAttorneyViewHolder holder , final int position) {
        // isAdded applies to the whole adapter, and in that mode the placeholder is the only row.
        if(isAdded){
            holder.crash_add_attorney_image.setImageResource(R.drawable.icon_addpic_unfocused);
            holder.del_crash_add_attorney_image.setVisibility(View.GONE);
            holder.crash_add_attorney_image.setOnClickListener(onSelectPhoto);
        }else{
            ImageItem imageItem = mData.get(position);
            // Images with status "oldgoodsphoto" load their path from a fixed remote base address
            // through ImageUtil; all others load from their local path through the ImagePicker
            // loader.
            if("oldgoodsphoto".equals(imageItem.status)){
                ImageUtil.displayImageCache("http://img.example/"+imageItem.path,holder.crash_add_attorney_image);
            }else{
                // The cast requires the context given to the constructor to be an Activity; the
                // preview start below requires the same.
                ImagePicker.getInstance().getImageLoader().displayImage((Activity) mContext, imageItem.path, holder.crash_add_attorney_image, 0, 0);
            }
            holder.del_crash_add_attorney_image.setVisibility(View.VISIBLE);

            holder.del_crash_add_attorney_image.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // getLayoutPosition is read at click time, so the status check uses the item
                    // the holder shows now.
                    ImageItem imageItemTmp = mData.get(holder.getLayoutPosition());
                    if("oldgoodsphoto".equals(imageItemTmp.status)) {
                        EventBus.getDefault().post(new CaseAuthImage(imageItemTmp));
                    }

                    // Reports the position that was captured when this holder was bound.
                    onItemClickListener.ItemClickListent(position);
                }
            });
            holder.crash_add_attorney_image.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // isAdded is read again at click time rather than taken from the bind.
                    if (!isAdded) {//预览
                        // Opens the preview over the full list at the tapped position, with
                        // request code 1.
                        ImagePreviewDelActivity.startForResult((Activity) mContext, mData, holder.getLayoutPosition(), 1);
                    }
                }
            });
        }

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
    public void setOnSelectPhoto(View.OnClickListener onSelectPhoto) {
        this.onSelectPhoto = onSelectPhoto;
    }

    public interface OnItemClickListener{
        void ItemClickListent(int position);
    }
}
