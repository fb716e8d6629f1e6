package com.ixrotra.apps.love.calculator.multi.accurate.free;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.widget.TextView;

import org.robolectric.Robolectric;

import java.time.Duration;

/**
 * Follows the app from one screen to the next, as the host would.
 */
final class Screens {

    /**
     * Only static helpers, so it is never created.
     */
    private Screens() {
    }

    /** Opens the screen that {@code from} started last, which must be {@code expected}. */
    static <T extends Activity> T next(Activity from, Class<T> expected) {
        // The screen is built from the very intent that was started, so its extras carry over.
        Intent intent = shadowOf(from).getNextStartedActivity();
        assertEquals(expected.getName(), intent.getComponent().getClassName());
        return Robolectric.buildActivity(expected, intent).setup().get();
    }

    /** Lets a result screen's counter tick until it shows "Result". */
    static void countToEnd(Activity screen) throws InterruptedException {
        TextView result = screen.findViewById(R.id.result);
        // A real sleep lets the counter thread run, then looper time runs the updates it posted.
        // That is at most 1000 steps of 20 ms.
        for (int i = 0; i < 1000 && !"Result".contentEquals(result.getText()); i++) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
        }
        // Fails if the counter never finished.
        assertEquals("Result", result.getText().toString());
    }

    static String text(Activity screen, int id) {
        return ((TextView) screen.findViewById(id)).getText().toString();
    }
}
