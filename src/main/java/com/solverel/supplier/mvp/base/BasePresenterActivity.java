package com.solverel.supplier.mvp.base;

import android.support.v7.app.AppCompatActivity;

import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;

/**
 * Base screen: the view its presenters report to; what they subscribe is disposed with it.
 */
public abstract class BasePresenterActivity extends AppCompatActivity implements BasePresenterView {
    protected String TAG = getClass().getSimpleName();
    private final CompositeDisposable disposables = new CompositeDisposable();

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
        super.onDestroy();
    }
}
