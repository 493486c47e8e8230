/*
 * A Runnable that, for kind 0, refreshes the SearchView's focused state and, for any other kind,
 * clears the suggestions adapter's cursor when that adapter is a CursorState.
 */
package unnamed;

import androidx.appcompat.widget.SearchView;

public final class SearchViewTask implements Runnable {
    public final int kind;
    public final SearchView searchView;
    public SearchViewTask(SearchView searchView, int kind) {
        this.kind = kind;
        this.searchView = searchView;
    }

    @Override
    public final void run() {
        switch (kind) {
            case 0:
                searchView.updateFocusedState();
                return;
            default:
                CursorHolder cursor = searchView.mSuggestionsAdapter;
                if (cursor instanceof CursorState) {
                    cursor.setCursor(null);
                }
        }
    }
}
