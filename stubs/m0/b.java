/* Stand-in, written from its callers, for a part of androidx.recyclerview (served only as an AAR, which needs its own R) under the name the files use. */
package m0;

/**
 * Joins neighbouring list updates of one type (b: 1 insert, 2 remove, 3 change) into one notice
 * of count d from position c, and hands it to the target when a different update comes.
 */
public final class b {
    public final a0.e_2 a_;
    public int b;
    public int c = -1;
    public int d = -1;

    public b(a0.e_2 target) {
        this.a_ = target;
    }

    /** Sends the pending notice. */
    public void a() {
        if (b == 1) {
            a_.onInserted(c, d);
        } else if (b == 2) {
            a_.onRemoved(c, d);
        } else if (b == 3) {
            a_.onChanged(c, d);
        }
        b = 0;
    }

    /** Rows changed. */
    public void b(int position, int count) {
        if (b == 3 && position <= c + d && position + count >= c) {
            int end = Math.max(c + d, position + count);
            c = Math.min(position, c);
            d = end - c;
            return;
        }
        a();
        c = position;
        d = count;
        b = 3;
    }

    /** A row moved. */
    public void c(int fromPosition, int toPosition) {
        a();
        a_.onMoved(fromPosition, toPosition);
    }
}
