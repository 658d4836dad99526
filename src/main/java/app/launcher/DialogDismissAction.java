/*
 * Dismisses a dialog and then passes the stored row index, boxed as an Integer, to the listener.
 * Both kind values run exactly the same steps.
 */
package app.launcher;

import android.app.Dialog;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

/**
 * Closes the dialog and reports the chosen position to the listener.
 */
public final class DialogDismissAction implements Function0 {

    public final int kind;
    public final Dialog dialog;
    public final Function1 listener;
    public final int index;

    public DialogDismissAction(Dialog dialog, Function1 listener, int index, int i) {
        this.kind = i;
        this.dialog = dialog;
        this.listener = listener;
        this.index = index;
    }

    @Override // Function0
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                Dialog dialog = this.dialog;
                Function1 listener = this.listener;
                int position = this.index;
                // The dialog is dismissed before the callback runs, so it is already closed even
                // if the listener throws.
                dialog.dismiss();
                listener.invoke(Integer.valueOf(position));
                return Unit.INSTANCE;
            default:
                Dialog dialog2 = this.dialog;
                Function1 listener2 = this.listener;
                int position2 = this.index;
                dialog2.dismiss();
                listener2.invoke(Integer.valueOf(position2));
                return Unit.INSTANCE;
        }
    }
}
