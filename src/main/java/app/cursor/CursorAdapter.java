package app.cursor;

import android.database.Cursor;
import android.widget.BaseAdapter;
import android.widget.Filterable;

/** A list adapter over the rows of a cursor; the cursor is re-queried on change when autoRequery is set. */
public abstract class CursorAdapter extends BaseAdapter implements Filterable {
    public Cursor cursor;
    public boolean dataValid;
    public boolean autoRequery;
    private final CursorObserver observer;
    private final DataObserver dataObserver;
    private final SuggestionFilter filter = new SuggestionFilter();

    public CursorAdapter() {
        this.observer = this instanceof widget.SuggestionsAdapter ? new CursorObserver((widget.SuggestionsAdapter) this) : null;
        this.dataObserver = this instanceof widget.SuggestionsAdapter ? new DataObserver(0, this) : null;
        filter.adapter = this;
        autoRequery = observer != null;
    }

    /** Swaps in a new cursor, closing the old one. */
    public void changeCursor(Cursor newCursor) {
        Cursor old = cursor;
        if (old == newCursor) {
            return;
        }
        if (old != null) {
            if (observer != null) {
                old.unregisterContentObserver(observer);
            }
            if (dataObserver != null) {
                old.unregisterDataSetObserver(dataObserver);
            }
        }
        cursor = newCursor;
        if (newCursor != null) {
            if (observer != null) {
                newCursor.registerContentObserver(observer);
            }
            if (dataObserver != null) {
                newCursor.registerDataSetObserver(dataObserver);
            }
            dataValid = true;
            notifyDataSetChanged();
        } else {
            dataValid = false;
            notifyDataSetInvalidated();
        }
        if (old != null) {
            old.close();
        }
    }

    public CharSequence convertToString(Cursor row) {
        return row == null ? "" : row.getString(0);
    }

    @Override
    public int getCount() {
        return dataValid && cursor != null ? cursor.getCount() : 0;
    }

    @Override
    public Object getItem(int position) {
        if (dataValid && cursor != null && cursor.moveToPosition(position)) {
            return cursor;
        }
        return null;
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public SuggestionFilter getFilter() {
        return filter;
    }
}
