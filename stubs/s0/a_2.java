/* Stand-in, written from its callers, for a class of the Kotlin runtime that the app was built against under a shortened name. */
package s0;

/** A pair of two values. */
public final class a_2 {
    public final Object a;
    public final Object b;

    public a_2(Object a, Object b) {
        this.a = a;
        this.b = b;
    }
}
