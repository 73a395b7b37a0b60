/*
 * Tests of the app's self-update under Robolectric. Each test sets the network type, logs in
 * through the API helper and opens the main or settings screen. It then follows what the app
 * starts, such as the update service, the dialog activity or the settings screen, and checks the
 * intents, their extras and what the app saved. Robolectric only records started services, so the
 * test builds and runs the service itself from the recorded intent. The update check's answer must
 * arrive before a service or dialog can be expected, and waitUntil covers that wait.
 */
package com.solverel.supplier.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.support.v4.content.FileProvider;
import android.view.View;
import android.widget.TextView;

import com.solverel.supplier.MainScreenHarness;
import com.solverel.supplier.R;
import com.solverel.supplier.UpdateService;
import com.solverel.supplier.activity.mine.SettingActivity;
import com.solverel.supplier.base.Constant;
import com.solverel.supplier.base.FastData;
import com.solverel.supplier.entity.UpdateAppInfoEntity;
import com.solverel.supplier.fragment.MyFragment;

import java.io.File;
import java.lang.reflect.Field;
import java.nio.file.Files;
import java.util.HashMap;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowNetworkInfo;
import org.robolectric.shadows.ShadowToast;

/** The app's self-update: the check at the main screen, the download and the install dialog. */
public class DialogActivityTest extends MainScreenHarness {

    /** The file provider reads its roots once; each test has its own external storage. */
    @Before
    public void forgetTheFileProvidersRoots() throws Exception {
        Field cache = FileProvider.class.getDeclaredField("sCache");
        // FileProvider keeps its parsed roots in a static map keyed by authority. Clearing it
        // makes the next lookup resolve paths under this test's storage, not an earlier test's
        // directory.
        cache.setAccessible(true);
        ((HashMap<?, ?>) cache.get(null)).clear();
    }

    private static void network(int type) {
        ConnectivityManager manager = (ConnectivityManager) RuntimeEnvironment.getApplication().getSystemService(Context.CONNECTIVITY_SERVICE);
        // A connected, available network of the given type with subtype 0; its type picks the
        // Wi-Fi or mobile branch of the update check.
        shadowOf(manager).setActiveNetworkInfo(ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.CONNECTED, type, 0, true,
                NetworkInfo.State.CONNECTED));
    }

    /**
     * The main screen opens and checks; on Wi-Fi it starts the download, which runs to its end and
     * asks to install.
     */
    private static Intent downloadOnWifi(MainActivity main) throws InterruptedException {
        Intent[] service = new Intent[1];
        // Polls until the main screen has asked for a service, which Robolectric records without
        // running.
        waitUntil("the download", () -> (service[0] = shadowOf(main).getNextStartedService()) != null);
        assertEquals(UpdateService.class.getName(), service[0].getComponent().getClassName());
        // Creating the service and delivering one start command with flags 0 and start id 1 runs
        // the download on the test's side.
        Robolectric.buildService(UpdateService.class, service[0]).create().startCommand(0, 1);
        return nextScreen();
    }

    /** The next screen anything of the app started, such as the download service. */
    private static Intent nextScreen() throws InterruptedException {
        Intent[] next = new Intent[1];
        // Polled on the application rather than one activity, so starts made outside an activity
        // are found too.
        waitUntil("the next screen", () -> (next[0] = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()) != null);
        return next[0];
    }

    @Test
    public void aNewerVersionIsDownloadedOnWifiThenInstalledThroughTheFileProvider() throws Exception {
        network(ConnectivityManager.TYPE_WIFI);
        logIn("supplier01", "pass1234");
        MainActivity main = openMain();
        Intent next = downloadOnWifi(main);
        assertEquals(DialogActivity.class.getName(), screen(next));
        assertEquals(DialogActivity.FROMUPDATESERVICE, next.getStringExtra("from"));
        // The downloaded version is saved once the download ends.
        assertEquals("1.1.0", FastData.getDownloadApkVersion());
        UpdateAppInfoEntity info = UpdateAppInfoEntity.getInstance();
        File apk = new File(info.getParentFilePath(), info.getFileCopyPath());
        byte[] bytes = Files.readAllBytes(apk.toPath());
        // An APK is a zip archive, which begins with the bytes P and K, so this checks that a real
        // package was written.
        assertEquals('P', bytes[0]);
        assertEquals('K', bytes[1]);

        DialogActivity dialog = open(DialogActivity.class, next);
        assertEquals("1.1.0", ((TextView) dialog.findViewById(R.id.update_version_name)).getText().toString());
        assertTrue(((TextView) dialog.findViewById(R.id.update_version_memo)).getText().toString().contains("店铺促销支持满减"));
        // The release is not forced, so the cancel button stays visible.
        assertEquals(View.VISIBLE, dialog.findViewById(R.id.cancel).getVisibility());
        dialog.findViewById(R.id.install_now).performClick();
        Intent install = shadowOf(dialog).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, install.getAction());
        assertEquals("application/vnd.android.package-archive", install.getType());
        assertEquals("content", install.getData().getScheme());
        assertEquals("com.solverel.supplier.fileProvider", install.getData().getAuthority());
        // The install intent points through the app's FileProvider at the copied APK and grants
        // read permission on that URI.
        assertTrue(install.getData().getPath().endsWith("/download/SolveRelSupplierCopy.apk"));
        assertTrue((install.getFlags() & Intent.FLAG_GRANT_READ_URI_PERMISSION) != 0);
        assertTrue(dialog.isFinishing());
        idleFor(100);
        // After the looper runs, the main screen is finishing as well as the dialog.
        assertTrue(main.isFinishing());
    }

    @Test
    public void onMobileDataSettingsDownloadOnlyWhenAllowed() throws Exception {
        network(ConnectivityManager.TYPE_MOBILE);
        logIn("supplier01", "pass1234");
        MainActivity main = openMain();
        // The wait for the check's answer comes first; without it, the missing service below would
        // prove nothing.
        waitUntil("the update check", () -> UpdateAppInfoEntity.getInstance().isNeedUpdate());
        idleFor(100);
        // On mobile data with the default setting, no download is started.
        assertNull(shadowOf(main).getNextStartedService());

        tab(main, R.id.rb_mine, MyFragment.class);
        main.findViewById(R.id.iv_setting).performClick();
        SettingActivity settings = open(SettingActivity.class, nextStarted(main));
        settings.findViewById(R.id.ll_setting_update).performClick();
        Intent next = nextStarted(settings);
        assertEquals(DialogActivity.FROMSETTINGACTIVITY, next.getStringExtra("from"));
        DialogActivity dialog = open(DialogActivity.class, next);
        dialog.findViewById(R.id.install_now).performClick();
        // While downloading on mobile data is not allowed, the tap starts no service and the
        // dialog stays open.
        assertNull(shadowOf(dialog).getNextStartedService());
        assertFalse(dialog.isFinishing());

        // Once the setting allows downloading on mobile data, the same tap starts the service with
        // its progress shown and closes the dialog.
        FastData.putBoolean(Constant.UPDATEINNETWORK, true);
        dialog.findViewById(R.id.install_now).performClick();
        Intent service = shadowOf(dialog).getNextStartedService();
        assertEquals(UpdateService.class.getName(), service.getComponent().getClassName());
        assertTrue(service.getBooleanExtra("showProgress", false));
        assertTrue(dialog.isFinishing());
    }

    @Test
    public void withoutANewerVersionSettingsSayTheAppIsUpToDate() throws Exception {
        // The update info was cleared before the test and no main screen ran a check, so settings
        // find nothing newer: a toast appears and no screen opens.
        logIn("supplier01", "pass1234");
        SettingActivity settings = open(SettingActivity.class, new Intent());
        settings.findViewById(R.id.ll_setting_update).performClick();
        assertEquals("已是最新版本", ShadowToast.getTextOfLatestToast());
        assertNull(nextStarted(settings));
    }

    @Test
    public void aDownloadedForcedUpdateAsksAtOnceAndClosingItClosesTheApp() throws Exception {
        network(ConnectivityManager.TYPE_WIFI);
        logIn("supplier01", "pass1234");
        // The first run downloads the APK, which stays on disk for the next start.
        downloadOnWifi(openMain());
        // the app is started again
        MainActivity main = openMain();
        // With the APK already downloaded, the new main screen asks for the dialog at once instead
        // of starting another download.
        Intent next = nextScreen();
        assertEquals(DialogActivity.class.getName(), screen(next));
        assertEquals(DialogActivity.FROMMAINACTIVITY, next.getStringExtra("from"));
        assertNull(shadowOf(main).getNextStartedService());

        // the release found is a forced one
        UpdateAppInfoEntity.getInstance().setIsForced(1);
        // The controller is kept so the test can drive the dialog's lifecycle after setup.
        org.robolectric.android.controller.ActivityController<DialogActivity> dialog =
                Robolectric.buildActivity(DialogActivity.class, next).setup();
        // A forced release hides the cancel button.
        assertEquals(View.GONE, dialog.get().findViewById(R.id.cancel).getVisibility());
        // Closing the dialog through its lifecycle, without a button, still ends the app: after
        // the looper runs, the main screen is finishing.
        dialog.pause().stop().destroy();
        idleFor(100);
        assertTrue(main.isFinishing());
    }
}
