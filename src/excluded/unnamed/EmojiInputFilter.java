/*
 * Input filter that runs typed or pasted text through EmojiManager.process when the manager's load
 * state is 1. In states 0 and 3 it registers a FilterInitCallback with the manager and lets the
 * text through unchanged. That callback is created once per filter and then reused. Other states
 * and layout-editor previews also return the source as is.
 */
package unnamed;

import android.text.InputFilter;
import android.text.Spanned;
import android.widget.TextView;

public final class EmojiInputFilter implements InputFilter {
    public final TextView textView;
    public FilterInitCallback processor = null;

    public EmojiInputFilter(TextView tv) {
        textView = tv;
    }

    @Override
    public final CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
        final TextView tv = textView;
        if (tv.isInEditMode()) {
            return source;
        }

        final EmojiManager eh = EmojiManager.get();
        switch (eh.getLoadState()) {
            case 1:
                // Skips processing when the view's own whole text is being set into an empty
                // field.
                if (dend == 0 && dstart == 0 && dest.length() == 0 && source == tv.getText()) {
                    break;
                }
                if (source == null) {
                    return source;
                }
                CharSequence content = source;
                if (start != 0 || end != source.length()) {
                    content = content.subSequence(start, end);
                }
                content = eh.process(content, 0, content.length());
                return content;
            case 3:
            case 0:
                if (processor == null) {
                    processor = new FilterInitCallback(tv, this);
                }
                eh.registerInitCallback(processor);
        }
        return source;
    }
}
