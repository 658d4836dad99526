/* Stand-in, written from its callers, for a small library holder of three values under a shortened name. */
package androidx.lifecycle;

/** Three values: a confirmation's message, button and title, or a toggle's getter, setter and label. */
public final class e0_2 {
    public final Object a;
    public final Object b;
    public final Object c;

    public e0_2(Object a, Object b, Object c) {
        this.a = a;
        this.b = b;
        this.c = c;
    }
}
