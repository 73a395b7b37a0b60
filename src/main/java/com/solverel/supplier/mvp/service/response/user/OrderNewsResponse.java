/*
 * Wraps an int size and a list of ListBean rows, each holding six String fields read through
 * getters; size reads 0 and the list null when unset, and createtime stays unparsed text.
 */
package com.solverel.supplier.mvp.service.response.user;

import java.util.List;

/** One page of order/goods news; size is the page count. */
public class OrderNewsResponse {

    private int size;
    /**
     * getList returns the stored list itself, so changes a caller makes to it are seen by every
     * other reader of this object.
     */
    private List<ListBean> list;

    public int getSize() {
        return size;
    }

    public List<ListBean> getList() {
        return list;
    }

    public static class ListBean {

        private String path;
        private String storeName;
        private String createtime;
        private String content;
        private String title;
        private String refId;

        public String getPath() {
            return path;
        }

        public String getStoreName() {
            return storeName;
        }

        public String getCreatetime() {
            return createtime;
        }

        public String getContent() {
            return content;
        }

        public String getTitle() {
            return title;
        }

        public String getRefId() {
            return refId;
        }
    }

}
