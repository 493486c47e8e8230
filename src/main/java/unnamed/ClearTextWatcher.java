package unnamed;

import android.text.Editable;
import android.text.TextWatcher;

import com.fenvaro.eqlibrary.view.MyEditText;

/**
 * Shows the clear icon of a {@link MyEditText} while it holds text and hides it when empty.
 */
public final class ClearTextWatcher implements TextWatcher {
    public final MyEditText editText;
    public final int kind;

    public ClearTextWatcher(MyEditText editText, int kind) {
        this.editText = editText;
        this.kind = kind;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        // Runs on every change, setText("") included, so clearing through the icon also hides it.
        editText.setClearIconVisible(s != null && s.length() > 0);
    }

    @Override
    public void afterTextChanged(Editable s) {
    }
}
