/* Stand-in, written from its callers, for a part of androidx.recyclerview (served only as an AAR, which needs its own R) under the name the files use. */
package m0;

import java.util.Comparator;

/** Orders diagonals by their old position. */
public final class q_2 {
    public static final Comparator a = (first, second) -> ((m_2) first).a - ((m_2) second).a;

    private q_2() {
    }
}
