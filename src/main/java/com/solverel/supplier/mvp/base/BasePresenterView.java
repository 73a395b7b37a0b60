/*
 * What a presenter needs from its view: tracking Rx subscriptions and reaching the hosting
 * activity.
 */
package com.solverel.supplier.mvp.base;

import android.support.v7.app.AppCompatActivity;

import io.reactivex.disposables.Disposable;

public interface BasePresenterView {
    public void addDisposable(Disposable disposable);
    public AppCompatActivity getCurrentActivity();
}
