/*
 * A contract for a popup that can be dismissed, reset, and queried for visibility, and that
 * exposes its list container.
 */
package unnamed;

public interface PopupController {
    void dismiss();

    PopupListView getContainer();

    boolean isShowing();

    void reset();
}
