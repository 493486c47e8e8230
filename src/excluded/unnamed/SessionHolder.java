/*
 * Adds a getSession accessor returning k4 to BaseActivity's contract.
 */
package unnamed;

public interface SessionHolder extends BaseActivity {
    k4 getSession();
}
