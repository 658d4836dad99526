/* Stand-in, written from its callers, for androidx.core's KeyEventDispatcher (served only as an AAR). */
package androidx.core.view;

import android.view.KeyEvent;

public final class KeyEventDispatcher {
    private KeyEventDispatcher() {
    }

    /** Something that dispatches a key event itself (an activity or dialog). */
    public interface Component {
        boolean superDispatchKeyEvent(KeyEvent keyEvent);
    }
}
