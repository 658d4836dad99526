/*
 * Draws a drawable in place of its text range. getSize reserves the drawable's bounds width, and
 * draw paints it at the span's x, centred on the text's x-height. The drawable's bounds must be
 * set beforehand, because a Drawable's default bounds are empty.
 */
package app.launcher;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.text.style.ReplacementSpan;

public final class IconSpan extends ReplacementSpan {

    public final Drawable icon;

    public IconSpan(Drawable icon) {
        this.icon = icon;
    }

    @Override
    public void draw(Canvas canvas, CharSequence charSequence, int start, int end, float x, int top, int y, int bottom, Paint paint) {
        Paint paint2 = paint;
        canvas.getClass();
        paint2.getClass();
        Rect bounds = new Rect();
        paint2.getTextBounds("x", 0, 1, bounds);
        int textHeight = bounds.height();
        // Centre the icon on the middle of a lowercase letter.
        float translateY = (y - (textHeight / 2.0f)) - (icon.getBounds().height() / 2.0f);
        // save and restore keep the translation from leaking into later drawing on the canvas.
        canvas.save();
        canvas.translate(x, translateY);
        icon.draw(canvas);
        canvas.restore();
    }

    @Override
    public int getSize(Paint paint, CharSequence charSequence, int start, int end, Paint.FontMetricsInt fontMetricsInt) {
        Paint paint2 = paint;
        paint2.getClass();
        // fontMetricsInt is left untouched, so the span never changes the line height.
        return icon.getBounds().width();
    }
}
