/*
 * Dismisses a dialog and then passes the stored row index, boxed as an Integer, to the listener.
 * Both kind values run exactly the same steps.
 */
package app.launcher;

import android.app.Dialog;

/**
 * Closes the dialog and reports the chosen position to the listener.
 */
public final class DialogDismissAction implements e1.a_2 {

    public final int kind;
    public final Dialog dialog;
    public final e1.l_2 listener;
    public final int index;

    public DialogDismissAction(Dialog dialog, e1.l_2 listener, int index, int i) {
        this.kind = i;
        this.dialog = dialog;
        this.listener = listener;
        this.index = index;
    }

    @Override // e1.a_2
    public final Object a() {
        switch (this.kind) {
            case 0:
                Dialog dialog = this.dialog;
                e1.l_2 listener = this.listener;
                int position = this.index;
                // The dialog is dismissed before the callback runs, so it is already closed even
                // if the listener throws.
                dialog.dismiss();
                listener.b(Integer.valueOf(position));
                return kotlin.Unit.INSTANCE;
            default:
                Dialog dialog2 = this.dialog;
                e1.l_2 listener2 = this.listener;
                int position2 = this.index;
                dialog2.dismiss();
                listener2.b(Integer.valueOf(position2));
                return kotlin.Unit.INSTANCE;
        }
    }
}
