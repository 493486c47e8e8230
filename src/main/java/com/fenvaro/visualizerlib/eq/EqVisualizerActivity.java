package com.fenvaro.visualizerlib.eq;

import android.content.Intent;
import android.os.Bundle;
import android.view.WindowManager;

import androidx.appcompat.app.AppCompatActivity;

import com.fenvaro.visualizerlib.R;

/**
 * The visualizer full screen, opened by EqVisualizerManager with the index it shows. Its manager
 * saves the index it ends on, which the opener reads back; the full-screen button closes it.
 */
public class EqVisualizerActivity extends AppCompatActivity {
    EqVisualizerManager eqVisualizerManager;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN | WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        setContentView(R.layout.activity_eq_visualizer);
        eqVisualizerManager = new EqVisualizerManager(this);
        eqVisualizerManager.visualizerIndex = getIntent().getIntExtra(EqVisualizerManager.EQ_VISUALIZER_INDEX,
                eqVisualizerManager.visualizerIndex);
        eqVisualizerManager.enterFullImg.setOnClickListener(v -> finish());
    }

    @Override
    protected void onResume() {
        super.onResume();
        eqVisualizerManager.onResume();
    }

    @Override
    protected void onPause() {
        super.onPause();
        eqVisualizerManager.onPause(isFinishing());
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        eqVisualizerManager.onActivityResult(requestCode);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        eqVisualizerManager.onRequestPermissionsResult(requestCode, permissions, grantResults);
    }
}
