/*
 * Runs as a program. main hands its arguments to a JUnit run of the single test, which starts the
 * app's launcher activity under Robolectric and follows at most five screens, each one started by
 * the screen before it. For each screen it runs the looper, prints the visible texts and hints,
 * and saves a PNG of the window. Only when exactly two arguments are given are they typed into the
 * first screen that has the login button and password field, and the button is tapped once.
 */
package com.solverel.supplier;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import java.io.File;
import java.io.FileOutputStream;
import java.time.Duration;

import org.junit.Test;
import org.junit.runner.JUnitCore;
import org.junit.runner.Result;
import org.junit.runner.RunWith;
import org.junit.runner.notification.Failure;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import shopbackend.ShopBackend;

/**
 * Starts the app as Android would, with Robolectric as its host: the backend stand-in on this
 * machine, then the manifest's launcher activity and each screen it leads to. Each screen's texts
 * are printed and its picture written to target/screens/. Given an account and a password, it
 * types them into the login screen.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h720dp")
public class Start {

    public static void main(String[] args) {
        // the test runs in Robolectric's own class loader: the account goes over as a property
        System.setProperty("start.login", String.join("\n", args));
        System.setProperty("robolectric.usePreinstrumentedJars", "false");
        Result result = JUnitCore.runClasses(Start.class);
        for (Failure failure : result.getFailures()) {
            System.out.println(failure.getTrace());
        }
        // Failure traces are printed first; the exit code is 0 only if the test passed.
        System.exit(result.wasSuccessful() ? 0 : 1);
    }

    @Test
    public void run() throws Exception {
        SolveRelApplication app = (SolveRelApplication) RuntimeEnvironment.getApplication();
        ShopBackend.start(app.getString(R.string.api_base_url));
        // The arguments were joined with newlines in main, so splitting on newlines gets them back
        // in order; anything other than two values skips the login step.
        String[] login = System.getProperty("start.login", "").split("\n");
        Intent intent = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        // The walk ends after the fifth screen, or sooner when a screen starts no further
        // activity.
        for (int screen = 1; intent != null && screen <= 5; screen++) {
            Activity activity = Robolectric.buildActivity(
                    Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class), intent).setup().get();
            settle(activity);
            show(screen, activity);
            // A screen counts as the login screen when it has both the login button and the
            // password field.
            if (login.length == 2 && activity.findViewById(R.id.btn_login) != null && activity.findViewById(R.id.et_login_pwd) != null) {
                ((EditText) activity.findViewById(R.id.et_login_phone)).setText(login[0]);
                ((EditText) activity.findViewById(R.id.et_login_pwd)).setText(login[1]);
                activity.findViewById(R.id.btn_login).performClick();
                // Emptied so that no later screen is logged in again.
                login = new String[0];
                settle(activity);
                System.out.println("  after logging in: " + texts(activity.getWindow().getDecorView()).trim());
            }
            intent = next(activity);
        }
    }

    /** Runs the screen's clock through its animations and lets the network answer. */
    private static void settle(Activity activity) throws InterruptedException {
        // Thirty rounds of 100 ms on the screen's clock with 20 ms of real sleep: 3 seconds for
        // animations and about 0.6 seconds of wall time for network threads to answer.
        for (int i = 0; i < 30; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            Thread.sleep(20);
        }
    }

    private static Intent next(Activity activity) {
        Intent intent;
        do {
            // Started intents without a component are skipped, because the loop needs a class name
            // to build the next activity.
            intent = shadowOf(activity).getNextStartedActivity();
        } while (intent != null && intent.getComponent() == null);
        return intent;
    }

    private static void show(int screen, Activity activity) throws Exception {
        View root = activity.getWindow().getDecorView();
        System.out.println("Screen " + screen + ": " + activity.getClass().getSimpleName());
        System.out.println("  " + texts(root).trim());
        // At least 1 by 1, since createBitmap rejects a zero width or height, as a window not yet
        // laid out would have.
        Bitmap bitmap = Bitmap.createBitmap(Math.max(root.getWidth(), 1), Math.max(root.getHeight(), 1), Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        // The path is relative to the working directory the program is started in.
        File dir = new File("target/screens");
        dir.mkdirs();
        File png = new File(dir, screen + "-" + activity.getClass().getSimpleName() + ".png");
        try (FileOutputStream out = new FileOutputStream(png)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("  picture: " + png.getPath());
    }

    private static String texts(View view) {
        // A view that is not VISIBLE drops itself and its whole subtree from the output.
        if (view.getVisibility() != View.VISIBLE) {
            return "";
        }
        StringBuilder out = new StringBuilder();
        if (view instanceof TextView) {
            CharSequence text = ((TextView) view).getText();
            CharSequence hint = ((TextView) view).getHint();
            // Text comes before hint; an empty field with a hint prints as " [(hint)]", and one
            // with neither prints nothing.
            if (text.length() > 0) {
                out.append(" [").append(text).append(']');
            } else if (hint != null) {
                out.append(" [(").append(hint).append(")]");
            }
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                out.append(texts(((ViewGroup) view).getChildAt(i)));
            }
        }
        return out.toString();
    }
}
