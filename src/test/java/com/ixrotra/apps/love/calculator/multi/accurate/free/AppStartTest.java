/*
 * Robolectric checks of the first screens. SPLASH must finish and start MainActivity within two
 * seconds of simulated main-looper time. The home screen built from that intent must have its
 * action bar, drawer, navigation view and five visible tiles. STARTINGACTIVITY must show its
 * toolbar and have an action bar.
 */
package com.ixrotra.apps.love.calculator.multi.accurate.free;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;

import androidx.appcompat.app.AppCompatActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import java.time.Duration;

/**
 * The app's start: the launcher SPLASH plays its two spins, then the home screen comes up.
 */
@RunWith(RobolectricTestRunner.class)
public class AppStartTest {

    @Test
    public void splashSpinsThenOpensTheHomeScreen() {
        // The second spin starts only when the first ends, and its end opens the home screen.
        SPLASH splash = Robolectric.buildActivity(SPLASH.class).setup().get();
        // Advancing the paused main looper by two seconds runs every callback due in that span;
        // only then has SPLASH finished.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        assertTrue(splash.isFinishing());
        Intent next = shadowOf(splash).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
        System.out.println("SPLASH opened " + next.getComponent().getShortClassName());

        // Building MainActivity from the exact intent SPLASH started checks that this intent opens
        // a usable home screen.
        ActivityController<MainActivity> home = Robolectric.buildActivity(MainActivity.class, next).setup();
        MainActivity main = home.get();
        assertNotNull(main.getSupportActionBar());
        assertNotNull(main.findViewById(R.id.drawer_layout));
        assertNotNull(main.findViewById(R.id.nav_view));
        for (int tile : new int[]{R.id.love, R.id.photo_love, R.id.finger_love, R.id.date_love, R.id.zodi_love}) {
            assertTrue(main.findViewById(tile).isShown());
        }
        // Destroying the controller ends the home screen's lifecycle inside the test.
        home.destroy();
    }

    @Test
    public void startingActivityShowsItsToolbar() {
        AppCompatActivity starting = Robolectric.buildActivity(STARTINGACTIVITY.class).setup().get();
        assertTrue(starting.findViewById(R.id.toolbar).isShown());
        assertNotNull(starting.getSupportActionBar());
    }
}
