/*
 * Shows the two photos from the intent extras and the two names from shared preferences, then
 * settles on a percentage: the one the database gives for the names, or a random value from 60 to
 * 99 that is stored back. A background thread posts a tick to the UI thread every 120 ms. Each
 * tick raises the shown percentage by one while a heart animation plays, and the last tick reveals
 * the again and share buttons. Either button may first show an interstitial, and adchooser tells
 * the ad's close callback which action to carry out.
 */
package com.ixrotra.apps.love.calculator.multi.accurate.free;

import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.graphics.drawable.AnimationDrawable;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.provider.MediaStore;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;

import java.io.ByteArrayOutputStream;
import java.sql.SQLException;
import java.util.Locale;
import java.util.Random;

public class ImageResult extends AppCompatActivity {
    Bitmap your_dp, lover_dp;
    ImageView photo1, photo2, btnAgain, btn_share;
    TextView result;
    Animation animBlink;
    RelativeLayout llSub;
    LinearLayout layout_heart;
    AnimationDrawable frameAnimation;
    long firstTime = 0;
    InterstitialAd interstitialAd;
    private String name;
    private String hername;
    /**
     * Records which button showed the interstitial: 1 for again, 2 for share. For any other value,
     * including the initial 0, onAdClosed does nothing beyond the default.
     */
    int adchooser;
    DBHelper myDatabase;
    /**
     * Holds the final percentage, sent to the share screen as the "result" extra. It equals total
     * once onCreate has run.
     */
    int res;

    TextView tvYour, tvLover, tvPersantage;
    SharedPreferences prefs;
    int ptage;
    DBHelper dbhelper;
    String me, her;
    double persant;

    /**
     * total is the value the counter stops at, and counter is the value last shown. After the
     * setup in onCreate, only ticks running on the UI thread read or change them.
     */
    private int total = 0;
    private int counter = 0;
    Thread counterThread;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_image_result);
        Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);

        AdView adView = findViewById(R.id.adView);
        AdRequest adRequest = new AdRequest.Builder().build();
        adView.loadAd(adRequest);

        InterstitialAdmob_Load();

        // Both bitmaps are passed on unchanged to the share screen under the same extra keys.
        your_dp = getIntent().getParcelableExtra("your_dp");
        lover_dp = getIntent().getParcelableExtra("lover_dp");

        myDatabase = new DBHelper(getApplicationContext());
        try {
            myDatabase.openDataBase();
        } catch (SQLException e) {
            e.printStackTrace();
        }

        llSub = findViewById(R.id.llSub);
        tvYour = findViewById(R.id.tvYour);
        tvLover = findViewById(R.id.tvLover);
        photo1 = findViewById(R.id.photo1);
        photo2 = findViewById(R.id.photo2);
        photo1.setImageBitmap(your_dp);
        photo2.setImageBitmap(lover_dp);
        result = findViewById(R.id.result);
        result.setVisibility(View.VISIBLE);
        btnAgain = findViewById(R.id.btnAgain);
        btn_share = findViewById(R.id.btn_share);
        tvPersantage = findViewById(R.id.tvPersantage);

        layout_heart = findViewById(R.id.layout_heart);

        // The label blinks "Calculating..." until the last counter tick clears the animation and
        // replaces the text.
        result.setText("Calculating...");
        animBlink = AnimationUtils.loadAnimation(ImageResult.this, R.anim.blink);
        result.startAnimation(animBlink);

        prefs = getSharedPreferences(Storeprefrences.PREFS_NAAME, MODE_PRIVATE);
        tvLover.setVisibility(View.VISIBLE);
        tvYour.setVisibility(View.VISIBLE);

        // Each name defaults to an empty string when its key is missing. NameActivity writes both
        // keys.
        name = prefs.getString(Storeprefrences.MY_NAME, "");
        hername = prefs.getString(Storeprefrences.HER_NAME, "");

        // Locale.ENGLISH keeps the upper-casing the same whatever the device language is. Under a
        // Turkish locale, for example, i would otherwise become a dotted capital.
        tvYour.setText(name.toUpperCase(Locale.ENGLISH));
        tvLover.setText(hername.toUpperCase(Locale.ENGLISH));

        // This lookup runs before the random draw below, and a result of 0 is handled as no stored
        // value for this pair.
        ptage = myDatabase.get_percentage(name, hername);

        // Runs when an interstitial opened by one of the two buttons is dismissed. It repeats the
        // action that button takes when no ad is ready.
        interstitialAd.setAdListener(new AdListener() {
            @Override
            public void onAdClosed() {
                if (adchooser == 1)
                    finish();
                else if (adchooser == 2) {
                    Intent intent = new Intent(getApplicationContext(), ShareImageActivity.class);
                    intent.putExtra("your_dp", your_dp);
                    intent.putExtra("lover_dp", lover_dp);
                    intent.putExtra("result", res);
                    startActivity(intent);
                    finish();
                }

                super.onAdClosed();
            }
        });


        firstTime = System.currentTimeMillis();

        // nextInt(40) gives 0 to 39, so the draw is 60 to 99; a draw of 15 gives 75. The draw is
        // made on every start but used only when ptage is 0.
        persant = new Random().nextInt(40) + 60;
        // A stored percentage for this pair of names wins over a new random one
        if (ptage == 0) {
            total = (int) persant;
            res = total;
            myDatabase.add_name(name, hername, total);
        } else {
            total = ptage;
            res = total;
        }
        layout_heart.setBackgroundResource(R.drawable.frame_animation);
        // The cast and start run from a runnable posted 5 ms later, so frameAnimation is null
        // until then.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                // Get the background, which has been compiled to an AnimationDrawable object.
                frameAnimation = (AnimationDrawable) layout_heart.getBackground();
                // Start the animation.
                frameAnimation.start();
            }
        }, 5L);

        btnAgain.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                adchooser = 1;
                // With no ad loaded the screen closes at once, the same as the ad-close path for
                // adchooser 1.
                if (interstitialAd.isLoaded()) {
                    interstitialAd.show();
                } else {
                    finish();
                }

            }
        });

        btn_share.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                adchooser = 2;
                if (interstitialAd.isLoaded()) {
                    interstitialAd.show();
                } else {
                    // Uses the same share-screen launch as the ad-close path, for when no ad is
                    // ready.
                    Intent intent = new Intent(getApplicationContext(), ShareImageActivity.class);
                    intent.putExtra("your_dp", your_dp);
                    intent.putExtra("lover_dp", lover_dp);
                    intent.putExtra("result", res);
                    startActivity(intent);
                    finish();
                }
            }
        });

        // The thread is started last, after every view the ticks touch has been found.
        counterThread = new CounterThread();
        counterThread.start();
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        // Interrupting stops the thread from posting further ticks once Back leaves the screen.
        counterThread.interrupt();
    }

    @Override
    protected void onDestroy() {
        // Closes the helper that onCreate opened.
        myDatabase.close();
        super.onDestroy();
    }

    /**
     * Captures llSub as it is drawn, stores it through getImageUri and sends it with ACTION_SEND.
     * Nothing is sent when the image could not be stored.
     */
    public void share_image() {
        llSub.setDrawingCacheEnabled(true);
        Uri uri = getImageUri(llSub.getDrawingCache());
        llSub.setDrawingCacheEnabled(false);
        if (uri == null) {
            return;
        }

        Intent share = new Intent();
        share.setAction(Intent.ACTION_SEND);
        share.putExtra(Intent.EXTRA_STREAM, uri);
        share.setType("image/*");
        // Lets the receiving app read the content Uri.
        share.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        startActivity(share);
    }

    // Counts the shown percentage up until it reaches the total
    class CounterThread extends Thread {

        /**
         * Sleeps 120 ms, then posts one tick, until interrupted. An interrupt during the sleep
         * throws and breaks the loop, and one between sleeps ends it at the loop test. For a total
         * of 75, the count ends after about 75 ticks, roughly 9 seconds.
         */
        public void run() {
            while (!isInterrupted()) {
                try {
                    Thread.sleep(120);
                    runOnUiThread(new CounterTick());
                } catch (InterruptedException e) {
                    break;
                }
            }
        }

        class CounterTick implements Runnable {
            public void run() {
                // Ticks that were queued before the end change nothing.
                if (counter >= total) {
                    return;
                }
                // Moves one step per tick, so the label shows 1%, 2% and so on up to total.
                counter++;
                tvPersantage.setText(counter + "%");
                // frameAnimation must be set by then, which the 5 ms start makes likely.
                if (counter >= total) {
                    result.clearAnimation();
                    // Stops the thread so no more ticks are queued. Ticks already queued return at
                    // the first check.
                    counterThread.interrupt();
                    result.setText("Result");
                    btnAgain.setVisibility(View.VISIBLE);
                    btn_share.setVisibility(View.VISIBLE);
                    frameAnimation.stop();
                }
            }
        }
    }

    /**
     * Writes the bitmap to the shared image store and returns its content Uri for sharing, or
     * null when the store could not save it.
     */
    public Uri getImageUri(Bitmap inImage) {
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        inImage.compress(Bitmap.CompressFormat.JPEG, 100, bytes);
        // The image store receives inImage itself, with the title "Title" and no description.
        String path = MediaStore.Images.Media.insertImage(getContentResolver(), inImage, "Title", null);
        return path == null ? null : Uri.parse(path);
    }


    /**
     * Creates a fresh interstitial and starts loading it. onCreate must call this before setting
     * the ad listener, because interstitialAd is null until then.
     */
    public void InterstitialAdmob_Load() {
        interstitialAd = new InterstitialAd(this);
        interstitialAd.setAdUnitId(getResources().getString(R.string.intercitial_ad_unit_id));
        AdRequest adRequest1 = new AdRequest.Builder().build();
        interstitialAd.loadAd(adRequest1);
    }
}
