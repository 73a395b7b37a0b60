/*
 * Bundles four strings, daijie, daifu, daifa and daishou, each read back through its own getter;
 * the getters are declared in a different order from the constructor parameters.
 */
package com.solverel.supplier.events;

public class MessageEvent {

    private String daijie;
    private String daifu;
    private String daifa;
    private String daishou;

    /**
     * All four parameters are Strings, so swapping two arguments still compiles; callers must keep
     * this order.
     */
    public MessageEvent(String daijie, String daifu, String daifa, String daishou) {
        this.daijie = daijie;
        this.daifu = daifu;
        this.daifa = daifa;
        this.daishou = daishou;
    }

    public String getDaifu() {
        return daifu;
    }

    public String getDaishou() {
        return daishou;
    }

    public String getDaijie() {
        return daijie;
    }

    public String getDaifa() {
        return daifa;
    }
}
