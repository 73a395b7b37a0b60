/*
 * Shows the product images held in the shared static list `AddNewProductActivity.selImageList`,
 * plus a trailing "add" cell while fewer than 9 images are held. Every edit works directly on that
 * shared list and then notifies the adapter: setting the main image, delete, drag and swipe. The
 * main image is the one whose `mimeType` is "productMainPic", and it is moved to index 0. Deleting
 * an "oldgoodsphoto" item posts an `ImageEventBus` event. `onCreateViewHolder` stores the context
 * before constructing `MyViewHolder`, whose constructor needs it.
 */
package com.solverel.supplier.views;

import android.app.Activity;
import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.ImageView;

import com.solverel.supplier.R;
import com.solverel.supplier.activity.home.product.AddNewProductActivity;
import com.solverel.supplier.photo.bean.ImageEventBus;
import com.solverel.supplier.photo.bean.ImageItem;
import com.solverel.supplier.photo.ui.ImagePreviewDelActivity;
import com.solverel.supplier.utils.ImageUtil;

import java.util.Collections;

import org.greenrobot.eventbus.EventBus;

/**
 * 添加商品时的图片列表
 */
public class RecyclerAdapter extends RecyclerView.Adapter<RecyclerAdapter.MyViewHolder> implements MyItemTouchCallback.ItemTouchAdapter {

    /**
     * Assigned in `onCreateViewHolder` before the holder is built, because the holder's
     * constructor reads the window service through it.
     */
    private Context context;
    private ImageItem model;

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        context = parent.getContext();
        MyViewHolder holder = new MyViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.add_product_adapter_tem, parent, false));
        return holder;
    }

    @Override
    public void onBindViewHolder(MyViewHolder holder, int position) {
        // The cell right after the last image is the add slot; at position 9 its image is hidden
        // instead of showing the add icon.
        if (position == AddNewProductActivity.selImageList.size()) {
            holder.delImag.setVisibility(View.GONE);
            if (position == 9) {//第十张隐藏添加图标
                holder.imageView.setVisibility(View.GONE);
            } else {
                //添加按钮
                holder.mainPicHint.setVisibility(View.GONE);
                holder.setMainPic.setVisibility(View.GONE);
                holder.imageView.setImageResource(R.drawable.icon_addpic_unfocused);
                // The tag tells the image click handler whether this cell is the add slot. It is
                // rewritten on every bind because holders are recycled.
                holder.imageView.setTag(R.string.tag_ex, "add");
            }

        } else {
            holder.delImag.setVisibility(View.VISIBLE);
            holder.imageView.setTag(R.string.tag_ex, "img");
            final ImageItem imageItem = AddNewProductActivity.selImageList.get(position);
            if ("productMainPic".equals(imageItem.mimeType)) {
                holder.mainPicHint.setVisibility(View.VISIBLE);
                holder.setMainPic.setVisibility(View.GONE);
            } else {
                holder.mainPicHint.setVisibility(View.GONE);
                holder.setMainPic.setVisibility(View.VISIBLE);
            }
            //把点击图片设置为主图
            holder.setMainPic.setOnClickListener(v -> {
                // Reads the position at click time rather than capturing `position`, since the
                // list may have shifted since this cell was bound.
                int pos = holder.getLayoutPosition();
                int size = AddNewProductActivity.selImageList.size();
                // Leaves exactly one item marked as main: the tapped one gets "productMainPic" and
                // every other item gets "productNotMainPic".
                for (int i = 0; i < size; i++) {
                    ImageItem item = AddNewProductActivity.selImageList.get(i);
                    if (i != pos) {
                        //mimeType（ mimetype 作为标记设置 ）
                        item.mimeType = "productNotMainPic";
                    } else if (i == pos) {
                        item.mimeType = "productMainPic";
                    }
                }
                // Moves the new main image to the front. With [A, B, C] and a tap on C, the list
                // becomes [C, A, B].
                if (pos != 0) {//如果不是第一张图片，就把图标主图的顺序调到最前面
                    ImageItem image = AddNewProductActivity.selImageList.get(pos);
                    AddNewProductActivity.selImageList.remove(image);
                    AddNewProductActivity.selImageList.add(0, image);
                }
                // A full refresh is needed because every cell's hint and button visibility may
                // have changed.
                notifyDataSetChanged();
            });
            if ("oldgoodsphoto".equals(imageItem.status)) {
                ImageUtil.displayImageCache("http://files.shop-images.example/" + imageItem.path, holder.imageView);
            } else {
                ImageUtil.displayImageFile(imageItem.path, holder.imageView);
            }
            holder.imageView.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View v) {
                    if (!"add".equals(holder.imageView.getTag(R.string.tag_ex))) {
                        ImagePreviewDelActivity.startForResult((Activity) context, AddNewProductActivity.selImageList, holder.getLayoutPosition());
                    }
                }

            });
            holder.delImag.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View v) {
                    //获取要删除的图片模型，如果是网络图片，则发送事件通知
                    model = AddNewProductActivity.selImageList.get(holder.getLayoutPosition());
                    // With one image the list is cleared, otherwise only the row at the holder's
                    // current position is removed. Remote images are then announced over
                    // EventBus, so that the screen deletes them from the store on saving.
                    if (AddNewProductActivity.selImageList.size() == 1) {
                        AddNewProductActivity.selImageList.clear();
                    } else {
                        AddNewProductActivity.selImageList.remove(holder.getLayoutPosition());
                    }
                    if ("oldgoodsphoto".equals(model.status)) {
                        EventBus.getDefault().post(new ImageEventBus(model));
                    }
                    notifyDataSetChanged();
                }
            });
        }

    }

    @Override
    public int getItemCount() {
        //未满9张时多出一个添加按钮
        return AddNewProductActivity.selImageList.size() != 9 ? AddNewProductActivity.selImageList.size() + 1 : 9;
    }

    @Override
    public void onMove(int fromPosition, int toPosition) {
        //+1 因为+号图标算在数量内
        //如果不是最后一个图标，就让它能交换
        if (fromPosition != AddNewProductActivity.selImageList.size() && toPosition != AddNewProductActivity.selImageList.size()) {
            if (fromPosition < toPosition) {
                for (int i = fromPosition; i < toPosition; i++) {
                    Collections.swap(AddNewProductActivity.selImageList, i, i + 1);
                }
            } else {
                for (int i = fromPosition; i > toPosition; i--) {
                    Collections.swap(AddNewProductActivity.selImageList, i, i - 1);
                }
            }
            notifyItemMoved(fromPosition, toPosition);
        }
    }

    @Override
    public void onSwiped(int position) {
        //直接删除图片
        AddNewProductActivity.selImageList.remove(position);
        notifyItemRemoved(position);
    }

    public class MyViewHolder extends RecyclerView.ViewHolder {
        public ImageView imageView;
        public ImageView delImag;
        public ImageView setMainPic;
        public ImageView mainPicHint;

        public MyViewHolder(View itemView) {
            super(itemView);
            // The layout params exist here because the adapter inflates with the parent. The
            // height is set to a third of the display width, e.g. 360 px on a 1080 px wide screen.
            ViewGroup.LayoutParams layoutParams = itemView.getLayoutParams();
            //获取屏幕信息
            WindowManager wm = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
            int width = wm.getDefaultDisplay().getWidth();
            //屏幕宽度的 1/3
            layoutParams.height = width / 3;
            itemView.setPadding(2, 2, 2, 2);
            itemView.setLayoutParams(layoutParams);
            imageView = (ImageView) itemView.findViewById(R.id.add_item_grida_image);
            delImag = (ImageView) itemView.findViewById(R.id.del_item_grida_image);
            setMainPic = (ImageView) itemView.findViewById(R.id.set_first_pic);
            mainPicHint = (ImageView) itemView.findViewById(R.id.main_pic_hint);

        }
    }
}
