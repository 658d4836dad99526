package widget;

import android.graphics.Typeface;

/** Takes a typeface once it has loaded. */
public interface TypefaceApplier {
    void setTypeface(Typeface typeface);
}
