/*
 * Runs the horoscope path. The name screen with decide 5 must lead to YourHoroscope, which shows
 * the saved names and offers 12 signs. Result must then show each name with its sign and have a
 * stored score for that pair.
 */
package com.ixrotra.apps.love.calculator.multi.accurate.free;

import static com.ixrotra.apps.love.calculator.multi.accurate.free.Screens.next;
import static com.ixrotra.apps.love.calculator.multi.accurate.free.Screens.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.widget.Spinner;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * The horoscope test: each name with its zodiac sign is the pair that Result scores.
 */
@RunWith(RobolectricTestRunner.class)
public class HoroscopeTest {

    @Test
    public void namesWithTheirSignsGetTheirPairsScore() throws Exception {
        YourHoroscope signs = next(NameTest.names(5, "Ann", "Bob"), YourHoroscope.class);
        assertEquals("Ann", text(signs, R.id.name_first));
        assertEquals("Bob", text(signs, R.id.name_second));
        Spinner yours = signs.findViewById(R.id.your_sign);
        assertEquals(12, yours.getCount());
        // Positions 4 and 11 are expected to be Leo and Pisces, as the checks on Result's texts
        // show.
        yours.setSelection(4);
        ((Spinner) signs.findViewById(R.id.lover_sign)).setSelection(11);
        signs.findViewById(R.id.test_iv).performClick();

        Result result = next(signs, Result.class);
        // Result shows the pair in upper case, while the stored score is keyed by the text as
        // saved.
        assertEquals("ANN (LEO)", text(result, R.id.tvYour));
        assertEquals("BOB (PISCES)", text(result, R.id.tvLover));
        int score = NameTest.storedScore("Ann (Leo)", "Bob (Pisces)");
        assertTrue("score " + score, score >= 60);
        result.counterThread.interrupt();
    }
}
