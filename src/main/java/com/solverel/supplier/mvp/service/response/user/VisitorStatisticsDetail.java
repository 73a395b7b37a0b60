/*
 * Holds the store's fields as Strings and a list of GoodsCountDetailDtosBean rows, each with id,
 * name, viewtime, path and count strings. Every value is read through a getter and none is parsed,
 * so num and count need converting before any sum, and the list may be null.
 */
package com.solverel.supplier.mvp.service.response.user;

import java.util.List;

/** Visitor detail of one store; szie (sic) is the page count as a numeric string. */
public class VisitorStatisticsDetail {

    private String storeId;
    /**
     * The field and its getter both keep the spelling szie, so callers use getSzie.
     */
    private String szie;
    private String storeName;
    private String path;
    private String num;
    private List<GoodsCountDetailDtosBean> goodsCountDetailDtos;

    public String getStoreId() {
        return storeId;
    }

    public String getSzie() {
        return szie;
    }

    public String getStoreName() {
        return storeName;
    }

    public String getPath() {
        return path;
    }

    public String getNum() {
        return num;
    }

    public List<GoodsCountDetailDtosBean> getGoodsCountDetailDtos() {
        return goodsCountDetailDtos;
    }

    public static class GoodsCountDetailDtosBean {

        private String id;
        private String name;
        private String viewtime;
        private String path;
        private String count;

        public String getId() {
            return id;
        }

        public String getName() {
            return name;
        }

        public String getViewtime() {
            return viewtime;
        }

        public String getPath() {
            return path;
        }

        public String getCount() {
            return count;
        }
    }

}
