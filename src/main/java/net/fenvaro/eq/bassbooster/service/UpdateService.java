/*
 * Provides the views factory for a widget's collection, built from the application context and the
 * widget ids sent in the intent.
 */
package net.fenvaro.eq.bassbooster.service;

import android.content.Context;
import android.content.Intent;
import android.widget.RemoteViewsService;

import kotlin.jvm.internal.Intrinsics;
import unnamed.WidgetViewsFactory;

public final class UpdateService extends RemoteViewsService {
    @Override
    public final RemoteViewsFactory onGetViewFactory(Intent intent) {
        Intrinsics.checkNotNullParameter(intent, "intent");


        int[] ints = intent.getIntArrayExtra("widgetIds");
        // Without the extra, a one-element array holding 0 is passed, so the factory never
        // receives null.
        if (ints==null){
            ints=new int[1];
        }


        Context applicationContext = getApplicationContext();
        Intrinsics.checkNotNullExpressionValue(applicationContext, "getApplicationContext(...)");
        return new WidgetViewsFactory(applicationContext,ints);
    }
}
