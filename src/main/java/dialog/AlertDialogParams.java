/*
 * Keeps the per-dialog state of an AppAlertDialog. At construction it reads layout ids and a title
 * flag from the alert dialog style, creates a DialogHandler given this object and a weakly held
 * dialog reference, and makes a window feature request through the dialog's delegate. Public
 * fields such as title, icon, adapter and listView are filled in afterwards, for example by
 * ObjectPool.buildDialog. resolveContainer is a standalone helper that picks between a preferred
 * and a fallback container view.
 */
package dialog;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.view.ViewStub;
import android.view.Window;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ListAdapter;
import android.widget.TextView;

import androidx.appcompat.app.AlertController$RecycleListView;
import androidx.core.widget.NestedScrollView;

import io.github.dhiraj_j_s.minimalsf.R;

import java.lang.ref.WeakReference;

import styles.StyleableIds;

public final class AlertDialogParams {
    public final AppAlertDialog dialog;
    public final DialogHolder dialogRef;
    public final DialogHandler handler;
    public final int listLayout;
    public final int multiChoiceLayout;
    public final int singleChoiceLayout;
    public final Window window;
    public final Context context;
    public final int buttonPanelLayout;
    public CharSequence title;
    public Drawable icon;
    public final boolean showTitle;
    public ListAdapter adapter;
    /**
     * Stays -1, below any list position, until buildDialog copies the builder's checked item.
     */
    public int checkedItem = -1;
    public View customView;
    public Button negativeButton;
    public Button neutralButton;
    public Button positiveButton;
    public NestedScrollView scrollView;
    public TextView titleView;
    public TextView messageView;
    public ImageView iconView;
    public AlertController$RecycleListView listView;

    public AlertDialogParams(Context context, AppAlertDialog alertDialog, Window window) {
        DialogHandler dialogHandler = new DialogHandler(0, this);
        this.handler = dialogHandler;
        this.context = context;
        this.dialog = alertDialog;
        this.window = window;
        DialogHolder dialogHolder = new DialogHolder();
        // Because this is a WeakReference, the holder's link alone doesn't keep the dialog from
        // being garbage collected.
        dialogHolder.reference = new WeakReference(alertDialog);
        this.dialogRef = dialogHolder;
        // Some attributes are read but not kept.
        TypedArray obtainStyledAttributes = context.obtainStyledAttributes(null, StyleableIds.actionBarAttrs, R.attr.alertDialogStyle, 0);
        this.buttonPanelLayout = obtainStyledAttributes.getResourceId(0, 0);
        obtainStyledAttributes.getResourceId(2, 0);
        this.listLayout = obtainStyledAttributes.getResourceId(4, 0);
        obtainStyledAttributes.getResourceId(5, 0);
        this.singleChoiceLayout = obtainStyledAttributes.getResourceId(7, 0);
        this.multiChoiceLayout = obtainStyledAttributes.getResourceId(3, 0);
        this.showTitle = obtainStyledAttributes.getBoolean(6, true);
        obtainStyledAttributes.getDimensionPixelSize(1, 0);
        // Every read above must come before recycle, since the TypedArray must not be used after
        // it.
        obtainStyledAttributes.recycle();
        alertDialog.getDelegate().requestWindowFeature(Window.FEATURE_NO_TITLE);
    }

    // Prefers the first view, detaching the fallback from its parent; stubs are inflated.
    public static ViewGroup resolveContainer(View view, View view2) {
        // With no preferred view, the fallback is used as is, or inflated if it is a ViewStub. If
        // both are null, the result is null.
        if (view == null) {
            return (ViewGroup) (view2 instanceof ViewStub ? ((ViewStub) view2).inflate() : view2);
        }
        // Detaching happens only when the parent is a ViewGroup; a fallback without a parent is
        // left alone.
        if (view2 != null) {
            ViewParent parent2 = view2.getParent();
            if (parent2 instanceof ViewGroup) {
                ((ViewGroup) parent2).removeView(view2);
            }
        }
        // The cast needs a ViewGroup, or a ViewStub whose inflated layout is one. Any other view
        // makes it throw ClassCastException.
        return (ViewGroup) (view instanceof ViewStub ? ((ViewStub) view).inflate() : view);
    }
}
