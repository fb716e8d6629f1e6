/*
 * Shows a love percentage for the two names saved in shared preferences and counts it up on
 * screen. The target comes from the database through get_percentage, or, when that returns 0, from
 * a random value that is then passed to add_name. A background CounterThread posts a
 * CounterUpdater to the UI thread every 120 ms, and each one adds 1 until the target is reached.
 * At that point the blink and heart animations stop and the again and share buttons appear. Again
 * shows the interstitial if it is loaded, and closing the ad finishes the screen; share sends a
 * snapshot of llSub as an image.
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
import com.google.android.gms.ads.NativeExpressAdView;

import java.io.ByteArrayOutputStream;
import java.sql.SQLException;
import java.util.Locale;
import java.util.Random;

public class Result extends AppCompatActivity
{

	DBHelper dbhelper;
	/**
	 * Target percentage the counter climbs to; it is set once in onCreate, before the thread
	 * starts.
	 */
	private int total = 0;
	/**
	 * Value shown so far; only CounterUpdater changes it, on the UI thread.
	 */
	private int counter = 0;
	Thread counterThread;
	private String name, hername;
	TextView tvPersantage;
	RelativeLayout llSub;
	int ptage, res;
	SharedPreferences prefs;
	String her, me;
	TextView result;
	ImageView btnAgain, btn_share, photo1, photo2, title_iv;

	TextView tvYour, tvLover;

	LinearLayout layout_heart;
	AnimationDrawable frameAnimation;
	Animation animBlink;

	InterstitialAd interstitialAd;
	double persant;
	DBHelper myDatabase;
	NativeExpressAdView adView;
	long firstTime = 0L;

	@Override
	protected void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_result);

		Toolbar toolbar = findViewById(R.id.toolbar);
		setSupportActionBar(toolbar);
		getSupportActionBar().setDisplayHomeAsUpEnabled(true);

		InterstitialAdmob_Load();

		AdView mAdView = findViewById(R.id.adView);
		AdRequest adRequest = new AdRequest.Builder().build();
		mAdView.loadAd(adRequest);


		myDatabase = new DBHelper(getApplicationContext());
		try
		{
			// The database is opened here and closed in onDestroy; an SQLException is only logged,
			// so the lookups below still run.
			myDatabase.openDataBase();
		}

		catch (SQLException e)
		{
			e.printStackTrace();
		}


		llSub = findViewById(R.id.llSub);

		tvYour = findViewById(R.id.tvYour);
		tvLover = findViewById(R.id.tvLover);
		photo1 = findViewById(R.id.photo1);
		photo2 = findViewById(R.id.photo2);
		result = findViewById(R.id.result);
		result.setVisibility(View.VISIBLE);
		btnAgain = findViewById(R.id.btnAgain);
		btn_share = findViewById(R.id.btn_share);
		tvPersantage = findViewById(R.id.tvPersantage);

		layout_heart = findViewById(R.id.layout_heart);


		result.setText("Calculating...");
		animBlink = AnimationUtils.loadAnimation(this, R.anim.blink);
		result.startAnimation(animBlink);
		prefs = getSharedPreferences(Storeprefrences.PREFS_NAAME, MODE_PRIVATE);

		tvLover.setVisibility(View.VISIBLE);
		tvYour.setVisibility(View.VISIBLE);

		name = prefs.getString(Storeprefrences.MY_NAME, "");
		hername = prefs.getString(Storeprefrences.HER_NAME, "");

		tvYour.setText(name.toUpperCase(Locale.ENGLISH));
		tvLover.setText(hername.toUpperCase(Locale.ENGLISH));

		ptage = myDatabase.get_percentage(name, hername);

		// The listener is set after InterstitialAdmob_Load has created interstitialAd; closing the
		// ad ends this screen.
		interstitialAd.setAdListener ( new AdListener(){
			@Override
			public void onAdClosed() {
				Result.this.finish();
				super.onAdClosed();
			}


		} );



		firstTime = System.currentTimeMillis();

		// Random percentage between 60 and 99, used when the pair has no stored result
		persant = new Random().nextInt(40) + 60;

		// For example, a stored 82 is reused as is, while a 0 takes the random value, say 73, and
		// hands it to add_name with both names.
		if ( ptage==0 ) {
			total = (int) persant;
			myDatabase.add_name(name,hername, total);
		} else {
			total = ptage;
		}

		layout_heart.setBackgroundResource(R.drawable.frame_animation);

		// Runs 5 ms later on the main looper, after the background is set. frameAnimation is
		// assigned well before the first counter tick arrives 120 ms in, and CounterUpdater's stop
		// call depends on that.
		new Handler().postDelayed(new Runnable()
		{

			@Override
			public void run()
			{
				frameAnimation = (AnimationDrawable) layout_heart
						.getBackground();
				frameAnimation.start();
			}
		}, 5);

		btnAgain.setOnClickListener(new View.OnClickListener()
		{
			@Override
			public void onClick(View arg0)
			{
				// Without a loaded ad the screen finishes at once; otherwise finishing waits for
				// onAdClosed.
				if(interstitialAd.isLoaded()){
					interstitialAd.show();
				} else{
					finish();
				}

			}
		});

		btn_share.setOnClickListener(new View.OnClickListener()
		{
			@Override
			public void onClick(View arg0)
			{
				share_image();
			}
		});

		counterThread = new CounterThread();
		counterThread.start();

	} //-------------------------onCreate-----------------------------------------------

	@Override
	public void onBackPressed()
	{
		super.onBackPressed();
		// Stops the counter so no more ticks are queued after leaving.
		counterThread.interrupt();
	}

	@Override
	protected void onDestroy()
	{
		myDatabase.close();
		super.onDestroy();
	}

	class CounterThread extends Thread
	{
		public void run()
		{
			// An interrupt during sleep ends the loop through the catch, and one between sleeps is
			// seen by this check. With a target of 75 the count takes about 75 × 120 ms, or 9
			// seconds.
			while (!isInterrupted())
			{
				try
				{
					sleep(120);
					runOnUiThread(new CounterUpdater());
				}
				catch (InterruptedException e)
				{
					break;
				}
			}
		}

		class CounterUpdater implements Runnable
		{
			public void run()
			{
				// Runs on the UI thread, so counter and the views are only touched there. Ticks that
				// were queued before the end change nothing.
				if (counter >= total) {
					return;
				}
				counter++;
				tvPersantage.setText(counter + "%");
				if (counter >= total)
				{
					result.clearAnimation();
					counterThread.interrupt();
					result.setText("Result");
					btnAgain.setVisibility(View.VISIBLE);
					btn_share.setVisibility(View.VISIBLE);
					frameAnimation.stop();
				}
			}
		}
	}

	public void share_image() {
		// The drawing cache is switched on so getDrawingCache returns the rendered bitmap of
		// llSub, and it is switched off again once the image is saved.
		llSub.setDrawingCacheEnabled(true);
		Uri image_uri= getImageUri(llSub.getDrawingCache());
		llSub.setDrawingCacheEnabled(false);
		if (image_uri == null) {
			return;
		}

		Intent share_intent=new Intent();
		share_intent.setAction(Intent.ACTION_SEND);
		share_intent.putExtra(Intent.EXTRA_STREAM,image_uri);
		share_intent.setType("image/*");
		// Grants the receiving app read access to the content URI.
		share_intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
		startActivity(share_intent);

	}

	public Uri getImageUri(Bitmap bitmap_img) {
		ByteArrayOutputStream byte_image=new ByteArrayOutputStream();
		bitmap_img.compress(Bitmap.CompressFormat.JPEG,100,byte_image);
		// Writes the bitmap to the shared image store; the returned string is parsed as the
		// content URI for the share intent, or null when the store could not save it.
		String path_1=MediaStore.Images.Media.insertImage(getContentResolver(),bitmap_img,"Title",null);
		return path_1 == null ? null : Uri.parse(path_1);
	}

    public void InterstitialAdmob_Load(){

        // This must run before onCreate sets the ad listener, since it is what assigns
        // interstitialAd.
        interstitialAd = new InterstitialAd(this);
        interstitialAd.setAdUnitId(getResources().getString(R.string.intercitial_ad_unit_id));

        AdRequest adRequest = new AdRequest.Builder().build();

        interstitialAd.loadAd(adRequest);

    }


}
