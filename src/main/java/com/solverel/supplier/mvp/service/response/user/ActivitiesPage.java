package com.solverel.supplier.mvp.service.response.user;

/**
 * One store promotion: type "1" 满赠 (content says what is given), type "2" 满减 (orderNum off reduceNum).
 */
public class ActivitiesPage {
    private String id;
    private String type;
    private String content;
    private String orderNum;
    private String reduceNum;

    public String getId() {
        return id;
    }

    public String getType() {
        return type;
    }

    public String getContent() {
        return content;
    }

    public String getOrderNum() {
        return orderNum;
    }

    public String getReduceNum() {
        return reduceNum;
    }
}
