/*
 * Carries one verify string, read through getVerify; @NonNull is a lint hint, not a runtime check.
 */
package com.solverel.supplier.events;

import android.support.annotation.NonNull;

public class SMSReceiverEvent {
    private String verify;

    public SMSReceiverEvent(@NonNull String verify) {
        this.verify = verify;
    }

    public String getVerify() {
        return verify;
    }
}
