/*
 * Robolectric tests of the mine tab of MainActivity, built on MainScreenHarness helpers that log
 * in, open screens and wait for asynchronous answers. Results are read from the views, from values
 * kept in FastData, and from the dialogs, intents and toasts that Robolectric's shadows record.
 * The head picture test seeds a one-picture album through MediaRows. It then follows that picture
 * through the permission prompt, the choice sheet, the image grid and the crop, and ends by
 * checking the server and the file store.
 */
package com.solverel.supplier.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Dialog;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.os.Environment;
import android.provider.MediaStore;
import android.support.v4.app.Fragment;
import android.widget.GridView;
import android.widget.TextView;

import com.solverel.supplier.Api;
import com.solverel.supplier.MainScreenHarness;
import com.solverel.supplier.MediaRows;
import com.solverel.supplier.R;
import com.solverel.supplier.activity.LoginAndRegister.LoginActivity;
import com.solverel.supplier.activity.MainActivity;
import com.solverel.supplier.base.FastData;
import com.solverel.supplier.photo.ui.ImageGridActivity;
import com.solverel.supplier.utils.SharedPreferencesCommon;

import java.io.File;
import java.io.FileOutputStream;
import java.net.HttpURLConnection;
import java.net.URL;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** The mine tab: the profile, the customer manager's number and a new head picture. */
public class MyFragmentTest extends MainScreenHarness {

    /**
     * Opens the main screen and switches to the mine tab, so callers get the activity with
     * MyFragment in front; every test here sets up its login or token before calling it.
     */
    private static MainActivity openMine() {
        MainActivity main = openMain();
        tab(main, R.id.rb_mine, MyFragment.class);
        return main;
    }

    @Test
    public void theProfileShowsTheStoreAndItsManagerWhoseNumberIsDialled() throws Exception {
        logIn("supplier01", "pass1234");
        MainActivity main = openMine();
        TextView name = main.findViewById(R.id.tv_user_name);
        // The profile arrives asynchronously, so the test waits for the name to be filled before
        // comparing any profile field.
        waitUntil("the profile", () -> name.getText().length() > 0);
        assertEquals("示例汽配商行", name.getText().toString());
        assertEquals("王经理", ((TextView) main.findViewById(R.id.tv_manager_name)).getText().toString());
        // The store picture URL is kept in FastData under STOREPATH; the head picture test later
        // expects this same host prefix in front of the new path.
        assertEquals("http://files.example/store/1001/avatar.png", FastData.getString(SharedPreferencesCommon.STOREPATH, ""));

        main.findViewById(R.id.ll_my_khjl).performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertEquals("13900000009", ((TextView) dialog.findViewById(R.id.tv_tel)).getText().toString());
        dialog.findViewById(R.id.ll_yes).performClick();
        // getNextStartedActivity takes the next intent the activity recorded; ACTION_DIAL with a
        // tel: URI opens the dialer with the number filled in rather than placing the call.
        Intent dial = shadowOf(main).getNextStartedActivity();
        assertEquals(Intent.ACTION_DIAL, dial.getAction());
        assertEquals("tel:13900000009", dial.getDataString());
    }

    @Test
    public void anExpiredLoginLeadsToTheLoginScreen() throws Exception {
        // Only a token is stored, without logging in; the screen opened with it is expected to
        // lead to the login screen and leave the user name empty.
        FastData.putToken("expired-token");
        MainActivity main = openMine();
        Intent next = waitForNext(main);
        assertEquals(LoginActivity.class.getName(), screen(next));
        assertEquals("", ((TextView) main.findViewById(R.id.tv_user_name)).getText().toString());
    }

    private static Fragment photoSheet(MainActivity main) {
        // get() throws NoSuchElementException when no MyFragment is attached, and
        // findFragmentByTag gives null until the sheet tagged "choose" has been added, so the test
        // idles before calling this.
        MyFragment mine = (MyFragment) main.getSupportFragmentManager().getFragments().stream()
                .filter(f -> f instanceof MyFragment).findFirst().get();
        return mine.getChildFragmentManager().findFragmentByTag("choose");
    }

    @Test
    public void aNewHeadPictureIsCroppedUploadedAndShown() throws Exception {
        File picture = new File(Environment.getExternalStorageDirectory(), "DCIM/head.png");
        picture.getParentFile().mkdirs();
        try (FileOutputStream out = new FileOutputStream(picture)) {
            Bitmap.createBitmap(400, 300, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        // the device's album: one picture
        MediaRows.columns = new String[]{MediaStore.Images.Media.DATA};
        MediaRows.row = new Object[]{picture.getAbsolutePath()};
        MediaRows.type = "image/png";
        // Registers MediaRows under MediaStore.AUTHORITY, so media store queries in the app go to
        // it; its static fields, set just above, describe the album's one picture.
        Robolectric.setupContentProvider(MediaRows.class, MediaStore.AUTHORITY);
        logIn("supplier01", "pass1234");
        MainActivity main = openMine();
        TextView name = main.findViewById(R.id.tv_user_name);
        waitUntil("the profile", () -> name.getText().length() > 0);

        // the camera is refused: the sheet does not open
        main.findViewById(R.id.img_head2).performClick();
        Fragment asking = main.getSupportFragmentManager().findFragmentByTag("RxPermissions");
        // The permission fragment is handed a denial directly, as the system would report it after
        // a refusal, and the expected answer is a toast asking for the permissions in settings.
        asking.onRequestPermissionsResult(1, new String[]{Manifest.permission.CAMERA}, new int[]{PackageManager.PERMISSION_DENIED});
        assertEquals("请在设置中授予所需权限", ShadowToast.getTextOfLatestToast());

        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA,
                Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        main.findViewById(R.id.img_head2).performClick();
        idleFor(100);
        photoSheet(main).getView().findViewById(R.id.tv_photograph).performClick();
        Intent pick = waitForNext(main);
        assertEquals(ImageGridActivity.class.getName(), screen(pick));

        ImageGridActivity grid = open(ImageGridActivity.class, pick);
        GridView pictures = grid.findViewById(R.id.gv_image_grid);
        // The grid reports two items for one album row, so the picture is at position 1 and
        // position 0 is something else.
        waitUntil("the album", () -> pictures.getAdapter().getCount() == 2);
        pictures.performItemClick(pictures.getChildAt(1), 1, 1);
        assertEquals(android.view.View.VISIBLE, grid.findViewById(R.id.ll_image_crop).getVisibility());
        grid.findViewById(R.id.tv_image_crop_ok).performClick();
        // Confirming the crop closes the grid; what follows is awaited through STOREPATH, which
        // changes from the seeded avatar.png URL to one containing /avatar/.
        assertTrue(grid.isFinishing());

        waitUntil("the new head picture", () -> FastData.getString(SharedPreferencesCommon.STOREPATH, "").contains("/avatar/"));
        assertEquals("操作成功", ShadowToast.getTextOfLatestToast());
        String path = Api.getInstanceGson().getUserInfo().blockingFirst().getResult().getPath();
        assertTrue(path, path.startsWith("avatar/"));
        assertEquals("http://files.example/" + path, FastData.getString(SharedPreferencesCommon.STOREPATH, ""));
        // The uploaded file must exist on the file store: the endpoint string plus "supplier/"
        // plus the path has to answer HTTP 200.
        HttpURLConnection stored = (HttpURLConnection) new URL(
                RuntimeEnvironment.getApplication().getString(R.string.oss_endpoint) + "supplier/" + path).openConnection();
        assertEquals(200, stored.getResponseCode());
    }
}
