/*
 * Filters the app list as the user types. After each edit, the trimmed query keeps only apps whose
 * label starts with it, ignoring case. The adapter then gets the filtered list and the view
 * scrolls back to the top.
 */
package app.launcher;

import android.text.Editable;
import android.text.TextWatcher;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

import kotlin.text.StringsKt;

public final class SearchTextWatcher implements TextWatcher {
    public final AppListAdapter adapter;
    public final List items;
    public final RecyclerView recycler;

    public SearchTextWatcher(AppListAdapter appListAdapter, List list, RecyclerView recyclerView) {
        this.adapter = appListAdapter;
        this.items = list;
        this.recycler = recyclerView;
    }

    @Override
    public final void afterTextChanged(Editable editable) {
        CharSequence charSequence;
        String str;
        // A null Editable or null text becomes "", which leads to the full list being shown.
        if (editable == null || (charSequence = editable.toString()) == null) {
            charSequence = null;
        }
        if (charSequence == null) {
            charSequence = "";
        }
        if (charSequence == null || (str = StringsKt.trim(charSequence).toString()) == null) {
            str = "";
        }
        List list = this.items;
        // An empty query keeps the full list; a query of "ch" keeps "Chrome" and "Chat" but not
        // "Watch".
        if (str.length() != 0) {
            List arrayList = new ArrayList();
            for (Object next : list) {
                if (StringsKt.startsWith(((AppInfo) next).label, str, true)) {
                    arrayList.add(next);
                }
            }
            list = arrayList;
        }
        AppListAdapter appListAdapter = this.adapter;
        // The adapter's existing dimmedKeys are passed back unchanged, so filtering does not
        // change which apps are dimmed.
        appListAdapter.updateItems(list, "", appListAdapter.dimmedKeys);
        // Returning to position 0 keeps the first match in view after the list shrinks or grows.
        this.recycler.scrollToPosition(0);
    }

    @Override
    public final void beforeTextChanged(CharSequence charSequence, int i, int i2, int i3) {
    }

    @Override
    public final void onTextChanged(CharSequence charSequence, int i, int i2, int i3) {
    }
}
