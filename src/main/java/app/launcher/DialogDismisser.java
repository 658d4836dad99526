/*
 * Dismisses its dialog when run and returns kotlin.Unit.INSTANCE.
 */
package app.launcher;

import android.app.Dialog;

public final class DialogDismisser implements e1.a_2 {
    public final Dialog dialog;
    public final int mode;

    public DialogDismisser(Dialog dialog, int i) {
        this.mode = i;
        this.dialog = dialog;
    }

    @Override
    public final Object a() {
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
        return kotlin.Unit.INSTANCE;
    }
}
