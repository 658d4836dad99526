/* Stand-in, written from its callers, for a part of androidx.recyclerview (served only as an AAR, which needs its own R) under the name the files use. */
package androidx.recyclerview.widget;

import android.content.Context;

/** Lays rows out in one vertical column; w is the position to scroll to, x its offset. */
public class LinearLayoutManager extends m0.q0_2 {
    public int w = -1;
    public int x;
    public m0.d0_2 y_3;

    public LinearLayoutManager(Context context) {
    }
}
