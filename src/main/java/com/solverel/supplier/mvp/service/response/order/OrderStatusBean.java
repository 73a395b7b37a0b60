package com.solverel.supplier.mvp.service.response.order;

import java.util.List;

/** Logistics of one order: the status messages and the shipping record. */
public class OrderStatusBean {

    private List<MessageOrderDtosBean> messageOrderDtos;
    private GoodsOrderShipDto goodsOrderShipDto;

    public List<MessageOrderDtosBean> getMessageOrderDtos() {
        return messageOrderDtos;
    }

    public GoodsOrderShipDto getGoodsOrderShipDto() {
        return goodsOrderShipDto;
    }

    public static class MessageOrderDtosBean {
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
