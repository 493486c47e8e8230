/*
 * Runs a music visualizer area inside a host activity and switches it between native OpenGL
 * visualizers and four view-based renderers. Indices below the configured name count are native,
 * and the four indices after them are view-based. Taps on the previous, next, full-screen, top and
 * lock controls, together with lifecycle calls forwarded by the activity, change visualizerIndex.
 * A message Handler then shows a mask, rebuilds the visualizer after a short delay and hides the
 * mask again. Record-audio permission is checked first, and until it is granted every tap only
 * requests it again. The chosen index is saved to the default SharedPreferences on pause and read
 * back when the full-screen activity returns.
 */
package com.fenvaro.visualizerlib.eq;

import android.Manifest;
import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.media.AudioManager;
import android.net.Uri;
import android.os.Build;
import android.os.Handler;
import android.os.Message;
import android.preference.PreferenceManager;
import android.provider.Settings;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import br.com.carlosrafaelgn.fplay.visualizer.OpenGLVisualizerJni;

import com.fenvaro.visualizerlib.R;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;

import androidx.appcompat.app.AppCompatActivity;
import unnamed.FileDirHelper;
import unnamed.Logger;
import unnamed.OpenGlJniConfig;
import unnamed.PermissionChecker;
import unnamed.PermissionRequester;
import unnamed.Visualizer;
import unnamed.VisualizerConfig;
import unnamed.VisualizerHost;
import unnamed.VisualizerService;

public class EqVisualizerManager implements View.OnClickListener, VisualizerHost.VisualizerCallback {
    public static final String TAG = "EqVisualizerManager";

    /**
     * Preference key for visualizerIndex: written in onPause and read in both constructors and in
     * onActivityResult.
     */
    public static final String VISUALIZER_INDEX = "visualizer_lib_eq_visualizer_index";
    /**
     * Intent extra key that passes the current index to EqVisualizerActivity.
     */
    public static final String EQ_VISUALIZER_INDEX = "eq_visualizer_index";
    /**
     * Request code for the full-screen activity; onActivityResult matches it to reload the saved
     * index and rebuild.
     */
    public static final int ENTER_EQ_VISUALIZER_ACTIVITY_REQUEST_CODE = 0x200;
    /**
     * Code 1 is used for the plain request and code 2 for a request triggered by a tap, and
     * onRequestPermissionsResult routes each to its own resolver.
     */
    public final static int REQUEST_PERMISSION_NEED_CODE = 1;
    public final static int REQUEST_PERMISSION_NEED_CODE_SETTING = 2;
    public SharedPreferences sp;

    public static final int FRAGMENT_REMOVE_TIME = 64;
    /**
     * The four view-based renderers take the indices directly after the native names, so with 9
     * names ALL_VISUALIZER_COUNT is 13 and indices 9 to 12 are bar graph, circle bar, line and
     * circle.
     */
    public static final int NOT_JNI_VISUALIZER_COUNT = 4;
    public static final int ALL_VISUALIZER_COUNT =
            VisualizerConfig.get().visualizerNames.length + NOT_JNI_VISUALIZER_COUNT;
    /**
     * Delay before the mask is hidden after a switch: 160 ms on API 24 and later, 250 ms before
     * that.
     */
    public static final int MASK_TIME = Build.VERSION.SDK_INT >= 24 ? 160 : 250;
    public static final String[] needPermissions = {
            Manifest.permission.RECORD_AUDIO};
    public static final int GO_SETTINGS_REQUEST_CODE = 3;
    /**
     * Only looked up when the constructor gets hasLockImg; otherwise it stays null and setLockImg
     * does nothing.
     */
    public ImageView lockImg;
    public View lockBg;

    /**
     * Records whether onActivityPause has already been sent, so onFinalCleanup pauses the native
     * visualizer at most once.
     */
    public boolean visualizerPaused;
    public VisualizerService visualizerService;
    public Visualizer visualizer;
    public VisualizerView eqVisualizerView;

    public static final int VISUALIZER_INDEX_VALUE = 0;
    public int visualizerIndex = VISUALIZER_INDEX_VALUE;

    /**
     * Held weakly so that this manager does not on its own keep the activity reachable; every use
     * goes through get().
     */
    public WeakReference<AppCompatActivity> activity;

    public ImageView enterFullImg;
    /**
     * Covers the container while a switch runs; onClick ignores control taps unless the mask is
     * GONE, and message 7 sets it back to GONE.
     */
    public View mask;
    public OnHideListener onHideListener;
    /**
     * Set once permission is confirmed and the first real build is scheduled; onResume only
     * rebuilds while it is still false.
     */
    public boolean isInit = false;
    public OnVisualizerListener onVisualizerListener;
    public RelativeLayout eqContainerLayout;

    /**
     * Restores the saved index, falling back to 0, and wires no lock image.
     */
    public EqVisualizerManager(AppCompatActivity baseActivity) {
        activity = new WeakReference<>(baseActivity);
        sp = PreferenceManager.getDefaultSharedPreferences(activity.get());
        visualizerIndex = sp.getInt(VISUALIZER_INDEX, 0);
        initManager();
    }

    /**
     * With hasLockImg the lock image and its background are looked up, and the lock image gets
     * this as its click listener; defaultIndex is used when no index is saved.
     */
    public EqVisualizerManager(AppCompatActivity baseActivity, boolean hasLockImg, int defaultIndex) {
        activity = new WeakReference<>(baseActivity);
        if (hasLockImg) {
            lockImg = activity.get().findViewById(R.id.lockImg);
            lockImg.setOnClickListener(this);
            lockBg = activity.get().findViewById(R.id.lockBg);
        }
        sp = PreferenceManager.getDefaultSharedPreferences(activity.get());
        visualizerIndex = sp.getInt(VISUALIZER_INDEX, defaultIndex);
        initManager();
    }

    /**
     * VisualizerConfig is initialised before the JNI setup and the first view are added, because
     * both read its names and its selected index. The permission check runs last. If permission is
     * already granted, it schedules a rebuild through changeAllVisualizer.
     */
    private void initManager() {
        enterFullImg = activity.get().findViewById(R.id.enterFullImg);
        enterFullImg.setOnClickListener(this);
        activity.get().findViewById(R.id.startBtn).setOnClickListener(this);
        activity.get().findViewById(R.id.endBtn).setOnClickListener(this);
        activity.get().findViewById(R.id.topBtn).setOnClickListener(this);
        mask = activity.get().findViewById(R.id.mask);

        eqContainerLayout = activity.get().findViewById(R.id.eqContainerLayout);
        activity.get().setVolumeControlStream(AudioManager.STREAM_MUSIC);
        VisualizerConfig.get().init(activity.get().getApplication());
        initJniSetting();
        addVisualizerView();
        checkAndRequestPermission(activity.get(), needPermissions, REQUEST_PERMISSION_NEED_CODE);
    }

    /**
     * Passes the same directory for both path arguments and turns logging on before apply().
     */
    private void initJniSetting() {
        OpenGlJniConfig.init(activity.get(), FileDirHelper.getDirectory(activity.get()), FileDirHelper.getDirectory(activity.get()));
        OpenGlJniConfig.setLogEnabled(true);
        OpenGlJniConfig.apply();
    }

    /**
     * Chooses the native or the view-based side by the index range and adds the new view to the
     * container.
     */
    private void addVisualizerView() {
        if (judgeIsJni(visualizerIndex)) {
            initVisualizer();
            eqContainerLayout.addView((View) visualizer);
        } else {
            initEqVisualizer();
            eqContainerLayout.addView(eqVisualizerView);
        }
    }

    /**
     * Builds the native visualizer for VisualizerConfig's selectedIndex rather than for
     * visualizerIndex. If the intent names a class outside the bundled OpenGL package, it returns
     * without creating anything.
     */
    private void initVisualizer() {
        if (eqVisualizerView != null) {
            eqVisualizerView.setVisualizerDisable();
        }
        Intent intent = setIntent(VisualizerConfig.get().selectedIndex);
        if (intent != null) {
            String className = intent.getStringExtra("com.fenvaro.visualizerlib.ActivityVisualizer.VISUALIZER_CLASS_NAME");
            // only the bundled OpenGL visualizers are handled here
            if (className != null && !className.startsWith("br.com.carlosrafaelgn.fplay")) {
                return;
            }
        }
        if (visualizer != null) {
            visualizer.release();
            visualizer = null;
        }
        visualizer = new OpenGLVisualizerJni(activity.get(), true, intent);
        // Collapses requiredDataType to 0 or 1. With 0 the visualizer loads by itself; with any
        // other value a VisualizerService is created with this manager as its callback.
        final int finalDataType = visualizer == null || visualizer.requiredDataType() == 0 ? 0 : 1;
        visualizerService = null;

        if (visualizer != null) {
            visualizerPaused = false;
            visualizer.onActivityResume();
            if (finalDataType == 0) {
                visualizer.load();
            } else {
                visualizerService = new VisualizerService(visualizer, this);
            }
        }
    }

    /**
     * Deactivates any audio service, then creates a full-size view linked with
     * VISUALIZER_INDEX_VALUE and adds the renderers for the current index. An index outside count
     * to count+3 leaves the view with no renderers.
     */
    private void initEqVisualizer() {
        Log.e("TAGF","initEqVisualizer");
        if (visualizerService != null) {
            visualizerService.setActive(false);
        }
        eqVisualizerView = new VisualizerView(activity.get());

        ViewGroup.LayoutParams layoutParams = new ViewGroup.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        eqVisualizerView.setLayoutParams(layoutParams);
        eqVisualizerView.link(VISUALIZER_INDEX_VALUE);
        int nowIndex = visualizerIndex;
        int count = VisualizerConfig.get().visualizerNames.length;
        // With 9 names, index 9 gives the bar graph, 10 the circle bar, 11 the line and 12 the
        // circle renderer.
        if (nowIndex == count) {
            RenderersManager.addBarGraphRenderers(eqVisualizerView);
        } else if (nowIndex == count + 1) {
            RenderersManager.addCircleBarRenderer(eqVisualizerView);
        } else if (nowIndex == count + 2) {
            RenderersManager.addLineRenderer(eqVisualizerView);
        } else if (nowIndex == count + 3) {
            RenderersManager.addCircleRenderer(eqVisualizerView);
        }
    }

    /**
     * Shows the mask at once and posts message 1 after 16 ms, so the mask can draw before the
     * heavy rebuild. Removing any pending message 1 first turns quick repeated taps into one
     * rebuild.
     */
    public void changeAllVisualizer() {
        mask.setVisibility(View.VISIBLE);
        if (handler != null) {
            handler.removeMessages(1);
            handler.sendEmptyMessageDelayed(1, 16);
        }
    }

    /**
     * Always tears down the native visualizer and its service first. For a native target it also
     * discards the view-based view. For a view-based target, changeEqVisualizer reuses that view
     * if it exists. Message 7 then hides the mask after MASK_TIME.
     */
    public void changeAllVisualizerBase() {
        if (visualizer != null) {
            eqContainerLayout.removeView((View) visualizer);
            visualizer.release();
            visualizer = null;
        }
        if (visualizerService != null) {
            visualizerService.setActive(false);
            visualizerService.release();
            visualizerService = null;
        }

        if (judgeIsJni(visualizerIndex)) {
            if (eqVisualizerView != null) {
                eqVisualizerView.clearRenderers();
                eqContainerLayout.removeView(eqVisualizerView);
                eqVisualizerView.setVisualizerDisable();
                eqVisualizerView = null;
            }
            changeJniVisualizer(visualizerIndex);
        } else {
            changeEqVisualizer();
        }
        if (handler != null) {
            handler.removeMessages(7);
            handler.sendEmptyMessageDelayed(7, MASK_TIME);
        }
    }

    /**
     * Reuses an existing view by clearing and re-adding its renderers; only when none exists is a
     * new one created and added to the container.
     */
    public void changeEqVisualizer() {
        if (visualizerService != null) {
            visualizerService.setActive(false);
        }
        if (eqVisualizerView == null) {
            Log.d("TAGF", "changeEqVisualizer_eqVisualizerView_null");
            initEqVisualizer();
            eqContainerLayout.addView(eqVisualizerView);
        } else {
            eqVisualizerView.clearRenderers();
            int nowIndex = visualizerIndex;
            int count = VisualizerConfig.get().visualizerNames.length;
            if (nowIndex == count) {
                RenderersManager.addBarGraphRenderers(eqVisualizerView);
            } else if (nowIndex == count + 1) {
                RenderersManager.addCircleBarRenderer(eqVisualizerView);
            } else if (nowIndex == count + 2) {
                RenderersManager.addLineRenderer(eqVisualizerView);
            } else if (nowIndex == count + 3) {
                RenderersManager.addCircleRenderer(eqVisualizerView);
            }
        }
    }

    /**
     * Guard that makes changeJniVisualizer return at once if a change is already in progress; it
     * is cleared again only after a successful build.
     */
    public boolean isFinishChange = true;

    /**
     * An index past the native names is reset to 0, both in the local value and in
     * visualizerIndex, before the guard is checked.
     */
    private void changeJniVisualizer(int index) {
        if (index >= VisualizerConfig.get().visualizerNames.length) {
            index = 0;
            visualizerIndex = 0;
        }
        if (!isFinishChange) return;
        isFinishChange = false;
        // Errors from releasing the old visualizer or service are logged and swallowed, so the new
        // visualizer is still created.
        try {
            if (visualizer != null) {
                Log.d("TAGF", "removeView visualizer");

                eqContainerLayout.removeView((View) visualizer);
                visualizer.release();
                visualizer = null;
            }
            if (visualizerService != null) {
                visualizerService.release();
                visualizerService = null;
            }
        } catch (Throwable ex) {
            Log.e(TAG, "release异常##" + ex.getMessage());
        }
        Intent intent = setIntent(index);
        visualizer = new OpenGLVisualizerJni(activity.get(), true, intent);
        final int finalDataType = visualizer == null || visualizer.requiredDataType() == 0 ? 0 : 1;
        visualizerService = null;

        if (visualizer != null) {
            visualizerPaused = false;
            visualizer.onActivityResume();
            if (finalDataType == 0) {
                visualizer.load();
            } else {
                visualizerService = new VisualizerService(visualizer, this);
            }
        }

        // The new view is added only after load or service setup, so the container never holds a
        // visualizer that has not been started.
        if (visualizer != null) {
            eqContainerLayout.addView((View) visualizer);
        }
        isFinishChange = true;
    }

    /**
     * Maps the name at this index to intent extras: a class name and a type number. NORMAL sets
     * only the class name, PARTICE_VR sets nothing, and any other name leaves the intent empty.
     * The index must lie inside visualizerNames, or the array access throws.
     */
    private Intent setIntent(int index) {
        Intent intent = new Intent();

        switch (VisualizerConfig.get().visualizerNames[index]) {
            case "LIQUID":
                intent.putExtra("com.fenvaro.visualizerlib.ActivityVisualizer.VISUALIZER_CLASS_NAME", OpenGLVisualizerJni.class.getName());
                intent.putExtra("com.fenvaro.visualizerlib.OpenGLVisualizerJni.EXTRA_VISUALIZER_TYPE", 1);
                break;
            case "SPIN":
                intent.putExtra("com.fenvaro.visualizerlib.ActivityVisualizer.VISUALIZER_CLASS_NAME", OpenGLVisualizerJni.class.getName());
                intent.putExtra("com.fenvaro.visualizerlib.OpenGLVisualizerJni.EXTRA_VISUALIZER_TYPE", 2);
                break;
            case "PARTICLE":
                intent.putExtra("com.fenvaro.visualizerlib.ActivityVisualizer.VISUALIZER_CLASS_NAME", OpenGLVisualizerJni.class.getName());
                intent.putExtra("com.fenvaro.visualizerlib.OpenGLVisualizerJni.EXTRA_VISUALIZER_TYPE", 3);
                break;
            case "PARTICE_IMMERSIVE":
                intent.putExtra("com.fenvaro.visualizerlib.ActivityVisualizer.VISUALIZER_CLASS_NAME", OpenGLVisualizerJni.class.getName());
                intent.putExtra("com.fenvaro.visualizerlib.OpenGLVisualizerJni.EXTRA_VISUALIZER_TYPE", 4);
                break;
            case "SPECTRUM2":
                intent.putExtra("com.fenvaro.visualizerlib.ActivityVisualizer.VISUALIZER_CLASS_NAME", OpenGLVisualizerJni.class.getName());
                intent.putExtra("com.fenvaro.visualizerlib.OpenGLVisualizerJni.EXTRA_VISUALIZER_TYPE", 6);
                break;
            case "LIQUIE_POWER_SAVER":
                intent.putExtra("com.fenvaro.visualizerlib.ActivityVisualizer.VISUALIZER_CLASS_NAME", OpenGLVisualizerJni.class.getName());
                intent.putExtra("com.fenvaro.visualizerlib.OpenGLVisualizerJni.EXTRA_VISUALIZER_TYPE", 7);
                break;
            case "COLOR_WAVES":
                intent.putExtra("com.fenvaro.visualizerlib.ActivityVisualizer.VISUALIZER_CLASS_NAME", OpenGLVisualizerJni.class.getName());
                intent.putExtra("com.fenvaro.visualizerlib.OpenGLVisualizerJni.EXTRA_VISUALIZER_TYPE", 8);
                break;
            case "NORMAL":
                intent.putExtra("com.fenvaro.visualizerlib.ActivityVisualizer.VISUALIZER_CLASS_NAME", OpenGLVisualizerJni.class.getName());
                break;
            case "PARTICE_VR":
                break;
        }
        return intent;
    }
    public int getVisualizerIndex() {
        return visualizerIndex;
    }

    //------------------------------------------------------------------
    //------------------------权限处理-----------------------------
    //------------------------------------------------------------------

    private void checkAndRequestPermission(Activity activity, String[] permissions, int requestCode) {
        // Collects every permission not yet granted. If any are missing, only those are requested,
        // and the answer arrives in onRequestPermissionsResult. If none are missing, it marks the
        // manager initialised, drops the view-based view and schedules a full rebuild.
        List<String> permissionsDenied = new ArrayList<String>();
        for (String permission : permissions) {
            if (PermissionChecker.checkSelfPermission(activity, permission) != PackageManager.PERMISSION_GRANTED) {
                permissionsDenied.add(permission);
            }
        }

        if (!permissionsDenied.isEmpty()) {
            String[] deniedArray = new String[permissionsDenied.size()];
            for (int i = 0; i < permissionsDenied.size(); i++) {
                deniedArray[i] = permissionsDenied.get(i);
            }
            PermissionRequester.request(activity, deniedArray, requestCode);
        } else {
            isInit = true;
            if (eqVisualizerView != null) {
                eqVisualizerView.clearRenderers();
                eqVisualizerView.setVisualizerDisable();
                eqVisualizerView = null;
            }
            changeAllVisualizer();
            showEnterFullImg();
        }
    }

    /**
     * Returns true only when every listed permission is granted; it never starts a request.
     */
    private boolean checkAndRequestPermissionReturn(Activity activity, String[] permissions) {

        List<String> permissionsDenied = new ArrayList<String>();
        for (String permission : permissions) {
            if (PermissionChecker.checkSelfPermission(activity, permission) != PackageManager.PERMISSION_GRANTED) {
                permissionsDenied.add(permission);
            }
        }

        if (!permissionsDenied.isEmpty()) {
            String[] deniedArray = new String[permissionsDenied.size()];
            for (int i = 0; i < permissionsDenied.size(); i++) {
                deniedArray[i] = permissionsDenied.get(i);
            }

            return false;
        }
        return true;

    }

    /**
     * Same steps as checkAndRequestPermission, but the request uses code 2, so the answer goes to
     * resoleRequestPermissionsResultSetting.
     */
    private void checkAndRequestPermissionSetting(Activity activity, String[] permissions, int requestCode) {
        List<String> permissionsDenied = new ArrayList<String>();
        for (String permission : permissions) {
            if (PermissionChecker.checkSelfPermission(activity, permission) != PackageManager.PERMISSION_GRANTED) {
                permissionsDenied.add(permission);
            }
        }

        if (!permissionsDenied.isEmpty()) {
            String[] deniedArray = new String[permissionsDenied.size()];
            for (int i = 0; i < permissionsDenied.size(); i++) {
                deniedArray[i] = permissionsDenied.get(i);
            }
            PermissionRequester.request(activity, deniedArray, requestCode);
        } else {
            isInit = true;
            if (eqVisualizerView != null) {
                eqVisualizerView.clearRenderers();
                eqVisualizerView.setVisualizerDisable();
                eqVisualizerView = null;
            }
            changeAllVisualizer();
            showEnterFullImg();
        }

    }

    /**
     * Shows a dialog only for the first denied permission for which the system still suggests a
     * rationale, and its apply button requests again with code 1. A denial without a rationale
     * gets no dialog. Afterwards every permission is re-checked, and the init steps run only if
     * all are granted.
     */
    private void resoleRequestPermissionsResult(Activity activity, String[] permissions, int[] grantResults) {
        for (int i = 0; i < grantResults.length; i++) {
            if (grantResults[i] != PackageManager.PERMISSION_GRANTED
                    && PermissionRequester.shouldShowRationale(activity, permissions[i])) {

                AlertDialog.Builder builder = new AlertDialog.Builder(activity);
                builder.setTitle(R.string.permission_title);
                builder.setMessage(R.string.permission_msg_record_audio);
                builder.setPositiveButton(R.string.permission_apply, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                        checkAndRequestPermission(activity, needPermissions,
                                REQUEST_PERMISSION_NEED_CODE);
                    }
                });
                builder.setNegativeButton(R.string.permission_cancel, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                    }
                });
                builder.setCancelable(false);
                builder.create().show();
                // The break limits the loop to one dialog, however many permissions were denied.
                break;
            }
        }
        List<String> permissionsDenied = new ArrayList<String>();
        for (String permission : permissions) {
            if (PermissionChecker.checkSelfPermission(activity, permission) != PackageManager.PERMISSION_GRANTED) {
                permissionsDenied.add(permission);
            }
        }

        if (permissionsDenied.isEmpty()) {
            isInit = true;
            if (eqVisualizerView != null) {
                eqVisualizerView.clearRenderers();
                eqVisualizerView.setVisualizerDisable();
                eqVisualizerView = null;
            }
            changeAllVisualizer();
            showEnterFullImg();
        }
    }

    /**
     * Shows the dialog for the first denied permission whether or not a rationale is suggested. On
     * apply, if no rationale is suggested any more, the app's system settings page opens with
     * GO_SETTINGS_REQUEST_CODE, so onActivityResult checks again on return. Otherwise permission
     * is requested again with code 1.
     */
    private void resoleRequestPermissionsResultSetting(Activity activity, String[] permissions, int[] grantResults) {
        for (int i = 0; i < grantResults.length; i++) {
            if (grantResults[i] != PackageManager.PERMISSION_GRANTED) {
                AlertDialog.Builder builder = new AlertDialog.Builder(activity);
                builder.setTitle(R.string.permission_title);
                builder.setMessage(R.string.permission_msg_record_audio);
                // Copied to a final local so the anonymous listener can read the index of the
                // denied permission.
                final int pos = i;
                builder.setPositiveButton(R.string.permission_apply, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        boolean shouldShowRequestPermissionRationale = PermissionRequester.shouldShowRationale(activity, permissions[pos]);
                        dialog.dismiss();
                        if (!shouldShowRequestPermissionRationale) {
                            activity.startActivityForResult(getAppDetailSettingsIntent(), GO_SETTINGS_REQUEST_CODE);
                        } else {
                            checkAndRequestPermission(activity, needPermissions,
                                    REQUEST_PERMISSION_NEED_CODE);
                        }
                    }
                });
                builder.setNegativeButton(R.string.permission_cancel, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                    }
                });
                builder.setCancelable(false);
                builder.create().show();
                break;
            }
        }
        List<String> permissionsDenied = new ArrayList<String>();
        for (String permission : permissions) {
            if (PermissionChecker.checkSelfPermission(activity, permission) != PackageManager.PERMISSION_GRANTED) {
                permissionsDenied.add(permission);
            }
        }

        if (permissionsDenied.isEmpty()) {
            isInit = true;
            if (eqVisualizerView != null) {
                eqVisualizerView.clearRenderers();
                eqVisualizerView.setVisualizerDisable();
                eqVisualizerView = null;
            }
            changeAllVisualizer();
            showEnterFullImg();
        }
    }


    /**
     * Builds an intent for the system app-details screen of this package, addressed by a
     * "package:" URI.
     */
    private Intent getAppDetailSettingsIntent() {
        Intent intent = new Intent();
        intent.setAction(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
        Uri uri = Uri.fromParts("package", activity.get().getPackageName(), null);
        intent.setData(uri);
        return intent;
    }

    /**
     * Makes the full-screen button visible and hides it after 3500 ms through message 5. Each call
     * removes the pending message, so every tap restarts the 3.5 s timer.
     */
    private void showEnterFullImg() {
        if (handler != null) {
            handler.removeMessages(5);
            handler.sendEmptyMessageDelayed(5, 3500);
        }
        enterFullImg.setVisibility(View.VISIBLE);
    }

    @Override
    public void onClick(View v) {
        // Without permission a tap only starts the settings-aware request path and does nothing
        // else.
        if (!checkAndRequestPermissionReturn(activity.get(), needPermissions)) {
            checkAndRequestPermissionSetting(activity.get(), needPermissions,
                    REQUEST_PERMISSION_NEED_CODE_SETTING);
            return;
        }
        // Taps arriving while the mask is visible, that is during a switch, are dropped.
        if (mask.getVisibility() == View.GONE) {
            int id = v.getId();
            if (id == R.id.enterFullImg) {
                // Covers the area and posts message 8 after 16 ms, which tears everything down and
                // then starts the full-screen activity.
                mask.setVisibility(View.VISIBLE);
                if (handler != null) {
                    handler.removeMessages(8);
                    handler.sendEmptyMessageDelayed(8, 16);
                }
            } else if (id == R.id.topBtn) {
                showEnterFullImg();
            } else if (id == R.id.startBtn) {
                // Wraps backwards: with 13 visualizers in total, index 0 becomes 12.
                visualizerIndex--;
                if (visualizerIndex < 0) {
                    visualizerIndex = ALL_VISUALIZER_COUNT - 1;
                }
                changeVisualizer(visualizerIndex);
                setLockImg();
                showEnterFullImg();
            } else if (id == R.id.endBtn) {
                // Wraps forwards: with 13 visualizers in total, index 12 becomes 0.
                visualizerIndex++;
                if (visualizerIndex >= ALL_VISUALIZER_COUNT) {
                    visualizerIndex = 0;
                }
                changeVisualizer(visualizerIndex);
                setLockImg();
                showEnterFullImg();
            } else if (id == R.id.lockImg) {
                if (onVisualizerListener != null ) {
                    onVisualizerListener.lockCallBack();
                }
                showEnterFullImg();
            }
        }
    }

    /**
     * Sets the index and schedules a masked rebuild; the value is persisted only later, by
     * onPause.
     */
    public void changeVisualizer(int index) {

        visualizerIndex = index;
        changeAllVisualizer();
    }

    public void setOnVisualizerListener(OnVisualizerListener onVisualizerListener) {
        this.onVisualizerListener = onVisualizerListener;
    }

    /**
     * The lock is shown only while music is playing and the index is native. With 9 names the
     * threshold is 13 - 4 = 9, so indices 9 to 12 always hide it. lockBg mirrors the visibility of
     * the lock image.
     */
    public void setLockImg() {
        if (lockImg != null) {
            boolean visibility = false;
            AudioManager am = (AudioManager) activity.get().getSystemService(Context.AUDIO_SERVICE);
            if (am != null) {
                visibility = am.isMusicActive();
            }
            lockImg.setVisibility(visualizerIndex >= ALL_VISUALIZER_COUNT - NOT_JNI_VISUALIZER_COUNT || !visibility ? View.GONE : View.VISIBLE);
            lockBg.setVisibility(lockImg.getVisibility());
        }

    }

    /**
     * Covers the case where permission was granted outside the dialogs, for example on the
     * settings screen, before the manager was initialised. It does not set isInit itself, so it
     * repeats on each resume until a permission path sets it.
     */
    public void onResume() {
        if (!isInit && checkAndRequestPermissionReturn(activity.get(), needPermissions)) {
            if (eqVisualizerView != null) {
                eqVisualizerView.clearRenderers();
                eqVisualizerView.setVisualizerDisable();
                eqVisualizerView = null;
            }
            Log.e("TAGF","onResume");
            changeAllVisualizer();
        }
    }

    /**
     * On return from the full-screen activity it reloads the saved index and rebuilds directly
     * rather than through message 1; message 7 from changeAllVisualizerBase still hides the mask.
     */
    public void onActivityResult(int requestCode) {
        if (requestCode == ENTER_EQ_VISUALIZER_ACTIVITY_REQUEST_CODE) {
            showEnterFullImg();
            visualizerIndex = sp.getInt(VISUALIZER_INDEX, 0);
            Log.d("TAGF", "onActivityResult");
            changeAllVisualizerBase();
        }
        if (requestCode == GO_SETTINGS_REQUEST_CODE) {
            checkAndRequestPermissionSetting(activity.get(), needPermissions, REQUEST_PERMISSION_NEED_CODE_SETTING);
        }
    }

    /**
     * Forwards the permission result to the resolver that matches the request code; other codes
     * are ignored.
     */
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        if (REQUEST_PERMISSION_NEED_CODE == requestCode) {
            resoleRequestPermissionsResult(activity.get(), permissions, grantResults);
        }
        if (REQUEST_PERMISSION_NEED_CODE_SETTING == requestCode) {
            resoleRequestPermissionsResultSetting(activity.get(), permissions, grantResults);
        }
    }

    /**
     * apply() writes the index asynchronously. Only with isFinish is everything released.
     */
    public void onPause(boolean isFinish) {
        if (sp != null) {
            SharedPreferences.Editor editor = sp.edit();
            editor.putInt(VISUALIZER_INDEX, visualizerIndex);
            editor.apply();
        }
        if (isFinish) {
            release();
        }
    }


    /**
     * Posts message 9, which calls showVisualizer after the given delay; a newer call replaces any
     * pending one.
     */
    public void showVisualizerDelay(long delay) {
        if (handler != null) {
            handler.removeMessages(9);
            handler.sendEmptyMessageDelayed(9, delay);
        }
    }

    /**
     * Cancels any pending delayed hide (message 3) and then rebuilds at once.
     */
    public void showVisualizer() {
        if (handler != null) {
            handler.removeMessages(3);
        }
        changeAllVisualizerBase();
    }

    /**
     * Posts message 10 so that hiding runs only after the mask delay plus one frame.
     */
    public void hideVisualizerDelay() {
        if (handler != null) {
            handler.removeMessages(10);
            handler.sendEmptyMessageDelayed(10, MASK_TIME + 16);
        }
    }

    public void hideVisualizerDelay(long delay) {
        if (handler != null) {
            handler.removeMessages(10);
            handler.sendEmptyMessageDelayed(10, delay);
        }
    }


    /**
     * Hides synchronously: the mask is shown and every visualizer view is removed and released.
     * The mask stays visible until a later rebuild posts message 7.
     */
    public void hideVisuzlizer() {
        Log.d("TAGF", "hideVisuzlizer2");
        mask.setVisibility(View.VISIBLE);
        removeAllView();
    }

    /**
     * Stores the listener and posts message 3 after 16 ms; that message removes the views and then
     * calls the listener.
     */
    public void hideVisuzlizer(OnHideListener onHideListener) {
        this.onHideListener = onHideListener;
        mask.setVisibility(View.VISIBLE);
        if (handler != null) {
            handler.removeMessages(3);
            handler.sendEmptyMessageDelayed(3, 16);
        }
    }

    private void releaseEqVisualizerFragment() {
        if (eqVisualizerView != null) {
            eqVisualizerView.clearRenderers();
            eqVisualizerView.setVisibility(View.GONE);
            eqVisualizerView.setEnabled(false);
        }
    }

    private void releaseVisualizerFragment() {
    }

    /**
     * Each view is removed from the container before its release, and each field is nulled, so a
     * later rebuild starts from empty.
     */
    private void removeAllView() {
        if (visualizer != null) {
            eqContainerLayout.removeView((View) visualizer);
            visualizer.release();
            visualizer = null;
        }
        if (visualizerService != null) {
            visualizerService.release();
            visualizerService = null;
        }
        if (eqVisualizerView != null) {
            eqVisualizerView.clearRenderers();
            eqContainerLayout.removeView(eqVisualizerView);
            eqVisualizerView.setVisualizerDisable();
            eqVisualizerView = null;
        }
    }

    /**
     * True for 0 up to names.length - 1; negative or larger indices fall to the view-based side.
     */
    private boolean judgeIsJni(int index) {
        if (index >= 0 && index < VisualizerConfig.get().visualizerNames.length) {
            return true;
        } else {
            return false;
        }
    }

    @Override
    public void onFailure() {

    }

    /**
     * Pauses the native visualizer at most once, guarded by visualizerPaused, then releases its
     * view and clears the field.
     */
    @Override
    public void onFinalCleanup() {
        if (visualizer != null) {
            if (!visualizerPaused) {
                visualizerPaused = true;
                visualizer.onActivityPause();
            }
            visualizer.releaseView();
            visualizer = null;
        }
    }


    /**
     * Created with the no-argument constructor, so it runs on the looper of the thread that built
     * the manager. Codes: 1 rebuild, 2 native rebuild with the index clamped to 0, 3 remove
     * everything and notify the hide listener, 4 add the view for the current index, 5 hide the
     * full-screen button, 6 drop the native side and rebuild the view-based one, 7 hide the mask,
     * 8 tear down and open full screen, 9 show, 10 hide.
     */
    public Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case 1:
                    changeAllVisualizerBase();
                    break;
                case 2:
                    if (visualizerIndex >= VisualizerConfig.get().visualizerNames.length) {
                        visualizerIndex = 0;
                    }
                    changeJniVisualizer(visualizerIndex);
                    break;
                case 3:
                    removeAllView();
                    if (onHideListener != null) {
                        onHideListener.onHideCallBack();
                    }
                    break;
                case 4:
                    addVisualizerView();
                    break;
                case 5:
                    if (enterFullImg != null) {
                        enterFullImg.setVisibility(View.INVISIBLE);
                    }
                    break;
                case 6:
                    if (visualizer != null) {
                        eqContainerLayout.removeView((View) visualizer);
                        visualizer.release();
                        visualizer = null;
                    }
                    if (visualizerService != null) {
                        visualizerService.release();
                        visualizerService = null;
                    }
                    changeEqVisualizer();
                    break;
                case 7:
                    if (mask != null) {
                        mask.setVisibility(View.GONE);
                    }
                    break;
                case 8:
                    if (visualizer != null) {
                        eqContainerLayout.removeView((View) visualizer);
                        visualizer.release();
                        visualizer = null;
                    }
                    if (visualizerService != null) {
                        visualizerService.setActive(false);
                        visualizerService.release();
                        visualizerService = null;
                    }
                    if (eqVisualizerView != null) {
                        eqVisualizerView.clearRenderers();
                        eqContainerLayout.removeView(eqVisualizerView);
                        eqVisualizerView.setVisualizerDisable();
                        eqVisualizerView = null;
                    }
                    // The index travels as an extra, and the result returns through
                    // ENTER_EQ_VISUALIZER_ACTIVITY_REQUEST_CODE.
                    Intent intent = new Intent(activity.get(), EqVisualizerActivity.class);
                    intent.putExtra(EQ_VISUALIZER_INDEX, visualizerIndex);
                    activity.get().startActivityForResult(intent, ENTER_EQ_VISUALIZER_ACTIVITY_REQUEST_CODE);
                    break;
                case 9:
                    showVisualizer();
                    break;
                case 10:
                    hideVisuzlizer();
                    break;
            }
        }
    };

    /**
     * Reached from onPause(true). It removes message codes 1 to 10 and nulls the handler, so later
     * calls that check the handler post nothing. Next it disposes the service and cancels and
     * releases the native visualizer, with onFinalCleanup doing the final pause. Last, it destroys
     * the shared VisualizerConfig.
     */
    public void release() {
        Log.v(TAG, "release");
        onVisualizerListener = null;
        if (handler != null) {
            for (int i = 1; i < 11; ++i) {
                handler.removeMessages(i);
            }
            handler = null;
        }
        if (visualizerService != null) {
            visualizerService.setActive(false);
            visualizerService.dispose();
            visualizerService = null;
        }
        if (visualizer != null) {
            visualizer.cancelLoading();
            visualizer.release();
            onFinalCleanup();
        }

        if (eqVisualizerView != null) {
            eqVisualizerView.clearRenderers();
            eqVisualizerView.setVisualizerDisable();
            eqVisualizerView = null;
        }

        VisualizerConfig.destroy();

    }


    /**
     * The host receives lock-button taps here; they are forwarded only while permission is granted
     * and the mask is hidden.
     */
    public interface OnVisualizerListener {
        void lockCallBack();
    }

    /**
     * Called from message 3 after all visualizer views have been removed.
     */
    public interface OnHideListener {
        void onHideCallBack();
    }

}
