/* Stand-in, written from its callers, for a part of androidx.core (served only as an AAR) under a shortened name. */
package r;

/** Insets: left a, top b_2, right c, bottom d. */
public final class c_2 {
    public static final c_2 e = new c_2(0, 0, 0, 0);
    public final int a;
    public final int b_2;
    public final int c;
    public final int d;

    public c_2(int a, int b_2, int c, int d) {
        this.a = a;
        this.b_2 = b_2;
        this.c = c;
        this.d = d;
    }

    public static c_2 of(android.graphics.Insets insets) {
        return new c_2(insets.left, insets.top, insets.right, insets.bottom);
    }
}
