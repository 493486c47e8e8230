/*
 * Static UI and settings helpers: a ripple drawable shown only on press, dp-to-pixel conversion,
 * and marquee settings kept in the setting_preference shared preferences file. Each preference
 * helper opens that file in private mode. The readers return 0 or false for a key that was never
 * written.
 */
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

public abstract class Logger {
    /**
     * The ripple shows color while pressed and is transparent otherwise. With no content drawable,
     * the white rectangle acts only as the mask that bounds the ripple.
     */
    public static final RippleDrawable createRippleDrawable(final int color) {
        final int[][] states = {{android.R.attr.state_pressed}, new int[0]};
        final int[] colors = {color, 0};
        final ColorStateList colorStateList = new ColorStateList(states, colors);
        final ShapeDrawable shapeDrawable = new ShapeDrawable();
        shapeDrawable.setShape(new RectShape());
        shapeDrawable.getPaint().setColor(Color.parseColor("#FFFFFF"));
        return new RippleDrawable(colorStateList, null, shapeDrawable);
    }

    /**
     * Unit 1 is TypedValue.COMPLEX_UNIT_DIP, so the value scales by display density: 8dp at
     * density 2.0 gives 16px. A null context or any exception gives 0.
     */
    public static final float dpToPx(final Context context, final float n) {
        if (context != null) {
            try {
                return TypedValue.applyDimension(1, n, context.getResources().getDisplayMetrics());
            }
            catch (Exception ex) {
                ex.printStackTrace();
                return 0.0f;
            }
        }
        return 0.0f;
    }

    /**
     * Returns 0 until a value is stored under marquee_screen_position, and nothing in this class
     * writes that key.
     */
    public static int getScreenPosition(ContextWrapper wrapper) {
        return ((Context) new WeakReference<>(wrapper).get()).getSharedPreferences("setting_preference", Context.MODE_PRIVATE)
                .getInt("marquee_screen_position", 0);
    }

    public static int getHoleTypePosition(ContextWrapper wrapper) {
        return ((Context) new WeakReference<>(wrapper).get()).getSharedPreferences("setting_preference", Context.MODE_PRIVATE)
                .getInt("marquee_hole_type_position", 0);
    }

    /**
     * apply saves in the background, while readers in this process see the new value at once
     * through the shared preferences object.
     */
    public static void setMarqueeFloatingEnabled(Context context, boolean enabled) {
        final SharedPreferences.Editor edit = ((Context) new WeakReference<>(context).get())
                .getSharedPreferences("setting_preference", Context.MODE_PRIVATE).edit();
        edit.putBoolean("marquee_floating_enable", enabled);
        edit.apply();
    }

    /**
     * Reads marquee_enable, a different key from the marquee_floating_enable key that
     * setMarqueeFloatingEnabled writes.
     */
    public static boolean isMarqueeEnabled(Context context) {
        return ((Context) new WeakReference<>(context).get()).getSharedPreferences("setting_preference", Context.MODE_PRIVATE)
                .getBoolean("marquee_enable", false);
    }

    /**
     * Reads the key that setMarqueeFloatingEnabled writes, and stays false until that key is first
     * set.
     */
    public static boolean isFloatingEnabled(Context context) {
        return ((Context) new WeakReference<>(context).get()).getSharedPreferences("setting_preference", Context.MODE_PRIVATE)
                .getBoolean("marquee_floating_enable", false);
    }
}
