/*
 * Full-screen equalizer screen: it starts and binds the equalizer service, copies the service's
 * band levels, preset name, reverb, bass and virtualizer strengths and on/off state into seek
 * bars, two knobs and popup lists, and writes user changes back through the same interface.
 * initRunnable defers binding until the top layout is measured, and serviceReady stays false until
 * onServiceConnected finishes, so seek-bar callbacks before then neither write to the service nor
 * relabel the preset. A broadcast receiver applies outside changes, and the preset dialogs update
 * the store, the static presets list, presetName and isUserPreset together.
 */
package kx.com.app.equalizer;

import android.app.Dialog;
import android.content.BroadcastReceiver;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.ServiceConnection;
import android.content.SharedPreferences;
import android.content.res.Resources;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.ColorDrawable;
import android.media.AudioManager;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.IBinder;
import android.os.RemoteException;
import android.os.Vibrator;
import android.preference.PreferenceManager;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.inputmethod.InputMethodManager;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.SimpleAdapter;
import android.widget.TextView;
import android.widget.Toast;

import androidx.core.content.ContextCompat;
import androidx.drawerlayout.widget.DrawerLayout;

import com.fenvaro.eqlibrary.view.EqLinearLayout;
import com.fenvaro.eqlibrary.view.EqScrollView;
import com.fenvaro.marquee.MarqueeSweepGradientView;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import kx.com.app.equalizer.views.ArcProgressView;
import kx.com.app.equalizer.views.EqulizerSeekBar;
import kx.com.app.equalizer.views.RotatView;

import music.bassbooster.equalizer.pay.R;

import unnamed.AppInitializer;
import unnamed.BackPressHelper;
import androidx.appcompat.app.AppCompatActivity;
import unnamed.BroadcastActions;
import unnamed.EqBands;
import unnamed.ExitHelper;
import unnamed.Preset;
import unnamed.PresetStore;
import unnamed.ReverbHelper;
import unnamed.ServiceBinder;
import unnamed.ServiceToken;

public class EqualizerActivity extends AppCompatActivity implements SharedPreferences.OnSharedPreferenceChangeListener,
        AdapterView.OnItemClickListener, View.OnClickListener {
    /**
     * Backing store for presets; showPresetPopup reloads the static list from it every time the
     * popup opens.
     */
    public PresetStore presetStore;

    /**
     * One seek bar per band, filled in onCreate from the first getBandCount() children of the
     * seek-bar layout; the array index is also the band number passed to the service.
     */
    public EqulizerSeekBar[] seekBars;
    /**
     * Static so the save, replace and rename listeners can append to it or swap it for a reloaded
     * list. Positions in this list are the indexes used by the preset popup, the preset broadcast
     * and matchesPreset.
     */
    public static List<Preset> presets;
    public TextView presetText;
    public TextView reverbText;
    /**
     * Either a stored preset's name or the localized "user" label; it is sent to the service when
     * a knob stops turning, when a seek-bar touch ends, and whenever a preset is chosen, saved or
     * renamed.
     */
    public String presetName;
    public View backButton;
    public View menuButton;

    public DrawerLayout drawerLayout;
    public String[] reverbNames;

    public EqLinearLayout seekBarLayout;
    public MarqueeSweepGradientView marqueeView;
    public AudioManager audioManager;
    /**
     * True when the levels match no stored preset; showPresetPopup shows the save entry only while
     * it is true.
     */
    public boolean isUserPreset = false;
    public RotatView bassRotat;
    public RotatView virtualizerRotat;

    public ArcProgressView bassLevelView;
    public ArcProgressView virtualizerLevelView;

    public SharedPreferences preferences;
    public Vibrator vibrator;

    public ImageView eqToggleButton;

    /**
     * Null until onServiceConnected and again after a disconnect; every remote call in these files
     * goes through this field.
     */
    public EqualizerService equalizerService = null;
    public PopupWindow presetPopup;

    public PopupWindow reverbPopup;

    /**
     * Read from "enable_reverb" in onCreate and on each change of that key; onServiceConnected
     * uses it to show or hide the reverb row.
     */
    public static boolean reverbEnabled = true;

    /**
     * Token returned by ServiceBinder.bind in initRunnable, handed back to ServiceBinder.unbind in
     * onDestroy.
     */
    public ServiceToken binding;

    /**
     * Last knob levels as getDeta_degree() times 12, truncated; onRotate compares against them so
     * a vibration fires only when the level changes.
     */
    public int bassLevel, virtualizerLevel;

    /**
     * Set from "enable_vibration" when binding starts and on every change of that key; every
     * vibrate call in this class tests it.
     */
    public boolean vibrationEnabled = false;
    /**
     * Read once in onCreate. When true, the screen shows the drawer and menu button, and back
     * presses go through BackPressHelper; when false, it shows a back button that returns to
     * AudioActivity.
     */
    public boolean startEqualizerFirst = false;

    /**
     * Set true at the end of onServiceConnected, even if copying the state threw part way, and
     * reset in onDestroy.
     */
    public boolean serviceReady = false;

    /**
     * Called with the music-active state on create, on resume and for result code 62, and with the
     * isPlaying extra from the play-state broadcast.
     */
    public final void updateMarquee(boolean playing) {
        BackPressHelper.setMarqueeRunning(this, marqueeView, playing);
    }

    /**
     * Locked keeps the drawer closed; the settings drawer entry locks it, and onResume unlocks it
     * again.
     */
    public final void setDrawerLocked(boolean locked) {
        if (drawerLayout != null) {
            drawerLayout.setDrawerLockMode(locked ? DrawerLayout.LOCK_MODE_LOCKED_CLOSED
                    : DrawerLayout.LOCK_MODE_UNLOCKED);
        }
    }

    public Dialog dialog;
    public View rateButton;
    public View cancelButton;

    /**
     * Row holding the reverb label; it is hidden whenever reverb is disabled.
     */
    public RelativeLayout reverbLayout;

    /**
     * Fills every control from the bound service once, then sets serviceReady so that user-driven
     * writes begin.
     */
    public ServiceConnection serviceConnection = new ServiceConnection() {

        @Override
        public void onServiceDisconnected(ComponentName name) {
            // Handlers that test for null skip their remote calls from now on; the views keep
            // their last values.
            equalizerService = null;

        }

        @Override
        public void onServiceConnected(ComponentName name, IBinder service) {
            // A null interface skips all setup and shows the error toast at the end.
            equalizerService = EqualizerService.EqServiceStub.asInterface(service);
            if (equalizerService != null) {
                EQService.firstSwitch = false;
                try {
                    for (int i = 0; i < EqBands.getBandCount(); i++) {
                        // Band levels are copied while serviceReady is still false, so any
                        // seek-bar callback they trigger neither writes back to the service nor
                        // relabels the preset.
                        seekBars[i].setInitDbValue(equalizerService.getBandLevel(i));
                    }

                    // Start from the "user" label and keep it unless a preset matches the service
                    // on every band; the first match in list order wins and is sent to the service
                    // as the name.
                    presetText.setText(R.string.user);
                    presetName = getString(R.string.user);

                    if (equalizerService != null)
                        equalizerService.setPresetName(presetName);
                    isUserPreset = true;

                    // judge if the Equalizer setting fit the preset data,if
                    // not,then is user model
                    for (int i = 0; i < presets.size(); i++) {
                        if (matchesPreset(i)) {
                            presetText.setText(presets.get(i).getName());
                            presetName = presets.get(i).getName();
                            if (equalizerService != null)
                                equalizerService.setPresetName(presetName);
                            isUserPreset = false;
                            break;
                        }
                    }

                    // Service reverb presets 1 to 6 show names 0 to 5, and preset 0 shows name 6,
                    // the reverse of the popup's mapping; for example, service preset 3 shows
                    // reverbNames[2]. Any other value leaves the label as it is.
                    switch (equalizerService.getReverbPreset()) {
                        case 0:
                            reverbText.setText(reverbNames[6]);
                            break;
                        case 1:
                            reverbText.setText(reverbNames[0]);
                            break;
                        case 2:
                            reverbText.setText(reverbNames[1]);
                            break;
                        case 3:
                            reverbText.setText(reverbNames[2]);
                            break;
                        case 4:
                            reverbText.setText(reverbNames[3]);
                            break;
                        case 5:
                            reverbText.setText(reverbNames[4]);
                            break;
                        case 6:
                            reverbText.setText(reverbNames[5]);
                            break;

                    }

                    // The knob angle is the strength's fraction of maxBassLevel, spread over
                    // sweepDegree and offset by startDegree; a strength of half the maximum gives
                    // startDegree plus half of sweepDegree. The level arc gets the same angle,
                    // using the bass knob's sweep and start.
                    float bbDegree = (float) equalizerService.getBassStrength();
                    bassRotat.setDegree(bbDegree / EQService.maxBassLevel
                            * bassRotat.sweepDegree + bassRotat.startDegree);
                    bassLevelView.setDegree(bbDegree / EQService.maxBassLevel
                            * bassRotat.sweepDegree + bassRotat.startDegree);
                    bassLevel = (int) bbDegree / EQService.maxBassLevel * 12;

                    float viDegree = (float) equalizerService.getVirtualizerStrength();
                    virtualizerRotat.setDegree(viDegree / EQService.maxVirtualLevel
                            * virtualizerRotat.sweepDegree + virtualizerRotat.startDegree);
                    virtualizerLevelView.setDegree(viDegree / EQService.maxVirtualLevel
                            * virtualizerRotat.sweepDegree + virtualizerRotat.startDegree);
                    virtualizerLevel = (int) viDegree / EQService.maxVirtualLevel * 12;

                    // With the effect off, every band, both knobs and both labels are disabled and
                    // greyed, and the arcs switch to their off images. The enabled branch restores
                    // the labels, knobs and arcs.
                    if (!equalizerService.isEqualizerEnabled()) {
                        for (int i = 0; i < EqBands.getBandCount(); i++) {
                            seekBars[i].setEnable(false);
                            seekBars[i].setEqEnable(false);
                        }
                        presetText.setEnabled(false);
                        eqToggleButton.setImageResource(R.drawable.eq_off);
                        virtualizerRotat.setEnabled(false);
                        bassRotat.setEnabled(false);
                        reverbText.setEnabled(false);
                        reverbText.setTextColor(Color.rgb(82, 82, 82));
                        presetText.setTextColor(Color.rgb(82, 82, 82));
                        bassLevelView.setImageResource(R.drawable.full_progress_bar_bg_off);
                        virtualizerLevelView.setImageResource(R.drawable.full_progress_bar_bg_off);
                    } else {
                        presetText.setEnabled(true);
                        eqToggleButton.setImageResource(R.drawable.eq_on);
                        virtualizerRotat.setEnabled(true);
                        bassRotat.setEnabled(true);
                        reverbText.setEnabled(true);

                        reverbText.setTextColor(Color.rgb(209, 209, 209));
                        presetText.setTextColor(Color.rgb(209, 209, 209));
                        bassLevelView.setImageResource(R.drawable.full_progress_bar_bg_on);
                        virtualizerLevelView.setImageResource(R.drawable.full_progress_bar_bg_on);
                    }
                    // Visibility follows the static preference flag, not the reverb preset
                    // reported by the service.
                    if (reverbEnabled)
                        reverbLayout.setVisibility(View.VISIBLE);
                    else
                        reverbLayout.setVisibility(View.GONE);

                } catch (Exception e) {
                    // A failure part way leaves the remaining views unset; serviceReady is still
                    // set after the catch.
                    e.printStackTrace();
                }
                serviceReady = true;
            } else {
                Toast.makeText(EqualizerActivity.this,
                        "Connect to the service Erro, please try to restart the app.",
                        Toast.LENGTH_LONG).show();
            }
        }
    };

    /**
     * Handles the actions registered in onCreate. It is registered without a handler, so it runs
     * on the main thread and can change views directly.
     */
    public BroadcastReceiver updateReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            // The exit action shows the stop toast before finishing; the close action finishes
            // without a message.
            if ("music.bassbooster.equalizer.pay.exit".equals(intent.getAction())) {
                Toast.makeText(EqualizerActivity.this, getString(R.string.toast_eq_stop),
                        Toast.LENGTH_SHORT).show();
                finish();
            } else if ("music.bassbooster.equalizer.pay.close_full_activity".equals(intent.getAction())) {
                finish();
            } else if (BroadcastActions.ActionNames.getPlayStateAction(context)
                    .equals(intent.getAction())) {
                // A missing extra counts as not playing.
                boolean isPlaying = intent.getBooleanExtra("isPlaying", false);
                updateMarquee(isPlaying);
            } else if ("music.bassbooster.equalizer.pay.updateui".equals(intent.getAction())) {
                // Re-reads only the on/off state and applies it to every control, re-enabling the
                // seek bars when the effect is on. It does nothing while unbound.
                if (equalizerService != null) {
                    try {
                        if (!equalizerService.isEqualizerEnabled()) {
                            for (int i = 0; i < EqBands.getBandCount(); i++) {
                                seekBars[i].setEnable(false);
                                seekBars[i].setEqEnable(false);
                            }
                            presetText.setEnabled(false);
                            presetText.setTextColor(Color.rgb(82, 82, 82));
                            reverbText.setEnabled(false);
                            reverbText.setTextColor(Color.rgb(82, 82, 82));
                            eqToggleButton.setImageResource(R.drawable.eq_off);
                            virtualizerRotat.setEnabled(false);
                            bassRotat.setEnabled(false);
                            bassLevelView.setImageResource(R.drawable.full_progress_bar_bg_off);
                            virtualizerLevelView.setImageResource(R.drawable.full_progress_bar_bg_off);
                        } else {
                            for (int i = 0; i < EqBands.getBandCount(); i++) {
                                seekBars[i].setEnable(true);
                                seekBars[i].setEqEnable(true);
                            }
                            presetText.setEnabled(true);
                            presetText.setTextColor(Color.rgb(209, 209, 209));
                            reverbText.setEnabled(true);
                            reverbText.setTextColor(Color.rgb(209, 209, 209));
                            eqToggleButton.setImageResource(R.drawable.eq_on);
                            virtualizerRotat.setEnabled(true);
                            bassRotat.setEnabled(true);
                            bassLevelView.setImageResource(R.drawable.full_progress_bar_bg_on);
                            virtualizerLevelView.setImageResource(R.drawable.full_progress_bar_bg_on);
                        }
                    } catch (RemoteException e) {
                        e.printStackTrace();
                    } catch (NullPointerException e) {
                        e.printStackTrace();
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            } else if ("main_notify_eq_left1".equals(intent.getAction())) {
                // The extra is a position in presets and defaults to the first preset.
                int eq_position = intent.getIntExtra("eq_position", 0);
                presetText.setText(presets.get(eq_position).getName());

                // An open preset popup is closed, as when a preset is picked from the popup
                // itself.
                if (presetPopup != null && presetPopup.isShowing() && !isFinishing()) {
                    presetPopup.dismiss();
                }

                for (int i = 0; i < EqBands.getBandCount(); i++) {
                    // Bars are set with setDBValue; presetName and isUserPreset are left unchanged
                    // here.
                    seekBars[i].setDBValue(presets.get(eq_position).getBandLevel(i));
                }

            } else if ("main_notify_bb_left1".equals(intent.getAction())) {
                // Fallback used only when the remote call throws; the broadcast is ignored until
                // the service is bound.
                if (equalizerService == null)
                    return;
                float lbbDegree = 660;
                try {
                    lbbDegree = equalizerService.getBassStrength();
                } catch (RemoteException e) {
                    e.printStackTrace();
                }
                bassRotat.setDegreeInvalidate(lbbDegree / EQService.maxBassLevel
                        * bassRotat.sweepDegree + bassRotat.startDegree);
                bassLevelView.setDegree(lbbDegree / EQService.maxBassLevel
                        * bassRotat.sweepDegree + bassRotat.startDegree);
                bassLevel = (int) lbbDegree / EQService.maxBassLevel * 12;
            } else if ("main_notify_vi_left1".equals(intent.getAction())) {
                // Same flow as the bass broadcast, using the virtualizer strength, its maximum and
                // the virtualizer knob's angles.
                if (equalizerService == null)
                    return;
                float lviDegree = 660;
                try {
                    lviDegree = equalizerService.getVirtualizerStrength();
                } catch (RemoteException e) {
                    e.printStackTrace();
                }
                virtualizerRotat.setDegreeInvalidate(lviDegree / EQService.maxVirtualLevel
                        * virtualizerRotat.sweepDegree + virtualizerRotat.startDegree);
                virtualizerLevelView.setDegree(lviDegree / EQService.maxVirtualLevel
                        * virtualizerRotat.sweepDegree + virtualizerRotat.startDegree);
                virtualizerLevel = (int) lviDegree / EQService.maxVirtualLevel * 12;
            }
        }
    };

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // A started service keeps running after the later unbind, unlike one that is only bound.
        startService(new Intent(this, EQService.class));

        AppInitializer.init(this);
        supportRequestWindowFeature(Window.FEATURE_NO_TITLE);
        preferences = PreferenceManager.getDefaultSharedPreferences(this);
        // Vibration and reverb key changes are handled in onSharedPreferenceChanged for as long as
        // this registration lasts.
        preferences.registerOnSharedPreferenceChangeListener(this);

        startEqualizerFirst = preferences.getBoolean("start_equalizer_first", false);
        preferences.getBoolean("start_equalizer_from_notification", false);
        preferences.getBoolean("auto_start_on_boot", false);
        reverbEnabled = preferences.getBoolean("enable_reverb", true);
        preferences.getBoolean("enable_colorful_visualizer", false);

        setContentView(R.layout.equalizer_full_layout);

        // The array length and loop bound both come from EqBands.getBandCount(), so the layout
        // needs at least that many seek-bar children.
        seekBars = new EqulizerSeekBar[EqBands.getBandCount()];
        seekBarLayout = (EqLinearLayout) findViewById(R.id.testLinLayout);
        for (int i = 0; i < EqBands.getBandCount(); i++) {
            seekBars[i] = (EqulizerSeekBar) seekBarLayout.getChildAt(i);
            // The tag holds the band index.
            seekBars[i].setTag(i);
            seekBars[i].setVisibility(View.VISIBLE);
        }

        EqScrollView eqHorizontalScrollView = (EqScrollView) findViewById(R.id.eqHorizontalScrollView);

        audioManager = (AudioManager) getSystemService(AUDIO_SERVICE);
        if (audioManager != null) {
            updateMarquee(audioManager.isMusicActive());
        }

        presetStore = new PresetStore(this);
        presets = presetStore.getPresets();

        IntentFilter updateFilter = new IntentFilter();
        updateFilter.addAction("music.bassbooster.equalizer.pay.exit");
        updateFilter.addAction("music.bassbooster.equalizer.pay.updateui");
        updateFilter.addAction(BroadcastActions.ActionNames.getPlayStateAction(this));
        updateFilter.addAction("main_notify_eq_left1");
        updateFilter.addAction("main_notify_bb_left1");
        updateFilter.addAction("main_notify_vi_left1");
        updateFilter.addAction("music.bassbooster.equalizer.pay.close_full_activity");
        try {
            // Not exported, so the receiver gets the app's own broadcasts rather than those of
            // other apps. A failed registration is logged, and the screen then runs without live
            // updates.
            ContextCompat.registerReceiver(this, updateReceiver, updateFilter, ContextCompat.RECEIVER_NOT_EXPORTED);
        } catch (Exception e) {
            e.printStackTrace();
        }

        // initView needs seekBars and audioManager from above and must finish before the service
        // fills its views.
        initView();

        // Binding waits until the layout has been measured; see initRunnable.
        handler.post(initRunnable);

        // Ripple backgrounds are applied only from API 21.
        if (android.os.Build.VERSION.SDK_INT >= 21) {
            backButton.setBackgroundResource(R.drawable.btn_ripple);
            menuButton.setBackgroundResource(R.drawable.btn_ripple);
        }
    }

    @Override
    public void onDestroy() {
        try {
            if (equalizerService != null) {
                // The service saves its settings first, while the binding still exists; unbind
                // follows below.
                equalizerService.saveSettings();
            }
        } catch (RemoteException e) {
            e.printStackTrace();
        }
        if (marqueeView != null) {
            marqueeView.b();
        }
        serviceReady = false;
        // binding stays null if initRunnable never got as far as binding, so there is nothing to
        // unbind.
        if (binding != null) {
            ServiceBinder.unbind(binding);
        }
        if (updateReceiver != null) {
            unregisterReceiver(updateReceiver);
        }
        super.onDestroy();
    }

    /**
     * Compares each band's live service level with the stored preset at index, returning false at
     * the first difference or on a remote failure. The caller checks that equalizerService is
     * non-null.
     */
    public final boolean matchesPreset(int index) {
        try {
            for (int i = 0; i < EqBands.getBandCount(); i++) {
                boolean val = (equalizerService.getBandLevel(i) == presets.get(index)
                        .getBandLevel(i));
                if (!val) {
                    return false;
                }
            }
        } catch (RemoteException e) {
            e.printStackTrace();
            return false;
        }
        return true;
    }

    /**
     * Entry order must match the cases in onItemClick: 0 visualizer, 1 leave full screen, 2
     * settings, 3 rate. SimpleAdapter reads each map through the "title" and "img" keys.
     */
    public final List<Map<String, Object>> buildDrawerItems() {
        List<Map<String, Object>> items = new ArrayList<Map<String, Object>>();
        Resources res = getResources();
        Map<String, Object> visualizerItem = new HashMap<String, Object>();
        visualizerItem.put("title", res.getString(R.string.visualizer));
        visualizerItem.put("img", R.drawable.side_icon06);
        items.add(visualizerItem);
        Map<String, Object> unfullscreenItem = new HashMap<String, Object>();
        unfullscreenItem.put("title", res.getString(R.string.unfullscreen));
        unfullscreenItem.put("img", R.drawable.side_icon02);
        items.add(unfullscreenItem);
        Map<String, Object> settingsItem = new HashMap<String, Object>();
        settingsItem.put("title", res.getString(R.string.settings));
        settingsItem.put("img", R.drawable.side_icon03);
        items.add(settingsItem);
        Map<String, Object> rateItem = new HashMap<String, Object>();
        rateItem.put("title", res.getString(R.string.rate_for_us));
        rateItem.put("img", R.drawable.side_icon04);
        items.add(rateItem);

        return items;
    }

    /**
     * Finds and wires every view. It runs once from onCreate after seekBars is filled, because the
     * seek-bar listeners index into that array.
     */
    public void initView() {
        marqueeView = (MarqueeSweepGradientView) findViewById(R.id.marqueeSweepGradientView);
        marqueeView.c();
        // Without an audio manager, the marquee starts as not playing.
        boolean isActiveAudio = audioManager != null && audioManager.isMusicActive();
        updateMarquee(isActiveAudio);

        vibrator = (Vibrator) getSystemService(VIBRATOR_SERVICE);

        reverbLayout = (RelativeLayout) findViewById(R.id.reverb_tv_layout);
        reverbText = (TextView) findViewById(R.id.reverb);
        reverbText.setOnClickListener(this);

        drawerLayout = (DrawerLayout) findViewById(R.id.drawer_layout);
        ListView drawerList = (ListView) findViewById(R.id.left_drawer);

        menuButton = findViewById(R.id.menu_btn);
        backButton = findViewById(R.id.back_btn);

        Log.e("TAGF", "EqualizerActivity_mIsStartEqualizerFirst=" + startEqualizerFirst);
        // Only start-first mode gets the menu button and the drawer list adapter; otherwise the
        // back button is shown and the drawer list stays empty.
        if (startEqualizerFirst) {
            drawerLayout.setEnabled(true);
            menuButton.setVisibility(View.VISIBLE);
            backButton.setVisibility(View.GONE);
            menuButton.setOnClickListener(this);
            drawerList.setAdapter(new SimpleAdapter(this, buildDrawerItems(),
                    R.layout.slidedrawer_list_item, new String[]{"title", "img"}, new int[]{
                    com.fenvaro.visualizerlib.R.id.title, R.id.img}));

            drawerList.setOnItemClickListener(this);
        } else {
            drawerLayout.setEnabled(false);
            menuButton.setVisibility(View.GONE);
            backButton.setVisibility(View.VISIBLE);
            backButton.setOnClickListener(this);
        }

        // With start-first off, any drawer state change closes the drawers, so a swipe cannot
        // leave the drawer open.
        drawerLayout.addDrawerListener(new DrawerLayout.DrawerListener() {
            @Override
            public void onDrawerStateChanged(int arg0) {
                if (!startEqualizerFirst)
                    drawerLayout.closeDrawers();
            }

            @Override
            public void onDrawerOpened(View arg0) {
            }

            @Override
            public void onDrawerSlide(View arg0, float arg1) {
            }

            @Override
            public void onDrawerClosed(View arg0) {

            }
        });

        presetText = (TextView) findViewById(R.id.preset_tv);
        presetText.setOnClickListener(this);

        eqToggleButton = (ImageView) findViewById(R.id.eq_off_on_btn);
        eqToggleButton.setOnClickListener(this);

        bassRotat = (RotatView) findViewById(R.id.bassRotatView);
        bassRotat.setArc(45);
        bassRotat.setOnChangeListener(new RotatView.RotateChangeListener() {

            // The name is sent when rotation ends; the strength itself is written on every
            // onRotate.
            @Override
            public void onRotateFinished() {
                if (equalizerService != null) {
                    try {
                        equalizerService.setPresetName(presetName);
                    } catch (RemoteException e) {
                        e.printStackTrace();
                    }
                }
            }

            @Override
            public void onRotate(float value) {
                int levelPro;
                try {
                    if (equalizerService != null) {
                        // levelPro is getDeta_degree() times 12, truncated. A pulse fires when it
                        // changes, for example from 5 to 6, but only once serviceReady is set.
                        levelPro = (int) (bassRotat.getDeta_degree() * 12);
                        if (bassLevel != levelPro) {
                            if (vibrationEnabled && serviceReady)
                                vibrator.vibrate(new long[]{
                                        0, 15
                                }, -1);
                            bassLevel = levelPro;
                        }
                        // The strength sent is getDeta_degree() times maxBassLevel, truncated, so
                        // its range follows getDeta_degree; the level arc then copies the knob's
                        // angle.
                        equalizerService.setBassStrength(
                                (int) (bassRotat.getDeta_degree() * EQService.maxBassLevel), false);
                        bassLevelView.setDegree(bassRotat.getDegree());
                        // A second pulse fires whenever the truncated knob angle is a multiple of
                        // 22, such as 44 or 66.
                        if (((int) bassRotat.getDegree() % 22) == 0 && vibrationEnabled
                                && serviceReady)
                            vibrator.vibrate(new long[]{
                                    0, 15
                            }, -1);
                    }
                } catch (RemoteException e) {
                    e.printStackTrace();
                }
            }
        });

        virtualizerRotat = (RotatView) findViewById(R.id.virtualizerRotatView);
        virtualizerRotat.setArc(45);
        virtualizerRotat.setOnChangeListener(new RotatView.RotateChangeListener() {
            @Override
            public void onRotateFinished() {
                if (equalizerService != null) {
                    try {
                        equalizerService.setPresetName(presetName);
                    } catch (RemoteException e) {
                        e.printStackTrace();
                    }
                }
            }

            @Override
            public void onRotate(float degree) {
                int levelPro;
                try {
                    if (equalizerService != null) {
                        // Mirrors the bass knob: the same step test and pulses, with the strength
                        // scaled by maxVirtualLevel.
                        levelPro = (int) (virtualizerRotat.getDeta_degree() * 12);
                        if (virtualizerLevel != levelPro) {
                            if (vibrationEnabled && serviceReady)
                                vibrator.vibrate(new long[]{
                                        0, 15
                                }, -1);
                            virtualizerLevel = levelPro;
                        }

                        equalizerService.setVirtualizerStrength((int) (virtualizerRotat.getDeta_degree() *
                                EQService.maxVirtualLevel), false);
                        virtualizerLevelView.setDegree(virtualizerRotat.getDegree());
                        if (((int) virtualizerRotat.getDegree() % 22) == 0 && vibrationEnabled
                                && serviceReady)
                            vibrator.vibrate(new long[]{
                                    0, 15
                            }, -1);
                    }
                } catch (RemoteException e) {
                    e.printStackTrace();
                }
            }
        });

        // The background arcs are drawn full at 360 degrees behind the level arcs, which follow
        // the knobs.
        ArcProgressView bassLevelView_bg = (ArcProgressView) findViewById(R.id.bassboot_level_bg);
        bassLevelView_bg.setImageResource(R.drawable.full_progress_bar_bg);
        bassLevelView_bg.setDegree(360);

        ArcProgressView virtualizerLevelView_bg = (ArcProgressView) findViewById(R.id.virtualizer_level_bg);
        virtualizerLevelView_bg.setImageResource(R.drawable.full_progress_bar_bg);
        virtualizerLevelView_bg.setDegree(360);

        bassLevelView = (ArcProgressView) findViewById(R.id.bassboot_level);
        virtualizerLevelView = (ArcProgressView) findViewById(R.id.virtualizer_level);

        // Needs at least seven entries, since index 6 is read for service reverb preset 0.
        reverbNames = getResources().getStringArray(R.array.reverb_valune);

        for (int i = 0; i < EqBands.getBandCount(); i++) {
            // Captured as final so each listener keeps its own band number.
            final int index = i;
            seekBars[index]
                    .setOnSeekBarChangeListener(new EqulizerSeekBar.SeekBarChangeListener() {
                        @Override
                        public void onValueChanged(int progress, boolean init,
                                                   boolean innerChange, boolean fromeTouch) {
                            try {
                                if (equalizerService != null && serviceReady) {
                                    // The band level is written for every change once bound and
                                    // ready; innerChange only skips the preset relabelling below.
                                    equalizerService.setBandLevel(index, progress);
                                    if (!innerChange) {
                                        // The service's level string is compared with
                                        // Arrays.toString of each preset's levels, so both sides
                                        // must use that format. For example, "[300, 0, -200]"
                                        // matches only a preset with exactly those values in that
                                        // order.
                                        String levels = equalizerService.getBandLevels();
                                        boolean isPreset = false;
                                        int position = 0;
                                        for (int i = 0; i < presets.size(); i++) {
                                            if (levels.equals(Arrays.toString(presets.get(i)
                                                    .getBandLevels()))) {
                                                isPreset = true;
                                                position = i;
                                                break;
                                            }
                                        }
                                        if (isPreset) {
                                            presetName = presets.get(position).getName();
                                            presetText.setText(presetName);
                                            isUserPreset = false;
                                        } else {
                                            if (serviceReady) {
                                                presetName = getString(R.string.user);
                                                presetText.setText(presetName);
                                                isUserPreset = true;
                                            }
                                        }
                                    }
                                }

                                // Vibrate only for direct touch changes that are not inner
                                // changes, and only once ready.
                                if (vibrationEnabled && serviceReady && !innerChange && fromeTouch)
                                    vibrator.vibrate(new long[]{
                                            0, 15
                                    }, -1);
                            } catch (RemoteException e) {
                                e.printStackTrace();
                            }
                        }

                        // Sends the current name on release; onValueChanged may just have switched
                        // it to the user label or to a matching preset.
                        @Override
                        public void onTouchReleased() {
                            if (equalizerService != null) {
                                try {
                                    equalizerService.setPresetName(presetName);
                                } catch (RemoteException e) {
                                    e.printStackTrace();
                                }
                            }
                        }
                    });
        }
    }

    /**
     * One map per reverb name under "title", in array order, so a list position equals its
     * reverbNames index.
     */
    public final List<Map<String, String>> buildReverbItems() {
        List<Map<String, String>> items = new ArrayList<Map<String, String>>();
        for (int i = 0; i < reverbNames.length; i++) {
            Map<String, String> item = new HashMap<String, String>();
            item.put("title", reverbNames[i]);
            items.add(item);
        }
        return items;
    }

    /**
     * Rebuilds the preset popup on every call and reloads presets from the store first; onClick
     * shows it with showAsDropDown right after.
     */
    public final void showPresetPopup() {
        presetPopup = null;
        presets = presetStore.getPresets();

        View contentView = getLayoutInflater().inflate(R.layout.preset_list_layout, null);
        ListView presetList = (ListView) contentView.findViewById(R.id.preset_list);
        TextView savePresetText = (TextView) contentView.findViewById(R.id.save_user);
        // The save entry appears only for unsaved user levels; its listener reads presetPopup to
        // close it.
        savePresetText.setOnClickListener(new SavePresetListener(this));
        if (isUserPreset) {
            savePresetText.setVisibility(View.VISIBLE);
        } else {
            savePresetText.setVisibility(View.GONE);
        }
        presetList.setAdapter(new PresetAdapter(this, presets));

        // Selecting a preset updates the label and flags, closes the popup, sends the name to the
        // service, then sets every seek bar to that preset's levels.
        presetList.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                presetText.setText(presets.get(position).getName());
                presetName = presets.get(position).getName();
                isUserPreset = false;
                if (presetPopup.isShowing() && !isFinishing()) {
                    presetPopup.dismiss();
                }

                try {
                    if (equalizerService != null) {
                        equalizerService.setPresetName(presetName);
                    }
                    // The bars are updated even while unbound, since only the name call is
                    // null-guarded.
                    for (int i = 0; i < EqBands.getBandCount(); i++) {
                        seekBars[i].setCurrentDBValue(presets.get(position).getBandLevel(i));
                    }
                } catch (RemoteException e) {
                    e.printStackTrace();
                }
            }
        });

        // A long press opens a rename-or-delete dialog for the pressed preset and returns false,
        // reporting the event as not consumed.
        presetList.setOnItemLongClickListener(new AdapterView.OnItemLongClickListener() {
            @Override
            public boolean onItemLongClick(AdapterView<?> arg0, View arg1, final int position,
                                           long arg3) {
                if (vibrationEnabled) {
                    vibrator.vibrate(new long[]{
                            0, 30
                    }, -1);
                }
                if (presetPopup.isShowing() && !isFinishing()) {
                    presetPopup.dismiss();
                }

                final Dialog dialog = new Dialog(EqualizerActivity.this);
                dialog.show();

                dialog.setCanceledOnTouchOutside(false);
                View view = LayoutInflater.from(EqualizerActivity.this).inflate(
                        R.layout.edit_preset, null);
                Window window = dialog.getWindow();
                if (window != null) {
                    try {
                        window.setBackgroundDrawable(new ColorDrawable(android.graphics.Color.TRANSPARENT));
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    window.setContentView(view);
                }
                final EditText text = (EditText) view.findViewById(com.fenvaro.visualizerlib.R.id.rename_etv);
                // The field starts with the preset's current name.
                text.setText(presets.get(position).getName());

                text.requestFocus();
                InputMethodManager inputManager = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
                inputManager.showSoftInput(text, 2);
                inputManager.toggleSoftInput(2, 1);

                // handle preset delete
                view.findViewById(R.id.delete).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // The store delete runs first, then the label is reset to "user" if it
                        // showed this preset, then the list entry is removed. The position must
                        // still point at the same preset for the two reads before removal.
                        presetStore.deletePreset(presets.get(position));
                        if (presetText.getText().equals(presets.get(position).getName())) {
                            presetText.setText(R.string.user);
                            presetName = getString(R.string.user);
                            if (equalizerService != null) {
                                try {
                                    equalizerService.setPresetName(presetName);
                                } catch (RemoteException e) {

                                }
                            }
                            isUserPreset = true;
                        }
                        presets.remove(position);

                        InputMethodManager inputManager = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
                        if (inputManager.isActive()) {
                            inputManager.hideSoftInputFromWindow(text.getWindowToken(), 0);
                        }
                        if (dialog.isShowing() && !isFinishing()) {
                            dialog.dismiss();
                        }
                    }
                });

                // handle preset edit
                view.findViewById(R.id.save).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Blank or whitespace-only names are rejected with the hint toast and the
                        // dialog stays open.
                        if (!text.getText().toString().equals("")
                                && !text.getText().toString().trim().isEmpty()) {
                            try {
                                // A failing update whose message starts with "UNIQUE" is treated
                                // as a duplicate name and shown as a toast; the label and the
                                // service's name change only once the store took the name.
                                presetStore.updatePreset(presets.get(position), text.getText()
                                        .toString());
                                // The label follows the rename only when it showed the preset
                                // being renamed.
                                if (presetText.getText().equals(presets.get(position).getName())) {
                                    presetText.setText(text.getText().toString());
                                    presetName = text.getText().toString();
                                    if (equalizerService != null) {
                                        equalizerService.setPresetName(presetName);
                                    }
                                    isUserPreset = false;
                                }
                                // Reloaded so later popups, broadcasts and level matching see the
                                // new name.
                                presets = presetStore.getPresets();
                                InputMethodManager inputManager = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
                                if (inputManager.isActive()) {
                                    inputManager.hideSoftInputFromWindow(text.getWindowToken(), 0);
                                }
                                if (dialog.isShowing() && !isFinishing()) {
                                    dialog.dismiss();
                                }
                            } catch (Exception e) {
                                if (e.getMessage() != null && e.getMessage().startsWith("UNIQUE")) {
                                    Toast.makeText(EqualizerActivity.this,
                                            getString(R.string.toast_isHavePreset),
                                            Toast.LENGTH_SHORT).show();
                                }
                            }
                        } else {
                            Toast.makeText(EqualizerActivity.this,
                                    getString(R.string.enter_preset_name_hint), Toast.LENGTH_SHORT)
                                    .show();
                        }
                    }
                });
                return false;
            }
        });

        // Focusable and outside-touchable, with an empty bitmap background; its width is taken
        // from the preset label's current width.
        presetPopup = new PopupWindow(contentView, presetText.getWidth(), ViewGroup.LayoutParams.WRAP_CONTENT);
        presetPopup.setOutsideTouchable(true);
        try {
            presetPopup.setBackgroundDrawable(new BitmapDrawable());
        } catch (Exception e) {
            e.printStackTrace();
        }
        presetPopup.setFocusable(true);
        presetPopup.setAnimationStyle(R.style.popwin_anim_style);
    }

    /**
     * Lists the reverb names for selection; onClick calls this before choosing whether to show or
     * close the popup.
     */
    public final void showReverbPopup() {

        View contentView = getLayoutInflater().inflate(R.layout.preset_list_layout, null);
        ListView presetList = (ListView) contentView.findViewById(R.id.preset_list);

        presetList.setAdapter(new SimpleAdapter(this, buildReverbItems(), R.layout.reverb_item,
                new String[]{"title"}, new int[]{R.id.preset_name}));

        presetList.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                if (vibrationEnabled) {
                    vibrator.vibrate(new long[]{
                            0, 20
                    }, -1);
                }
                // The label changes and the popup closes even while unbound; only the service call
                // is skipped.
                reverbText.setText(reverbNames[position]);
                if (reverbPopup.isShowing() && !isFinishing()) {
                    reverbPopup.dismiss();
                }
                // List positions 0..5 map to reverb presets 1..6; the last entry turns reverb off.
                if (equalizerService == null)
                    return;
                switch (position) {
                    case 0:
                        try {
                            equalizerService.setReverbPreset((short) 1);
                        } catch (RemoteException e) {
                            e.printStackTrace();
                        }
                        break;
                    case 1:
                        try {
                            equalizerService.setReverbPreset((short) 2);
                        } catch (RemoteException e) {
                            e.printStackTrace();
                        }
                        break;
                    case 2:
                        try {
                            equalizerService.setReverbPreset((short) 3);
                        } catch (RemoteException e) {
                            e.printStackTrace();
                        }
                        break;
                    case 3:
                        try {
                            equalizerService.setReverbPreset((short) 4);
                        } catch (RemoteException e) {
                            e.printStackTrace();
                        }
                        break;
                    case 4:
                        try {
                            equalizerService.setReverbPreset((short) 5);
                        } catch (RemoteException e) {
                            e.printStackTrace();
                        }
                        break;
                    case 5:
                        try {
                            equalizerService.setReverbPreset((short) 6);
                        } catch (RemoteException e) {
                            e.printStackTrace();
                        }
                        break;
                    case 6:
                        try {
                            equalizerService.setReverbPreset((short) 0);
                        } catch (RemoteException e) {
                            e.printStackTrace();
                        }
                        break;
                }
            }
        });
        if (reverbPopup == null) {
            reverbPopup = new PopupWindow(contentView, reverbText.getWidth(),
                    ViewGroup.LayoutParams.WRAP_CONTENT);
            reverbPopup.setOutsideTouchable(true);
            try {
                reverbPopup.setBackgroundDrawable(new BitmapDrawable());
            } catch (Exception e) {
                e.printStackTrace();
            }
            reverbPopup.setFocusable(true);
            reverbPopup.setAnimationStyle(R.style.popwin_anim_style);
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Unlocks the drawer, which the settings entry locks before leaving.
        setDrawerLocked(false);
        if (audioManager != null) {
            updateMarquee(audioManager.isMusicActive());
        }

    }

    @Override
    public void onPause() {
        super.onPause();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent intent) {
        super.onActivityResult(requestCode, resultCode, intent);
        // Result code 62 refreshes the marquee from the audio manager.
        if (resultCode == 62) {
            updateMarquee(audioManager.isMusicActive());
        }

    }

    @Override
    public void onSharedPreferenceChanged(SharedPreferences sharedPreferences, String key) {
        if ("enable_vibration".equals(key)) {
            // Defaults to true if the key is removed, matching the default read in initRunnable.
            vibrationEnabled = preferences.getBoolean("enable_vibration", true);
        } else if ("start_equalizer_from_notification".equals(key)) {
            preferences.getBoolean("start_equalizer_from_notification", false);
        } else if ("enable_reverb".equals(key)) {
            // A removed key reads as false here.
            reverbEnabled = preferences.getBoolean("enable_reverb", false);
            try {
                if (reverbEnabled) {
                    reverbLayout.setVisibility(View.VISIBLE);
                    // Reapply the stored preset when reverb is turned back on; turning it off
                    // stores the service's reverb and sends 0 below.
                    short rvp = ReverbHelper.getReverbPreset(this);
                    equalizerService.setReverbPreset(rvp);
                    // Same service-preset-to-name mapping as in onServiceConnected.
                    switch (rvp) {
                        case 0:
                            reverbText.setText(reverbNames[6]);
                            break;
                        case 1:
                            reverbText.setText(reverbNames[0]);
                            break;
                        case 2:
                            reverbText.setText(reverbNames[1]);
                            break;
                        case 3:
                            reverbText.setText(reverbNames[2]);
                            break;
                        case 4:
                            reverbText.setText(reverbNames[3]);
                            break;
                        case 5:
                            reverbText.setText(reverbNames[4]);
                            break;
                        case 6:
                            reverbText.setText(reverbNames[5]);
                            break;

                    }
                } else {
                    reverbLayout.setVisibility(View.GONE);
                    ReverbHelper.saveReverbPreset(this, equalizerService.getReverbPreset());
                    equalizerService.setReverbPreset((short) 0);
                }
            } catch (Exception e) {
                // While unbound, the remote calls throw, and the exception only logs here, after
                // the reverb row's visibility has already changed.
                e.printStackTrace();
            }
        }
    }

    @Override
    public void onBackPressed() {
        // Without start-first, back returns to AudioActivity. Otherwise it first closes an open
        // drawer, then hands over to BackPressHelper with the marquee's visibility and a callback
        // that exits through ExitHelper.
        if (!startEqualizerFirst) {
            startActivity(new Intent(this, AudioActivity.class));
            finish();
        } else {
            if (drawerLayout.isDrawerOpen(Gravity.START)) {
                drawerLayout.closeDrawers();
            } else {
                BackPressHelper.handleBackPress(this, marqueeView.getVisibility() == View.VISIBLE,
                        new BackPressHelper.BackPressCallback() {
                            @Override
                            public void onBackPressed() {
                                ExitHelper.exit(EqualizerActivity.this);
                            }
                        });
            }
        }
    }

    /**
     * Dispatches on the identity of the clicked view against the fields wired in initView.
     */
    @Override
    public void onClick(View view) {
        if (view == cancelButton) {
            dialog.cancel();
        } else if (view == rateButton) {
            dialog.cancel();
            try {
                Uri uri = Uri.parse("market://details?id=music.bassbooster.equalizer.pay");
                Intent goToMarket = null;
                goToMarket = getPackageManager().getLaunchIntentForPackage("com.android.vending");
                goToMarket.setAction(Intent.ACTION_VIEW);
                goToMarket.setData(uri);
                startActivity(goToMarket);
            } catch (Exception e) {
                try {

                    Uri uri = Uri
                            .parse("market://details?id=music.bassbooster.equalizer.pay");
                    Intent goToMarket = new Intent(Intent.ACTION_VIEW, uri);
                    startActivity(goToMarket);
                } catch (Exception e1) {
                    e1.printStackTrace();
                }
            }
        } else if (view == menuButton) {
            if (drawerLayout.isDrawerOpen(Gravity.START)) {
                drawerLayout.closeDrawers();
            } else {
                drawerLayout.openDrawer(Gravity.START);
            }
        } else if (view == backButton) {
            startActivity(new Intent(this, AudioActivity.class));
            finish();
        } else if (view == eqToggleButton) {
            try {
                // Flips the service's enabled flag; an unbound service throws inside the try and
                // is only logged.
                boolean eqEnabled = equalizerService.isEqualizerEnabled();
                equalizerService.setEqualizerEnabled(!eqEnabled);
            } catch (Exception e) {
                e.printStackTrace();
            }
        } else if (view == presetText) {
            // A tap while the popup is open closes it; otherwise a new popup is built and dropped
            // below the label.
            if (presetPopup != null && presetPopup.isShowing() && !isFinishing()) {
                presetPopup.dismiss();
            } else {
                showPresetPopup();
                presetPopup.showAsDropDown(presetText, 0, 0);
            }
        } else if (view == reverbText) {
            showReverbPopup();
            if (reverbPopup.isShowing() && !isFinishing()) {
                reverbPopup.dismiss();
            } else {
                reverbPopup.showAsDropDown(reverbText, 0, 0);
            }
        }
    }

    @Override
    public void onItemClick(AdapterView<?> arg0, View arg1, int position, long arg3) {
        // Positions follow the order from buildDrawerItems.
        switch (position) {
            case 0:
                Intent intent = new Intent(this, AudioActivity.class);
                intent.putExtra("waitForVisualizer", "wait");
                intent.putExtra("isNeedSleep", false);
                startActivity(intent);
                // The preference is read again here rather than taken from startEqualizerFirst;
                // the screen finishes only when start-first is off.
                boolean startEqFirst = preferences.getBoolean("start_equalizer_first", false);
                if (!startEqFirst) {
                    finish();
                }
                if (drawerLayout.isDrawerOpen(Gravity.START)) {
                    drawerLayout.closeDrawers();
                }
                break;
            case 1:
                // Leaving full screen clears "full_screen_model" before switching to EQActivity
                // and finishing.
                PreferenceManager.getDefaultSharedPreferences(EqualizerActivity.this).edit()
                        .putBoolean("full_screen_model", false).apply();
                Intent intent1 = new Intent(this, EQActivity.class);
                intent1.putExtra("waitForVisualizer", "wait");
                intent1.putExtra("unfullscreen", "unfull");
                startActivity(intent1);
                finish();
                break;
            case 2:
                startActivity(new Intent(this, Settings2Activity.class).putExtra("isMarqueeActivity", true));
                if (drawerLayout.isDrawerOpen(Gravity.START)) {
                    drawerLayout.closeDrawers();
                    // The lock is applied only if the drawer was open, and onResume releases it.
                    setDrawerLocked(true);
                }
                break;
            case 3:
                // Opens this app's store listing, first through the store app's launch intent
                // turned into a view intent. If that throws, for example because the launch intent
                // is null when the app is absent, it falls back to a plain view intent.
                Uri uri = Uri.parse("market://details?id=" + this.getPackageName());
                try {
                    Intent goToMarket = null;
                    goToMarket = getPackageManager().getLaunchIntentForPackage("com.android.vending");
                    goToMarket.setAction(Intent.ACTION_VIEW);
                    goToMarket.setData(uri);
                    startActivity(goToMarket);
                } catch (Exception e) {
                    try {
                        Intent goToMarket = new Intent(Intent.ACTION_VIEW, uri);
                        startActivity(goToMarket);
                    } catch (Exception e2) {
                        e2.printStackTrace();
                    }

                }
                break;
        }
    }

    public Handler handler = new Handler();
    // Waits until the top layout has been measured, then binds the service.
    public Runnable initRunnable = new Runnable() {
        @Override
        public void run() {
            View topLayout = findViewById(R.id.equalizer_top_layout);
            // Retries every 50 ms while the top layout is missing or has zero size; once it is
            // sized, the vibration setting is read and the bind starts.
            if (topLayout != null && topLayout.getWidth() > 0 && topLayout.getHeight() > 0) {
                handler.removeCallbacks(this);
                vibrationEnabled = preferences.getBoolean("enable_vibration", true);
                binding = ServiceBinder.bind(EqualizerActivity.this, serviceConnection);
                // A null token means the bind failed, and the screen closes.
                if (binding == null) {
                    finish();
                }
            } else {
                handler.postDelayed(this, 50);
            }
        }
    };
}
