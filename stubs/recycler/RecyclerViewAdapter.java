/* Stand-in, written from its callers, for a part of androidx.recyclerview (served only as an AAR, which needs its own R) under the name the files use. */
package recycler;

import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

/** An adapter written with the long method names. */
public abstract class RecyclerViewAdapter extends adapters.RecyclerViewAdapter {
    public final RecyclerView.AdapterDataObservable observable = a;
    public boolean hasStableIds;

    public abstract int getItemCount();

    public long getItemId(int position) {
        return -1;
    }

    public abstract void onBindViewHolder(RecyclerViewHolder holder, int position);

    public abstract RecyclerViewHolder onCreateViewHolder(ViewGroup parent, int viewType);

    @Override
    public final int a() {
        return getItemCount();
    }

    @Override
    public final void d(m0.e1_2 holder, int position) {
        onBindViewHolder(holder, position);
    }

    @Override
    public final m0.e1_2 e(ViewGroup parent, int viewType) {
        return (m0.e1_2) onCreateViewHolder(parent, viewType);
    }
}
