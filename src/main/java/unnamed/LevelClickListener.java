/*
 * Click handler for one row of the volume level list. It maps the row's adapter position to a
 * level from VolumeAdapter.levels. Unless that row is already selected, it either shows a
 * confirmation dialog (position 3 while lib_max_volume_tip is on) or applies the level at once.
 * Applying it means service auto-play, adapter selection, the fragment's percent handler, the arc
 * and subtitle, the activity's preset and tap vibration, and a saved preference. On that direct
 * path, the fragment's delayed volumeRunnable is removed first and posted again at the end.
 */
package unnamed;

import android.content.DialogInterface;
import kotlin.jvm.internal.Intrinsics;

import androidx.core.content.ContextCompat;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Handler;
import android.os.RemoteException;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import net.fenvaro.eq.bassbooster.service.MyIEqualizerService;

import java.util.Arrays;

import net.fenvaro.eq.bassbooster.activity.MainActivity;

public final class LevelClickListener implements View.OnClickListener {
    public final LevelViewHolder holder;
    public final VolumeFragment fragment;

    public LevelClickListener(LevelViewHolder levelViewHolder, VolumeFragment volumeFragment) {
        this.holder = levelViewHolder;
        this.fragment = volumeFragment;
    }

    @Override // android.view.View.OnClickListener
    public void onClick(View view) {
        if (this.fragment != null) {
            LevelViewHolder levelViewHolder = this.holder;
            // getAdapterPosition returns -1 (RecyclerView.NO_POSITION) while the row is not bound
            // to a position, so such clicks are dropped before levels is indexed.
            if (levelViewHolder.getAdapterPosition() >= 0) {
                int position = levelViewHolder.getAdapterPosition();
                int i = VolumeAdapter.levels[levelViewHolder.getAdapterPosition()];
                if (this.fragment.getContext() != null) {
                    VolumeAdapter levelAdapter = this.fragment.presetsAdapter;
                    // Clicking the already-selected row does nothing; when there is no adapter,
                    // every click goes ahead.
                    if (levelAdapter == null || levelAdapter.selectedLevel != position) {
                        Context context = this.fragment.getContext();
                        if (context != null) {
                            // The highest level asks for confirmation until the tip is turned off
                            if (position == 3 && context.getSharedPreferences("setting_preference", Context.MODE_PRIVATE).getBoolean("lib_max_volume_tip", true)) {
                                BzTheme theme = EqPresetStore.current;
                                AlertDialog.Builder dialogBuilder = new AlertDialog.Builder(context);
                                dialogBuilder.setTitle(this.fragment.getResources().getString(StringResourceIds.promotion_tips));
                                dialogBuilder.setMessage(this.fragment.getResources().getString(StringResourceIds.equalizer2_tips_max_volume));
                                dialogBuilder.setPositiveButton(this.fragment.getResources().getString(android.R.string.ok), null);
                                dialogBuilder.setNegativeButton(this.fragment.getResources().getString(android.R.string.cancel), null);
                                dialogBuilder.setCancelable(true);
                                AlertDialog dialogHandle = dialogBuilder.create();
                                dialogHandle.show();
                                // The dialog is kept on the fragment, and its buttons are fetched
                                // only after show, because AlertDialog creates them then. Setting
                                // listeners on the buttons replaces the null ones given to the
                                // builder. ConfirmClickListener gets the context, fragment,
                                // position, level and dialog, and DismissClickListener gets the
                                // dialog.
                                this.fragment.advanced = dialogHandle;
                                dialogHandle.getButton(DialogInterface.BUTTON_POSITIVE).setOnClickListener(new ConfirmClickListener(context, this.fragment, position, i, dialogHandle));
                                dialogHandle.getButton(DialogInterface.BUTTON_NEGATIVE).setOnClickListener(new DismissClickListener(0, dialogHandle));
                                dialogHandle.getButton(DialogInterface.BUTTON_POSITIVE).setTextColor(ContextCompat.getColor(context, theme.accentColor));
                                dialogHandle.getButton(DialogInterface.BUTTON_NEGATIVE).setTextColor(ContextCompat.getColor(context, theme.accentColor));
                                return;
                            }
                            // The pending volumeRunnable is cancelled here and posted again with a
                            // 500 ms delay at the end, so clicks closer than 500 ms apart keep
                            // pushing it back.
                            Handler handler = this.fragment.mainHandler;
                            DispatchRunnable dispatchRunnable = this.fragment.volumeRunnable;
                            handler.removeCallbacks(dispatchRunnable);
                            EqualizerHost equalizerHost = this.fragment.equalizerCallback;
                            if (equalizerHost != null) {
                                MainActivity mainActivity = (MainActivity) equalizerHost;
                                try {
                                    MyIEqualizerService equalizerService = mainActivity.service;
                                    if (equalizerService != null) {
                                        // Service errors are printed and swallowed, so the rest of
                                        // the level change still happens.
                                        equalizerService.setAutoPlay(true);
                                    }
                                } catch (RuntimeException e) {
                                    e.printStackTrace();
                                }
                            }
                            VolumeAdapter levelAdapter2 = this.fragment.presetsAdapter;
                            if (levelAdapter2 != null) {
                                levelAdapter2.select(position);
                            }
                            this.fragment.onPercentChange(i);
                            VolumeBinding volumeBinding = this.fragment.binding;
                            if (volumeBinding == null) {
                                Intrinsics.throwUninitializedPropertyAccessException("binding");
                                throw null;
                            }
                            ArcVolumeView arcVolumeView = volumeBinding.apvVolume;
                            // Scales the level to the arc's range using float division: with
                            // maxProgress 1000 and level 150, progress is (int) (150000 / 200.0) =
                            // 750.
                            arcVolumeView.setProgress((int) (arcVolumeView.maxProgress * i / 200.0f));
                            VolumeBinding volumeBinding2 = this.fragment.binding;
                            if (volumeBinding2 == null) {
                                Intrinsics.throwUninitializedPropertyAccessException("binding");
                                throw null;
                            }
                            TextView textView = volumeBinding2.tvBoostValue;
                            String string = context.getString(StringResourceIds.equalizer2_format_big_notification_subtitle);
                            Intrinsics.checkNotNullExpressionValue(string, "getString(...)");
                            // The subtitle format string receives the level as its single
                            // argument.
                            Object[] args = {Integer.valueOf(i)};
                            textView.setText(String.format(string, Arrays.copyOf(args, args.length)));
                            EqualizerHost equalizerHost2 = this.fragment.equalizerCallback;
                            if (equalizerHost2 != null) {
                                ((MainActivity) equalizerHost2).applyPreset(i);
                                EqualizerHost equalizerHost3 = this.fragment.equalizerCallback;
                                if (equalizerHost3 != null) {
                                    ((MainActivity) equalizerHost3).vibrateTap();
                                }
                            }
                            // Saves the fragment's boostedState as it stands after
                            // onPercentChange(i) has run, under a key taken from AppConfig; apply
                            // writes to disk asynchronously.
                            int savedVolume = this.fragment.boostedState;
                            SharedPreferences sharedPreferences = context.getSharedPreferences("setting_preference", Context.MODE_PRIVATE);
                            SharedPreferences.Editor editor = sharedPreferences.edit();
                            editor.putInt(AppConfig.get(context).getBoostLevelAction(), savedVolume);
                            editor.apply();
                            handler.postDelayed(dispatchRunnable, 500L);
                        }
                    }
                }
            }
        }
    }
}
