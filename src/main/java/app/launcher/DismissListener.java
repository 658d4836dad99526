/*
 * Adapts a no-argument action to DialogInterface.OnDismissListener, and the action runs on every
 * dismissal, including cancel and back press.
 */
package app.launcher;

import android.content.DialogInterface;

/**
 * Runs the given action when the dialog is dismissed.
 */
public final class DismissListener implements DialogInterface.OnDismissListener {

    public final e1.a_2 action;

    public DismissListener(e1.a_2 action) {
        this.action = action;
    }

    @Override // android.content.DialogInterface.OnDismissListener
    public final void onDismiss(DialogInterface dialog) {
        this.action.a();
    }
}
