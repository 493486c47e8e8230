/*
 * Shows one album's images as swipeable full pages, starting at the tapped one, and returns the
 * path of the page on screen when the OK button is tapped. The path list and start index come from
 * the "imageList" and "clickPosition" extras that ImageShowActivity sends. The page listener keeps
 * currentPosition in step with swipes, and the OK handler reads it to pick the result under
 * "key_cover_path". The back button and the system back close the screen with no result.
 */
package com.fenvaro.visualizerlib.picture;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import com.fenvaro.visualizerlib.R;

import java.util.ArrayList;
import java.util.List;

import unnamed.FileDirHelper;
import unnamed.ImageDetailAdapter;

/**
 * 逐张浏览某一相册的图片并选定其中一张的Activity
 */
public class ImageDetailActivity extends Activity implements View.OnClickListener {
    public ViewPager viewPager;
    public ImageDetailAdapter adapter;

    /**
     * Replaced in loadIntentData by the intent's list, which is null when the extra is absent.
     */
    public List<String> imageList = new ArrayList<>();
    public ImageView backButton;
    public ImageView okButton;

    public int clickPosition = 0;
    /**
     * Index of the page on screen, the one the OK button returns.
     */
    public int currentPosition = 0;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        FileDirHelper.setStatusBarColor(this, Color.BLACK);
        setContentView(R.layout.activity_image_detail);
        // Views must be bound before setupViewPager uses viewPager, and the intent must be read
        // before the adapter gets imageList.
        initViews();
        loadIntentData();
        setupViewPager();
    }

    public final void loadIntentData() {
        imageList = getIntent().getStringArrayListExtra("imageList");
        clickPosition = getIntent().getIntExtra("clickPosition", 0);
        // The listener is attached after setCurrentItem, so it never reports the first page;
        // seeding currentPosition here covers a tap on OK before any swipe.
        currentPosition = clickPosition;
    }

    public final void setupViewPager() {
        adapter = new ImageDetailAdapter(this, imageList);
        viewPager.setAdapter(adapter);
        viewPager.setCurrentItem(clickPosition);

        viewPager.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {

            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                currentPosition = position;
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
    }

    public final void initViews() {
        TextView titleTv = findViewById(R.id.tv_detail_title);
        viewPager = findViewById(R.id.view_pager);
        backButton = findViewById(R.id.iv_detail_back);
        backButton.setOnClickListener(this);
        okButton = findViewById(R.id.iv_detail_ok);
        okButton.setOnClickListener(this);
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        finish();
        overridePendingTransition(R.anim.fragment_none, R.anim.fragment_right_out);
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.iv_detail_back) {
            finish();
            overridePendingTransition(R.anim.fragment_none, R.anim.fragment_right_out);
        } else if (id == R.id.iv_detail_ok) {
            // An empty list or an index out of range makes the tap do nothing, and the screen
            // stays open.
            if (currentPosition < imageList.size() && currentPosition >= 0) {
                Intent intent = new Intent();
                // ImageShowActivity and ImageFileActivity pass this key up unchanged to their own
                // callers.
                intent.putExtra("key_cover_path", imageList.get(currentPosition));
                setResult(RESULT_OK, intent);
                finish();
            }
        }
    }
}
