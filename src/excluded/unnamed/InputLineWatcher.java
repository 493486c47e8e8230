/*
 * A text watcher that ties an EditText to its TextInputLayout. After each edit it calls the
 * layout's u, plus n or v when the k or s flags are set. It also tracks the line count so that,
 * when the text shrinks to fewer lines, the edit text's minimum height is reset to the layout's
 * t0. Only afterTextChanged does work.
 */
package unnamed;

import android.text.Editable;
import android.text.TextWatcher;
import android.widget.EditText;

import com.google.android.material.textfield.TextInputLayout;

import java.util.WeakHashMap;

public final class InputLineWatcher implements TextWatcher {
    public final EditText editText;
    public int lastLineCount;
    public final TextInputLayout inputLayout;

    public InputLineWatcher(TextInputLayout inputLayout, EditText editText) {
        this.inputLayout = inputLayout;
        this.editText = editText;
        // Seeded from the current line count, so the first edit is compared against the starting
        // layout rather than zero.
        this.lastLineCount = editText.getLineCount();
    }

    @Override // android.text.TextWatcher
    public void beforeTextChanged(CharSequence charSequence, int start, int before, int count) {
    }

    @Override // android.text.TextWatcher
    public void onTextChanged(CharSequence s, int start, int before, int count) {
    }

    @Override // android.text.TextWatcher
    public void afterTextChanged(Editable editable) {
        this.inputLayout.u(!this.inputLayout.A0, false);
        if (this.inputLayout.k) {
            this.inputLayout.n(editable);
        }
        if (this.inputLayout.s) {
            this.inputLayout.v(editable);
        }
        int lineCount = this.editText.getLineCount();
        if (lineCount != this.lastLineCount) {
            // Only a drop in line count triggers the height reset; growth just updates the stored
            // count, and setMinimumHeight is skipped when the value already matches.
            if (lineCount < this.lastLineCount) {
                WeakHashMap viewMap = l41.a;
                int minimumHeight = this.editText.getMinimumHeight();
                int minHeight = this.inputLayout.t0;
                if (minimumHeight != minHeight) {
                    this.editText.setMinimumHeight(minHeight);
                }
            }
            this.lastLineCount = lineCount;
        }
    }
}
