/* Stand-in, written from its callers, for a class of the Kotlin runtime that the app was built against under a shortened name. */
package e1;

/** A function of one argument; usable wherever a callbacks.Consumer is asked for. */
public interface l_2 extends callbacks.Consumer {
    Object b(Object obj);

    @Override
    default Object invoke(Object obj) {
        return b(obj);
    }
}
