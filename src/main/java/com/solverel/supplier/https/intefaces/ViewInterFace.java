/*
 * Listener that model requests call back with a tagged response body or a failure.
 */
package com.solverel.supplier.https.intefaces;

public interface ViewInterFace {
    void onDataSuccess(String tag, Object jsonObject);
    void onErrorStatus(boolean status);
    void onFailture(Throwable t);
}
