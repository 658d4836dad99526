/* Stand-in, written from its callers, for androidx.core's OnApplyWindowInsetsListener (served only as an AAR). */
package androidx.core.view;

import android.view.View;

/** Handles the window insets that reach a view. */
public interface OnApplyWindowInsetsListener {
    WindowInsetsCompat onApplyWindowInsets(View view, WindowInsetsCompat insets);
}
