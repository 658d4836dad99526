/* Stand-in, written from its callers, for a part of androidx.recyclerview (served only as an AAR, which needs its own R) under the name the files use. */
package m0;

/** A layout manager. */
public abstract class q0_2 {
    public androidx.recyclerview.widget.RecyclerView recyclerView;

    /** Asks for a new layout. */
    public final void h0() {
        if (recyclerView != null) {
            recyclerView.scrollToPosition(-1);
        }
    }
}
