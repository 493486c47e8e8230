/*
 * Callback whose target is read as a different type by each method. It is an image holder or a
 * weak ImageView reference when a bitmap loads, a wrapper of a terms-of-service activity on a
 * config change, and an edit text that receives input-method content as a ClipData payload.
 */
package unnamed;

import android.content.ClipData;
import android.graphics.Bitmap;
import android.os.Build;
import android.os.Bundle;
import android.os.Parcelable;
import android.util.Log;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;

import com.fenvaro.promotion.ads.helper.AdsHelper;

import java.lang.ref.Reference;
import java.lang.ref.WeakReference;

public final class ImageTargetCallback implements ValueListener2, BitmapCallback {
    public final int type;
    public final Object target;

    public ImageTargetCallback(int type, Object target) {
        this.type = type;
        this.target = target;
    }

    @Override
    public void onBitmapLoaded(@Nullable Bitmap bitmap) {
        // Type 4 means target is a WeakReference to an ImageView, and every other type means an
        // ImageHolder. A null bitmap leaves the view unchanged.
        switch (type) {
            case 4:
                if (bitmap != null) {
                    Reference reference = (WeakReference) target;
                    if (reference.get() != null)
                        ((ImageView) reference.get()).setImageBitmap(bitmap);
                }
                break;
            default:
                if (bitmap != null)
                    ((ImageHolder) target).imageView.setImageBitmap(bitmap);
        }
    }

    @Override
    public void onChanged(AppConfig appConfig) {
        AdsHelperCompanion companion = AdsHelper.Companion;
        // The config value is not read; any change opens the next screen and then finishes the
        // activity.
        TermsOfServiceActivity activity = (TermsOfServiceActivity) ((TypeSwitchWrapper) target).delegate;
        activity.openNextScreen();
        activity.finish();
    }

    public boolean commitContent(@NonNull DatabaseHelper inputContentInfoCompat, int flags, @Nullable Bundle opts) {
        if (Build.VERSION.SDK_INT >= 25) {
            // When bit 1 of flags is set, permission is requested first; if requestPermission
            // throws, the content is refused with false.
            if ((flags & 1) != 0) {
                try {
                    ((ContentInfoWrapper) inputContentInfoCompat.target).requestPermission();
                } catch (Exception e) {
                    Log.w("InputConnectionCompat", "Can't insert content from IME; requestPermission() failed", e);
                    return false;
                }

                Parcelable inputContentInfo = (Parcelable) ((ContentInfoWrapper) inputContentInfoCompat.target).getContentInfo();
                // The caller's bundle is copied, or a new one is made, before the content info is
                // added to it.
                opts = opts == null ? new Bundle() : new Bundle(opts);
                opts.putParcelable("androidx.core.view.extra.INPUT_CONTENT_INFO", inputContentInfo);
            }
        }

        ContentInfoBuilder contentInfoBuilder;
        ClipData clip = new ClipData(((ContentInfoWrapper) inputContentInfoCompat.target).getDescription(), new ClipData.Item(((ContentInfoWrapper) inputContentInfoCompat.target).getContentUri()));
        // API 31 and newer use the wrapper builder and older levels the legacy one; both get the
        // same clip and the flag value 2.
        if (Build.VERSION.SDK_INT >= 31) {
            contentInfoBuilder = new TypeSwitchWrapper(clip, 2);
        } else {
            LegacyContentInfoBuilder legacyContentInfoBuilder = new LegacyContentInfoBuilder();
            contentInfoBuilder = legacyContentInfoBuilder;
            legacyContentInfoBuilder.clip = clip;
            legacyContentInfoBuilder.flags = 2;
        }

        contentInfoBuilder.setLinkUri(((ContentInfoWrapper) inputContentInfoCompat.target).getLinkUri());
        contentInfoBuilder.setExtras(opts);
        // Returns true only when performReceiveContent returns null for the built payload.
        return ViewContentHelper.performReceiveContent((AppCompatEditText) target, contentInfoBuilder.build()) == null;
    }
}
