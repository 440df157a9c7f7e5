/*
 * Opens WebViewActivity with title and url extras and checks that the title is shown and the url
 * is loaded. The WebView must have JavaScript, zoom and built-in zoom controls enabled, with the
 * on-screen zoom buttons hidden. The back icon and the back key both finish the activity, and
 * destroying the activity destroys the WebView. An empty title leaves the default webview_title
 * text.
 */
package com.caltelio.protocol;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.KeyEvent;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.TextView;

import com.caltelio.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

@RunWith(RobolectricTestRunner.class)
public class WebViewActivityTest {

    /**
     * setup runs create, start and resume; the url is fixed and only the title varies.
     */
    private static ActivityController<WebViewActivity> open(String title) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), WebViewActivity.class)
                .putExtra("title", title)
                .putExtra("url", "https://app.example/view/protocol/privacy.xhtml");
        return Robolectric.buildActivity(WebViewActivity.class, intent).setup();
    }

    @Test
    public void showsTitleLoadsUrlAndClosesOnBackIcon() {
        ActivityController<WebViewActivity> controller = open("隐私政策");
        WebViewActivity activity = controller.get();
        assertEquals("隐私政策", ((TextView) activity.findViewById(R.id.tv_title)).getText().toString());
        WebView webView = activity.findViewById(R.id.webview);
        assertEquals("https://app.example/view/protocol/privacy.xhtml", shadowOf(webView).getLastLoadedUrl());
        WebSettings settings = webView.getSettings();
        assertTrue(settings.getJavaScriptEnabled() && settings.supportZoom() && settings.getBuiltInZoomControls());
        assertFalse(settings.getDisplayZoomControls());

        activity.findViewById(R.id.iv_back).performClick();
        assertTrue(activity.isFinishing());
        // Finishing alone does not destroy the activity, so the lifecycle is driven to destroy
        // before the WebView's destroy call is checked.
        controller.pause().stop().destroy();
        assertTrue(shadowOf(webView).wasDestroyCalled());
    }

    @Test
    public void emptyTitleKeepsDefaultAndBackWithHistoryCloses() {
        WebViewActivity activity = open("").get();
        assertEquals(activity.getString(R.string.webview_title),
                ((TextView) activity.findViewById(R.id.tv_title)).getText().toString());

        // Even with back history available, the back key is consumed and finishes the activity
        // instead of navigating back.
        shadowOf((WebView) activity.findViewById(R.id.webview)).setCanGoBack(true);
        assertTrue(activity.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK)));
        assertTrue(activity.isFinishing());
    }
}
