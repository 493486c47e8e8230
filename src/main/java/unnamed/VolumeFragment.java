/*
 * Ties the music stream's volume to one arc control: the arc's lower half sets the system volume,
 * and its upper half sets a boost level kept in boostedState. onCreate reads the stream maximum.
 * onViewCreated builds the preset grid, places the arc from the current volume or the saved boost
 * level, and only then attaches the percent listener. onPercentChange turns each change into a
 * setStreamVolume call and, above 100%, into a new boost level that a coroutine receives along
 * with the fragment. refreshState reapplies theme colors, icons and presets on resume, when the
 * host is ready and on theme changes. The host reference lives only from onAttach to onDetach.
 */
package unnamed;

import androidx.recyclerview.widget.DefaultItemAnimator;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineScopeKt;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.Dispatchers;

import net.fenvaro.eq.bassbooster.service.MyIEqualizerService;

import androidx.appcompat.app.AlertDialog;

import androidx.fragment.app.Fragment;

import androidx.viewbinding.ViewBindings;

import androidx.core.content.ContextCompat;

import android.content.Context;
import android.content.SharedPreferences;
import android.media.AudioManager;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.RemoteException;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.recyclerview.widget.GridLayoutManager;

import java.util.Arrays;

import net.fenvaro.eq.bassbooster.activity.MainActivity;
import net.fenvaro.eq.bassbooster.view.ArcProgressView;
import net.fenvaro.eq.bassbooster.view.MyRecyclerView;

/**
 * Volume fragment: preset buttons plus an arc control whose range above 100% drives the boost level.
 */
public final class VolumeFragment extends Fragment {
    /**
     * Created in onCreateView and dereferenced without null checks by the view-based methods, so
     * they must run only while the view exists.
     */
    public VolumeBinding binding;
    public EqualizerHost equalizerCallback;
    /**
     * Boost amount in arc progress units; 0 means not boosting, and it is written to preferences
     * under the key from AppConfig.
     */
    public int boostedState;
    public VolumeAdapter presetsAdapter;
    public AlertDialog advanced;
    public AudioManager audioManager;
    /**
     * Read once in onCreate; it stays 0 when no AudioManager was available.
     */
    public int maxVolume;
    public int currentVolume;
    /**
     * Bound to the main looper, so anything posted to it runs on the UI thread.
     */
    public final Handler mainHandler = new Handler(Looper.getMainLooper());
    public final DispatchRunnable volumeRunnable = new DispatchRunnable(21, this);

    /** Set by MainActivity once the service is bound; onHostReady then runs when the view exists. */
    public boolean isHostReady;
    /**
     * Set at the end of onViewCreated, after the binding and adapter are in place.
     */
    public boolean isViewCreated;

    /** The bound service's volume state reaches the page. */
    public final void onHostReady() {
        refreshState();
    }

    /** The theme was changed: the page is drawn again in it. */
    public final void applyTheme() {
        refreshState();
    }

    @Override
    public final void onViewCreated(View view, Bundle bundle) {
        super.onViewCreated(view, bundle);
        if (this.audioManager == null) {
            Context context = getContext();
            // Fetched lazily, because onCreate may have had no context to ask.
            audioManager = (AudioManager) (context != null ? context.getSystemService(Context.AUDIO_SERVICE) : null);
        }
        try {
            AudioManager audioManager = this.audioManager;
            // If the read fails, currentVolume keeps its previous value; without an AudioManager
            // it becomes 0.
            this.currentVolume = audioManager != null ? audioManager.getStreamVolume(AudioManager.STREAM_MUSIC) : 0;
        } catch (Exception e) {
            e.printStackTrace();
        }
        this.binding.rvBtn.setLayoutManager(new GridLayoutManager(getContext(), 4));
        this.binding.rvBtn.setItemAnimator(new DefaultItemAnimator());
        RecyclerCallback recyclerCallback = new RecyclerCallback(27, this);
        this.binding.rvBtn.setCallback(recyclerCallback);
        VolumeAdapter volumeAdapter = new VolumeAdapter(getContext());
        this.presetsAdapter = volumeAdapter;
        volumeAdapter.listener = this;
        this.binding.rvBtn.setAdapter(volumeAdapter);
        BzTheme themeResources = EqPresetStore.current;
        int volume = this.currentVolume;
        int maxVolume = this.maxVolume;
        // With maxVolume 0 this branch is always taken, because currentVolume is never below 0, so
        // the division in the else branch never sees a zero maximum.
        if (volume >= maxVolume) {
            // At full system volume the saved boost level is restored on the upper half of the arc
            Context prefsContext = getContext();
            if (prefsContext != null) {
                // Uses 1000 when no boost level has been saved yet.
                this.boostedState = prefsContext.getSharedPreferences("setting_preference", Context.MODE_PRIVATE).getInt(AppConfig.get(prefsContext).getBoostLevelAction(), 1000);
            }
            ArcProgressView arcProgressView = this.binding.apvVolume;
            int boost = this.boostedState;
            float f = boost * 1.0f;
            float maxProgress = arcProgressView.maxProgress;
            // Maps the boost onto the upper half as (boost + maxProgress) / 2; if maxProgress were
            // 1000, boost 400 gives progress 700 and the default boost 1000 gives the full arc.
            arcProgressView.setProgress((int) ((((f / maxProgress) + 1) / 2.0f) * maxProgress));
        } else {
            // Below full volume there is no boost; the 0 is also saved so a later start at full
            // volume does not restore an old level.
            this.boostedState = 0;
            ArcProgressView arcProgressView2 = this.binding.apvVolume;
            // Lower half scales linearly; with maxProgress 1000, volume 7 of 15 gives (int)(500 *
            // 0.4667) = 233.
            arcProgressView2.setProgress((int) (arcProgressView2.maxProgress / 2.0f * (volume * 1.0f / maxVolume)));
            Context context2 = getContext();
            if (context2 != null) {
                int boost = this.boostedState;
                SharedPreferences.Editor edit = context2.getSharedPreferences("setting_preference", Context.MODE_PRIVATE).edit();
                edit.putInt(AppConfig.get(context2).getBoostLevelAction(), boost);
                edit.apply();
            }
        }
        VolumeBinding volumeBinding7 = this.binding;
        ArcProgressView arcProgressView3 = volumeBinding7.apvVolume;
        // Icon rule: above 100% the boost icon, 1 to 100 the volume icon, 0 or less the mute icon.
        volumeBinding7.imgVolumeBoost.setImageResource(arcProgressView3.getPercent() <= 100 ? arcProgressView3.getPercent() > 0 ? themeResources.volumeIcon : themeResources.muteIcon : themeResources.boostIcon);
        // Runs on a fresh default-dispatcher scope, not tied to the fragment's lifecycle, with the
        // fragment passed in.
        BuildersKt.launch(CoroutineScopeKt.CoroutineScope(Dispatchers.getDefault()), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, (scope, continuation) -> VolumeCoroutinesKt.initVolumeCoroutine(this, (Continuation) continuation));
        Context context3 = getContext();
        if (context3 != null) {
            TextView textView = this.binding.tvBoostValue;
            String string = context3.getString(R.string.equalizer2_format_big_notification_subtitle);
            // The label shows the arc's percentage through the format string; the preset match
            // below compares against this same formatted text.
            textView.setText(String.format(string, Arrays.copyOf(new Object[]{Integer.valueOf(this.binding.apvVolume.getPercent())}, 1)));
        }
        EqualizerHost equalizerHost = this.equalizerCallback;
        if (equalizerHost != null) {
            int percent = this.binding.apvVolume.getPercent();
            ((MainActivity) equalizerHost).applyPreset(percent);
        }
        // Attached only after the arc's starting progress has been set above.
        this.binding.apvVolume.setOnPercentChangeListener(new PercentChangeListener(8, this));
        Context labelContext = getContext();
        if (labelContext != null) {
            // Select the preset button whose label matches the shown percentage
            int index = 0;
            // Checks the four preset percentages against the displayed text. If none matches, the
            // loop ends with index 4 and no preset is selected. presetPercents must
            // hold at least four entries.
            while (true) {
                if (index >= 4) {
                    break;
                }
                String valueOf = String.valueOf(this.binding.tvBoostValue.getText());
                String format = labelContext.getString(R.string.equalizer2_format_big_notification_subtitle);
                int[] presetPercents = VolumeAdapter.presetPercents;
                if (valueOf.equals(String.format(format, Arrays.copyOf(new Object[]{Integer.valueOf(presetPercents[index])}, 1)))) {
                    break;
                }
                index++;
            }
            VolumeAdapter volumeAdapter2 = this.presetsAdapter;
            if (volumeAdapter2 != null && index < 4) {
                volumeAdapter2.select(index);
            }
        }
        // If the host reported readiness before the view existed, the pending onHostReady runs
        // here instead.
        isViewCreated = true;
        if (isHostReady) {
            onHostReady();
        }
    }

    @Override
    public final void onDestroyView() {
        // The dialog is dismissed and the reference dropped, so no dialog outlives the view it
        // belongs to.
        AlertDialog volumeDialog = this.advanced;
        if (volumeDialog != null) {
            volumeDialog.dismiss();
        }
        this.advanced = null;
        super.onDestroyView();
    }

    @Override
    public final void onResume() {
        super.onResume();
        // Reapplies theme and icons each time the page returns to the foreground.
        refreshState();
        EqualizerHost equalizerHost = this.equalizerCallback;
        if (equalizerHost != null) {
            MainActivity mainActivity = (MainActivity) equalizerHost;
            try {
                MyIEqualizerService equalizerService = mainActivity.service;
                // The service reference is null until MainActivity has bound it, so the refresh is
                // skipped until then.
                if (equalizerService != null) {
                    equalizerService.refreshWhen60Hz();
                }
            } catch (RuntimeException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Does nothing while detached, when getContext() is null; also reacquires the AudioManager if
     * earlier attempts found none.
     */
    public final void refreshState() {
        if (getContext() != null) {
            BzTheme themeResources = EqPresetStore.current;
            // The arc is switched on unconditionally on every refresh.
            this.binding.apvVolume.setEnable(true);
            this.binding.apvVolume.applyTheme();
            Context context = getContext();
            if (context != null) {
                TextView textView = this.binding.tvBoostValue;
                textView.setTextColor(ContextCompat.getColor(context, themeResources.valueTextColor));
                this.binding.tvValueVolume.setTextColor(ContextCompat.getColor(context, themeResources.labelTextColor));
            }
            VolumeBinding volumeBinding5 = this.binding;
            ArcProgressView arcProgressView = volumeBinding5.apvVolume;
            volumeBinding5.imgVolumeBoost.setImageResource(arcProgressView.getPercent() <= 100 ? arcProgressView.getPercent() > 0 ? themeResources.volumeIcon : themeResources.muteIcon : themeResources.boostIcon);
            VolumeAdapter adapter = this.presetsAdapter;
            if (adapter != null) {
                // Lets the preset buttons redraw in the current theme.
                adapter.refresh();
            }
            if (this.audioManager == null) {
                Context context2 = getContext();
                this.audioManager = (AudioManager) (context2 != null ? context2.getSystemService(Context.AUDIO_SERVICE) : null);
            }
        }
    }

    /**
     * Silently does nothing while detached or without an AudioManager.
     */
    public final void setSystemVolume(int volume) {
        if (getContext() != null) {
            try {
                if (this.audioManager == null) {
                    Context context = getContext();
                    this.audioManager = (AudioManager) (context != null ? context.getSystemService(Context.AUDIO_SERVICE) : null);
                }
                AudioManager audioManager = this.audioManager;
                if (audioManager != null) {
                    // Flags 0 change the stream without showing the system volume panel or playing
                    // a sound.
                    audioManager.setStreamVolume(AudioManager.STREAM_MUSIC, volume, 0);
                }
            } catch (SecurityException e) {
                e.printStackTrace();
                LogUtils.error(e);
            }
        }
    }

    /**
     * Called by the arc's listener with the new percentage; 0 to 100 sets system volume and above
     * 100 sets the boost.
     */
    public final void onPercentChange(int percent) {
        BzTheme themeResources = EqPresetStore.current;
        if (percent <= 100) {
            this.binding.imgVolumeBoost.setImageResource(percent > 0 ? themeResources.volumeIcon : themeResources.muteIcon);
            // Rounds to the nearest step: maxVolume 15 at 47% gives rint(7.05) = 7, at 50%
            // rint(7.5) = 8, because rint rounds halves to even.
            int volume = (int) Math.rint((this.maxVolume * percent) / 100.0d);
            this.currentVolume = volume;
            setSystemVolume(volume);
            // Only the move out of boost into the volume range, with a host attached, resets
            // boostedState and starts the save coroutine; further moves below 100% only set
            // volume.
            if (this.equalizerCallback == null || this.boostedState <= 0) {
                return;
            }
            this.boostedState = 0;
            BuildersKt.launch(CoroutineScopeKt.CoroutineScope(Dispatchers.getDefault()), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, (scope, continuation) -> VolumeCoroutinesKt.saveVolumeCoroutine(this, (Continuation) continuation));
            return;
        }
        // Above 100% the stream stays at its maximum and the excess becomes the boost level
        this.binding.imgVolumeBoost.setImageResource(themeResources.boostIcon);
        int volume = this.currentVolume;
        int maxVolume = this.maxVolume;
        // The stream is raised to maximum only once on entering the boost range, not on every
        // change inside it.
        if (volume < maxVolume) {
            this.currentVolume = maxVolume;
            setSystemVolume(maxVolume);
        }
        // Scales the excess over 100 to progress units and truncates; with maxProgress 1000, 150%
        // gives 500.
        this.boostedState = (int) ((this.binding.apvVolume.maxProgress * (percent - 100)) / 100.0f);
        // Without a host, boostedState is updated but no coroutine is started.
        if (this.equalizerCallback != null) {
            BuildersKt.launch(CoroutineScopeKt.CoroutineScope(Dispatchers.getDefault()), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, (scope, continuation) -> VolumeCoroutinesKt.applyBoostCoroutine(this, (Continuation) continuation));
        }
    }

    @Override
    public final void onAttach(Context context) {
        super.onAttach(context);
        // A host that is not an EqualizerHost leaves equalizerCallback null, and every
        // host-dependent branch is then skipped.
        if (context instanceof EqualizerHost) {
            this.equalizerCallback = (EqualizerHost) context;
        }
    }

    @Override
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        Context context = getContext();
        AudioManager audioManager = (AudioManager) (context != null ? context.getSystemService(Context.AUDIO_SERVICE) : null);
        this.audioManager = audioManager;
        // getStreamMaxVolume is read here only; later volume math uses this cached maximum.
        this.maxVolume = audioManager != null ? audioManager.getStreamMaxVolume(AudioManager.STREAM_MUSIC) : 0;
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup viewGroup, Bundle savedInstanceState) {
        View inflate = inflater.inflate(R.layout.fragment_volume, viewGroup, false);
        int id = R.id.apv_volume;
        // Each required child is looked up in turn; id always holds the one being checked, so the
        // exception names the first missing view.
        ArcProgressView arcProgressView = (ArcProgressView) ViewBindings.findChildViewById(inflate, id);
        if (arcProgressView != null) {
            id = R.id.gl_01;
            // The two guidelines are checked for presence but are not kept in the binding.
            if (((Guideline) ViewBindings.findChildViewById(inflate, id)) != null) {
                id = R.id.gl_value_helper;
                if (ViewBindings.findChildViewById(inflate, id) != null) {
                    id = R.id.img_volume_boost;
                    ImageView imageView = (ImageView) ViewBindings.findChildViewById(inflate, id);
                    if (imageView != null) {
                        id = R.id.rv_btn;
                        MyRecyclerView myRecyclerView = (MyRecyclerView) ViewBindings.findChildViewById(inflate, id);
                        if (myRecyclerView != null) {
                            id = R.id.tv_boost_value;
                            TextView textView = (TextView) ViewBindings.findChildViewById(inflate, id);
                            if (textView != null) {
                                id = R.id.tv_value_volume;
                                TextView textView2 = (TextView) ViewBindings.findChildViewById(inflate, id);
                                if (textView2 != null) {
                                    this.binding = new VolumeBinding((ConstraintLayout) inflate, arcProgressView, imageView, myRecyclerView, textView, textView2, 5);
                                    return inflate;
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached only when a lookup above returned null.
        throw new NullPointerException("Missing required view with ID: ".concat(inflate.getResources().getResourceName(id)));
    }

    @Override
    public final void onDetach() {
        super.onDetach();
        // Cleared so no host-dependent code runs against a detached activity.
        this.equalizerCallback = null;
    }
}
