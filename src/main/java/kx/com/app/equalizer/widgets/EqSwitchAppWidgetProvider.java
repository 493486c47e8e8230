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
 * One-cell widget with just the equalizer switch; tapping the surrounding layout opens the bass
 * screen.
 */
public class EqSwitchAppWidgetProvider extends AppWidgetProvider {
	
	/**
	 * Shared instance used by the service; the framework makes its own for broadcasts.
	 */
	public static EqSwitchAppWidgetProvider sInstance;

	public static synchronized EqSwitchAppWidgetProvider getInstance() {
		if (sInstance == null) {
			sInstance = new EqSwitchAppWidgetProvider();
		}
		return sInstance;
	}
	
    /**
     * @param context
     * @param views
     */
    public final void bindClickIntents(Context context,
    		RemoteViews views, boolean seek) {
    	
    	// Explicit component so the switch tap is delivered to EQService itself.
    	ComponentName componentName = new ComponentName(context, EQService.class);
    	Intent intent = new Intent("music.bassbooster.equalizer.pay.eq_switch");
		intent.setComponent(componentName);
		views.setOnClickPendingIntent(R.id.eq_switch,
				PendingIntent.getService(context, 0, intent, PendingIntent.FLAG_IMMUTABLE));
		
		intent = new Intent("music.bassbooster.equalizer.pay.EQActivity.Bass");
		intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
		// Same request code 0 as the service intent, but getService and getActivity keep separate
		// PendingIntents.
		views.setOnClickPendingIntent(R.id.eq_switch_layout,
				PendingIntent.getActivity(context, 0, intent, PendingIntent.FLAG_IMMUTABLE));
    }
	/**
	 * Binds clicks on a fresh layout; the on/off image is set only by buildUpdate.
	 */
	public final void refreshWidget(Context context, int[] appWidgetIds) {
		RemoteViews views = new RemoteViews(context.getPackageName(), R.layout.eq_switch_appwidget);
		
		bindClickIntents(context, views, false);
		
		pushUpdate(context, appWidgetIds, views);
	}
	
	/**
	 * Push given widget update to surface.
	 */
	public final void pushUpdate(Context context, int[] appWidgetIds,
			RemoteViews views) {
		// Update specific list of appWidgetIds if given, otherwise default to all
		try {
			final AppWidgetManager gm = AppWidgetManager.getInstance(context);
			// Null targets every placed instance of this provider class.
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
	 * Service entry point; does nothing when no instance of this widget is placed.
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
	public void buildUpdate(EQService context,	int[] appWidgetIds) {

		RemoteViews views = new RemoteViews(context.getPackageName(),
				R.layout.eq_switch_appwidget);

		int imgId = R.drawable.eq_off;
		
		// The switch image mirrors isEqOn at the moment of the call and is not refreshed again
		// until the next update.
		if (context.isEqOn()) {
			imgId = R.drawable.eq_on;

		} else {
			imgId = R.drawable.eq_off;
		}
		views.setImageViewResource(R.id.eq_switch, imgId);

		// Connect clickable buttons.
		bindClickIntents(context, views,  false);

		// Display final built widget.
		pushUpdate(context, appWidgetIds, views);
	}

	/**
	 * Check against {@link AppWidgetManager} if there are any instances of this
	 * widget.
	 */
	public final boolean hasInstances(Context context) {
		
		AppWidgetManager appWidgetManager = AppWidgetManager.getInstance(context);		
		try {
			// On failure this reports no instances, so the service skips the redraw.
			int[] appWidgetIds = appWidgetManager.getAppWidgetIds(new ComponentName(context, getClass()));
			return (appWidgetIds.length > 0);
		} catch (Exception e) {
			e.printStackTrace();
		}
		return false;
	}
	
	@Override
	public void onUpdate(Context context, AppWidgetManager appWidgetManager, int[] appWidgetIds) {
		// Update widget view every time system asks
		refreshWidget(context, appWidgetIds);
		
		// The command string tells the receiving service which widget kind asked, so each provider
		// needs its own value.
		final Intent updateIntent = new Intent("music.bassbooster.equalizer.pay.musicservice");
		updateIntent.putExtra("command", "EqSwitchappwidgetupdate");
		updateIntent.putExtra(AppWidgetManager.EXTRA_APPWIDGET_IDS, appWidgetIds);
		updateIntent.addFlags(Intent.FLAG_RECEIVER_REGISTERED_ONLY);
		context.sendBroadcast(updateIntent);
	}
}
