/* Stand-in, written from its callers, for a part of androidx.core (served only as an AAR) under a shortened name. */
package y;

import android.view.View;

/** Handles the window insets that reach a view. */
public interface p_2 {
    v1 a(View view, v1 insets);
}
