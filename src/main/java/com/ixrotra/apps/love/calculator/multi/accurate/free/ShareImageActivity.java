/*
 * Shows the two photos and the percentage from the starting intent on one layout. The share button
 * saves a picture of that layout to the device's image store and offers it to other apps.
 * share_image renders llSub through its drawing cache, inserts that bitmap through MediaStore and
 * sends the returned content URI with ACTION_SEND.
 */
package com.ixrotra.apps.love.calculator.multi.accurate.free;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

/**
 * Shows both photos with the score on one panel, and shares a snapshot of that panel.
 */
public class ShareImageActivity extends AppCompatActivity {

    RelativeLayout llSub;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_share_image);
        Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        Intent intent = getIntent();
        llSub = findViewById(R.id.llSub);
        ((ImageView) findViewById(R.id.photo1)).setImageBitmap(intent.getParcelableExtra("your_dp"));
        ((ImageView) findViewById(R.id.photo2)).setImageBitmap(intent.getParcelableExtra("lover_dp"));
        ((TextView) findViewById(R.id.tvPersantage)).setText(intent.getIntExtra("result", 0) + "%");

        findViewById(R.id.btn_share).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                share_image();
            }
        });
    }

    public void share_image() {
        // The drawing cache is on only around the insert, so it holds the layout as currently
        // drawn and is released afterwards.
        llSub.setDrawingCacheEnabled(true);
        String path = MediaStore.Images.Media.insertImage(getContentResolver(), llSub.getDrawingCache(), "Title", null);
        llSub.setDrawingCacheEnabled(false);
        // insertImage returns null when storing fails, and then nothing is shared.
        if (path == null) {
            return;
        }

        Intent share = new Intent(Intent.ACTION_SEND);
        share.putExtra(Intent.EXTRA_STREAM, Uri.parse(path));
        share.setType("image/*");
        // Lets the receiving app read the content URI.
        share.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        startActivity(share);
    }
}
