/*
 * Checks the touch-budget mode. Each level allows a number of taps shown in timesNumber, and every
 * tap spends one whether it hits or not. Running out shows the game-over dialog, whose continue
 * and play buttons go on or restart, and pause makes taps do nothing. The best level is kept under
 * "maxTimes".
 */
package com.alvevia.gamedapruoi.Activity;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import com.alvevia.gamedapruoi.R;

import org.junit.Test;

public class PlayTimesTest extends GameScreenTest {

    @Test
    public void eachTapSpendsATouchOfTheLevelsBudget() {
        PlayTimes screen = start(PlayTimes.class);
        createSurface();
        tapBeside();
        assertEquals("1", screen.levelNumber.getText().toString());
        // The tap that starts the level leaves 7, and the next tap brings it to 6, so a miss still
        // costs a touch.
        assertEquals("7", screen.timesNumber.getText().toString());
        tapBeside();
        assertEquals("6", screen.timesNumber.getText().toString());
        clearLevel();
        assertEquals("2", screen.levelNumber.getText().toString());
        // A new level resets the budget, so level 2 starts at 8 whatever was left.
        assertEquals("8", screen.timesNumber.getText().toString());
        // Spending 7 of 8 leaves one touch, so no dialog appears; the eighth tap empties the
        // budget.
        spend(7);
        assertNull(dialog());
        spend(1);
        assertNotNull(dialog());
    }

    @Test
    public void theGameOverDialogContinuesOrRestarts() {
        PlayTimes screen = start(PlayTimes.class);
        tapBeside();
        clearLevel();
        spend(8);
        // Continue with a loaded ad keeps level 2 and gives 6 touches, not level 2's full 8.
        dialog().findViewById(R.id.continueGame).performClick();
        assertEquals("2", screen.levelNumber.getText().toString());
        assertEquals("6", screen.timesNumber.getText().toString());

        spend(6);
        dialog().findViewById(R.id.play).performClick();
        assertEquals("1", screen.levelNumber.getText().toString());
        assertEquals("9", screen.timesNumber.getText().toString());

        clearLevel();
        // The budget is read from the screen because after a restart it is 9, not level 1's first
        // 7.
        spend(Integer.parseInt(screen.timesNumber.getText().toString()));
        dialog().cancel();
        // Idling runs the cancel listener, which the dialog delivers through the main looper,
        // before the level is checked.
        shadowOf(getMainLooper()).idle();
        assertEquals("1", screen.levelNumber.getText().toString());

        clearLevel();
        spend(Integer.parseInt(screen.timesNumber.getText().toString()));
        noAdLoaded(screen);
        dialog().findViewById(R.id.continueGame).performClick();
        shadowOf(getMainLooper()).idle();
        assertEquals("1", screen.levelNumber.getText().toString());
    }

    @Test
    public void theBestLevelIsStoredWhenBeaten() {
        assertBestLevelIsStoredWhenBeaten(PlayTimes.class, "maxTimes");
    }

    @Test
    public void pauseIgnoresTaps() {
        PlayTimes screen = start(PlayTimes.class);
        createSurface();
        tapBeside();
        click(R.id.pause);
        tapBeside();
        // While paused, neither a miss nor a hit changes the count, and level 1's 2 chibis both
        // stay.
        tapOn(chibis().get(0));
        assertEquals("7", screen.timesNumber.getText().toString());
        assertEquals(2, chibis().size());
    }

    /**
     * Each miss spends one touch and removes nothing.
     */
    private void spend(int touches) {
        for (int i = 0; i < touches; i++) {
            tapBeside();
        }
    }
}
