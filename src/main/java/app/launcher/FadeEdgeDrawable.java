/*
 * Draws a vertical black or white overlay that is opaque outside the band between fadeStart and
 * fadeEnd and clear inside it, with short ramps at both band edges. draw builds the gradient
 * shader once and reuses it until onBoundsChange clears it.
 */
package app.launcher;

import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.ColorFilter;
import android.graphics.LinearGradient;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.Shader;
import android.graphics.drawable.Drawable;

import kotlin.ranges.RangesKt;

public final class FadeEdgeDrawable extends Drawable {
    public int fadeStart;
    public int fadeEnd;
    public int gradientSize;
    public final float opaqueAlpha;
    public final float clearAlpha;
    public final int rgb;
    public final Paint paint;

    public void setAlpha(int alpha) {
    }

    public void setColorFilter(ColorFilter colorFilter) {
    }

    public int getOpacity() {
        return -3;
    }

    public FadeEdgeDrawable(float opaqueAlpha, float clearAlpha) {
        this.opaqueAlpha = opaqueAlpha;
        this.clearAlpha = clearAlpha;
        // Color.red of white (-1) is 255 and of opaque black is 0, so rgb becomes a single channel
        // value used for red, green and blue alike.
        this.rgb = Color.red(LauncherCompat.isDarkMode ? -1 : -16777216);
        this.paint = new Paint();
    }

    public void onBoundsChange(Rect rect) {
        // Dropping the shader forces the next draw to rebuild the gradient for the new bounds.
        this.paint.setShader((Shader) null);
    }

    public void draw(Canvas canvas) {
        if (this.paint.getShader() == null) {
            Rect bounds = getBounds();
            int actualSize = this.gradientSize;
            // A gradientSize of zero or less means the gradient spans the full bounds height;
            // totalSize is at least 1, so the divisions below never divide by zero.
            if (actualSize <= 0) {
                actualSize = bounds.height();
            }
            float totalSize = (float) actualSize;
            if (totalSize < 1.0f) {
                totalSize = 1.0f;
            }
            float percentFadeStart = RangesKt.coerceAtLeast(((float) this.fadeStart) / totalSize, 0.0f);
            float percentFadeEnd = RangesKt.coerceAtLeast(((float) this.fadeEnd) / totalSize, percentFadeStart);
            int gradientSize2 = 80;
            int[] colors = new int[81];
            for (int i = 0; i <= gradientSize2; i++) {
                float steps = ((float) i) / 80.0f;
                float alpha = 0.0f;
                // Each of the 81 stops is spaced evenly from 0 to 1; stops at or outside the band
                // get full opacity, and mid-band stops keep alpha 0.
                if (steps <= percentFadeStart || steps >= percentFadeEnd) {
                    alpha = 1.0f;
                } else {
                    // fade over 0.12 of the height next to each edge
                    if (steps < percentFadeStart + 0.12f) {
                        // Example: with percentFadeStart 0.2 and a step at 0.26, alpha is 1 - 0.06
                        // / 0.12 = 0.5; the start ramp is tested first when the two ramps overlap.
                        alpha = 1 - ((steps - percentFadeStart) / 0.12f);
                    } else if (steps > percentFadeEnd - 0.12f) {
                        alpha = 1 - ((percentFadeEnd - steps) / 0.12f);
                    }
                }
                int ta = (int) (((this.opaqueAlpha - this.clearAlpha) * RangesKt.coerceAtLeast(alpha, 0.0f)) + this.clearAlpha);
                colors[i] = Color.argb(ta, this.rgb, this.rgb, this.rgb);
            }
            // Null positions spread the colors evenly from bounds.top to top plus totalSize, and
            // CLAMP repeats the last color below that span.
            this.paint.setShader(new LinearGradient(0.0f, (float) bounds.top, 0.0f, ((float) bounds.top) + totalSize, colors, (float[]) null, Shader.TileMode.CLAMP));
        }
        Rect bounds2 = getBounds();
        canvas.drawRect(bounds2, this.paint);
    }
}
