/*
 * Drives a small visualizer widget with three bar images and an equalizer switch. Taps on the
 * switch go to EQService, and taps on the visualizer area open the Volume activity. When the
 * system calls onUpdate, it pushes a layout with only the tap bindings and broadcasts a command
 * with the widget ids. EQService calls updateWidgets or buildUpdate to push the real state:
 * buildUpdate animates the bars only while the equalizer is on and music is active. pushUpdate
 * sends to the given ids, or to all instances of this provider when the ids are null.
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

public class VisualizerAppWidgetProvider extends AppWidgetProvider {

	/**
	 * Shared instance that getInstance creates lazily while holding the class lock.
	 */
	public static VisualizerAppWidgetProvider sInstance;
	
	public static synchronized VisualizerAppWidgetProvider getInstance() {
		if (sInstance == null) {
			sInstance = new VisualizerAppWidgetProvider();
		}
		return sInstance;
	}
	
	/**
	 * Four bar frames, matched by nextInt(4) in buildUpdate, which gives 0 to 3. Index 0 is the
	 * resting frame.
	 */
	public int[] imageIds = {R.drawable.desktop_1and1_img01, 
			R.drawable.desktop_1and1_img02, 
			R.drawable.desktop_1and1_img03,
			R.drawable.desktop_1and1_img04
	};
	
    /**
     * @param context
     * @param views
     */
    public final void bindClickIntents(Context context,
    		RemoteViews views, boolean seek) {
    	
    	// Explicit component, so the eq_switch action reaches EQService.
    	ComponentName componentName = new ComponentName(context, EQService.class);
    	Intent intent = new Intent("music.bassbooster.equalizer.pay.eq_switch");
		intent.setComponent(componentName);
		views.setOnClickPendingIntent(R.id.eq_switch,
				PendingIntent.getService(context, 0, intent, PendingIntent.FLAG_IMMUTABLE));
		

		// Same request code 0 as the switch, but a different action keeps this PendingIntent
		// distinct.
		intent = new Intent("music.bassbooster.equalizer.pay.EQActivity.Volume");
		intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
		views.setOnClickPendingIntent(R.id.visualizer_layout,
				PendingIntent.getActivity(context, 0, intent, PendingIntent.FLAG_IMMUTABLE));
    }
	/**
	 * Sets only the tap bindings on a fresh layout and leaves the bar and switch images unchanged.
	 */
	public final void refreshWidget(Context context, int[] appWidgetIds) {
		RemoteViews views = new RemoteViews(context.getPackageName(), R.layout.visualizer_appwidget);
		
		bindClickIntents(context, views, false);
		
		pushUpdate(context, appWidgetIds, views);
	}
	
	/**
	 * Push given widget update to surface.
	 */
	public final void pushUpdate(Context context, int[] appWidgetIds,
			RemoteViews views) {
		// Update specific list of appWidgetIds if given, otherwise default to all
		final AppWidgetManager gm = AppWidgetManager.getInstance(context);
		// Any failure to update the widgets is printed and the update is dropped.
		try {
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
		// Avoids building views when no widget of this class is on the home screen.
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
				R.layout.visualizer_appwidget);

		
		int imgId = R.drawable.desktop_1and1_button02_off;
		
		Random r = new Random(); 
		
		AudioManager am = (AudioManager) context
				.getSystemService(Context.AUDIO_SERVICE);
        boolean playing = false;
        // A missing AudioManager leaves playing false, so the bars rest.
        if(am != null)
        {
        	playing = am.isMusicActive();
        }		
		int rm = 0;
		if (context.isEqOn()) {
			// Animate the bars only while music is playing
			if(playing)
			{
				// Each bar draws its own frame independently. For example, the draws 2, 0, 3 show
				// img03, img01 and img04.
				rm = r.nextInt(4);
				views.setImageViewResource(R.id.vs1, imageIds[rm]);
				rm = r.nextInt(4);
				views.setImageViewResource(R.id.vs2, imageIds[rm]);
				rm = r.nextInt(4);
				views.setImageViewResource(R.id.vs3, imageIds[rm]);
			}
			else
			{
				// Equalizer on but no music: all bars rest on frame 0.
				int imgId2 = imageIds[0];
				views.setImageViewResource(R.id.vs1, imgId2);
				views.setImageViewResource(R.id.vs2, imgId2);
				views.setImageViewResource(R.id.vs3, imgId2);
			}
			
			
			imgId = R.drawable.desktop_1and1_button02_on;
		} else {
			// Equalizer off: the bars rest and the switch uses the off drawable.
			int imgId2 = imageIds[0];
			views.setImageViewResource(R.id.vs1, imgId2);
			views.setImageViewResource(R.id.vs2, imgId2);
			views.setImageViewResource(R.id.vs3, imgId2);
			imgId = R.drawable.desktop_1and1_button02_off;
		}
		// The switch image is applied once here for both branches.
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
		int[] appWidgetIds;
		try {
			appWidgetIds = appWidgetManager.getAppWidgetIds(new ComponentName(context, getClass()));
		} catch (RuntimeException e) {
			e.printStackTrace();
			return false;
		}
		return (appWidgetIds.length > 0);
	}
	
	@Override
	public void onUpdate(Context context, AppWidgetManager appWidgetManager, int[] appWidgetIds) {
		// Update widget view every time system asks
		refreshWidget(context, appWidgetIds);
		
		// Carries this widget's command name and the refreshed ids to listeners.
		final Intent updateIntent = new Intent("music.bassbooster.equalizer.pay.musicservice");
		updateIntent.putExtra("command", "visualizerappwidgetupdate");
		updateIntent.putExtra(AppWidgetManager.EXTRA_APPWIDGET_IDS, appWidgetIds);
		// Restricts delivery to receivers registered at runtime.
		updateIntent.addFlags(Intent.FLAG_RECEIVER_REGISTERED_ONLY);
		context.sendBroadcast(updateIntent);
	
	}
	
}
