/* Stand-in, written from its callers, for a class of the Kotlin runtime that the app was built against under a shortened name. */
package s0;

/** The failed outcome of a call, holding its throwable. */
public final class b {
    public final Throwable a;

    public b(Throwable a) {
        this.a = a;
    }
}
