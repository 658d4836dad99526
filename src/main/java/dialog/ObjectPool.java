/*
 * Plays one of two roles, picked by its constructor. As a pool it is a fixed-capacity stack:
 * acquire pops the top object, and release pushes one unless it is already held or the array is
 * full. As a dialog builder, buildDialog turns the settings in an AppViewHolder into a new
 * AppAlertDialog, with the resolved theme kept in size. buildDialog needs the Context constructor,
 * and acquire and release need an array, since each casts pool to its own type.
 */
package dialog;

import android.content.Context;
import android.content.DialogInterface;
import android.graphics.drawable.Drawable;
import android.view.ContextThemeWrapper;
import android.view.View;
import android.widget.ImageView;
import android.widget.ListAdapter;
import android.widget.TextView;

import androidx.appcompat.app.AlertController$RecycleListView;

import entries.Entry;


// Depending on the constructor, pool holds an Object[] or the dialog builder's AppViewHolder.
public final class ObjectPool {
    public final Object pool;
    /**
     * Count of held objects, which sit in slots 0 to size-1. In the builder role it holds the
     * value from resolveTheme instead.
     */
    public int size;

    public ObjectPool(Context context) {
        // resolveTheme runs twice. Its first result is kept in size for the AppAlertDialog and is
        // passed back in to pick the theme of the wrapper context.
        int resolveTheme = AppAlertDialog.resolveTheme(context, 0);
        this.pool = new AppViewHolder(new ContextThemeWrapper(context, AppAlertDialog.resolveTheme(context, resolveTheme)));
        this.size = resolveTheme;
    }

    public Object acquire() {
        int i = this.size;
        if (i <= 0) {
            return null;
        }
        // Takes the top slot. With size 3 it returns slot 2, nulls that slot so the pool no longer
        // references the object, and leaves size at 2.
        int i2 = i - 1;
        Object[] objArr = (Object[]) this.pool;
        Object obj = objArr[i2];
        objArr[i2] = null;
        this.size = i2;
        return obj;
    }

    public AppAlertDialog buildDialog() {
        AppViewHolder appViewHolder = (AppViewHolder) this.pool;
        AppAlertDialog alertDialog = new AppAlertDialog(appViewHolder.context, this.size);
        AlertDialogParams alertDialogParams = alertDialog.params;
        View view = appViewHolder.customView;
        // A custom view takes precedence, and the holder's title and icon are then not copied.
        if (view != null) {
            alertDialogParams.customView = view;
        } else {
            CharSequence charSequence = appViewHolder.title;
            if (charSequence != null) {
                alertDialogParams.title = charSequence;
                // titleView may not exist yet; the title is still kept in params.title.
                TextView textView = alertDialogParams.titleView;
                if (textView != null) {
                    textView.setText(charSequence);
                }
            }
            Drawable drawable = appViewHolder.icon;
            if (drawable != null) {
                alertDialogParams.icon = drawable;
                ImageView imageView = alertDialogParams.iconView;
                if (imageView != null) {
                    imageView.setVisibility(View.VISIBLE);
                    alertDialogParams.iconView.setImageDrawable(drawable);
                }
            }
        }
        // A list view is built only when the holder has an adapter. listLayout must inflate to a
        // RecycleListView, or the cast throws.
        if (appViewHolder.adapter != null) {
            AlertController$RecycleListView recycleListView = (AlertController$RecycleListView) appViewHolder.inflater.inflate(alertDialogParams.listLayout, null);
            boolean z = appViewHolder.singleChoice;
            int i = z ? alertDialogParams.singleChoiceLayout : alertDialogParams.multiChoiceLayout;
            ListAdapter listAdapter = appViewHolder.adapter;
            if (listAdapter == null) {
                listAdapter = new ColorFilters(appViewHolder.context, i, android.R.id.text1, null);
            }
            alertDialogParams.adapter = listAdapter;
            alertDialogParams.checkedItem = appViewHolder.checkedItem;
            if (appViewHolder.onItemClickListener != null) {
                recycleListView.setOnItemClickListener(new ItemSelectListener(appViewHolder, alertDialogParams));
            }
            // Mode 1 is set only for single choice; otherwise the inflated view keeps its own
            // mode.
            if (appViewHolder.singleChoice) {
                recycleListView.setChoiceMode(1);
            }
            alertDialogParams.listView = recycleListView;
        }
        // Every built dialog is cancelable, cancels on outside touch and has its cancel and
        // dismiss listeners cleared, whatever the holder contains.
        alertDialog.setCancelable(true);
        alertDialog.setCanceledOnTouchOutside(true);
        alertDialog.setOnCancelListener(null);
        alertDialog.setOnDismissListener(null);
        DialogInterface.OnKeyListener onKeyListener = appViewHolder.onKeyListener;
        if (onKeyListener != null) {
            alertDialog.setOnKeyListener(onKeyListener);
        }
        return alertDialog;
    }

    public void release(Object obj) {
        // Compares by identity over the held slots only; a match goes to m_2.i and nothing is
        // stored. A full array stores nothing either: with capacity 2 and size 2, release leaves
        // the pool as it was.
        boolean z;
        int i = 0;
        while (true) {
            if (i >= this.size) {
                z = false;
                break;
            } else {
                if (((Object[]) this.pool)[i] == obj) {
                    z = true;
                    break;
                }
                i++;
            }
        }
        if (z) {
            androidx.fragment.app.m_2.i("Already in the pool!");
            return;
        }
        int i2 = this.size;
        Object[] objArr = (Object[]) this.pool;
        if (i2 < objArr.length) {
            objArr[i2] = obj;
            this.size = i2 + 1;
        }
    }

    public ObjectPool(int i) {
        // A capacity of zero or less is rejected. size starts at 0, so the pool begins empty.
        if (i <= 0) {
            androidx.fragment.app.m_2.o("The max pool size must be > 0");
            throw null;
        }
        this.pool = new Object[i];
    }

    /**
     * Uses the given array as storage with its first size entries counted as held, so acquire next
     * returns entries[size - 1].
     */
    public ObjectPool(int size, Entry[] entries) {
        this.size = size;
        this.pool = entries;
    }
}
