/*
 * Drives the date path from the home tile to Result. It sets two dates and presses test, then
 * checks that Result shows them in day/month/year form and that a score of at least 60 was stored
 * for that pair of date strings.
 */
package com.ixrotra.apps.love.calculator.multi.accurate.free;

import static com.ixrotra.apps.love.calculator.multi.accurate.free.Screens.next;
import static com.ixrotra.apps.love.calculator.multi.accurate.free.Screens.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.widget.DatePicker;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/**
 * The date test: two birth dates are the pair that Result scores.
 */
@RunWith(RobolectricTestRunner.class)
public class DateTest {

    @Test
    public void twoDatesGetTheirPairsScore() throws Exception {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        main.findViewById(R.id.date_love).performClick();
        DateActivity dates = next(main, DateActivity.class);
        ((DatePicker) dates.findViewById(R.id.your_date)).updateDate(1990, 4, 12);
        ((DatePicker) dates.findViewById(R.id.lover_date)).updateDate(1992, 10, 3);
        dates.findViewById(R.id.test_iv).performClick();

        Result result = next(dates, Result.class);
        // updateDate months are zero-based, so month 4 is May and 10 is November, giving
        // 12/05/1990 and 03/11/1992.
        assertEquals("12/05/1990", text(result, R.id.tvYour));
        assertEquals("03/11/1992", text(result, R.id.tvLover));
        int score = NameTest.storedScore("12/05/1990", "03/11/1992");
        assertTrue("score " + score, score >= 60);
        // Stops Result's counter thread so it does not keep running after the test.
        result.counterThread.interrupt();
    }
}
