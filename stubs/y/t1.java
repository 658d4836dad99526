/* Stand-in, written from its callers, for a part of androidx.core (served only as an AAR) under a shortened name. */
package y;

import android.view.WindowInsets;

/** Reads a platform WindowInsets: f(types) the insets of those types, o(types) whether they show. */
public final class t1 {
    public final WindowInsets insets;

    public t1(WindowInsets insets) {
        this.insets = insets;
    }

    /** Types are the compat bits: 1 status bars, 2 navigation bars, 8 the keyboard, 128 the display cutout. */
    public r.c_2 f(int types) {
        return r.c_2.of(insets.getInsets(platformTypes(types)));
    }

    public boolean o(int types) {
        return insets.isVisible(platformTypes(types));
    }

    static int platformTypes(int types) {
        int result = 0;
        if ((types & 1) != 0) {
            result |= WindowInsets.Type.statusBars();
        }
        if ((types & 2) != 0) {
            result |= WindowInsets.Type.navigationBars();
        }
        if ((types & 4) != 0) {
            result |= WindowInsets.Type.captionBar();
        }
        if ((types & 8) != 0) {
            result |= WindowInsets.Type.ime();
        }
        if ((types & 128) != 0) {
            result |= WindowInsets.Type.displayCutout();
        }
        return result;
    }
}
