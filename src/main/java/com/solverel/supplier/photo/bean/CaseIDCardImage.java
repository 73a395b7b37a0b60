package com.solverel.supplier.photo.bean;

/** EventBus event: a server-side ID-card image was deleted. */
public class CaseIDCardImage {

    private ImageItem imageItem;

    public CaseIDCardImage(ImageItem imageItem) {
        this.imageItem = imageItem;
    }

    public ImageItem getImageItem() {
        return imageItem;
    }

}
