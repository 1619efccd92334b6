/*
 * Checks the endless mode: levels grow, the best level is kept, pause stops the game thread and
 * ignores taps, exit finishes the screen, banner requests alternate, and the sound settings are
 * honoured. A first tap on the empty surface starts level 1, as the assertions after each
 * tapBeside show.
 */
package com.alvevia.gamedapruoi.Activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import com.alvevia.gamedapruoi.R;

import org.junit.Test;

public class GameInfinityActivityTest extends GameScreenTest {

    @Test
    public void levelsGrowAsTheyAreCleared() {
        GameInfinityActivity screen = start(GameInfinityActivity.class);
        createSurface();
        tapBeside();
        assertEquals("1", screen.levelNumber.getText().toString());
        assertEquals(5, chibis().size());
        // The last tap of clearLevel empties the list, and that brings level 2.
        clearLevel();
        assertEquals("2", screen.levelNumber.getText().toString());
        assertEquals(11, chibis().size());
    }

    @Test
    public void theBestLevelShowsOnStartAndIsStoredOnlyWhenBeaten() {
        assertBestLevelIsStoredWhenBeaten(GameInfinityActivity.class, "max");
    }

    @Test
    public void pauseStopsTheGameAndASecondTapResumesIt() {
        GameInfinityActivity screen = start(GameInfinityActivity.class);
        createSurface();
        tapBeside();
        click(R.id.pause);
        assertEquals(R.drawable.play, shadowOf(screen.pause.getBackground()).getCreatedFromResId());
        // A dead game thread means no updates run while the game is paused.
        assertFalse(((Thread) read(game, "gameThread")).isAlive());
        // While paused, a tap on a chibi removes nothing.
        tapOn(chibis().get(0));
        assertEquals(5, chibis().size());

        click(R.id.pause);
        assertEquals(R.drawable.pause, shadowOf(screen.pause.getBackground()).getCreatedFromResId());
        assertTrue(((Thread) read(game, "gameThread")).isAlive());
        // After resuming, the same kind of tap removes at least the tapped chibi.
        tapOn(chibis().get(0));
        assertTrue(chibis().size() < 5);
    }

    @Test
    public void exitReturnsToTheMenu() {
        GameInfinityActivity screen = start(GameInfinityActivity.class);
        click(R.id.exit);
        assertTrue(screen.isFinishing());
    }

    @Test
    public void theBannerIsRequestedOnEveryOtherStartOfAGameScreen() {
        // Consecutive starts share the "ads" preference, so the alternation runs across both
        // screen types.
        assertTrue(start(GameInfinityActivity.class).adView3.isLoading());
        assertFalse(start(PlayTime.class).adView4.isLoading());
        assertTrue(start(GameInfinityActivity.class).adView3.isLoading());
        assertEquals(4, prefs("ads").getInt("ads", 0));
    }

    @Test
    public void theSoundSettingsApplyWhenTheSurfaceIsCreated() {
        // The keys must use the same spellings the app reads, or the settings would go unread.
        prefs("sound").edit().putBoolean("backgroud", false).putBoolean("explustion", false).commit();
        start(GameInfinityActivity.class);
        // Marking the sounds loaded makes the assertions below depend on the settings rather than
        // on loading.
        soundsLoaded();
        createSurface();
        assertFalse(played(R.raw.background));
        tapBeside();
        tapOn(chibis().get(0));
        // Ten updates cover an explosion's whole life, including the first update that would play
        // its sound.
        update(10);
        assertFalse(played(R.raw.explosion));
    }
}
