/*
 * Forwards each key event given to dispatchKeyEvent to the wrapped dialog's superDispatchKeyEvent
 * and returns that call's result unchanged.
 */
package dialog;

import android.view.KeyEvent;

import input.KeyEventTarget;

public final class DispatchKeyListener implements KeyEventTarget {
    public final AppAlertDialog host;

    public DispatchKeyListener(AppAlertDialog alertDialog) {
        this.host = alertDialog;
    }

    @Override
    public final boolean dispatchKeyEvent(KeyEvent keyEvent) {
        return host.superDispatchKeyEvent(keyEvent);
    }
}
