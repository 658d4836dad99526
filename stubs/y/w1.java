/* Stand-in, written from its callers, for a part of androidx.core (served only as an AAR) under a shortened name. */
package y;

import android.view.Window;
import android.view.WindowInsets;

/** Shows and hides system bars and the keyboard of a window. */
public final class w1 {
    public final Window window;
    public final a0.e_2 keyboard;

    public w1(Window window, a0.e_2 keyboard, int kind) {
        this.window = window;
        this.keyboard = keyboard;
    }

    /** Hides the bars of the given compat types; the keyboard (8) through its view. */
    public void t(int types) {
        if ((types & 8) != 0) {
            keyboard.hide();
        }
        int others = t1.platformTypes(types & ~8);
        if (others != 0 && window.getInsetsController() != null) {
            window.getInsetsController().hide(others);
        }
    }
}
