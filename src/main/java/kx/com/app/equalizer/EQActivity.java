/*
 * Hosts the main two-page screen: a volume, bass and virtualizer knob page and an equalizer page
 * with band seek bars, preset and reverb pickers, held in a ViewAnimator. onCreate either forwards
 * to a full-screen activity or builds the views, registers receivers and posts initTaskRunnable,
 * which binds EqualizerService once the flipper has a size. On connection, onServiceConnected
 * seeds every control from the service and then sets serviceConnected; the listeners push changes
 * back only while that flag is true. Receivers, popups and knob listeners reach the activity's
 * fields through the static get/set helpers and keep the views in step with the service and with
 * playback broadcasts.
 */
package kx.com.app.equalizer;

import android.Manifest;
import android.app.Dialog;
import android.content.BroadcastReceiver;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.ServiceConnection;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.content.res.TypedArray;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.media.AudioManager;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.IBinder;
import android.os.RemoteException;
import android.os.Vibrator;
import android.preference.PreferenceManager;
import android.util.Log;
import android.util.TypedValue;
import android.view.KeyEvent;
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
import android.widget.ViewAnimator;

import com.fenvaro.eqlibrary.view.EqLinearLayout;
import com.fenvaro.eqlibrary.view.EqScrollView;
import com.fenvaro.marquee.MarqueeMaskView;
import com.fenvaro.marquee.MarqueeSweepGradientView;
import com.fenvaro.visualizerlib.eq.EqVisualizerManager;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import kx.com.app.equalizer.views.ArcProgressView;
import kx.com.app.equalizer.views.EqulizerSeekBar;
import kx.com.app.equalizer.views.RotatView;

import music.bassbooster.equalizer.pay.R;

import unnamed.AppInfo;
import unnamed.AppInfoCallback;
import unnamed.AppInitializer;
import unnamed.AppSessionManager;
import unnamed.PlayerLauncher;
import androidx.core.content.ContextCompat;
import androidx.appcompat.app.AppCompatActivity;
import unnamed.BroadcastActions;
import unnamed.CacheCleaner;
import unnamed.DisplayUtils;
import unnamed.EqBands;
import unnamed.ExitHelper;
import unnamed.LifecycleTracker;
import unnamed.MarqueeSweepDialog;
import unnamed.MediaButtons;
import unnamed.MusicInfoUtils;
import unnamed.PermissionChecker;
import unnamed.PermissionRequester;
import unnamed.Preset;
import unnamed.PresetStore;
import unnamed.ReceiverRegistry;
import unnamed.ReverbHelper;
import unnamed.SeekBarStyle;
import unnamed.ServiceBinder;
import unnamed.ServiceToken;
import unnamed.BackPressHelper;
import unnamed.ViewFlipAnimator;

public class EQActivity extends AppCompatActivity implements SharedPreferences.OnSharedPreferenceChangeListener, View.OnClickListener, AppInfoCallback, EqVisualizerManager.OnVisualizerListener {
    /**
     * Shared static preset list. onCreate loads it from presetStore, showPresetPopup reloads it,
     * and a rename reloads it again. The connection callback, the notify receiver and the popup
     * handlers all index into it by list position, so positions shift after a delete removes an
     * entry.
     */
    public static List<Preset> presetEqualizers;

    public SharedPreferences preferences;
    public Vibrator vibrator;

    public ViewAnimator viewFlipper;
    public ImageView playButton;
    public View eqBtn, closeBtn, backBtn, settingsBtn, fullBtn;
    public RelativeLayout reverbLayout;
    public TextView reverbText;
    public ImageView fullBtn2;
    /**
     * While true, refreshLayout picks the control mode from AudioManager.isMusicActive. The first
     * play-state broadcast sets it to false, and from then on refreshLayout always installs the
     * media listeners and hides the play button.
     */
    public boolean useAudioState = true;
    /**
     * Tick indices on a 0 to 12 scale for the bass and virtualizer knobs. onRotate computes a
     * fresh index and vibrates only when it differs from the stored one, so the device gives one
     * buzz per tick and not one per touch event.
     */
    public int bassLevel, virtualizerLevel;
    /**
     * updateTask posts itself again only while this is true. onPause clears it.
     */
    public boolean isRunning = false;

    /**
     * Token from ServiceBinder.bind in initTaskRunnable. onDestroy unbinds with it when it is
     * non-null.
     */
    public ServiceToken bindingHandle;
    /**
     * Last volume level shown. The volume knob sends a level to the service only when the newly
     * computed level differs from this value, which limits remote calls to actual level changes.
     */
    public float volumeValue;

    public RotatView bassKnob;
    public TextView volumeText;
    public RotatView volumeKnob;
    public ArcProgressView volumeArc, bassLevelArc;

    public EqulizerSeekBar[] bandSeekBars;
    public String[] reverbNames;
    public ImageView prevBtn, playBtn, nextBtn;

    public RelativeLayout openMusicLayout, controlLayout;

    public RotatView virtualizerKnob;
    public ArcProgressView virtualizerArc;

    public Dialog proDialog;

    public PresetStore presetStore;
    public EqLinearLayout bandContainer;

    public AudioManager audioService;

    public ImageView eqOffOnBtn;
    public String presetName;

    public View negativeBtn, positiveBtn;
    public PopupWindow presetPopup, reverbPopup;

    /**
     * Null until the binding completes and again after a disconnect. Remote calls are therefore
     * guarded by a null check, by a catch block, or, in matchesPreset, by being reached only after
     * the connection callback's null check.
     */
    public EqualizerService equalizerService = null;

    public EqVisualizerManager visualizerManager;
    public AudioManager audioManager;
    /**
     * serviceConnected becomes true only at the end of onServiceConnected, after the bars and
     * knobs are seeded. Band listeners push levels and vibrate only when it is true, so the
     * seeding does not echo back to the service or buzz the device.
     */
    public boolean serviceConnected = false, vibrateEnabled = false;
    public TextView trackNameText, trackArtistText;

    /**
     * True when the current bands match no stored preset. In that case the preset popup shows its
     * save-user entry.
     */
    public boolean isUserPreset = false;
    public boolean mIsEnableReverb = true;

    public PlayerLauncher bannerController;
    public MarqueeSweepGradientView marqueeView1, marqueeView2;

    public TextView statusText;
    public View pendingView;
    public ImageView iconView;
    /**
     * Set when onCreate opened on the equalizer page. switchLayout reads it to choose the flip
     * direction.
     */
    public boolean showEqFirst = false;

    public boolean startFromNotification = false, startEqFirst = false;
    public boolean presetChanged;
    public RelativeLayout trackLayout;
    public TextView presetText;
    /**
     * Cleared when switching to full-screen mode, so that onDestroy skips CacheCleaner.clear while
     * the other activity takes over.
     */
    public boolean shouldCleanup = true;

    public ReceiverRegistry receiverRegistry;
    public MarqueeSweepDialog marqueeDialog;

    public Handler updateHandler = new Handler();
    /**
     * Refreshes the exit-helper views, then schedules itself again 10000 ms later for as long as
     * isRunning stays true.
     */
    public Runnable updateTask = new Runnable() {

        public void run() {
            ExitHelper.update(EQActivity.this, getPendingView(EQActivity.this), getIconView(EQActivity.this), getStatusText(EQActivity.this));
            if (isRunning(EQActivity.this)) {
                getUpdateHandler(EQActivity.this).postDelayed(getUpdateTask(EQActivity.this), 10000L);
            }

        }
    };
    public Handler syncHandler = new Handler();
    /**
     * Re-reads the band levels from the service into the bars. switchLayout posts it 600 ms after
     * a flip onto the equalizer page.
     */
    public Runnable syncTask = new Runnable() {

        public void run() {
            callSyncBands(EQActivity.this);
        }
    };

    /**
     * Handles three playback broadcasts whose action names come from BroadcastActions: track
     * metadata, play state and clear-info. Any intent without an action is ignored.
     */
    public BroadcastReceiver musicInfoReceiver = new BroadcastReceiver() {
        public void onReceive(Context context, Intent intent) {
            if ((intent == null) || (intent.getAction() == null))
                return;
            String action = intent.getAction();
            if (BroadcastActions.ActionNames.getMetaChangedAction(context).equals(action))
            {
                // The reader fills the name and artist views from the intent's extras and returns
                // the values it read. An invalid result only adds a toast; the views keep whatever
                // the reader wrote into them.
                String[] trackInfo = MusicInfoUtils.MusicInfoReader.readTrackInfo(intent, getTrackNameText(EQActivity.this), getTrackArtistText(EQActivity.this));
                if (!MusicInfoUtils.MusicInfoReader.isValid(trackInfo))
                {
                    Toast.makeText(EQActivity.this, getResources().getString(R.string.failed_get_info), Toast.LENGTH_SHORT).show();
                }
                return;
            }

            if (intent.getAction().equals(BroadcastActions.ActionNames.getPlayStateAction(context)))
            {
                // After the first play-state broadcast, the layout follows these broadcasts rather
                // than polling AudioManager.
                setUseAudioState(EQActivity.this, false);
                // The "isPlaying" extra defaults to false, so a broadcast that lacks it is handled
                // as a pause.
                if (intent.getBooleanExtra("isPlaying", false))
                {
                    callSetMarqueeVisible(EQActivity.this, true);
                    // With useAudioState now false, refreshLayout installs the prev, play and next
                    // listeners and hides the large play button.
                    EQActivity.callRefreshLayout(EQActivity.this);
                    getOpenMusicLayout(EQActivity.this).setVisibility(View.GONE);
                    getControlLayout(EQActivity.this).setVisibility(View.VISIBLE);
                    getPlayBtnView(EQActivity.this).setImageResource(R.drawable.background3_eq_button02_selector);
                    setPresetChanged(EQActivity.this, true);
                    return;
                }
                // On a pause, the marquee stops and the small button shows the play image. The
                // control layout stays visible and its listeners are left unchanged.
                callSetMarqueeVisible(EQActivity.this, false);
                getPlayBtnView(EQActivity.this).setImageResource(R.drawable.background3_eq_button01_selector);
                return;
            }
            if (BroadcastActions.ActionNames.getClearInfoAction(context).equals(action))
            {
                MusicInfoUtils.MusicInfoReader.clearTrackInfo(getTrackNameText(EQActivity.this), getTrackArtistText(EQActivity.this));
            }
        }
    };

    /**
     * Installed on prev, play and next when refreshLayout finds no music playing. A tap on any of
     * them then opens the player through PlayerLauncher, if that has been created.
     */
    public final View.OnClickListener disabledClickListener = new View.OnClickListener() {
        public void onClick(View view) {
            if (EQActivity.getBannerController(EQActivity.this) != null)
                EQActivity.getBannerController(EQActivity.this).openPlayer();
        }
    };

    public final View.OnClickListener playClickListener = new View.OnClickListener() {
        public void onClick(View view) {
            MediaButtons.NavigationActions.playPause(EQActivity.this);
        }
    };
    public final View.OnClickListener prevClickListener = new View.OnClickListener() {
        public void onClick(View view) {
            MediaButtons.NavigationActions.previous(EQActivity.this);
        }
    };
    public final View.OnClickListener nextClickListener = new View.OnClickListener() {
        public void onClick(View view) {
            MediaButtons.NavigationActions.next(EQActivity.this);
        }
    };

    /**
     * Seeds the UI from the bound service. The steps run in this order: band levels, preset label,
     * reverb label, volume, bass and virtualizer knobs, and then the enabled state.
     * serviceConnected is set last, so listener callbacks fired during seeding are not pushed
     * back.
     */
    public ServiceConnection equalizerConnection = new ServiceConnection() {
        public void onServiceConnected(ComponentName componentName, IBinder binder) {
            // When the binder converts to null, the else branch shows the error toast and
            // serviceConnected stays false.
            setEqualizerService(EQActivity.this, EqualizerService.EqServiceStub.asInterface(binder));
            if (getEqualizerService(EQActivity.this) != null) {
                EQService.firstSwitch = false;
                try {
                    // The bars receive their initial dB values here, before serviceConnected is
                    // true. As a result onValueChanged skips setBandLevel for these updates.
                    for (int i = 0; i < EqBands.getBandCount(); i++)
                        EQActivity.getBandSeekBars(EQActivity.this)[i].setInitDbValue(EQActivity.getEqualizerService(EQActivity.this).getBandLevel(i));
                    // The label starts as "user". The loop then replaces it with the first preset
                    // whose every band equals the service's current level, and clears
                    // isUserPreset. When nothing matches, the label stays "user" and the save
                    // entry will show.
                    EQActivity.getPresetText(EQActivity.this).setText(R.string.user);
                    setPresetName(EQActivity.this, EQActivity.this.getString(R.string.user));
                    if (getEqualizerService(EQActivity.this) != null)
                        getEqualizerService(EQActivity.this).setPresetName(getPresetName(EQActivity.this));
                    EQActivity.this.isUserPreset = true;
                    for (int j = 0; j < EQActivity.presetEqualizers.size(); j++) {
                        if (!isPresetApplied(EQActivity.this, j))
                            continue;
                        EQActivity.getPresetText(EQActivity.this).setText(EQActivity.presetEqualizers.get(j).getName());
                        setPresetName(EQActivity.this, EQActivity.presetEqualizers.get(j).getName());
                        if (getEqualizerService(EQActivity.this) != null)
                            getEqualizerService(EQActivity.this).setPresetName(getPresetName(EQActivity.this));
                        EQActivity.this.isUserPreset = false;
                        break;
                    }
                    // The service's reverb preset maps onto the names array shifted by one. Preset
                    // 0 shows the last entry, reverbNames[6], and preset n from 1 to 6 shows
                    // reverbNames[n-1]; for example, preset 3 shows reverbNames[2].
                    // showReverbPopup applies the inverse mapping. Values outside 0 to 6 leave the
                    // label as it was.
                    switch (getEqualizerService(EQActivity.this).getReverbPreset()) {
                        case 0:
                            getReverbText(EQActivity.this).setText(getReverbNames(EQActivity.this)[6]);
                            break;
                        case 1:
                            getReverbText(EQActivity.this).setText(getReverbNames(EQActivity.this)[0]);
                            break;
                        case 2:
                            getReverbText(EQActivity.this).setText(getReverbNames(EQActivity.this)[1]);
                            break;
                        case 3:
                            getReverbText(EQActivity.this).setText(getReverbNames(EQActivity.this)[2]);
                            break;
                        case 4:
                            getReverbText(EQActivity.this).setText(getReverbNames(EQActivity.this)[3]);
                            break;
                        case 5:
                            getReverbText(EQActivity.this).setText(getReverbNames(EQActivity.this)[4]);
                            break;
                        case 6:
                            getReverbText(EQActivity.this).setText(getReverbNames(EQActivity.this)[5]);
                            break;
                        default:
                            break;
                    }
                    // The knob angle is startDegree plus the volume's share of sweepDegree. For
                    // example, with volume 5, a maximum of 15 and a sweep of 270, the knob sits 90
                    // degrees past startDegree. Because volume is a float, the division keeps its
                    // fraction.
                    float volume = getEqualizerService(EQActivity.this).getStreamVolume();
                    // A volume of zero or below parks both the knob and the arc at startDegree.
                    // That branch leaves the knob's enabled state as it was.
                    if (volume > 0.0F) {
                        getVolumeKnob(EQActivity.this).setDegree(volume / EQService.maxVolume * getVolumeKnob(EQActivity.this).sweepDegree + getVolumeKnob(EQActivity.this).startDegree);
                        getVolumeKnob(EQActivity.this).invalidate();
                        getVolumeArc(EQActivity.this).setDegree(volume / EQService.maxVolume * getVolumeKnob(EQActivity.this).sweepDegree + getVolumeKnob(EQActivity.this).startDegree);
                        getVolumeKnob(EQActivity.this).setEnabled(true);
                    } else {
                        getVolumeKnob(EQActivity.this).setDegree(getVolumeKnob(EQActivity.this).startDegree);
                        getVolumeKnob(EQActivity.this).invalidate();
                        getVolumeArc(EQActivity.this).setDegree(getVolumeKnob(EQActivity.this).startDegree);
                    }
                    // The label shows the volume truncated to an int, while volumeValue keeps the
                    // float value for the change test in onRotate.
                    EQActivity.getVolumeText(EQActivity.this).setText("" + (int) volume);
                    setVolumeValue(EQActivity.this, volume);
                    // The bass and virtualizer angles use float division, so the arcs move
                    // smoothly even though the stored tick indices are coarse.
                    float bass = getEqualizerService(EQActivity.this).getBassStrength();
                    getBassKnob(EQActivity.this).setDegree(bass / EQService.maxBassLevel * getBassKnob(EQActivity.this).sweepDegree + getBassKnob(EQActivity.this).startDegree);
                    getBassLevelArc(EQActivity.this).setDegree(bass / EQService.maxBassLevel * getBassKnob(EQActivity.this).sweepDegree + getBassKnob(EQActivity.this).startDegree);
                    // The cast applies to bass before the division, so this is integer arithmetic
                    // on the bass strength. The result is the 0 to 12 tick index that onRotate
                    // compares against to decide when to vibrate.
                    setBassLevel(EQActivity.this, (int) bass / EQService.maxBassLevel * 12);
                    float virtualizer = getEqualizerService(EQActivity.this).getVirtualizerStrength();
                    getVirtualizerKnob(EQActivity.this).setDegree(virtualizer / EQService.maxVirtualLevel * getVirtualizerKnob(EQActivity.this).sweepDegree + getVirtualizerKnob(EQActivity.this).startDegree);
                    getVirtualizerArc(EQActivity.this).setDegree(virtualizer / EQService.maxVirtualLevel * getVirtualizerKnob(EQActivity.this).sweepDegree + getVirtualizerKnob(EQActivity.this).startDegree);
                    // The cast applies to virtualizer before the division, so this is integer
                    // arithmetic. The result is stored as the tick index that onRotate compares
                    // against.
                    setVirtualizerLevel(EQActivity.this, (int) virtualizer / EQService.maxVirtualLevel * 12);
                    // When the equalizer is off, the band bars, preset and reverb labels and both
                    // knobs are disabled and drawn in dim gray. The enabled branch restores the
                    // labels, knobs and arcs; band bars are switched back on in the updateui
                    // branch of eqStateReceiver.
                    if (!getEqualizerService(EQActivity.this).isEqualizerEnabled()) {
                        for (int k = 0; k < EqBands.getBandCount(); k++) {
                            EQActivity.getBandSeekBars(EQActivity.this)[k].setEnable(false);
                            EQActivity.getBandSeekBars(EQActivity.this)[k].setEqEnable(false);
                        }
                        EQActivity.getPresetText(EQActivity.this).setEnabled(false);
                        EQActivity.getEqOffOnBtn(EQActivity.this).setImageResource(R.drawable.eq_off);
                        getVirtualizerKnob(EQActivity.this).setEnabled(false);
                        getBassKnob(EQActivity.this).setEnabled(false);
                        EQActivity.getReverbText(EQActivity.this).setEnabled(false);
                        EQActivity.getReverbText(EQActivity.this).setTextColor(Color.rgb(82, 82, 82));
                        EQActivity.getPresetText(EQActivity.this).setTextColor(Color.rgb(82, 82, 82));
                        getBassLevelArc(EQActivity.this).setImageResource(R.drawable.progress_bar_bg_off);
                        getVirtualizerArc(EQActivity.this).setImageResource(R.drawable.progress_bar_bg_off);
                    } else {
                        EQActivity.getPresetText(EQActivity.this).setEnabled(true);
                        EQActivity.getEqOffOnBtn(EQActivity.this).setImageResource(R.drawable.eq_on);
                        getVirtualizerKnob(EQActivity.this).setEnabled(true);
                        getBassKnob(EQActivity.this).setEnabled(true);
                        EQActivity.getReverbText(EQActivity.this).setEnabled(true);
                        EQActivity.getReverbText(EQActivity.this).setTextColor(Color.rgb(209, 209, 209));
                        EQActivity.getPresetText(EQActivity.this).setTextColor(Color.rgb(209, 209, 209));
                        getBassLevelArc(EQActivity.this).setImageResource(R.drawable.progress_bar_bg_on);
                        getVirtualizerArc(EQActivity.this).setImageResource(R.drawable.progress_bar_bg_on);
                    }
                    // Reverb layout visibility follows the enable_reverb preference read in
                    // onCreate. onSharedPreferenceChanged updates it later.
                    if (mIsEnableReverb) {
                        EQActivity.getReverbLayout(EQActivity.this).setVisibility(View.VISIBLE);
                    } else {
                        EQActivity.getReverbLayout(EQActivity.this).setVisibility(View.GONE);
                    }
                    getIntent();
                    // Visibility 8 is View.GONE. setPlayVisibility hides the play button when
                    // music is active, so this marks the preset as changed only during playback.
                    if (EQActivity.getPlayButton(EQActivity.this).getVisibility() == 8)
                        setPresetChanged(EQActivity.this, true);
                    // Title and artist are taken from the service only while the stream is
                    // actually playing; otherwise the texts from the launch intent remain.
                    if ((EQActivity.getAudioManager(EQActivity.this) != null) && (EQActivity.getAudioManager(EQActivity.this).isMusicActive()))
                        MusicInfoUtils.MusicInfoReader.showTrackInfo(getTrackNameText(EQActivity.this), getEqualizerService(EQActivity.this).getTitle(), getTrackArtistText(EQActivity.this), getEqualizerService(EQActivity.this).getArtist());
                } catch (Exception localException) {
                    // A failure anywhere in seeding is only logged. serviceConnected is still set
                    // to true below, so the controls become live with whatever was applied before
                    // the failure.
                    localException.printStackTrace();
                }
                setServiceConnected(EQActivity.this, true);
            } else {
                Toast.makeText(EQActivity.this, "Connect to the service Erro, please try to restart the app.", Toast.LENGTH_LONG).show();
            }
        }

        public void onServiceDisconnected(ComponentName componentName) {
            // Only the reference is cleared. Listeners then find it null and skip their remote
            // calls.
            setEqualizerService(EQActivity.this, null);
        }
    };

    /**
     * Handles the app's own broadcasts: exit, updateui, the three notify actions from the
     * notification controls, and the start-page action. onCreate registers it as not exported. The
     * fullBtn handler or onDestroy unregisters it, whichever applies.
     */
    public BroadcastReceiver eqStateReceiver = new BroadcastReceiver() {

        public void onReceive(Context context, Intent intent) {
            // The exit action finishes this screen after the stop toast. The service is not
            // touched here.
            if ("music.bassbooster.equalizer.pay.exit".equals(intent.getAction())) {
                Toast.makeText(EQActivity.this, EQActivity.this.getString(R.string.toast_eq_stop), Toast.LENGTH_SHORT).show();
                EQActivity.this.finish();
            } else if ("music.bassbooster.equalizer.pay.updateui".equals(intent.getAction()) && EQActivity.getEqualizerService(EQActivity.this) != null) {
                try {
                    if (!EQActivity.getEqualizerService(EQActivity.this).isEqualizerEnabled()) {
                        for (int n = 0; n < EqBands.getBandCount(); n++) {
                            EQActivity.getBandSeekBars(EQActivity.this)[n].setEnable(false);
                            EQActivity.getBandSeekBars(EQActivity.this)[n].setEqEnable(false);
                        }
                        EQActivity.getPresetText(EQActivity.this).setEnabled(false);
                        EQActivity.getPresetText(EQActivity.this).setTextColor(Color.rgb(82, 82, 82));
                        EQActivity.getReverbText(EQActivity.this).setEnabled(false);
                        EQActivity.getReverbText(EQActivity.this).setTextColor(Color.rgb(82, 82, 82));
                        EQActivity.getEqOffOnBtn(EQActivity.this).setImageResource(R.drawable.eq_off);
                        EQActivity.getVirtualizerKnob(EQActivity.this).setEnabled(false);
                        EQActivity.getBassKnob(EQActivity.this).setEnabled(false);
                        EQActivity.getBassLevelArc(EQActivity.this).setImageResource(R.drawable.progress_bar_bg_off);
                        EQActivity.getVirtualizerArc(EQActivity.this).setImageResource(R.drawable.progress_bar_bg_off);
                    } else {
                        for (int n = 0; n < EqBands.getBandCount(); n++) {
                            EQActivity.getBandSeekBars(EQActivity.this)[n].setEnable(true);
                            EQActivity.getBandSeekBars(EQActivity.this)[n].setEqEnable(true);
                        }
                        EQActivity.getPresetText(EQActivity.this).setEnabled(true);
                        EQActivity.getPresetText(EQActivity.this).setTextColor(Color.rgb(209, 209, 209));
                        EQActivity.getReverbText(EQActivity.this).setEnabled(true);
                        EQActivity.getReverbText(EQActivity.this).setTextColor(Color.rgb(209, 209, 209));
                        EQActivity.getEqOffOnBtn(EQActivity.this).setImageResource(R.drawable.eq_on);
                        EQActivity.getVirtualizerKnob(EQActivity.this).setEnabled(true);
                        EQActivity.getBassKnob(EQActivity.this).setEnabled(true);
                        EQActivity.getVirtualizerArc(EQActivity.this).setImageResource(R.drawable.progress_bar_bg_on);
                        EQActivity.getBassLevelArc(EQActivity.this).setImageResource(R.drawable.progress_bar_bg_on);
                    }
                } catch (RemoteException remoteException) {
                    remoteException.printStackTrace();
                } catch (NullPointerException nullPointerException) {
                    nullPointerException.printStackTrace();
                } catch (Exception exception) {
                    exception.printStackTrace();
                }
            } else if ("main_notify_eq_left1".equals(intent.getAction())) {
                // "eq_position" defaults to 0. Positions outside the shared preset list, or a list
                // that is still null, end the handler without changes.
                int position = intent.getIntExtra("eq_position", 0);
                if (EQActivity.presetEqualizers == null || position < 0 || position >= EQActivity.presetEqualizers.size())
                    return;
                EQActivity.getPresetText(EQActivity.this).setText(EQActivity.presetEqualizers.get(position).getName());
                // An open preset popup is closed first, so it cannot show a stale selection after
                // the preset changes from outside.
                if ((EQActivity.getPresetPopup(EQActivity.this) != null) && (EQActivity.getPresetPopup(EQActivity.this).isShowing()) && (!EQActivity.this.isFinishing()))
                    EQActivity.getPresetPopup(EQActivity.this).dismiss();
                // Each bar takes the preset's level for its band through setDBValue.
                for (int k = 0; k < EqBands.getBandCount(); k++)
                    EQActivity.getBandSeekBars(EQActivity.this)[k].setDBValue(EQActivity.presetEqualizers.get(position).getBandLevel(k));
            } else if ("main_notify_bb_left1".equals(intent.getAction())) {
                // When the service is absent or the call fails, the knob is placed from this fixed
                // starting value instead of from a live reading.
                float bass = 660.0F;
                try {
                    if (EQActivity.getEqualizerService(EQActivity.this) != null)
                        bass = EQActivity.getEqualizerService(EQActivity.this).getBassStrength();
                } catch (RemoteException remoteException) {
                    remoteException.printStackTrace();
                }
                // setDegreeInvalidate moves the knob and redraws it in one call; the arc follows
                // the same angle.
                EQActivity.getBassKnob(EQActivity.this).setDegreeInvalidate(bass / EQService.maxBassLevel * EQActivity.getBassKnob(EQActivity.this).sweepDegree + EQActivity.getBassKnob(EQActivity.this).startDegree);
                EQActivity.getBassLevelArc(EQActivity.this).setDegree(bass / EQService.maxBassLevel * EQActivity.getBassKnob(EQActivity.this).sweepDegree + EQActivity.getBassKnob(EQActivity.this).startDegree);
                // This is the same integer tick computation used in onServiceConnected.
                EQActivity.setBassLevel(EQActivity.this, (int) bass / EQService.maxBassLevel * 12);
            } else if ("main_notify_vi_left1".equals(intent.getAction())) {
                float virtualizer = 660.0F;
                try {
                    if (EQActivity.getEqualizerService(EQActivity.this) != null)
                        virtualizer = EQActivity.getEqualizerService(EQActivity.this).getVirtualizerStrength();
                } catch (RemoteException remoteException) {
                    remoteException.printStackTrace();
                }
                EQActivity.getVirtualizerKnob(EQActivity.this).setDegreeInvalidate(virtualizer / EQService.maxVirtualLevel * EQActivity.getVirtualizerKnob(EQActivity.this).sweepDegree + EQActivity.getVirtualizerKnob(EQActivity.this).startDegree);
                EQActivity.getVirtualizerArc(EQActivity.this).setDegree(virtualizer / EQService.maxVirtualLevel * EQActivity.getVirtualizerKnob(EQActivity.this).sweepDegree + EQActivity.getVirtualizerKnob(EQActivity.this).startDegree);
                EQActivity.setVirtualizerLevel(EQActivity.this, (int) virtualizer / EQService.maxVirtualLevel * 12);
            } else if ("music.bassbooster.equalizer.pay.EQActivity".equals(intent.getAction())
                    // flip only when the visible page is not the one this start mode asks for
                    && (EQActivity.isStartFromNotification(EQActivity.this)
                    ? EQActivity.getViewFlipper(EQActivity.this).getCurrentView().getId() != R.id.equalizer_layout
                    : EQActivity.getViewFlipper(EQActivity.this).getCurrentView().getId() == R.id.equalizer_layout)) {
                // switchLayout chooses the flip direction from showEqFirst, not from the start
                // mode that the condition above tested.
                EQActivity.callSwitchLayout(EQActivity.this);
            }
        }
    };

    public Handler initHandler = new Handler();
    /**
     * Polls every 50 ms until the flipper exists and has a non-zero width and height, so binding
     * starts only after the first layout pass. For example, if the flipper is still 0 by 0 on the
     * first frame, this reposts and tries again.
     */
    public Runnable initTaskRunnable = new Runnable() {
        public void run() {
            View flipperView = findViewById(R.id.viewFlipper);
            if ((flipperView == null) || (flipperView.getWidth() <= 0) || (flipperView.getHeight() <= 0)) {
                getInitHandler(EQActivity.this).postDelayed(this, 50L);
                return;
            }

            // Removes any other copies of this task that are still queued, so the binding runs
            // once.
            getInitHandler(EQActivity.this).removeCallbacks(this);
            // Vibration defaults to on when the preference has never been set.
            setVibrateEnabled(EQActivity.this, getPreferences(EQActivity.this).getBoolean("enable_vibration", true));
            // When ServiceBinder.bind returns no token, the screen cannot work without the service
            // and finishes.
            setBindingHandle(EQActivity.this, ServiceBinder.bind(EQActivity.this, getEqConnection(EQActivity.this)));
            if (getBindingHandle(EQActivity.this) == null) {
                EQActivity.this.finish();
            }
        }
    };

    public static TextView getPresetText(EQActivity activity) {
        return activity.presetText;
    }

    /**
     * Called through AppInfoCallback; it responds by opening the purchase dialog.
     */
    @Override
    public void lockCallBack() {
        showPayDialog();
    }

    public static String[] getReverbNames(EQActivity activity) {
        return activity.reverbNames;
    }

    public static TextView getReverbText(EQActivity activity) {
        return activity.reverbText;
    }

    public static Runnable getUpdateTask(EQActivity activity) {
        return activity.updateTask;
    }

    public static PopupWindow getReverbPopup(EQActivity activity) {
        return activity.reverbPopup;
    }

    @Override
    public void onAppInfoLoaded(ArrayList<AppInfo> appInfos) {
    }

    public static PopupWindow getPresetPopup(EQActivity activity) {
        return activity.presetPopup;
    }

    public static EqulizerSeekBar[] getBandSeekBars(EQActivity activity) {
        return activity.bandSeekBars;
    }

    public static PresetStore getPresetStore(EQActivity activity) {
        return activity.presetStore;
    }

    public static ImageView getEqOffOnBtn(EQActivity activity) {
        return activity.eqOffOnBtn;
    }

    public static RelativeLayout getReverbLayout(EQActivity activity) {
        return activity.reverbLayout;
    }

    public static ImageView getPlayButton(EQActivity activity) {
        return activity.playButton;
    }

    public static AudioManager getAudioManager(EQActivity activity) {
        return activity.audioManager;
    }

    public static boolean isStartFromNotification(EQActivity activity) {
        return activity.startFromNotification;
    }

    public static Handler getUpdateHandler(EQActivity activity) {
        return activity.updateHandler;
    }

    public static void callSwitchLayout(EQActivity activity) {
        activity.switchLayout();
    }

    public static Handler getInitHandler(EQActivity activity) {
        return activity.initHandler;
    }

    public static SharedPreferences getPreferences(EQActivity activity) {
        return activity.preferences;
    }

    public static ServiceToken getBindingHandle(EQActivity activity) {
        return activity.bindingHandle;
    }

    public static ServiceConnection getEqConnection(EQActivity activity) {
        return activity.equalizerConnection;
    }

    public static ViewAnimator getViewFlipper(EQActivity activity) {
        return activity.viewFlipper;
    }

    public static void callSyncBands(EQActivity activity) {
        activity.syncBandValues();
    }

    public static Runnable getSyncTask(EQActivity activity) {
        return activity.syncTask;
    }

    public static Handler getSyncHandler(EQActivity activity) {
        return activity.syncHandler;
    }

    /**
     * Like the other static set helpers, this assigns the field and returns the assigned value.
     */
    public static float setVolumeValue(EQActivity activity, float value) {
        return activity.volumeValue = value;
    }

    public static int setBassLevel(EQActivity activity, int level) {
        return activity.bassLevel = level;
    }

    public static View getPendingView(EQActivity activity) {
        return activity.pendingView;
    }

    public static EqualizerService setEqualizerService(EQActivity activity, EqualizerService service) {
        return activity.equalizerService = service;
    }

    public static ServiceToken setBindingHandle(EQActivity activity, ServiceToken handle) {
        return activity.bindingHandle = handle;
    }

    public static String setPresetName(EQActivity activity, String name) {
        return activity.presetName = name;
    }

    public static boolean setUseAudioState(EQActivity activity, boolean value) {
        return activity.useAudioState = value;
    }

    public static ImageView getIconView(EQActivity activity) {
        return activity.iconView;
    }

    public static void callSetMarqueeVisible(EQActivity activity, boolean visible) {
        activity.setMarqueeVisible(visible);
    }

    public static int setVirtualizerLevel(EQActivity activity, int level) {
        return activity.virtualizerLevel = level;
    }

    public static TextView getTrackNameText(EQActivity activity) {
        return activity.trackNameText;
    }

    public static boolean setPresetChanged(EQActivity activity, boolean value) {
        return activity.presetChanged = value;
    }

    public static boolean isPresetApplied(EQActivity activity, int position) {
        return activity.matchesPreset(position);
    }

    public static TextView getTrackArtistText(EQActivity activity) {
        return activity.trackArtistText;
    }

    public static boolean setVibrateEnabled(EQActivity activity, boolean value) {
        return activity.vibrateEnabled = value;
    }

    public static void callRefreshLayout(EQActivity activity) {
        activity.refreshLayout();
    }

    public static boolean setServiceConnected(EQActivity activity, boolean value) {
        return activity.serviceConnected = value;
    }

    public static RelativeLayout getOpenMusicLayout(EQActivity activity) {
        return activity.openMusicLayout;
    }

    public static RelativeLayout getControlLayout(EQActivity activity) {
        return activity.controlLayout;
    }

    public static ImageView getPlayBtnView(EQActivity activity) {
        return activity.playBtn;
    }

    public static TextView getStatusText(EQActivity activity) {
        return activity.statusText;
    }

    public static PlayerLauncher getBannerController(EQActivity activity) {
        return activity.bannerController;
    }

    public static boolean isVibrateEnabled(EQActivity activity) {
        return activity.vibrateEnabled;
    }

    public static Vibrator getVibrator(EQActivity activity) {
        return activity.vibrator;
    }

    public static EqualizerService getEqualizerService(EQActivity activity) {
        return activity.equalizerService;
    }

    public static RotatView getBassKnob(EQActivity activity) {
        return activity.bassKnob;
    }

    public static int getBassLevel(EQActivity activity) {
        return activity.bassLevel;
    }

    public static boolean isServiceConnected(EQActivity activity) {
        return activity.serviceConnected;
    }

    public static ArcProgressView getBassLevelArc(EQActivity activity) {
        return activity.bassLevelArc;
    }

    public static String getPresetName(EQActivity activity) {
        return activity.presetName;
    }

    public static boolean isRunning(EQActivity activity) {
        return activity.isRunning;
    }

    public static RotatView getVolumeKnob(EQActivity activity) {
        return activity.volumeKnob;
    }

    public static float getVolumeValue(EQActivity activity) {
        return activity.volumeValue;
    }

    public static TextView getVolumeText(EQActivity activity) {
        return activity.volumeText;
    }

    public static ArcProgressView getVolumeArc(EQActivity activity) {
        return activity.volumeArc;
    }

    public static RotatView getVirtualizerKnob(EQActivity activity) {
        return activity.virtualizerKnob;
    }

    public static int getVirtualizerLevel(EQActivity activity) {
        return activity.virtualizerLevel;
    }

    public static ArcProgressView getVirtualizerArc(EQActivity activity) {
        return activity.virtualizerArc;
    }

    /**
     * Rotates the bitmap about its origin by the given degrees into a new bitmap, with filtering
     * on. At 90 degrees the result's width and height are swapped.
     */
    public static Bitmap rotatingImageView(int degree, Bitmap bitmap) {
        Matrix matrix = new Matrix();
        matrix.postRotate(degree);
        return Bitmap.createBitmap(bitmap, 0, 0, bitmap.getWidth(), bitmap.getHeight(), matrix, true);
    }

    /**
     * The low four bits of screenLayout hold the screen size class. A value of 3 or more means
     * LARGE or XLARGE, which is treated as a tablet.
     */
    public static boolean isTablet(Context context) {
        return (context.getResources().getConfiguration().screenLayout & 0xF) >= 3;
    }

    /**
     * Starts or stops both marquee borders. While the marquee style dialog is showing, the call
     * does nothing, so the dialog keeps control of these views.
     */
    public final void setMarqueeVisible(boolean visible) {
        if (marqueeDialog == null || !marqueeDialog.isShowing()) {
            BackPressHelper.setMarqueeRunning(this, marqueeView1, visible);
            BackPressHelper.setMarqueeRunning(this, marqueeView2, visible);
        }
    }

    /**
     * Returns true only if every band level reported by the service equals the preset's level at
     * that position. The first difference, or any RemoteException, returns false. With a band
     * count of zero it returns true. It has no null check on the service and is reached only from
     * onServiceConnected after that check.
     */
    public final boolean matchesPreset(int position) {
        for (int i = 0; i < EqBands.getBandCount(); i++)
            try {
                int current = this.equalizerService.getBandLevel(i);
                int expected = presetEqualizers.get(position).getBandLevel(i);
                boolean differs = false;
                if (current != expected)
                    differs = true;
                if (differs)
                    return false;
            } catch (RemoteException remoteException) {
                remoteException.printStackTrace();
                return false;
            }
        return true;
    }

    /**
     * Decodes the resource and wraps it rotated by 90 degrees, because the equalizer bars are
     * horizontal (setVertical(false)).
     */
    public final Drawable loadRotatedDrawable(int resId) {
        return new BitmapDrawable(getResources(), rotatingImageView(90, BitmapFactory.decodeResource(getResources(), resId)));
    }

    /**
     * Mode 1 wires prev, play and next to the media-button actions. Any other value, 0 in
     * refreshLayout, routes all three to disabledClickListener.
     */
    public final void setControlClickListeners(int mode) {
        View.OnClickListener playListener;
        if (mode == 1) {
            playListener = this.playClickListener;
        } else {
            playListener = disabledClickListener;
        }
        this.playBtn.setOnClickListener(playListener);
        View.OnClickListener prevListener;
        if (mode == 1) {
            prevListener = prevClickListener;
        } else {
            prevListener = disabledClickListener;
        }
        this.prevBtn.setOnClickListener(prevListener);
        View.OnClickListener nextListener;
        if (mode == 1) {
            nextListener = nextClickListener;
        } else {
            nextListener = disabledClickListener;
        }
        this.nextBtn.setOnClickListener(nextListener);
    }

    /**
     * Besides setting the play button's visibility, this drives the marquee: GONE (8) turns it on
     * and VISIBLE (0) turns it off. Any other value, such as INVISIBLE, changes only the button
     * and returns early.
     */
    public final void setPlayVisibility(int visibility) {
        this.playButton.setVisibility(visibility);
        boolean marqueeVisible;
        if (visibility == 8) {
            marqueeVisible = true;
        } else if (visibility != 0) {
            return;
        } else {
            marqueeVisible = false;
        }
        setMarqueeVisible(marqueeVisible);
    }

    /**
     * The order matters. The band array must exist before initView attaches listeners to it. The
     * preset list is loaded before the receivers that index into it are registered. The service is
     * bound last, from initTaskRunnable.
     */
    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        AppInitializer.init(this);
        // The service is started only if initialization did not already finish the activity.
        if (!this.isFinishing()) {
            this.startService(new Intent(this, EQService.class));
        }

        audioManager = (AudioManager) getSystemService(AUDIO_SERVICE);

        this.preferences = PreferenceManager.getDefaultSharedPreferences(this);
        this.startEqFirst = this.preferences.getBoolean("start_equalizer_first", false);
        this.preferences.registerOnSharedPreferenceChangeListener(this);
        // The two start-mode preferences are read once here; onSharedPreferenceChanged keeps the
        // fields current afterwards.
        this.startFromNotification = this.preferences.getBoolean("start_equalizer_from_notification", false);

        this.mIsEnableReverb = preferences.getBoolean("enable_reverb", true);

        String action = getIntent().getAction();
        // In full-screen mode this activity only forwards and finishes. The start-page action goes
        // to the equalizer activity when startFromNotification is set; otherwise startEqFirst
        // picks between the equalizer and audio activities.
        if (this.preferences.getBoolean("full_screen_model", false)) {
            Intent intent;
            if ("music.bassbooster.equalizer.pay.EQActivity".equals(action)) {
                if (this.startFromNotification)
                    intent = new Intent(this, EqualizerActivity.class);
                else {
                    Log.e("TAGF", "enter AudioActivity.class");
                    intent = new Intent(this, AudioActivity.class);
                    intent.putExtra("isNeedSleep", false);
                }
            } else if (this.startEqFirst)
                intent = new Intent(this, EqualizerActivity.class);
            else {
                intent = new Intent(this, AudioActivity.class);
                intent.putExtra("isNeedSleep", false);
            }
            startActivity(intent);
            finish();
            return;
        }
        // Tells any open full-screen activity to close, since this compact screen takes over.
        sendBroadcast(new Intent("music.bassbooster.equalizer.pay.close_full_activity"));
        // Feature 1 is FEATURE_NO_TITLE, which must be requested before setContentView.
        supportRequestWindowFeature(1);
        try {
            // -1 is SCREEN_ORIENTATION_UNSPECIFIED for tablets and 1 is
            // SCREEN_ORIENTATION_PORTRAIT for phones.
            setRequestedOrientation(isTablet(this) ? -1 : 1);
        } catch (Exception e) {
            e.printStackTrace();
        }

        setContentView(R.layout.main_audio_layout);

        viewFlipper = (ViewAnimator) findViewById(R.id.viewFlipper);

        // Some start modes open on the equalizer page. In those cases the flipper advances once,
        // showEqFirst is set, and the visualizer manager is created early so it can hide its
        // visualizer after a delay.
        if ("music.bassbooster.equalizer.pay.EQActivity".equals(action)) {
            if (this.startFromNotification) {
                viewFlipper.showNext();
                this.showEqFirst = true;
                if (visualizerManager == null)
                    visualizerManager = new EqVisualizerManager(this);
                visualizerManager.hideVisualizerDelay();
            }
        } else if ("music.bassbooster.equalizer.pay.EQActivity.Volume".equals(action)) {
            // the volume page is the first page, nothing to flip
        } else if ("music.bassbooster.equalizer.pay.EQActivity.Bass".equals(action)) {
            viewFlipper.showNext();
            this.showEqFirst = true;
            if (visualizerManager == null)
                visualizerManager = new EqVisualizerManager(this);
            visualizerManager.hideVisualizerDelay();
        } else if (this.startEqFirst) {
            viewFlipper.showNext();
            this.showEqFirst = true;
            if (visualizerManager == null)
                visualizerManager = new EqVisualizerManager(this);
            visualizerManager.hideVisualizerDelay();
        }

        // audioService is still null at this point (it is assigned below), so initMarquee always
        // starts with the marquee off. onResume and the broadcasts turn it on later.
        initMarquee();
        {
            // Assumes the container holds at least EqBands.getBandCount() children and that each
            // is an EqulizerSeekBar in band order; the tag holds the band index.
            bandSeekBars = new EqulizerSeekBar[EqBands.getBandCount()];
            bandContainer = (EqLinearLayout) findViewById(R.id.testLinLayout);
            // Assumes the container has at least EqBands.getBandCount() children, each an
            // EqulizerSeekBar in band order. The tag holds the band index.
            for (int i = 0; i < EqBands.getBandCount(); ++i) {
                bandSeekBars[i] = (EqulizerSeekBar) bandContainer.getChildAt(i);
                bandSeekBars[i].setTag(i);
                bandSeekBars[i].setVisibility(View.VISIBLE);

            }
            EqScrollView horizontalScrollView = (EqScrollView) findViewById(R.id.eqHorizontalScrollView);
        }
        audioService = (AudioManager) getSystemService(AUDIO_SERVICE);
        presetStore = new PresetStore(this);
        presetEqualizers = presetStore.getPresets();

        IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction("music.bassbooster.equalizer.pay.exit");
        intentFilter.addAction("music.bassbooster.equalizer.pay.updateui");
        intentFilter.addAction("main_notify_eq_left1");
        intentFilter.addAction("main_notify_bb_left1");
        intentFilter.addAction("main_notify_vi_left1");
        intentFilter.addAction("music.bassbooster.equalizer.pay.EQActivity");
        try {
            // Registered as not exported, so only broadcasts from this app reach the receiver. A
            // registration failure is only logged.
            ContextCompat.registerReceiver(this, this.eqStateReceiver, intentFilter, ContextCompat.RECEIVER_NOT_EXPORTED);
        } catch (Exception exception) {
            exception.printStackTrace();
        }

        initView();
        // Posted rather than run directly, so that the first check happens after the current
        // layout work.
        initHandler.post(initTaskRunnable);

        // Request code 45 here and 44 from the visualizer tap both go through
        // onRequestPermissionsResult to the visualizer manager.
        if (Build.VERSION.SDK_INT > 22) {
            if (PermissionChecker.checkSelfPermission(this, Manifest.permission.RECORD_AUDIO) != PackageManager.PERMISSION_GRANTED) {
                PermissionRequester.request(this, new String[]{Manifest.permission.RECORD_AUDIO}, 45);
            }
        }

        // initData registers the music receiver and calls refreshLayout, which depends on the
        // buttons found in initView.
        initData();

        Intent intent = getIntent();
        if (intent != null) {
            trackNameText = (TextView) findViewById(R.id.track_name);
            trackArtistText = (TextView) findViewById(R.id.track_artist);
            String trackName = intent.getStringExtra("trackName");
            String trackArtist = intent.getStringExtra("trackArtist");
            // Missing extras fall back to the literal "unknow".
            trackNameText.setText(trackName == null ? "unknow" : trackName);
            trackArtistText.setText(trackArtist == null ? "unknow" : trackArtist);
        }

        // Created here only if no start mode created it above; the listener is attached in either
        // case.
        if (visualizerManager == null) {
            visualizerManager = new EqVisualizerManager(this);
        }
        visualizerManager.setOnVisualizerListener(this);
        fullBtn2 = (ImageView) findViewById(R.id.full_btn2);
        // On API 21 and above, the theme's borderless selectable background is resolved through
        // its resource id, and that one Drawable instance is set on all eight buttons.
        if (Build.VERSION.SDK_INT >= 21) {
            TypedValue typedValue = new TypedValue();
            getTheme().resolveAttribute(android.R.attr.selectableItemBackgroundBorderless, typedValue, true);
            int[] attribute = new int[]{android.R.attr.selectableItemBackgroundBorderless};
            TypedArray typedArray = getTheme().obtainStyledAttributes(typedValue.resourceId, attribute);
            Drawable backgroundDrawable = typedArray.getDrawable(0);
            typedArray.recycle();

            eqBtn.setBackground(backgroundDrawable);
            closeBtn.setBackground(backgroundDrawable);
            playButton.setBackground(backgroundDrawable);
            settingsBtn.setBackground(backgroundDrawable);
            fullBtn.setBackground(backgroundDrawable);
            fullBtn2.setBackground(backgroundDrawable);
            backBtn.setBackground(backgroundDrawable);
            eqOffOnBtn.setBackground(backgroundDrawable);
        }

        // Created last. Click handlers that use it check it for null first.
        bannerController = new PlayerLauncher(this);
    }

    public final void initMarquee() {
        marqueeView1 = (MarqueeSweepGradientView) findViewById(R.id.marqueeSweepGradientView);
        marqueeView2 = (MarqueeSweepGradientView) findViewById(R.id.marqueeSweepGradientView2);
        setMarqueeVisible(this.audioService != null && this.audioService.isMusicActive());

    }

    /**
     * Configures the seek bar style in blue #00B8FE, with titles, on and off backgrounds, rotated
     * thumbs, and switch and reset images for horizontal bars.
     */
    public final void buildSeekBarStyle() {
        SeekBarStyle.Builder builder = new SeekBarStyle.Builder();
        builder.setTitleColor(Color.parseColor("#00B8FE"));
        builder.setProgressColor(Color.parseColor("#00B8FE"));
        builder.setShowTitle(true);
        builder.setLayoutBackground(R.drawable.eq_bar_layout_bg);
        builder.setBarBackgroundOff(R.drawable.seekbar_bg_off);
        builder.setBarBackgroundOn(R.drawable.seekbar_bg_on);
        builder.setThumb(loadRotatedDrawable(R.drawable.thumb));
        builder.setThumbOn(loadRotatedDrawable(R.drawable.thumb_on));
        builder.setThumbOff(loadRotatedDrawable(R.drawable.thumb_off));
        builder.setSwitchOn(R.drawable.desktop_1and1_button02_on);
        builder.setSwitchOff(R.drawable.desktop_1and1_button02_off);
        builder.setResetOn(R.drawable.desktop_1and1_button02_on);
        builder.setResetOff(R.drawable.desktop_1and1_button02_off);
        builder.setVertical(false);
        builder.build();
    }

    /**
     * The dialog is shown before its window content is set, because the window is then available
     * for a transparent background (ColorDrawable(0)) and the custom layout. Both buttons route to
     * this activity's onClick, which tells them apart by reference.
     */
    public final void showPayDialog() {
        this.proDialog = new Dialog(this);
        this.proDialog.show();
        this.proDialog.setCanceledOnTouchOutside(false);
        View payView = LayoutInflater.from(this).inflate(R.layout.get_pay, null);
        Window dialogWindow = this.proDialog.getWindow();
        if (dialogWindow != null) {
            try {
                dialogWindow.setBackgroundDrawable(new ColorDrawable(0));
            } catch (Exception exception) {
                exception.printStackTrace();
            }
            dialogWindow.setContentView(payView);
        }
        this.negativeBtn = payView.findViewById(R.id.negativeButton);
        this.positiveBtn = payView.findViewById(R.id.positiveButton);
        this.negativeBtn.setOnClickListener(this);
        this.positiveBtn.setOnClickListener(this);
    }

    /**
     * Registers musicInfoReceiver through ReceiverRegistry; onDestroy unregisters it the same way.
     * It then sets the control mode from the current playback state.
     */
    public final void initData() {
        receiverRegistry = new ReceiverRegistry();
        receiverRegistry.register(this, musicInfoReceiver);
        refreshLayout();
    }

    /**
     * Finds the views and attaches their listeners. It requires bandSeekBars to be filled already,
     * and setControlClickListeners(1) at the end requires playBtn, prevBtn and nextBtn.
     */
    public void initView() {

        vibrator = (Vibrator) getSystemService(VIBRATOR_SERVICE);
        viewFlipper = (ViewAnimator) findViewById(R.id.viewFlipper);

        playButton = (ImageView) findViewById(R.id.play);
        playButton.setOnClickListener(this);

        eqBtn = findViewById(R.id.eq_btn);
        eqBtn.setOnClickListener(this);

        reverbLayout = (RelativeLayout) findViewById(R.id.reverb_tv_layout);
        reverbText = (TextView) findViewById(R.id.reverb);
        reverbText.setOnClickListener(this);


        settingsBtn = findViewById(R.id.settings_btn);
        settingsBtn.setOnClickListener(this);

        fullBtn = findViewById(R.id.full_btn);
        fullBtn.setOnClickListener(this);

        // Tapping the visualizer only asks for RECORD_AUDIO (request 44) when it is not yet
        // granted, on API 23 and above.
        findViewById(R.id.visualizer_layout).setOnClickListener(new View.OnClickListener() {
            public void onClick(View view) {
                if (Build.VERSION.SDK_INT > 22) {
                    if (PermissionChecker.checkSelfPermission(EQActivity.this, Manifest.permission.RECORD_AUDIO) != PackageManager.PERMISSION_GRANTED) {
                        String[] strings = new String[1];
                        strings[0] = Manifest.permission.RECORD_AUDIO;
                        PermissionRequester.request(EQActivity.this, strings, 44);
                    }
                }
            }
        });

        closeBtn = findViewById(R.id.close_btn);
        closeBtn.setOnClickListener(this);
        // A long press stops the service through the close action, buzzes for 30 ms, and finishes.
        // Returning false leaves the long press unconsumed, so the view's normal click handling
        // can still run on release.
        closeBtn.setOnLongClickListener(new View.OnLongClickListener() {
            public boolean onLongClick(View view) {
                EQActivity.this.startService(new Intent(EQActivity.this, EQService.class).setAction("music.bassbooster.equalizer.pay.colse"));
                if (isVibrateEnabled(EQActivity.this))
                    getVibrator(EQActivity.this).vibrate(new long[]{0L, 30L}, -1);
                EQActivity.this.finish();
                Toast.makeText(EQActivity.this, EQActivity.this.getString(R.string.toast_eq_stop), Toast.LENGTH_SHORT).show();
                return false;
            }
        });

        backBtn = findViewById(R.id.back_btn);
        backBtn.setOnClickListener(this);

        presetText = (TextView) findViewById(R.id.preset_tv);
        presetText.setOnClickListener(this);
        volumeText = (TextView) findViewById(R.id.volume_tv);

        eqOffOnBtn = (ImageView) findViewById(R.id.eq_off_on_btn);
        eqOffOnBtn.setOnClickListener(this);

        bassKnob = (RotatView) findViewById(R.id.bassRotatView);
        bassKnob.setArc(45);
        bassKnob.setOnChangeListener(new RotatView.RotateChangeListener() {
            @Override
            public void onRotateFinished() {
                if (getEqualizerService(EQActivity.this) != null) {
                    try {
                        getEqualizerService(EQActivity.this).setPresetName(getPresetName(EQActivity.this));
                    } catch (RemoteException e) {
                        e.printStackTrace();
                    }

                }
            }

            @Override
            public void onRotate(float degree) {
                try {
                    if (getEqualizerService(EQActivity.this) != null) {
                        // getDeta_degree is scaled by 12 for the tick index and by maxBassLevel
                        // for the strength. For example, a value of 0.5 gives tick 6 and half of
                        // maxBassLevel.
                        int bassLevel = (int) (getBassKnob(EQActivity.this).getDeta_degree() * 12.0F);
                        if (getBassLevel(EQActivity.this) != bassLevel) {
                            if (isVibrateEnabled(EQActivity.this) && isServiceConnected(EQActivity.this))
                                getVibrator(EQActivity.this).vibrate(new long[]{0L, 15L}, -1);
                            setBassLevel(EQActivity.this, bassLevel);
                        }
                        getEqualizerService(EQActivity.this).setBassStrength((int) (getBassKnob(EQActivity.this).getDeta_degree() * EQService.maxBassLevel), false);
                        EQActivity.getBassLevelArc(EQActivity.this).setDegree(getBassKnob(EQActivity.this).getDegree());
                        // A second buzz fires whenever the whole-degree angle is a multiple of 22.
                        // For example, 44.7 truncates to 44 and buzzes, while 45.2 does not.
                        if (((int) getBassKnob(EQActivity.this).getDegree()) % 22 == 0) {
                            if (isVibrateEnabled(EQActivity.this) && isServiceConnected(EQActivity.this))
                                getVibrator(EQActivity.this).vibrate(new long[]{0L, 15L}, -1);
                        }
                    }
                } catch (RemoteException e) {
                    e.printStackTrace();
                }

            }
        });
        (volumeKnob = (RotatView) findViewById(R.id.myRotatView)).setArc(32);
        volumeKnob.setOnChangeListener(new RotatView.RotateChangeListener() {
            @Override
            public void onRotateFinished() {

            }

            @Override
            public void onRotate(float degree) {
                try {
                    if (getEqualizerService(EQActivity.this) != null) {
                        // The level is the knob's value scaled to maxVolume and truncated. Only a
                        // change sends setStreamVolume, updates the label and buzzes; knob and arc
                        // follow the raw degree on every call.
                        int volumeLevel = (int) (getVolumeKnob(EQActivity.this).getDeta_degree() * EQService.maxVolume);
                        if (getVolumeValue(EQActivity.this) != volumeLevel)
                        {
                            getEqualizerService(EQActivity.this).setStreamVolume(volumeLevel);
                            if (isVibrateEnabled(EQActivity.this) && isServiceConnected(EQActivity.this)) {
                                getVibrator(EQActivity.this).vibrate(new long[]{0L, 15L}, -1);
                            }
                            getVolumeText(EQActivity.this).setText(String.valueOf(volumeLevel));
                            setVolumeValue(EQActivity.this, volumeLevel);
                        }
                        getVolumeArc(EQActivity.this).setDegree(degree);
                        getVolumeKnob(EQActivity.this).setDegree(degree);
                        getVolumeKnob(EQActivity.this).invalidate();

                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
        virtualizerKnob = (RotatView) findViewById(R.id.virtualizerRotatView);
        virtualizerKnob.setArc(45);

        virtualizerKnob.setOnChangeListener(new RotatView.RotateChangeListener() {
            @Override
            public void onRotateFinished() {
                if (getEqualizerService(EQActivity.this) != null) {
                    try {
                        getEqualizerService(EQActivity.this).setPresetName(getPresetName(EQActivity.this));
                    } catch (RemoteException e) {
                        e.printStackTrace();
                    }

                }

            }

            @Override
            public void onRotate(float degree) {
                try {
                    if (getEqualizerService(EQActivity.this) != null) {
                        int virtualizerLevel = (int) (getVirtualizerKnob(EQActivity.this).getDeta_degree() * 12.0F);
                        if (getVirtualizerLevel(EQActivity.this) != virtualizerLevel) {
                            if (isVibrateEnabled(EQActivity.this) && isServiceConnected(EQActivity.this))
                                getVibrator(EQActivity.this).vibrate(new long[]{0L, 15L}, -1);
                            setVirtualizerLevel(EQActivity.this, virtualizerLevel);
                        }
                        getEqualizerService(EQActivity.this).setVirtualizerStrength((int) (getVirtualizerKnob(EQActivity.this).getDeta_degree() * EQService.maxVirtualLevel), false);
                        EQActivity.getVirtualizerArc(EQActivity.this).setDegree(getVirtualizerKnob(EQActivity.this).getDegree());
                        if (((int) getVirtualizerKnob(EQActivity.this).getDegree()) % 22 == 0) {
                            if (isVibrateEnabled(EQActivity.this) && isServiceConnected(EQActivity.this))
                                getVibrator(EQActivity.this).vibrate(new long[]{0L, 15L}, -1);
                        }
                    }
                } catch (RemoteException e) {
                    e.printStackTrace();
                }
            }
        });
        // The three background arcs are drawn as full 360-degree rings; the foreground arcs are
        // set to the live angle elsewhere.
        volumeArc = (ArcProgressView) findViewById(R.id.volume_level);
        volumeArc.setImageResource(R.drawable.volume_level);

        ArcProgressView volumeLevelBg = (ArcProgressView) findViewById(R.id.volume_level_bg);
        volumeLevelBg.setImageResource(R.drawable.volume_level_defalt);
        volumeLevelBg.setDegree(360.0F);

        ArcProgressView bassLevelBg = (ArcProgressView) findViewById(R.id.bassboot_level_bg);
        bassLevelBg.setImageResource(R.drawable.progress_bar_bg);
        bassLevelBg.setDegree(360.0F);

        ArcProgressView virtualizerLevelBg = (ArcProgressView) findViewById(R.id.virtualizer_level_bg);
        virtualizerLevelBg.setImageResource(R.drawable.progress_bar_bg);
        virtualizerLevelBg.setDegree(360.0F);

        bassLevelArc = (ArcProgressView) findViewById(R.id.bassboot_level);
        virtualizerArc = (ArcProgressView) findViewById(R.id.virtualizer_level);

        // The reverb mapping reads index 6, so this array needs at least seven entries.
        reverbNames = getResources().getStringArray(R.array.reverb_valune);

        for (int i = 0; i < EqBands.getBandCount(); ++i) {
            final int finalI = i;
            // Each listener captures its band index in finalI and sends only that band to the
            // service.
            bandSeekBars[i].setOnSeekBarChangeListener(new EqulizerSeekBar.SeekBarChangeListener() {

                @Override
                public void onTouchReleased() {
                    if (getEqualizerService(EQActivity.this) != null) {
                        try {
                            getEqualizerService(EQActivity.this).setPresetName(getPresetName(EQActivity.this));
                        } catch (RemoteException e) {
                            e.printStackTrace();
                        }
                    }

                }

                @Override
                public void onValueChanged(int progress, boolean changed, boolean initializing, boolean stepped) {
                    try {
                        // Levels go to the service only when a service exists and seeding has
                        // finished.
                        if ((getEqualizerService(EQActivity.this) != null) && (isServiceConnected(EQActivity.this))) {
                            getEqualizerService(EQActivity.this).setBandLevel(finalI, progress);
                            // show the matching preset name, or the user preset name when none matches
                            if (!initializing) {
                                boolean userPresetsFlag = false;
                                int selectedPreset = 0;
                                // The service's band string is compared with Arrays.toString of
                                // each preset's levels, so a match depends on both using the same
                                // format. The first equal preset names the label; with no match
                                // the label becomes "user" and isUserPreset is set.
                                String str = getEqualizerService(EQActivity.this).getBandLevels();
                                for (int j = 0; j < EQActivity.presetEqualizers.size(); j++) {
                                    String presetsFlag = Arrays.toString(EQActivity.presetEqualizers.get(j).getBandLevels());
                                    if (str.equals(presetsFlag)) {
                                        userPresetsFlag = true;
                                        selectedPreset = j;
                                        break;
                                    }
                                }
                                if (userPresetsFlag) {
                                    setPresetName(EQActivity.this, EQActivity.presetEqualizers.get(selectedPreset).getName());
                                    EQActivity.getPresetText(EQActivity.this).setText(getPresetName(EQActivity.this));
                                    EQActivity.this.isUserPreset = false;
                                } else {
                                    if (isServiceConnected(EQActivity.this)) {
                                        String str1 = EQActivity.this.getString(R.string.user);
                                        setPresetName(EQActivity.this, str1);
                                        EQActivity.getPresetText(EQActivity.this).setText(getPresetName(EQActivity.this));
                                        EQActivity.this.isUserPreset = true;
                                    }
                                }
                            }

                        }
                        // Vibration fires only for user steps, never for initialization updates,
                        // and only when enabled and connected.
                        if ((isVibrateEnabled(EQActivity.this)) && (isServiceConnected(EQActivity.this))) {
                            if (!initializing) {
                                if (stepped) {
                                    getVibrator(EQActivity.this).vibrate(new long[]{0L, 15L}, -1);
                                }
                            }
                        }

                        return;
                    } catch (RemoteException e) {
                        e.printStackTrace();
                    }

                }
            });
        }

        controlLayout = (RelativeLayout) findViewById(R.id.control);
        openMusicLayout = (RelativeLayout) findViewById(R.id.openMusicLayout);

        openMusicLayout.setOnClickListener(this);
        trackLayout = (RelativeLayout) findViewById(R.id.trackLayout);
        trackLayout.setOnClickListener(this);

        // If music is already playing, the transport controls replace the open-music prompt from
        // the start.
        if ((this.audioManager != null) && (this.audioManager.isMusicActive()))
        {
            openMusicLayout.setVisibility(View.GONE);
            controlLayout.setVisibility(View.VISIBLE);
        }
        playBtn = (ImageView) findViewById(R.id.playbtn);
        prevBtn = (ImageView) findViewById(R.id.prev);
        nextBtn = (ImageView) findViewById(R.id.next);

        // Starts in mode 1. initData's refreshLayout may switch this to mode 0 right after.
        setControlClickListeners(1);

    }

    /**
     * Lowers the service volume by one and redraws the knob, arc and label. It returns early at
     * zero or below, so the level never goes negative. At the new level 0 the knob's drawable flag
     * is switched off.
     */
    public final void decreaseVolume() {
        try {
            if (this.equalizerService == null) {
                return;
            }
            int temValue = this.equalizerService.getStreamVolume();
            if (temValue <= 0) {
                return;
            }
            this.equalizerService.setStreamVolume(temValue - 1);
            volumeKnob.setDegree(1.0f * (temValue - 1) / EQService.maxVolume * volumeKnob.sweepDegree + volumeKnob.startDegree);
            volumeKnob.invalidate();
            volumeArc.setDegree(1.0f * (temValue - 1) / EQService.maxVolume * volumeKnob.sweepDegree + volumeKnob.startDegree);
            if ((temValue - 1) == 0) {
                volumeKnob.setRotatDrawableResourceFlag(false);
            } else {
                volumeKnob.setRotatDrawableResourceFlag(true);
            }
            volumeText.setText(String.valueOf(temValue - 1));
            volumeValue = temValue - 1;
        } catch (Exception e) {
            e.printStackTrace();
            return;
        }
    }

    /**
     * Builds one map per reverb name under the key "title", which showReverbPopup's SimpleAdapter
     * binds to R.id.preset_name.
     */
    public final List<Map<String, String>> getReverbData() {
        List<Map<String, String>> listData = new ArrayList<Map<String, String>>();
        for (int i = 0; i < reverbNames.length; i++) {
            Map<String, String> map = new HashMap<String, String>();
            map.put("title", reverbNames[i]);
            listData.add(map);
        }
        return listData;
    }

    /**
     * Builds a new preset popup on every call from a freshly loaded list. The caller shows it,
     * dropped down under the preset label. Item taps apply a preset, and long presses open a
     * rename and delete dialog for that position.
     */
    public final void showPresetPopup() {
        presetPopup = null;

        presetEqualizers = presetStore.getPresets();

        View presetMenuView = getLayoutInflater().inflate(R.layout.preset_list_layout, null);

        ListView presetListView = (ListView) presetMenuView.findViewById(R.id.preset_list);
        TextView addPreset = (TextView) presetMenuView.findViewById(R.id.save_user);
        addPreset.setOnClickListener(new SavePresetClickListener(this));
        addPreset.setVisibility(isUserPreset ? View.VISIBLE : View.GONE);
        presetListView.setAdapter(new PresetAdapter(this, presetEqualizers));
        // Tapping an item sets the label and the name, closes the popup, sends the name to the
        // service, and then moves each bar to the preset's level through setCurrentDBValue.
        presetListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {

            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                EQActivity.getPresetText(EQActivity.this).setText(presetEqualizers.get(position).getName());
                setPresetName(EQActivity.this, presetEqualizers.get(position).getName());
                isUserPreset = false;
                if ((getPresetPopup(EQActivity.this).isShowing()) && (!EQActivity.this.isFinishing()))
                    getPresetPopup(EQActivity.this).dismiss();
                try {
                    if (getEqualizerService(EQActivity.this) != null) {
                        getEqualizerService(EQActivity.this).setPresetName(getPresetName(EQActivity.this));
                    }
                    for (int i = 0; i < EqBands.getBandCount(); i++) {
                        EQActivity.getBandSeekBars(EQActivity.this)[i].setCurrentDBValue(presetEqualizers.get(position).getBandLevel(i));
                    }
                } catch (RemoteException remoteException) {
                    remoteException.printStackTrace();
                }
            }
        });
        // A long press closes the popup and opens an edit dialog with the name prefilled. The
        // keyboard is forced open, since 2 is SHOW_FORCED and the toggle uses SHOW_FORCED with
        // HIDE_IMPLICIT.
        presetListView.setOnItemLongClickListener(new AdapterView.OnItemLongClickListener() {
            public boolean onItemLongClick(AdapterView<?> parent, View view, final int position, long id) {
                if (isVibrateEnabled(EQActivity.this))
                    getVibrator(EQActivity.this).vibrate(new long[]{0L, 30L}, -1);
                if ((getPresetPopup(EQActivity.this).isShowing()) && (!EQActivity.this.isFinishing()))
                    getPresetPopup(EQActivity.this).dismiss();
                final Dialog dialog = new Dialog(EQActivity.this);
                dialog.show();
                dialog.setCanceledOnTouchOutside(false);
                View editView = LayoutInflater.from(EQActivity.this).inflate(R.layout.edit_preset, null);
                Window dialogWindow = dialog.getWindow();
                if (dialogWindow != null) {
                    try {
                        dialogWindow.setBackgroundDrawable(new ColorDrawable(0));
                    } catch (Exception exception) {
                        exception.printStackTrace();
                    }
                    dialogWindow.setContentView(editView);
                }
                final EditText renameText = (EditText) editView.findViewById(com.fenvaro.visualizerlib.R.id.rename_etv);
                renameText.setText(presetEqualizers.get(position).getName());
                renameText.requestFocus();
                InputMethodManager inputManager = (InputMethodManager) EQActivity.this.getSystemService(INPUT_METHOD_SERVICE);
                inputManager.showSoftInput(renameText, 2);
                inputManager.toggleSoftInput(2, 1);
                // Delete removes the preset from the store. If the label showed that preset, the
                // label, the name and the service fall back to "user". The entry is then removed
                // from the shared list by position, and the keyboard and dialog close.
                editView.findViewById(R.id.delete).setOnClickListener(new View.OnClickListener() {
                    public void onClick(View deleteView) {
                        getPresetStore(EQActivity.this).deletePreset(presetEqualizers.get(position));
                        if (getPresetText(EQActivity.this).getText().equals(presetEqualizers.get(position).getName())) {
                            getPresetText(EQActivity.this).setText(R.string.user);
                            setPresetName(EQActivity.this, getString(R.string.user));
                            if (getEqualizerService(EQActivity.this) != null) {
                                try {
                                    getEqualizerService(EQActivity.this).setPresetName(getPresetName(EQActivity.this));
                                } catch (RemoteException e) {
                                }
                            }
                            EQActivity.this.isUserPreset = true;
                        }
                        presetEqualizers.remove(position);
                        InputMethodManager hideManager = (InputMethodManager) EQActivity.this.getSystemService(INPUT_METHOD_SERVICE);
                        if (hideManager.isActive()) {
                            hideManager.hideSoftInputFromWindow(renameText.getWindowToken(), 0);
                        }
                        if ((dialog.isShowing()) && (!EQActivity.this.isFinishing())) {
                            dialog.dismiss();
                        }
                    }
                });
                editView.findViewById(R.id.save).setOnClickListener(new View.OnClickListener() {
                    public void onClick(View saveView) {
                        // A name that is empty or only whitespace gets a hint toast and keeps the
                        // dialog open.
                        if ((!renameText.getText().toString().equals("")) && (!renameText.getText().toString().trim().isEmpty())) {
                            try {
                                // The store renames first, so a taken name (UNIQUE) leaves the
                                // label and the service's name as they were.
                                getPresetStore(EQActivity.this).updatePreset(presetEqualizers.get(position), renameText.getText().toString());
                                if (getPresetText(EQActivity.this).getText().equals(presetEqualizers.get(position).getName())) {
                                    getPresetText(EQActivity.this).setText(renameText.getText().toString());
                                    setPresetName(EQActivity.this, renameText.getText().toString());
                                    if (getEqualizerService(EQActivity.this) != null) {
                                        getEqualizerService(EQActivity.this).setPresetName(getPresetName(EQActivity.this));
                                    }
                                    EQActivity.this.isUserPreset = false;
                                }
                                // The list is reloaded so that later popups and receivers see the
                                // new name.
                                presetEqualizers = getPresetStore(EQActivity.this).getPresets();
                                InputMethodManager hideManager = (InputMethodManager) EQActivity.this.getSystemService(INPUT_METHOD_SERVICE);
                                if (hideManager.isActive()) {
                                    hideManager.hideSoftInputFromWindow(renameText.getWindowToken(), 0);
                                }
                                if ((dialog.isShowing()) && (!EQActivity.this.isFinishing())) {
                                    dialog.dismiss();
                                }
                            } catch (Exception exception) {
                                // a UNIQUE constraint failure means the name is already taken
                                if (exception.getMessage() != null && exception.getMessage().startsWith("UNIQUE")) {
                                    Toast.makeText(EQActivity.this, EQActivity.this.getString(R.string.toast_isHavePreset), Toast.LENGTH_SHORT).show();
                                    return;
                                }
                            }
                        } else {
                            Toast.makeText(EQActivity.this, EQActivity.this.getString(R.string.enter_preset_name_hint), Toast.LENGTH_SHORT).show();
                        }
                    }
                });
                // Returning false leaves the long press unconsumed for the list.
                return false;
            }
        });

        // The popup is as wide as the preset label and as tall as its content. It is focusable and
        // closes on an outside touch; the empty BitmapDrawable background is what lets outside
        // touches dismiss it.
        presetPopup = new PopupWindow(presetMenuView, presetText.getWidth(), ViewGroup.LayoutParams.WRAP_CONTENT);
        presetPopup.setOutsideTouchable(true);
        try {
            presetPopup.setBackgroundDrawable(new BitmapDrawable());
        } catch (Exception exception) {
            exception.printStackTrace();
        }

        presetPopup.setFocusable(true);
        presetPopup.setAnimationStyle(R.style.popwin_anim_style);
    }

    /**
     * The popup is created only once, with the first menu view, and reused after that. The caller
     * dismisses it if it is showing and otherwise drops it down under the reverb label.
     */
    public final void showReverbPopup() {
        View menuView = getLayoutInflater().inflate(R.layout.preset_list_layout, null);
        final ListView presetListView = (ListView) menuView.findViewById(R.id.preset_list);
        SimpleAdapter reverbAdapter = new SimpleAdapter(this, getReverbData(), R.layout.reverb_item, new String[]{"title"}, new int[]{R.id.preset_name});
        presetListView.setAdapter(reverbAdapter);

        presetListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                if (isVibrateEnabled(EQActivity.this))
                    getVibrator(EQActivity.this).vibrate(new long[]{0L, 20L}, -1);
                getReverbText(EQActivity.this).setText(getReverbNames(EQActivity.this)[position]);
                if ((getReverbPopup(EQActivity.this).isShowing()) && (!EQActivity.this.isFinishing()))
                    getReverbPopup(EQActivity.this).dismiss();
                if (getEqualizerService(EQActivity.this) == null)
                    return;
                // This is the inverse of the label mapping in onServiceConnected. List position p
                // from 0 to 5 sends preset p+1, and position 6 sends preset 0; for example,
                // position 2 sends preset 3.
                switch (position) {
                    case 0:
                        try {
                            getEqualizerService(EQActivity.this).setReverbPreset(1);
                        } catch (RemoteException e) {
                            e.printStackTrace();
                        }
                        break;
                    case 1:
                        try {
                            getEqualizerService(EQActivity.this).setReverbPreset(2);
                        } catch (RemoteException e) {
                            e.printStackTrace();
                        }
                        break;
                    case 2:
                        try {
                            getEqualizerService(EQActivity.this).setReverbPreset(3);
                        } catch (RemoteException e) {
                            e.printStackTrace();
                        }
                        break;
                    case 3:
                        try {
                            getEqualizerService(EQActivity.this).setReverbPreset(4);
                        } catch (RemoteException e) {
                            e.printStackTrace();
                        }
                        break;
                    case 4:
                        try {
                            getEqualizerService(EQActivity.this).setReverbPreset(5);
                        } catch (RemoteException e) {
                            e.printStackTrace();
                        }
                        break;
                    case 5:
                        try {
                            getEqualizerService(EQActivity.this).setReverbPreset(6);
                        } catch (RemoteException e) {
                            e.printStackTrace();
                        }
                        break;
                    case 6:
                        try {
                            getEqualizerService(EQActivity.this).setReverbPreset(0);
                        } catch (RemoteException e) {
                            e.printStackTrace();
                        }
                        break;
                }
            }
        });

        if (reverbPopup == null) {
            reverbPopup = new PopupWindow(menuView, reverbText.getWidth(), ViewGroup.LayoutParams.WRAP_CONTENT);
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

    /**
     * Every result is forwarded to the visualizer manager. Request 512 is reported to
     * AppSessionManager. Result code 61, from any request, opens the marquee style dialog.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (visualizerManager != null) {
            visualizerManager.onActivityResult(requestCode);
        }
        if (requestCode == 512) {
            AppSessionManager.getInstance().onRequestResult();
        }

        // Result code 61 opens the marquee style dialog, with the width reduced by 20 dp; a hidden
        // border has no width, and the window's is taken.
        if (resultCode == 61) {
            buildSeekBarStyle();
            int borderWidth = marqueeView1.getWidth() > 0 ? marqueeView1.getWidth() : getWindow().getDecorView().getWidth();
            marqueeDialog = new MarqueeSweepDialog(this, borderWidth - (int) DisplayUtils.dpToPx(this, 20), false, new MarqueeSweepGradientView[]{marqueeView1, marqueeView2}, (MarqueeMaskView) findViewById(R.id.marqueeMaskView), (MarqueeSweepGradientView) findViewById(R.id.floatingSgView));
            marqueeDialog.setCancelable(false);
            marqueeDialog.show();
        }

    }

    /**
     * BackPressHelper is told whether the marquee is showing; when it hands control back,
     * ExitHelper closes the app's screen.
     */
    @Override
    public void onBackPressed() {
        BackPressHelper.handleBackPress(this, marqueeView1.getVisibility() == View.VISIBLE, new BackPressHelper.BackPressCallback() {
            @Override
            public void onBackPressed() {
                ExitHelper.exit(EQActivity.this);
            }
        });
    }

    /**
     * Tells the views apart by reference. A NullPointerException from a view or a service that is
     * not ready yet is caught and logged for every branch.
     */
    @Override
    public void onClick(View view) {
        try {

            String packageName = "music.bassbooster.equalizer.pay";
            if (view == this.negativeBtn) {
                this.proDialog.cancel();
                return;
            }
            if (view == this.positiveBtn) {
                this.proDialog.cancel();

                try {
                    // First tries the market app's launch intent, re-aimed at the details page. If
                    // that package has no launch intent, setAction on null throws and the catch
                    // opens the same details link with a plain ACTION_VIEW intent.
                    Uri uri = Uri.parse("market://details?id=" + packageName);
                    Intent marketIntent = getPackageManager().getLaunchIntentForPackage("com.android.vending").setAction(Intent.ACTION_VIEW);
                    marketIntent.setData(uri);
                    startActivity(marketIntent);
                } catch (Exception exception) {
                    try {
                        Uri uri = Uri.parse("market://details?id=" + packageName);
                        Intent intent = new Intent(Intent.ACTION_VIEW, uri);
                        startActivity(intent);
                    } catch (Exception ex) {
                        ex.printStackTrace();
                    }
                }
                return;
            }
            if (view == eqBtn) {
                switchLayout();
                return;
            }

            if (view == settingsBtn) {
                startActivityForResult(new Intent(this, Settings2Activity.class).putExtra("isMarqueeActivity", false), 209);
                return;
            }

            if (view == fullBtn2) {
                if (fullBtn != null) {
                    fullBtn.performClick();
                }
                return;
            }

            if (view == fullBtn) {
                // The preference is saved before the switch, so onCreate forwards to the
                // full-screen activity on the next launch. Cleanup is turned off so onDestroy
                // skips CacheCleaner.
                preferences.edit().putBoolean("full_screen_model", true).apply();

                shouldCleanup = false;
                Intent fullIntent = new Intent(this, AudioActivity.class);
                fullIntent.putExtra("waitForVisualizer", "wait");
                fullIntent.putExtra("isNeedSleep", false);
                fullIntent.putExtra("trackName", trackNameText != null ? trackNameText.getText() : "unknow");
                fullIntent.putExtra("trackArtist", trackArtistText != null ? trackArtistText.getText() : "unknow");
                startActivity(fullIntent);
                try {
                    if (eqStateReceiver != null) {
                        // The receiver is unregistered here because onDestroy skips it while
                        // full_screen_model is true.
                        unregisterReceiver(eqStateReceiver);
                    }
                } catch (IllegalArgumentException exception) {
                    exception.printStackTrace();
                }

                finish();
                return;
            }

            if (view == closeBtn) {
                onBackPressed();
                return;
            }


            if (view == backBtn) {
                switchLayout();
                return;
            } else if (view == this.eqOffOnBtn) {
                try {
                    boolean booElement = false;
                    boolean enableFlag = this.equalizerService.isEqualizerEnabled();
                    if (!enableFlag) {
                        booElement = true;
                    }
                    this.equalizerService.setEqualizerEnabled(booElement);
                } catch (Exception exception) {
                    exception.printStackTrace();
                }
                return;
            } else if (view == presetText) {
                if ((this.presetPopup != null) && (this.presetPopup.isShowing()) && (!isFinishing())) {
                    this.presetPopup.dismiss();
                    return;
                }
                showPresetPopup();
                this.presetPopup.showAsDropDown(view, 0, 0);
                return;
            } else if (view == reverbText) {
                showReverbPopup();
                if ((this.reverbPopup.isShowing()) && (!isFinishing())) {
                    this.reverbPopup.dismiss();
                    return;
                }
                this.reverbPopup.showAsDropDown(view, 0, 0);
                return;
            } else if (view == this.playButton) {
                if (this.bannerController == null) {
                    return;
                }
                this.bannerController.openPlayer();
                return;
            } else if (view == this.openMusicLayout) {
                if (this.bannerController == null) {
                    return;
                }
                this.bannerController.openPlayer();
                return;
            } else {
                if ((view != this.trackLayout) || (this.bannerController == null)) {
                    return;
                }
                this.bannerController.openPlayer();
                return;
            }

        } catch (NullPointerException nullPointerException) {
            nullPointerException.printStackTrace();
        }
    }

    /**
     * Settings are saved before the connection is torn down. The pending band sync is removed,
     * both receivers are unregistered when they apply, and serviceConnected is cleared before
     * unbinding.
     */
    @Override
    public void onDestroy() {
        try {
            if (this.equalizerService != null) {
                this.equalizerService.saveSettings();
            }
        } catch (RemoteException e) {
            e.printStackTrace();
        }
        if (shouldCleanup) {
            Log.d("TAGF", "EQActivity_onDestroy");
            CacheCleaner.clear();
        }
        if (this.syncHandler != null)
            this.syncHandler.removeCallbacks(this.syncTask);


        if (this.receiverRegistry != null)
            this.receiverRegistry.unregister(this, musicInfoReceiver);
        // When full-screen mode is on, the fullBtn handler has already unregistered
        // eqStateReceiver. An IllegalArgumentException from a receiver that is not registered is
        // only logged.
        if (!this.preferences.getBoolean("full_screen_model", false)) {
            if (this.eqStateReceiver != null)
                try {
                    unregisterReceiver(this.eqStateReceiver);
                } catch (IllegalArgumentException e) {
                    e.printStackTrace();
                }
        }

        serviceConnected = false;
        if (bindingHandle != null) {
            ServiceBinder.unbind(bindingHandle);
        }
        super.onDestroy();
    }

    /**
     * The volume keys step the service's stream volume by one and consume the event, so the system
     * volume panel does not handle them. Other keys pass through.
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        switch (keyCode) {
            case KeyEvent.KEYCODE_VOLUME_UP:
                increaseVolume();
                return true;
            case KeyEvent.KEYCODE_VOLUME_DOWN:
                decreaseVolume();
                return true;
            default:
                return super.onKeyDown(keyCode, event);
        }
    }

    /**
     * When finishing, the visualizer manager is told so and then dropped.
     */
    @Override
    public void onPause() {
        super.onPause();
        LifecycleTracker.onPause(this);
        isRunning = false;
        if (visualizerManager != null) {
            visualizerManager.onPause(isFinishing());
            if (isFinishing()) {
                visualizerManager = null;
            }
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        if (visualizerManager != null) {
            visualizerManager.onRequestPermissionsResult(requestCode, permissions, grantResults);
        }
    }

    /**
     * Re-reads the volume from the service, because it may have changed while the screen was away.
     * It then shows the transport controls or the play button depending on whether music is
     * active.
     */
    @Override
    public void onResume() {
        super.onResume();
        LifecycleTracker.onResume(this);
        if (visualizerManager != null) {
            visualizerManager.onResume();
        }
        if (marqueeDialog != null) {
            marqueeDialog.resume();
        }
        try {
            if ((this.equalizerService != null) && (this.volumeKnob != null) && (this.volumeArc != null)) {
                float volume = this.equalizerService.getStreamVolume();
                if (volume > 0.0F) {
                    volumeKnob.setDegree(volume / EQService.maxVolume * this.volumeKnob.sweepDegree + this.volumeKnob.startDegree);
                    volumeKnob.setRotatDrawableResourceFlag(true);
                    volumeKnob.invalidate();
                    volumeArc.setDegree(volume / EQService.maxVolume * this.volumeKnob.sweepDegree + this.volumeKnob.startDegree);
                    volumeKnob.setEnabled(true);
                } else {
                    volumeKnob.setDegree(this.volumeKnob.startDegree);
                    volumeKnob.setRotatDrawableResourceFlag(false);
                    volumeKnob.invalidate();
                    volumeArc.setDegree(this.volumeKnob.startDegree);
                }

                this.volumeText.setText(String.valueOf((int) volume));
                this.volumeValue = volume;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        try {
            if (this.playButton != null) {
                if (audioService.isMusicActive()) {
                    setPlayVisibility(View.GONE);
                    openMusicLayout.setVisibility(View.GONE);
                    controlLayout.setVisibility(View.VISIBLE);

                } else {
                    setPlayVisibility(View.VISIBLE);

                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        } catch (NoClassDefFoundError noClassDefFoundError) {
            noClassDefFoundError.printStackTrace();
        }
        if (this.playButton != null) {
            // This is the small play button's image: the pause selector while playing and the play
            // selector otherwise.
            playBtn.setImageResource(audioService.isMusicActive() ? R.drawable.background3_eq_button02_selector : R.drawable.background3_eq_button01_selector);
        }
    }

    /**
     * Each key refreshes only its own field. The reverb key also shows or hides the reverb layout
     * and updates the service.
     */
    @Override
    public void onSharedPreferenceChanged(SharedPreferences sharedPreferences, String key) {
        if ("enable_vibration".equals(key)) {
            this.vibrateEnabled = this.preferences.getBoolean("enable_vibration", true);
        } else if ("start_equalizer_from_notification".equals(key)) {
            this.startFromNotification = this.preferences.getBoolean("start_equalizer_from_notification", false);
        } else if ("start_equalizer_first".equals(key)) {
            this.startEqFirst = this.preferences.getBoolean("start_equalizer_first", false);
        } else if ("enable_reverb".equals(key)) {
            // The default here is false, while onCreate reads this key with a default of true.
            // Disabling keeps the service's reverb for the next enabling, then sends reverb 0.
            this.mIsEnableReverb = this.preferences.getBoolean("enable_reverb", false);
            try {
                if (mIsEnableReverb) {
                    reverbLayout.setVisibility(View.VISIBLE);
                    short num = ReverbHelper.getReverbPreset(this);
                    this.equalizerService.setReverbPreset(num);
                    // This uses the same preset-to-label mapping as onServiceConnected: 0 shows
                    // reverbNames[6] and n from 1 to 6 shows reverbNames[n-1].
                    switch (num) {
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
                    ReverbHelper.saveReverbPreset(this, this.equalizerService.getReverbPreset());
                    this.equalizerService.setReverbPreset(0);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }

        }
    }

    @Override
    public void onStart() {
        super.onStart();
    }

    /**
     * Reseeds each bar from the service with setInitDbValue, so onValueChanged treats the update
     * as initialization: it does not rename the preset and does not vibrate. A missing array or
     * service skips every band.
     */
    public final void syncBandValues() {
        for (int i = 0; i < EqBands.getBandCount(); i++) {
            if ((this.bandSeekBars != null) && (this.equalizerService != null)) {
                try {
                    this.bandSeekBars[i].setInitDbValue(this.equalizerService.getBandLevel(i));
                } catch (RemoteException e) {
                    e.printStackTrace();
                }
            }
        }
    }

    /**
     * For example, while useAudioState is still true and nothing plays, the buttons open the
     * player and the play button is shown. Once music plays, or after any play-state broadcast,
     * the media listeners are installed and the play button is hidden.
     */
    public final void refreshLayout() {
        if (useAudioState) {
            if (audioService == null || !audioService.isMusicActive()) {
                setControlClickListeners(0);
                setPlayVisibility(View.VISIBLE);
                return;
            }
        }
        setControlClickListeners(1);
        setPlayVisibility(View.GONE);
    }

    /**
     * showEqFirst fixes the flip direction both ways: RIGHT_LEFT when opened on the equalizer,
     * LEFT_RIGHT otherwise. Leaving the equalizer flips at once and shows the visualizer 600 ms
     * later. Entering it waits for the visualizer to hide, so with no manager no flip happens.
     */
    public final void switchLayout() {
        Log.e("TAGF", "switchLayout_mIsShowEqLayoutFirst=" + this.showEqFirst);

        if (this.showEqFirst) {
            if (this.viewFlipper.getCurrentView().getId() == R.id.equalizer_layout) {
                ViewFlipAnimator.flip(this.viewFlipper, ViewFlipAnimator.FlipDirection.RIGHT_LEFT);
                if (visualizerManager != null) {
                    visualizerManager.showVisualizerDelay(600L);
                }
                return;
            }
            if (visualizerManager != null)
                visualizerManager.hideVisuzlizer(new EqVisualizerManager.OnHideListener() {
                    public void onHideCallBack() {
                        ViewFlipAnimator.flip(EQActivity.getViewFlipper(EQActivity.this), ViewFlipAnimator.FlipDirection.RIGHT_LEFT);
                        callSyncBands(EQActivity.this);
                    }
                });
        } else {
            if (this.viewFlipper.getCurrentView().getId() == R.id.equalizer_layout) {
                ViewFlipAnimator.flip(this.viewFlipper, ViewFlipAnimator.FlipDirection.LEFT_RIGHT);
                if (visualizerManager != null) {
                    visualizerManager.showVisualizerDelay(600L);
                }
                return;
            }
            if (visualizerManager != null)
                visualizerManager.hideVisuzlizer(new EqVisualizerManager.OnHideListener() {
                    public void onHideCallBack() {
                        ViewFlipAnimator.flip(EQActivity.getViewFlipper(EQActivity.this), ViewFlipAnimator.FlipDirection.LEFT_RIGHT);
                        // Any pending sync is removed before posting, so quick repeated flips run
                        // at most one sync, 600 ms after the last one.
                        getSyncHandler(EQActivity.this).removeCallbacks(getSyncTask(EQActivity.this));
                        getSyncHandler(EQActivity.this).postDelayed(getSyncTask(EQActivity.this), 600L);
                    }
                });
        }

    }

    /**
     * Raises the service volume by one up to maxVolume and redraws the knob, arc and label. At the
     * maximum nothing changes. The new level is at least 1 here, so the drawable flag is set to
     * on.
     */
    public final void increaseVolume() {
        try {
            if (this.equalizerService == null) {
                return;
            }
            int temProgress = this.equalizerService.getStreamVolume();
            if (temProgress < EQService.maxVolume) {
                int step = temProgress + 1;
                this.equalizerService.setStreamVolume(step);
                volumeKnob.setDegree(1.0f * step / EQService.maxVolume * volumeKnob.sweepDegree + volumeKnob.startDegree);
                volumeKnob.invalidate();
                volumeArc.setDegree(1.0f * step / EQService.maxVolume * volumeKnob.sweepDegree + volumeKnob.startDegree);
                if (step == 0) {
                    volumeKnob.setRotatDrawableResourceFlag(false);
                } else {
                    volumeKnob.setRotatDrawableResourceFlag(true);
                }

                volumeText.setText(String.valueOf(step));
                volumeValue = step;
            }
        } catch (Exception e) {
            e.printStackTrace();
            return;
        }
    }
}
