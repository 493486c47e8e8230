/*
 * Runs the full-screen player screen: a marquee, a volume dial and play, previous and next buttons
 * that act on outside music playback, plus a side drawer for switching screens. onCreate starts
 * and binds the equalizer service, builds the views in initView and registers a playback receiver
 * in initData. The bound service supplies the stream volume that the dial, the volume keys and the
 * arc view all read and write. Playback broadcasts decide whether the open-music prompt or the
 * transport controls are visible. A handler hides the overlay controls three seconds after the
 * last call to scheduleHide.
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
import android.content.res.Resources;
import android.media.AudioManager;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.IBinder;
import android.os.Message;
import android.os.Vibrator;
import android.preference.PreferenceManager;
import android.util.Log;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.SimpleAdapter;
import android.widget.TextView;
import android.widget.Toast;

import androidx.core.content.ContextCompat;
import androidx.annotation.NonNull;
import androidx.core.view.GravityCompat;
import androidx.drawerlayout.widget.DrawerLayout;

import com.fenvaro.marquee.MarqueeSweepGradientView;
import com.fenvaro.visualizerlib.eq.EqVisualizerManager;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import kx.com.app.equalizer.views.ArcProgressView;
import kx.com.app.equalizer.views.RotatView;

import music.bassbooster.equalizer.pay.R;

import unnamed.AppInitializer;
import unnamed.BackPressHelper;
import unnamed.CacheCleaner;
import unnamed.PlayerLauncher;
import androidx.appcompat.app.AppCompatActivity;
import unnamed.BroadcastActions;
import unnamed.ExitHelper;
import unnamed.MusicInfoUtils;
import unnamed.MediaButtons;
import unnamed.PermissionChecker;
import unnamed.PermissionRequester;
import unnamed.ReceiverRegistry;
import unnamed.ServiceBinder;
import unnamed.ServiceToken;

/**
 * The full-screen audio player screen with music visualization,
 * marquee track info, and playback controls.
 */
public class AudioActivity extends AppCompatActivity implements
        SharedPreferences.OnSharedPreferenceChangeListener, View.OnClickListener, AdapterView.OnItemClickListener {
    /**
     * Request code for the RECORD_AUDIO prompts raised by taps; 45 marks the prompt raised in
     * onCreate, and visualizerManager receives both codes through onRequestPermissionsResult.
     */
    public static int RECORD_AUDIO_REQUEST_CODE = 44;
    public static int CREATE_PERMISSION_REQUEST_CODE = 45;
    public View rateButton;
    public View dialogCancelButton;
    public TextView trackNameView;
    public TextView trackArtistView;
    public RelativeLayout controlLayout;
    public RelativeLayout openMusicLayout;
    public ImageView playBtn;
    public AudioManager audioManager;
    /**
     * True while the full-screen button and the left/right layout are shown; the touch listener
     * uses it to only restart the hide timer instead of showing them again.
     */
    public boolean fullScreenShown = false;
    /**
     * Tracks whether popupView is currently visible inside popupWindow; hideControls and the popup
     * click clear it.
     */
    public boolean popupShowing = false;
    public Dialog dialog;
    public View fullBtn;
    public ImageView playButton;
    public DrawerLayout drawerLayout;
    public ListView drawerListView;
    public View menuBtn;
    public View menuEqBtn;
    public RotatView rotatView;
    public ArcProgressView volumeLevelView;
    public TextView volumeTv;
    public EqVisualizerManager visualizerManager;
    public View backBtn;
    public View popupView;
    public RelativeLayout leftRightLayout;
    public PopupWindow popupWindow;
    /**
     * Null until onServiceConnected and again after onServiceDisconnected, so every volume path
     * checks it before calling the service.
     */
    public EqualizerService playerService = null;
    public ServiceToken serviceConnectionHandle;
    /**
     * Set true once the first connection has been handled and false in onDestroy; onRotate only
     * vibrates while it is true.
     */
    public boolean serviceBound = false;
    public boolean vibrationEnabled = false;
    public MarqueeSweepGradientView marqueeView;
    /**
     * Read from the "start_equalizer_first" preference in onCreate; when true the drawer is
     * replaced by a back button and back navigation returns to EqualizerActivity.
     */
    public boolean startEqualizerFirst = false;
    /**
     * Last volume pushed to or read from the service, kept as a float so onRotate can skip
     * setStreamVolume when the dial lands on the same integer step.
     */
    public float currentVolume;
    public SharedPreferences preferences;
    /**
     * Cleared only by the "unfullscreen" drawer item, so onDestroy skips CacheCleaner.clear() when
     * the user switches to the windowed screen.
     */
    public boolean releaseOnDestroy = true;
    public ServiceConnection serviceConnection = new ServiceConnection() {
        @Override
        public void onServiceConnected(final ComponentName name,
                                       final IBinder service) {
            // Converts the binder into the service interface; a null result shows a long toast and
            // leaves serviceBound false.
            playerService = EqualizerService.EqServiceStub
                .asInterface(service);
            if (playerService == null) {
                Toast.makeText(
                        AudioActivity.this,
                        "Connect to the service Erro, please try to restart the app.",
                        Toast.LENGTH_LONG).show();
                return;
            }

            EQService.firstSwitch = false;

            try {
                // Track text is filled from the service only while some music stream is active;
                // otherwise the intent extras set in onCreate stay shown.
                if (audioManager != null && audioManager.isMusicActive()) {
                    MusicInfoUtils.MusicInfoReader.showTrackInfo(
                        trackNameView,
                        playerService.getTitle(),
                        trackArtistView,
                        playerService.getArtist());
                }

                // The dial position comes from the service volume: degree = volume / maxVolume *
                // sweepDegree + startDegree. For example, with maxVolume 15, sweepDegree 270 and
                // startDegree 135, a volume of 5 gives 5/15*270+135 = 225.
                final float currentEqVolume = playerService.getStreamVolume();
                // A volume of zero or less parks both the dial and the arc at startDegree and
                // leaves the dial's enabled state untouched.
                if (currentEqVolume > 0) {
                    rotatView.setDegree(currentEqVolume / EQService.maxVolume * rotatView.sweepDegree + rotatView.startDegree);
                    rotatView.invalidate();
                    volumeLevelView.setDegree(currentEqVolume / EQService.maxVolume * rotatView.sweepDegree + rotatView.startDegree);
                    rotatView.setEnabled(true);
                } else {
                    rotatView.setDegree(rotatView.startDegree);
                    rotatView.invalidate();
                    volumeLevelView.setDegree(rotatView.startDegree);
                }
                // The integer cast truncates, so a volume of 7.9 would show "7".
                volumeTv.setText("" + (int) currentEqVolume);
                currentVolume = currentEqVolume;

                Intent intent = getIntent();
                // A gone play button means music is playing, so the overlay controls are shown
                // with the show animation and then the auto-hide timer restarts.
                if (playBtn.getVisibility() == View.GONE) {
                    fullBtn.setVisibility(View.VISIBLE);
                    leftRightLayout.setVisibility(View.VISIBLE);
                    fullScreenShown = true;
                    Animation anim = AnimationUtils.loadAnimation(
                            AudioActivity.this, R.anim.full_btn_show);
                    fullBtn.startAnimation(anim);
                    leftRightLayout.startAnimation(anim);
                }
                // Cancelling first leaves at most one pending hide message, so the three-second
                // delay counts from now.
                cancelHideMessage();
                scheduleHide();
            } catch (final Exception e) {
                e.printStackTrace();
            }
            // Set after the try block, so it becomes true even when the UI sync above threw.
            serviceBound = true;
        }

        @Override
        public void onServiceDisconnected(final ComponentName name) {
            // The connection object stays registered; only the service reference is dropped, which
            // disables the dial and the volume keys until reconnection.
            playerService = null;
        }
    };
    /**
     * Listens for the exit and close actions registered in onCreate; the exit action also shows a
     * stop toast before finishing.
     */
    public BroadcastReceiver closeReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(final Context context, final Intent intent) {
            // Exit falls through to finish() after its toast; the close action skips the toast;
            // any other action, including the updateui action in the filter, returns without
            // finishing.
            if ("music.bassbooster.equalizer.pay.exit".equals(intent
                .getAction())) {
                Toast.makeText(
                        AudioActivity.this,
                        AudioActivity.this.getString(R.string.toast_eq_stop),
                        Toast.LENGTH_SHORT).show();
            } else if (!"music.bassbooster.equalizer.pay.close_full_activity"
                .equals(intent.getAction())) {
                return;
            }
            finish();
        }
    };
    public Vibrator vibrator;
    public ImageView prevBtn;
    public ImageView nextBtn;
    public RelativeLayout trackLayout;
    public PlayerLauncher playerController;
    public ReceiverRegistry receiverHelper;
    public AudioManager musicAudioManager;
    /**
     * On API 23 and above, a tap first makes sure RECORD_AUDIO is granted and stops there if it is
     * not; otherwise it hides the visible overlay controls unless the popup window is showing.
     */
    private final View.OnClickListener showControlsListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            if (Build.VERSION.SDK_INT > Build.VERSION_CODES.LOLLIPOP_MR1) {
                if (PermissionChecker.checkSelfPermission(AudioActivity.this, Manifest.permission.RECORD_AUDIO) != PackageManager.PERMISSION_GRANTED) {
                    PermissionRequester.request(AudioActivity.this, new String[]{Manifest.permission.RECORD_AUDIO}, RECORD_AUDIO_REQUEST_CODE);
                    return;
                }
            }
            if (popupWindow != null && popupWindow.isShowing())
                return;

            // Controls are only hidden when the play button is gone, that is, when music is
            // playing, and both overlay parts are visible.
            if (playBtn.getVisibility() == View.GONE) {
                if (leftRightLayout.getVisibility() == View.VISIBLE && fullBtn.getVisibility() == View.VISIBLE) {
                    hideControls();
                }
            }
        }
    };
    /**
     * While the overlay or popup is already shown, any touch only restarts the hide timer and
     * returns false so the event passes on; otherwise ACTION_DOWN reveals the hidden parts.
     */
    private View.OnTouchListener touchListener = new View.OnTouchListener() {

        @Override
        public boolean onTouch(View v, MotionEvent event) {
            if (popupShowing || fullScreenShown) {
                cancelHideMessage();
                scheduleHide();
                return false;
            }
            // Only ACTION_DOWN changes visibility, but every event reaching the switch is consumed
            // by the return true below.
            switch (event.getAction()) {
                case MotionEvent.ACTION_DOWN:
                    if (playBtn.getVisibility() == View.GONE) {
                        if (fullBtn.getVisibility() == View.GONE) {
                            fullBtn.setVisibility(View.VISIBLE);
                            leftRightLayout.setVisibility(View.VISIBLE);
                            fullScreenShown = true;
                            Animation anim = AnimationUtils.loadAnimation(
                                    AudioActivity.this, R.anim.full_btn_show);
                            fullBtn.startAnimation(anim);
                            leftRightLayout.startAnimation(anim);
                        }
                    }
                    if (popupWindow != null && popupWindow.isShowing()) {
                        // The popup view is re-shown only when the popup window itself is still
                        // showing and the view was hidden by hideControls.
                        if (popupView.getVisibility() == View.GONE) {
                            popupView.setVisibility(View.VISIBLE);
                            popupShowing = true;
                            Animation anim = AnimationUtils.loadAnimation(
                                    AudioActivity.this, R.anim.full_btn_show);
                            popupView.startAnimation(anim);
                        }
                    }
                    cancelHideMessage();
                    scheduleHide();
                    break;
            }
            // Returning true consumes the gesture, so views underneath do not also get the touch.
            return true;
        }
    };
    /**
     * Message what == 1 is the auto-hide request posted by scheduleHide and removed by
     * cancelHideMessage.
     */
    public Handler hideHandler = new Handler() {

        @Override
        public void handleMessage(Message msg) {
            if (msg.what == 1) {
                hideControls();
            }
            super.handleMessage(msg);
        }

    };
    /**
     * Accumulated track text from buildTrackInfo, passed back in on each metadata change and reset
     * to empty by the clear-info action.
     */
    public String trackInfo = "";
    /**
     * True until the first play-state broadcast arrives; while true, updateControlVisibility
     * derives the button mode from AudioManager, and afterwards it always uses navigation mode.
     */
    public boolean autoSwitchEnabled = true;
    /**
     * Receives the player broadcasts registered in initData: metadata changes, play-state changes
     * and clear-info requests.
     */
    public BroadcastReceiver playbackReceiver = new BroadcastReceiver() {

        @Override
        public void onReceive(Context plyerContext, Intent intent) {
            if (intent != null) {
                // An intent without an action cannot match any of the three action strings, so it
                // is ignored.
                if (intent.getAction() == null) {
                    return;
                }
                String action = intent.getAction();
                // Action names are looked up per context through BroadcastActions rather than
                // compared to fixed strings.
                if (BroadcastActions.ActionNames.getMetaChangedAction(plyerContext).equals(action)) {
                    String[] info = MusicInfoUtils.MusicInfoReader.readTrackInfo(intent, trackNameView, trackArtistView);
                    trackInfo = MusicInfoUtils.MusicInfoReader.buildTrackInfo(info, trackInfo);
                    // The toast only reports the failure; the views have already been updated by
                    // readTrackInfo.
                    if (!MusicInfoUtils.MusicInfoReader.isValid(info)){
                        Toast.makeText(AudioActivity.this,getResources().getString(R.string.failed_get_info), Toast.LENGTH_SHORT).show();
                    }
                } else if (BroadcastActions.ActionNames.getPlayStateAction(plyerContext).equals(intent
                    .getAction())) {
                    // Once a real play-state broadcast arrives, the AudioManager-based guess in
                    // updateControlVisibility is no longer used.
                    autoSwitchEnabled = false;
                    boolean isPlaying = intent.getBooleanExtra("isPlaying",
                        false);
                    // Playing hides the open-music prompt, shows the transport controls with the
                    // pause image and reveals the overlay; after this updateControlVisibility sees
                    // autoSwitchEnabled false and selects navigation mode.
                    if (isPlaying) {
                        playBtn.setVisibility(View.GONE);
                        setMarqueeRunning(true);
                        openMusicLayout.setVisibility(View.GONE);
                        controlLayout.setVisibility(View.VISIBLE);
                        updateControlVisibility();
                        playButton
                            .setImageResource(R.drawable.background3_eq_button02_selector);
                        fullBtn.setVisibility(View.VISIBLE);
                        leftRightLayout.setVisibility(View.VISIBLE);
                        fullScreenShown = true;
                        Animation anim = AnimationUtils.loadAnimation(
                            AudioActivity.this, R.anim.full_btn_show);
                        fullBtn.startAnimation(anim);
                        leftRightLayout.startAnimation(anim);
                        cancelHideMessage();
                        scheduleHide();
                    } else {
                        // Pausing stops the marquee and swaps to the play image but leaves the
                        // control layout and overlay as they are.
                        setMarqueeRunning(false);
                        playButton
                            .setImageResource(R.drawable.background3_eq_button01_selector);
                    }
                } else if (BroadcastActions.ActionNames.getClearInfoAction(plyerContext).equals(action)) {
                    // Clears both text views and resets the accumulated text so the next metadata
                    // change starts fresh.
                    MusicInfoUtils.MusicInfoReader.clearTrackInfo(trackNameView, trackArtistView);
                    trackInfo = "";
                }
            }
        }
    };
    /**
     * Used by setControlListeners for every mode other than 1: any transport button only opens the
     * player through playerController.
     */
    public final View.OnClickListener toggleClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            if (playerController != null) {
                playerController.openPlayer();
            }
        }
    };
    /**
     * In mode 1 these three listeners send play/pause, previous and next through MediaButtons
     * instead of opening the player.
     */
    public final View.OnClickListener playClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            MediaButtons.NavigationActions.playPause(AudioActivity.this);
        }
    };
    public final View.OnClickListener prevClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            MediaButtons.NavigationActions.previous(AudioActivity.this);
        }
    };
    public final View.OnClickListener nextClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            MediaButtons.NavigationActions.next(AudioActivity.this);
        }
    };

    /**
     * Must run after setContentView and after musicAudioManager and audioManager are assigned in
     * onCreate, because it reads both to choose the initial marquee and layout state.
     */
    public void initView() {
        marqueeView = (MarqueeSweepGradientView) findViewById(R.id.marqueeSweepGradientView);
        marqueeView.c();
        // The marquee starts running only when some music stream is already active.
        setMarqueeRunning(
            musicAudioManager != null && musicAudioManager.isMusicActive());
        vibrator = (Vibrator) getSystemService(Context.VIBRATOR_SERVICE);
        playBtn = (ImageView) findViewById(R.id.play);
        playBtn.setOnClickListener(this);
        fullBtn = findViewById(R.id.full);
        fullBtn.setOnClickListener(this);
        // Tapping the visualizer area only re-asks for RECORD_AUDIO on API 23 and above when it is
        // missing; it does nothing else.
        findViewById(R.id.visualizer_layout).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (Build.VERSION.SDK_INT > Build.VERSION_CODES.LOLLIPOP_MR1
                        && PermissionChecker.checkSelfPermission(AudioActivity.this, Manifest.permission.RECORD_AUDIO) != PackageManager.PERMISSION_GRANTED) {
                    PermissionRequester.request(AudioActivity.this, new String[]{Manifest.permission.RECORD_AUDIO}, RECORD_AUDIO_REQUEST_CODE);
                }
            }
        });
        menuEqBtn = findViewById(R.id.menu_eq_btn);
        drawerLayout = (DrawerLayout) findViewById(R.id.drawer_layout);
        drawerListView = (ListView) findViewById(R.id.left_drawer);
        menuBtn = findViewById(R.id.menu_btn);
        backBtn = findViewById(R.id.back_btn);
        Log.e("TAGF", "AudioActivity_mIsStartEqualizerFirst=" + startEqualizerFirst);
        // With start_equalizer_first the drawer is disabled and its list is never filled; the back
        // button takes the menu button's place and leads to EqualizerActivity.
        if (startEqualizerFirst) {
            drawerLayout.setEnabled(false);
            menuBtn.setVisibility(View.GONE);
            backBtn.setVisibility(View.VISIBLE);
            backBtn.setOnClickListener(this);
            menuEqBtn.setVisibility(View.GONE);
        } else {
            menuEqBtn.setVisibility(View.VISIBLE);
            menuEqBtn.setOnClickListener(this);
            // Each drawer row maps the "title" and "img" keys from buildDrawerItems onto the title
            // text and icon views of the row layout; row position later drives onItemClick.
            SimpleAdapter adapter = new SimpleAdapter(this, buildDrawerItems(),
                R.layout.slidedrawer_list_item, new String[]{"title", "img"},
                new int[]{com.fenvaro.visualizerlib.R.id.title, R.id.img});
            drawerListView.setAdapter(adapter);
            drawerListView.setOnItemClickListener(this);
            drawerLayout.setEnabled(true);
            menuBtn.setVisibility(View.VISIBLE);
            backBtn.setVisibility(View.GONE);
            menuBtn.setOnClickListener(this);
        }
        // Any drawer state change closes the drawers again in equalizer-first mode, so a swipe
        // cannot keep the drawer open.
        drawerLayout.addDrawerListener(new DrawerLayout.DrawerListener() {
            @Override
            public void onDrawerStateChanged(int state) {
                if (startEqualizerFirst) {
                    drawerLayout.closeDrawers();
                }
            }

            @Override
            public void onDrawerOpened(View drawerView) {
            }

            @Override
            public void onDrawerSlide(View drawerView, float slideOffset) {
            }

            @Override
            public void onDrawerClosed(View drawerView) {
            }
        });
        volumeTv = (TextView) findViewById(R.id.volume_tv);
        rotatView = (RotatView) findViewById(R.id.myRotatView);
        rotatView.setArc(32);
        rotatView.setOnChangeListener(new RotatView.RotateChangeListener() {
            @Override
            public void onRotateFinished() {
            }

            @Override
            public void onRotate(float degree) {
                try {
                    if (playerService != null) {
                        // The dial value from getDeta_degree is scaled by maxVolume and truncated
                        // to an int step, so small turns inside one step produce the same value
                        // and are skipped below.
                        int eqVolume = (int) (rotatView.getDeta_degree() * EQService.maxVolume);
                        float newVolume = eqVolume;
                        // The service is only called, and the device only vibrates for 15 ms, when
                        // the integer step actually changes; the dial and arc still follow every
                        // degree.
                        if (currentVolume != newVolume) {
                            playerService.setStreamVolume(eqVolume);
                            if (vibrationEnabled && serviceBound) {
                                vibrator.vibrate(new long[]{0L, 15L}, -1);
                            }
                            volumeTv.setText(String.valueOf(eqVolume));
                            currentVolume = newVolume;
                        }
                        volumeLevelView.setDegree(degree);
                        rotatView.setDegree(degree);
                        rotatView.invalidate();
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
        volumeLevelView = (ArcProgressView) findViewById(R.id.volume_level);
        volumeLevelView.setImageResource(R.drawable.full_volume_level);
        ArcProgressView volumeLevelBg = (ArcProgressView) findViewById(R.id.volume_level_bg);
        volumeLevelBg.setImageResource(R.drawable.full_volume_level_defalt);
        // The background arc is drawn at a full 360 degrees so the foreground arc appears as a
        // filled part of it.
        volumeLevelBg.setDegree(360.0F);
        leftRightLayout = (RelativeLayout) findViewById(R.id.rl_left_right);
        ImageView leftView = (ImageView) findViewById(com.fenvaro.visualizerlib.R.id.left);
        ImageView rightView = (ImageView) findViewById(com.fenvaro.visualizerlib.R.id.right);
        controlLayout = (RelativeLayout) findViewById(R.id.control);
        openMusicLayout = (RelativeLayout) findViewById(R.id.openMusicLayout);
        openMusicLayout.setOnClickListener(this);
        trackLayout = (RelativeLayout) findViewById(R.id.trackLayout);
        trackLayout.setOnClickListener(this);
        // If music is already active at startup, the transport controls replace the open-music
        // prompt before any broadcast arrives.
        if (audioManager != null && audioManager.isMusicActive()) {
            openMusicLayout.setVisibility(View.GONE);
            controlLayout.setVisibility(View.VISIBLE);
        }
        playButton = (ImageView) findViewById(R.id.playbtn);
        prevBtn = (ImageView) findViewById(R.id.prev);
        nextBtn = (ImageView) findViewById(R.id.next);
        // Starts in navigation mode; initData then calls updateControlVisibility, which may switch
        // to mode 0.
        setControlListeners(1);
    }

    /**
     * Registers playbackReceiver through ReceiverRegistry, which onDestroy unregisters, then
     * applies the initial button mode and play-button visibility.
     */
    public final void initData() {
        receiverHelper = new ReceiverRegistry();
        receiverHelper.register(this, playbackReceiver);
        updateControlVisibility();
        refreshAudioState();
    }

    public final void setControlListeners(int playMode) {
        // mode 1 routes the buttons through Navigation, any other mode toggles playback through the controller
        final boolean navigationMode = playMode == 1;
        playButton.setOnClickListener(navigationMode ? playClickListener : toggleClickListener);
        prevBtn.setOnClickListener(navigationMode ? prevClickListener : toggleClickListener);
        nextBtn.setOnClickListener(navigationMode ? nextClickListener : toggleClickListener);
    }

    /**
     * Chooses between player-opening mode (0) with a visible play button and navigation mode (1)
     * with a hidden one.
     */
    public final void updateControlVisibility() {
        // The AudioManager check only applies before the first play-state broadcast; a null
        // manager counts as no music playing.
        if (autoSwitchEnabled) {
            if (musicAudioManager == null || !musicAudioManager.isMusicActive()) {
                setControlListeners(0);
                setPlayBtnVisibility(View.VISIBLE);
                return;
            }
        }
        setControlListeners(1);
        setPlayBtnVisibility(View.GONE);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // visualizerManager is null before onCreate creates it and after a finishing onPause, so
        // it is checked on every forward.
        if (visualizerManager != null) {
            visualizerManager.onActivityResult(requestCode);
        }
        // Only a result code of 62 re-syncs the marquee with the current music state.
        if (resultCode == 62) {
            setMarqueeRunning(musicAudioManager.isMusicActive());
        }
    }

    /**
     * Keeps the marquee and play button in step: a visible play button stops the marquee, a hidden
     * or gone one starts it.
     */
    public final void setPlayBtnVisibility(int visibility) {
        playBtn.setVisibility(visibility);
        setMarqueeRunning(visibility != View.VISIBLE);
}

    public final void refreshAudioState() {
        if (musicAudioManager != null) {
            musicAudioManager.isMusicActive();
        }
    }

    /**
     * Cancel the auto-hide delayed message.
     */

    public void cancelHideMessage() {
        // Removes only pending what == 1 messages, so a hide that has already run is not undone.
        hideHandler.removeMessages(1);
    }

    /**
     * Build the drawer list items with localized labels and icons.
     */
    public final List<Map<String, Object>> buildDrawerItems() {
        // Row order defines onItemClick positions: 0 equalizer, 1 leave full screen, 2 settings, 3
        // rate.
        List<Map<String, Object>> items = new ArrayList<Map<String, Object>>();
        Resources resources = getResources();

        Map<String, Object> rowValues = new HashMap<String, Object>();
        rowValues.put("title", resources.getString(R.string.equalizer));
        rowValues.put("img", R.drawable.side_icon01);
        items.add(rowValues);

        rowValues = new HashMap<String, Object>();
        rowValues.put("title", resources.getString(R.string.unfullscreen));
        rowValues.put("img", R.drawable.side_icon02);
        items.add(rowValues);

        rowValues = new HashMap<String, Object>();
        rowValues.put("title", resources.getString(R.string.settings));
        rowValues.put("img", R.drawable.side_icon03);
        items.add(rowValues);

        rowValues = new HashMap<String, Object>();
        rowValues.put("title", resources.getString(R.string.rate_for_us));
        rowValues.put("img", R.drawable.side_icon04);
        items.add(rowValues);

        return items;
    }

    /**
     * Hide the full controls and the popup view with fade-out animations.
     */

    public final void hideControls() {
        // The full-screen button and the left/right layout share one fade-out animation and are
        // set to GONE right away, so they stop taking taps while it plays.
        if (fullBtn.getVisibility() == View.VISIBLE) {
            Animation fadeOut = AnimationUtils.loadAnimation(this,
                    R.anim.full_btn_dismis);
            fullBtn.startAnimation(fadeOut);
            leftRightLayout.startAnimation(fadeOut);
            fullBtn.setVisibility(View.GONE);
            leftRightLayout.setVisibility(View.GONE);
            fullScreenShown = false;
        }
        // The popup view is hidden only when the window is showing and the view is visible; the
        // window itself stays open.
        if (popupWindow != null && popupWindow.isShowing()) {
            if (popupView.getVisibility() == View.VISIBLE) {
                Animation fadeOut = AnimationUtils.loadAnimation(this,
                        R.anim.full_btn_dismis);
                popupView.startAnimation(fadeOut);
                popupView.setVisibility(View.GONE);
                popupShowing = false;
            }
        }
    }

    /**
     * Schedule the automatic hide of the full controls.
     */

    public void scheduleHide() {
        // Posts the hide request 3000 ms (3 s) ahead; callers cancel first so repeated calls
        // restart the delay instead of stacking.
        hideHandler.sendEmptyMessageDelayed(1, 3000);
    }

    @Override
    public void onBackPressed() {
        // Equalizer-first mode replaces this screen with EqualizerActivity instead of exiting.
        if (startEqualizerFirst) {
            startActivity(new Intent(this, EqualizerActivity.class));
            finish();
        } else {
            // With the drawer open, back only closes it; otherwise BackPressHelper decides, given
            // whether the marquee is visible, and the callback exits through ExitHelper.
            if (drawerLayout.isDrawerOpen(GravityCompat.START)) {
                drawerLayout.closeDrawers();
            } else {
                BackPressHelper.handleBackPress(this,
                    marqueeView.getVisibility() == View.VISIBLE,
                    new BackPressHelper.BackPressCallback() {
                        @Override
                        public void onBackPressed() {
                            ExitHelper.exit(AudioActivity.this);
                        }
                    });
            }
        }
    }

    /**
     * Dispatches by comparing the clicked view against the stored fields; NullPointerExceptions
     * from views or dialogs that were never created are caught and printed.
     */
    @Override
    public void onClick(final View v) {
        try {
            if (v == dialogCancelButton) {
                dialog.cancel();
            } else if (v == rateButton) {
                dialog.cancel();
                // getLaunchIntentForPackage returns null when the Play Store app is absent, so the
                // chained setAction throws and control falls to the plain ACTION_VIEW attempt
                // below.
                try {
                    Uri uri = Uri.parse("market://details?id=music.bassbooster.equalizer.pay");
                    Intent intent = this.getPackageManager().getLaunchIntentForPackage("com.android.vending")
                            .setAction(Intent.ACTION_VIEW);
                    intent.setData(uri);
                    this.startActivity(intent);
                } catch (Exception storeException) {
                    // The second attempt lets any app that handles market URIs open the page; if
                    // none does, the error is only printed.
                    try {
                        Uri uri = Uri.parse("market://details?id=music.bassbooster.equalizer.pay");
                        this.startActivity(new Intent(Intent.ACTION_VIEW, uri));
                    } catch (Exception viewException) {
                        try {
                            viewException.printStackTrace();
                        } catch (NullPointerException e) {
                            e.printStackTrace();
                        }
                    }
                }
            } else if (v == menuBtn) {
                if (drawerLayout.isDrawerOpen(GravityCompat.START)) {
                    drawerLayout.closeDrawers();
                } else {
                    drawerLayout.openDrawer(GravityCompat.START);
                }
            } else if (v == backBtn) {
                // The back button replaces this screen, while the equalizer menu button below
                // opens EqualizerActivity on top and keeps this one.
                startActivity(new Intent(AudioActivity.this,
                    EqualizerActivity.class));
                finish();
            } else if (v == menuEqBtn) {
                startActivity(new Intent(AudioActivity.this,
                    EqualizerActivity.class));
            } else if (v == popupView) {
                // Dismissing the popup window also clears popupShowing so touch handling stops
                // treating the popup as visible.
                if (popupWindow.isShowing()) {
                    popupWindow.dismiss();
                    popupShowing = false;
                }
            } else if (v == playBtn) {
                // The play button, the open-music layout and the track layout all open the
                // external player; playerController is null until late in onCreate.
                if (playerController == null) {
                    return;
                }
                playerController.openPlayer();
            } else if (v == openMusicLayout) {
                if (playerController == null) {
                    return;
                }
                playerController.openPlayer();
            } else if (v == trackLayout) {
                if (playerController != null) {
                    playerController.openPlayer();
                }
            }
        } catch (NullPointerException e) {
            e.printStackTrace();
        }
    }

    /**
     * Order matters: preferences and the layout come first, then initView and initData, then the
     * service bind, the permission request and the intent's track text.
     */
    @Override
    public void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Starting the service first keeps it running independently of the bind made below.
        startService(new Intent(AudioActivity.this, EQService.class));
        AppInitializer.init(AudioActivity.this, true);
        audioManager = (AudioManager) getSystemService(Context.AUDIO_SERVICE);
        // Window features must be requested before setContentView.
        supportRequestWindowFeature(1);
        preferences = PreferenceManager
            .getDefaultSharedPreferences(AudioActivity.this);
        // The activity listens for preference changes so the vibration flag follows the settings
        // screen.
        preferences.registerOnSharedPreferenceChangeListener(this);
        vibrationEnabled = preferences.getBoolean("enable_vibration", true);
        startEqualizerFirst = preferences.getBoolean("start_equalizer_first",
            false);
        final boolean start_equalizer_from_notification = preferences
            .getBoolean("start_equalizer_from_notification", false);
        final boolean auto_start_on_boot = preferences
            .getBoolean("auto_start_on_boot", false);
        final boolean enable_colorful_visualizer = preferences.getBoolean(
                "enable_colorful_visualizer", false);
        setContentView(R.layout.audio_full_layout);
        // This second AudioManager reference drives play-button and marquee state; initView reads
        // it, so it must be set before initView runs.
        musicAudioManager = (AudioManager) getSystemService(AUDIO_SERVICE);
        // The updateui action is registered here, but closeReceiver returns early for it.
        final IntentFilter closeFilter = new IntentFilter();
        closeFilter.addAction("music.bassbooster.equalizer.pay.exit");
        closeFilter
            .addAction("music.bassbooster.equalizer.pay.updateui");
        closeFilter
            .addAction("music.bassbooster.equalizer.pay.close_full_activity");
        try {
            // RECEIVER_NOT_EXPORTED keeps these actions from being delivered by other apps; a
            // registration failure is only printed, and onDestroy tolerates the missing
            // registration.
            ContextCompat.registerReceiver(this, closeReceiver, closeFilter, ContextCompat.RECEIVER_NOT_EXPORTED);
        } catch (final Exception e) {
            e.printStackTrace();
        }
        initView();
        initData();

        // A null token means the bind failed, and the screen closes itself.
        serviceConnectionHandle = ServiceBinder.bind(this, serviceConnection);
        if (serviceConnectionHandle == null) {
            finish();
        }

        // Runtime permission prompts only apply above API 22; the CREATE code lets
        // onRequestPermissionsResult tell this prompt from a tap-triggered one.
        if (Build.VERSION.SDK_INT > Build.VERSION_CODES.LOLLIPOP_MR1) {
            if (PermissionChecker.checkSelfPermission(this, Manifest.permission.RECORD_AUDIO) != PackageManager.PERMISSION_GRANTED) {
                PermissionRequester.request(this, new String[]{Manifest.permission.RECORD_AUDIO}, CREATE_PERMISSION_REQUEST_CODE);
            }
        }

        // The track views are looked up here, after initView, and filled from the "trackName" and
        // "trackArtist" extras.
        final Intent intent = getIntent();
        if (intent != null) {
            trackNameView = (TextView) findViewById(R.id.track_name);
            trackArtistView = (TextView) findViewById(R.id.track_artist);
            final String trackName = intent.getStringExtra("trackName");
            final String trackArtist = intent.getStringExtra("trackArtist");
            // A missing extra shows the literal "unknow".
            trackNameView.setText((trackName == null ? "unknow"
                : trackName));
            trackArtistView.setText(trackArtist == null ? "unknow"
                : trackArtist);
        }
        // The visualizer and player launcher are created after initView, so the null checks in the
        // lifecycle callbacks cover the time before this line.
        visualizerManager = new EqVisualizerManager(this);
        playerController = new PlayerLauncher(this);
        // Ripple backgrounds are only applied on API 21 and above.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            menuEqBtn.setBackgroundResource(R.drawable.btn_ripple);
            menuBtn.setBackgroundResource(R.drawable.btn_ripple);
            backBtn.setBackgroundResource(R.drawable.btn_ripple);
        }
    }

    /**
     * Teardown releases resources in order: stop the marquee, clear caches unless switching to the
     * windowed screen, unregister the playback receiver, unbind the service and unregister the
     * close receiver.
     */
    @Override
    public void onDestroy() {
        Log.e("TAGF", "AudioActivity_onDestroy_isDrawerOpen=" + drawerLayout.isDrawerOpen(GravityCompat.START));
        if (marqueeView != null) {
            marqueeView.b();
        }
        // The unfullscreen drawer item sets this false before finishing, so caches survive the
        // switch to EQActivity.
        if (releaseOnDestroy) {
            Log.d("TAGF", "AudioActivity_isRelease_Destroy");
            CacheCleaner.clear();
        }
        if (receiverHelper != null) {
            receiverHelper.unregister(this, playbackReceiver);
        }
        serviceBound = false;
        // The token is null only if binding failed in onCreate.
        if (serviceConnectionHandle != null) {
            ServiceBinder.unbind(serviceConnectionHandle);
        }
        // unregisterReceiver throws IllegalArgumentException for a receiver that is not
        // registered, for example when registration failed in onCreate; that case is caught here.
        if (closeReceiver != null) {
            try {
                unregisterReceiver(closeReceiver);
            } catch (final IllegalArgumentException e) {
                e.printStackTrace();
            }
        }
        super.onDestroy();
    }

    /**
     * Positions follow the row order built by buildDrawerItems.
     */
    @Override
    public void onItemClick(final AdapterView<?> parent, final View view,
                            final int position, final long id) {
        switch (position) {
            case 0:
                startActivity(new Intent(AudioActivity.this,
                    EqualizerActivity.class));
                // The preference is read again here instead of using startEqualizerFirst, so a
                // change made since onCreate is honoured.
                if (preferences.getBoolean("start_equalizer_first", false)) {
                    finish();
                }
                if (drawerLayout.isDrawerOpen(GravityCompat.START)) {
                    drawerLayout.closeDrawers();
                }
                break;
            case 1:
                // Prevents onDestroy from clearing caches, since the windowed screen keeps running
                // with the same data.
                releaseOnDestroy = false;
                // Persists that full-screen mode is off, then passes the current track text so the
                // next screen can show it without waiting for a broadcast.
                PreferenceManager.getDefaultSharedPreferences(this).edit()
                        .putBoolean("full_screen_model", false).apply();
                Intent unfullIntent = new Intent(AudioActivity.this,
                        EQActivity.class);
                // Null track views fall back to the literal "unknow" in the extras below.
                unfullIntent.putExtra("waitForVisualizer", "wait");
                unfullIntent.putExtra("unfullscreen", "unfull");
                unfullIntent
                        .putExtra("trackName",
                                (trackNameView != null ? trackNameView
                                        .getText() : "unknow"));
                unfullIntent
                        .putExtra("trackArtist",
                                (trackArtistView != null ? trackArtistView
                                        .getText() : "unknow"));
                startActivity(unfullIntent);
                finish();
                break;
            case 2:
                // The isMarqueeActivity extra tells the settings screen where it was opened from.
                startActivity(new Intent(AudioActivity.this,
                    Settings2Activity.class).putExtra(
                    "isMarqueeActivity", true));
                if (drawerLayout.isDrawerOpen(GravityCompat.START)) {
                    drawerLayout.closeDrawers();
                    // The drawer stays locked closed while settings are on top; onResume unlocks
                    // it on return.
                    setDrawerLocked(true);
                }
                break;
            case 3:
                // Uses this app's own package name, while the rate button in onClick uses a fixed
                // package id.
                Uri uri = Uri.parse("market://details?id=" + getPackageName());
                try {
                    // As in onClick, a missing Play Store makes getLaunchIntentForPackage return
                    // null and sends control to the generic VIEW fallback.
                    Intent intent = this.getPackageManager().getLaunchIntentForPackage("com.android.vending")
                            .setAction(Intent.ACTION_VIEW);
                    intent.setData(uri);
                    this.startActivity(intent);
                } catch (Exception storeException) {
                    try {
                        Intent intent = new Intent("android.intent.action.VIEW", uri);
                        this.startActivity(intent);
                    } catch (Exception viewException) {
                        viewException.printStackTrace();
                    }
                }
                break;
        }
    }

    /**
     * Volume keys step the service volume by one and return true, which consumes them so the
     * default stream volume handling does not run.
     */
    @Override
    public boolean onKeyDown(final int keyCode, final KeyEvent event) {
        switch (keyCode) {
            case KeyEvent.KEYCODE_VOLUME_DOWN:
                decreaseVolume();
                return true;
            case KeyEvent.KEYCODE_VOLUME_UP:
                increaseVolume();
                return true;
            default:
                return super.onKeyDown(keyCode, event);
        }
    }

    /**
     * When finishing, the manager is told so and then dropped, so later callbacks skip it.
     */
    @Override
    public void onPause() {
        super.onPause();
        if (visualizerManager != null) {
            visualizerManager.onPause(isFinishing());
            if (isFinishing()) {
                visualizerManager = null;
            }
        }
    }

    /**
     * All permission results, whatever their request code, are forwarded to the visualizer
     * manager.
     */
    @Override
    public void onRequestPermissionsResult(
            int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        if (visualizerManager != null) {
            visualizerManager.onRequestPermissionsResult(requestCode, permissions, grantResults);
        }
    }

    /**
     * Re-syncs the drawer lock, the visualizer, the dial from the service volume, and the controls
     * and play image from AudioManager, since any of these may have changed while the screen was
     * hidden.
     */
    @Override
    public void onResume() {
        super.onResume();
        // Undoes the lock set when settings were opened from the drawer.
        setDrawerLocked(false);
        if (visualizerManager != null) {
            visualizerManager.onResume();
        }
        try {
            // The dial is only re-synced once the service is connected; before that
            // onServiceConnected does the same work.
            if (playerService != null && rotatView != null && volumeLevelView != null) {
                float eqVolume = playerService.getStreamVolume();
                // Unlike onServiceConnected, this also switches the dial drawable flag: on for a
                // positive volume, off at zero.
                if (eqVolume > 0) {
                    rotatView.setDegree(eqVolume / EQService.maxVolume * rotatView.sweepDegree + rotatView.startDegree);
                    rotatView.setRotatDrawableResourceFlag(true);
                    rotatView.invalidate();
                    volumeLevelView.setDegree(eqVolume / EQService.maxVolume * rotatView.sweepDegree + rotatView.startDegree);
                    rotatView.setEnabled(true);
                } else {
                    rotatView.setDegree(rotatView.startDegree);
                    rotatView.setRotatDrawableResourceFlag(false);
                    rotatView.invalidate();
                    volumeLevelView.setDegree(rotatView.startDegree);
                }
                volumeTv.setText("" + (int) eqVolume);
                currentVolume = eqVolume;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        // NoClassDefFoundError is caught as well as exceptions, so a failure here does not stop
        // the play-image update below.
        try {
            if (playBtn != null) {
                if (musicAudioManager.isMusicActive()) {
                    playBtn.setVisibility(View.GONE);
                    setMarqueeRunning(true);
                    openMusicLayout.setVisibility(View.GONE);
                    controlLayout.setVisibility(View.VISIBLE);
                    fullBtn.setVisibility(View.VISIBLE);
                    leftRightLayout.setVisibility(View.VISIBLE);
                    fullScreenShown = true;
                    Animation anim = AnimationUtils.loadAnimation(
                            AudioActivity.this, R.anim.full_btn_show);
                    fullBtn.startAnimation(anim);
                    leftRightLayout.startAnimation(anim);
                    cancelHideMessage();
                    scheduleHide();
                } else {
                    playBtn.setVisibility(View.VISIBLE);
                    setMarqueeRunning(false);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        } catch (NoClassDefFoundError error) {
            error.printStackTrace();
        }

        // Sets the pause or play image to match AudioManager and, when music is active, shows the
        // overlay and restarts the hide timer.
        if (playBtn != null) {
            if (musicAudioManager.isMusicActive()) {
                playButton.setImageResource(R.drawable.background3_eq_button02_selector);
                fullBtn.setVisibility(View.VISIBLE);
                leftRightLayout.setVisibility(View.VISIBLE);
                fullScreenShown = true;
                Animation anim = AnimationUtils.loadAnimation(
                        AudioActivity.this, R.anim.full_btn_show);
                fullBtn.startAnimation(anim);
                leftRightLayout.startAnimation(anim);
                cancelHideMessage();
                scheduleHide();
            } else {
                playButton.setImageResource(R.drawable.background3_eq_button01_selector);
            }
        }
    }

    /**
     * Only the vibration flag is applied live; other settings take effect the next time onCreate
     * reads them.
     */
    @Override
    public void onSharedPreferenceChanged(
            final SharedPreferences sharedPreferences, final String key) {
        if ("enable_vibration".equals(key)) {
            vibrationEnabled = preferences.getBoolean("enable_vibration", true);
        } else if ("start_equalizer_from_notification".equals(key)) {
            preferences.getBoolean("start_equalizer_from_notification", false);
        }
    }

    /**
     * Steps the service volume up by one, only while it is below EQService.maxVolume, then moves
     * the dial, arc and label to match.
     */
    public final void increaseVolume() {
        try {
            if (playerService != null) {
                int currentEqVolume = playerService.getStreamVolume();
                // At the maximum the call does nothing, so holding volume-up cannot exceed the
                // range.
                if (currentEqVolume < EQService.maxVolume) {
                    currentEqVolume++;
                    playerService.setStreamVolume(currentEqVolume);
                    // The float cast forces a floating-point division; an integer division would
                    // put every step below the maximum at startDegree. For example, with maxVolume
                    // 15, sweepDegree 270 and startDegree 135, stepping from 4 to 5 lands at
                    // 5/15*270+135 = 225 degrees.
                    rotatView.setDegree((1 * currentEqVolume) / (float)EQService.maxVolume * rotatView.sweepDegree + rotatView.startDegree);
                    rotatView.invalidate();
                    volumeLevelView.setDegree((1 * currentEqVolume) / (float)EQService.maxVolume * rotatView.sweepDegree + rotatView.startDegree);
                    rotatView.setRotatDrawableResourceFlag(currentEqVolume != 0 ? true : false);
                    volumeTv.setText("" + currentEqVolume);
                    currentVolume = currentEqVolume;
                }
            }
        } catch (final Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Mirror of increaseVolume: steps the service volume down by one and redraws the dial, arc and
     * label.
     */
    public final void decreaseVolume() {
        try {
            if (playerService != null) {
                int currentEqVolume = playerService.getStreamVolume();
                // Stops at zero, and at zero the dial drawable flag turns off.
                if (currentEqVolume > 0) {
                    currentEqVolume--;
                    playerService.setStreamVolume(currentEqVolume);
                    rotatView.setDegree((1 * currentEqVolume) / (float)EQService.maxVolume * rotatView.sweepDegree + rotatView.startDegree);
                    rotatView.invalidate();
                    volumeLevelView.setDegree((1 * currentEqVolume) / (float)EQService.maxVolume * rotatView.sweepDegree + rotatView.startDegree);
                    rotatView.setRotatDrawableResourceFlag(currentEqVolume != 0 ? true : false);
                    volumeTv.setText("" + currentEqVolume);
                    currentVolume = currentEqVolume;
                }
            }
        } catch (final Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Delegates to BackPressHelper; true starts the marquee, false stops it.
     */
    public final void setMarqueeRunning(boolean isMusicActive) {
        BackPressHelper.setMarqueeRunning(this, marqueeView, isMusicActive);
}

    /**
     * Locked mode keeps the drawer closed and stops swipes from opening it; unlocked restores
     * normal behaviour. It does nothing before drawerLayout is found.
     */
    public final void setDrawerLocked(boolean locked) {
        if (drawerLayout != null) {
            drawerLayout.setDrawerLockMode(locked ? DrawerLayout.LOCK_MODE_LOCKED_CLOSED
                : DrawerLayout.LOCK_MODE_UNLOCKED);
        }
    }

}
