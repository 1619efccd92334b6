/*
 * Tests the surface through the helpers: the thread lifecycle with sounds, tap hit-testing against
 * chibi bounds, the bus messages each tap posts, movement that stays on the surface, and the
 * background loop restarting on resume. Tests that never call createSurface have no game thread,
 * so they step the game with update and Robolectric's clock.
 */
package com.alvevia.gamedapruoi.Activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;

import com.alvevia.gamedapruoi.ChibiCharacter;
import com.alvevia.gamedapruoi.Application.MyApplication;
import com.alvevia.gamedapruoi.Model.Mesenger;
import com.alvevia.gamedapruoi.R;
import com.squareup.otto.Subscribe;

import org.junit.Test;
import org.robolectric.shadows.ShadowSystemClock;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

public class GameSurfaceTest extends GameScreenTest {

    @Test
    public void surfaceRunsTheGameWhileItExists() throws Exception {
        start(GameInfinityActivity.class);
        soundsLoaded();
        createSurface();
        assertTrue(played(R.raw.background));
        tapBeside();
        tapOn(chibis().get(0));
        // The tap adds explosions at once. The running thread's updates then play and end them,
        // which waitFor polls for.
        assertFalse(explosions().isEmpty());
        waitFor(() -> explosions().isEmpty());
        assertTrue(played(R.raw.explosion));
        game.surfaceDestroyed(game.getHolder());
        // The thread must already be dead when surfaceDestroyed returns.
        assertFalse(((Thread) read(game, "gameThread")).isAlive());
    }

    @Test
    public void aTapRemovesEveryChibiUnderItAndLeavesExplosionsThatSoundAndEnd() {
        start(GameInfinityActivity.class);
        soundsLoaded();
        tapBeside();
        ChibiCharacter first = chibis().get(0);
        // Uses the centre of the first chibi. covers counts every chibi whose box holds that
        // point, since one tap may hit several.
        int x = first.getX() + first.getWidth() / 2;
        int y = first.getY() + first.getHeight() / 2;
        int under = 0;
        for (ChibiCharacter chibi : chibis()) {
            under += covers(chibi, x, y) ? 1 : 0;
        }
        tap(x, y);
        // Level 1 started with 5 chibis, so exactly the covered ones are gone.
        assertEquals(5 - under, chibis().size());
        for (ChibiCharacter chibi : chibis()) {
            assertFalse(covers(chibi, x, y));
        }
        assertEquals(under, explosions().size());
        // The first update plays each explosion's sound, and nine more bring it to its tenth frame
        // and end it.
        update(1);
        assertTrue(played(R.raw.explosion));
        update(9);
        assertTrue(explosions().isEmpty());
    }

    @Test
    public void eachTapPostsTouchAndATapThatLeavesNoChibiPostsDied() {
        start(GameInfinityActivity.class);
        Recorder recorder = new Recorder();
        MyApplication.bus.register(recorder);
        try {
            tapBeside();
            // The first tap meets an empty list, so it posts touch and then died. The second tap
            // meets the new level's chibis and posts only touch.
            assertEquals(List.of("touch", "died"), recorder.messages);
            recorder.messages.clear();
            tapBeside();
            assertEquals(List.of("touch"), recorder.messages);
        } finally {
            MyApplication.bus.unregister(recorder);
        }
    }

    @Test
    public void chibisMoveWithUpdateAndStayOnTheSurface() {
        start(GameInfinityActivity.class);
        game.addChipi(20, 2f);
        // A first update only starts each chibi's clock, so positions are taken after it.
        update(1);
        List<Integer> before = positions();
        for (int i = 0; i < 20; i++) {
            // 50 ms steps stay under the 100 ms cap in ChibiCharacter, so each update moves a
            // chibi for the full elapsed time.
            ShadowSystemClock.advanceBy(Duration.ofMillis(50));
            update(1);
            for (ChibiCharacter chibi : chibis()) {
                assertTrue(chibi.getX() >= 0 && chibi.getX() + chibi.getWidth() <= game.getWidth());
                assertTrue(chibi.getY() >= 0 && chibi.getY() + chibi.getHeight() <= game.getHeight());
            }
        }
        assertNotEquals(before, positions());
    }

    @Test
    public void theBackgroundLoopPlaysOnCreateAndAgainAfterPauseAndResume() {
        start(GameInfinityActivity.class);
        soundsLoaded();
        createSurface();
        assertTrue(played(R.raw.background));
        click(R.id.pause);
        // Clearing the record shows that the later play comes from the resume, not from the
        // create.
        clearPlayed();
        click(R.id.pause);
        assertTrue(played(R.raw.background));
    }

    private List<Integer> positions() {
        List<Integer> positions = new ArrayList<>();
        for (ChibiCharacter chibi : chibis()) {
            positions.add(chibi.getX());
            positions.add(chibi.getY());
        }
        return positions;
    }

    private static boolean covers(ChibiCharacter chibi, int x, int y) {
        // The bounds are strict: a point on a chibi's edge does not count as covered.
        return chibi.getX() < x && x < chibi.getX() + chibi.getWidth()
                && chibi.getY() < y && y < chibi.getY() + chibi.getHeight();
    }

    /** Waits up to two seconds for the game thread to bring the condition about. */
    private void waitFor(BooleanSupplier condition) throws InterruptedException {
        // Polls 200 times at 10 ms. Each check holds the surface lock, so it never sees the lists
        // in the middle of an update.
        for (int i = 0; i < 200 && !holds(condition); i++) {
            Thread.sleep(10);
        }
        assertTrue(holds(condition));
    }

    private boolean holds(BooleanSupplier condition) {
        synchronized (game) {
            return condition.getAsBoolean();
        }
    }

    public static class Recorder {
        final List<Object> messages = new ArrayList<>();

        @Subscribe
        public void on(Mesenger mesenger) {
            messages.add(mesenger.getMes());
        }
    }
}
