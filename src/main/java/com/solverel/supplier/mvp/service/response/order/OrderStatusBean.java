/*
 * Decodes an order's logistics reply into a list of trace steps and a single shipping record, each
 * its own nested type built by Gson from matching keys.
 */
package com.solverel.supplier.mvp.service.response.order;

import java.util.List;

/** Logistics of one order: the status messages and the shipping record. */
public class OrderStatusBean {

    /**
     * Kept in the order of the JSON array; this class does not sort it by createtime.
     */
    private List<MessageOrderDtosBean> messageOrderDtos;
    /**
     * A single object, not a list; null when the reply has no goodsOrderShipDto key.
     */
    private GoodsOrderShipDto goodsOrderShipDto;

    public List<MessageOrderDtosBean> getMessageOrderDtos() {
        return messageOrderDtos;
    }

    public GoodsOrderShipDto getGoodsOrderShipDto() {
        return goodsOrderShipDto;
    }

    /** One step of the logistics trace: what happened and when. */
    public static class MessageOrderDtosBean {

        private String memo;
        private String createtime;

        public String getMemo() {
            return memo;
        }

        public String getCreatetime() {
            return createtime;
        }
    }

    public static class GoodsOrderShipDto {

        private String name;
        private String number;
        private String description;
        private String path;

        public String getName() {
            return name;
        }

        public String getNumber() {
            return number;
        }

        public String getDescription() {
            return description;
        }

        public String getPath() {
            return path;
        }
    }

}
