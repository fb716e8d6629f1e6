/*
 * Plays a two-step spin on the splash icon, then opens MainActivity and closes itself. Before that
 * it creates an interstitial in a static field and requests an ad for it. The animation listeners
 * chain the steps, so the screen lasts as long as the two animations defined in the anim
 * resources.
 */
package com.ixrotra.apps.love.calculator.multi.accurate.free;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;

public class SPLASH extends Activity {

    /**
     * Static, so it outlives this activity and can be reached without an instance; each onCreate
     * replaces it with a new ad.
     */
    public static InterstitialAd interstitialAd;

    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_splash);


        InterstitialAdmob_Load();

        final ImageView imageView = findViewById(R.id.splashicon);


        final Animation animation_rotate = AnimationUtils.loadAnimation(getBaseContext(),R.anim.rotate);
        final Animation animation_antirotate =AnimationUtils.loadAnimation(getBaseContext(),R.anim.antirotate);
        final Animation animation_fade_out = AnimationUtils.loadAnimation(getBaseContext(),R.anim.abc_fade_out);
        // animation_antirotate plays first; its end starts animation_rotate, whose end leaves
        // the screen.
        imageView.startAnimation(animation_antirotate);


        animation_antirotate.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {

            }

            @Override
            public void onAnimationEnd(Animation animation) {
                imageView.startAnimation(animation_rotate);


            }

            @Override
            public void onAnimationRepeat(Animation animation) {

            }
        });


        animation_rotate.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {

            }

            @Override
            public void onAnimationEnd(Animation animation) {
                // finish only marks this activity to close, so the startActivity call after it
                // still opens MainActivity; the fade-out is started on the icon first.
                imageView.startAnimation(animation_fade_out);
                finish();
                Intent intent =  new Intent(getBaseContext(),MainActivity.class);
                startActivity(intent);
            }

            @Override
            public void onAnimationRepeat(Animation animation) {

            }
        });
    } // End oncreate


    public void InterstitialAdmob_Load(){

        interstitialAd = new InterstitialAd(this);
        // The ad unit id comes from a string resource, and loadAd starts the request without
        // waiting for it to complete.
        interstitialAd.setAdUnitId(getResources().getString(R.string.intercitial_ad_unit_id));

        AdRequest adRequest = new AdRequest.Builder().build();

        interstitialAd.loadAd(adRequest);

    }
}
