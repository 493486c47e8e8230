/*
 * Builds in code a dialog with an on/off icon, a reset icon, a done button and one seek bar for
 * each border setting (width, speed, corner radius), each tied to a key in setting_preference.
 * Every switch tap or bar move writes its preference at once and then calls refresh. refresh
 * redraws the two icons and reapplies the settings to each border view as running. Showing the
 * dialog reveals the mask view. Dismissing it hides the mask and reapplies the settings, with
 * running tied to whether music is active.
 */
package unnamed;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.SharedPreferences;
import android.content.res.ColorStateList;
import android.media.AudioManager;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import com.fenvaro.marquee.MarqueeMaskView;
import com.fenvaro.marquee.MarqueeSweepGradientView;

import music.bassbooster.equalizer.pay.R;

/**
 * The older main screen's border editor: edge lighting on or off, the border's width, speed and
 * corner radius, saved where the edge-lighting settings keep them (setting_preference) and shown
 * at once on the screen's borders. Reset goes back to the defaults; done closes it, and the
 * border then runs again only while music plays.
 */
public class MarqueeSweepDialog extends Dialog {
    /**
     * KEYS, DEFAULTS, MAXIMA and TITLES are parallel arrays: index i of each describes the same
     * setting, so all four must keep the same length and order.
     */
    private static final String[] KEYS = {"marquee_width", "marquee_speed", "marquee_radian_top_out"};
    private static final int[] DEFAULTS = {10, 5, 0};
    // The edge-lighting settings' ranges for the same keys.
    private static final int[] MAXIMA = {20, 15, 60};
    private static final int[] TITLES = {R.string.settings_marquee_width, R.string.settings_marquee_speed, R.string.settings_marquee_radius};

    private final Activity activity;
    private final int width;
    private final MarqueeSweepGradientView[] marqueeViews;
    private final MarqueeMaskView maskView;
    private final SharedPreferences preferences;
    /**
     * Filled in onCreate with one bar per key, and read by the reset handler.
     */
    private final SeekBar[] seekBars = new SeekBar[KEYS.length];
    private ImageView switchView;
    private ImageView resetView;

    public MarqueeSweepDialog(Activity activity, int width, boolean floating, MarqueeSweepGradientView[] marqueeViews,
                              MarqueeMaskView maskView, MarqueeSweepGradientView floatingView) {
        super(activity);
        this.activity = activity;
        this.width = width;
        this.marqueeViews = marqueeViews;
        this.maskView = maskView;
        this.preferences = activity.getSharedPreferences("setting_preference", Context.MODE_PRIVATE);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Falls back to a default-built style when no current style has been set.
        SeekBarStyle style = SeekBarStyle.current != null ? SeekBarStyle.current : new SeekBarStyle.Builder().build();
        LinearLayout root = new LinearLayout(activity);
        root.setOrientation(LinearLayout.VERTICAL);
        root.setPadding(24, 24, 24, 24);
        root.setBackgroundResource(style.layoutBackground != 0 ? style.layoutBackground : android.R.color.black);
        LinearLayout top = new LinearLayout(activity);
        switchView = new ImageView(activity);
        switchView.setOnClickListener(v -> {
            // Toggles the stored flag, and refresh then redraws the switch icon and the borders.
            preferences.edit().putBoolean("marquee_enable", !preferences.getBoolean("marquee_enable", false)).apply();
            refresh();
        });
        resetView = new ImageView(activity);
        resetView.setOnClickListener(v -> {
            for (int i = 0; i < KEYS.length; i++) {
                // setProgress fires each bar's change listener when the value differs, so the
                // defaults are saved and shown through the same path as a drag. A bar already at
                // its default writes nothing.
                seekBars[i].setProgress(DEFAULTS[i]);
            }
        });
        TextView done = new TextView(activity);
        done.setText(R.string.ok);
        done.setTextColor(style.titleColor);
        done.setPadding(24, 24, 24, 24);
        done.setOnClickListener(v -> dismiss());
        int icon = (int) DisplayUtils.dpToPx(activity, 48);
        top.addView(switchView, icon, icon);
        top.addView(resetView, icon, icon);
        top.addView(done);
        root.addView(top);
        for (int i = 0; i < KEYS.length; i++) {
            if (style.showTitle) {
                TextView title = new TextView(activity);
                title.setText(TITLES[i]);
                title.setTextColor(style.titleColor);
                root.addView(title);
            }
            final int index = i;
            seekBars[i] = new SeekBar(activity);
            seekBars[i].setMax(MAXIMA[i]);
            // The saved value is set before the listener is attached, so loading it neither writes
            // it back nor refreshes. The bar clamps a value above its maximum for display; for
            // example, a stored width of 25 shows as 20 until the bar is moved.
            seekBars[i].setProgress(preferences.getInt(KEYS[i], DEFAULTS[i]));
            seekBars[i].setProgressTintList(ColorStateList.valueOf(style.progressColor));
            if (style.thumb != null) {
                // Each bar gets its own mutated copy of the thumb, so one bar's pressed state is
                // not drawn on the others.
                seekBars[i].setThumb(style.thumb.getConstantState().newDrawable().mutate());
            }
            seekBars[i].setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
                @Override
                public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                    // Every step of a drag is written with apply, which saves in the background
                    // without blocking the UI thread.
                    preferences.edit().putInt(KEYS[index], progress).apply();
                    refresh();
                }

                @Override
                public void onStartTrackingTouch(SeekBar seekBar) {
                }

                @Override
                public void onStopTrackingTouch(SeekBar seekBar) {
                }
            });
            root.addView(seekBars[i]);
        }
        // The width comes from the caller, and the height wraps the rows.
        setContentView(root, new ViewGroup.LayoutParams(width, ViewGroup.LayoutParams.WRAP_CONTENT));
        setOnDismissListener(dialog -> {
            maskView.setVisibility(View.GONE);
            // Borders run after closing only if music is playing at that moment; otherwise they
            // are applied as stopped.
            boolean playing = ((AudioManager) activity.getSystemService(Context.AUDIO_SERVICE)).isMusicActive();
            for (MarqueeSweepGradientView view : marqueeViews) {
                CoreUtils.applyMarqueeSettings(activity, view, playing);
            }
        });
        refresh();
    }

    @Override
    public void show() {
        super.show();
        maskView.setVisibility(View.VISIBLE);
    }

    /** Shows the saved border on the screen's borders, running while the editor is open. */
    public void resume() {
        refresh();
    }

    private void refresh() {
        // resume can call this before onCreate has built the views, and it then does nothing.
        if (switchView == null) {
            return;
        }
        SeekBarStyle style = SeekBarStyle.current != null ? SeekBarStyle.current : new SeekBarStyle();
        boolean enabled = preferences.getBoolean("marquee_enable", false);
        switchView.setImageResource(enabled ? style.switchOn : style.switchOff);
        boolean changed = false;
        for (int i = 0; i < KEYS.length; i++) {
            // The reset icon shows the changed state if any setting differs from its default; for
            // example, width 12 with speed 5 and radius 0 counts as changed.
            changed |= preferences.getInt(KEYS[i], DEFAULTS[i]) != DEFAULTS[i];
        }
        resetView.setImageResource(changed ? style.resetOn : style.resetOff);
        for (MarqueeSweepGradientView view : marqueeViews) {
            // While the dialog is open the borders are applied as running whatever the playback
            // state, so edits show live.
            CoreUtils.applyMarqueeSettings(activity, view, true);
        }
    }
}
