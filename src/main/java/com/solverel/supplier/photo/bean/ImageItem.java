package com.solverel.supplier.photo.bean;

import java.io.Serializable;

/** A picked or server-side picture; status "oldgoodsphoto" marks one already on the server. */
public class ImageItem implements Serializable {

    public String path;
    public String status;
    public String mimeType;

    public ImageItem() {
    }

}
