/*
 * Declares boolean checks and actions on single xp0 items, plus a() and c().
 */
package unnamed;

public interface aq0 {
    boolean a();

    aq0 c();

    boolean e(xp0 item);

    boolean g(xp0 item);

    void h(xp0 item);

    boolean i(xp0 item);

    void k(xp0 item);
}
