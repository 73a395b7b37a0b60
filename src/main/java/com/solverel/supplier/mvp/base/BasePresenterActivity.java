package com.solverel.supplier.mvp.base;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;

import com.solverel.supplier.mvp.base.eventbus.IEventBus;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.EventBusException;

import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;

/**
 * Base screen: the view its presenters report to; what they subscribe is disposed with it. A
 * screen that implements IEventBus receives its @Subscribe events while it lives.
 */
public abstract class BasePresenterActivity extends AppCompatActivity implements BasePresenterView {
    protected String TAG = getClass().getSimpleName();
    private final CompositeDisposable disposables = new CompositeDisposable();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (this instanceof IEventBus) {
            try {
                EventBus.getDefault().register(this);
            } catch (EventBusException nothingToReceive) {
                // an IEventBus screen without @Subscribe methods
            }
        }
    }

    @Override
    public void addDisposable(Disposable disposable) {
        disposables.add(disposable);
    }

    @Override
    public AppCompatActivity getCurrentActivity() {
        return this;
    }

    @Override
    protected void onDestroy() {
        disposables.clear();
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
        super.onDestroy();
    }
}
