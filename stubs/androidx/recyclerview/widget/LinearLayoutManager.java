/* Stand-in, written from its callers, for androidx.recyclerview's LinearLayoutManager (served only as an AAR, which needs its own R). */
package androidx.recyclerview.widget;

import android.content.Context;

/** Lays rows out in one vertical column. */
public class LinearLayoutManager extends RecyclerView.LayoutManager {
    public int mPendingScrollPosition = -1;
    public int mPendingScrollPositionOffset;
    public SavedState mPendingSavedState;

    public LinearLayoutManager(Context context) {
    }

    /** The saved state of the layout: the position at its top. */
    public static final class SavedState {
        public int mAnchorPosition = -1;
    }
}
