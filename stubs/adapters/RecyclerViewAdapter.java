/* Stand-in, written from its callers, for a part of androidx.recyclerview (served only as an AAR, which needs its own R) under the name the files use. */
package adapters;

import androidx.recyclerview.widget.RecyclerView;

/** An adapter whose change notices go through observers. */
public abstract class RecyclerViewAdapter extends m0.i0_2 {
    public final RecyclerView.AdapterDataObservable observers = a;
}
