/*
 * Caps the list's measured height: the constructor reads the layout's maxHeight once,
 * setMaxHeightPx swaps the active cap and relayouts only on a real change, and onMeasure turns the
 * parent's height spec into an AT_MOST spec no taller than that cap.
 */
package com.pelsalia.launcher;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

/** A list that grows with its rows up to a maximum height: the layout's android:maxHeight, or one set while the keyboard shows. */
public class MaxHeightRecyclerView extends RecyclerView {
    private final int xmlMaxHeightPx;
    private int maxHeightPx;

    public MaxHeightRecyclerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        TypedArray array = context.obtainStyledAttributes(attrs, new int[]{android.R.attr.maxHeight});
        // With no android:maxHeight in the layout this is Integer.MAX_VALUE, so the list has no
        // cap.
        this.xmlMaxHeightPx = array.getDimensionPixelSize(0, Integer.MAX_VALUE);
        array.recycle();
        this.maxHeightPx = this.xmlMaxHeightPx;
    }

    /**
     * setMaxHeightPx never changes this value, so a caller can pass it back to restore the
     * layout's cap.
     */
    public final int getXmlMaxHeightPx() {
        return this.xmlMaxHeightPx;
    }

    public final void setMaxHeightPx(int maxHeightPx) {
        if (maxHeightPx != this.maxHeightPx) {
            this.maxHeightPx = maxHeightPx;
            requestLayout();
        }
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int available = View.MeasureSpec.getSize(heightMeasureSpec);
        // An UNSPECIFIED spec carries no usable size, so the cap alone is used; otherwise the
        // smaller wins, e.g. parent 800 and cap 500 gives AT_MOST 500.
        int limit = View.MeasureSpec.getMode(heightMeasureSpec) == View.MeasureSpec.UNSPECIFIED ? this.maxHeightPx : Math.min(available, this.maxHeightPx);
        super.onMeasure(widthMeasureSpec, View.MeasureSpec.makeMeasureSpec(limit, View.MeasureSpec.AT_MOST));
    }
}
