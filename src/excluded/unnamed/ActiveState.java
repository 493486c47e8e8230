/*
 * Stateless IncompleteState with one shared INSTANCE; toString reports it as Active.
 */
package unnamed;

public final class ActiveState implements IncompleteState {
  public static final ActiveState INSTANCE = new ActiveState();

  @Override
  public String toString() {
    return "Active";
  }
}
