package dialog;

import android.content.Context;
import android.widget.ArrayAdapter;

/** The list adapter a dialog falls back to: one row of text per item. */
public final class ColorFilters extends ArrayAdapter<CharSequence> {
    public ColorFilters(Context context, int resource, int textViewResourceId, CharSequence[] items) {
        super(context, resource, textViewResourceId, items);
    }
}
