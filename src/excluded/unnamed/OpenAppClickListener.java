/*
 * Handles a dialog button for one package held by a PackageHost. With launchApp set, it starts
 * that app through its launch intent. Otherwise it shows a tip when the store app is missing, or
 * opens the package's store details page. Exceptions from starting activities are caught and
 * printed, and the dialog is dismissed once the chosen branch returns.
 */
package unnamed;

import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.view.View;
import android.widget.Toast;

import net.fenvaro.eq.bassbooster.activity.MainActivity;

public final class OpenAppClickListener implements View.OnClickListener {
    public final boolean launchApp;
    public final PackageHost host;
    public final AlertDialog dialog;

    public OpenAppClickListener(boolean launchApp, PackageHost packageHost, AlertDialog alertDialog) {
        this.launchApp = launchApp;
        this.host = packageHost;
        this.dialog = alertDialog;
    }

    @Override
    public final void onClick(View view) {
        boolean launchApp = this.launchApp;
        PackageHost packageHost = this.host;
        Intent intent = null;
        if (launchApp) {
            try {
                // packageHost.activity must be a MainActivity, or this cast throws.
                Context context = (MainActivity) packageHost.activity;
                PackageManager packageManager = context.getPackageManager();
                if (packageManager != null) {
                    intent = packageManager.getLaunchIntentForPackage((String) packageHost.packageName);
                }
                // A null launch intent, returned when the package is absent or has no launcher
                // entry, means nothing is started.
                if (intent != null) {
                    intent.addFlags(268435456);
                    context.startActivity(intent);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        } else if (!packageHost.isInstalled("com.android.vending")) {
            Context context = (MainActivity) packageHost.activity;
            Toast.makeText(context, context.getString(StringIds.equalizer_recommend_tip_install_google_market), 0).show();
        } else {
            Context context = (MainActivity) packageHost.activity;
            String packageName = (String) packageHost.packageName;
            Uri marketUri = null;
            try {
                // The URI carries the package id and a fixed referrer query.
                marketUri = Uri.parse("market://details?id=" + packageName + "&referrer=utm_source%3Deq1%26utm_medium%3Deq1");
            } catch (Exception e) {
                e.printStackTrace();
            }
            if (marketUri != null) {
                try {
                    PackageManager packageManager = context.getPackageManager();
                    if (packageManager != null) {
                        Intent launchIntentForPackage = packageManager.getLaunchIntentForPackage("com.android.vending");
                        if (launchIntentForPackage != null) {
                            // The store app's own launch intent is reused with its action switched
                            // to VIEW, so that app shows the data URI set below.
                            intent = launchIntentForPackage.setAction("android.intent.action.VIEW");
                        }
                    }
                    // When the store app has no launch intent, nothing opens; only a thrown
                    // exception reaches the fallback below.
                    if (intent != null) {
                        intent.setData(marketUri);
                        intent.addFlags(268435456);
                        context.startActivity(intent);
                    }
                } catch (Exception e) {
                    // Opening the store app failed; fall back to a plain view intent.
                    try {
                        // With no target package set, the system picks any app that handles the
                        // market URI.
                        Intent viewIntent = new Intent("android.intent.action.VIEW", marketUri);
                        viewIntent.addFlags(268435456);
                        context.startActivity(viewIntent);
                    } catch (Exception fallbackError) {
                        fallbackError.printStackTrace();
                    }
                }
            }
        }
        dialog.dismiss();
    }
}
