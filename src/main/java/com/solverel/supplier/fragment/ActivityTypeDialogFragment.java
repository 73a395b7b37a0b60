/*
 * Shows a popup pinned to the top end of the window and turns a click in its content into an
 * ActivityTypeEvent on the default EventBus: code 1 for the give id, code 2 for the reduce id.
 * onCreateDialog builds the content view and registers this fragment as its click listener. show
 * attaches the fragment under a fixed tag. Every click closes the dialog afterwards.
 */
package com.solverel.supplier.fragment;

import android.app.Dialog;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v4.app.DialogFragment;
import android.support.v7.app.AlertDialog;
import android.support.v7.app.AppCompatActivity;
import android.view.Gravity;
import android.view.View;

import com.solverel.supplier.R;
import com.solverel.supplier.events.ActivityTypeEvent;
import com.solverel.supplier.views.ActivityTypeContentView;

import org.greenrobot.eventbus.EventBus;

//活动类型选择
public class ActivityTypeDialogFragment extends DialogFragment implements View.OnClickListener {

    private ActivityTypeContentView contentView;


    public static ActivityTypeDialogFragment newInstance() {
        ActivityTypeDialogFragment fragment = new ActivityTypeDialogFragment();
        return fragment;
    }

    @NonNull
    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {

        contentView = new ActivityTypeContentView(getContext());

        Dialog dialog = new AlertDialog.Builder(getContext(), R.style.dialog)
                .setView(contentView)
                .create();
        // The window exists only after create(); END|TOP gravity pins the dialog to the top corner
        // on the layout's end side.
        dialog.getWindow().setGravity(Gravity.END | Gravity.TOP);
        contentView.setOnClickListener(this);
        return dialog;
    }

    public void show(AppCompatActivity activity) {
        // The fixed tag "optionMenuDialog" identifies this fragment in the activity's support
        // fragment manager.
        super.show(activity.getSupportFragmentManager(), "optionMenuDialog");
    }

    /**
     * Only the two known view ids post an event, but any click, matched or not, reaches dismiss().
     */
    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.activity_type_give:
                EventBus.getDefault().post(new ActivityTypeEvent(1));
                break;
            case R.id.activity_type_reduce:
                EventBus.getDefault().post(new ActivityTypeEvent(2));
                break;
        }
        dismiss();
    }
}
