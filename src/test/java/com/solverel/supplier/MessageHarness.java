package com.solverel.supplier;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.fail;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.TextView;

import com.solverel.supplier.activity.LoginAndRegister.LoginActivity;
import com.solverel.supplier.activity.MainActivity;

import java.util.ArrayList;
import java.util.List;

/** Logging in the way a user does, and reading and tapping what a screen shows. */
public abstract class MessageHarness extends ShopAppHarness {

    /** Types supplier01's account into the login screen and opens the main screen it leads to. */
    protected MainActivity logIn() throws InterruptedException {
        LoginActivity login = open(LoginActivity.class, new Intent().putExtra("from", "start"));
        ((EditText) login.findViewById(R.id.et_login_phone)).setText("supplier01");
        ((EditText) login.findViewById(R.id.et_login_pwd)).setText("pass1234");
        login.findViewById(R.id.btn_login).performClick();
        waitUntil("the main screen", login::isFinishing);
        return open(MainActivity.class, nextStarted(login));
    }

    /** The texts of the shown text views under the view, in layout order. */
    protected static List<String> texts(View view) {
        List<String> texts = new ArrayList<>();
        if (view instanceof TextView && view.isShown()) {
            texts.add(((TextView) view).getText().toString());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                texts.addAll(texts(((ViewGroup) view).getChildAt(i)));
            }
        }
        return texts;
    }

    protected static List<String> texts(Activity activity) {
        idleFor(100);
        return texts(activity.getWindow().getDecorView());
    }

    /** The shown text view with exactly that text, or null. */
    protected static TextView find(View view, String text) {
        if (view instanceof TextView && view.isShown() && text.equals(((TextView) view).getText().toString())) {
            return (TextView) view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                TextView found = find(((ViewGroup) view).getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    protected static TextView find(Activity activity, String text) {
        idleFor(100);
        return find(activity.getWindow().getDecorView(), text);
    }

    /** Taps the row of a list view that shows the text. */
    protected static void tapRow(Activity activity, String text) {
        View view = find(activity, text);
        assertNotNull("no row shows " + text, view);
        while (!(view.getParent() instanceof AdapterView)) {
            if (!(view.getParent() instanceof View)) {
                fail(text + " is in no list");
            }
            view = (View) view.getParent();
        }
        AdapterView<?> list = (AdapterView<?>) view.getParent();
        int position = list.getPositionForView(view);
        list.performItemClick(view, position, list.getItemIdAtPosition(position));
    }

    /** The view with that id in the row (or box) that shows the text, e.g. a row's check box. */
    protected static View inRow(Activity activity, String text, int id) {
        View view = find(activity, text);
        assertNotNull("nothing shows " + text, view);
        while (view.findViewById(id) == null) {
            view = (View) view.getParent();
        }
        return view.findViewById(id);
    }
}
