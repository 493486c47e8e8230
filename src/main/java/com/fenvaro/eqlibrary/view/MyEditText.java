/*
 * Edit text that shows a clear icon as a compound drawable after the text, or on the left in a
 * right-to-left default locale, hidden at start. A text watcher and a touch listener are attached
 * in the constructor, and showing or hiding the icon goes through setClearIconVisible.
 */
package com.fenvaro.eqlibrary.view;

import android.content.Context;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffColorFilter;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatEditText;

import java.util.Locale;

import unnamed.ClearTouchListener;
import unnamed.ClearTextWatcher;
import unnamed.DrawableIds;
import androidx.appcompat.content.res.AppCompatResources;

public class MyEditText extends AppCompatEditText {

    public final Drawable clearIcon;

    public MyEditText(final Context context, AttributeSet attrs) {
        super(context, attrs, android.R.attr.editTextStyle);
        this.clearIcon = AppCompatResources.getDrawable(context, DrawableIds.ic_delete_text);
        if (this.clearIcon != null){
            // setCompoundDrawables draws with the drawable's own bounds, so they are set to its
            // intrinsic size first.
            this.clearIcon.setBounds(0, 0, clearIcon.getIntrinsicWidth(), clearIcon.getIntrinsicHeight());
        }
        setClearIconVisible(false);
        addTextChangedListener(new ClearTextWatcher(this,1));
        setOnTouchListener(new ClearTouchListener(1, this));
    }

    public void setClearIconVisible(boolean visible) {
        Drawable icon = visible ? this.clearIcon  : null;
        // 1 is the right-to-left direction; the side comes from the default locale, not from this
        // view's layout direction.
        if (TextUtils.getLayoutDirectionFromLocale(Locale.getDefault()) == 1) {
            setCompoundDrawables(icon, null, null, null);
        } else {
            setCompoundDrawables(null, null, icon, null);
        }
    }

    public void setClearDrawableColor(int color){
        // SRC_ATOP keeps the icon's shape and replaces its colour; does nothing when the icon
        // failed to load.
        if (this.clearIcon != null){
            this.clearIcon.setColorFilter(new PorterDuffColorFilter(color, PorterDuff.Mode.SRC_ATOP));
        }
    }
}
