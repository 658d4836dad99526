/* Stand-in for androidx.recyclerview's GridLayoutManager (served only as an AAR, which needs its own R), with what the all-apps grid uses. */
package androidx.recyclerview.widget;

import android.content.Context;

/** Lays rows out in lines of spanCount items each. */
public class GridLayoutManager extends LinearLayoutManager {
    public final int spanCount;

    public GridLayoutManager(Context context, int spanCount) {
        super(context);
        this.spanCount = spanCount;
    }
}
