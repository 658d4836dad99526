/* Stand-in, written from its callers, for small library helpers kept under one shortened name. */
package a0;

import android.widget.TextView;

/** Number bounds, and the text style of a label. */
public final class b {
    private b() {
    }

    public static void T(TextView textView) {
        util.ViewUtils.applyTextStyle(textView);
    }

    /** The value, or the minimum when it is below it. */
    public static float e(float value, float minimum) {
        return Math.max(value, minimum);
    }

    public static int f(int value, int min, int max) {
        return util.ViewUtils.clamp(value, min, max);
    }
}
