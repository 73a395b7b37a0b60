/*
 * The outer class has no fields, so Gson decoding a reply straight into it keeps nothing; the data
 * lives in the nested types, an order row holding a list of goods lines.
 */
package com.solverel.supplier.mvp.service.response.order;

import java.util.List;

/** Order statistics detail; only the nested row types are read by the app. */
public class AnalyseDetailResponse {

    /**
     * One order row with its time, id and text totals, plus the goods lines in goodsOrderGoodss.
     */
    public static class GoodsOrderCountDetailDtosBean {

        private String createtime;
        private String id;
        private String totalmoney;
        private String totalcount;
        /**
         * Bound to the JSON key goodsOrderGoodss, double s included; renaming the field breaks the
         * mapping.
         */
        private List<GoodsOrderGoodsBean> goodsOrderGoodss;

        public String getCreatetime() {
            return createtime;
        }

        public String getId() {
            return id;
        }

        public String getTotalmoney() {
            return totalmoney;
        }

        public String getTotalcount() {
            return totalcount;
        }

        public List<GoodsOrderGoodsBean> getGoodsOrderGoodss() {
            return goodsOrderGoodss;
        }

        /**
         * A goods line; price and count are strings to be parsed before multiplying.
         */
        public static class GoodsOrderGoodsBean {

            private String path;
            private String name;
            private String price;
            private String count;
            private String skuCfg;

            public String getPath() {
                return path;
            }

            public String getName() {
                return name;
            }

            public String getPrice() {
                return price;
            }

            public String getCount() {
                return count;
            }

            public String getSkuCfg() {
                return skuCfg;
            }
        }
    }

}
