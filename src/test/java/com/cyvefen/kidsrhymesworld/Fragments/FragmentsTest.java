/*
 * Exercises the fragments ActivityHome shows: the rhyme grid, About Us, Privacy Policy and
 * Settings with its colour picker dialog. Every test starts from a reset Constance and a new home
 * screen. tapRow clicks drawer rows without opening the drawer, then idles so the fragment
 * transaction commits. Settings writes its choices into Constance's static theme fields and starts
 * ActivityHome again. The tests open that started intent to check that it shows Settings with the
 * new colours and leaves Constance.checkFragment empty.
 */
package com.cyvefen.kidsrhymesworld.Fragments;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.graphics.Color;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.cyvefen.kidsrhymesworld.Activities.ActivityHome;
import com.cyvefen.kidsrhymesworld.Activities.ActivitySingleRymes;
import com.cyvefen.kidsrhymesworld.Activities.ActivityWebLink;
import com.cyvefen.kidsrhymesworld.R;
import com.cyvefen.kidsrhymesworld.Screens;
import com.cyvefen.kidsrhymesworld.Utills.Constance;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class FragmentsTest {

    ActivityHome home;

    @Before
    public void setUp() {
        Screens.resetState();
        home = Screens.home();
    }

    /** Taps a drawer row, as a person does once the drawer is open. */
    private void tapRow(int row) {
        home.findViewById(row).performClick();
        Screens.idle();
    }

    private String text(View parent, int id) {
        return ((TextView) parent.findViewById(id)).getText().toString();
    }

    @Test
    public void theGridShowsTheRhymesAndOpensTheTappedOne() {
        RecyclerView grid = home.findViewById(R.id.rv_home);
        // The grid holds 23 rhymes in two columns.
        assertEquals(23, grid.getAdapter().getItemCount());
        assertEquals(2, ((GridLayoutManager) grid.getLayoutManager()).getSpanCount());
        // The holder for position 4 exists because setup laid the grid out.
        View item = grid.findViewHolderForAdapterPosition(4).itemView;
        assertEquals("Ring a Ring o’ Roses", text(item, R.id.tv_rymesname));
        // The picture arrives later than the text. The loop polls for up to 100 × 20 ms = 2 s,
        // idling the main looper each round so the loaded drawable can be set.
        for (int i = 0; i < 100 && ((ImageView) item.findViewById(R.id.iv_rymesimage)).getDrawable() == null; i++) {
            SystemClock.sleep(20);
            Screens.idle();
        }
        assertNotNull(((ImageView) item.findViewById(R.id.iv_rymesimage)).getDrawable());

        // The tap passes the item's title and its adapter position, 4, under the keys
        // ActivitySingleRymes reads.
        item.performClick();
        Intent intent = shadowOf(home).getNextStartedActivity();
        assertEquals(ActivitySingleRymes.class.getName(), intent.getComponent().getClassName());
        assertEquals("Ring a Ring o’ Roses", intent.getStringExtra("rymestittle"));
        assertEquals(4, intent.getIntExtra("position", -1));
    }

    @Test
    public void aboutUsShowsTheTextsAndOpensMailAndLink() {
        tapRow(R.id.rl_nav_aboutus);
        View about = home.findViewById(R.id.ll_aboutusbackground);
        assertEquals(Constance.aboutUs, text(about, R.id.tv_aboutus));
        assertEquals(Constance.emailId, text(about, R.id.tv_email));
        assertEquals(Constance.webLink, text(about, R.id.tv_weblink));

        // The address link sends ACTION_SEND with the address as the first EXTRA_EMAIL and a
        // selector whose data is "mailto:".
        about.findViewById(R.id.tv_email).performClick();
        Intent mail = shadowOf(home).getNextStartedActivity();
        assertEquals(Intent.ACTION_SEND, mail.getAction());
        assertEquals(Constance.emailId, mail.getStringArrayExtra(Intent.EXTRA_EMAIL)[0]);
        assertEquals("mailto:", mail.getSelector().getDataString());

        // The web link opens inside the app in ActivityWebLink.
        about.findViewById(R.id.tv_weblink).performClick();
        assertEquals(ActivityWebLink.class.getName(), shadowOf(home).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void privacyPolicyShowsOnTheThemeColour() {
        tapRow(R.id.rl_nav_privacypolicy);
        View policy = home.findViewById(R.id.ll_privacypolicybackground);
        assertEquals(Constance.privacypolicy, text(policy, R.id.tv_privacypolicy));
        // The policy background is MAIN_THEME, the reset theme colour.
        assertEquals(Screens.MAIN_THEME, Screens.colorOf(policy));
    }

    @Test
    public void theMainThemeRowSetsTheThemeAndReopensSettings() throws Exception {
        // All three fields start as red so each can be seen being reset: theme to #9ADBAE08,
        // status bar to #DBAE08, toolbar to 0.
        Constance.selected_theamecolor = Constance.selected_toolbarcolor = Constance.selected_statusbarcolor = Color.RED;
        tapRow(R.id.rl_nav_setting);
        home.findViewById(R.id.ll_main_theame).performClick();
        assertEquals(Screens.MAIN_THEME, Constance.selected_theamecolor);
        assertEquals(Color.parseColor("#DBAE08"), Constance.selected_statusbarcolor);
        assertEquals(0, Constance.selected_toolbarcolor);

        // The row starts ActivityHome again; opening that intent must show Settings, titled
        // "Settings".
        ActivityHome settings = (ActivityHome) Screens.open(shadowOf(home).getNextStartedActivity());
        assertTrue(settings.getSupportFragmentManager().findFragmentById(R.id.main_framelayout) instanceof FragmentSettings);
        assertEquals("Settings", text(settings.findViewById(R.id.rl_toolbar), R.id.tv_titletoolbar));
        assertEquals("", Constance.checkFragment);
    }

    /**
     * Opens Settings, then taps the different-theme row, which shows the picker dialog.
     */
    private Dialog openPicker() {
        tapRow(R.id.rl_nav_setting);
        home.findViewById(R.id.ll_diffrent_theame).performClick();
        Screens.idle();
        return ShadowDialog.getLatestDialog();
    }

    /**
     * The touch lands at a third of the picker's width and height; the result is the colour box's
     * background afterwards.
     */
    private int touchPicker(Dialog dialog) {
        View picker = dialog.findViewById(R.id.colorPicker);
        long now = SystemClock.uptimeMillis();
        // A single ACTION_DOWN is enough to pick a colour; no move or up event is sent.
        picker.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, picker.getWidth() / 3f, picker.getHeight() / 3f, 0));
        return Screens.colorOf(dialog.findViewById(R.id.ll_colorbox));
    }

    @Test
    public void aTouchOnThePickerThenChooseSetsTheTheme() throws Exception {
        Dialog dialog = openPicker();
        // Before any touch, both the code text and the box show 0x7F313C93.
        assertEquals("0x7F313C93", text(dialog.getWindow().getDecorView(), R.id.tv_colorcode));
        assertEquals(0x7F313C93, Screens.colorOf(dialog.findViewById(R.id.ll_colorbox)));

        int picked = touchPicker(dialog);
        assertNotEquals(0x7F313C93, picked);
        // The code text is the picked colour in "0x%08X" form, for example "0x7F313C93".
        assertEquals(String.format("0x%08X", picked), text(dialog.getWindow().getDecorView(), R.id.tv_colorcode));

        // Choose writes the picked colour to the theme and toolbar, sets the status bar to
        // #BF0E0D0D and starts ActivityHome on Settings with that background.
        dialog.findViewById(R.id.tv_choose).performClick();
        assertEquals(picked, Constance.selected_theamecolor);
        assertEquals(picked, Constance.selected_toolbarcolor);
        assertEquals(Color.parseColor("#BF0E0D0D"), Constance.selected_statusbarcolor);
        ActivityHome settings = (ActivityHome) Screens.open(shadowOf(home).getNextStartedActivity());
        assertTrue(settings.getSupportFragmentManager().findFragmentById(R.id.main_framelayout) instanceof FragmentSettings);
        assertEquals(picked, Screens.colorOf(settings.findViewById(R.id.ll_settingbackground)));
    }

    @Test
    public void chooseWithoutATouchTakesTheShownColour() {
        // Choose without a touch takes the colour first shown, 0x7F313C93.
        openPicker().findViewById(R.id.tv_choose).performClick();
        assertEquals(0x7F313C93, Constance.selected_theamecolor);
        assertEquals(0x7F313C93, Constance.selected_toolbarcolor);
    }

    @Test
    public void cancelResetsThePickerAndClosesTheDialog() {
        Dialog dialog = openPicker();
        touchPicker(dialog);
        // Cancel returns the code text to its first value, closes the dialog and leaves the theme
        // at MAIN_THEME.
        dialog.findViewById(R.id.tv_cancel).performClick();
        assertEquals("0x7F313C93", text(dialog.getWindow().getDecorView(), R.id.tv_colorcode));
        assertFalse(dialog.isShowing());
        assertEquals(Screens.MAIN_THEME, Constance.selected_theamecolor);
    }
}
