/*
 * Rebinds the owner to a TextInputLayout's current edit text, moving the text listener in owner.v
 * from the old field to the new one and then passing the new field to owner.b().
 */
package unnamed;

import android.widget.EditText;
import android.widget.TextView;

import com.google.android.material.textfield.TextInputLayout;

public final class EditTextAttacher {
    public final kq owner;

    public EditTextAttacher(kq owner) {
        this.owner = owner;
    }

    public final void attachEditText(TextInputLayout textInputLayout) {
        kq owner = this.owner;
        if (owner.s == textInputLayout.getEditText()) {
            return;
        }
        TextView editText = owner.s;
        hq watcher = owner.v;
        if (editText != null) {
            editText.removeTextChangedListener(watcher);
            // The old field's focus listener is cleared only when it is the one owner.b().e()
            // returns, so a listener set by other code stays.
            if (owner.s.getOnFocusChangeListener() == owner.b().e()) {
                owner.s.setOnFocusChangeListener(null);
            }
        }
        EditText editText2 = textInputLayout.getEditText();
        owner.s = editText2;
        if (editText2 != null) {
            editText2.addTextChangedListener(watcher);
        }
        owner.b().m(owner.s);
        owner.j(owner.b());
    }
}
