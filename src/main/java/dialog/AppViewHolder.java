/*
 * Gathers what a dialog needs before it is built: a themed context, an inflater made from it once,
 * and content fields that callers fill in beforehand.
 */
package dialog;

import android.content.Context;
import android.content.DialogInterface;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ListAdapter;


/** What a dialog is built from: its themed context and the content that ObjectPool.buildDialog copies. */
public final class AppViewHolder {
    public final Context context;
    public final LayoutInflater inflater;
    public View customView;
    public CharSequence title;
    public Drawable icon;
    public ListAdapter adapter;
    /**
     * ItemSelectListener closes the dialog after a tap only when this is false.
     */
    public boolean singleChoice;
    /**
     * Starts at -1, meaning no row is checked.
     */
    public int checkedItem = -1;
    public DialogInterface.OnClickListener onItemClickListener;
    public DialogInterface.OnKeyListener onKeyListener;

    public AppViewHolder(Context context) {
        this.context = context;
        this.inflater = LayoutInflater.from(context);
    }
}
