/*
 * Shows every image of one album, named by the "bucketId" extra, in a three-column grid. Colors
 * follow the static fields that ImageFileActivity set, so it must have run earlier in the process.
 * The loader queries MediaStore for that bucket's rows, newest added first, and fills imageList
 * with file paths. A tap opens ImageDetailActivity with the whole list and the tapped index, and a
 * path chosen there comes back through onActivityResult and is forwarded upward.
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

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.fenvaro.visualizerlib.R;

import java.util.ArrayList;

import unnamed.FileDirHelper;
import unnamed.ImageShowAdapter;

/**
 * 展示某一个相册内所有图片的Activity
 */
public class ImageShowActivity extends Activity implements LoaderManager.LoaderCallbacks<Cursor>, View.OnClickListener, ImageShowAdapter.OnImageClickListener {
    public String bucketId;
    public RecyclerView recyclerView;
    public ImageShowAdapter adapter;
    public ArrayList<String> imageList = new ArrayList<>();
    public ImageView backButton;
    public TextView titleView;
    public RelativeLayout rootLayout;
    /**
     * Overwritten in initStatusBar from ImageFileActivity.isWhiteText.
     */
    public boolean isWhiteText = true;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Order matters: initStatusBar sets isWhiteText for initViews, and bucketId must be loaded
        // before initRecycler starts the loader, whose query uses it.
        initStatusBar();
        setContentView(R.layout.activity_image_show);
        initViews();
        loadBucketId();
        initRecycler();
    }

    public final void initStatusBar() {
        // A stored 0 means no color was passed, so the theme's colorPrimary resource is used.
        if (ImageFileActivity.statusBarColor != 0)
            FileDirHelper.setStatusBarColor(this, ImageFileActivity.statusBarColor);
        else
            FileDirHelper.setStatusBarColorRes(this, R.color.colorPrimary);
        isWhiteText = ImageFileActivity.isWhiteText;
    }

    public final void initViews() {
        rootLayout = findViewById(R.id.ais_root_rl);
        titleView = findViewById(R.id.tv_show_title);
        recyclerView = findViewById(R.id.image_recyclerView);
        backButton = findViewById(R.id.iv_show_back);
        backButton.setOnClickListener(this);
        if (ImageFileActivity.statusBarColor != 0) {
            rootLayout.setBackgroundColor(ImageFileActivity.statusBarColor);
        }
        titleView.setTextColor(isWhiteText ? Color.WHITE : Color.BLACK);
        backButton.setImageResource(isWhiteText ? R.drawable.image_close : R.drawable.image_close_dark);
    }

    public final void loadBucketId() {
        // The single selection argument for the bucket_id filter in onCreateLoader.
        bucketId = getIntent().getStringExtra("bucketId");
    }

    public final void initRecycler() {
        recyclerView.setLayoutManager(new GridLayoutManager(this, 3));
        adapter = new ImageShowAdapter(this, imageList);
        recyclerView.setAdapter(adapter);
        // The grid stays empty until onLoadFinished fills imageList.
        getLoaderManager().initLoader(1, null, this);
        adapter.setOnImageClickListener(this);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Forwards the detail screen's chosen path under the same key, whatever the request code.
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
        if (v.getId() == R.id.iv_show_back) {
            finish();
            overridePendingTransition(R.anim.fragment_none, R.anim.fragment_right_out);
        }
    }

    @Override
    public Loader<Cursor> onCreateLoader(int id, Bundle args) {
        String[] IMAGE_PROJECTION = new String[]{
                MediaStore.Images.Media.DATA,
                MediaStore.Images.Media.DATE_ADDED,
                MediaStore.Images.Media.DATA
        };

        // Restricts rows to the chosen bucket and sorts by DATE_ADDED descending, so the grid
        // shows the most recently added images first.
        return new CursorLoader(
                this,
                MediaStore.Images.Media.EXTERNAL_CONTENT_URI,
                IMAGE_PROJECTION,
                "bucket_id=? ",
                new String[]{bucketId},
                MediaStore.Images.Media.DATE_ADDED + " desc"
        );
    }

    @Override
    public void onLoadFinished(Loader<Cursor> loader, Cursor data) {
        // Clearing first keeps a repeat delivery of the cursor from appending duplicates.
        imageList.clear();
        // An empty or null cursor skips the loop, leaving an empty grid.
        if (data != null && data.moveToFirst()) {
            int indexPath = data.getColumnIndex(MediaStore.Images.Media.DATA);
            int indexDateAdded = data.getColumnIndex(MediaStore.Images.Media.DATE_ADDED);
            int indexImagePath = data.getColumnIndex(MediaStore.Images.Media.DATA);
            do {
                String path = data.getString(indexPath);
                Long date = data.getLong(indexDateAdded);
                String imagePath = data.getString(indexImagePath);
                // Only the file path is kept; grid index i maps to imageList element i.
                imageList.add(imagePath);
            } while (data.moveToNext());
        }
        adapter.setData(imageList);
    }

    @Override
    public void onLoaderReset(Loader<Cursor> loader) {

    }

    @Override
    public void onImageClick(int position) {
        Intent intent = new Intent(this, ImageDetailActivity.class);
        // The list and index are read back in ImageDetailActivity.loadIntentData under these same
        // keys.
        intent.putStringArrayListExtra("imageList", imageList);
        intent.putExtra("clickPosition", position);
        startActivityForResult(intent, 102);
        overridePendingTransition(R.anim.fragment_right_in, R.anim.fragment_none);
    }
}
