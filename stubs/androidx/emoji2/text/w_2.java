/* Stand-in, written from its callers, for a small library holder of four values under a shortened name. */
package androidx.emoji2.text;

/** A choice row inside a dialog: its label, the options, the supplier of the chosen index and the consumer of a new one. */
public final class w_2 {
    public final Object a;
    public final Object b;
    public final Object c;
    public final Object d;

    public w_2(Object a, Object b, Object c, Object d) {
        this.a = a;
        this.b = b;
        this.c = c;
        this.d = d;
    }
}
