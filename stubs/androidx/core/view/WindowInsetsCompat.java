/* Stand-in, written from its callers, for androidx.core's WindowInsetsCompat (served only as an AAR). */
package androidx.core.view;

import android.view.WindowInsets;

import androidx.core.graphics.Insets;

/** Window insets, read through mImpl; CONSUMED tells they were all used up. */
public final class WindowInsetsCompat {
    public static final WindowInsetsCompat CONSUMED = new WindowInsetsCompat(WindowInsets.CONSUMED);
    public final Impl mImpl;

    public WindowInsetsCompat(WindowInsets insets) {
        this.mImpl = new Impl(insets);
    }

    /** Reads a platform WindowInsets: getInsets(types) the insets of those types, isVisible(types) whether they show. */
    public static final class Impl {
        public final WindowInsets mPlatformInsets;

        public Impl(WindowInsets insets) {
            this.mPlatformInsets = insets;
        }

        /** Types are the compat bits: 1 status bars, 2 navigation bars, 8 the keyboard, 128 the display cutout. */
        public Insets getInsets(int types) {
            return Insets.toCompatInsets(mPlatformInsets.getInsets(platformTypes(types)));
        }

        public boolean isVisible(int types) {
            return mPlatformInsets.isVisible(platformTypes(types));
        }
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
