/*
 * Field-less marker that CashPasswordFragment posts on the default EventBus after a successful
 * withdrawal response.
 */
package com.solverel.supplier.events;

public class WithDrawEvent {
    //提现
    public WithDrawEvent() {
    }
}
