/*
 * Covers the simpler screens: the splash and the three web-page activities. The splash is checked
 * against the main looper's clock, so its two-second delay is seen to the millisecond. Each web
 * page is opened through Screens.open and checked for the address it loads, its progress dialog,
 * its toolbar background, its hidden Facebook banner and its back arrow.
 */
package com.cyvefen.kidsrhymesworld.Activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Intent;
import android.graphics.drawable.GradientDrawable;
import android.os.Looper;
import android.view.View;
import android.webkit.WebView;

import com.cyvefen.kidsrhymesworld.R;
import com.cyvefen.kidsrhymesworld.Screens;
import com.cyvefen.kidsrhymesworld.Utills.Constance;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;

@RunWith(RobolectricTestRunner.class)
public class ScreensTest {

    @Before
    public void setUp() {
        Screens.resetState();
    }

    @Test
    public void theSplashOpensHomeAfterTwoSeconds() {
        // Built directly rather than through Screens.open, since that idles a second and would
        // spoil the timing checked below.
        ActivitySplash splash = Robolectric.buildActivity(ActivitySplash.class).setup().get();
        // Nothing has started after 1900 ms; 100 ms more (2000 in all) starts home and finishes
        // the splash.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1900));
        assertNull(shadowOf(splash).peekNextStartedActivity());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        assertEquals(ActivityHome.class.getName(), shadowOf(splash).getNextStartedActivity().getComponent().getClassName());
        assertTrue(splash.isFinishing());
    }

    @Test
    public void webPagesLoadTheirAddressWhileTheDialogIsUp() {
        // Each entry holds the activity, its WebView id, its toolbar id and the address it must
        // load.
        Object[][] pages = {{ActivityWebLink.class, R.id.wv, R.id.rl_toolbar_weblinkbackground, Constance.webLink},
                {ActivityEnglishVideo.class, R.id.wv_english, R.id.rl_toolbar_englishvideo, Constance.englishvideoLink},
                {ActivityHindiVideo.class, R.id.wv_hindi, R.id.rl_toolbar_hindivideo, Constance.hindivideoLink}};
        for (Object[] page : pages) {
            Activity activity = Screens.open(new Intent(), ((Class<?>) page[0]).asSubclass(Activity.class));
            assertEquals(page[3], shadowOf((WebView) activity.findViewById((Integer) page[1])).getLastLoadedUrl());
            // The ProgressDialog opened with the page is still showing after the load begins.
            assertTrue(ShadowDialog.getLatestDialog() instanceof ProgressDialog);
            assertTrue(ShadowDialog.getLatestDialog().isShowing());
            assertTrue(activity.findViewById((Integer) page[2]).getBackground() instanceof GradientDrawable);
            // The reset AdType is "Ad Mob", so every page hides the Facebook banner.
            assertEquals(View.GONE, activity.findViewById(R.id.rl_facebook_banner).getVisibility());

            assertFalse(activity.isFinishing());
            // All three layouts share the id iv_backarrow_weblink for their back arrow.
            activity.findViewById(R.id.iv_backarrow_weblink).performClick();
            assertTrue(activity.isFinishing());
        }
    }
}
