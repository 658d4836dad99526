/*
 * Forwards each key event given to superDispatchKeyEvent to the wrapped dialog's
 * superDispatchKeyEvent and returns that call's result unchanged.
 */
package dialog;

import android.view.KeyEvent;

import androidx.core.view.KeyEventDispatcher;

public final class DispatchKeyListener implements KeyEventDispatcher.Component {
    public final AppAlertDialog host;

    public DispatchKeyListener(AppAlertDialog alertDialog) {
        this.host = alertDialog;
    }

    @Override
    public final boolean superDispatchKeyEvent(KeyEvent keyEvent) {
        return host.superDispatchKeyEvent(keyEvent);
    }
}
