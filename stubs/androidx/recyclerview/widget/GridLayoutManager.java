/* Stand-in, written from its callers, for a part of androidx.recyclerview (served only as an AAR, which needs its own R) under the name the files use. */
package androidx.recyclerview.widget;

import android.content.Context;

/** Lays rows out in lines of spanCount items each. */
public class GridLayoutManager extends LinearLayoutManager {
    public final int spanCount;

    public GridLayoutManager(Context context, int spanCount) {
        this.spanCount = spanCount;
    }
}
