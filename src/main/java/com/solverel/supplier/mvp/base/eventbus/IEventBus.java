/*
 * Exposes the current AppCompatActivity to whatever holds an IEventBus.
 */
package com.solverel.supplier.mvp.base.eventbus;

import android.support.v7.app.AppCompatActivity;

public interface IEventBus {
    public AppCompatActivity getCurrentActivity();
}
