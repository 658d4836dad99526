/* Stand-in, written from its callers, for a part of androidx.recyclerview (served only as an AAR, which needs its own R) under the name the files use. */
package m0;

/** A snake from (a, b) to (c, d) of the edit graph; e tells it was found walking backward. */
public final class p_2 {
    public int a;
    public int b;
    public int c;
    public int d;
    public boolean e;

    /** The length of its diagonal part. */
    public int a() {
        return Math.min(c - a, d - b);
    }
}
