/*
 * Robolectric checks of MainActivity's navigation. One test presses each of the five tiles twice
 * on a fresh home screen, first while the shared interstitial ad is loaded and then when it is
 * not, and expects the same screen and decide extra both times. Another opens the drawer and walks
 * its menu, checking that back and home close it and that the other items start the expected
 * activity or intent. The last two check that PrivacyPolicy loads its page and reloads the ad on
 * back, and that AboutUs has MainActivity as its parent.
 */
package com.ixrotra.apps.love.calculator.multi.accurate.free;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.Menu;
import android.webkit.WebView;

import androidx.core.app.NavUtils;
import androidx.core.view.GravityCompat;
import androidx.drawerlayout.widget.DrawerLayout;

import com.google.android.material.navigation.NavigationView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.time.Duration;
import java.util.Arrays;

/**
 * The home screen's tiles and drawer, and the About and Privacy screens that the drawer opens.
 */
@RunWith(RobolectricTestRunner.class)
public class HomeScreenTest {

    /**
     * TILES, SCREENS and DECIDE are parallel arrays: the tile at index i must open SCREENS[i] with
     * decide i + 1, and four of the five tiles share NameActivity and differ only in that extra.
     */
    private static final int[] TILES = {R.id.love, R.id.photo_love, R.id.finger_love, R.id.date_love, R.id.zodi_love};
    private static final Class<?>[] SCREENS = {NameActivity.class, NameActivity.class, NameActivity.class,
            DateActivity.class, NameActivity.class};
    private static final int[] DECIDE = {1, 2, 3, 4, 5};

    @Test
    public void eachTileOpensItsScreenThroughTheAdAndThenDirectly() {
        for (int i = 0; i < TILES.length; i++) {
            MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
            // Creating the home screen must already have created the score database and asked for
            // permission to write external storage.
            assertTrue(main.getDatabasePath("love.db").exists());
            assertTrue(Arrays.asList(shadowOf(main).getLastRequestedPermission().requestedPermissions)
                    .contains("android.permission.WRITE_EXTERNAL_STORAGE"));
            for (String path : new String[]{"after the ad", "directly"}) {
                // interstitialAd is static, so its state carries across screens; the first click
                // must find it loaded and must leave it unloaded for the second pass.
                assertEquals(path, path.equals("after the ad"), MainActivity.interstitialAd.isLoaded());
                main.findViewById(TILES[i]).performClick();
                Intent next = shadowOf(main).getNextStartedActivity();
                assertEquals(path, SCREENS[i].getName(), next.getComponent().getClassName());
                assertEquals(path, DECIDE[i], next.getIntExtra("decide", 0));
            }
        }
    }

    @Test
    public void drawerItemsDoWhatTheyName() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        DrawerLayout drawer = main.findViewById(R.id.drawer_layout);
        Menu menu = ((NavigationView) main.findViewById(R.id.nav_view)).getMenu();

        drawer.openDrawer(GravityCompat.START, false);
        // With the drawer open, back must close the drawer instead of finishing the activity.
        main.onBackPressed();
        settle(drawer);
        assertFalse(drawer.isDrawerOpen(GravityCompat.START));
        assertFalse(main.isFinishing());

        drawer.openDrawer(GravityCompat.START, false);
        // Clears earlier starts so the null check below sees only what nav_home started.
        shadowOf(main).clearNextStartedActivities();
        menu.performIdentifierAction(R.id.nav_home, 0);
        settle(drawer);
        assertFalse(drawer.isDrawerOpen(GravityCompat.START));
        assertEquals(null, shadowOf(main).getNextStartedActivity());

        menu.performIdentifierAction(R.id.nav_about, 0);
        assertEquals(AboutUs.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());
        menu.performIdentifierAction(R.id.nav_privacy, 0);
        assertEquals(PrivacyPolicy.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());

        menu.performIdentifierAction(R.id.nav_share, 0);
        Intent share = shadowOf(main).getNextStartedActivity();
        assertEquals(Intent.ACTION_SEND, share.getAction());
        assertTrue(share.getStringExtra(Intent.EXTRA_TEXT).contains(main.getPackageName()));

        menu.performIdentifierAction(R.id.nav_more, 0);
        Intent more = shadowOf(main).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, more.getAction());
        assertTrue(more.getDataString().startsWith("https://play.google.com/store/apps/developer"));

        menu.performIdentifierAction(R.id.nav_rate, 0);
        Intent rate = shadowOf(main).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, rate.getAction());
        assertTrue(rate.getDataString().endsWith("details?id=" + main.getPackageName()));
    }

    /** Robolectric draws no frames, so the drawer's slide is stepped here as each draw would. */
    private static void settle(DrawerLayout drawer) {
        // Three steps of 300 ms cover the drawer's close animation.
        for (int i = 0; i < 3; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(300));
            drawer.computeScroll();
        }
    }

    @Test
    public void privacyLoadsThePolicyAndBackRequestsANewAd() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        main.findViewById(R.id.love).performClick();
        // The Love tile's click leaves the ad unloaded, so the later check shows that leaving
        // PrivacyPolicy loaded a new one.
        assertFalse(MainActivity.interstitialAd.isLoaded());

        PrivacyPolicy privacy = Robolectric.buildActivity(PrivacyPolicy.class).setup().get();
        WebView web = privacy.findViewById(R.id.web1);
        assertEquals("http://apps-studio.example/p/privacy-policy.html", shadowOf(web).getLastLoadedUrl());
        privacy.onBackPressed();
        assertTrue(MainActivity.interstitialAd.isLoaded());
        assertTrue(privacy.isFinishing());
    }

    @Test
    public void aboutUsShowsItsTextAndLeadsUpHome() {
        AboutUs about = Robolectric.buildActivity(AboutUs.class).setup().get();
        assertTrue(about.findViewById(R.id.toolbar).isShown());
        assertEquals(MainActivity.class.getName(), NavUtils.getParentActivityName(about));
    }
}
