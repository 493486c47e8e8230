/*
 * Builds its whole view in code: panels for the starting and the current colour, the ColorPicker
 * sliders, a hex field and an OK button. Colour flows both ways: a moved slider makes ColorPicker
 * rebuild its colour and call onPickerChanged, which repaints the new panel and rewrites the hex
 * text, while typed hex is parsed in afterTextChanged and pushed into the picker. The updatingHex
 * flag here and setting in the picker stop each path from feeding back into the other.
 * updateHexFilter reads alphaVisible when called, so it has to follow setAlphaSliderVisible to
 * keep the text length in step.
 */
package unnamed;

import android.app.Activity;
import android.app.Dialog;
import android.graphics.Color;
import android.text.Editable;
import android.text.InputFilter;
import android.text.TextWatcher;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.SeekBar;

import com.fenvaro.colorpicker.view.ColorPickerPanelView;

/**
 * The edge-lighting settings' colour picker: hue, saturation, value and (optional) alpha sliders,
 * the old and the new colour side by side, and the colour as hex text, which can be typed.
 * OK hands the new colour to onColorSelectedListener.
 */
public final class ColorPickerDialog extends Dialog implements TextWatcher {
    public ColorListener onColorSelectedListener;
    public final ColorPicker colorPicker;
    /**
     * When false, slider moves repaint the new panel but leave the hex text as it is.
     */
    public boolean hexEnabled = true;
    private final EditText hexText;
    private final ColorPickerPanelView newColorPanel;
    /**
     * True only while updateHexValue writes the text, so afterTextChanged skips that echo instead
     * of parsing it back into the picker.
     */
    private boolean updatingHex;

    public ColorPickerDialog(Activity activity, int color) {
        super(activity);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        float density = activity.getResources().getDisplayMetrics().density;
        LinearLayout content = new LinearLayout(activity);
        content.setOrientation(LinearLayout.VERTICAL);
        int padding = (int) (16 * density);
        content.setPadding(padding, padding, padding, padding);
        LinearLayout panels = new LinearLayout(activity);
        ColorPickerPanelView oldColorPanel = new ColorPickerPanelView(activity, null);
        oldColorPanel.setColor(color);
        newColorPanel = new ColorPickerPanelView(activity, null);
        newColorPanel.setColor(color);
        // Equal weights with zero width split the row in half between the old and the new colour.
        panels.addView(oldColorPanel, new LinearLayout.LayoutParams(0, (int) (40 * density), 1));
        panels.addView(newColorPanel, new LinearLayout.LayoutParams(0, (int) (40 * density), 1));
        content.addView(panels);
        colorPicker = new ColorPicker(activity, this);
        // setColor raises the picker's setting flag, so the slider moves it causes here do not
        // call onPickerChanged, whose hexText field is still unset at this point.
        colorPicker.setColor(color);
        content.addView(colorPicker);
        hexText = new EditText(activity);
        hexText.addTextChangedListener(this);
        content.addView(hexText);
        Button ok = new Button(activity);
        ok.setText(android.R.string.ok);
        ok.setOnClickListener(v -> {
            if (onColorSelectedListener != null) {
                onColorSelectedListener.onColorSelected(colorPicker.getColor());
            }
            dismiss();
        });
        content.addView(ok);
        setContentView(content);
    }

    /** Hex text takes 8 digits with the alpha slider, else 6. */
    public void updateHexFilter() {
        // Lengths count the leading '#': 1 + 8 = 9 with alpha, 1 + 6 = 7 without.
        hexText.setFilters(new InputFilter[]{new InputFilter.LengthFilter(colorPicker.alphaVisible ? 9 : 7)});
    }

    public void updateHexValue(int color) {
        updatingHex = true;
        // Without alpha the top byte is masked off: 0x80FF0000 becomes "#FF0000".
        hexText.setText(colorPicker.alphaVisible ? String.format("#%08X", color) : String.format("#%06X", color & 0xFFFFFF));
        updatingHex = false;
    }

    /** Lets the dialog take the screen's width before it is shown. */
    public void prepare() {
        getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
    }

    void onPickerChanged(int color) {
        newColorPanel.setColor(color);
        if (hexEnabled) {
            updateHexValue(color);
        }
    }

    @Override
    public void afterTextChanged(Editable text) {
        if (updatingHex) {
            return;
        }
        try {
            // A missing '#' is added first; partial hex such as "#FF0" makes Color.parseColor
            // throw, which the catch below ignores.
            int color = Color.parseColor(text.toString().startsWith("#") ? text.toString() : "#" + text);
            // With the alpha slider hidden, a typed colour is forced opaque, matching the slider
            // held at 255.
            colorPicker.setColor(colorPicker.alphaVisible ? color : color | 0xFF000000);
            newColorPanel.setColor(colorPicker.getColor());
        } catch (IllegalArgumentException e) {
            // not a whole colour yet: the picker keeps its colour
        }
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
    }

    /** Four sliders: hue 0-360, saturation and value 0-100 %, alpha 0-255. */
    public static final class ColorPicker extends LinearLayout implements SeekBar.OnSeekBarChangeListener {
        private final ColorPickerDialog dialog;
        final SeekBar hue;
        final SeekBar saturation;
        final SeekBar value;
        final SeekBar alpha;
        boolean alphaVisible = true;
        private boolean setting;
        private int color;

        ColorPicker(Activity activity, ColorPickerDialog dialog) {
            super(activity);
            this.dialog = dialog;
            setOrientation(VERTICAL);
            hue = slider(activity, 360);
            saturation = slider(activity, 100);
            value = slider(activity, 100);
            alpha = slider(activity, 255);
        }

        private SeekBar slider(Activity activity, int max) {
            SeekBar bar = new SeekBar(activity);
            bar.setMax(max);
            bar.setOnSeekBarChangeListener(this);
            addView(bar);
            return bar;
        }

        public void setAlphaSliderVisible(boolean visible) {
            alphaVisible = visible;
            alpha.setVisibility(visible ? VISIBLE : GONE);
            if (!visible) {
                // Holding the hidden slider at 255 keeps colours rebuilt from the sliders opaque.
                alpha.setProgress(255);
            }
        }

        /** The colour given or typed, exactly; a moved slider rebuilds it from all four. */
        public int getColor() {
            return color;
        }

        void setColor(int color) {
            // The exact colour is kept because the sliders round: hue and percentages lose
            // precision, so rebuilding from them could shift a typed colour slightly.
            this.color = color;
            float[] hsv = new float[3];
            Color.colorToHSV(color, hsv);
            setting = true;
            hue.setProgress(Math.round(hsv[0]));
            saturation.setProgress(Math.round(hsv[1] * 100));
            value.setProgress(Math.round(hsv[2] * 100));
            alpha.setProgress(alphaVisible ? Color.alpha(color) : 255);
            setting = false;
        }

        @Override
        public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
            if (!setting) {
                // Rebuilt from all four sliders, with saturation and value scaled back to 0-1: hue
                // 200, saturation 50, value 100 and alpha 255 give an opaque colour at 50 %
                // saturation and full value.
                color = Color.HSVToColor(alpha.getProgress(), new float[]{hue.getProgress(), saturation.getProgress() / 100f, value.getProgress() / 100f});
                dialog.onPickerChanged(color);
            }
        }

        @Override
        public void onStartTrackingTouch(SeekBar seekBar) {
        }

        @Override
        public void onStopTrackingTouch(SeekBar seekBar) {
        }
    }
}
