/*
 * Base dialog fragment that presenters report to. Their RxJava subscriptions, added through
 * addDisposable, go into one CompositeDisposable. onDestroy clears that container so no collected
 * work outlives the dialog. It does not register with EventBus.
 */
package com.solverel.supplier.mvp.base;

import android.support.v4.app.DialogFragment;
import android.support.v7.app.AppCompatActivity;

import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;

/**
 * Base DialogFragment: the view its presenters report to; what they subscribe is disposed with it.
 */
public abstract class BasePresenterDialogFragment extends DialogFragment implements BasePresenterView {
    protected String TAG = getClass().getSimpleName();
    /**
     * Owned by this dialog. clear in onDestroy disposes each entry but leaves the container open
     * for further adds.
     */
    private final CompositeDisposable disposables = new CompositeDisposable();

    @Override
    public void addDisposable(Disposable disposable) {
        disposables.add(disposable);
    }

    @Override
    public AppCompatActivity getCurrentActivity() {
        // Cast assumes an AppCompatActivity host. It yields null when the fragment is not
        // attached.
        return (AppCompatActivity) getActivity();
    }

    @Override
    public void onDestroy() {
        // Runs before super.onDestroy, so pending subscriptions stop before the fragment's own
        // teardown.
        disposables.clear();
        super.onDestroy();
    }
}
