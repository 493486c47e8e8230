package kx.com.app.equalizer.widgets;

import android.app.PendingIntent;
import android.appwidget.AppWidgetManager;
import android.appwidget.AppWidgetProvider;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.widget.RemoteViews;

import kx.com.app.equalizer.EQService;

import music.bassbooster.equalizer.pay.R;

/**
 * Second one-cell switch widget with its own layout, where both the button and the background icon
 * change with the equalizer state.
 */
public class EqSwitchAppWidgetProvider2 extends AppWidgetProvider {

	/**
	 * Shared instance for the service; broadcasts go to framework-created instances.
	 */
	public static EqSwitchAppWidgetProvider2 sInstance;

	public static synchronized EqSwitchAppWidgetProvider2 getInstance() {
		if (sInstance == null) {
			sInstance = new EqSwitchAppWidgetProvider2();
		}
		return sInstance;
	}

	/**
	 * @param context
	 * @param views
	 */
	public final void bindClickIntents(Context context, RemoteViews views,
			boolean seek) {

		// Explicit component so the switch action always reaches EQService.
		ComponentName componentName = new ComponentName(context,
				EQService.class);
		Intent intent = new Intent("music.bassbooster.equalizer.pay.eq_switch");
		intent.setComponent(componentName);
		views.setOnClickPendingIntent(R.id.eq_switch,
				PendingIntent.getService(context, 0, intent, PendingIntent.FLAG_IMMUTABLE));

		intent = new Intent("music.bassbooster.equalizer.pay.EQActivity.Bass");
		intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
		// Tapping the background opens the bass screen; shares request code 0 with the service
		// intent without collision because the kinds differ.
		views.setOnClickPendingIntent(R.id.eq_switch_layout,
				PendingIntent.getActivity(context, 0, intent, PendingIntent.FLAG_IMMUTABLE));
	}

	/**
	 * Binds only click targets; on/off images come from buildUpdate.
	 */
	public final void refreshWidget(Context context, int[] appWidgetIds) {
		RemoteViews views = new RemoteViews(context.getPackageName(),
				R.layout.eq_switch_appwidget2);

		bindClickIntents(context, views, false);

		pushUpdate(context, appWidgetIds, views);
	}

	/**
	 * Push given widget update to surface.
	 */
	public final void pushUpdate(Context context, int[] appWidgetIds,
			RemoteViews views) {
		// Update specific list of appWidgetIds if given, otherwise default to
		// all
		try {
			final AppWidgetManager gm = AppWidgetManager.getInstance(context);
			// With null ids, all placed instances of this class are updated.
			if (appWidgetIds != null) {
				gm.updateAppWidget(appWidgetIds, views);
			} else {
				gm.updateAppWidget(new ComponentName(context, getClass()), views);
			}
		} catch (Exception e) {
			e.printStackTrace();
		}

	}

	/**
	 * Service-driven redraw, skipped when no instance is placed.
	 */
	public void updateWidgets(EQService context) {
		final boolean hasInstances = hasInstances(context);
		if (hasInstances) {
			// Only rebuild when at least one widget is placed
			buildUpdate(context, null);
		}
	}

	/**
	 * Build the widget views from the current equalizer state and push them
	 * to the given widgets, or to all if none are given.
	 */
	public void buildUpdate(EQService context, int[] appWidgetIds) {

		RemoteViews views = new RemoteViews(context.getPackageName(),
				R.layout.eq_switch_appwidget2);

		// Defaults match the off state and are overwritten in both branches below.
		int imgId = R.drawable.desktop_1and1_button02_off;
		int imgId2 = R.drawable.desktop_1and1_icon_off;

		if (context.isEqOn()) {
			imgId = R.drawable.desktop_1and1_button02_on;
			imgId2 = R.drawable.desktop_1and1_icon;
		} else {
			imgId = R.drawable.desktop_1and1_button02_off;
			imgId2 = R.drawable.desktop_1and1_icon_off;
		}
		views.setImageViewResource(R.id.eq_switch, imgId);
		// Unlike the first switch widget, the layout image also reflects state, so both views must
		// change together.
		views.setImageViewResource(R.id.eq_switch_layout, imgId2);

		// Connect clickable buttons.
		bindClickIntents(context, views, false);

		// Display final built widget.
		pushUpdate(context, appWidgetIds, views);
	}

	/**
	 * Check against {@link AppWidgetManager} if there are any instances of this
	 * widget.
	 */
	public final boolean hasInstances(Context context) {

		AppWidgetManager appWidgetManager = AppWidgetManager
				.getInstance(context);
		try {
			// Returns false on any error so callers simply skip the update.
			int[] appWidgetIds = appWidgetManager
					.getAppWidgetIds(new ComponentName(context, getClass()));
			return (appWidgetIds.length > 0);
		} catch (Exception e) {
			e.printStackTrace();
		}
		return false;
	}

	@Override
	public void onUpdate(Context context, AppWidgetManager appWidgetManager,
			int[] appWidgetIds) {
		// Update widget view every time system asks
		refreshWidget(context, appWidgetIds);

		// The extra value here differs from the other switch widget's, letting the receiver tell
		// the two apart.
		final Intent updateIntent = new Intent("music.bassbooster.equalizer.pay.musicservice");
		updateIntent
				.putExtra("command", "EqSwitchappwidgetupdate2");
		updateIntent.putExtra(AppWidgetManager.EXTRA_APPWIDGET_IDS,
				appWidgetIds);
		updateIntent.addFlags(Intent.FLAG_RECEIVER_REGISTERED_ONLY);
		context.sendBroadcast(updateIntent);
	}
}
