// Piece of unnamed/Logger.java: its library helpers (text-input icons, emoji fonts, date formats, parent activities, debug logs), kept out of the build: nothing calls them and the library classes they use are in no file.
package unnamed;

import android.app.Activity;
import android.content.ComponentName;
import android.content.Context;
import android.content.ContextWrapper;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.ActivityInfo;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.content.pm.ProviderInfo;
import android.content.pm.ResolveInfo;
import android.content.pm.Signature;
import android.content.res.ColorStateList;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.RippleDrawable;
import android.graphics.drawable.ShapeDrawable;
import android.graphics.drawable.shapes.RectShape;
import android.os.BaseBundle;
import android.os.Build;
import android.util.Log;
import android.util.TypedValue;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;

import com.google.android.material.internal.CheckableImageButton;
import com.google.android.material.textfield.TextInputLayout;

import java.lang.ref.WeakReference;
import java.lang.reflect.Method;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;
import java.util.WeakHashMap;

/**
 * Gathers static helpers that work without an instance, plus the three abstract callbacks
 * onTypefaceFailed, onTypefaceLoaded and onStateChanged, which any concrete subclass must
 * implement.
 */
abstract class Logger {
    public static SharedState sSharedState;
    public static Method sMethod;
    public static boolean sMethodFetched;
    public static final BoundedCache sCache;
    public static final ObjectPool sSmallPool;
    public static final ObjectPool sLargePool;
    public static final Object sLock;

    static {
        // The static block runs once, when the class is first loaded, so the cache and both pools
        // are single instances shared by every caller in the process; the cache is built with 16
        // and the pools with 1 and 2.
        sCache = new BoundedCache(16);
        sSmallPool = new ObjectPool(1);
        sLargePool = new ObjectPool(2);
        // sLock is a bare monitor object with no state of its own, used only for synchronisation.
        sLock = new Object();
    }

    /**
     * A no-op default rather than abstract, so subclasses override it only when they react to
     * visibility changes.
     */
    public void onVisibleChanged(boolean b) {
    }

    /**
     * The message argument is never read.
     */
    public static void logInfo(final String s) {
        // Only resolves the logging singleton; nothing is written.
        ((DebugLog) ((Provider) DebugLog.lazyInstance).get()).getClass();
    }

    public static void applyIconTint(final TextInputLayout layout, final CheckableImageButton checkableImageButton, final ColorStateList tintList, final PorterDuff.Mode mode) {
        Drawable drawable = checkableImageButton.getDrawable();
        if (drawable != null) {
            // mutate() gives this button a drawable whose state is its own, so the tint set below
            // does not spread to other drawables created from the same resource.
            drawable = drawable.mutate();
            // With a stateful list, the layout's drawable state and the button's state are joined
            // (layout first) and the one colour matching that combined state is applied as a
            // single-colour list, so the icon keeps that colour until this method runs again.
            if (tintList != null && tintList.isStateful()) {
                final int[] drawableState = layout.getDrawableState();
                final int[] drawableState2 = checkableImageButton.getDrawableState();
                final int length = drawableState.length;
                final int[] mergedState = Arrays.copyOf(drawableState, drawableState.length + drawableState2.length);
                System.arraycopy(drawableState2, 0, mergedState, length, drawableState2.length);
                DrawableTintHelper.setTintList(drawable, ColorStateList.valueOf(tintList.getColorForState(mergedState, tintList.getDefaultColor())));
            }
            else {
                // A stateless or null list is passed through unchanged.
                DrawableTintHelper.setTintList(drawable, tintList);
            }
            if (mode != null) {
                DrawableTintHelper.setTintMode(drawable, mode);
            }
        }
        // The image is set again only when mutate() returned a new instance; with no drawable both
        // sides are null and nothing is set.
        if (checkableImageButton.getDrawable() != drawable) {
            checkableImageButton.setImageDrawable(drawable);
        }
    }

    /**
     * Maps 0, 1, 2, 3, 5 and 6 to FIT_XY, FIT_START, FIT_CENTER, FIT_END, CENTER_CROP and
     * CENTER_INSIDE; any other value, including 4 and negatives, falls to CENTER.
     */
    public static ImageView.ScaleType toScaleType(final int n) {
        switch (n) {
            default: {
                return ImageView.ScaleType.CENTER;
            }
            case 6: {
                return ImageView.ScaleType.CENTER_INSIDE;
            }
            case 5: {
                return ImageView.ScaleType.CENTER_CROP;
            }
            case 3: {
                return ImageView.ScaleType.FIT_END;
            }
            case 2: {
                return ImageView.ScaleType.FIT_CENTER;
            }
            case 1: {
                return ImageView.ScaleType.FIT_START;
            }
            case 0: {
                return ImageView.ScaleType.FIT_XY;
            }
        }
    }

    /**
     * Unlike applyIconTint, this does nothing unless the button has a drawable and the list is
     * stateful, and it never sets a tint mode; when it runs it always sets the mutated drawable
     * back on the button.
     */
    public static void applyIconTintIfStateful(final TextInputLayout layout, final CheckableImageButton checkableImageButton, final ColorStateList list) {
        final Drawable drawable = checkableImageButton.getDrawable();
        if (checkableImageButton.getDrawable() != null && list != null && list.isStateful()) {
            final int[] drawableState = layout.getDrawableState();
            final int[] drawableState2 = checkableImageButton.getDrawableState();
            final int length = drawableState.length;
            final int[] mergedState = Arrays.copyOf(drawableState, drawableState.length + drawableState2.length);
            System.arraycopy(drawableState2, 0, mergedState, length, drawableState2.length);
            final int colorForState = list.getColorForState(mergedState, list.getDefaultColor());
            final Drawable mutate = drawable.mutate();
            DrawableTintHelper.setTintList(mutate, ColorStateList.valueOf(colorForState));
            checkableImageButton.setImageDrawable(mutate);
        }
    }

    /**
     * Returns null when no system content provider answers the emoji-font action or its package
     * can no longer be looked up; otherwise the config wraps a request built from the provider's
     * authority, package, the fixed query string and the package's certificates.
     */
    public static EmojiConfig createEmojiConfig(final Context ctx) {
        // The helper class is chosen by platform level, API 28 and above getting its own subclass
        // for reading signatures.
        final CoroutineUnit helper = Build.VERSION.SDK_INT >= 28 ? new PackageApi28(17) : new CoroutineUnit(17);
        final PackageManager packageManager = ctx.getPackageManager();
        ObjectUtils.checkNotNull(packageManager, "Package manager required to locate emoji font provider");
        final Intent intent = new Intent("androidx.content.action.LOAD_EMOJI_FONT");
        final Iterator<ResolveInfo> iterator = packageManager.queryIntentContentProviders(intent, 0).iterator();
        ProviderInfo providerInfo = null;
        // Picks the first content provider that belongs to a system app.
        while (iterator.hasNext()) {
            final ProviderInfo candidate = iterator.next().providerInfo;
            if (candidate == null) {
                continue;
            }
            final ApplicationInfo applicationInfo = candidate.applicationInfo;
            if (applicationInfo != null && (applicationInfo.flags & 0x1) == 0x1) {
                providerInfo = candidate;
                break;
            }
        }
        NotificationPermissionBinding request;
        if (providerInfo != null) {
            try {
                final String authority = providerInfo.authority;
                final String packageName = providerInfo.packageName;
                final Signature[] signatures = helper.getSignatures(packageManager, packageName);
                final ArrayList list = new ArrayList<>();
                // Each signature becomes its raw byte array, and the whole list is wrapped in a
                // one-element outer list, so all certificates of the package form one accepted
                // set.
                for (int length = signatures.length, i = 0; i < length; ++i) {
                    list.add(signatures[i].toByteArray());
                }
                final List singletonList = Collections.singletonList(list);
                request = new NotificationPermissionBinding(authority, packageName, "emojicompat-emoji-font", singletonList);
            }
            catch (PackageManager.NameNotFoundException e) {
                // A NameNotFoundException is reported through Log.wtf and then treated exactly
                // like finding no provider.
                Log.wtf("emoji2.text.DefaultEmojiConfig", e);
                request = null;
            }
        }
        else {
            request = null;
        }
        return request != null ? new EmojiConfig(new EmojiCompatSource(ctx, request)) : null;
    }

    public static void logWarning(final String s) {
        // Only resolves the logging singleton; nothing is written.
        ((DebugLog) ((Provider) DebugLog.lazyInstance).get()).getClass();
    }

    public static void logError(final String s) {
        // Only resolves the logging singleton; nothing is written.
        ((DebugLog) ((Provider) DebugLog.lazyInstance).get()).getClass();
    }

    public static void setupClickableIcon(final CheckableImageButton checkableImageButton, final View.OnLongClickListener onLongClickListener) {
        // Reads the shared view map so that its holder class is initialised.
        final WeakHashMap views = l41.a;
        final boolean hasOnClickListeners = checkableImageButton.hasOnClickListeners();
        final boolean hasLongClickListener = onLongClickListener != null;
        // The icon is focusable when it has either kind of listener, but clickable and pressable
        // only with a click listener, and long-clickable only when the given long-click listener
        // is non-null.
        final boolean focusable = hasOnClickListeners || hasLongClickListener;
        checkableImageButton.setFocusable(focusable);
        checkableImageButton.setClickable(hasOnClickListeners);
        checkableImageButton.setPressable(hasOnClickListeners);
        checkableImageButton.setLongClickable(hasLongClickListener);
        // By View's constants 1 marks the icon important for accessibility and 2 not important, so
        // an icon with no listeners is hidden from accessibility services.
        checkableImageButton.setImportantForAccessibility(focusable ? 1 : 2);
    }

    /**
     * Style numbers follow java.text.DateFormat: 0 FULL, 1 LONG, 2 MEDIUM, 3 SHORT, and time
     * styles 0 and 1 share the pattern with a zone; for example (2, 3) gives "MMM d, yyyy h:mm a".
     * Any other value throws IllegalArgumentException. Locale.US keeps month names and AM/PM in
     * English whatever the device locale.
     */
    public static SimpleDateFormat getDateTimeFormat(final int dateStyle, final int timeStyle) {
        final StringBuilder sb = new StringBuilder();
        String str;
        switch (dateStyle) {
            default: {
                throw new IllegalArgumentException(ThrowableFactory.concat("Unknown DateFormat style: ", dateStyle));
            }
            case 3: {
                str = "M/d/yy";
                break;
            }
            case 2: {
                str = "MMM d, yyyy";
                break;
            }
            case 1: {
                str = "MMMM d, yyyy";
                break;
            }
            case 0: {
                str = "EEEE, MMMM d, yyyy";
                break;
            }
        }
        sb.append(str).append(" ");
        switch (timeStyle) {
            default: {
                throw new IllegalArgumentException(ThrowableFactory.concat("Unknown DateFormat style: ", timeStyle));
            }
            case 3: {
                str = "h:mm a";
                break;
            }
            case 2: {
                str = "h:mm:ss a";
                break;
            }
            case 1:
            case 0: {
                str = "h:mm:ss a z";
                break;
            }
        }
        sb.append(str);
        return new SimpleDateFormat(sb.toString(), Locale.US);
    }

    public static boolean hasInputType(final EditText editText) {
        // Input type 0 is TYPE_NULL, so this is true for any view that accepts typed input.
        return editText.getInputType() != 0;
    }

    public static void logException(final Exception ex) {
        // Only resolves the logging singleton; nothing is written.
        ((DebugLog) ((Provider) DebugLog.lazyInstance).get()).getClass();
    }

    /**
     * Each call fetches the MarqueeConfig through its lazy provider instead of caching it here.
     */
    public static MarqueeConfig getInstance() {
        return (MarqueeConfig) ((Provider) MarqueeConfig.lazyInstance).get();
    }

    /**
     * Asks the activity first, then falls back to the manifest entry read by
     * getParentActivityName; null means no parent is declared anywhere.
     */
    public static Intent getParentActivityIntent(final BaseActivity baseActivity) {
        final Intent parentActivityIntent = baseActivity.getParentActivityIntent();
        if (parentActivityIntent != null) {
            return parentActivityIntent;
        }
        String parentActivityName;
        try {
            parentActivityName = getParentActivityName(baseActivity, baseActivity.getComponentName());
        }
        catch (PackageManager.NameNotFoundException ex) {
            // Failing to look up the activity's own component is turned into an
            // IllegalArgumentException, whereas a parent name that cannot be looked up is only
            // logged and yields null.
            throw new IllegalArgumentException(ex);
        }
        if (parentActivityName == null) {
            return null;
        }
        final ComponentName componentName = new ComponentName(baseActivity, parentActivityName);
        try {
            // A parent that declares no parent of its own is treated as a root, so
            // Intent.makeMainActivity adds ACTION_MAIN and CATEGORY_LAUNCHER; a parent with its
            // own parent gets a plain explicit intent.
            if (getParentActivityName(baseActivity, componentName) == null) {
                return Intent.makeMainActivity(componentName);
            }
            return new Intent().setComponent(componentName);
        }
        catch (PackageManager.NameNotFoundException ex2) {
            Log.e("NavUtils", "getParentActivityIntent: bad parentActivityName '" + parentActivityName + "' in manifest");
            return null;
        }
    }

    /**
     * Same resolution for an arbitrary component, but the parent is placed in that component's
     * package and a NameNotFoundException reaches the caller.
     */
    public static Intent getParentActivityIntentFor(final BaseActivity baseActivity, final ComponentName componentName) throws PackageManager.NameNotFoundException {
        final String parentActivityName = getParentActivityName(baseActivity, componentName);
        if (parentActivityName == null) {
            return null;
        }
        final ComponentName componentName2 = new ComponentName(componentName.getPackageName(), parentActivityName);
        if (getParentActivityName(baseActivity, componentName2) == null) {
            return Intent.makeMainActivity(componentName2);
        }
        return new Intent().setComponent(componentName2);
    }

    /**
     * The manifest's parentActivityName attribute wins; only without it is the support meta-data
     * key read. A value starting with '.' is relative to the calling activity's package, so
     * ".Settings" in package "a.b" becomes "a.b.Settings".
     */
    public static String getParentActivityName(final Activity activity, final ComponentName componentName) throws PackageManager.NameNotFoundException {
        final ActivityInfo activityInfo = activity.getPackageManager()
                .getActivityInfo(componentName, Build.VERSION.SDK_INT >= 29 ? 269222528 : 787072);
        final String parentActivityName = activityInfo.parentActivityName;
        if (parentActivityName != null) {
            return parentActivityName;
        }
        final BaseBundle metaData = activityInfo.metaData;
        if (metaData == null) {
            return null;
        }
        final String string = metaData.getString("android.support.PARENT_ACTIVITY");
        if (string == null) {
            return null;
        }
        if (string.charAt(0) == '.') {
            return activity.getPackageName() + string;
        }
        return string;
    }

    /**
     * Divides pixels by display density and adds 0.5f without truncating, so 30 px at density 3
     * gives 10.5f; a null context yields 0.
     */
    public static final float pxToDp(final Context context, final float n) {
        if (context != null) {
            return n / context.getResources().getDisplayMetrics().density + 0.5f;
        }
        return 0.0f;
    }

    public static void setShowBackDialogCount(Context context, int count) {
        // The weak reference is read straight back while the parameter still holds the context
        // strongly; mode 0 is MODE_PRIVATE.
        final SharedPreferences sharedPreferences = ((Context) new WeakReference<>(context).get())
                .getSharedPreferences("setting_preference", 0);
        // Stops updating once the stored count has reached three.
        if (sharedPreferences.getInt("marquee_show_back_dialog_count", 0) >= 3) {
            return;
        }
        // Any count is written while the stored value is below three, so with 2 stored a call with
        // 5 writes 5 and every later call returns early; apply() writes to disk asynchronously.
        final SharedPreferences.Editor edit = sharedPreferences.edit();
        edit.putInt("marquee_show_back_dialog_count", count);
        edit.apply();
    }

    /**
     * Reports a typeface load failure with a reason code; onTypefaceLoaded below reports success
     * and whether the font resolved synchronously.
     */
    public abstract void onTypefaceFailed(int reason);

    public abstract void onTypefaceLoaded(Typeface typeface, boolean fontResolvedSynchronously);

    public abstract void onStateChanged(boolean state);
}
