/*
 * Opens pages from the home page's banner in the web screen and checks the loaded URL and the
 * share button. openBannerPage logs in, taps a banner position on the main screen, checks that the
 * started intent targets the web screen and opens it with that intent. The first test goes through
 * the share sheet fragment; the second checks pages without a share button, one of them opened
 * with only an h5 URL.
 */
package com.solverel.supplier.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;

import com.solverel.supplier.BannerPages;
import com.solverel.supplier.MainScreenHarness;
import com.solverel.supplier.R;
import com.solverel.supplier.fragment.ShareDialogFragment;

import org.junit.Test;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

/** A web page opened from the home page's banner, and sharing it. */
@Config(qualifiers = "w360dp-h1600dp")
public class WebViewActivityTest extends MainScreenHarness {

    /**
     * Opens the web screen with exactly the intent the banner tap started, so its extras are the
     * banner's.
     */
    private WebViewActivity openBannerPage(int position) throws InterruptedException {
        logIn("supplier01", "pass1234");
        MainActivity main = openMain();
        BannerPages.tap(main, position);
        Intent next = waitForNext(main);
        assertEquals(WebViewActivity.class.getName(), screen(next));
        return open(WebViewActivity.class, next);
    }

    @Test
    public void aBannerPageOpensAndIsSharedThroughTheShareSheet() throws Exception {
        WebViewActivity page = openBannerPage(1);
        WebView web = page.findViewById(R.id.WebView);
        assertEquals("http://www.supplier.example/h5/growth.html", shadowOf(web).getLastLoadedUrl());
        assertEquals(View.VISIBLE, page.findViewById(R.id.iv_shar).getVisibility());
        // A non-null drawable shows that the button has an image, not only that it is visible.
        assertNotNull("the share button shows a picture", ((ImageView) page.findViewById(R.id.iv_shar)).getDrawable());

        page.findViewById(R.id.iv_shar).performClick();
        // Idling lets the fragment transaction run so the sheet can be found by its tag.
        idleFor(100);
        ShareDialogFragment sheet = (ShareDialogFragment) page.getSupportFragmentManager().findFragmentByTag("shareDialogFragment");
        assertTrue(sheet.isAdded());
        sheet.getView().findViewById(R.id.ll_wechat).performClick();
        idleFor(100);
        // the share SDK stand-in reaches no platform and says so
        assertEquals("分享失败", ShadowToast.getTextOfLatestToast());
        // Tapping the WeChat row leaves the sheet removed from the screen once the failure toast
        // has shown.
        assertFalse(sheet.isAdded());
    }

    @Test
    public void aPageWithoutShareDataHasNoShareButton() throws Exception {
        WebViewActivity page = openBannerPage(2);
        assertEquals("http://www.supplier.example/h5/school.html", shadowOf((WebView) page.findViewById(R.id.WebView)).getLastLoadedUrl());
        assertEquals(View.GONE, page.findViewById(R.id.iv_shar).getVisibility());

        // a page whose opener gives no title
        WebViewActivity untitled = open(WebViewActivity.class, new Intent().putExtra("h5", "http://www.supplier.example/h5/school.html"));
        // Opened with only the h5 extra, the page still loads that URL and keeps the share button
        // hidden.
        assertEquals("http://www.supplier.example/h5/school.html", shadowOf((WebView) untitled.findViewById(R.id.WebView)).getLastLoadedUrl());
        assertEquals(View.GONE, untitled.findViewById(R.id.iv_shar).getVisibility());
    }
}
