/* Stand-in, written from its callers, for a part of androidx.recyclerview (served only as an AAR, which needs its own R) under the name the files use. */
package androidx.recyclerview.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ScrollView;

import java.util.ArrayList;

import m0.e1_2;
import m0.i0_2;
import m0.q0_2;

/**
 * Shows an adapter's rows in one scrolling column, or in lines of several items under a
 * GridLayoutManager. Each row is created and bound through the adapter; any change notice rebinds
 * the rows, creating or dropping views as the count changes.
 */
public class RecyclerView extends ScrollView {
    private final LinearLayout column;
    private final ArrayList<e1_2> holders = new ArrayList<>();
    private i0_2 adapter;
    private q0_2 layoutManager;
    private final Runnable refresher = this::refresh;
    private int placedSpan = 1;

    public RecyclerView(Context context) {
        this(context, null);
    }

    public RecyclerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        column = new LinearLayout(context);
        column.setOrientation(LinearLayout.VERTICAL);
        addView(column, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        setFillViewport(true);
    }

    public void setAdapter(i0_2 adapter) {
        if (this.adapter != null) {
            this.adapter.a.views.remove(this);
        }
        this.adapter = adapter;
        column.removeAllViews();
        holders.clear();
        if (adapter != null) {
            adapter.a.views.add(this);
        }
        refresh();
    }

    public i0_2 getAdapter() {
        return adapter;
    }

    public void setLayoutManager(q0_2 layoutManager) {
        this.layoutManager = layoutManager;
        if (layoutManager != null) {
            layoutManager.recyclerView = this;
        }
        refresh();
    }

    public q0_2 getLayoutManager() {
        return layoutManager;
    }

    public void setHasFixedSize(boolean hasFixedSize) {
    }

    public void setItemAnimator(Object animator) {
    }

    /** Scrolls so the row at the position (or the layout manager's pending one) is at the top. */
    public void scrollToPosition(int position) {
        if (position < 0 && layoutManager instanceof LinearLayoutManager) {
            position = ((LinearLayoutManager) layoutManager).w;
        }
        position /= placedSpan;
        if (position >= 0 && position < column.getChildCount()) {
            final View row = column.getChildAt(position);
            post(() -> scrollTo(0, row.getTop()));
        }
    }

    void refresh() {
        if (adapter == null) {
            return;
        }
        int span = layoutManager instanceof GridLayoutManager ? Math.max(1, ((GridLayoutManager) layoutManager).spanCount) : 1;
        if (span != placedSpan || span > 1) {
            holders.clear();
            column.removeAllViews();
            placedSpan = span;
        }
        int count = adapter.a();
        if (span > 1) {
            LinearLayout line = null;
            for (int i = 0; i < count; i++) {
                if (i % span == 0) {
                    line = new LinearLayout(getContext());
                    column.addView(line, new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
                }
                e1_2 holder = adapter.e(line, adapter.c());
                holders.add(holder);
                line.addView(holder.a, new LinearLayout.LayoutParams(0, LayoutParams.WRAP_CONTENT, 1f));
                setPosition(holder, i);
                adapter.d(holder, i);
            }
            return;
        }
        while (holders.size() > count) {
            holders.remove(holders.size() - 1);
            column.removeViewAt(column.getChildCount() - 1);
        }
        int viewType = adapter.c();
        for (int i = 0; i < count; i++) {
            e1_2 holder = i < holders.size() ? holders.get(i) : null;
            if (holder == null || holder.a.getTag(0x7f7f0001) == null || (Integer) holder.a.getTag(0x7f7f0001) != viewType) {
                e1_2 created = adapter.e(column, viewType);
                created.a.setTag(0x7f7f0001, viewType);
                if (holder == null) {
                    holders.add(created);
                    column.addView(created.a);
                } else {
                    holders.set(i, created);
                    column.removeViewAt(i);
                    column.addView(created.a, i);
                }
                holder = created;
            }
            setPosition(holder, i);
            adapter.d(holder, i);
        }
    }

    private static void setPosition(e1_2 holder, int position) {
        holder.bindPosition(position);
    }

    /** The views showing an adapter, told of each change to its rows. */
    public static final class AdapterDataObservable {
        final ArrayList<RecyclerView> views = new ArrayList<>();

        public boolean hasObservers() {
            return !views.isEmpty();
        }

        public void notifyChanged() {
            for (RecyclerView view : new ArrayList<>(views)) {
                view.refresh();
            }
        }

        /** Rows changed. */
        public void d(int positionStart, int itemCount) {
            notifyChanged();
        }

        public void notifyRangeInserted(int positionStart, int itemCount) {
            notifyChanged();
        }

        public void notifyRangeRemoved(int positionStart, int itemCount) {
            notifyChanged();
        }

        public void notifyMoved(int fromPosition, int toPosition) {
            notifyChanged();
        }
    }
}
