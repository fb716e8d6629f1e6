/*
 * Reads the two names saved by the name screen, shows them, and lets the user pick a zodiac sign
 * for each from two spinners. The test button overwrites both saved names with the name followed
 * by its sign in brackets. It then opens Result in place of this screen, so Result scores the
 * combined text as the pair.
 */
package com.ixrotra.apps.love.calculator.multi.accurate.free;

import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.View;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

/**
 * Horoscope test input: each saved name gets a zodiac sign, and the name with its sign is kept as
 * the pair that Result scores.
 */
public class YourHoroscope extends AppCompatActivity {

    Spinner sp_your, sp_lover;
    String name, partner;
    SharedPreferences prefs;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_your_horoscope);
        Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        prefs = getSharedPreferences(Storeprefrences.PREFS_NAAME, MODE_PRIVATE);
        // Both names default to empty text when none were saved.
        name = prefs.getString(Storeprefrences.MY_NAME, "");
        partner = prefs.getString(Storeprefrences.HER_NAME, "");
        ((TextView) findViewById(R.id.name_first)).setText(name);
        ((TextView) findViewById(R.id.name_second)).setText(partner);
        sp_your = findViewById(R.id.your_sign);
        sp_lover = findViewById(R.id.lover_sign);

        findViewById(R.id.test_iv).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // With names Ann and Bob and signs Leo and Pisces, this saves "Ann (Leo)" and "Bob
                // (Pisces)"; string concatenation uses the selected item's toString.
                prefs.edit().putString(Storeprefrences.MY_NAME, name + " (" + sp_your.getSelectedItem() + ")")
                        .putString(Storeprefrences.HER_NAME, partner + " (" + sp_lover.getSelectedItem() + ")").commit();
                startActivity(new Intent(getApplicationContext(), Result.class));
                finish();
            }
        });
    }
}
