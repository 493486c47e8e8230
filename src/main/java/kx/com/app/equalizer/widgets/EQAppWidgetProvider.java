/*
 * Drives a home-screen widget that shows whether the equalizer is on, plus three bar images, with
 * taps bound to the equalizer service and two activities. When the system calls onUpdate, it
 * pushes a layout that has only the tap bindings, then broadcasts a command carrying the widget
 * ids. EQService calls updateWidgets or buildUpdate to push the full look: buildUpdate reads
 * isEqOn and whether music is active, picks the images, rebinds the taps and pushes the views.
 * Every push goes through pushUpdate, which targets the given ids, or all instances of this
 * provider when the ids are null.
 */
package kx.com.app.equalizer.widgets;

import android.app.PendingIntent;
import android.appwidget.AppWidgetManager;
import android.appwidget.AppWidgetProvider;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.media.AudioManager;
import android.widget.RemoteViews;

import java.util.Random;

import kx.com.app.equalizer.EQService;

import music.bassbooster.equalizer.pay.R;

public class EQAppWidgetProvider extends AppWidgetProvider {

	/**
	 * Shared instance handed out by getInstance, which creates it on the first call while holding
	 * the class lock.
	 */
	public static EQAppWidgetProvider sInstance;

	public static synchronized EQAppWidgetProvider getInstance() {
		if (sInstance == null) {
			sInstance = new EQAppWidgetProvider();
		}
		return sInstance;
	}
	
	/**
	 * Five bar frames. buildUpdate picks from them with nextInt(5), which yields 0 to 4 and so
	 * always stays in range. Index 0 is the resting frame used when music is idle or the equalizer
	 * is off.
	 */
	public int[] imageIds = {R.drawable.desktop_4and1_img01, 
			R.drawable.desktop_4and1_img02, 
			R.drawable.desktop_4and1_img03,
			R.drawable.desktop_4and1_img04,
			R.drawable.desktop_4and1_img05
	};
	
    /**
     * @param context
     * @param views
     */
    public final void bindClickIntents(Context context,
    		RemoteViews views, boolean seek) {
    	
    	// The component makes the intent explicit, so the eq_switch action is delivered to
    	// EQService rather than resolved by action alone.
    	ComponentName componentName = new ComponentName(context, EQService.class);
    	Intent intent = new Intent("music.bassbooster.equalizer.pay.eq_switch");
		intent.setComponent(componentName);
		// Every PendingIntent here uses request code 0. They still stay separate because their
		// Intents have different actions.
		views.setOnClickPendingIntent(R.id.eq_switch,
				PendingIntent.getService(context, 0, intent, PendingIntent.FLAG_IMMUTABLE));
		
		// An exception while binding the two activity taps is only printed. The eq_switch binding
		// set above is kept either way.
		try {
			intent = new Intent("music.bassbooster.equalizer.pay.EQActivity.Bass");
			// Starting an activity from a widget's non-activity context needs a new task.
			intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
			views.setOnClickPendingIntent(R.id.eq_layout,
					PendingIntent.getActivity(context, 0, intent, PendingIntent.FLAG_IMMUTABLE));
			

			intent = new Intent("music.bassbooster.equalizer.pay.EQActivity.Volume");
			intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
			views.setOnClickPendingIntent(R.id.visualizer_layout,
					PendingIntent.getActivity(context, 0, intent, PendingIntent.FLAG_IMMUTABLE));
		} catch (Exception e) {
			e.printStackTrace();
		}
    }
	/**
	 * Inflates a fresh layout that sets only the tap bindings, not the images. onUpdate uses it
	 * before the service rebuilds the full state.
	 */
	public final void refreshWidget(Context context, int[] appWidgetIds) {
		RemoteViews views = new RemoteViews(context.getPackageName(), R.layout.appwidget);
		
		bindClickIntents(context, views, false);
		
		pushUpdate(context, appWidgetIds, views);
	}
	
	/**
	 * Push given widget update to surface.
	 */
	public final void pushUpdate(Context context, int[] appWidgetIds,
			RemoteViews views) {
		
		try {
			// Update specific list of appWidgetIds if given, otherwise default to all
			final AppWidgetManager gm = AppWidgetManager.getInstance(context);
			// Null means every placed instance of this provider, found by its component.
			if (appWidgetIds != null) {
				gm.updateAppWidget(appWidgetIds, views);
			} else {
				gm.updateAppWidget(new ComponentName(context, getClass()), views);
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	public void updateWidgets(EQService context) {
		// Skips building and pushing views when no widget of this class is placed.
		final boolean hasInstances = hasInstances(context);
		if (hasInstances) {
			// Only rebuild when at least one widget is placed
			buildUpdate(context, null);
		}
	}

	/**
	 * Build the widget views from the current equalizer and playback state
	 * and push them to the given widgets, or to all if none are given.
	 */
	public void buildUpdate(EQService context,	int[] appWidgetIds) {

		RemoteViews views = new RemoteViews(context.getPackageName(),
				R.layout.appwidget);

		// Only an initial value. Both branches below replace it before it is used.
		int imgId = R.drawable.desktop_4and1_img01;
		
		Random r = new Random(); 
		
		AudioManager am = (AudioManager) context
				.getSystemService(Context.AUDIO_SERVICE);
        boolean playing = false;
        // With no AudioManager, playing stays false and the bars show the resting frame.
        if(am != null)
        {
        	playing = am.isMusicActive();
        }		
		int rm = 0;
		if (context.isEqOn()) {
			// Animate the bars only while music is playing
			if(playing)
			{
				// Each bar draws its own index, so successive updates during playback show
				// different heights. For example, rm = 3 selects img04.
				rm = r.nextInt(5);
				views.setImageViewResource(R.id.vs1, imageIds[rm]);

				rm = r.nextInt(5);
				views.setImageViewResource(R.id.vs2, imageIds[rm]);

				rm = r.nextInt(5);
				views.setImageViewResource(R.id.vs3, imageIds[rm]);
			}
			else
			{
				views.setImageViewResource(R.id.vs1, imageIds[0]);
				views.setImageViewResource(R.id.vs2, imageIds[0]);
				views.setImageViewResource(R.id.vs3, imageIds[0]);
			}
			
			// Equalizer on: the switch and icon use the on drawables.
			imgId = R.drawable.widget_eq_btn;
			views.setImageViewResource(R.id.eq_switch, imgId);

			imgId = R.drawable.desktop_4and1_icon;
			views.setImageViewResource(R.id.eq_layout, imgId);
		} else {
			// Equalizer off: all three bars rest on frame 0, and the switch and icon use the off
			// drawables.
			imgId = imageIds[0];
			views.setImageViewResource(R.id.vs1, imgId);

			views.setImageViewResource(R.id.vs2, imgId);
			views.setImageViewResource(R.id.vs3, imgId);

			
			imgId = R.drawable.desktop_4and1_button01_off;
			views.setImageViewResource(R.id.eq_switch, imgId);
			imgId = R.drawable.desktop_4and1_icon_off;
			views.setImageViewResource(R.id.eq_layout, imgId);
		}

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
			// Any failure while querying the ids is printed and counts as no instances.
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
		
		// The command extra names this widget type, and the ids tell a listener which widgets the
		// system just refreshed.
		final Intent updateIntent = new Intent("music.bassbooster.equalizer.pay.musicservice");
		updateIntent.putExtra("command", "EQappwidgetupdate");
		updateIntent.putExtra(AppWidgetManager.EXTRA_APPWIDGET_IDS, appWidgetIds);
		// Only receivers registered at runtime get this broadcast, so no manifest-declared
		// receiver is started for it.
		updateIntent.addFlags(Intent.FLAG_RECEIVER_REGISTERED_ONLY);
		context.sendBroadcast(updateIntent);
	}
}
