/*
 * Sorts by comparing the String field a of two s0.d_2 objects with String.compareTo, which is
 * case-sensitive and orders by UTF-16 code units.
 */
package app.launcher;

import java.util.Comparator;

/** Orders an app's screens by their label. */
public final class SelectorComparator implements Comparator {
    public final int kind;

    public SelectorComparator(int kind) {
        this.kind = kind;
    }

    @Override
    public final int compare(Object first, Object second) {
        return ((String) ((s0.d_2) first).a).compareTo((String) ((s0.d_2) second).a);
    }
}
