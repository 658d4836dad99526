/*
 * Requeries a SuggestionsAdapter's cursor on each content change, self notifications included,
 * when autoRequery is set, and saves the requery result in dataValid. Callbacks arrive on the
 * looper of the thread that built the observer.
 */
package app.cursor;

import android.database.ContentObserver;
import android.database.Cursor;
import android.os.Handler;

import widget.SuggestionsAdapter;

public final class CursorObserver extends ContentObserver {
    public final SuggestionsAdapter adapter;

    public CursorObserver(SuggestionsAdapter adapter) {
        super(new Handler());
        this.adapter = adapter;
    }

    @Override
    public final boolean deliverSelfNotifications() {
        return true;
    }

    @Override
    public final void onChange(boolean selfChange) {
        CursorAdapter adapter = this.adapter;
        if (adapter.autoRequery) {
            Cursor cursor = adapter.cursor;
            // Null or closed cursors are skipped, which leaves dataValid unchanged.
            if (cursor == null || cursor.isClosed()) {
                return;
            }
            adapter.dataValid = adapter.cursor.requery();
        }
    }
}
