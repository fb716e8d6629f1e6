/*
 * Runs a two-pad thumb scan before showing the result. Pressing a pad disables the other pad,
 * shows a moving scan line, plays a looping sound, starts a counting thread and posts a 4-second
 * timeout. Releasing early resets that pad, while the timeout marks it done, disables it and adds
 * 1 to sum_up. Both pads share one media player, animation, thread, counter and timeout handler,
 * which works because only one pad can be pressed at a time. When sum_up reaches 2 the
 * interstitial is shown and closing it opens Result, or Result opens at once when no ad is loaded.
 */
package com.ixrotra.apps.love.calculator.multi.accurate.free;

import android.content.Intent;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.os.Handler;
import android.util.DisplayMetrics;
import android.view.MotionEvent;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;
import com.google.android.gms.ads.NativeExpressAdView;

public class ThumbActivity extends AppCompatActivity {

    public DisplayMetrics dm;
    public RelativeLayout button_touch_1,button_touch_2;
    public LinearLayout line_horizontal_1, line_horizontal_2;
    public MediaPlayer media_player;
    public TranslateAnimation anim;
    public TextView text_view_nameOne, text_view_nameTwo;
    public Handler mHandler;
    /**
     * sum_up counts the pads whose timeout has run; 2 means both are scanned.
     */
    public int screen_height, screen_width, sum_up;
    public String name_1, name_2;
    public Intent intent;
    /**
     * Shared by both counter threads and reset to 0 on every release or timeout.
     */
    public int counter;
    private Handler progressBarHandler,handler;
    private Thread thread;
    /**
     * Each flag is set on an early release to stop the running counter thread of its pad.
     */
    boolean released_one,released_two;
    private Handler mHandlerr;
    ImageView iv1;

    public static InterstitialAd interstitialAd;
    NativeExpressAdView adView;
    private LinearLayout nativeAdContainer;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_thumb);

        Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);



        InterstitialAdmob_Load();

        // Closing the ad is what opens Result after both scans; check_both_scanner only shows the
        // ad.
        interstitialAd.setAdListener ( new AdListener(){
            @Override
            public void onAdClosed() {

                intent = new Intent(getApplicationContext(), Result.class);
                startActivity(intent);
                finish();
                super.onAdClosed();
            }


        } );

        // INT SETTING
        button_touch_1 = findViewById(R.id.scan_1);
        line_horizontal_1 = findViewById(R.id.line_dropdonw);
        button_touch_2 = findViewById(R.id.scan_2);

        line_horizontal_2 = findViewById(R.id.line_dropdonw2);
        text_view_nameOne = findViewById(R.id.name_first);
        text_view_nameTwo = findViewById(R.id.name_second);

        // The scan lines start detached and are only added while their pad is pressed.
        button_touch_1.removeView(line_horizontal_1);
        button_touch_2.removeView(line_horizontal_2);
        released_one = false;
        released_two = false;
        counter = 0;
        mHandlerr = new Handler();
        progressBarHandler = new Handler();
        handler = new Handler();
        sum_up = 0;
        dm = new DisplayMetrics();
        getWindowManager().getDefaultDisplay().getMetrics(dm);
        screen_width = dm.widthPixels;
        screen_height = dm.heightPixels;

        // The names come from the launching intent's extras and are shown above the pads.
        Intent intent = getIntent();
        name_1 = intent.getStringExtra("namefirst");
        name_2 = intent.getStringExtra("namesecond");
        text_view_nameOne.setText(name_1);
        text_view_nameTwo.setText(name_2);

        button_touch_1.setOnTouchListener(new TouchOneListener());
        button_touch_2.setOnTouchListener(new TouchTwoListener());
    } // End onCreate


    class TouchOneListener implements View.OnTouchListener {
        @Override
        public boolean onTouch(View view, MotionEvent motionEvent) {
            int actionMotion = motionEvent.getAction();
            switch (actionMotion) {
                case MotionEvent.ACTION_DOWN:
                    // Locks the other pad so the shared player, thread and handler serve one scan
                    // at a time.
                    button_touch_2.setEnabled(false);
                    button_touch_1.addView(line_horizontal_1);


                    button_touch_1.setBackgroundResource(R.drawable.scanner_blue_thumb);


                    // A new player is created on each press and released in action_up_One, so no
                    // player is reused.
                    media_player = MediaPlayer.create(getApplicationContext(),R.raw.scanner);
                    media_player.setLooping(true);
                    media_player.start();

                    // Read at touch time, when the pad is already laid out, so the line's travel
                    // matches the pad's real height.
                    int height = button_touch_1.getHeight();

                    // Moves the line from the top to 50 px above the bottom, reversing forever.
                    anim = new TranslateAnimation(0, 0, 0, height - 50);
                    anim.setDuration(2000L);
                    anim.setRepeatCount(Animation.INFINITE);
                    anim.setRepeatMode(Animation.REVERSE);
                    line_horizontal_1.startAnimation(anim);
                    released_one = false;

                    thread = new Thread(new CounterOne());
                    thread.start();

                    // After 4000 ms without a release, TimeoutOne completes this pad; an earlier
                    // release cancels it through removeCallbacksAndMessages.
                    mHandler = new Handler();
                    mHandler.postDelayed(new TimeoutOne(), 4000);
                    break;
                case MotionEvent.ACTION_UP:
                    // A pad that already completed stays disabled.
                    button_touch_2.setEnabled(sum_up == 0);
                    action_up_One(2);


            } // end switch
            return true;
        }

        class CounterOne implements Runnable {


            @Override
            public void run() {
                // Adds 2 every 60 ms, so from 0 it passes 98 after 50 steps, about 3 seconds,
                // which is before the 4-second timeout. The loop ends only on released_one or that
                // limit; an interrupt during sleep is caught and logged, and the count goes on.
                while (counter <= 98) {

                    if (released_one) {
                        return;
                    }
                    counter = counter + 2;

                    // The posted runnable does nothing; it only hands an empty message to the main
                    // thread.
                    handler.post(new EmptyRunnable());



                    try {
                        Thread.sleep(60L);
                    } catch (InterruptedException e) {
                        e.printStackTrace();
                    }

                }

            }
            class EmptyRunnable implements Runnable {

                @Override
                public void run() {

                }
            }
        }

        class TimeoutOne implements Runnable{
            @Override
            public void run() {
                // Runs on the main thread: it re-enables the other pad, counts this pad as done,
                // then clears it with value 1.
                button_touch_2.setEnabled(true);
                sum_up++ ;
                action_up_One(1);
            }
        }
    }

    /**
     * A value of 2 means the finger lifted early, so the pad returns to its plain background and
     * released_one stops the counter. A value of 1 means the timeout ran, so the pad is disabled
     * and keeps its thumb background.
     */
    public void action_up_One(int value){
        if (media_player.isPlaying()) {
            media_player.pause();
            media_player.stop();
        }
        // stop only runs while the player is playing, but release frees the player in both cases.
        media_player.release();

        if(value==2){
            button_touch_1.setBackgroundResource(R.drawable.scanner_blue);
            released_one = true;
        }
        else if(value==1){
            button_touch_1.setEnabled(false);

            button_touch_1.setBackgroundResource(R.drawable.scanner_blue_thumb);
        }
        // Drops the pending timeout so an early release is never counted later.
        mHandler.removeCallbacksAndMessages(null);
        counter = 0;
        this.thread.interrupt();
        handler.removeCallbacks(null);

        line_horizontal_1.clearAnimation();
        // The shared anim is reset; a pad disabled by its timeout gets no ACTION_UP, so this runs
        // once per press.
        anim.reset();
        button_touch_1.removeView(line_horizontal_1);

        // Called after every release or timeout; only the second completed pad moves on to Result.
        check_both_scanner();
    }

    //Two-------------------------------
    class TouchTwoListener implements View.OnTouchListener {
        @Override
        public boolean onTouch(View view, MotionEvent motionEvent) {

            int actionMotion = motionEvent.getAction();
            switch (actionMotion){
                case MotionEvent.ACTION_DOWN:
                    button_touch_1.setEnabled(false);
                    button_touch_2.addView(line_horizontal_2);


                    button_touch_2.setBackgroundResource(R.drawable.scanner_pink_thumb);

                    int height = button_touch_2.getHeight();

                    media_player = MediaPlayer.create(getApplicationContext(),R.raw.scanner);
                    media_player.setLooping(true);
                    media_player.start();
                    anim = new TranslateAnimation(0, 0, 0, height - 50);
                    anim.setDuration(2000L);
                    anim.setRepeatCount(Animation.INFINITE);
                    anim.setRepeatMode(Animation.REVERSE);
                    line_horizontal_2.startAnimation(anim);
                    released_two = false;

                    thread = new Thread(new CounterTwo());
                    thread.start();

                    mHandler = new Handler();
                    mHandler.postDelayed(new TimeoutTwo(), 4000);

                    break;
                case MotionEvent.ACTION_UP:
                    // Same rule as for pad one: the other pad is re-enabled only when no pad has
                    // completed yet.
                    button_touch_1.setEnabled(sum_up == 0);
                    action_up_Two(2);
            }
            return true;
        }


        /**
         * Same count as CounterOne, stopped by released_two instead.
         */
        class CounterTwo implements Runnable{


            @Override
            public void run() {
                while (counter <= 98) {

                    if (released_two) {
                        return;
                    }
                    counter = counter + 2;

                    handler.post(new EmptyRunnable());
                    try {
                        Thread.sleep(60L);
                    } catch (InterruptedException e) {
                        e.printStackTrace();
                    }

                }
            }

            class EmptyRunnable implements Runnable {

                @Override
                public void run() {

                }
            }
        }

        class TimeoutTwo implements Runnable{
            @Override
            public void run() {
                // Enables pad one, adds 1 to sum_up and finishes this pad with value 1.
                button_touch_1.setEnabled(true);
                sum_up++ ;
                action_up_Two(1);

            }
        }
    } // end class two

    /**
     * Same steps as action_up_One, for the second pad. A value of 2 is an early lift that sets
     * released_two and shows the plain pink background; a value of 1 is a timeout that disables
     * the pad.
     */
    public void action_up_Two(int value){

        if (media_player.isPlaying()) {
            media_player.pause();
            media_player.stop();
        }
        media_player.release();

        if(value==2){
            released_two = true;
            button_touch_2.setBackgroundResource(R.drawable.scanner_pink);
        }
        else if(value==1){
            button_touch_2.setEnabled(false);
            button_touch_2.setBackgroundResource(R.drawable.scanner_pink_thumb);

        }
        // Cancels the timeout that was posted on this press.
        mHandler.removeCallbacksAndMessages(null);
        counter = 0;
        this.thread.interrupt();

        handler.removeCallbacks(null);

        line_horizontal_2.clearAnimation();
        anim.reset();

        button_touch_2.removeView(line_horizontal_2);
        check_both_scanner();


    }

    public void check_both_scanner(){
        // For example, pad one times out (sum_up becomes 1), then pad two times out (sum_up
        // becomes 2); this call then shows the ad or opens Result and finishes.
        if (sum_up == 2) {

                if(interstitialAd.isLoaded()){
                    interstitialAd.show();
                } else{
                    intent = new Intent(getApplicationContext(), Result.class);
                    startActivity(intent);
                    finish();
                }


        }
    }



    class ResultLauncher implements Runnable {
        @Override
        public void run() {
            intent = new Intent(getApplicationContext(), Result.class);
            intent.putExtra("namefirst", name_1);
            intent.putExtra("namesecond", name_2);
            startActivity(intent);
            finish();
            if (interstitialAd.isLoaded()){
                interstitialAd.show();
            }
        }
    }


    public void InterstitialAdmob_Load(){

        // Assigns the static field, so onCreate must call this before setting the ad listener.
        interstitialAd = new InterstitialAd(this);
        interstitialAd.setAdUnitId(getResources().getString(R.string.intercitial_ad_unit_id));

        AdRequest adRequest = new AdRequest.Builder().build();

        interstitialAd.loadAd(adRequest);

    }


}
