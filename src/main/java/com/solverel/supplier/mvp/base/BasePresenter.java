/*
 * Base for presenters, holding the view they report to and a log tag.
 */
package com.solverel.supplier.mvp.base;

public abstract class BasePresenter {
    /**
     * Set from the runtime subclass name, so each presenter subclass logs under its own name.
     */
    protected String TAG = getClass().getSimpleName();
    protected BasePresenterView view;

    public BasePresenter(BasePresenterView view) {
        this.view = view;
    }
}
