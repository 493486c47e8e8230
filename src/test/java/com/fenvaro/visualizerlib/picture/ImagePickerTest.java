package com.fenvaro.visualizerlib.picture;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.Intent;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.os.SystemClock;
import android.provider.MediaStore;
import android.view.MotionEvent;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;
import java.util.concurrent.TimeUnit;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

/** The picture picker over the device's MediaStore images. */
@RunWith(RobolectricTestRunner.class)
public class ImagePickerTest {
    /** The device's media store: the image rows a test inserts, answered as MediaStore does. */
    public static class MediaStoreImages extends ContentProvider {
        /**
         * Rows are kept in insertion order, and insert returns the given uri with the row's
         * 1-based position appended, so the first row gets "1".
         */
        final List<ContentValues> rows = new ArrayList<>();

        @Override
        public boolean onCreate() {
            return true;
        }

        @Override
        public Uri insert(Uri uri, ContentValues values) {
            rows.add(values);
            return Uri.withAppendedPath(uri, String.valueOf(rows.size()));
        }

        @Override
        public Cursor query(Uri uri, String[] projection, String selection, String[] args, String order) {
            List<ContentValues> found = new ArrayList<>();
            for (ContentValues row : rows) {
                // A null selection returns every row; any non-null selection is read as a bucket
                // filter on args[0], whatever its text says.
                if (selection == null || row.getAsString("bucket_id").equals(args[0])) found.add(row);
            }
            // Only the first word of the sort order is used as the column name, so "datetaken
            // DESC" sorts on datetaken. The sort is always descending, and a null order fails
            // here.
            String dateColumn = order.split(" ")[0];
            // With the rows below, a full query yields b (300), c (200), a (100).
            found.sort(Comparator.comparingLong((ContentValues row) -> row.getAsLong(dateColumn)).reversed());
            MatrixCursor cursor = new MatrixCursor(projection);
            for (ContentValues row : found) {
                Object[] values = new Object[projection.length];
                // Columns a row lacks come back as null in the cursor.
                for (int i = 0; i < projection.length; i++) values[i] = row.get(projection[i]);
                cursor.addRow(values);
            }
            return cursor;
        }

        @Override
        public String getType(Uri uri) {
            return "image/png";
        }

        @Override
        public int delete(Uri uri, String selection, String[] args) {
            return 0;
        }

        @Override
        public int update(Uri uri, ContentValues values, String selection, String[] args) {
            return 0;
        }
    }

    @Before
    public void insertImages() {
        // Must come before the inserts, which go through the application's content resolver to
        // this provider.
        Robolectric.setupContentProvider(MediaStoreImages.class, MediaStore.AUTHORITY);
        // Camera (bucket 1) gets two pictures dated 100 and 300, and Screenshots (bucket 2) gets
        // one dated 200.
        insert("/sdcard/DCIM/Camera/a.jpg", "Camera", "1", 100);
        insert("/sdcard/DCIM/Camera/b.jpg", "Camera", "1", 300);
        insert("/sdcard/Pictures/Screenshots/c.png", "Screenshots", "2", 200);
    }

    private static void insert(String path, String bucket, String bucketId, long date) {
        ContentValues row = new ContentValues();
        row.put(MediaStore.Images.Media.DATA, path);
        row.put("bucket_display_name", bucket);
        row.put("bucket_id", bucketId);
        // The same value goes in both date columns, so the newest-first order holds whichever of
        // them the picker sorts by.
        row.put("datetaken", date);
        row.put(MediaStore.Images.Media.DATE_ADDED, date);
        RuntimeEnvironment.getApplication().getContentResolver().insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, row);
    }

    /**
     * Sleeps 25 ms and idles the main looper, twenty times (about half a second), so work
     * finishing on other threads gets its posted results delivered.
     */
    private static void settle() throws InterruptedException {
        for (int i = 0; i < 20; i++) {
            Thread.sleep(25);
            ShadowLooper.idleMainLooper();
        }
    }

    private static void tapRow(RecyclerView list, int position) {
        // Robolectric does not lay views out on its own; without measure and layout, no view
        // holder is bound and the lookup returns null. The 2000-pixel height fits every row.
        list.measure(0, 0);
        list.layout(0, 0, 480, 2000);
        list.findViewHolderForAdapterPosition(position).itemView.performClick();
    }

    @Test
    public void albumsPicturesAndThePickedOneGoBackToTheCaller() throws Exception {
        ImageFileActivity albums = Robolectric.buildActivity(ImageFileActivity.class, new Intent()).setup().get();
        settle();
        assertEquals(2, albums.bucketList.size());
        // The bucket order is not asserted, so the Camera index is found by name.
        int camera = albums.bucketList.get(0).name.equals("Camera") ? 0 : 1;
        assertEquals(2, albums.bucketList.get(camera).count);
        assertEquals("the newest picture is the cover", "/sdcard/DCIM/Camera/b.jpg", albums.bucketList.get(camera).getCoverPath());

        tapRow(albums.recyclerView, camera);
        // The tap starts the album screen for a result; the test builds that activity itself from
        // the captured intent.
        Intent openAlbum = shadowOf(albums).getNextStartedActivityForResult().intent;
        assertEquals("1", openAlbum.getStringExtra("bucketId"));
        ActivityController<ImageShowActivity> album = Robolectric.buildActivity(ImageShowActivity.class, openAlbum).setup();
        settle();
        // a turned screen gets the loaded album again
        ImageShowActivity pictures = album.recreate().get();
        settle();
        assertEquals(List.of("/sdcard/DCIM/Camera/b.jpg", "/sdcard/DCIM/Camera/a.jpg"), pictures.imageList);

        tapRow(pictures.recyclerView, 0);
        Intent openPicture = shadowOf(pictures).getNextStartedActivityForResult().intent;
        ImageDetailActivity detail = Robolectric.buildActivity(ImageDetailActivity.class, openPicture).setup().get();
        ZoomImageView page = (ZoomImageView) detail.viewPager.getChildAt(0);
        int[] singleTaps = {0};
        page.setZoomImageViewListener(() -> singleTaps[0]++);
        long time = SystemClock.uptimeMillis();
        // Two down/up pairs 120 ms apart, each pressed for 40 ms, form a double tap at one point.
        for (long at : new long[]{time, time + 120}) {
            page.dispatchTouchEvent(MotionEvent.obtain(at, at, MotionEvent.ACTION_DOWN, 40, 40, 0));
            page.dispatchTouchEvent(MotionEvent.obtain(at, at + 40, MotionEvent.ACTION_UP, 40, 40, 0));
        }
        // Idling one second lets the zoom and any pending single-tap confirmation run out before
        // the checks.
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
        assertEquals("a double tap zooms to twice the size", 2f, page.getScale(), 0.01f);
        assertEquals("a double tap is no single tap", 0, singleTaps[0]);
        time = SystemClock.uptimeMillis();
        page.dispatchTouchEvent(MotionEvent.obtain(time, time, MotionEvent.ACTION_DOWN, 40, 40, 0));
        page.dispatchTouchEvent(MotionEvent.obtain(time, time + 40, MotionEvent.ACTION_UP, 40, 40, 0));
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
        assertEquals(1, singleTaps[0]);
        // a larger picture set on the page after a first one is fitted again
        for (int scale : new int[]{1, 4}) {
            // The first bitmap is half the page width by a quarter of its height; the second is
            // twice the width by the full height. The second fits at min(0.5, 1) = 0.5, which also
            // undoes the earlier 2x zoom.
            page.setImageDrawable(new BitmapDrawable(page.getResources(), Bitmap.createBitmap(page.getWidth() / 2 * scale, page.getHeight() / 4 * scale, Bitmap.Config.ARGB_8888)));
            ShadowLooper.idleMainLooper();
        }
        assertEquals(0.5f, page.baseScale, 0.01f);
        assertEquals(0.5f, page.getScale(), 0.01f);
        // Moves to the second picture, a.jpg, so OK returns that path.
        detail.viewPager.setCurrentItem(1, false);
        detail.okButton.performClick();
        assertTrue(detail.isFinishing());
        Intent picked = shadowOf(detail).getResultIntent();
        assertEquals("/sdcard/DCIM/Camera/a.jpg", picked.getStringExtra("key_cover_path"));

        // Results go back innermost first: the pictures screen gets the detail's result, then the
        // album list gets the pictures screen's result, which it passes on as its own.
        shadowOf(pictures).receiveResult(openPicture, Activity.RESULT_OK, picked);
        shadowOf(albums).receiveResult(openAlbum, Activity.RESULT_OK, shadowOf(pictures).getResultIntent());
        assertEquals(Activity.RESULT_OK, shadowOf(albums).getResultCode());
        assertEquals("/sdcard/DCIM/Camera/a.jpg", shadowOf(albums).getResultIntent().getStringExtra("key_cover_path"));
        assertTrue(albums.isFinishing());
    }
}
