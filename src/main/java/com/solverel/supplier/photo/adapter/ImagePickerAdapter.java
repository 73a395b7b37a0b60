/*
 * Backs a grid of picked images with a BaseAdapter. setImages copies the given list and, while the
 * list is below maxImgCount, appends an empty ImageItem that getView draws as an add button. The
 * isAdded flag records that placeholder, so getCount includes it but getImages strips it before
 * returning the real images. Each cell reports clicks through OnRecyclerViewItemClickListener with
 * either the image position or IMAGE_ITEM_ADD.
 */
package com.solverel.supplier.photo.adapter;

import android.app.Activity;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.BaseAdapter;
import android.widget.ImageView;

import com.solverel.supplier.R;
import com.solverel.supplier.photo.bean.ImageItem;
import com.solverel.supplier.photo.util.Utils;
import com.solverel.supplier.utils.ImageUtil;

import java.util.ArrayList;
import java.util.List;

public class ImagePickerAdapter extends BaseAdapter {


    /**
     * Click position reported for the add-button cell; it is -1, so it never collides with a real
     * index.
     */
    public static final int IMAGE_ITEM_ADD = -1;

    /**
     * Picked images, plus a trailing placeholder when isAdded is true.
     */
    private List<ImageItem> mData;
    //图片大小
    private int width;
    private int mImageSize;
    /**
     * True only when setImages appended the placeholder; getView and getImages both rely on it to
     * tell the last cell apart.
     */
    private boolean isAdded;

    public void setOnItemClickListener(
            OnRecyclerViewItemClickListener listener) {
        this.listener = listener;
    }

    private OnRecyclerViewItemClickListener listener;

    /**
     * Example with maxImgCount 9: three images give mData size 4 with isAdded true, while nine
     * images give size 9 with no placeholder. getCount is read after the copy, so it counts only
     * the given images at that point.
     */
    public void setImages(List<ImageItem> data) {
        mData = new ArrayList<>(data);
        if (getCount() < maxImgCount) {           //不是满的状态，手动添加最后一项
            mData.add(new ImageItem());
            isAdded = true;
        } else {
            isAdded = false;
        }
        notifyDataSetChanged();
    }


    private int maxImgCount;//允许选择图片最大数
    private Context mContext;
    private LayoutInflater mInflater;

    @Override
    public int getCount() {
        return mData.size();
    }

    @Override
    public Object getItem(int position) {
        return null;
    }

    @Override
    public long getItemId(int position) {
        return 0;
    }

    /**
     * With the placeholder present, returns a new list without the last item; otherwise it returns
     * mData itself, so caller edits then reach the adapter.
     */
    public List<ImageItem> getImages() {
        //最后一项为添加按钮时，不计入实际图片数据
        if (isAdded) return new ArrayList<>(mData.subList(0, mData.size() - 1));
        return mData;
    }

    /**
     * The context must be an Activity because of the cast below, or construction throws
     * ClassCastException.
     */
    public ImagePickerAdapter(Context mContext, List<ImageItem> data, int maxImgCount, int width) {
        this.mContext = mContext;
        this.maxImgCount = maxImgCount;
        mInflater = LayoutInflater.from(mContext);
        this.width = width;
        this.mImageSize = Utils.getImageItemWidth((Activity) mContext);
        // Must run after maxImgCount is set; with the default of 0, no placeholder would ever be
        // added.
        setImages(data);
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        View itemView = LayoutInflater.from(mContext).inflate(R.layout.add_product_adapter_tem, parent, false);
        final ViewHolder holder = new ViewHolder(itemView);
        itemView.setTag(holder);
        ImageItem item = mData.get(position);
        // The add cell is recognised by position, so it must stay last in mData.
        if (isAdded && position == getCount() - 1) {
            //最后一个添加图item
            holder.iv_image.setImageResource(R.drawable.icon_addpic_unfocused);
            holder.clickPosition = IMAGE_ITEM_ADD;
        } else {
            // Images with status "oldgoodsphoto" are loaded center-cropped from a remote base URL
            // joined with the path; all others treat path as a local file.
            if ("oldgoodsphoto".equals(item.status)){
                ImageUtil.displayImageCenterCrop(mContext,"http://files.example/"+item.path,holder.iv_image);
            }else{
                ImageUtil.displayImageFile(item.path,holder.iv_image);
            }

            holder.clickPosition = position;
        }
        // The listener is read at click time, so one set after binding still receives clicks;
        // clicks are ignored while it is null.
        holder.iv_image.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) listener.onItemClick(v, holder.clickPosition);
            }
        });
        return itemView;
    }

    private class ViewHolder {
        private int clickPosition;// -1 为添加项，其余为图片位置
        public ImageView iv_image;
        public ImageView del_image;

        /**
         * Cell height is one third of the display width, for example 1080 gives 360; the delete
         * icon is always hidden here.
         */
        public ViewHolder(View view) {
            ViewGroup.LayoutParams layoutParams = view.getLayoutParams();
            //item 高度取屏幕宽度的三分之一
            WindowManager wm = (WindowManager) mContext.getSystemService(Context.WINDOW_SERVICE);
            int width = wm.getDefaultDisplay().getWidth();
            layoutParams.height = width / 3;
            view.setPadding(2, 2, 2, 2);
            view.setLayoutParams(layoutParams);
            iv_image = (ImageView) view.findViewById(R.id.add_item_grida_image);
            del_image = (ImageView) view.findViewById(R.id.del_item_grida_image);
            del_image.setVisibility(View.GONE);
        }
    }

    /**
     * position is an image index, or IMAGE_ITEM_ADD for the add cell.
     */
    public interface OnRecyclerViewItemClickListener {
        void onItemClick(View view, int position);
    }
}
