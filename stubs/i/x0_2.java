/* Stand-in, written from its callers, for a part of androidx.recyclerview (served only as an AAR, which needs its own R) under the name the files use. */
package i;

import java.util.ArrayDeque;
import java.util.Iterator;
import java.util.List;

import app.launcher.DiffCallback;
import m0.m_2;
import m0.n_2;

/**
 * The result of comparing two lists: a is the old size, b the new size, c the new items' status
 * array and d the callback. Items on a diagonal are marked changed (2), so they are rebound;
 * the others stay 0 and become removals and insertions.
 */
public final class x0_2 {
    public final int a;
    public final int b;
    public final Object c;
    public final Object d;

    public x0_2(DiffCallback callback, List diagonals, int[] oldStatuses, int[] newStatuses) {
        java.util.Arrays.fill(oldStatuses, 0);
        java.util.Arrays.fill(newStatuses, 0);
        this.a = callback.oldList.size();
        this.b = callback.newList.size();
        this.c = newStatuses;
        this.d = callback;
        m_2 first = diagonals.isEmpty() ? null : (m_2) diagonals.get(0);
        if (first == null || first.a != 0 || first.b != 0) {
            diagonals.add(0, new m_2(0, 0, 0));
        }
        diagonals.add(new m_2(a, b, 0));
        for (Object element : diagonals) {
            m_2 diagonal = (m_2) element;
            for (int i = 0; i < diagonal.c; i++) {
                oldStatuses[diagonal.a + i] = 2;
                newStatuses[diagonal.b + i] = 2;
            }
        }
    }

    /** Takes the postponed update for the position, shifting the others that follow it. */
    public static n_2 b(ArrayDeque postponed, int position, boolean removal) {
        n_2 found = null;
        Iterator iterator = postponed.iterator();
        while (iterator.hasNext()) {
            n_2 update = (n_2) iterator.next();
            if (update.a == position && update.c == removal) {
                found = update;
                iterator.remove();
                break;
            }
        }
        while (iterator.hasNext()) {
            n_2 update = (n_2) iterator.next();
            update.b += removal ? 1 : -1;
        }
        return found;
    }
}
