/*
 * Lets the user pick two images from the device, shows a scaled-down copy of each in its view, and
 * passes both bitmaps as intent extras to ImageResult. Each photo view starts a content picker
 * with its own request code. onActivityResult decodes the returned stream, shrinks it with
 * scale_down and keeps it in the field for that code. The test button runs check_data, which opens
 * ImageResult only when both fields are set and then closes this screen.
 */
package com.ixrotra.apps.love.calculator.multi.accurate.free;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

import java.io.IOException;
import java.io.InputStream;

/**
 * Photo test input: each photo view picks an image from the device; the test button hands both on
 * to ImageResult.
 */
public class ImageActivity extends AppCompatActivity {

    /**
     * Request codes that tell onActivityResult which photo a returned image belongs to.
     */
    private static final int PICK_YOUR_DP = 1;
    private static final int PICK_LOVER_DP = 2;
    // Longest side of a bitmap sent on, so that the intent stays small.
    private static final int MAX_SIDE = 300;

    ImageView iv_your, iv_lover, img_test;
    /**
     * Null until an image for that side has been decoded; check_data treats null as not picked.
     */
    Bitmap your_dp, lover_dp;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_image);
        Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        iv_your = findViewById(R.id.your_photo);
        iv_lover = findViewById(R.id.lover_photo);
        img_test = findViewById(R.id.test_iv);

        iv_your.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                pick_image(PICK_YOUR_DP);
            }
        });
        iv_lover.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                pick_image(PICK_LOVER_DP);
            }
        });
        img_test.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                check_data();
            }
        });
    }

    public void pick_image(int requestCode) {
        Intent intent = new Intent(Intent.ACTION_GET_CONTENT);
        intent.setType("image/*");
        startActivityForResult(intent, requestCode);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled picker or a result without a content URI leaves the current photo as it was.
        if (resultCode != RESULT_OK || data == null || data.getData() == null) {
            return;
        }
        Bitmap bitmap;
        // try-with-resources closes the stream even when reading it fails.
        try (InputStream in = getContentResolver().openInputStream(data.getData())) {
            bitmap = BitmapFactory.decodeStream(in);
        } catch (IOException e) {
            e.printStackTrace();
            return;
        }
        // decodeStream returns null for data it cannot decode, and that pick is then ignored.
        if (bitmap == null) {
            return;
        }
        bitmap = scale_down(bitmap);
        if (requestCode == PICK_YOUR_DP) {
            your_dp = bitmap;
            iv_your.setImageBitmap(bitmap);
        } else if (requestCode == PICK_LOVER_DP) {
            lover_dp = bitmap;
            iv_lover.setImageBitmap(bitmap);
        }
    }

    /**
     * Both photos must be picked; the first missing one is reported and nothing opens.
     */
    public void check_data() {
        if (your_dp == null) {
            Toast.makeText(getApplicationContext(), "Select Your Photo", Toast.LENGTH_SHORT).show();
        } else if (lover_dp == null) {
            Toast.makeText(getApplicationContext(), "Select Your partner Photo", Toast.LENGTH_SHORT).show();
        } else {
            Intent intent = new Intent(getApplicationContext(), ImageResult.class);
            // Bitmaps are Parcelable and travel inside the intent, which is why they are scaled
            // down first.
            intent.putExtra("your_dp", your_dp);
            intent.putExtra("lover_dp", lover_dp);
            startActivity(intent);
            finish();
        }
    }

    private Bitmap scale_down(Bitmap bitmap) {
        // The longer side becomes MAX_SIDE and the aspect ratio is kept with integer division:
        // 600x400 gives 600*300/600 = 300 by 400*300/600 = 200. Images already within MAX_SIDE are
        // returned unchanged.
        int side = Math.max(bitmap.getWidth(), bitmap.getHeight());
        if (side <= MAX_SIDE) {
            return bitmap;
        }
        return Bitmap.createScaledBitmap(bitmap, bitmap.getWidth() * MAX_SIDE / side,
                bitmap.getHeight() * MAX_SIDE / side, true);
    }
}
