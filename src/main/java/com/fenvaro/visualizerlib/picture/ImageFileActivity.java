/*
 * Lists the device's image albums by grouping MediaStore image rows by bucket id, and opens a
 * tapped album in ImageShowActivity. Colors come from intent extras and are kept in static fields
 * that ImageShowActivity also reads, so this screen must run first. The loader's cursor is folded
 * through bucketMap into bucketList, which then goes to the adapter. A path chosen deeper down
 * comes back through onActivityResult and is passed unchanged to this activity's caller under the
 * same key.
 */
package com.fenvaro.visualizerlib.picture;

import android.app.Activity;
import android.app.LoaderManager;
import android.content.CursorLoader;
import android.content.Intent;
import android.content.Loader;
import android.database.Cursor;
import android.graphics.Color;
import android.os.Bundle;
import android.provider.MediaStore;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.fenvaro.visualizerlib.R;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import unnamed.FileDirHelper;
import unnamed.ImageFileAdapter;
import unnamed.ImageFolder;

/**
 * 显示系统所有图片的相册文件夹的Activity
 */
public class ImageFileActivity extends Activity implements View.OnClickListener, LoaderManager.LoaderCallbacks<Cursor>, ImageFileAdapter.OnBucketClickListener {
    public ImageView backButton;
    public TextView titleView;
    public RecyclerView recyclerView;
    public ImageFileAdapter adapter;
    public RelativeLayout rootLayout;
    // Also read by ImageShowActivity
    public static int statusBarColor;
    /**
     * True when the extra is absent; it selects a white title with the light close icon, or a
     * black title with the dark one.
     */
    public static boolean isWhiteText;

    /**
     * Both collections are cleared and rebuilt on every load; the map merges rows of the same
     * bucket, and the list is what the adapter shows.
     */
    public List<ImageFolder> bucketList = new ArrayList<>();
    public HashMap<String, ImageFolder> bucketMap = new HashMap<>();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Must come before initViews, which reads the static color and text flags set here.
        initStatusBar();
        setContentView(R.layout.activity_image_file);
        initViews();
        initRecycler();
    }

    public final void initStatusBar() {
        if (getIntent() != null) {
            // 0 means no color was passed: the status bar then takes R.color.colorPrimary, and
            // initViews leaves the root background as the layout sets it.
            statusBarColor = getIntent().getIntExtra("IMAGEFILE_COLORPRIMARY", 0);
            isWhiteText = getIntent().getBooleanExtra("IMAGEFILE_SHOULDWHITE", true);
            int color = statusBarColor == 0 ? getResources().getColor(R.color.colorPrimary) : statusBarColor;
            FileDirHelper.setStatusBarColor(this, color);
        }
    }

    public final void initViews() {
        titleView = findViewById(R.id.tv_file_title);
        rootLayout = findViewById(R.id.aif_root_rl);
        recyclerView = findViewById(R.id.file_recycleView);
        backButton = findViewById(R.id.iv_file_back);
        backButton.setOnClickListener(this);
        if (statusBarColor != 0) {
            rootLayout.setBackgroundColor(statusBarColor);
        }
        titleView.setTextColor(isWhiteText ? Color.WHITE : Color.BLACK);
        backButton.setImageResource(isWhiteText ? R.drawable.image_close : R.drawable.image_close_dark);
    }

    public final void initRecycler() {
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        adapter = new ImageFileAdapter(this, bucketList);
        recyclerView.setAdapter(adapter);
        // The adapter starts with the empty bucketList; the album rows appear only once
        // onLoadFinished runs.
        getLoaderManager().initLoader(1, null, this);
        adapter.setOnBucketClickListener(this);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The request code is not checked, and any RESULT_OK with data is forwarded; a cancelled
        // child leaves this list open.
        if (resultCode == RESULT_OK && data != null) {
            Intent intent = new Intent();
            intent.putExtra("key_cover_path", data.getStringExtra("key_cover_path"));
            setResult(RESULT_OK, intent);
            finish();
        }
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        finish();
        overridePendingTransition(R.anim.fragment_none, R.anim.fragment_right_out);
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.iv_file_back) {
            finish();
            overridePendingTransition(R.anim.fragment_none, R.anim.fragment_right_out);
        }
    }

    @Override
    public void onBucketClick(int position) {
        // The position indexes bucketList, the same list the adapter was given.
        String bucketId = bucketList.get(position).getBucketId();
        Intent intent = new Intent(ImageFileActivity.this, ImageShowActivity.class);
        intent.putExtra("bucketId", bucketId);
        startActivityForResult(intent, 102);
        overridePendingTransition(R.anim.fragment_right_in, R.anim.fragment_none);
    }

    @Override
    public Loader<Cursor> onCreateLoader(int id, Bundle args) {
        // MediaStore.Images.Media.DATA is the "_data" column that loadBuckets reads as the file
        // path.
        String[] IMAGE_PROJECTION = new String[]{
                MediaStore.Images.Media.DATA,
                "bucket_display_name",
                "bucket_id"
        };

        // No selection, so every external image is read, newest taken first; the first row met for
        // a bucket is its newest image, and that row sets the cover.
        return new CursorLoader(
                this,
                MediaStore.Images.Media.EXTERNAL_CONTENT_URI,
                IMAGE_PROJECTION,
                null,
                null,
                "datetaken desc"
        );
    }

    @Override
    public void onLoadFinished(Loader<Cursor> loader, Cursor data) {
        loadBuckets(data);
        adapter.setData(bucketList);
    }

    /**
     * Example: rows (A,p1), (B,p2), (A,p3) give bucket A with count 2 and cover p1, and bucket B
     * with count 1 and cover p2.
     */
    public final void loadBuckets(Cursor cursor) {
        bucketList.clear();
        bucketMap.clear();
        // A null cursor leaves both collections empty, so the adapter is handed an empty list.
        if (cursor == null) {
            return;
        }
        // From the before-first position this lands on row one; the column indexes are looked up
        // once, and getColumnIndexOrThrow throws if a column is missing.
        if (cursor.moveToNext()) {
            int indexPath = cursor.getColumnIndexOrThrow("_data");
            int indexBucketName = cursor.getColumnIndexOrThrow("bucket_display_name");
            int indexBucketId = cursor.getColumnIndexOrThrow("bucket_id");
            do {
                String path = cursor.getString(indexPath);
                String bucketName = cursor.getString(indexBucketName);
                String bucketId = cursor.getString(indexBucketId);
                ImageFolder bucket = bucketMap.get(bucketId);
                if (bucket == null) {
                    bucket = new ImageFolder();
                    bucketMap.put(bucketId, bucket);
                    bucket.name = bucketName;
                    bucket.setCoverPath(path);
                    bucket.setBucketId(bucketId);
                }
                bucket.count++;
            } while (cursor.moveToNext());
        }
        // HashMap iteration order is undefined, so albums are listed in neither date order nor
        // name order.
        for (Map.Entry<String, ImageFolder> entry : bucketMap.entrySet()) {
            bucketList.add(entry.getValue());
        }
    }

    @Override
    public void onLoaderReset(Loader<Cursor> loader) {

    }
}
