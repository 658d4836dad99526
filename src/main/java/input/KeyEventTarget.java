package input;

import android.view.KeyEvent;

/** Something that a key event can be handed to. */
public interface KeyEventTarget {
    boolean dispatchKeyEvent(KeyEvent keyEvent);
}
