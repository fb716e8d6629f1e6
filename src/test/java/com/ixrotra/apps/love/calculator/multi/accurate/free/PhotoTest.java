/*
 * Runs the photo path end to end. Decide 2 on the name screen leads to ImageActivity, where the
 * test button is refused until both photos are picked and each picked 600x400 image arrives scaled
 * to 300x200. ImageResult shows a score stored in advance, and ShareImageActivity shows the same
 * photos and score and shares a stored snapshot.
 */
package com.ixrotra.apps.love.calculator.multi.accurate.free;

import static com.ixrotra.apps.love.calculator.multi.accurate.free.Screens.countToEnd;
import static com.ixrotra.apps.love.calculator.multi.accurate.free.Screens.next;
import static com.ixrotra.apps.love.calculator.multi.accurate.free.Screens.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.widget.ImageView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;

/**
 * The photo test: two picked photos, their score, and the shared panel.
 */
@RunWith(RobolectricTestRunner.class)
public class PhotoTest {

    /**
     * Simulates one pick: a 600x400 PNG is served at uri, the click's ACTION_GET_CONTENT request
     * is checked, and its result comes back with that uri as data.
     */
    private static void pick(ImageActivity screen, int view, String uri) {
        ByteArrayOutputStream png = new ByteArrayOutputStream();
        Bitmap.createBitmap(600, 400, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, png);
        shadowOf(screen.getContentResolver()).registerInputStream(Uri.parse(uri), new ByteArrayInputStream(png.toByteArray()));

        screen.findViewById(view).performClick();
        Intent pick = shadowOf(screen).getNextStartedActivityForResult().intent;
        assertEquals(Intent.ACTION_GET_CONTENT, pick.getAction());
        assertEquals("image/*", pick.getType());
        shadowOf(screen).receiveResult(pick, Activity.RESULT_OK, new Intent().setData(Uri.parse(uri)));
        // Clears the recorded pick request so later checks of started activities see only the next
        // screen.
        shadowOf(screen).clearNextStartedActivities();
    }

    private static Bitmap shown(Activity screen, int view) {
        // Reads the bitmap an ImageView shows, which must have been set as a BitmapDrawable.
        return ((BitmapDrawable) ((ImageView) screen.findViewById(view)).getDrawable()).getBitmap();
    }

    @Test
    public void twoPhotosLeadToTheirScoreAndASharedPanel() throws Exception {
        ImageActivity photos = next(NameTest.names(2, "Ann", "Bob"), ImageActivity.class);
        photos.findViewById(R.id.test_iv).performClick();
        assertEquals("Select Your Photo", ShadowToast.getTextOfLatestToast());
        pick(photos, R.id.your_photo, "content://test/your");
        photos.findViewById(R.id.test_iv).performClick();
        assertEquals("Select Your partner Photo", ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(photos).getNextStartedActivity());
        pick(photos, R.id.lover_photo, "content://test/lover");
        // 600x400 scaled so the longer side is 300 gives 300x200.
        assertEquals(300, shown(photos, R.id.lover_photo).getWidth());

        DBHelper db = new DBHelper(RuntimeEnvironment.getApplication());
        db.openDataBase();
        // Storing 4 for Ann and Bob beforehand makes the shown score known, since the photo path
        // scores the names saved earlier.
        db.add_name("Ann", "Bob", 4);
        db.close();
        photos.findViewById(R.id.test_iv).performClick();
        ImageResult result = next(photos, ImageResult.class);
        assertEquals(300, shown(result, R.id.photo1).getWidth());
        assertEquals(200, shown(result, R.id.photo2).getHeight());
        // The percentage appears only after the counter reaches its end.
        countToEnd(result);
        assertEquals("4%", text(result, R.id.tvPersantage));

        result.findViewById(R.id.btn_share).performClick();
        ShareImageActivity share = next(result, ShareImageActivity.class);
        assertEquals("4%", text(share, R.id.tvPersantage));
        assertEquals(300, shown(share, R.id.photo1).getWidth());

        Uri stored = Uri.parse("content://media/external/images/media/1");
        // As in the name test, the share needs a stream at this URI to store the snapshot.
        shadowOf(share.getContentResolver()).registerOutputStream(stored, new ByteArrayOutputStream());
        share.findViewById(R.id.btn_share).performClick();
        Intent sent = shadowOf(share).getNextStartedActivity();
        assertEquals(Intent.ACTION_SEND, sent.getAction());
        assertEquals("image/*", sent.getType());
        assertEquals(stored, sent.getParcelableExtra(Intent.EXTRA_STREAM));
    }
}
