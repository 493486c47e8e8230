/*
 * Toggles between an on image and an off image each time a touch ends on it, tells the optional
 * SwitchChangeListener and, when configured to, stores the state as a boolean in a private
 * SharedPreferences file. onDraw picks the image from isOn, so every state change needs only
 * invalidate. The setters change fields directly and never open preferences.
 */
package net.fenvaro.eq.bassbooster.view;

import android.content.Context;
import android.content.SharedPreferences;
import android.content.res.TypedArray;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;

import unnamed.DrawableResources2;
import unnamed.StyleableIds;
import unnamed.SwitchChangeListener;

public class SwitchButton extends AppCompatImageView implements View.OnTouchListener {
    /**
     * Default file name and key; attributes or setters can replace them.
     */
    public String preferenceFileName = "setting_preference";
    public String preferenceTitle = "preference_title";
    public boolean isOn;
    public int offImageRes;
    public int onImageRes;
    public final Context context;
    public SharedPreferences preferences;
    public boolean savePreference = false;
    public SwitchChangeListener onChangeListener = null;

    public SwitchButton(Context context, AttributeSet attrs) {
        super(context, attrs);
        if (attrs != null) {
            TypedArray typedArray = getContext().obtainStyledAttributes(attrs, StyleableIds.SwitchButton);
            onImageRes = typedArray.getResourceId(StyleableIds.SwitchButton_onImage, DrawableResources2.btn_eq_switch_on);
            offImageRes = typedArray.getResourceId(StyleableIds.SwitchButton_offImage, DrawableResources2.btn_eq_switch_off);
            savePreference = typedArray.getBoolean(StyleableIds.SwitchButton_savePreference, false);
            // getString returns null when the attribute is absent, which replaces the default key
            // and turns persistence off below.
            preferenceTitle = typedArray.getString(StyleableIds.SwitchButton_preferenceTitle);
            typedArray.recycle();
            Bitmap bitmap = BitmapFactory.decodeResource(getResources(), onImageRes);
            bitmap.getWidth();
            bitmap.getHeight();
            bitmap.recycle();
        }
        this.context = context;
        setOnTouchListener(this);
        // State is loaded only when saving is enabled in the attributes with a non-empty key; a
        // key not yet stored reads as on, and otherwise the switch starts off.
        if (savePreference && preferenceTitle != null && !preferenceTitle.isEmpty()) {
            preferences = this.context.getSharedPreferences(preferenceFileName, Context.MODE_PRIVATE);
            isOn = preferences.getBoolean(preferenceTitle, true);
        }
    }

    /**
     * Keeps the parent from intercepting touches meant for this switch.
     */
    @Override
    public final boolean dispatchTouchEvent(MotionEvent event) {
        getParent().requestDisallowInterceptTouchEvent(true);
        return super.dispatchTouchEvent(event);
    }

    @Override
    public final void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // The image is chosen at draw time from isOn, so setIsShow and the bitmap setters take
        // effect on the next draw.
        if (isOn) {
            if (onImageRes != 0) {
                setImageResource(onImageRes);
            }
        } else if (offImageRes != 0) {
            setImageResource(offImageRes);
        }
    }

    @Override
    public final void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }

    @Override
    public final boolean onTouch(View view, MotionEvent motionEvent) {
        try {
            // Only lifting the finger flips the state; returning true for every action keeps the
            // gesture coming here so the lift arrives.
            if (motionEvent.getAction() == MotionEvent.ACTION_UP) {
                isOn = !isOn;
                // The listener hears the new state before it is stored.
                if (onChangeListener != null) {
                    onChangeListener.onCheckedChanged(this, isOn);
                }
                // Writes happen only if the constructor opened preferences; apply() saves
                // asynchronously.
                if (savePreference && preferences != null) {
                    SharedPreferences.Editor edit = preferences.edit();
                    edit.putBoolean(preferenceTitle, isOn);
                    edit.apply();
                }
            }
            invalidate();
        } catch (NullPointerException e) {
            e.printStackTrace();

        }
        return true;
    }

    /**
     * Sets the state without calling the listener or saving it.
     */
    public void setIsShow(boolean on) {
        isOn = on;
        invalidate();
    }

    public void setOffBitmap(int resId) {
        offImageRes = resId;
        invalidate();
    }

    public void setOnBitmap(int resId) {
        onImageRes = resId;
        invalidate();
    }

    public void setOnchangeListener(SwitchChangeListener switchChangeListener) {
        onChangeListener = switchChangeListener;
    }

    public void setPreferenceTitle(String title) {
        preferenceTitle = title;
    }

    public void setSavePreference(boolean save) {
        savePreference = save;
    }

    /**
     * This sets the preferences file name, not the key, and the file name is read only when the
     * constructor opens preferences, so setting it after construction has no effect.
     */
    public void setSavePreferenceTitle(String fileName) {
        preferenceFileName = fileName;
    }
}
