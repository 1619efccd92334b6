/*
 * Checks the timed mode. Each level races a countdown shown on the progress bar. Running out shows
 * a game-over dialog, and its continue button keeps the level only when the rewarded video is
 * loaded. Pause freezes the countdown, and the best level is kept under "maxTime". Time moves only
 * through the main looper, so the countdown advances only when the test moves it.
 */
package com.alvevia.gamedapruoi.Activity;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import com.alvevia.gamedapruoi.R;

import org.junit.Test;

import java.time.Duration;

public class PlayTimeTest extends GameScreenTest {

    @Test
    public void eachLevelRacesTheCountdown() {
        PlayTime screen = start(PlayTime.class);
        createSurface();
        tapBeside();
        assertEquals("1", screen.levelNumber.getText().toString());
        // 1000 ms giving progress 2 means one step every 500 ms. A max of 6 therefore lasts 3 s,
        // and level 2's max of 8 lasts 4 s, which the dialog timing below checks.
        assertEquals(6, screen.progressBar.getMax());
        wait(1000);
        assertEquals(2, screen.progressBar.getProgress());

        clearLevel();
        // wait(0) runs what the level change posted, without moving the clock.
        wait(0);
        assertEquals("2", screen.levelNumber.getText().toString());
        assertEquals(8, screen.progressBar.getMax());
        assertEquals(0, screen.progressBar.getProgress());
        wait(3999);
        assertNull(dialog());
        wait(1);
        assertNotNull(dialog());
    }

    @Test
    public void theGameOverDialogContinuesOrRestarts() {
        PlayTime screen = start(PlayTime.class);
        tapBeside();
        clearLevel();
        wait(60000);
        // With the ad loaded, continue plays it through and keeps level 2 with a fresh countdown.
        dialog().findViewById(R.id.continueGame).performClick();
        wait(0);
        assertNull(dialog());
        assertEquals("2", screen.levelNumber.getText().toString());
        assertEquals(0, screen.progressBar.getProgress());

        wait(60000);
        dialog().findViewById(R.id.play).performClick();
        assertEquals("1", screen.levelNumber.getText().toString());

        clearLevel();
        wait(60000);
        // Cancelling the dialog restarts at level 1, just as play does.
        dialog().cancel();
        wait(0);
        assertEquals("1", screen.levelNumber.getText().toString());

        clearLevel();
        wait(60000);
        // With no ad loaded, continue also falls back to level 1.
        noAdLoaded(screen);
        dialog().findViewById(R.id.continueGame).performClick();
        wait(0);
        assertEquals("1", screen.levelNumber.getText().toString());
    }

    @Test
    public void pauseFreezesTheCountdownAndResumeGoesOnFromThere() {
        PlayTime screen = start(PlayTime.class);
        createSurface();
        click(R.id.pause);
        // Before any level starts, the countdown is not running, so a minute passes without a
        // dialog.
        click(R.id.pause);
        wait(60000);
        assertNull(dialog());
        tapBeside();
        // Paused at progress 2, ten seconds change nothing. After resuming, 1500 ms add 3 steps to
        // reach 5, and the sixth step at 2000 ms ends the level.
        wait(1000);
        click(R.id.pause);
        wait(10000);
        assertNull(dialog());
        assertEquals(2, screen.progressBar.getProgress());

        click(R.id.pause);
        wait(1500);
        assertEquals(5, screen.progressBar.getProgress());
        assertNull(dialog());
        wait(500);
        assertNotNull(dialog());
    }

    @Test
    public void theBestLevelIsStoredWhenBeaten() {
        assertBestLevelIsStoredWhenBeaten(PlayTime.class, "maxTime");
    }

    /** Moves the main looper's clock, running the countdown's ticks that fall due. */
    private static void wait(int millis) {
        shadowOf(getMainLooper()).idleFor(Duration.ofMillis(millis));
    }
}
