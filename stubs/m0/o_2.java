/* Stand-in, written from its callers, for a part of androidx.recyclerview (served only as an AAR, which needs its own R) under the name the files use. */
package m0;

/** A range of the old list (a to b) and of the new list (c to d) still to compare. */
public final class o_2 {
    public int a;
    public int b;
    public int c;
    public int d;

    /** The new range's size. */
    public int a() {
        return d - c;
    }

    /** The old range's size. */
    public int b() {
        return b - a;
    }
}
