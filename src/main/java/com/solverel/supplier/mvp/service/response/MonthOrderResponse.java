/*
 * Decodes monthly order statistics on three levels: totals at the top, a list of months in dtos,
 * and rows inside each month's detailDtos; Gson builds the nested lists from the JSON arrays.
 */
package com.solverel.supplier.mvp.service.response;

import java.util.List;

/** Per-month order statistics: buyer and order totals plus one entry per month. */
public class MonthOrderResponse {

    /**
     * Totals are Strings, so they must be parsed before any arithmetic; a missing key leaves null.
     */
    private String personTotal;
    private String orderTotal;
    private List<DtosBean> dtos;

    public String getPersonTotal() {
        return personTotal;
    }

    public String getOrderTotal() {
        return orderTotal;
    }

    public List<DtosBean> getDtos() {
        return dtos;
    }

    public static class DtosBean {

        private String yearMonth;
        private List<DetailDtosBean> detailDtos;

        public String getYearMonth() {
            return yearMonth;
        }

        public List<DetailDtosBean> getDetailDtos() {
            return detailDtos;
        }

        /**
         * One row within a month; countOrder arrives as text like the totals above, and any absent
         * key leaves its field null.
         */
        public static class DetailDtosBean {

            private String cuserid;
            private String cusername;
            private String imgPath;
            private String ctime;
            private String countOrder;

            public String getCuserid() {
                return cuserid;
            }

            public String getCusername() {
                return cusername;
            }

            public String getImgPath() {
                return imgPath;
            }

            public String getCtime() {
                return ctime;
            }

            public String getCountOrder() {
                return countOrder;
            }
        }
    }

}
