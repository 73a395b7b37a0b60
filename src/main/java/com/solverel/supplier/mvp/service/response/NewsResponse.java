/*
 * Decodes one page of news items; each ListBean carries the text plus an image path and an h5Url,
 * and Gson sets all fields by key name.
 */
package com.solverel.supplier.mvp.service.response;

import java.util.List;

/** One page of system or school news; size is the page count. */
public class NewsResponse {

    /**
     * Primitive int: an absent key reads as 0.
     */
    private int size;
    private List<ListBean> list;

    public int getSize() {
        return size;
    }

    public List<ListBean> getList() {
        return list;
    }

    public static class ListBean {

        private String title;
        private String edittime;
        private String content;
        private String createtime;
        private String path;
        /**
         * Matched to the JSON key h5Url exactly, with the same letter case.
         */
        private String h5Url;

        public String getTitle() {
            return title;
        }

        public String getEdittime() {
            return edittime;
        }

        public String getContent() {
            return content;
        }

        public String getCreatetime() {
            return createtime;
        }

        public String getPath() {
            return path;
        }

        public String getH5Url() {
            return h5Url;
        }
    }

}
