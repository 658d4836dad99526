/* Stand-in, written from its callers, for a part of androidx.core (served only as an AAR) under a shortened name. */
package y;

import android.view.View;

/** Whether a view is attached to a window. */
public final class b0_2 {
    private b0_2() {
    }

    public static boolean b(View view) {
        return view.isAttachedToWindow();
    }
}
