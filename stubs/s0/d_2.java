/* Stand-in, written from its callers, for a class of the Kotlin runtime that the app was built against under a shortened name. */
package s0;

/** A triple of three values. */
public final class d_2<A extends Comparable, B, C> {
    public final A a;
    public final B b;
    public final C c;

    public d_2(A a, B b, C c) {
        this.a = a;
        this.b = b;
        this.c = c;
    }
}
