/*
 * Click listener that runs the wrapped callback's a() on each click, whatever value mode holds.
 */
package app.launcher;

import android.view.View;

public final class ActionClickListener2 implements View.OnClickListener {
    public final e1.a_2 action;
    public final int mode;

    public ActionClickListener2(e1.a_2 action, int mode) {
        this.mode = mode;
        this.action = action;
    }

    @Override
    public final void onClick(View it) {
        switch (mode) {
            case 0:
                this.action.a();
                return;
            default:
                action.a();
        }
    }
}
