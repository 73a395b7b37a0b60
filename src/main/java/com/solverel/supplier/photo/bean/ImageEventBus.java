package com.solverel.supplier.photo.bean;

/** EventBus event: a server-side product image was deleted. */
public class ImageEventBus {

    private ImageItem imageItem;

    public ImageEventBus(ImageItem imageItem) {
        this.imageItem = imageItem;
    }

    public ImageItem getImageItem() {
        return imageItem;
    }

}
