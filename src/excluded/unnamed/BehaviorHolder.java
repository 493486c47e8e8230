package unnamed;

/** Supplies the behavior attached to a view. */
public interface BehaviorHolder {
	/**
	 * Returns the behavior currently attached to the view.
	 */
	ViewBehavior getBehavior();
}
