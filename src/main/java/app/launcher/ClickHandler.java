/*
 * On a row tap, passes the row position to the Consumer held in config.d. It then
 * hides the soft keyboard using the tapped view's root view and calls DialogHelper.refreshItems
 * with the same config and list. Because dispatch runs first, the list is refreshed only after the
 * selection has been handled.
 */
package app.launcher;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import java.util.ArrayList;
import kotlin.jvm.functions.Function1;

/**
 * Reports the tapped row, hides the keyboard and refreshes the list.
 */
public final class ClickHandler implements View.OnClickListener {
    public final androidx.emoji2.text.w_2 config;
    public final int position;
    public final Context context;
    public final TextView view;
    public final ArrayList items;

    public ClickHandler(androidx.emoji2.text.w_2 config, int i, Context context, TextView textView, ArrayList arrayList) {
        this.config = config;
        this.position = i;
        this.context = context;
        this.view = textView;
        this.items = arrayList;
    }

    @Override
    public final void onClick(View it) {
        ((Function1) this.config.d).invoke(Integer.valueOf(this.position));
        View rootView = this.view.getRootView();
        DialogHelper.hideKeyboard(this.context, rootView);
        DialogHelper.refreshItems(this.config, this.items, this.context);
    }
}
