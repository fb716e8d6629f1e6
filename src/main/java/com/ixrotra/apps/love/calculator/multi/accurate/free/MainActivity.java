/*
 * Home screen with five picture buttons, a banner ad and a navigation drawer. On start it asks for
 * storage permissions, prepares the database through createDataBase and begins loading an
 * interstitial. Each button sets contentdecider, passed on as the "decide" extra, and adchooser,
 * which the ad's close callback uses to pick the target. If an ad is loaded it is shown and the
 * target opens once it closes; otherwise the target opens at once. Only the date button leads to
 * DateActivity, and the rest open NameActivity.
 */
package com.ixrotra.apps.love.calculator.multi.accurate.free;

import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.widget.ImageView;

import androidx.appcompat.app.ActionBarDrawerToggle;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.core.view.GravityCompat;
import androidx.drawerlayout.widget.DrawerLayout;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;
import com.google.android.material.navigation.NavigationView;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

public class MainActivity extends AppCompatActivity implements NavigationView.OnNavigationItemSelectedListener {

    /**
     * Static, and replaced with a new instance each time onCreate runs.
     */
    public static InterstitialAd interstitialAd;
    /**
     * Each button sets this before an ad is shown: 0 for text, 1 for scan, 2 for photo, 3 for date
     * and 4 for horoscope.
     */
    int adchooser;
    /**
     * Passed as "decide". In NameActivity, 1 opens Result, 2 opens ImageActivity, 3 opens
     * ThumbActivity and 5 opens YourHoroscope, while 4 goes to DateActivity.
     */
    int contentdecider;
    DBHelper dbhelper;
    DBHelper myDatabase;
    ImageView img_date, img_pic, img_scan, img_horoscope, img_text;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            checkAndRequestPermissions();
        } else {
            checkAndRequestPermissions();
        }

        // A failure here is only printed, and the home screen still opens.
        dbhelper = new DBHelper(this);
        try {
            dbhelper.createDataBase();
        } catch (IOException e) {
            e.printStackTrace();
        }

        AdView adView = findViewById(R.id.adView);
        AdRequest adRequest = new AdRequest.Builder().build();
        adView.loadAd(adRequest);

        InterstitialAdmob_Load();

        img_date = findViewById(R.id.date_love);
        img_pic = findViewById(R.id.photo_love);
        img_scan = findViewById(R.id.finger_love);
        img_horoscope = findViewById(R.id.zodi_love);
        img_text = findViewById(R.id.love);

        img_text.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                adchooser = 0;
                contentdecider = 1;
                if (interstitialAd.isLoaded()) {
                    interstitialAd.show();
                } else {
                    Intent intent = new Intent(getApplicationContext(), NameActivity.class);
                    intent.putExtra("decide", contentdecider);
                    startActivity(intent);
                }
            }
        });

        img_scan.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // For the scan test, NameActivity later sends both names on to ThumbActivity.
                contentdecider = 3;
                adchooser = 1;
                if (interstitialAd.isLoaded()) {
                    interstitialAd.show();
                } else {
                    Intent intent = new Intent(getApplicationContext(), NameActivity.class);
                    intent.putExtra("decide", contentdecider);
                    startActivity(intent);
                }
            }
        });

        img_pic.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                adchooser = 2;
                contentdecider = 2;

                if (interstitialAd.isLoaded()) {
                    interstitialAd.show();
                } else {
                    Intent intent = new Intent(getApplicationContext(), NameActivity.class);
                    intent.putExtra("decide", contentdecider);
                    startActivity(intent);
                }
            }
        });

        img_date.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The date test skips the name screen and opens DateActivity directly.
                contentdecider = 4;
                adchooser = 3;
                if (interstitialAd.isLoaded()) {
                    interstitialAd.show();
                } else {
                    Intent intent = new Intent(getApplicationContext(), DateActivity.class);
                    intent.putExtra("decide", contentdecider);
                    startActivity(intent);
                }
            }
        });

        img_horoscope.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                adchooser = 4;
                contentdecider = 5;
                if (interstitialAd.isLoaded()) {
                    interstitialAd.show();
                } else {
                    Intent intent = new Intent(getApplicationContext(), NameActivity.class);
                    intent.putExtra("decide", contentdecider);
                    startActivity(intent);
                }
            }
        });

        // After the ad closes, open the screen that was picked before it was shown
        interstitialAd.setAdListener(new AdListener() {
            @Override
            public void onAdClosed() {
                // adchooser only picks the class to start, and contentdecider still carries which
                // screen NameActivity shows. Cases 0, 1, 2 and 4 therefore behave the same.
                switch (adchooser) {
                    case 0:
                        Intent intent = new Intent(getApplicationContext(), NameActivity.class);
                        intent.putExtra("decide", contentdecider);
                        startActivity(intent);
                        break;
                    case 1:
                        // Reuses the variable declared in case 0, because all cases of a switch
                        // share one block scope.
                        intent = new Intent(getApplicationContext(), NameActivity.class);
                        intent.putExtra("decide", contentdecider);
                        startActivity(intent);
                        break;
                    case 2:
                        intent = new Intent(getApplicationContext(), NameActivity.class);
                        intent.putExtra("decide", contentdecider);
                        startActivity(intent);
                        break;
                    case 3:
                        intent = new Intent(getApplicationContext(), DateActivity.class);
                        intent.putExtra("decide", contentdecider);
                        startActivity(intent);
                        break;
                    case 4:
                        intent = new Intent(getApplicationContext(), NameActivity.class);
                        intent.putExtra("decide", contentdecider);
                        startActivity(intent);
                        break;
                    // Any value outside 0 to 4 starts nothing.
                    default:
                        super.onAdClosed();
                        return;
                }
                super.onAdClosed();
            }
        });

        DrawerLayout drawer = findViewById(R.id.drawer_layout);
        ActionBarDrawerToggle toggle = new ActionBarDrawerToggle(
                this, drawer, toolbar, R.string.navigation_drawer_open, R.string.navigation_drawer_close);
        drawer.setDrawerListener(toggle);
        // Makes the toolbar's drawer icon match whether the drawer is open or closed.
        toggle.syncState();

        NavigationView navigationView = findViewById(R.id.nav_view);
        navigationView.setNavigationItemSelectedListener(this);

    }

    @Override
    public void onBackPressed() {
        DrawerLayout drawer = findViewById(R.id.drawer_layout);
        // Back first closes an open drawer, and only leaves the screen when the drawer is already
        // closed.
        if (drawer.isDrawerOpen(GravityCompat.START)) {
            drawer.closeDrawer(GravityCompat.START);
        } else {
            super.onBackPressed();
        }
    }

    @Override
    public boolean onNavigationItemSelected(MenuItem item) {
        // Handle navigation view item clicks here.
        int id = item.getItemId();

        // Home needs no action because this is the home screen, but the drawer is still closed
        // below.
        if (id == R.id.nav_home) {
        } else if (id == R.id.nav_about) {
            startActivity(new Intent(getApplicationContext(), AboutUs.class));
        } else if (id == R.id.nav_privacy) {
            startActivity(new Intent(getApplicationContext(), PrivacyPolicy.class));
        } else if (id == R.id.nav_share) {
            Intent share = new Intent();
            share.setAction(Intent.ACTION_SEND);
            // Shares plain text: a fixed message followed by the package name.
            share.putExtra(Intent.EXTRA_TEXT, "FIND AND SHARE YOUR LOVE WITH YOUR LOVER.\n" + getPackageName());
            share.setType("text/plain");
            startActivity(share);
        } else if (id == R.id.nav_more) {
            Intent browserIntent = new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/developer?id=Example+Developer"));
            startActivity(browserIntent);
        } else if (id == R.id.nav_rate) {
            // The store link is built from this app's package name, so it follows the installed
            // application id.
            Intent browserIntent = new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id="+getPackageName()));
            startActivity(browserIntent);
        }

        DrawerLayout drawer = findViewById(R.id.drawer_layout);
        drawer.closeDrawer(GravityCompat.START);
        // Returning true marks the tapped item as selected.
        return true;
    }

    /**
     * Creates a new interstitial and starts its load. This must run before the listener is set
     * later in onCreate, or interstitialAd would be null or the previous instance.
     */
    public void InterstitialAdmob_Load() {
        interstitialAd = new InterstitialAd(this);
        interstitialAd.setAdUnitId(getResources().getString(R.string.intercitial_ad_unit_id));
        AdRequest adRequest1 = new AdRequest.Builder().build();
        interstitialAd.loadAd(adRequest1);
    }

    /**
     * These are request codes, and checkAndRequestPermissions sends its single request with code
     * 0.
     */
    private static final int MY_PERMISSIONS_REQUEST_Write = 0;
    private static final int MY_PERMISSIONS_REQUEST_READ = 1;

    /**
     * Collects the read and write storage permissions that are not yet granted and asks for them
     * in one request. It returns true only when both were already granted. With read granted and
     * write missing, the request holds only WRITE_EXTERNAL_STORAGE.
     */
    private boolean checkAndRequestPermissions() {
        int writePermission = ContextCompat.checkSelfPermission(this, "android.permission.WRITE_EXTERNAL_STORAGE");
        int readPermission = ContextCompat.checkSelfPermission(this, "android.permission.READ_EXTERNAL_STORAGE");
        int cameraPermissionCheck = ContextCompat.checkSelfPermission(this, "android.permission.CAMERA");
        List<String> permission = new ArrayList<>();

        if (readPermission != PackageManager.PERMISSION_GRANTED) {
            permission.add("android.permission.READ_EXTERNAL_STORAGE");
        }
        if (writePermission != PackageManager.PERMISSION_GRANTED) {
            permission.add("android.permission.WRITE_EXTERNAL_STORAGE");
        }

        if (!permission.isEmpty()) {
            ActivityCompat.requestPermissions(this, permission.toArray(new String[permission.size()]),
                    MY_PERMISSIONS_REQUEST_Write);
            return false;
        }
        return true;
    }

    @Override
    public void onRequestPermissionsResult(int requestCode,
                                           String permissions[], int[] grantResults) {
        // Results for the request above arrive with code 0, the write case. grantResults follows
        // the order of the requested array, so index 0 is the read permission when both were
        // requested.
        switch (requestCode) {
            case MY_PERMISSIONS_REQUEST_READ: {
                if (grantResults.length > 0) {
                    int readExtPermission = grantResults[0];
                }
                break;
            }
            case MY_PERMISSIONS_REQUEST_Write: {
                if (grantResults.length > 0) {
                    int writeExtPermission = grantResults[0];
                }
                break;
            }
            default:
                break;
        }
    }
}
