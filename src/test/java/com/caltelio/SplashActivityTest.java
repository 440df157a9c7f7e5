/*
 * Drives SplashActivity under Robolectric through its two launch paths, which depend on the
 * SP_PROTOCOL flag in preferences. With the flag unset, the splash goes full screen and shows an
 * AppProtocolDialog: confirm stores the flag, starts MainActivity and finishes, while cancel
 * finishes with the flag still false. With the flag saved before the activity is built, no dialog
 * appears and MainActivity starts after exactly 1000 ms on the main looper, unless the splash is
 * destroyed first. The two linked names in the dialog text must be coloured and open
 * WebViewActivity with a title and url.
 */
package com.caltelio;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.text.Spanned;
import android.text.style.ClickableSpan;
import android.text.style.ForegroundColorSpan;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.TextView;

import com.caltelio.protocol.AppProtocolDialog;
import com.caltelio.protocol.WebViewActivity;
import com.caltelio.util.SPUtil;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;

@RunWith(RobolectricTestRunner.class)
public class SplashActivityTest {

    /**
     * Compares the class name taken from the started intent's component, so the intent must name
     * its target explicitly.
     */
    private static void assertStarted(Class<?> expected, SplashActivity splash) {
        Intent next = shadowOf(splash).getNextStartedActivity();
        assertEquals(expected.getName(), next.getComponent().getClassName());
    }

    @Test
    public void firstLaunchIsFullScreenAndShowsDialogThatOutsideTapKeeps() {
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        // Both the window fullscreen flag and the hide-navigation system UI flag must be set once
        // setup has run.
        assertTrue((splash.getWindow().getAttributes().flags & WindowManager.LayoutParams.FLAG_FULLSCREEN) != 0);
        assertTrue((splash.getWindow().getDecorView().getSystemUiVisibility() & View.SYSTEM_UI_FLAG_HIDE_NAVIGATION) != 0);

        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog instanceof AppProtocolDialog);
        // The touch lands far outside the dialog at (-1000,-1000), and the dialog must still be
        // showing after both events, so outside touches do not dismiss it.
        dialog.onTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_UP, -1000, -1000, 0));
        dialog.onTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, -1000, -1000, 0));
        assertTrue(dialog.isShowing());
    }

    @Test
    public void confirmStoresFlagAndOpensMain() {
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        Dialog dialog = ShadowDialog.getLatestDialog();
        dialog.findViewById(R.id.tv_confirm).performClick();

        // The flag is read through the activity's context, which reaches the same preferences file
        // as the application context.
        assertTrue(SPUtil.INSTANCE.getBoolean(splash, SplashActivity.SP_PROTOCOL));
        assertStarted(MainActivity.class, splash);
        assertTrue(splash.isFinishing());
        assertFalse(dialog.isShowing());
    }

    @Test
    public void cancelFinishesWithoutMain() {
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_cancel).performClick();

        assertTrue(splash.isFinishing());
        // Cancel must start no activity at all and must leave the flag at its default of false.
        assertNull(shadowOf(splash).getNextStartedActivity());
        assertFalse(SPUtil.INSTANCE.getBoolean(splash, SplashActivity.SP_PROTOCOL));
    }

    @Test
    public void laterLaunchOpensMainAfterOneSecond() {
        SPUtil.INSTANCE.saveData(RuntimeEnvironment.getApplication(), SplashActivity.SP_PROTOCOL, true);
        // create() alone, so that the clock stands where onCreate posted the delayed start
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).create().get();
        assertNull(ShadowDialog.getLatestDialog());

        // The main looper runs only what is due, so nothing has started at 999 ms, and one more
        // millisecond reaches the 1000 ms delay.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(999));
        assertNull(shadowOf(splash).getNextStartedActivity());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1));
        Intent next = shadowOf(splash).getNextStartedActivity();
        assertTrue(splash.isFinishing());
        // The started intent must launch MainActivity, whose content view holds exactly the one
        // inflated layout.
        MainActivity main = Robolectric.buildActivity(MainActivity.class, next).setup().get();
        assertEquals(1, ((ViewGroup) main.findViewById(android.R.id.content)).getChildCount());
    }

    @Test
    public void splashDestroyedWithinTheSecondOpensNothing() {
        SPUtil.INSTANCE.saveData(RuntimeEnvironment.getApplication(), SplashActivity.SP_PROTOCOL, true);
        // The activity is destroyed before any time passes; two seconds later nothing may have
        // started, so destroying drops the pending start.
        ActivityController<SplashActivity> destroyed = Robolectric.buildActivity(SplashActivity.class).setup().destroy();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        assertNull(shadowOf(destroyed.get()).getNextStartedActivity());
    }

    @Test
    public void agreementLinksAreColouredAndOpenWebView() {
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        TextView content = ShadowDialog.getLatestDialog().findViewById(R.id.tv_content);
        Spanned text = (Spanned) content.getText();
        // Each row gives the span start, span end, expected title extra and expected url extra;
        // offsets 14–20 and 21–27 cover the two linked names.
        String[][] links = {
                {"14", "20", "用户协议", "https://app.example/view/protocol/register.xhtml"},
                {"21", "27", "隐私政策", "https://app.example/view/protocol/privacy.xhtml"}};
        for (String[] link : links) {
            int start = Integer.parseInt(link[0]), end = Integer.parseInt(link[1]);
            // Takes the first span overlapping the range, whose colour must be the opaque
            // 0xFF6DAD3D.
            ForegroundColorSpan colour = text.getSpans(start, end, ForegroundColorSpan.class)[0];
            assertEquals(0xFF6DAD3D, colour.getForegroundColor());
            ClickableSpan span = text.getSpans(start, end, ClickableSpan.class)[0];
            // The clickable span must end exactly at end, so the link covers no text past the
            // name.
            assertEquals(end, text.getSpanEnd(span));
            span.onClick(content);

            // getNextStartedActivity consumes the intent it returns, so each loop pass sees only
            // the start caused by its own click.
            Intent web = shadowOf(splash).getNextStartedActivity();
            assertEquals(WebViewActivity.class.getName(), web.getComponent().getClassName());
            assertEquals(link[2], web.getStringExtra("title"));
            assertEquals(link[3], web.getStringExtra("url"));
        }
    }
}
