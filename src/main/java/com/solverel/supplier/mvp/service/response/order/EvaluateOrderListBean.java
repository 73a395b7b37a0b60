/*
 * Decodes one page of evaluations; each ListBean holds the comment text, the replies, ids of the
 * goods and order, and a list of image paths.
 */
package com.solverel.supplier.mvp.service.response.order;

import java.io.Serializable;
import java.util.List;

/** One page of evaluations; size is the page count as a string. */
public class EvaluateOrderListBean {

    private String size;
    private List<ListBean> list;

    public String getSize() {
        return size;
    }

    public List<ListBean> getList() {
        return list;
    }

    /**
     * Serializable so an entry can pass through Java serialization as a whole; all fields are
     * Strings or a List of Strings, and Gson builds that list as an ArrayList, which is itself
     * serializable.
     */
    public static class ListBean implements Serializable {

        private String picturePath;
        private String storeName;
        private String ctime;
        private String type;
        /**
         * reMemo and reCheckMemo are separate keys; either is null when absent.
         */
        private String reMemo;
        private String reCheckMemo;
        private String memo;
        private String goodsName;
        private String skuname;
        private String commentsid;
        private String goodsid;
        private String orderid;
        private String parentid;
        /**
         * Unlike picturePath, a JSON array of strings; an empty array gives an empty list, a
         * missing key gives null.
         */
        private List<String> path;

        public String getPicturePath() {
            return picturePath;
        }

        public String getStoreName() {
            return storeName;
        }

        public String getCtime() {
            return ctime;
        }

        public String getType() {
            return type;
        }

        public String getReMemo() {
            return reMemo;
        }

        public String getReCheckMemo() {
            return reCheckMemo;
        }

        public String getMemo() {
            return memo;
        }

        public String getGoodsName() {
            return goodsName;
        }

        public String getSkuname() {
            return skuname;
        }

        public String getCommentsid() {
            return commentsid;
        }

        public String getGoodsid() {
            return goodsid;
        }

        public String getOrderid() {
            return orderid;
        }

        public String getParentid() {
            return parentid;
        }

        public List<String> getPath() {
            return path;
        }
    }

}
