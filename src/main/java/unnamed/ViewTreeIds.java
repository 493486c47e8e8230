/*
 * Holds one mutable static resource identifier for a view tree tag.
 */
package unnamed;

public abstract class ViewTreeIds {
    public static int view_tree_saved_state_registry_owner = 2131297344;
}
