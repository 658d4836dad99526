/* Stand-in, written from its callers, for a part of androidx.core (served only as an AAR) under a shortened name. */
package y;

import android.view.WindowInsets;

/** Window insets (a reads them); b_2 is the value that tells they were all used up. */
public final class v1 {
    public static final v1 b_2 = new v1(WindowInsets.CONSUMED);
    public final t1 a;

    public v1(WindowInsets insets) {
        this.a = new t1(insets);
    }
}
