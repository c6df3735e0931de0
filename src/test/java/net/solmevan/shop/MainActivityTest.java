/*
 * Robolectric tests for the main shop screen. Each test creates MainActivity, reaches its WebView
 * through shadows and checks the start URL, the web settings, link handling, the back key and the
 * JavaScript bridge the page can call.
 */
package net.solmevan.shop;

import android.webkit.WebSettings;
import android.webkit.WebView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.ShadowWebView;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {
    @Test
    public void mainScreenLoadsShopAndKeepsLinksAndBack() {
        MainActivity activity = Robolectric.setupActivity(MainActivity.class);
        WebView wb = activity.findViewById(R.id.wb);
        ShadowWebView shadow = shadowOf(wb);
        assertEquals("https://app.example/", shadow.getLastLoadedUrl());
        WebSettings settings = wb.getSettings();
        assertTrue(settings.getJavaScriptEnabled());
        assertTrue(settings.getDomStorageEnabled());
        // Both file-URL access flags must stay off while JavaScript and DOM storage are on.
        assertFalse(settings.getAllowFileAccessFromFileURLs());
        assertFalse(settings.getAllowUniversalAccessFromFileURLs());

        // A true return means the client handled the link itself, and the next assertion shows
        // that it did so by loading the same URL in this WebView.
        assertTrue(shadow.getWebViewClient().shouldOverrideUrlLoading(wb, "https://app.example/item/7"));
        assertEquals("https://app.example/item/7", shadow.getLastLoadedUrl());

        // Back is sent as real key events, and the screen must not finish afterwards.
        SplashActivityTest.pressBack(activity);
        assertFalse(activity.isFinishing());
    }

    @Test
    public void pageBridgeShowsToast() {
        MainActivity activity = Robolectric.setupActivity(MainActivity.class);
        WebView wb = activity.findViewById(R.id.wb);
        // The bridge is looked up under the name the page uses, and calling it directly runs the
        // same method a script call would.
        JAPP bridge = (JAPP) shadowOf(wb).getJavascriptInterface("JAPP");
        bridge.showToast("已加入购物车");
        assertEquals("已加入购物车", ShadowToast.getTextOfLatestToast());
    }
}
