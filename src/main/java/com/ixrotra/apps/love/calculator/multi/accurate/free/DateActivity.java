/*
 * Collects two birth dates and saves them as day/month/year text under the same preference keys
 * the name screens use for the two names. It then opens Result in place of this screen, and Result
 * scores the date texts as the pair.
 */
package com.ixrotra.apps.love.calculator.multi.accurate.free;

import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.View;
import android.widget.DatePicker;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

import java.util.Locale;

/**
 * Date test input: the two birth dates are kept as the pair that Result scores.
 */
public class DateActivity extends AppCompatActivity {

    DatePicker dp_your, dp_lover;
    SharedPreferences prefs;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_date);
        Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        prefs = getSharedPreferences(Storeprefrences.PREFS_NAAME, MODE_PRIVATE);
        dp_your = findViewById(R.id.your_date);
        dp_lover = findViewById(R.id.lover_date);

        findViewById(R.id.test_iv).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // commit writes synchronously, so both values are stored before Result starts.
                prefs.edit().putString(Storeprefrences.MY_NAME, date_text(dp_your))
                        .putString(Storeprefrences.HER_NAME, date_text(dp_lover)).commit();
                startActivity(new Intent(getApplicationContext(), Result.class));
                // Finishing here means going back from Result skips this screen.
                finish();
            }
        });
    }

    private static String date_text(DatePicker picker) {
        // DatePicker months are zero-based, hence the +1, and Locale.ENGLISH keeps the digits
        // ASCII; a picker set to year 1990, month 4, day 12 gives 12/05/1990.
        return String.format(Locale.ENGLISH, "%02d/%02d/%d", picker.getDayOfMonth(), picker.getMonth() + 1, picker.getYear());
    }
}
