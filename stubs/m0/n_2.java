/* Stand-in, written from its callers, for a part of androidx.recyclerview (served only as an AAR, which needs its own R) under the name the files use. */
package m0;

/** A move waiting for its other side: position a in its own list, current position b, c if it is a removal. */
public final class n_2 {
    public final int a;
    public int b;
    public final boolean c;

    public n_2(int a, int b, boolean c) {
        this.a = a;
        this.b = b;
        this.c = c;
    }
}
