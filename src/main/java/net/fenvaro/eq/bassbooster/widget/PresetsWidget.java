/*
 * Draws the presets home-screen widget: a list whose rows come from an adapter intent aimed at
 * UpdateService, themed with the background and title images of EqPresetStore.current. Taps on
 * list rows go through one PendingIntent template that starts EQService1 with the pick-preset
 * action, and a tap on the background opens MainActivity. onUpdate stores the ids the system
 * passes, broadcasts a package-limited "PresetsWidget" intent and then redraws through
 * updateWidget. updateWidget pushes to the stored ids or, when none are stored, to every id the
 * manager holds for this provider.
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

import net.fenvaro.eq.bassbooster.activity.MainActivity;
import net.fenvaro.eq.bassbooster.service.EQService1;
import net.fenvaro.eq.bassbooster.service.UpdateService;

import unnamed.EqPersistence;
import unnamed.EqPresetStore;
import unnamed.ComponentHelper;
import unnamed.BzTheme;
import unnamed.ViewUtils;
import unnamed.ViewIds;

public final class PresetsWidget extends AppWidgetProvider {
    public static PresetsWidget instance;

    /** The one instance that the service draws the widget with. */
    public static synchronized PresetsWidget getInstance() {
        if (instance == null) {
            instance = new PresetsWidget();
        }
        return instance;
    }
    /**
     * Ids from the last onUpdate on this object; null until then, in which case updateWidget asks
     * the manager for the ids instead.
     */
    public int[] appWidgetIds;

    public final void updateWidget(Context context) {
        RemoteViews rv = new RemoteViews(context.getPackageName(), R.layout.widget_presets_list);
        Intent adapterIntent = ViewUtils.createIntent(context, UpdateService.class);
        // The widget ids travel as an extra so the adapter side knows which widgets it serves.
        adapterIntent.putExtra("widgetIds", appWidgetIds);
        rv.setRemoteAdapter(ViewIds.widget_list, adapterIntent);

        BzTheme eqStyle = EqPresetStore.current;
        rv.setImageViewResource(ViewIds.bgWidget, eqStyle.widgetBackground);
        rv.setImageViewResource(ViewIds.img_title, eqStyle.titleImage);


        Intent pickPresetIntent = ViewUtils.createIntent(context, EQService1.class);
        pickPresetIntent.setAction("music.bassbooster.equalizer.paywidget_pick_preset_action");
        // From API 31 a PendingIntent must declare its mutability; this template is mutable
        // because each row's fill-in intent has to be merged into it. Below 31 only
        // FLAG_UPDATE_CURRENT is set, so an existing matching PendingIntent takes the new extras.
        int flags = Build.VERSION.SDK_INT < 31
                ? (Build.VERSION.SDK_INT < 26 ? PendingIntent.FLAG_UPDATE_CURRENT
                        : PendingIntent.FLAG_UPDATE_CURRENT)
                : PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_MUTABLE;
        PendingIntent templatePendingIntent;
        // From API 26 the service start goes through ComponentHelper's foreground-service helper;
        // below 26 a plain service PendingIntent with request code 0 is used.
        if (Build.VERSION.SDK_INT >= 31) {
            templatePendingIntent = ComponentHelper.getForegroundServiceIntent(context, pickPresetIntent, flags);
        } else if (Build.VERSION.SDK_INT >= 26) {
            templatePendingIntent = ComponentHelper.getForegroundServiceIntent(context, pickPresetIntent, flags);
        } else {
            templatePendingIntent = PendingIntent.getService(context, 0, pickPresetIntent, flags);
        }
        rv.setPendingIntentTemplate(ViewIds.widget_list, templatePendingIntent);

        Intent openActivityIntent = ViewUtils.createIntent(context, MainActivity.class);
        // Cycle the shared request code below 500
        if (++EqPersistence.requestCode >= 500) {
            EqPersistence.requestCode = 0;
        }
        int openActivityFlags = Build.VERSION.SDK_INT >= 31 ? PendingIntent.FLAG_IMMUTABLE : 0;
        // The request code counts 1 to 499 and then wraps: 499 becomes 500 and is reset to 0.
        // VolumeWidget advances the same counter, so successive calls usually get a fresh code and
        // a new activity PendingIntent rather than a match to an earlier one.
        PendingIntent openActivityPending = PendingIntent.getActivity(
                context,
                EqPersistence.requestCode,
                openActivityIntent,
                openActivityFlags
        );
        rv.setOnClickPendingIntent(ViewIds.bgWidget, openActivityPending);

        // When the manager is null, the built views are dropped and nothing is drawn.
        AppWidgetManager appWidgetManager = AppWidgetManager.getInstance(context);
        if (appWidgetManager != null) {
            int[] widgetIds = appWidgetIds;
            if (widgetIds != null) {
                appWidgetManager.updateAppWidget(widgetIds, rv);
                // Reporting the list data as changed makes the remote adapter reload its rows, so
                // the list refreshes without the widget being recreated.
                appWidgetManager.notifyAppWidgetViewDataChanged(appWidgetIds, ViewIds.widget_list);
            } else {
                // No stored ids, so the update goes to every widget the manager lists for this
                // provider.
                int[] providerIds = appWidgetManager.getAppWidgetIds(new ComponentName(context, PresetsWidget.class));
                appWidgetManager.updateAppWidget(providerIds, rv);
                appWidgetManager.notifyAppWidgetViewDataChanged(providerIds, ViewIds.widget_list);
            }
        }
    }

    @Override
    public final void onUpdate(Context context, AppWidgetManager appWidgetManager, int[] _appWidgetIds) {
        super.onUpdate(context, appWidgetManager, _appWidgetIds);
        // The ids are stored before updateWidget runs so that the redraw targets exactly the
        // widgets named in this update.
        appWidgetIds = _appWidgetIds;
        Intent intent = new Intent("PresetsWidget").setPackage(context.getPackageName());
        context.sendBroadcast(intent);
        updateWidget(context);
    }
}
