/*
 * Routes one click handler to one of three actions, chosen by an integer given at construction,
 * with target and data cast to the types that action expects: opening a store page for a gift
 * item, reloading a privacy web page, or launching a music player from a prompt dialog.
 */
package unnamed;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.view.View;
import android.widget.Toast;

import net.fenvaro.android.xmlparser.PrivacyActivity;
import net.fenvaro.eq.bassbooster.activity.MainActivity;

public final class MultiActionClickListener implements View.OnClickListener {
    public final int actionType;
    public final Object target;
    public final Object data;

    public MultiActionClickListener(Object target, int actionType, Object data) {
        this.actionType = actionType;
        this.target = target;
        this.data = data;
    }

    // 0: open the gift app's store page, 1: reload the privacy page, otherwise: launch a music player
    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        switch (actionType){
            case 0: {
                // The store URL is the gift's package name followed by a fixed referrer query
                // string.
                String url = StringConcatHelper.append(new StringBuilder(), ((GiftItem) data).packageName,
                        "&referrer=utm_source%3Dacmeapps_exit_rate_ad_photos%26utm_medium%3Dclick_download");
                ObjectUtils.openStore((Activity) target, url);
                break;
            }
            case 1: {
                PrivacyActivity privacyActivity = (PrivacyActivity) target;
                String url = (String) data;
                privacyActivity.webView.loadUrl(url);
                // Showing the loading view and hiding the error view resets the page state for the
                // retry.
                privacyActivity.loadingView.setVisibility(View.VISIBLE);
                privacyActivity.errorView.setVisibility(View.GONE);
                break;
            }
            default:
                // Any other action type lands here, and the dialog passed as data is dismissed
                // afterwards whether or not a player opened.
                MusicPlayerPrompt prompt = (MusicPlayerPrompt) target;
                MainActivity mainActivity = (MainActivity) prompt.activity;
                try {
                    Intent intent = new Intent("android.intent.action.MUSIC_PLAYER");
                    intent.addFlags(268435456);
                    mainActivity.startActivity(intent);
                } catch (Exception e) {
                    // When starting the activity throws, a short toast is shown instead of
                    // failing.
                    Toast.makeText(mainActivity, StringResources.equalizer_recommend_tip_no_player, Toast.LENGTH_SHORT).show();
                }
                ((AlertDialog) data).dismiss();
                break;
        }
    }
}
