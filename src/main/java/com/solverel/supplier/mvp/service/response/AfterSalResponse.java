package com.solverel.supplier.mvp.service.response;

import java.util.List;

/** One page of after-sale records; size is the page count. */
public class AfterSalResponse {

    private int size;
    private List<ListBean> list;

    public int getSize() {
        return size;
    }

    public List<ListBean> getList() {
        return list;
    }

    public static class ListBean {
    }

}
