package com.solverel.supplier;

import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.os.SystemClock;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;

import com.solverel.supplier.base.FastData;
import com.solverel.supplier.base.Remember;
import com.solverel.supplier.mvp.service.response.BaseResponse;
import com.solverel.supplier.mvp.service.response.user.LoginResponse;

import java.lang.reflect.Field;
import java.time.Duration;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicInteger;
import java.util.function.BooleanSupplier;

import org.greenrobot.eventbus.EventBus;
import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import io.reactivex.Scheduler;
import io.reactivex.disposables.Disposable;
import io.reactivex.plugins.RxJavaPlugins;
import shopbackend.ShopBackend;

/**
 * Runs the app under Robolectric against the backend stand-in, reset to its seed for each test.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class ShopAppHarness {

    protected ShopBackend backend;

    /** The app's calls (its tasks on the io scheduler) handed over in this test and not yet run to their end. */
    private static AtomicInteger callsUnanswered;

    @Before
    public void startBackend() throws Exception {
        SolveRelApplication app = (SolveRelApplication) RuntimeEnvironment.getApplication();
        backend = ShopBackend.start(app.getString(R.string.api_base_url));
        backend.reset();
        // each test has a new application: bind the preference store to its files
        Remember.init(app, "solverel.persistence");
        callsUnanswered = new AtomicInteger();
        RxJavaPlugins.setIoSchedulerHandler(CountedScheduler::new);
        // and a new event bus: the screens of earlier tests, never destroyed, stay on the old one
        Field bus = EventBus.class.getDeclaredField("defaultInstance");
        bus.setAccessible(true);
        bus.set(null, null);
    }

    /** An answer still on its way would reach the next test's screens. */
    @After
    public void answerTheCallsMade() throws InterruptedException {
        waitUntilAnswered();
    }

    /** Counts each task handed to the io scheduler until it has run, in the count of the test that handed it. */
    private static final class CountedScheduler extends Scheduler {
        private final Scheduler io;

        CountedScheduler(Scheduler io) {
            this.io = io;
        }

        @Override
        public Worker createWorker() {
            Worker worker = io.createWorker();
            return new Worker() {
                @Override
                public Disposable schedule(Runnable task, long delay, TimeUnit unit) {
                    AtomicInteger count = callsUnanswered;
                    count.incrementAndGet();
                    return worker.schedule(() -> {
                        try {
                            task.run();
                        } finally {
                            count.decrementAndGet();
                        }
                    }, delay, unit);
                }

                @Override
                public void dispose() {
                    worker.dispose();
                }

                @Override
                public boolean isDisposed() {
                    return worker.isDisposed();
                }
            };
        }
    }

    /** Logs in through the app's own call and keeps the token, as the login screen does. */
    protected static BaseResponse<LoginResponse> logIn(String account, String password) {
        BaseResponse<LoginResponse> response = Api.getInstanceGson()
                .login("password", "app", account, password, "", "", "android").blockingFirst();
        if (response.isSuccess()) {
            FastData.putToken(response.getResult().getAccess_token());
        }
        return response;
    }

    protected static <T extends Activity> T open(Class<T> type, Intent intent) {
        return Robolectric.buildActivity(type, intent).setup().get();
    }

    /** Lets the main looper run, and the network threads answer, until the condition holds. */
    protected static void waitUntil(String what, BooleanSupplier condition) throws InterruptedException {
        long deadline = System.currentTimeMillis() + 30000;
        while (!condition.getAsBoolean()) {
            if (System.currentTimeMillis() > deadline) {
                fail("timed out waiting for " + what);
            }
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(10);
        }
    }

    /** Waits until every call the app made has been answered and the screens have taken the answers. */
    protected static void waitUntilAnswered() throws InterruptedException {
        // the count first: a call answered before it reads 0 has posted its answer to the main looper
        waitUntil("the app's calls answered", () -> callsUnanswered.get() == 0 && shadowOf(Looper.getMainLooper()).isIdle());
    }

    /** Plays the screen's clock forward, e.g. through an animation. */
    protected static void idleFor(long millis) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
    }

    /** Scrolls the list to its end and drags it up there, so that it asks for its next page. */
    protected static void scrollToEnd(RecyclerView list) {
        list.scrollToPosition(list.getAdapter().getItemCount() - 1);
        idleFor(100);
        long down = SystemClock.uptimeMillis();
        float x = list.getWidth() / 2f;
        float y = list.getHeight() * 0.8f;
        list.dispatchTouchEvent(MotionEvent.obtain(down, down, MotionEvent.ACTION_DOWN, x, y, 0));
        for (int step = 1; step <= 10; step++) {
            list.dispatchTouchEvent(MotionEvent.obtain(down, down + step * 10, MotionEvent.ACTION_MOVE, x, y - step * 30, 0));
        }
        list.dispatchTouchEvent(MotionEvent.obtain(down, down + 120, MotionEvent.ACTION_UP, x, y - 300, 0));
        idleFor(1000);
    }

    /** The next screen the activity started; a permission request is no screen and is passed over. */
    protected static Intent nextStarted(Activity activity) {
        Intent intent;
        do {
            intent = shadowOf(activity).getNextStartedActivity();
        } while (intent != null && intent.getComponent() == null);
        return intent;
    }
}
