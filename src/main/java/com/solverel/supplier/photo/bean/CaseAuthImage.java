package com.solverel.supplier.photo.bean;

/** EventBus event: a server-side authorisation-letter image was deleted. */
public class CaseAuthImage {

    private ImageItem imageItem;

    public CaseAuthImage(ImageItem imageItem) {
        this.imageItem = imageItem;
    }

    public ImageItem getImageItem() {
        return imageItem;
    }

}
