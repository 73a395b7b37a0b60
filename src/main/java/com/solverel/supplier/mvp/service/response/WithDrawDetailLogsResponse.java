/*
 * Decodes one page of balance log entries into a list of ListBean; Gson sets each private field
 * from the JSON key with the same name and leaves absent ones null.
 */
package com.solverel.supplier.mvp.service.response;

import java.util.List;

/** One page of balance log entries; size is the page count as a string. */
public class WithDrawDetailLogsResponse {

    private String size;
    private List<ListBean> list;

    public String getSize() {
        return size;
    }

    public List<ListBean> getList() {
        return list;
    }

    public static class ListBean {

        /**
         * Kept as text, so checking it against a code means a string comparison.
         */
        private String type;
        private String refId;
        private String storeName;
        private String storeImg;
        private String money;
        private String createtime;
        /**
         * Read separately from money; each is null when its key is absent.
         */
        private String withdrawMoney;

        public String getType() {
            return type;
        }

        public String getRefId() {
            return refId;
        }

        public String getStoreName() {
            return storeName;
        }

        public String getStoreImg() {
            return storeImg;
        }

        public String getMoney() {
            return money;
        }

        public String getCreatetime() {
            return createtime;
        }

        public String getWithdrawMoney() {
            return withdrawMoney;
        }
    }

}
