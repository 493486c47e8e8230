/*
 * Routes broadcasts to the main screen of an equalizer app and updates its views and effect state
 * from the intent extras. The receiver picks one of two handler sets by the kind fixed at
 * construction. Kind 0 matches the action against names built from the package name. It then
 * refreshes the equalizer, bass and virtualizer, volume and menu fragments reached through the
 * activity's pager adapter, writing their public fields and the shared static EqPresetStore
 * directly. Every other kind handles player-state and track-info actions on the activity's own
 * binding. Some handlers post follow-up work to the main looper one second later.
 */
package unnamed;

import kotlin.jvm.internal.Intrinsics;

import android.app.Activity;
import android.app.Dialog;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.media.AudioManager;
import android.os.BaseBundle;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.TextView;
import android.widget.Toast;


import java.util.ArrayList;
import java.util.Arrays;

import net.fenvaro.eq.bassbooster.activity.MainActivity;
import net.fenvaro.eq.bassbooster.service.EQService1;
import net.fenvaro.eq.bassbooster.view.ArcProgressView;
import net.fenvaro.eq.bassbooster.view.EqualizerSeekBar;
import net.fenvaro.eq.bassbooster.view.SwitchButton;

/**
 * One receiver class serves two registrations; kind decides which action set onReceive compares
 * against, so the same intent can be handled differently by two instances.
 */
public final class EqualizerActionReceiver extends BroadcastReceiver {
    /**
     * 0 selects the main-screen handlers; any other value falls through to the player and
     * track-info handlers in the default case.
     */
    public final int kind;
    /**
     * Target of every update. Fragments are reached through its pager adapter, menu fragment and
     * binding, and are never held by the receiver itself.
     */
    public final MainActivity activity;

    /**
     * Both fields are final, so an instance keeps the same activity and handler set for its whole
     * life.
     */
    public EqualizerActionReceiver(MainActivity activity, int kind) {
        super();
        this.kind = kind;
        this.activity = activity;
    }

    @Override
    public final void onReceive(Context context, Intent intent) {
        // Within each kind the branches are tried in order and at most one runs per broadcast; an
        // action that matches none of them leaves everything unchanged.
        switch (kind) {
            // Uninitialized-binding errors thrown in this case are not caught and leave onReceive,
            // unlike those in the default case.
            case 0: {
                Intrinsics.checkNotNullParameter(context, "context");
                Intrinsics.checkNotNullParameter(intent, "intent");
                // Read once and compared against each expected name in turn; areEqual also accepts
                // a null action without throwing.
                String action = intent.getAction();
                // Each expected name comes from AppConfig.buildActionName with the package name
                // and a fixed suffix, so the match follows whatever package AppConfig reports.
                if (Intrinsics.areEqual(AppConfig.buildActionName(AppConfig.get(context).packageName, ".exit_action"), action)) {
                    // Closing the activity is the whole reaction to this action; no fragment is
                    // touched.
                    activity.finish();
                } else if (Intrinsics.areEqual(AppConfig.buildActionName(AppConfig.get(activity).packageName, ".main_notify_eq_left"), action)) {
                    // Reloads the equalizer page from the stored preset selection. Any missing
                    // adapter or fragment skips the UI part, but the delayed task below is still
                    // posted.
                    MainPagerAdapter adapter = activity.getPagerAdapter();
                    if (adapter != null) {
                        EqualizerFragment eq = adapter.getEqualizerFragment();
                        if (eq != null) {
                            // Open dialogs are dismissed first so they do not stay over a preset
                            // that has just changed underneath them.
                            Dialog progressDialog = eq.getProgressDialog();
                            if (progressDialog != null) {
                                progressDialog.dismiss();
                            }
                            Dialog dialog = eq.getDialog();
                            if (dialog != null) {
                                dialog.dismiss();
                            }
                            // A null binding means the fragment's views were never created; the
                            // Kotlin helper throws instead of letting a null pointer surface
                            // later.
                            EqualizerBinding binding = eq.binding;
                            if (binding == null) {
                                Intrinsics.throwUninitializedPropertyAccessException("binding");
                                throw null;
                            }
                            // Hides the save controls, since the preset being shown is a stored
                            // one and has no unsaved edits.
                            binding.groupSave.setVisibility(View.INVISIBLE);
                            // The selection is a shared static index into EqPresetStore.presets,
                            // and a negative value leaves the icon and name as they were.
                            int index = EqPresetStore.selected;
                            if (index >= 0) {
                                EqualizerBinding binding2 = eq.binding;
                                if (binding2 == null) {
                                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                                    throw null;
                                }
                                ImageView imageView6 = binding2.saveBtn;
                                ArrayList<EqPreset> presets = EqPresetStore.presets;
                                // The icon comes from the preset's kind, not its position, so
                                // presets of the same kind share an icon.
                                imageView6.setImageResource(EqPresetStore.iconFor(presets.get(index).kind));
                                EqualizerBinding binding3 = eq.binding;
                                if (binding3 == null) {
                                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                                    throw null;
                                }
                                binding3.presetName.setText(presets.get(index).name);
                            }
                            EqualizerBinding binding4 = eq.binding;
                            if (binding4 == null) {
                                Intrinsics.throwUninitializedPropertyAccessException("binding");
                                throw null;
                            }
                            (binding4.saveBtn).setColorFilter(Color.WHITE);
                            // The refresh broadcast is sent only while the fragment still has its
                            // activity, and setPackage keeps it inside this app.
                            Context fragContext4 = eq.mainActivity;
                            if (fragContext4 != null) {
                                Intrinsics.checkNotNull(fragContext4);
                                Intent intent2 = new Intent("music.bassbooster.equalizer.paynotify_widget_preset_update").setPackage(fragContext4.getPackageName());
                                Intrinsics.checkNotNullExpressionValue(intent2, "setPackage(...)");
                                Context activity1 = eq.mainActivity;
                                Intrinsics.checkNotNull(activity1);
                                // setPackage is applied a second time with the package of the same
                                // activity, so the target package does not change.
                                fragContext4.sendBroadcast(intent2.setPackage(activity1.getPackageName()));
                            }
                            // A negative index skips the band update; a too large
                            // currentPresetIndex throws when the list is read.
                            int[] values = index >= 0 ? ((EqPreset) EqPresetStore.presets.get(index)).bands : null;
                            // Null when the selection was negative, in which case neither seek
                            // bars nor band levels are touched.
                            if (values != null) {
                                SettingValue value = EqSettings.setting;
                                // The band count is read from setting.value after this call, so it
                                // reflects whatever load() stores there.
                                EqSettings.load();
                                Boolean boolean1 = (Boolean) EqSettings.setting.value;
                                Intrinsics.checkNotNull(boolean1);
                                // The flag picks ten or five bands. values, the seek-bar array and
                                // bandLevels must each hold at least that many entries, otherwise
                                // the loop throws ArrayIndexOutOfBoundsException.
                                int max = boolean1 ? 10 : 5;
                                // Example: with the flag false and bands {3, 0, -2, 1, 4, ...},
                                // only bars 0 to 4 move and bandLevels[0..4] become 3, 0, -2, 1,
                                // 4; higher bands keep their old values.
                                for (int i = 0; i < max; i++) {
                                    EqualizerSeekBar[] seekBars = eq.getSeekBars();
                                    if (seekBars != null) {
                                        SliderBase seekBar = seekBars[i];
                                        if (seekBar != null) {
                                            // Only the stored value is passed; the three false
                                            // arguments are the same for every band.
                                            seekBar.updateProgress(values[i], false, false, false);
                                        }
                                    }
                                    // The fragment's level array is kept equal to what the bars
                                    // show, so later reads of bandLevels see the preset values.
                                    int[] bandLevels = eq.bandLevels;
                                    if (bandLevels != null) {
                                        bandLevels[i] = values[i];
                                    }
                                }
                            }
                            Activity activity = eq.mainActivity;
                            // The popup is dismissed only while it is showing and its activity is
                            // neither finishing nor destroyed, so a window tied to a dead activity
                            // is never touched.
                            if (activity != null && !activity.isFinishing()) {
                                PopupWindow popupWindow = eq.getPopupWindow();
                                if (popupWindow != null && popupWindow.isShowing()) {
                                    Activity activity2 = eq.mainActivity;
                                    Intrinsics.checkNotNull(activity2);
                                    if (!activity2.isDestroyed()) {
                                        PopupWindow popupWindow2 = eq.getPopupWindow();
                                        if (popupWindow2 != null) {
                                            popupWindow2.dismiss();
                                        }
                                    }
                                }
                            }
                        }
                    }
                    // The handler is bound to the main looper, so the task runs on the UI thread
                    // one second after this broadcast whatever thread delivered it.
                    Handler handler = new Handler(Looper.getMainLooper());
                    // The second argument is 1 here, 2 after a bass change and 3 after a
                    // virtualizer change.
                    handler.postDelayed(new DelayedRunnable(activity, 1), 1000L);
                } else if (Intrinsics.areEqual(AppConfig.buildActionName(AppConfig.get(activity).packageName, ".main_notify_bb_left"), action)) {
                    // Without extras this branch does nothing at all, including posting the
                    // delayed task.
                    BaseBundle extras = intent.getExtras();
                    if (extras != null) {
                        // A missing key reads as 0, which is then shown as a real level.
                        int bass = extras.getInt("bundle_bass_boost", 0);
                        MainPagerAdapter adapter = activity.getPagerAdapter();
                        if (adapter != null) {
                            BassFragment effectFragment = adapter.getBassFragment();
                            if (effectFragment != null) {
                                // The raw level goes to both the field and the arc, while only the
                                // label is scaled down.
                                effectFragment.bassLevel = bass;
                                EqFragmentBinding binding6 = effectFragment.binding;
                                if (binding6 == null) {
                                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                                    throw null;
                                }
                                binding6.bassArc.setProgress(bass);
                                EqFragmentBinding binding7 = effectFragment.binding;
                                if (binding7 == null) {
                                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                                    throw null;
                                }
                                // Integer division drops the last digit: a level of 735 is stored
                                // and drawn as 735 but labeled "73%".
                                binding7.bassValue.setText(effectFragment.bassLevel / 10 + "%");
                            }
                        }
                        Handler handler = new Handler(Looper.getMainLooper());
                        // Posted only when extras were present, even if no bass fragment was
                        // found.
                        handler.postDelayed(new DelayedRunnable(activity, 2), 1000L);
                    }
                } else if (Intrinsics.areEqual(AppConfig.buildActionName(AppConfig.get(activity).packageName, ".main_notify_vi_left"), action)) {
                    BaseBundle extras2 = intent.getExtras();
                    if (extras2 != null) {
                        // As with bass, the raw value drives the arc and only the text is divided
                        // by ten, so 1000 reads "100%".
                        int virtualizer = extras2.getInt("bundle_virtualizer", 0);
                        MainPagerAdapter adapter = activity.getPagerAdapter();
                        if (adapter != null) {
                            BassFragment effectFragment = adapter.getBassFragment();
                            if (effectFragment != null) {
                                effectFragment.virtualizerLevel = virtualizer;
                                EqFragmentBinding binding8 = effectFragment.binding;
                                if (binding8 == null) {
                                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                                    throw null;
                                }
                                binding8.virtualizerArc.setProgress(virtualizer);
                                EqFragmentBinding binding9 = effectFragment.binding;
                                if (binding9 == null) {
                                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                                    throw null;
                                }
                                binding9.virtualizerValue.setText(effectFragment.virtualizerLevel / 10 + "%");
                            }
                        }
                        Handler handler = new Handler(Looper.getMainLooper());
                        // Posted with 3 once extras were present, whether or not the fragment
                        // could be updated.
                        handler.postDelayed(new DelayedRunnable(activity, 3), 1000L);
                    }
                } else if ("music.bassbooster.equalizer.paynotify_widget_preset_update_ui".equals(action)) {
                    // Redraws the equalizer page after a preset was changed outside it, then
                    // applies that preset through the fragment.
                    MainPagerAdapter adapter = activity.getPagerAdapter();
                    if (adapter != null) {
                        EqualizerFragment eqFragment = adapter.getEqualizerFragment();
                        if (eqFragment != null) {
                            Dialog progressDialog2 = eqFragment.getProgressDialog();
                            if (progressDialog2 != null) {
                                progressDialog2.dismiss();
                            }
                            Dialog dialog2 = eqFragment.getDialog();
                            if (dialog2 != null) {
                                dialog2.dismiss();
                            }
                            // On an empty list the clamp below still yields 0 and get(0) throws
                            // IndexOutOfBoundsException.
                            int presetIdx = EqPresetStore.selected;
                            ArrayList<EqPreset> preset = EqPresetStore.presets;
                            int size = preset.size();
                            // fall back to the first preset when the stored index is out of range
                            if (presetIdx < 0) {
                                presetIdx = 0;
                            }
                            if (presetIdx >= size) {
                                presetIdx = 0;
                            }
                            // The clamped index is written back, so later readers of the static
                            // selection never see the out-of-range value.
                            EqPresetStore.selected = presetIdx;
                            EqualizerBinding binding = eqFragment.binding;
                            if (binding == null) {
                                Intrinsics.throwUninitializedPropertyAccessException("binding");
                                throw null;
                            }
                            binding.presetName.setText(preset.get(presetIdx).name);
                            EqualizerBinding binding2 = eqFragment.binding;
                            if (binding2 == null) {
                                Intrinsics.throwUninitializedPropertyAccessException("binding");
                                throw null;
                            }
                            (binding2.saveBtn).setImageResource(EqPresetStore.iconFor(preset.get(EqPresetStore.selected).kind));
                            EqualizerBinding binding3 = eqFragment.binding;
                            if (binding3 == null) {
                                Intrinsics.throwUninitializedPropertyAccessException("binding");
                                throw null;
                            }
                            // The save controls are hidden because the shown preset now matches a
                            // stored one.
                            binding3.groupSave.setVisibility(View.INVISIBLE);
                            EqualizerBinding binding4 = eqFragment.binding;
                            if (binding4 == null) {
                                Intrinsics.throwUninitializedPropertyAccessException("binding");
                                throw null;
                            }
                            (binding4.saveBtn).setColorFilter(Color.WHITE);
                            // applyPreset runs last, after the name, icon and save controls
                            // already show the new selection, and uses the index just written
                            // back.
                            eqFragment.applyPreset(EqPresetStore.selected);
                        }
                    }
                } else if (Intrinsics.areEqual(AppConfig.buildActionName(AppConfig.get(context).packageName, ".update_self_loudness_enhancer_ui_action"), action)) {
                    // Resets the volume page to the device volume, then writes 0 to the stored
                    // boost level under the key AppConfig returns.
                    MainPagerAdapter adapter = activity.getPagerAdapter();
                    if (adapter != null) {
                        VolumeFragment volumeFragment = adapter.getBoosterFragment();
                        if (volumeFragment != null) {
                            Context fragmentContext = volumeFragment.getContext();
                            // A missing preference key reads as 1000 and passes. Because the
                            // branch stores 0 under this same key at the end, a second broadcast
                            // is skipped until something stores a positive level again.
                            if (fragmentContext != null && fragmentContext.getSharedPreferences("setting_preference", Context.MODE_PRIVATE).getInt(AppConfig.get(fragmentContext).getBoostLevelAction(), 1000) > 0) {
                                // Only reading the stream volume is guarded; a failure leaves
                                // currentVolume as it was before and the UI is rebuilt from that.
                                try {
                                    AudioManager audioManager1 = volumeFragment.audioManager;
                                    // A missing audio manager or a failed read counts as volume 0.
                                    volumeFragment.currentVolume = audioManager1 != null ? audioManager1.getStreamVolume(AudioManager.STREAM_MUSIC) : 0;
                                } catch (Exception e) {
                                    // The error is printed and the handler carries on with the
                                    // previous volume.
                                    e.printStackTrace();
                                }
                                // The theme's icons are used, so the volume and mute images follow
                                // the current theme.
                                BzTheme theme_values = EqPresetStore.current;
                                VolumeBinding binding10 = volumeFragment.binding;
                                if (binding10 == null) {
                                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                                    throw null;
                                }
                                ImageView imageView3 = binding10.imgVolumeBoost;
                                // Zero volume shows the mute icon and any positive volume the
                                // volume icon.
                                int icon2 = volumeFragment.currentVolume > 0 ? theme_values.volumeIcon : theme_values.muteIcon;
                                imageView3.setImageResource(icon2);
                                // 0 marks the page as not boosted and is also the value stored in
                                // preferences a few lines below.
                                volumeFragment.boostedState = 0;
                                VolumeBinding binding11 = volumeFragment.binding;
                                if (binding11 == null) {
                                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                                    throw null;
                                }
                                // The text below uses the arc's own percent after setProgress, so
                                // label and arc cannot disagree.
                                ArcProgressView arcProgressView = binding11.apvVolume;
                                // Full volume is half the arc's range (100 of 200 %). With 1000,
                                // volume 7 of 15 gives 500 * 0.4667, which truncates to 233.
                                arcProgressView.setProgress((int) ((arcProgressView.maxProgress / 2.0f) * ((volumeFragment.currentVolume * 1.0f) / volumeFragment.maxVolume)));
                                VolumeBinding binding12 = volumeFragment.binding;
                                if (binding12 == null) {
                                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                                    throw null;
                                }
                                TextView percentView = binding12.tvBoostValue;
                                // The same format resource is used here and in the matching loop,
                                // so both sides of the comparison are built the same way.
                                String format = fragmentContext.getString(StringResourceIds.equalizer2_format_big_notification_subtitle);
                                Intrinsics.checkNotNullExpressionValue(format, "getString(...)");
                                // The one-element array is the vararg list for a single integer in
                                // the format.
                                percentView.setText(String.format(format, Arrays.copyOf(new Object[]{Integer.valueOf(arcProgressView.getPercent())}, 1)));
                                // The host must be a MainActivity, since it is cast before
                                // applyPreset is called with the percent.
                                EqualizerHost interfaceNatte = volumeFragment.equalizerCallback;
                                if (interfaceNatte != null) {
                                    int percent2 = arcProgressView.getPercent();
                                    ((MainActivity) interfaceNatte).applyPreset(percent2);
                                }
                                int i = volumeFragment.boostedState;
                                // The new state is persisted right away; apply() writes
                                // asynchronously and does not report errors.
                                SharedPreferences.Editor edit = fragmentContext.getSharedPreferences("setting_preference", Context.MODE_PRIVATE).edit();
                                edit.putInt(AppConfig.get(fragmentContext).getBoostLevelAction(), i);
                                edit.apply();
                                // highlight the level button whose label matches the shown percent
                                for (int level = 0; level < 4; level++) {
                                    VolumeBinding binding13 = volumeFragment.binding;
                                    if (binding13 == null) {
                                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                                        throw null;
                                    }
                                    String current = String.valueOf(binding13.tvBoostValue.getText());
                                    String format1 = fragmentContext.getString(StringResourceIds.equalizer2_format_big_notification_subtitle);
                                    Intrinsics.checkNotNullExpressionValue(format1, "getString(...)");
                                    if (current.equals(String.format(format1, Arrays.copyOf(new Object[]{Integer.valueOf(VolumeChangeDefaults.volumeLevels[level])}, 1)))) {
                                        VolumeAdapter adapter4 = volumeFragment.presetsAdapter;
                                        if (adapter4 != null) {
                                            // The first matching level wins, and the handler ends
                                            // there.
                                            adapter4.select(level);
                                        }
                                        return;
                                    }
                                }
                                // Unlike the volume-change branches, when no level matches the
                                // adapter keeps whatever level it had selected.
                                return;
                            }
                        }
                    }
                } else if (Intrinsics.areEqual(AppConfig.buildActionName(AppConfig.get(context).packageName, ".changed_ten"), action)) {
                    // Updates the menu's ten-band switch and then rebuilds the equalizer page,
                    // both reacting to the same band-count change.
                    MainMenuFragment mainMenuFragment1 = activity.fragment;
                    if (mainMenuFragment1 != null) {
                        Context context2 = mainMenuFragment1.getContext();
                        if (context2 != null) {
                            MainMenuBinding binding14 = mainMenuFragment1.binding;
                            if (binding14 == null) {
                                Intrinsics.throwUninitializedPropertyAccessException("binding");
                                throw null;
                            }
                            SwitchButton switchButton = binding14.isChangedTen;
                            SharedPreferences sharedPreferences = context2.getSharedPreferences("setting_preference", Context.MODE_PRIVATE);
                            // A missing preference reads as false, which shows the switch off.
                            switchButton.setIsShow(sharedPreferences.getBoolean("lib_is_changed_ten_band", false));
                        }
                    }
                    MainPagerAdapter adapter = activity.getPagerAdapter();
                    if (adapter != null) {
                        EqualizerFragment eq2 = adapter.getEqualizerFragment();
                        if (eq2 != null) {
                            // The seek bars are rebuilt first so the preset list and settings load
                            // into bars that already have the new band count.
                            eq2.initSeekBars();
                            eq2.showPresetList();
                            eq2.loadSettings();
                            EqualizerHost equalizerHost = eq2.equalizerHost;
                            // Without a host the bars are styled as disabled; otherwise the style
                            // follows the host's effect state.
                            eq2.updateSeekBarStyle(equalizerHost != null && ((MainActivity) equalizerHost).isEffectEnabled());
                            // The pending flag is set immediately before the animation is started,
                            // so the start call sees it.
                            eq2.setSlideAnimPending(true);
                            eq2.startSlideAnimation();
                        }
                    }
                } else if (Intrinsics.areEqual(AppConfig.buildActionName(AppConfig.get(context).packageName, ".volume_changed"), action)) {
                    // A missing extra reads as 0, that is, muted.
                    int volume = intent.getIntExtra("volume_current_value", 0);
                    MainPagerAdapter adapter = activity.getPagerAdapter();
                    if (adapter != null) {
                        VolumeFragment volumeFragment2 = adapter.getBoosterFragment();
                        if (volumeFragment2 != null) {
                            // Logs the incoming volume next to the one the fragment already holds.
                            LogUtils.log("volume=" + volume + "_mVolume=" + volumeFragment2.currentVolume);
                            if (volumeFragment2.getContext() != null) {
                                Context context3 = volumeFragment2.getContext();
                                // A volume equal to the one already stored is ignored, so repeated
                                // broadcasts with the same value cause no redraw or preset call.
                                if (context3 != null && volume != volumeFragment2.currentVolume) {
                                    volumeFragment2.currentVolume = volume;
                                    BzTheme theme6 = EqPresetStore.current;
                                    VolumeBinding binding4 = volumeFragment2.binding;
                                    if (binding4 == null) {
                                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                                        throw null;
                                    }
                                    ImageView imageView = binding4.imgVolumeBoost;
                                    int themeResId = volumeFragment2.currentVolume > 0 ? theme6.volumeIcon : theme6.muteIcon;
                                    imageView.setImageResource(themeResId);
                                    // Any change of the device volume ends a boost, so the state
                                    // returns to 0 even if a boost level was shown before.
                                    volumeFragment2.boostedState = 0;
                                    VolumeBinding binding5 = volumeFragment2.binding;
                                    if (binding5 == null) {
                                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                                        throw null;
                                    }
                                    ArcProgressView arcProgressView1 = binding5.apvVolume;
                                    // Same mapping as the boost branch: half the range times the
                                    // volume fraction.
                                    arcProgressView1.setProgress((int) ((arcProgressView1.maxProgress / 2.0f) * ((volumeFragment2.currentVolume * 1.0f) / volumeFragment2.maxVolume)));
                                    VolumeBinding binding6 = volumeFragment2.binding;
                                    if (binding6 == null) {
                                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                                        throw null;
                                    }
                                    TextView percentView2 = binding6.tvBoostValue;
                                    String format4 = context3.getString(StringResourceIds.equalizer2_format_big_notification_subtitle);
                                    Intrinsics.checkNotNullExpressionValue(format4, "getString(...)");
                                    // The label takes the arc's computed percent, not the raw
                                    // volume.
                                    percentView2.setText(String.format(format4, Arrays.copyOf(new Object[]{Integer.valueOf(arcProgressView1.getPercent())}, 1)));
                                    LogUtils.log("setVolumeValue_it.percent=" + arcProgressView1.getPercent());
                                    // Again cast to MainActivity; a host of another type would
                                    // throw ClassCastException here.
                                    EqualizerHost interfaceNatte2 = volumeFragment2.equalizerCallback;
                                    if (interfaceNatte2 != null) {
                                        int percent3 = arcProgressView1.getPercent();
                                        ((MainActivity) interfaceNatte2).applyPreset(percent3);
                                    }
                                    // Each non-matching level clears the adapter's selection
                                    // before later levels are tried. If the text matches level 2,
                                    // pass 0 sets selectedLevel to -1 and refreshes, pass 1 finds
                                    // it already -1, and pass 2 selects it.
                                    for (int level = 0; level < 4; level++) {
                                        VolumeBinding binding7 = volumeFragment2.binding;
                                        if (binding7 == null) {
                                            Intrinsics.throwUninitializedPropertyAccessException("binding");
                                            throw null;
                                        }
                                        String current4 = String.valueOf(binding7.tvBoostValue.getText());
                                        String format5 = context3.getString(StringResourceIds.equalizer2_format_big_notification_subtitle);
                                        Intrinsics.checkNotNullExpressionValue(format5, "getString(...)");
                                        if (current4.equals(String.format(format5, Arrays.copyOf(new Object[]{Integer.valueOf(VolumeChangeDefaults.volumeLevels[level])}, 1)))) {
                                            VolumeAdapter adapter8 = volumeFragment2.presetsAdapter;
                                            if (adapter8 != null) {
                                                adapter8.select(level);
                                            }
                                            return;
                                        }
                                        // The refresh is skipped when nothing was selected, so a
                                        // run with no match redraws the list at most once.
                                        VolumeAdapter adapter10 = volumeFragment2.presetsAdapter;
                                        if (adapter10 != null && adapter10.selectedLevel != -1) {
                                            adapter10.selectedLevel = -1;
                                            adapter10.refresh();
                                        }
                                    }
                                    // Reached only when no level matched, with the selection
                                    // already cleared.
                                    return;
                                }
                            }
                        }
                    }
                } else if (Intrinsics.areEqual(AppConfig.buildActionName(AppConfig.get(context).packageName, ".widget_update_volume_ui_ction"), action)) {
                    // Percent, volume and boost state arrive from the sender and are used as
                    // given; each defaults to 0 when missing.
                    int elementKey = intent.getIntExtra("volume_value_percent_key", 0);
                    int volume3 = intent.getIntExtra("volume_value_volume_key", 0);
                    int elementKey2 = intent.getIntExtra("volume_value_boost_key", 0);
                    MainPagerAdapter adapter = activity.getPagerAdapter();
                    if (adapter != null) {
                        VolumeFragment volumeFragment = adapter.getBoosterFragment();
                        if (volumeFragment != null) {
                            Context fragmentContext = volumeFragment.getContext();
                            if (fragmentContext != null) {
                                // Both fields are overwritten without a comparison, so the same
                                // values arriving twice redraw the page twice.
                                volumeFragment.currentVolume = volume3;
                                volumeFragment.boostedState = elementKey2;
                                BzTheme theme_values = EqPresetStore.current;
                                // Up to 100 percent the volume or mute icon is shown depending on
                                // the percent; above 100 the theme's boost icon is shown.
                                if (elementKey <= 100) {
                                    VolumeBinding binding10 = volumeFragment.binding;
                                    if (binding10 == null) {
                                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                                        throw null;
                                    }
                                    ImageView imageView4 = binding10.imgVolumeBoost;
                                    // Zero percent shows mute even when the volume extra is
                                    // nonzero, since only the percent is tested.
                                    int themeResId = elementKey > 0 ? theme_values.volumeIcon : theme_values.muteIcon;
                                    imageView4.setImageResource(themeResId);
                                } else {
                                    VolumeBinding binding11 = volumeFragment.binding;
                                    if (binding11 == null) {
                                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                                        throw null;
                                    }
                                    // Any percent over 100 counts as boosted for the icon,
                                    // whatever the boost extra held.
                                    binding11.imgVolumeBoost.setImageResource(theme_values.boostIcon);
                                }
                                VolumeBinding binding12 = volumeFragment.binding;
                                if (binding12 == null) {
                                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                                    throw null;
                                }
                                ArcProgressView arcProgressView = binding12.apvVolume;
                                // The arc's range is 200 percent. With 1000, 150 percent gives
                                // 1000 * 150 / 200 = 750.
                                arcProgressView.setProgress((int) (arcProgressView.maxProgress * elementKey / 200.0f));
                                VolumeBinding binding13 = volumeFragment.binding;
                                if (binding13 == null) {
                                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                                    throw null;
                                }
                                TextView percentView = binding13.tvBoostValue;
                                String format = fragmentContext.getString(StringResourceIds.equalizer2_format_big_notification_subtitle);
                                Intrinsics.checkNotNullExpressionValue(format, "getString(...)");
                                // The label shows the received percent directly, and no preset
                                // call to the host follows.
                                percentView.setText(String.format(format, Arrays.copyOf(new Object[]{Integer.valueOf(elementKey)}, 1)));
                                // Same matching as the volume-change branch: mismatches clear the
                                // selection and the first match selects its level and returns.
                                for (int level = 0; level < 4; level++) {
                                    VolumeBinding binding14 = volumeFragment.binding;
                                    if (binding14 == null) {
                                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                                        throw null;
                                    }
                                    String percentText1 = String.valueOf(binding14.tvBoostValue.getText());
                                    String format1 = fragmentContext.getString(StringResourceIds.equalizer2_format_big_notification_subtitle);
                                    Intrinsics.checkNotNullExpressionValue(format1, "getString(...)");
                                    if (percentText1.equals(String.format(format1, Arrays.copyOf(new Object[]{Integer.valueOf(VolumeChangeDefaults.volumeLevels[level])}, 1)))) {
                                        VolumeAdapter adapter2 = volumeFragment.presetsAdapter;
                                        if (adapter2 != null) {
                                            adapter2.select(level);
                                        }
                                        return;
                                    }
                                    VolumeAdapter adapter5 = volumeFragment.presetsAdapter;
                                    if (adapter5 != null && adapter5.selectedLevel != -1) {
                                        adapter5.selectedLevel = -1;
                                        adapter5.refresh();
                                    }
                                }
                                // Reached only when none of the four levels matched.
                                return;
                            }
                        }
                    }
                } else if (Intrinsics.areEqual(AppConfig.get(context).getEqualizerUpdateAction(), action)) {
                    // A missing extra counts as disabled.
                    boolean enabled = intent.getBooleanExtra("bundle_is_equalizer_enable", false);
                    MainPagerAdapter adapter = activity.getPagerAdapter();
                    if (adapter != null) {
                        EqualizerFragment eq = adapter.getEqualizerFragment();
                        // Controls are switched only while the fragment still has its activity.
                        if (eq != null && eq.mainActivity != null) {
                            eq.setControlsEnabled(enabled);
                        }
                    }
                } else if (Intrinsics.areEqual(AppConfig.get(context).getBassBoostUpdateAction(), action)) {
                    // Enables or disables the bass arc and mirrors the state on its switch.
                    MainPagerAdapter adapter = activity.getPagerAdapter();
                    if (adapter != null) {
                        BassFragment effectFragment = adapter.getBassFragment();
                        if (effectFragment != null) {
                            // A missing extra reads as false and disables the arc.
                            boolean bassEnabled = intent.getBooleanExtra("bundle_is_bass_enable", false);
                            EqFragmentBinding binding12 = effectFragment.binding;
                            if (binding12 == null) {
                                Intrinsics.throwUninitializedPropertyAccessException("binding");
                                throw null;
                            }
                            // The arc is refreshed after its enabled state changes so the new look
                            // is drawn.
                            binding12.bassArc.setEnable(bassEnabled);
                            EqFragmentBinding binding13 = effectFragment.binding;
                            if (binding13 == null) {
                                Intrinsics.throwUninitializedPropertyAccessException("binding");
                                throw null;
                            }
                            binding13.bassArc.refresh();
                            EqFragmentBinding binding14 = effectFragment.binding;
                            if (binding14 == null) {
                                Intrinsics.throwUninitializedPropertyAccessException("binding");
                                throw null;
                            }
                            // The switch is set from the same flag, so switch and arc always agree
                            // after this branch.
                            binding14.bassSwitch.setIsShow(bassEnabled);
                        }
                    }
                } else if (Intrinsics.areEqual(AppConfig.get(context).getVirtualizerUpdateAction(), action)) {
                    MainPagerAdapter adapter = activity.getPagerAdapter();
                    if (adapter != null) {
                        BassFragment effectFragment = adapter.getBassFragment();
                        if (effectFragment != null) {
                            // Same pattern as bass, applied to the virtualizer arc and switch.
                            boolean virtEnabled = intent.getBooleanExtra("bundle_is_virtualizer_enable", false);
                            EqFragmentBinding binding15 = effectFragment.binding;
                            if (binding15 == null) {
                                Intrinsics.throwUninitializedPropertyAccessException("binding");
                                throw null;
                            }
                            binding15.virtualizerArc.setEnable(virtEnabled);
                            EqFragmentBinding binding16 = effectFragment.binding;
                            if (binding16 == null) {
                                Intrinsics.throwUninitializedPropertyAccessException("binding");
                                throw null;
                            }
                            binding16.virtualizerArc.refresh();
                            EqFragmentBinding binding17 = effectFragment.binding;
                            if (binding17 == null) {
                                Intrinsics.throwUninitializedPropertyAccessException("binding");
                                throw null;
                            }
                            // The switch mirrors the flag, as in the bass branch.
                            binding17.virtualizerSwitch.setIsShow(virtEnabled);
                        }
                    }
                }
                // Ends the kind 0 handling whether or not a branch matched.
                break;
            }
            // Handles every kind other than 0.
            default:
                Intrinsics.checkNotNullParameter(context, "context");
                Intrinsics.checkNotNullParameter(intent, "intent");
                // The whole branch is inside try, so even the uninitialized-binding errors thrown
                // below are caught, printed and swallowed, and onReceive returns normally.
                try {
                    String action = intent.getAction();
                    // These actions are the package name joined directly to a fixed string, with
                    // no separator added.
                    boolean isFullNotification = Intrinsics.areEqual(context.getPackageName() + "net.fenvaro.eq.receive.action.child", action);
                    if (isFullNotification) {
                        ActivityBinding songBinding = activity.binding;
                        if (songBinding != null) {
                            // The result is read as at least two entries: index 0 a player package
                            // name, index 1 a status.
                            String[] songInfo = ViewUtils.updateTrackInfo(intent, songBinding.songText, songBinding.artistText);
                            // The player that sent the track is the one the play bar opens.
                            if (activity.getPlayerLauncher() != null && !songInfo[0].isEmpty()) {
                                // An empty name leaves the launcher's package as it was.
                                activity.getPlayerLauncher().setPackageName(songInfo[0]);
                            }
                            // Only the status "1" counts as success; any other value shows the
                            // failure toast.
                            if (!Intrinsics.areEqual(songInfo[1], "1")) {
                                Toast.makeText(context, StringResourceIds.toast_song_failed, Toast.LENGTH_SHORT).show();
                            }
                        } else {
                            // The throw is caught by the surrounding try, so a missing binding
                            // only prints a stack trace.
                            Intrinsics.throwUninitializedPropertyAccessException("binding");
                            throw null;
                        }
                    } else if (Intrinsics.areEqual(context.getPackageName() + "net.fenvaro.eq.receive.sound.state.change.action", action)) {
                        // A sound-state broadcast sets these four flags directly.
                        activity.isInForeground = true;
                        activity.isReceiverRegistered = true;
                        activity.isBoundToService = true;
                        activity.autoRefresh = false;
                        // Listeners are bound before the play state and visibility change, and
                        // bound again with the same argument at the end of the branch.
                        activity.bindButtonListeners(1);
                        // A missing extra reads as not playing.
                        activity.updatePlayState(intent.getBooleanExtra("isPlaying", false));
                        ActivityBinding binding = activity.binding;
                        if (binding == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("binding");
                            throw null;
                        }
                        // The empty view is hidden only when it is not already gone, avoiding a
                        // redundant visibility change.
                        if (binding.emptyView.getVisibility() != View.GONE) {
                            ActivityBinding binding1 = activity.binding;
                            if (binding1 == null) {
                                Intrinsics.throwUninitializedPropertyAccessException("binding");
                                throw null;
                            }
                            binding1.emptyView.setVisibility(View.GONE);
                        }
                        ActivityBinding binding2 = activity.binding;
                        if (binding2 == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("binding");
                            throw null;
                        }
                        // The seek, bottom and play views are shown only when the controls view
                        // was not visible. If the controls were already visible, those three keep
                        // whatever visibility they had.
                        if (binding2.controlsView.getVisibility() != View.VISIBLE) {
                            ActivityBinding binding3 = activity.binding;
                            if (binding3 == null) {
                                Intrinsics.throwUninitializedPropertyAccessException("binding");
                                throw null;
                            }
                            binding3.controlsView.setVisibility(View.VISIBLE);
                            ActivityBinding binding4 = activity.binding;
                            if (binding4 == null) {
                                Intrinsics.throwUninitializedPropertyAccessException("binding");
                                throw null;
                            }
                            binding4.seekView.setVisibility(View.VISIBLE);
                            ActivityBinding binding5 = activity.binding;
                            if (binding5 == null) {
                                Intrinsics.throwUninitializedPropertyAccessException("binding");
                                throw null;
                            }
                            binding5.bottomView.setVisibility(View.VISIBLE);
                            ActivityBinding binding6 = activity.binding;
                            if (binding6 == null) {
                                Intrinsics.throwUninitializedPropertyAccessException("binding");
                                throw null;
                            }
                            binding6.playView.setVisibility(View.VISIBLE);
                        }
                        // Called again after the views are shown, with the same argument as
                        // before.
                        activity.bindButtonListeners(1);
                    } else if (Intrinsics.areEqual(context.getPackageName() + "net.fenvaro.eq.receive.set.song.info.unknow", action)) {
                        // Sets both title and artist to the same literal text.
                        ActivityBinding binding = activity.binding;
                        if (binding != null) {
                            TextView songTitle = binding.songText;
                            TextView artist = binding.artistText;
                            songTitle.setText("unknow");
                            artist.setText("unknow");
                        } else {
                            Intrinsics.throwUninitializedPropertyAccessException("binding");
                            throw null;
                        }
                    }
                } catch (Exception e) {
                    // Any failure in this case only prints a trace, so the broadcast is dropped
                    // without a crash.
                    e.printStackTrace();
                }
                // Ends the non-zero kinds after any handled or swallowed outcome.
                break;
        }

    }
}
