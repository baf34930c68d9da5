/*
 * Tests ActivitySingleRymes, the player screen for one rhyme, opened with an intent that carries a
 * title and a position in the rhyme list. Robolectric's ShadowMediaPlayer plays no sound. The
 * provider set in setUp gives every source 125000 ms, so the total reads "02:05" and the seek bar
 * maximum is 125000. Positions are set directly on the shadow and seeks are read back as pending
 * seeks, so each button is checked by the arithmetic it applies to the current position.
 */
package com.cyvefen.kidsrhymesworld.Activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.SeekBar;
import android.widget.TextView;

import com.cyvefen.kidsrhymesworld.R;
import com.cyvefen.kidsrhymesworld.Screens;
import com.cyvefen.kidsrhymesworld.Utills.Constance;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowMediaPlayer.MediaInfo;
import org.robolectric.shadows.ShadowMediaPlayer.State;

@RunWith(RobolectricTestRunner.class)
public class ActivitySingleRymesTest {

    ActivitySingleRymes rhyme;
    /**
     * The shadow of the mediaPlayer taken in setUp. A test that reopens the screen must take a new
     * shadow, as theScreenTakesTheThemeColours does.
     */
    ShadowMediaPlayer player;

    @Before
    public void setUp() {
        Screens.resetState();
        // The host's part: every sound is 2 min 5 s long.
        ShadowMediaPlayer.setMediaInfoProvider(dataSource -> new MediaInfo(125000, 0));
        // Position 7 picks the rhyme's words and sound; the title shown comes from its own extra.
        Intent intent = new Intent().putExtra("rymestittle", "Baa, Baa, Black Sheep").putExtra("position", 7);
        rhyme = Screens.open(intent, ActivitySingleRymes.class);
        player = shadowOf(rhyme.mediaPlayer);
    }

    private String text(int id) {
        return ((TextView) rhyme.findViewById(id)).getText().toString();
    }

    private void click(int id) {
        rhyme.findViewById(id).performClick();
    }

    private boolean shows(int id) {
        return rhyme.findViewById(id).getVisibility() == View.VISIBLE;
    }

    @Test
    public void showsTheRhymeOfItsPosition() {
        assertEquals("Baa, Baa, Black Sheep", text(R.id.tv_rymestittle));
        assertTrue(text(R.id.tv_poem).startsWith("Baa, baa, black sheep,\nHave you any wool?"));
        // The source is set when the screen opens, before any play.
        assertEquals(R.raw.baa_baa_black_sheap, player.getSourceResId());
        assertEquals("02:05", text(R.id.tv_playertotalduration));
    }

    @Test
    public void playAndPauseSwapTheirButtons() {
        click(R.id.iv_play);
        assertTrue(rhyme.mediaPlayer.isPlaying());
        assertTrue(shows(R.id.iv_pause) && !shows(R.id.iv_play));
        // The seek bar maximum is set to the track length once play starts.
        assertEquals(125000, ((SeekBar) rhyme.findViewById(R.id.seekbar)).getMax());

        click(R.id.iv_pause);
        assertEquals(State.PAUSED, player.getState());
        assertTrue(shows(R.id.iv_play) && !shows(R.id.iv_pause));
    }

    @Test
    public void forwardAndRewindStepTenSecondsOnlyWhilePlaying() {
        // Before play, both buttons do nothing: the shown position stays "00:00" even though the
        // player sits at 20 s.
        player.setCurrentPosition(20000);
        click(R.id.iv_forword);
        click(R.id.iv_rewind);
        assertEquals("00:00", text(R.id.tv_playerduration));

        click(R.id.iv_play);
        player.setCurrentPosition(20000);
        // Forward adds 10 s: 20000 + 10000 = 30000, shown as "00:30" and seeked to.
        click(R.id.iv_forword);
        assertEquals("00:30", text(R.id.tv_playerduration));
        assertEquals(30000, player.getPendingSeek());
        player.setCurrentPosition(25000);
        // Rewind subtracts 10 s: 25000 − 10000 = 15000, shown as "00:15".
        click(R.id.iv_rewind);
        assertEquals("00:15", text(R.id.tv_playerduration));
        assertEquals(15000, player.getPendingSeek());
        player.setCurrentPosition(10000);
        // At 10000 the rewind is skipped, so the display keeps the last value, "00:15".
        click(R.id.iv_rewind);
        assertEquals("no rewind at 10 s or less", "00:15", text(R.id.tv_playerduration));
    }

    @Test
    public void aDragSeeksAndTheEndRewindsToTheStart() {
        click(R.id.iv_play);
        SeekBar seekBar = rhyme.findViewById(R.id.seekbar);
        // A drag with fromUser true seeks straight to the dragged value.
        shadowOf(seekBar).getOnSeekBarChangeListener().onProgressChanged(seekBar, 65000, true);
        assertEquals(65000, player.getPendingSeek());

        // On completion the play button returns, the player seeks to 0 and the handler stops
        // re-posting the seek bar update.
        player.invokeCompletionListener();
        assertTrue(shows(R.id.iv_play) && !shows(R.id.iv_pause));
        assertEquals(0, player.getPendingSeek());
        assertFalse("the seek bar loop ends with the track", rhyme.handler.hasCallbacks(rhyme.runnable));
    }

    @Test
    public void theBackArrowStopsTheSoundAndOpensHome() {
        click(R.id.iv_play);
        click(R.id.iv_backarrow);
        Screens.idle();
        // The back arrow stops the player and prepares it again at position 0, ends the update
        // loop and starts home. It does not finish this screen, so play still works afterwards.
        assertEquals("stopped and prepared again", State.PREPARED, player.getState());
        assertEquals(0, rhyme.mediaPlayer.getCurrentPosition());
        assertFalse(rhyme.handler.hasCallbacks(rhyme.runnable));
        assertEquals(ActivityHome.class.getName(), shadowOf(rhyme).getNextStartedActivity().getComponent().getClassName());

        // The screen stays behind home; back on it, play starts the rhyme again.
        assertTrue(shows(R.id.iv_play) && !shows(R.id.iv_pause));
        click(R.id.iv_play);
        assertTrue(rhyme.mediaPlayer.isPlaying());
    }

    @Test
    public void systemBackStopsTheSound() {
        click(R.id.iv_play);
        // System back only stops the player, leaving it STOPPED rather than prepared again, and
        // finishes the screen.
        rhyme.onBackPressed();
        assertEquals(State.STOPPED, player.getState());
        assertTrue(rhyme.isFinishing());
    }

    @Test
    public void theScreenTakesTheThemeColours() {
        Constance.selected_toolbarcolor = 0xFF123456;
        Constance.selected_theamecolor = 0xFF654321;
        // No title extra is given here. Position 0 selects one_two_buckle, and the toolbar and
        // main background take the theme colours.
        rhyme = Screens.open(new Intent().putExtra("position", 0), ActivitySingleRymes.class);
        assertEquals(0xFF123456, Screens.colorOf(rhyme.findViewById(R.id.rl_toolbar_singlerymes)));
        assertEquals(0xFF654321, Screens.colorOf(rhyme.findViewById(R.id.ll_main_bg_singlerymes)));
        assertEquals(R.raw.one_two_buckle, shadowOf(rhyme.mediaPlayer).getSourceResId());
    }
}
