package widget;

import android.content.Context;
import android.database.Cursor;
import android.net.Uri;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import app.cursor.CursorAdapter;

/** Suggestions for the text typed next to anchorView: rows of a content provider, first column shown. */
public final class SuggestionsAdapter extends CursorAdapter {
    public final Context context;
    public final View anchorView;
    public final Uri source;

    public SuggestionsAdapter(Context context, View anchorView, Uri source) {
        this.context = context;
        this.anchorView = anchorView;
        this.source = source;
    }

    /** The provider's rows that match the query. */
    public Cursor queryCursor(Context queryContext, String query) {
        return queryContext.getContentResolver().query(source, null, null, new String[]{query}, null);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        TextView view = convertView instanceof TextView ? (TextView) convertView : new TextView(context);
        Cursor row = (Cursor) getItem(position);
        view.setText(convertToString(row));
        return view;
    }
}
