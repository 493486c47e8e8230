/*
 * Base dialog with a transparent window background and no visible title divider. It shows only
 * while its owner activity is alive and tells subclasses through onWindowDetached when its window
 * is detached.
 */
package unnamed;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.View;
import android.view.Window;

public abstract class TransparentDialog extends Dialog {
    public PresetDialogColors dialogState;

    public TransparentDialog(Context context) {
        super(context);
        // Only an Activity context becomes the owner; otherwise getOwnerActivity returns null and
        // show() does nothing unless an owner is set later.
        if (context instanceof Activity) {
            setOwnerActivity((Activity) context);
        }
    }

    @Override
    public final void show() {
        Activity ownerActivity = getOwnerActivity();
        if (ownerActivity != null && !ownerActivity.isFinishing() && !ownerActivity.isDestroyed()) {
            super.show();
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        View findViewById = findViewById(getContext().getResources().getIdentifier("android:id/titleDivider", null, null));
        if (findViewById != null) {
            findViewById.setBackgroundColor(0);
        }
        Window window = getWindow();
        if (window != null) {
            try {
                // Color 0 is fully transparent; a failure here is printed and the dialog keeps its
                // default background.
                window.setBackgroundDrawable(new ColorDrawable(0));
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    @Override
    public final void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        onWindowDetached();
    }

    public abstract void onWindowDetached();
}
