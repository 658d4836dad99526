/*
 * Dismisses its dialog when run and returns Unit.INSTANCE.
 */
package app.launcher;

import android.app.Dialog;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class DialogDismisser implements Function0 {
    public final Dialog dialog;
    public final int mode;

    public DialogDismisser(Dialog dialog, int i) {
        this.mode = i;
        this.dialog = dialog;
    }

    @Override
    public final Object invoke() {
        // Every mode, including an unknown one, takes the same dismiss path, so mode only tells
        // instances apart.
        switch (this.mode) {
            case 0:
                this.dialog.dismiss();
                break;
            case 1:
                this.dialog.dismiss();
                break;
            case 2:
                this.dialog.dismiss();
                break;
            case 3:
                this.dialog.dismiss();
                break;
            case 4:
                this.dialog.dismiss();
                break;
            default:
                this.dialog.dismiss();
                break;
        }
        return Unit.INSTANCE;
    }
}
