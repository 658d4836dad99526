/* Stand-in, written from its callers, for a class of the Kotlin runtime that the app was built against under a shortened name. */
package e1;

/** A function of no arguments; usable wherever a callbacks.Action is asked for. */
public interface a_2 extends callbacks.Action {
    Object a();

    @Override
    default Object invoke() {
        return a();
    }
}
