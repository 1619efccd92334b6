/*
 * Base for the Robolectric screen tests. start builds one activity at a time and finds its
 * GameSurface. The helpers then call surfaceCreated and surfaceDestroyed, send touch events and
 * run updates. Private fields are reached by name through read, so renaming those fields breaks
 * these tests. Every access to the chibi list that might race the game thread holds the surface's
 * monitor, the same lock GameThread takes.
 */
package com.alvevia.gamedapruoi.Activity;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.SharedPreferences;
import android.media.SoundPool;
import android.view.MotionEvent;
import android.widget.TextView;

import com.alvevia.gamedapruoi.ChibiCharacter;
import com.alvevia.gamedapruoi.GameSurface;
import com.alvevia.gamedapruoi.R;
import com.google.android.gms.ads.reward.RewardedVideoAd;
import com.google.android.gms.ads.reward.RewardedVideoAdListener;

import org.junit.After;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;

/** Starts a screen as the app does and plays the host's part for its game surface. */
@RunWith(RobolectricTestRunner.class)
public abstract class GameScreenTest {

    ActivityController<? extends Activity> controller;
    GameSurface game;

    <T extends Activity> T start(Class<T> screen) {
        // Stopping first lets one test start several screens in turn, as the banner test does,
        // with only one screen alive at a time.
        stop();
        // setup runs create, start, postCreate and resume, and makes the activity visible.
        ActivityController<T> started = Robolectric.buildActivity(screen).setup();
        controller = started;
        game = started.get().findViewById(R.id.game);
        return started.get();
    }

    @After
    public void stop() {
        if (controller != null) {
            // Only a surface that was created has a game thread. Destroying the surface first
            // stops that thread before the activity is destroyed.
            if (game != null && read(game, "gameThread") != null) {
                game.surfaceDestroyed(game.getHolder());
            }
            controller.destroy();
            controller = null;
        }
    }

    static SharedPreferences prefs(String name) {
        return RuntimeEnvironment.getApplication().getSharedPreferences(name, Context.MODE_PRIVATE);
    }

    void createSurface() {
        game.surfaceCreated(game.getHolder());
    }

    void soundsLoaded() {
        SoundPool soundPool = read(game, "soundPool");
        // Fires the pool's load-complete callback for both raw sounds, as the platform would once
        // loading ends.
        shadowOf(soundPool).notifyResourceLoaded(R.raw.background, true);
        shadowOf(soundPool).notifyResourceLoaded(R.raw.explosion, true);
    }

    boolean played(int sound) {
        SoundPool soundPool = read(game, "soundPool");
        return shadowOf(soundPool).wasResourcePlayed(sound);
    }

    void clearPlayed() {
        SoundPool soundPool = read(game, "soundPool");
        shadowOf(soundPool).clearPlayed();
    }

    void click(int id) {
        controller.get().findViewById(id).performClick();
        // Idling the main looper runs whatever the click posted, such as a dialog or a started
        // activity.
        shadowOf(getMainLooper()).idle();
    }

    void tap(float x, float y) {
        // The times and meta state are all 0; only the position matters.
        MotionEvent event = MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, x, y, 0);
        game.dispatchTouchEvent(event);
        event.recycle();
    }

    /** A tap that hits no chibi. */
    void tapBeside() {
        // (-1, -1) lies above and to the left of every chibi, since their updates keep positions
        // at 0 or more.
        tap(-1, -1);
    }

    /** Taps the middle of a chibi; the game thread waits meanwhile, so the chibi stays put. */
    void tapOn(ChibiCharacter chibi) {
        // Holding the lock blocks GameThread's update, so the chibi is still at the centre read
        // here when the tap is handled.
        synchronized (game) {
            tap(chibi.getX() + chibi.getWidth() / 2f, chibi.getY() + chibi.getHeight() / 2f);
        }
    }

    /** Taps every chibi of the level, the last tap of which starts the next level. */
    void clearLevel() {
        List<ChibiCharacter> level;
        synchronized (game) {
            // The list is copied because each tap removes chibis from the live list, and the last
            // tap fills it with the next level.
            level = new ArrayList<>(chibis());
        }
        for (ChibiCharacter chibi : level) {
            // One tap can also remove overlapping chibis, so chibis already gone are skipped.
            if (chibis().contains(chibi)) {
                tapOn(chibi);
            }
        }
    }

    void update(int times) {
        for (int i = 0; i < times; i++) {
            synchronized (game) {
                // Runs update by hand under GameThread's lock, so it works whether or not a thread
                // is running.
                game.update();
            }
        }
    }

    List<ChibiCharacter> chibis() {
        return read(game, "chibiList");
    }

    List<?> explosions() {
        return read(game, "explosionList");
    }

    Dialog dialog() {
        Dialog dialog = ShadowDialog.getLatestDialog();
        // getLatestDialog also returns dismissed dialogs, so only a showing one counts.
        return dialog != null && dialog.isShowing() ? dialog : null;
    }

    /**
     * The screen shows the stored best level, keeps it when a level only equals it and stores the
     * level that beats it.
     */
    void assertBestLevelIsStoredWhenBeaten(Class<? extends Activity> screen, String key) {
        // With 1 stored, reaching level 1 only ties it and 1 stays. Reaching level 2 beats it and
        // stores 2.
        prefs(key).edit().putInt(key, 1).commit();
        TextView maxNumber = start(screen).findViewById(R.id.maxNumber);
        assertEquals("1", maxNumber.getText().toString());
        tapBeside();
        assertEquals(1, prefs(key).getInt(key, 0));
        clearLevel();
        assertEquals(2, prefs(key).getInt(key, 0));
        assertEquals("2", maxNumber.getText().toString());
    }

    /** Leaves the screen's rewarded video unloaded, as when loading failed. */
    static void noAdLoaded(Activity screen) {
        RewardedVideoAd ad = read(screen, "mRewardedVideoAd");
        // destroy clears the listener and the loaded flag. Setting the screen back as listener
        // keeps later callbacks reaching it while the ad stays unloaded.
        ad.destroy(screen);
        ad.setRewardedVideoAdListener((RewardedVideoAdListener) screen);
    }

    @SuppressWarnings("unchecked")
    static <T> T read(Object owner, String name) {
        try {
            // getDeclaredField sees only fields declared by the exact runtime class, not inherited
            // ones.
            Field field = owner.getClass().getDeclaredField(name);
            field.setAccessible(true);
            return (T) field.get(owner);
        } catch (ReflectiveOperationException e) {
            // A missing or unreadable field fails the test as an assertion.
            throw new AssertionError(e);
        }
    }
}
