/*
 * Checks the menu and the settings screen: all five entries show and the banner is requested, each
 * entry starts its screen and thoat finishes the menu, and the two sound switches read and write
 * the "sound" preferences.
 */
package com.alvevia.gamedapruoi.Activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;
import android.widget.Switch;

import com.alvevia.gamedapruoi.R;

import org.junit.Test;

public class MenuTest extends GameScreenTest {

    @Test
    public void menuShowsItsFiveEntriesAndBanner() {
        MainActivity menu = start(MainActivity.class);
        for (View entry : new View[] {menu.playInfinity, menu.playTime, menu.PlayTimes, menu.setting, menu.thoat}) {
            assertTrue(entry.isShown());
        }
        assertTrue(menu.adView.isLoading());
    }

    @Test
    public void eachEntryOpensItsScreenAndThoatClosesTheMenu() {
        MainActivity menu = start(MainActivity.class);
        // entries and screens are parallel arrays: the i-th button must start the i-th activity
        // class.
        int[] entries = {R.id.playInfinity, R.id.playTime, R.id.PlayTimes, R.id.setting};
        Class<?>[] screens = {GameInfinityActivity.class, PlayTime.class, PlayTimes.class, SettingActivity.class};
        for (int i = 0; i < entries.length; i++) {
            click(entries[i]);
            // getNextStartedActivity consumes the intent, so each pass sees only the start caused
            // by its own click.
            assertEquals(screens[i].getName(), shadowOf(menu).getNextStartedActivity().getComponent().getClassName());
        }
        click(R.id.thoat);
        assertTrue(menu.isFinishing());
    }

    @Test
    public void settingsShowTheStoredSoundPreferencesAndStoreEachToggle() {
        // Only backgroud is stored, so explustion falling back to checked shows that the default
        // is on.
        prefs("sound").edit().putBoolean("backgroud", false).commit();
        SettingActivity settings = start(SettingActivity.class);
        Switch background = settings.swithBackgroud;
        Switch explosion = settings.swithExplustion;
        assertFalse(background.isChecked());
        assertTrue(explosion.isChecked());

        // Each click flips a switch and must write its new state at once.
        click(R.id.swithExplustion);
        assertFalse(prefs("sound").getBoolean("explustion", true));
        click(R.id.swithBackgroud);
        assertTrue(prefs("sound").getBoolean("backgroud", false));
    }
}
