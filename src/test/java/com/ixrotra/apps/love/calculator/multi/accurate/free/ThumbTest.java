/*
 * Drives the two-pad scan screen under Robolectric. Each test opens the scan from the name screen,
 * presses pads with synthetic touch events and advances the main looper's clock, then checks
 * whether the result screen was started. The tests only touch the pads through hold, so each test
 * sets its timing by how long it idles the looper.
 */
package com.ixrotra.apps.love.calculator.multi.accurate.free;

import static com.ixrotra.apps.love.calculator.multi.accurate.free.Screens.next;
import static com.ixrotra.apps.love.calculator.multi.accurate.free.Screens.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.MotionEvent;
import android.view.View;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.util.DataSource;

import java.time.Duration;

/**
 * The fingerprint scan: both pads held for 4 seconds open the pair's result.
 */
@RunWith(RobolectricTestRunner.class)
public class ThumbTest {

    ThumbActivity thumb;

    @Before
    public void openScanAfterTheNames() {
        // Registers media info for the scanner sound's resource URI, so the shadow media player
        // accepts that data source.
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource("android.resource://"
                + "com.ixrotra.apps.love.calculator.multi.accurate.free/" + R.raw.scanner), new ShadowMediaPlayer.MediaInfo());
        thumb = next(NameTest.names(3, "Ann", "Bob"), ThumbActivity.class);
    }

    /**
     * Presses the pad at a fixed point and advances the looper by millis. With release false, the
     * pad stays pressed.
     */
    private void hold(int pad, long millis, boolean release) {
        View view = thumb.findViewById(pad);
        view.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 10, 10, 0));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
        if (release) {
            view.dispatchTouchEvent(MotionEvent.obtain(0, millis, MotionEvent.ACTION_UP, 10, 10, 0));
        }
    }

    @Test
    public void bothPadsHeldOpenTheResult() {
        assertEquals("Ann", text(thumb, R.id.name_first));
        assertEquals("Bob", text(thumb, R.id.name_second));

        hold(R.id.scan_1, 4000, true);
        assertNull(shadowOf(thumb).getNextStartedActivity());
        // The second pad stays pressed. next expects the result screen to have started and returns
        // it, and the test then interrupts that screen's counterThread.
        hold(R.id.scan_2, 4000, false);
        next(thumb, Result.class).counterThread.interrupt();
    }

    @Test
    public void aPadReleasedEarlyDoesNotCount() {
        hold(R.id.scan_1, 1000, true);
        // Waiting four seconds after the early release shows that elapsed time alone does not
        // complete the first pad.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(4));
        hold(R.id.scan_2, 4000, true);
        assertNull(shadowOf(thumb).getNextStartedActivity());
    }

    @Test
    public void aCompletedPadStaysDoneWhenTheOtherIsReleasedEarly() {
        hold(R.id.scan_1, 4000, true);
        hold(R.id.scan_2, 1000, true);
        // The completed pad is disabled, and pressing it again still starts nothing.
        assertFalse(thumb.findViewById(R.id.scan_1).isEnabled());
        hold(R.id.scan_1, 4000, true);
        assertNull(shadowOf(thumb).getNextStartedActivity());
    }
}
