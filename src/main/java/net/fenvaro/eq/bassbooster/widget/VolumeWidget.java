/*
 * Renders the volume widget for a given volume value: labels for the preset buttons, a highlight
 * on whichever preset equals the value, a readout laid out for left-to-right or right-to-left
 * locales, and the tap targets. Each preset tap starts EQService1 with one of four
 * package-prefixed actions, and a tap on the root opens MainActivity using the request code shared
 * through EqPersistence. updateWidget only passes in the service's own volumeValue. Views go to
 * the stored ids or, when none are stored, to every widget of this provider. onUpdate only records
 * ids and broadcasts to runtime-registered receivers in this package.
 */
package net.fenvaro.eq.bassbooster.widget;

import music.bassbooster.equalizer.pay.R;

import androidx.core.content.ContextCompat;

import android.app.PendingIntent;
import android.appwidget.AppWidgetManager;
import android.appwidget.AppWidgetProvider;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.text.TextUtils;
import android.widget.RemoteViews;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import net.fenvaro.eq.bassbooster.activity.MainActivity;
import net.fenvaro.eq.bassbooster.service.EQService1;

import unnamed.AppConfig;
import unnamed.LogUtils;
import unnamed.VolumeChangeDefaults;
import unnamed.EqPersistence;
import unnamed.EqPresetStore;
import unnamed.Logger;
import unnamed.StringResourceIds;
import unnamed.BzTheme;
import unnamed.ViewIds;

/**
 * Volume widget with four preset buttons built from VolumeChangeDefaults.volumeLevels and a readout of the
 * current value. The button index i maps to text id i, background id i and action suffix _i.
 */
public final class VolumeWidget extends AppWidgetProvider {
    public static VolumeWidget instance;

    /** The one instance that the service draws the widget with. */
    public static synchronized VolumeWidget getInstance() {
        if (instance == null) {
            instance = new VolumeWidget();
        }
        return instance;
    }
    /**
     * Null until onUpdate runs on this object; the push at the end then falls back to the
     * provider's ComponentName.
     */
    public int[] appWidgetIds;
    /**
     * Index-aligned with backgroundIds and with the first four entries of
     * VolumeChangeDefaults.volumeLevels.
     */
    public final int[] textIds = {
            ViewIds.tv_volume_01,
            ViewIds.tv_volume_02,
            ViewIds.tv_volume_03,
            ViewIds.tv_volume_04
    };
    public final int[] backgroundIds = {
            ViewIds.img_volume_bg_01,
            ViewIds.img_volume_bg_02,
            ViewIds.img_volume_bg_03,
            ViewIds.img_volume_bg_04
    };

    /**
     * volumeLevels must hold at least four entries, because the loops below read indices 0 to 3.
     */
    public final void updateWidgetWithVolume(EQService1 service, int volumeValue) {
        RemoteViews rv = new RemoteViews(service.getPackageName(), R.layout.widget_volume);

        // Every label but the last, which reads MAX
        List<Integer> labelIndices = new ArrayList<>(textIds.length);
        // With four text ids this yields indices 0, 1 and 2.
        for (int index = 0; index < textIds.length - 1; index++) {
            labelIndices.add(index);
        }

        for (int i : labelIndices) {
            String format = service.getString(StringResourceIds.equalizer2_format_big_notification_subtitle);
            // Each label is its level put through the same format string the right-to-left readout
            // uses; index 3 is set to MAX right after.
            rv.setTextViewText(textIds[i], String.format(format, VolumeChangeDefaults.volumeLevels[i]));
        }
        rv.setTextViewText(ViewIds.tv_volume_04, "MAX");

        // Read theme
        BzTheme eqStyle = EqPresetStore.current;

        rv.setImageViewResource(ViewIds.bgWidget, eqStyle.mainBackground);
        // A button is highlighted only on exact equality. For example, if volumeValue equals
        // volumeLevels[2], the third button gets volumeSelectedBg and the others get volumeBg; a
        // value that matches no level highlights none. Index 3 is compared with volumeLevels[3]
        // even though its label reads MAX.
        for (int i = 0; i < 4; i++) {
            rv.setImageViewResource(
                    backgroundIds[i],
                    (volumeValue == VolumeChangeDefaults.volumeLevels[i]) ? eqStyle.volumeSelectedBg : eqStyle.volumeBg
            );
        }

        // Text colour follows the same equality test as the backgrounds, so the highlighted button
        // also gets selectedTextColor.
        for (int i = 0; i < 4; i++) {
            rv.setTextColor(
                    textIds[i],
                    ContextCompat.getColor(
                            service,
                            volumeValue == VolumeChangeDefaults.volumeLevels[i] ? eqStyle.selectedTextColor : eqStyle.textColor
                    )
            );
        }

        rv.setTextColor(ViewIds.tv_current, ContextCompat.getColor(service, eqStyle.currentTextColor));
        rv.setTextColor(ViewIds.tv_current_percent, ContextCompat.getColor(service, eqStyle.currentTextColor));

        // getLayoutDirectionFromLocale returns 1, View.LAYOUT_DIRECTION_RTL, for right-to-left
        // locales.
        boolean isRtl = TextUtils.getLayoutDirectionFromLocale(Locale.getDefault()) == 1;
        if (isRtl) {
            String format = service.getString(StringResourceIds.equalizer2_format_big_notification_subtitle);
            rv.setTextViewText(
                    ViewIds.tv_current,
                    String.format(format, volumeValue)
            );
            // 8 is View.GONE. In right-to-left locales the formatted string carries the value and
            // the separate percent view is removed; otherwise the bare number is shown with that
            // view at 0, View.VISIBLE.
            rv.setViewVisibility(ViewIds.tv_current_percent, 8);
        } else {
            rv.setTextViewText(ViewIds.tv_current, String.valueOf(volumeValue));
            rv.setViewVisibility(ViewIds.tv_current_percent, 0);
        }
        // Action i pairs with button i in the loop below; only the suffix _0 to _3 tells them
        // apart.
        String[] actions = {
                AppConfig.buildActionName(AppConfig.get(service).packageName, ".widget_volume_action_0"),
                AppConfig.buildActionName(AppConfig.get(service).packageName, ".widget_volume_action_1"),
                AppConfig.buildActionName(AppConfig.get(service).packageName, ".widget_volume_action_2"),
                AppConfig.buildActionName(AppConfig.get(service).packageName, ".widget_volume_action_3")
        };

        try {
            // Click listeners
            for (int i = 0; i < backgroundIds.length; i++) {
                Intent intent = new Intent(service, EQService1.class);
                intent.setAction(actions[i]);
                int pendingFlags = Build.VERSION.SDK_INT >= 31
                        ? PendingIntent.FLAG_IMMUTABLE
                        : 0;
                // All four use request code 0, but their intents differ in action, so the system
                // keeps four separate PendingIntents rather than reusing one. On API 31 and above
                // they are immutable.
                PendingIntent pending = PendingIntent.getService(service, 0, intent, pendingFlags);
                rv.setOnClickPendingIntent(backgroundIds[i], pending);
            }

            Intent openApp = new Intent(service, MainActivity.class);
            // Cycle the shared request code below 500
            if (++EqPersistence.requestCode >= 500) {
                EqPersistence.requestCode = 0;
            }
            int openFlags = Build.VERSION.SDK_INT >= 31 ? PendingIntent.FLAG_IMMUTABLE : 0;
            // Same wrap as in PresetsWidget: the shared code runs through 1 to 499 and then 0.
            PendingIntent openAppPending = PendingIntent.getActivity(service, EqPersistence.requestCode, openApp, openFlags);
            rv.setOnClickPendingIntent(ViewIds.rl_root, openAppPending);
        } catch (Exception e) {
            e.printStackTrace();
            LogUtils.error(e);
        }

        AppWidgetManager appWidgetManager = AppWidgetManager.getInstance(service);
        int[] widgetIds = appWidgetIds;
        if (widgetIds != null) {
            appWidgetManager.updateAppWidget(widgetIds, rv);
        } else {
            appWidgetManager.updateAppWidget(new ComponentName(service, VolumeWidget.class), rv);
        }
    }

    public final void updateWidget(EQService1 service) {
        // Follows the same rendering path as updateWidgetWithVolume; only the value comes from the
        // service instead of the caller.
        updateWidgetWithVolume(service, service.volumeValue);
    }

    @Override
    public final void onDeleted(Context context, int[] appWidgetIds) {
        super.onDeleted(context, appWidgetIds);
    }

    @Override
    public final void onDisabled(Context context) {
        super.onDisabled(context);
    }

    @Override
    public final void onUpdate(Context context, AppWidgetManager appWidgetManager, int[] _appWidgetIds) {
        super.onUpdate(context, appWidgetManager, _appWidgetIds);
        appWidgetIds = _appWidgetIds;
        Intent intent = new Intent("VolumeWidget").setPackage(context.getPackageName());
        intent.addFlags(Intent.FLAG_RECEIVER_REGISTERED_ONLY);
        context.sendBroadcast(intent);
    }
}
