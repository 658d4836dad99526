/* Stand-in, written from its callers, for a part of androidx.recyclerview (served only as an AAR, which needs its own R) under the name the files use. */
package m0;

/** The saved state of a linear layout: the anchor position a. */
public final class d0_2 {
    public int a = -1;
}
