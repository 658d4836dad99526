/* Stand-in, written from its callers, for androidx.recyclerview's RecyclerView (served only as an AAR, which needs its own R), with its Adapter, ViewHolder and LayoutManager. */
package androidx.recyclerview.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ScrollView;

import java.util.ArrayList;

/**
 * Shows an adapter's rows in one scrolling column, or in lines of several items under a
 * GridLayoutManager. Each row is created and bound through the adapter; any change notice rebinds
 * the rows, creating or dropping views as the count changes.
 */
public class RecyclerView extends ScrollView {
    /**
     * Every row's view is created and kept in this column at once, unlike the real RecyclerView,
     * which recycles views as rows scroll out of sight.
     */
    private final LinearLayout column;
    private final ArrayList<ViewHolder> holders = new ArrayList<>();
    private Adapter adapter;
    private LayoutManager layoutManager;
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

    public void setAdapter(Adapter adapter) {
        if (this.adapter != null) {
            this.adapter.mObservable.views.remove(this);
        }
        this.adapter = adapter;
        column.removeAllViews();
        holders.clear();
        if (adapter != null) {
            adapter.mObservable.views.add(this);
        }
        refresh();
    }

    public Adapter getAdapter() {
        return adapter;
    }

    public void setLayoutManager(LayoutManager layoutManager) {
        this.layoutManager = layoutManager;
        if (layoutManager != null) {
            // Nothing checks whether the manager already belongs to another view, unlike the real
            // RecyclerView, which throws then.
            layoutManager.recyclerView = this;
        }
        refresh();
    }

    public LayoutManager getLayoutManager() {
        return layoutManager;
    }

    /**
     * Ignored here; the real one uses the flag to skip a relayout when item changes leave its size
     * alone.
     */
    public void setHasFixedSize(boolean hasFixedSize) {
    }

    /**
     * Takes any object and ignores it, so changes are never animated, unlike the real one.
     */
    public void setItemAnimator(Object animator) {
    }

    /** Scrolls so the row at the position (or the layout manager's pending one) is at the top. */
    public void scrollToPosition(int position) {
        if (position < 0 && layoutManager instanceof LinearLayoutManager) {
            position = ((LinearLayoutManager) layoutManager).mPendingScrollPosition;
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
        int count = adapter.getItemCount();
        if (span > 1) {
            LinearLayout line = null;
            for (int i = 0; i < count; i++) {
                if (i % span == 0) {
                    line = new LinearLayout(getContext());
                    column.addView(line, new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
                }
                ViewHolder holder = adapter.onCreateViewHolder(line, adapter.getItemViewType(i));
                holders.add(holder);
                line.addView(holder.itemView, new LinearLayout.LayoutParams(0, LayoutParams.WRAP_CONTENT, 1f));
                setPosition(holder, i);
                adapter.onBindViewHolder(holder, i);
            }
            return;
        }
        while (holders.size() > count) {
            holders.remove(holders.size() - 1);
            column.removeViewAt(column.getChildCount() - 1);
        }
        for (int i = 0; i < count; i++) {
            int viewType = adapter.getItemViewType(i);
            ViewHolder holder = i < holders.size() ? holders.get(i) : null;
            if (holder == null || holder.itemView.getTag(0x7f7f0001) == null || (Integer) holder.itemView.getTag(0x7f7f0001) != viewType) {
                ViewHolder created = adapter.onCreateViewHolder(column, viewType);
                created.itemView.setTag(0x7f7f0001, viewType);
                if (holder == null) {
                    holders.add(created);
                    column.addView(created.itemView);
                } else {
                    holders.set(i, created);
                    column.removeViewAt(i);
                    column.addView(created.itemView, i);
                }
                holder = created;
            }
            setPosition(holder, i);
            adapter.onBindViewHolder(holder, i);
        }
    }

    private static void setPosition(ViewHolder holder, int position) {
        holder.position = position;
    }

    /** Gives the rows: their count and view type, and creates and binds each row's holder. */
    public abstract static class Adapter {
        public final AdapterDataObservable mObservable = new AdapterDataObservable();
        public boolean mHasStableIds;

        public abstract int getItemCount();

        public int getItemViewType(int position) {
            return 0;
        }

        public long getItemId(int position) {
            return -1;
        }

        public abstract ViewHolder onCreateViewHolder(ViewGroup parent, int viewType);

        public abstract void onBindViewHolder(ViewHolder holder, int position);
    }

    /** Holds one row's view and tells the row's position. */
    public abstract static class ViewHolder {
        public final View itemView;
        int position = -1;

        public ViewHolder(View itemView) {
            if (itemView == null) {
                throw new IllegalArgumentException("itemView may not be null");
            }
            this.itemView = itemView;
        }

        /** The row's position in the adapter, or -1 while it isn't bound. */
        public final int getAdapterPosition() {
            return position;
        }
    }

    /** Places the rows. */
    public abstract static class LayoutManager {
        RecyclerView recyclerView;

        /** Asks for a new layout. */
        public void requestLayout() {
            if (recyclerView != null) {
                // Scrolls to the pending position instead of asking the view to lay out again, as
                // the real one does.
                recyclerView.scrollToPosition(-1);
            }
        }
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

        public void notifyItemRangeChanged(int positionStart, int itemCount) {
            // Each range notice rebinds every row here, unlike the real observable, which passes
            // the range on to its observers.
            notifyChanged();
        }

        public void notifyItemRangeInserted(int positionStart, int itemCount) {
            notifyChanged();
        }

        public void notifyItemRangeRemoved(int positionStart, int itemCount) {
            notifyChanged();
        }

        public void notifyItemMoved(int fromPosition, int toPosition) {
            notifyChanged();
        }
    }
}
