/*
 * Mutable holder for a set of summary figures. Each of its eleven private fields has a getter and
 * a setter that store or return the value unchanged, with no validation or conversion.
 */
package com.solverel.supplier.mvp.service.response;

public class HomePageDataBean {

    /**
     * Primitive, so it reads false until set.
     */
    private boolean msgNew;
    /**
     * Counts and amounts other than vipCount are kept as strings. Callers must parse them before
     * doing arithmetic, and they read null until set.
     */
    private String msgCount;
    private String vistorToday;
    private String ordersMonth;
    private String moneyMonth;
    private String orderCount;
    /**
     * The only int field. It reads 0 until set, which cannot be told apart from a real zero.
     */
    private int vipCount;
    //待接单
    private String acceptCount;
    //待出货
    private String payCount;
    //待收款
    private String sendCount;
    //待收货
    private String receiveCount;


    /**
     * This boolean getter uses the is- prefix rather than get-.
     */
    public boolean isMsgNew() {
        return msgNew;
    }

    public void setMsgNew(boolean msgNew) {
        this.msgNew = msgNew;
    }

    public String getMsgCount() {
        return msgCount;
    }

    public void setMsgCount(String msgCount) {
        this.msgCount = msgCount;
    }

    public String getVistorToday() {
        return vistorToday;
    }

    public void setVistorToday(String vistorToday) {
        this.vistorToday = vistorToday;
    }

    public String getOrdersMonth() {
        return ordersMonth;
    }

    public void setOrdersMonth(String ordersMonth) {
        this.ordersMonth = ordersMonth;
    }

    public String getMoneyMonth() {
        return moneyMonth;
    }

    public void setMoneyMonth(String moneyMonth) {
        this.moneyMonth = moneyMonth;
    }

    public String getOrderCount() {
        return orderCount;
    }

    public void setOrderCount(String orderCount) {
        this.orderCount = orderCount;
    }

    public int getVipCount() {
        return vipCount;
    }

    public void setVipCount(int vipCount) {
        this.vipCount = vipCount;
    }

    public String getAcceptCount() {
        return acceptCount;
    }

    public void setAcceptCount(String acceptCount) {
        this.acceptCount = acceptCount;
    }

    public String getPayCount() {
        return payCount;
    }

    public void setPayCount(String payCount) {
        this.payCount = payCount;
    }

    public String getSendCount() {
        return sendCount;
    }

    public void setSendCount(String sendCount) {
        this.sendCount = sendCount;
    }

    public String getReceiveCount() {
        return receiveCount;
    }

    public void setReceiveCount(String receiveCount) {
        this.receiveCount = receiveCount;
    }
}
