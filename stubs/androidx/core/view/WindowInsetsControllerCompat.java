/* Stand-in, written from its callers, for androidx.core's WindowInsetsControllerCompat (served only as an AAR). */
package androidx.core.view;

import android.view.Window;

/** Shows and hides system bars and the keyboard of a window. */
public final class WindowInsetsControllerCompat {
    public final Window window;
    public final SoftwareKeyboardControllerCompat keyboard;

    public WindowInsetsControllerCompat(Window window, SoftwareKeyboardControllerCompat keyboard, int kind) {
        this.window = window;
        this.keyboard = keyboard;
    }

    /** Hides the bars of the given compat types; the keyboard (8) through its view. */
    public void hide(int types) {
        if ((types & 8) != 0) {
            keyboard.hide();
        }
        int others = WindowInsetsCompat.platformTypes(types & ~8);
        if (others != 0 && window.getInsetsController() != null) {
            window.getInsetsController().hide(others);
        }
    }
}
