/* Stand-in, written from its callers, for two small androidx classes kept under one shortened name: a list-update target and a soft-keyboard controller. */
package a0;

import android.content.Context;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

import androidx.recyclerview.widget.RecyclerView;

/**
 * Built with an adapter, it passes list updates on to the adapter's views; built with a view,
 * it hides the soft keyboard from that view.
 */
public final class e_2 {
    public final RecyclerView.Adapter adapter;
    public final View view;

    public e_2(int kind, RecyclerView.Adapter adapter) {
        this.adapter = adapter;
        this.view = null;
    }

    public e_2(View view) {
        this.adapter = null;
        this.view = view;
    }

    public void onInserted(int position, int count) {
        adapter.mObservable.notifyItemRangeInserted(position, count);
    }

    public void onRemoved(int position, int count) {
        adapter.mObservable.notifyItemRangeRemoved(position, count);
    }

    public void onChanged(int position, int count) {
        adapter.mObservable.notifyItemRangeChanged(position, count);
    }

    public void onMoved(int fromPosition, int toPosition) {
        adapter.mObservable.notifyItemMoved(fromPosition, toPosition);
    }

    /** Hides the soft keyboard. */
    public void hide() {
        InputMethodManager imm = (InputMethodManager) view.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        if (imm != null) {
            imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
        }
    }
}
