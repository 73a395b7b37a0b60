package com.solverel.supplier;

import android.app.Activity;
import android.content.Intent;
import android.support.v4.app.Fragment;
import android.widget.RadioButton;

import com.solverel.supplier.activity.MainActivity;
import com.solverel.supplier.entity.UpdateAppInfoEntity;

import java.lang.reflect.Field;

import org.junit.Before;

/** The home and mine tests: log in through the app's own call, then go by the main screen's tabs. */
public abstract class MainScreenHarness extends ShopAppHarness {

    /** What an earlier test's update check found is forgotten, as a new start of the app would. */
    @Before
    public void forgetTheUpdateCheck() throws Exception {
        Field instance = UpdateAppInfoEntity.class.getDeclaredField("updateAppInfoEntity");
        instance.setAccessible(true);
        instance.set(null, null);
    }

    protected static MainActivity openMain() {
        return open(MainActivity.class, new Intent());
    }

    /** Taps a tab of the main screen and gives back its fragment. */
    protected static <T extends Fragment> T tab(MainActivity main, int tabId, Class<T> type) {
        ((RadioButton) main.findViewById(tabId)).performClick();
        idleFor(100);
        for (Fragment fragment : main.getSupportFragmentManager().getFragments()) {
            if (type.isInstance(fragment)) {
                return type.cast(fragment);
            }
        }
        throw new AssertionError("no tab " + type.getSimpleName());
    }

    /** Waits for the next screen the activity starts and names its class. */
    protected static Intent waitForNext(Activity activity) throws InterruptedException {
        Intent[] next = new Intent[1];
        waitUntil("the next screen", () -> (next[0] = nextStarted(activity)) != null);
        return next[0];
    }

    protected static String screen(Intent intent) {
        return intent.getComponent().getClassName();
    }
}
