/*
 * Collects the user's and the partner's names, saves them in shared preferences and opens the next
 * test screen. The caller's "decide" extra picks that screen: 1 for Result, 2 for ImageActivity, 3
 * for ThumbActivity with both names as extras, and 5 for YourHoroscope. The name screen then
 * finishes, so Back does not return to it.
 */
package com.ixrotra.apps.love.calculator.multi.accurate.free;

import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;

public class NameActivity extends AppCompatActivity {

    EditText ed_your, ed_partner;
    ImageView img_test;
    DBHelper myDatabase;
    DBHelper dbhelper;
    String name, partner;
    int decider;
    SharedPreferences prefs;
    public static InterstitialAd interstitialAd;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_name);

        Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        InterstitialAdmob_Load();

        AdView adView = findViewById(R.id.adView);
        AdRequest adRequest = new AdRequest.Builder().build();
        adView.loadAd(adRequest);

        prefs = getSharedPreferences(Storeprefrences.PREFS_NAAME, MODE_PRIVATE);
        ed_your = findViewById(R.id.name_et);
        ed_partner = findViewById(R.id.lover_et);
        img_test = findViewById(R.id.test_iv);
        // Defaults to 0 when no extra is given. With 0 or 4, check_data saves the names but starts
        // nothing, and this screen stays open.
        decider = getIntent().getIntExtra("decide", 0);

        img_test.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                check_data();
            }
        });

    }

    public void check_data() {
        name = ed_your.getText().toString();
        partner = ed_partner.getText().toString();

        // equalsIgnoreCase("") is true only for the empty string, so names made only of spaces
        // pass the check.
        if (name.equalsIgnoreCase("")) {
            Toast.makeText(getApplicationContext(), "Enter Your Name", Toast.LENGTH_SHORT).show();
        } else if (partner.equalsIgnoreCase("")) {
            Toast.makeText(getApplicationContext(), "Enter Your  partner Name", Toast.LENGTH_SHORT).show();
        } else {
            // commit writes synchronously, so the names are stored before the next screen starts.
            // ImageResult reads them back under the same keys.
            prefs.edit().putString(Storeprefrences.MY_NAME, name).commit();
            prefs.edit().putString(Storeprefrences.HER_NAME, partner).commit();

            if (decider == 1) {
                startActivity(new Intent(getApplicationContext(), Result.class));
                finish();
            } else if (decider == 2) {
                startActivity(new Intent(getApplicationContext(), ImageActivity.class));
                finish();
            } else if (decider == 3) {
                // Only this target also receives the names as extras.
                startActivity(new Intent(getApplicationContext(), ThumbActivity.class)
                        .putExtra("namefirst", name).putExtra("namesecond", partner));
                finish();
            } else if (decider == 5) {
                startActivity(new Intent(getApplicationContext(), YourHoroscope.class));
                finish();
            }
        }
    }

    /**
     * Creates an interstitial in the static field, replacing any earlier one, and starts loading
     * it.
     */
    public void InterstitialAdmob_Load() {
        interstitialAd = new InterstitialAd(this);
        interstitialAd.setAdUnitId(getResources().getString(R.string.intercitial_ad_unit_id));
        AdRequest adRequest1 = new AdRequest.Builder().build();
        interstitialAd.loadAd(adRequest1);
    }
}
