package com.solverel.supplier.events;

/**
 * How many products are picked for the chat out of how many are listed.
 */
public class ChatChooseProductNumEvent {
    private int num;
    private int totalNum;

    public ChatChooseProductNumEvent(int num, int totalNum) {
        this.num = num;
        this.totalNum = totalNum;
    }

    public int getNum() {
        return num;
    }

    /**
     * The listed count as text, for the "picked/total" counter.
     */
    public String getTotalNum() {
        return String.valueOf(totalNum);
    }
}
