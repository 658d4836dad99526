/*
 * Adapts a no-argument action to DialogInterface.OnDismissListener, and the action runs on every
 * dismissal, including cancel and back press.
 */
package app.launcher;

import android.content.DialogInterface;
import kotlin.jvm.functions.Function0;

/**
 * Runs the given action when the dialog is dismissed.
 */
public final class DismissListener implements DialogInterface.OnDismissListener {

    public final Function0 action;

    public DismissListener(Function0 action) {
        this.action = action;
    }

    @Override // android.content.DialogInterface.OnDismissListener
    public final void onDismiss(DialogInterface dialog) {
        this.action.invoke();
    }
}
