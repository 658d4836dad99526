/*
 * Dismisses a dialog and then runs a follow-up action. Modes 0 and 1 behave the same and accept a
 * null follow-up; any other mode calls next without a null check, so next must be set there.
 */
package app.launcher;

import android.app.Dialog;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class DismissThenCallback implements Function0 {
    public final int mode;
    public final Dialog dialog;
    public final Function0 next;

    public DismissThenCallback(Dialog dialog, Function0 action, int i) {
        mode = i;
        this.dialog = dialog;
        this.next = action;
    }

    @Override
    public final Object invoke() {
        Object invoke;
        switch (mode) {
            case 0:
                // Dismissing first means the dialog is already closed when the follow-up action
                // runs.
                dialog.dismiss();
                Function0 action = this.next;
                if (action != null) {
                    action.invoke();
                    invoke = Unit.INSTANCE;
                } else {
                    invoke = Unit.INSTANCE;
                }
                return invoke;
            case 1:
                dialog.dismiss();
                Function0 action2 = this.next;
                if (action2 != null) {
                    action2.invoke();
                    invoke = Unit.INSTANCE;
                } else {
                    invoke = Unit.INSTANCE;
                }
                return invoke;
            default:
                dialog.dismiss();
                this.next.invoke();
                return Unit.INSTANCE;
        }
    }
}
