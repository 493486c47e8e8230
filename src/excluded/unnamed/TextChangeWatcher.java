/*
 * Forwards text edits to the owner's state: onBeforeChange before a change and onAfterChange after
 * it. Other watcher callbacks are left to TextWatcherBase.
 */
package unnamed;

import android.text.Editable;

public final class TextChangeWatcher extends TextWatcherBase {
    public final TextOwner owner;

    public TextChangeWatcher(TextOwner textOwner) {
        this.owner = textOwner;
    }

    @Override
    public final void afterTextChanged(Editable editable) {
        this.owner.getState().onAfterChange();
    }

    @Override
    public final void beforeTextChanged(CharSequence charSequence, int start, int count, int after) {
        this.owner.getState().onBeforeChange();
    }
}
