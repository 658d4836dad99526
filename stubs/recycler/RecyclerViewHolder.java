/* Stand-in, written from its callers, for a part of androidx.recyclerview (served only as an AAR, which needs its own R) under the name the files use. */
package recycler;

import android.view.View;

/** Holds one row's view (a) and tells the row's position (b()). */
public class RecyclerViewHolder {
    public final View a;
    int position = -1;

    public RecyclerViewHolder(View itemView) {
        if (itemView == null) {
            throw new IllegalArgumentException("itemView may not be null");
        }
        this.a = itemView;
    }

    public final void bindPosition(int position) {
        this.position = position;
    }

    /** The row's position in the adapter, or -1 while it isn't bound. */
    public final int b() {
        return position;
    }
}
