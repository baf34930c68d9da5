/*
 * Drives ActivityHome under Robolectric as a person would, by opening the drawer with the menu
 * icon, tapping its rows and pressing back, then checks the fragment, title, started intents,
 * dialogs and ad state that follow. Each test begins with Screens.resetState and a new home
 * screen, because Constance holds static state that one test would otherwise leave for the next.
 * tapRow is the shared path: it opens the drawer, taps a row, lets the slide settle and checks the
 * highlight, then returns the intent the tap started. Tests that change Constance open a new home
 * screen before checking the result.
 */
package com.cyvefen.kidsrhymesworld.Activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.ResolveInfo;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.net.Uri;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.core.view.GravityCompat;

import com.cyvefen.kidsrhymesworld.Fragments.FragmentAboutUs;
import com.cyvefen.kidsrhymesworld.Fragments.FragmentHome;
import com.cyvefen.kidsrhymesworld.Fragments.FragmentPrivacyPolicy;
import com.cyvefen.kidsrhymesworld.Fragments.FragmentSettings;
import com.cyvefen.kidsrhymesworld.R;
import com.cyvefen.kidsrhymesworld.Screens;
import com.cyvefen.kidsrhymesworld.Utills.Constance;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.util.TimerTask;

@RunWith(RobolectricTestRunner.class)
public class ActivityHomeTest {

    /**
     * ROWS and LABELS are parallel, so index i names a drawer row and its label. Tests pick rows
     * by this index: 1 About Us, 4 share, 6 rate, 7 Privacy Policy, 8 Settings.
     */
    private static final int[] ROWS = {R.id.rl_nav_home, R.id.rl_nav_aboutus, R.id.rl_nav_englishvideo, R.id.rl_nav_hindivideo,
            R.id.rl_nav_shareapp, R.id.rl_nav_moreapp, R.id.rl_nav_rateapp, R.id.rl_nav_privacypolicy, R.id.rl_nav_setting};
    private static final int[] LABELS = {R.id.tv_nav_home, R.id.tv_nav_aboutus, R.id.tv_nav_englishvideo, R.id.tv_nav_hindivideo,
            R.id.tv_nav_shareapp, R.id.tv_nav_moreapp, R.id.tv_nav_rateapp, R.id.tv_nav_privacypolicy, R.id.tv_nav_setting};

    /**
     * Replaced by the tests that reopen the screen, so the helpers always act on the newest one.
     */
    ActivityHome home;

    @Before
    public void setUp() {
        // Constance's fields are static and outlive a test in the same JVM; resetting them first
        // restores the AdMob banner, the main theme and no ad grant.
        Screens.resetState();
        home = Screens.home();
    }

    /** Lets the drawer's slide end: Robolectric draws no frame, and a frame is what moves it. */
    private void settle() {
        Screens.idle();
        // The first idle runs what the click posted and lets the clock pass. computeScroll then
        // moves the drawer to where that elapsed time puts it, and the second idle runs whatever
        // that move posts.
        home.drawerLayout.computeScroll();
        Screens.idle();
    }

    /** Opens the drawer with the menu icon, taps row i, and checks the highlight and the closed drawer. */
    private Intent tapRow(int i) {
        home.findViewById(R.id.iv_menuhome).performClick();
        settle();
        // A failure here means settle did not finish the slide, not that the row misbehaved.
        assertTrue(home.drawerLayout.isDrawerOpen(GravityCompat.START));
        home.findViewById(ROWS[i]).performClick();
        settle();
        for (int j = 0; j < LABELS.length; j++) {
            int color = ((TextView) home.findViewById(LABELS[j])).getCurrentTextColor();
            // After tapRow(7), label 7 must be #E416A9 and the other eight #66BC24, so a highlight
            // left on an earlier row fails the check.
            assertEquals("label " + j + " after row " + i, Color.parseColor(i == j ? "#E416A9" : "#66BC24"), color);
        }
        // Rows that start another activity close the drawer too.
        assertFalse(home.drawerLayout.isDrawerOpen(GravityCompat.START));
        // Returns the intent the row started, or null when the row only swaps a fragment. Reading
        // it drains it, so the next tapRow sees only its own intent.
        return shadowOf(home).getNextStartedActivity();
    }

    private String title() {
        return ((TextView) home.findViewById(R.id.tv_titletoolbar)).getText().toString();
    }

    private Class<?> shownFragment() {
        // Throws NullPointerException if main_framelayout holds no fragment.
        return home.getSupportFragmentManager().findFragmentById(R.id.main_framelayout).getClass();
    }

    @Test
    public void drawerRowsSwapTheFragmentAndTitle() {
        assertEquals(FragmentHome.class, shownFragment());
        // Each entry holds the row index, the expected toolbar title and the expected fragment
        // class. Ending on row 0 checks that home can be reached again after the other fragments.
        Object[][] rows = {{1, "About Us", FragmentAboutUs.class}, {7, "Privacy Policy", FragmentPrivacyPolicy.class},
                {8, "Settings", FragmentSettings.class}, {0, "Rhymes Time", FragmentHome.class}};
        for (Object[] row : rows) {
            tapRow((Integer) row[0]);
            assertEquals(row[1], title());
            assertEquals(row[2], shownFragment());
        }
    }

    @Test
    public void drawerRowsStartTheirTargets() {
        assertEquals(ActivityEnglishVideo.class.getName(), tapRow(2).getComponent().getClassName());
        assertEquals(ActivityHindiVideo.class.getName(), tapRow(3).getComponent().getClassName());

        // The share row sends plain text holding Constance.shareapp_url.
        Intent share = tapRow(4);
        assertEquals(Intent.ACTION_SEND, share.getAction());
        assertEquals("text/plain", share.getType());
        assertEquals(Constance.shareapp_url, share.getStringExtra(Intent.EXTRA_TEXT));

        Intent moreApps = tapRow(5);
        assertEquals(Intent.ACTION_VIEW, moreApps.getAction());
        assertEquals("https", moreApps.getData().getScheme());
        // Rows that start an activity leave the title as it was.
        assertEquals("Rhymes Time", title());
    }

    @Test
    public void rateOpensTheMarketOrElseTheWebPage() {
        // With checkActivities(true), startActivity throws when nothing resolves the intent, which
        // is what exercises the rate row's fallback.
        shadowOf(home.getApplication()).checkActivities(true);
        Intent web = new Intent(Intent.ACTION_VIEW, Uri.parse(Constance.rateapp));
        // At first only the web intent resolves, so the market intent fails and the row falls back
        // to Constance.rateapp.
        shadowOf(home.getPackageManager()).addResolveInfoForIntent(web, resolver("browser"));
        assertEquals(Constance.rateapp, tapRow(6).getDataString());

        Intent market = new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + home.getPackageName()));
        shadowOf(home.getPackageManager()).addResolveInfoForIntent(market, resolver("store"));
        assertEquals(market.getData(), tapRow(6).getData());
    }

    /**
     * A bare ResolveInfo with its package and class both set to the given name, so the shadow
     * package manager reports the intent as resolvable.
     */
    private static ResolveInfo resolver(String name) {
        ResolveInfo info = new ResolveInfo();
        info.activityInfo = new ActivityInfo();
        info.activityInfo.packageName = name;
        info.activityInfo.name = name;
        return info;
    }

    @Test
    public void backClosesTheDrawerThenAsksBeforeExit() {
        home.findViewById(R.id.iv_menuhome).performClick();
        settle();
        // With the drawer open, the first back press only closes it and shows no dialog.
        home.onBackPressed();
        settle();
        assertFalse(home.drawerLayout.isDrawerOpen(GravityCompat.START));
        assertNull(ShadowDialog.getLatestDialog());

        // The second back press asks first; No dismisses the dialog and leaves the activity
        // running.
        home.onBackPressed();
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        dialog.findViewById(R.id.tv_no).performClick();
        assertFalse(dialog.isShowing());
        assertFalse(home.isFinishing());

        // The third back press followed by Yes finishes the activity. Each press is checked
        // against the state the one before it left.
        home.onBackPressed();
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_yes).performClick();
        assertTrue(home.isFinishing());
    }

    @Test
    public void toolbarAndGridFollowTheTheme() {
        // With the reset toolbar colour of 0, the toolbar keeps its GradientDrawable and the grid
        // is white. A non-zero toolbar colour replaces the gradient with that solid colour.
        assertTrue(home.findViewById(R.id.rl_toolbar).getBackground() instanceof GradientDrawable);
        assertEquals(Color.WHITE, Screens.colorOf(home.findViewById(R.id.rv_home)));

        Constance.selected_toolbarcolor = 0xFF123456;
        Constance.selected_theamecolor = 0xFF654321;
        Constance.selected_statusbarcolor = 0xFF000080;
        // The theme is read when the screen opens, so it is reopened after the fields are set.
        home = Screens.home();
        assertEquals(0xFF123456, Screens.colorOf(home.findViewById(R.id.rl_toolbar)));
        assertEquals(0xFF654321, Screens.colorOf(home.findViewById(R.id.rv_home)));
        assertEquals(0xFF000080, home.getWindow().getStatusBarColor());
    }

    @Test
    public void theBannerComesFromTheChosenNetwork() {
        ViewGroup facebook = home.findViewById(R.id.rl_facebook_banner);
        // "Ad Mob" shows the AdMob adView and hides the Facebook container.
        assertEquals(View.VISIBLE, home.findViewById(R.id.adView).getVisibility());
        assertEquals(View.GONE, facebook.getVisibility());

        // Any other value hides adView and adds exactly one Facebook AdView into the shown
        // container.
        Constance.AdType = "Facebook";
        home = Screens.home();
        facebook = home.findViewById(R.id.rl_facebook_banner);
        assertEquals(View.GONE, home.findViewById(R.id.adView).getVisibility());
        assertEquals(View.VISIBLE, facebook.getVisibility());
        assertEquals(1, facebook.getChildCount());
        assertTrue(facebook.getChildAt(0) instanceof com.facebook.ads.AdView);
    }

    @Test
    public void theCooldownGrantsAnAdOnItsSecondRun() throws InterruptedException {
        // StartTimer runs the task on a timer thread. The loop waits up to 2 s (200 × 10 ms) for
        // its first run, which clears isFirstTimeOpen without granting an ad.
        home.StartTimer();
        for (int i = 0; i < 200 && Constance.isFirstTimeOpen; i++) {
            Thread.sleep(10);
        }
        assertFalse("the first run clears isFirstTimeOpen", Constance.isFirstTimeOpen);
        assertFalse(Constance.AllowToOpenAdvertise);
        // Calling run directly acts as the next period and grants the ad. cancel() returning false
        // shows the task had already cancelled itself.
        home.cooldownTask.run();
        assertTrue(Constance.AllowToOpenAdvertise);
        assertFalse("the granting run cancels the task", home.cooldownTask.cancel());
    }

    @Test
    public void aFailedAdMobLoadRestartsTheCooldown() {
        // Here the load ends without an ad, so mInterstitialAd stays null. The failure path
        // installs a new cooldownTask, which assertNotSame detects.
        TimerTask before = home.cooldownTask;
        home.load_mInterstitialAd();
        Screens.idle();
        assertNull(home.mInterstitialAd);
        assertNotSame(before, home.cooldownTask);
    }

    @Test
    public void menuRowsTryAFacebookAdOnlyWhileGranted() {
        Constance.AdType = "Facebook";
        home = Screens.home();
        TimerTask before = home.cooldownTask;
        // Without a grant, a row tap leaves cooldownTask untouched.
        tapRow(1);
        assertSame(before, home.cooldownTask);

        Constance.AllowToOpenAdvertise = true;
        // With the grant, the tap uses it up by setting it false and starts a new cooldown task.
        tapRow(7);
        assertFalse(Constance.AllowToOpenAdvertise);
        assertNotSame(before, home.cooldownTask);
    }
}
