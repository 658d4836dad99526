/* Stand-in, written from its callers, for androidx.recyclerview's AdapterListUpdateCallback (served only as an AAR, which needs its own R). */
package androidx.recyclerview.widget;

/** Passes list updates on to an adapter's views. */
public final class AdapterListUpdateCallback {
    public final RecyclerView.Adapter mAdapter;

    public AdapterListUpdateCallback(RecyclerView.Adapter adapter) {
        this.mAdapter = adapter;
    }

    public void onInserted(int position, int count) {
        mAdapter.mObservable.notifyItemRangeInserted(position, count);
    }

    public void onRemoved(int position, int count) {
        mAdapter.mObservable.notifyItemRangeRemoved(position, count);
    }

    public void onChanged(int position, int count, Object payload) {
        mAdapter.mObservable.notifyItemRangeChanged(position, count);
    }

    public void onMoved(int fromPosition, int toPosition) {
        mAdapter.mObservable.notifyItemMoved(fromPosition, toPosition);
    }
}
