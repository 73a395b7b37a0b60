/*
 * Holds a position and a list of strings together; the list reference is stored as given, not
 * copied, so outside changes show through getList.
 */
package com.solverel.supplier.entity;

import java.util.List;

public class EvaluateBean {
    private int position;
    private List<String> list;

    public EvaluateBean(int position, List<String> list) {
        this.position = position;
        this.list = list;
    }

    public int getPosition() {
        return position;
    }

    public List<String> getList() {
        return list;
    }
}
