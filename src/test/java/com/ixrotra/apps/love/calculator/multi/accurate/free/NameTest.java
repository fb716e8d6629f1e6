/*
 * Checks the name path and supplies helpers for the other tests. names opens NameActivity with a
 * decide extra, types both names and presses test; storedScore reads a pair's percentage straight
 * from the database. The tests check that an empty name is refused with a toast and nothing is
 * saved, and that a new pair gets a stored score from 60 to 99. They also check that a stored
 * score wins over a new one, and that sharing sends the result image, or nothing when it cannot be
 * stored.
 */
package com.ixrotra.apps.love.calculator.multi.accurate.free;

import static com.ixrotra.apps.love.calculator.multi.accurate.free.Screens.countToEnd;
import static com.ixrotra.apps.love.calculator.multi.accurate.free.Screens.next;
import static com.ixrotra.apps.love.calculator.multi.accurate.free.Screens.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.widget.EditText;


import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.io.ByteArrayOutputStream;

/**
 * The name test: NameActivity checks and saves the names, Result scores the pair and keeps it.
 */
@RunWith(RobolectricTestRunner.class)
public class NameTest {

    /**
     * Returns the NameActivity after the press, so callers can follow what it started with
     * Screens.next.
     */
    static NameActivity names(int decide, String name, String partner) {
        Intent intent = new Intent().putExtra("decide", decide);
        NameActivity activity = Robolectric.buildActivity(NameActivity.class, intent).setup().get();
        ((EditText) activity.findViewById(R.id.name_et)).setText(name);
        ((EditText) activity.findViewById(R.id.lover_et)).setText(partner);
        activity.findViewById(R.id.test_iv).performClick();
        return activity;
    }

    /**
     * Opens its own helper on the application context and closes it afterwards, so a test reads
     * what Result wrote; 0 means the pair was never stored.
     */
    static int storedScore(String name, String partner) throws Exception {
        DBHelper db = new DBHelper(RuntimeEnvironment.getApplication());
        try {
            db.openDataBase();
            return db.get_percentage(name, partner);
        } finally {
            db.close();
        }
    }

    @Test
    public void anEmptyNameIsRefused() {
        NameActivity activity = names(1, "", "Bob");
        assertEquals("Enter Your Name", ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(activity).getNextStartedActivity());

        activity = names(1, "Ann", "");
        assertEquals("Enter Your  partner Name", ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(activity).getNextStartedActivity());
        // A refused entry must not have saved even the first name.
        assertFalse(activity.getSharedPreferences(Storeprefrences.PREFS_NAAME, Context.MODE_PRIVATE).contains(Storeprefrences.MY_NAME));
    }

    @Test
    public void aNewPairGetsAScoreThatIsKept() throws Exception {
        Result result = next(names(1, "Ann", "Bob"), Result.class);
        assertEquals("ANN", text(result, R.id.tvYour));
        assertEquals("BOB", text(result, R.id.tvLover));
        int score = storedScore("Ann", "Bob");
        assertTrue("score " + score, score >= 60 && score <= 99);
        result.onBackPressed();

        DBHelper db = new DBHelper(RuntimeEnvironment.getApplication());
        db.openDataBase();
        // Overwriting the score with 3, outside the 60 to 99 range a new pair gets, shows that the
        // next run reads the stored value.
        db.add_name("Ann", "Bob", 3);
        db.close();
        result = next(names(1, "Ann", "Bob"), Result.class);
        countToEnd(result);
        assertEquals("3%", text(result, R.id.tvPersantage));
        assertEquals(View.VISIBLE, result.findViewById(R.id.btnAgain).getVisibility());
        assertEquals(View.VISIBLE, result.findViewById(R.id.btn_share).getVisibility());
        // The stored 3 must still be unchanged after being shown.
        assertEquals(3, storedScore("Ann", "Bob"));
    }

    @Test
    public void shareSendsTheResultAsAnImageAndAgainCloses() throws Exception {
        Uri stored = Uri.parse("content://media/external/images/media/1");
        // Gives the content resolver a stream to write to at this URI, which the share intent must
        // then carry.
        shadowOf(RuntimeEnvironment.getApplication().getContentResolver())
                .registerOutputStream(stored, new ByteArrayOutputStream());
        Result result = next(names(1, "Ann", "Bob"), Result.class);

        result.findViewById(R.id.btn_share).performClick();
        Intent share = shadowOf(result).getNextStartedActivity();
        assertEquals(Intent.ACTION_SEND, share.getAction());
        assertEquals("image/*", share.getType());
        assertEquals(stored, share.getParcelableExtra(Intent.EXTRA_STREAM));

        result.findViewById(R.id.btnAgain).performClick();
        assertTrue(result.isFinishing());
        result.counterThread.interrupt();
    }

    @Test
    public void aShareWhoseImageIsNotStoredSendsNothing() {
        Result result = next(names(1, "Ann", "Bob"), Result.class);
        result.findViewById(R.id.btn_share).performClick();
        // Without a registered stream the image is not stored, so no intent is started.
        assertNull(shadowOf(result).getNextStartedActivity());
        result.counterThread.interrupt();
    }
}
