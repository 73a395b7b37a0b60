/*
 * Shows one grid cell for a product's video, reading and clearing the static
 * AddNewProductActivity.videoList rather than keeping a list of its own. When that list is empty
 * the cell becomes an add-picture placeholder; otherwise it shows the first video's cover with a
 * play badge and a delete badge. A cover comes either from a frame grabbed off a remote URL on a
 * background thread or from ImagePicker's image loader for a local cover path. Tapping the cover
 * opens PlayMp4Activity, and tapping delete empties the list and rebinds the cell.
 */
package com.solverel.supplier.adapter;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.ImageView;

import com.solverel.supplier.R;
import com.solverel.supplier.activity.home.product.AddNewProductActivity;
import com.solverel.supplier.activity.home.product.PlayMp4Activity;
import com.solverel.supplier.entity.VideoDataEntity;
import com.solverel.supplier.photo.ImagePicker;
import com.solverel.supplier.utils.DeviceUtil;

public class VideoAdapter extends RecyclerView.Adapter<VideoAdapter.MyViewHolder> {

    /**
     * Taken from the parent in onCreateViewHolder and read by the holder constructor, the cover
     * loader and the click handlers; the loader casts it to Activity, so the list must live inside
     * an Activity.
     */
    private Context context;

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Assigned before the holder is built because MyViewHolder's constructor reads this field
        // for the window service; on the first creation, reversing the two steps would dereference
        // null.
        context = parent.getContext();
        View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.video_adapter_item, parent, false);
        return new MyViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(final MyViewHolder holder, int position) {

        // With a single item, position is always 0, so this branch runs exactly when videoList is
        // empty and the else branch shows the list's first entry.
        if (position == AddNewProductActivity.videoList.size()) {
            holder.delImag.setVisibility(View.GONE);
            holder.playImg.setVisibility(View.GONE);
            if (position == 1) {
                holder.imageView.setVisibility(View.GONE);
            } else {
                holder.imageView.setBackgroundColor(Color.WHITE);
                holder.imageView.setImageBitmap(BitmapFactory.decodeResource(context.getResources(), R.drawable.icon_addpic_unfocused));
                holder.imageView.setScaleType(ImageView.ScaleType.FIT_XY);
                // The tag records which state the image shows, and the cover click handler reads
                // it at tap time.
                holder.imageView.setTag(R.string.tag_ex, "add");
            }
        } else {
            holder.playImg.setVisibility(View.VISIBLE);
            holder.delImag.setVisibility(View.VISIBLE);
            holder.imageView.setTag(R.string.tag_ex, "img");
            holder.imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
            final VideoDataEntity videoDataEntity = AddNewProductActivity.videoList.get(position);

            // Entries marked "oldgoodsphoto" keep a path relative to the files host, so both the
            // frame grab and the player prefix it; other entries carry a local video path plus a
            // separate cover path.
            if ("oldgoodsphoto".equals(videoDataEntity.status)) {
                // The frame of a network video is grabbed on a worker thread and shown on the main
                // thread, if the slot still holds that video.
                new Thread(() -> {
                    Bitmap bitmap = DeviceUtil.getNetVideoBitmap("http://files.example/" + videoDataEntity.videoPath);
                    holder.imageView.post(() -> {
                        // After the delete badge clears the list, contains is false, and a frame
                        // that arrives late is dropped.
                        if (!AddNewProductActivity.videoList.contains(videoDataEntity)) {
                            return;
                        }
                        if (bitmap != null) {
                            holder.imageView.setImageBitmap(bitmap);
                        } else {
                            // A null frame clears any earlier image and leaves a light grey
                            // background instead.
                            holder.imageView.setImageBitmap(null);
                            holder.imageView.setBackgroundColor(Color.parseColor("#f1f1f1"));
                        }
                    });
                }).start();
            } else {
                ImagePicker.getInstance().getImageLoader().displayImage((Activity) context, videoDataEntity.coverPath, holder.imageView, 0, 0);
            }

            holder.imageView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // A recycled holder keeps the listener it got while showing a video, so taps
                    // are ignored once the image is tagged "add".
                    if (!"add".equals(holder.imageView.getTag(R.string.tag_ex))) {
                        if ("oldgoodsphoto".equals(videoDataEntity.status)) {
                            // The flag is true with the prefixed remote URL and false with the
                            // stored path passed as is.
                            PlayMp4Activity.open(context, true, "http://files.example/" + videoDataEntity.videoPath);
                        } else {
                            PlayMp4Activity.open(context, false, videoDataEntity.videoPath);
                        }
                    }
                }
            });


            holder.delImag.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Clears the entire list, not only this entry; the full refresh then rebinds
                    // position 0 as the add placeholder.
                    AddNewProductActivity.videoList.clear();
                    notifyDataSetChanged();
                }
            });

        }
    }

    // A single slot: either the chosen video or the add button
    @Override
    public int getItemCount() {
        return 1;
    }


    public class MyViewHolder extends RecyclerView.ViewHolder {

        public ImageView imageView, delImag, playImg;

        public MyViewHolder(View itemView) {
            super(itemView);
            // The layout params are non-null here because the view was inflated against the parent
            // with attachToRoot false.
            ViewGroup.LayoutParams layoutParams = itemView.getLayoutParams();
            WindowManager wm = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
            int width = wm.getDefaultDisplay().getWidth();
            // Cells are a third of the screen width tall; for example, a 1080-pixel-wide display
            // gives 360-pixel cells.
            layoutParams.height = width / 3;
            itemView.setLayoutParams(layoutParams);
            imageView = itemView.findViewById(R.id.add_item_video_image);
            delImag = itemView.findViewById(R.id.del_item_video_image);
            playImg = itemView.findViewById(R.id.add_item_video_play);
        }
    }


}
