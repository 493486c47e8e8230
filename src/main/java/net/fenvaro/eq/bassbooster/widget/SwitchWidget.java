/*
 * Draws the one-button equalizer switch widget from the state of an EQService1 instance.
 * updateWidget shows the on or off image from the service's eqEnabled flag and makes a tap send
 * the switch action named by AppConfig. updateOpenEqWidget always shows the off image and makes a
 * tap send the open-EQ action instead. Both methods take the theme from EqPresetStore.current and
 * push the same layout to the stored ids, or to all widgets of this provider when none are stored.
 * onUpdate only records ids and broadcasts; it draws nothing itself.
 */
package net.fenvaro.eq.bassbooster.widget;

import music.bassbooster.equalizer.pay.R;

import android.app.PendingIntent;
import android.appwidget.AppWidgetManager;
import android.appwidget.AppWidgetProvider;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.widget.RemoteViews;

import net.fenvaro.eq.bassbooster.service.EQService1;

import unnamed.AppConfig;
import unnamed.AudioEffectManager;
import unnamed.EqPresetStore;
import unnamed.BzTheme;
import unnamed.ViewUtils;
import unnamed.ViewIds;

public final class SwitchWidget extends AppWidgetProvider {
    public static SwitchWidget instance;

    /** The one instance that the service draws the widget with. */
    public static synchronized SwitchWidget getInstance() {
        if (instance == null) {
            instance = new SwitchWidget();
        }
        return instance;
    }
    /**
     * Null until onUpdate runs on this object; both update methods then fall back to the
     * provider's ComponentName.
     */
    public int[] appWidgetIds;

    public final void updateWidget(EQService1 service) {
        RemoteViews rv = new RemoteViews(service.getPackageName(), R.layout.widget_switch);
        AudioEffectManager eqAudioEffect = service.eqAudioEffect;
        boolean isOn = eqAudioEffect.eqEnabled;

        BzTheme eqStyle = EqPresetStore.current;
        // Only the button image depends on eqEnabled: true picks switchOn and false picks
        // switchOff, while the background is the same in both states.
        rv.setImageViewResource(ViewIds.switch_btn, isOn ? eqStyle.switchOn : eqStyle.switchOff);
        rv.setImageViewResource(ViewIds.bg, eqStyle.background);

        Intent actionIntent = ViewUtils.createIntent(service, EQService1.class);
        actionIntent.setAction(AppConfig.get(service).getNotifyEqSwitchAction());
        // Any exception from building the PendingIntent or pushing the views is printed and
        // swallowed, so the widget keeps its previous look.
        try {
            PendingIntent pendingIntent;
            // From API 26 the tap goes through a foreground-service PendingIntent, because
            // background service starts are restricted from that version; older versions use a
            // plain service PendingIntent.
            if (Build.VERSION.SDK_INT >= 26) {
                pendingIntent = ViewUtils.getForegroundServicePendingIntent(service, actionIntent);
            } else {
                pendingIntent = ViewUtils.getServicePendingIntent(service, actionIntent);
            }
            rv.setOnClickPendingIntent(ViewIds.switch_btn, pendingIntent);
            AppWidgetManager appWidgetManager = AppWidgetManager.getInstance(service);
            int[] widgetIds = appWidgetIds;
            if (widgetIds != null) {
                appWidgetManager.updateAppWidget(widgetIds, rv);
            } else {
                // Updating by ComponentName replaces the views of every widget instance of this
                // provider.
                appWidgetManager.updateAppWidget(new ComponentName(service, SwitchWidget.class), rv);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Unlike updateWidget, this method has no try block, so a failure here reaches the caller. It
     * also ignores the effect state and always shows switchOff.
     */
    public final void updateOpenEqWidget(EQService1 service) {
        RemoteViews rv = new RemoteViews(service.getPackageName(), R.layout.widget_switch);

        BzTheme eqStyle = EqPresetStore.current;
        rv.setImageViewResource(ViewIds.switch_btn, eqStyle.switchOff);
        rv.setImageViewResource(ViewIds.bg, eqStyle.background);

        Intent actionIntent = ViewUtils.createIntent(service, EQService1.class);
        actionIntent.setAction("music.bassbooster.equalizer.paywidget_open_eq_action");
        PendingIntent pendingIntent;
        if (Build.VERSION.SDK_INT >= 26) {
            pendingIntent = ViewUtils.getForegroundServicePendingIntent(service, actionIntent);
        } else {
            pendingIntent = ViewUtils.getServicePendingIntent(service, actionIntent);
        }
        rv.setOnClickPendingIntent(ViewIds.switch_btn, pendingIntent);

        AppWidgetManager appWidgetManager = AppWidgetManager.getInstance(service);
        int[] widgetIds = appWidgetIds;
        if (widgetIds != null) {
            appWidgetManager.updateAppWidget(widgetIds, rv);
        } else {
            appWidgetManager.updateAppWidget(new ComponentName(service, SwitchWidget.class), rv);
        }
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
        Intent intent = new Intent("SwitchWidget").setPackage(context.getPackageName());
        // FLAG_RECEIVER_REGISTERED_ONLY limits delivery to receivers registered at runtime, and
        // setPackage limits it to this app, so no manifest-declared receiver is woken.
        intent.addFlags(Intent.FLAG_RECEIVER_REGISTERED_ONLY);
        context.sendBroadcast(intent);
    }
}
