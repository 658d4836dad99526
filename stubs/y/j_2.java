/* Stand-in, written from its callers, for a part of androidx.core (served only as an AAR) under a shortened name. */
package y;

import android.view.KeyEvent;

/** Something that dispatches a key event itself (an activity or dialog). */
public interface j_2 {
    boolean a(KeyEvent keyEvent);
}
