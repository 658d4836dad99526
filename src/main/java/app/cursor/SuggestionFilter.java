/*
 * Runs search-suggestion queries for an adapter through Filter. performFiltering queries on
 * Filter's worker thread and wraps the cursor in FilterResults. publishResults then runs on the UI
 * thread and passes a new cursor to changeCursor.
 */
package app.cursor;

import android.database.Cursor;
import android.util.Log;
import android.view.View;
import android.widget.Filter;

import widget.SuggestionsAdapter;

public final class SuggestionFilter extends Filter {
    /**
     * Must be set before filtering starts, and performFiltering casts it to SuggestionsAdapter.
     */
    public CursorAdapter adapter;

    @Override
    public final CharSequence convertResultToString(Object obj) {
        return this.adapter.convertToString((Cursor) obj);
    }

    @Override
    public final Filter.FilterResults performFiltering(CharSequence charSequence) {
        SuggestionsAdapter suggestionsAdapter = (SuggestionsAdapter) this.adapter;
        View view = suggestionsAdapter.anchorView;
        String charSequence2 = charSequence == null ? "" : charSequence.toString();
        Cursor cursor = null;
        // Queries only when the anchor view and its window are both VISIBLE (0); otherwise the
        // result is empty.
        if (view.getVisibility() == 0 && view.getWindowVisibility() == 0) {
            try {
                Cursor queryCursor = suggestionsAdapter.queryCursor(suggestionsAdapter.context, charSequence2);
                if (queryCursor != null) {
                    // Calling getCount here runs any work it triggers on the worker thread.
                    queryCursor.getCount();
                    cursor = queryCursor;
                } else {
                    cursor = queryCursor;
                }
            } catch (RuntimeException e) {
                // A failing query is logged and treated as no results.
                Log.w("SuggestionsAdapter", "Search suggestions query threw an exception.", e);
            }
        }
        Filter.FilterResults filterResults = new Filter.FilterResults();
        if (cursor != null) {
            filterResults.count = cursor.getCount();
            filterResults.values = cursor;
        } else {
            filterResults.count = 0;
            filterResults.values = null;
        }
        return filterResults;
    }

    @Override
    public final void publishResults(CharSequence charSequence, Filter.FilterResults filterResults) {
        CursorAdapter cursorAdapter = this.adapter;
        Cursor cursor = cursorAdapter.cursor;
        Object obj = filterResults.values;
        // A null result, or the cursor already in use, is ignored, so the current suggestions
        // stay.
        if (obj == null || obj == cursor) {
            return;
        }
        cursorAdapter.changeCursor((Cursor) obj);
    }
}
