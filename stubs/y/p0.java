/* Stand-in, written from its callers, for a part of androidx.core (served only as an AAR) under a shortened name. */
package y;

import android.view.KeyEvent;
import android.view.View;

import java.util.WeakHashMap;

/** View helpers: the views with unhandled-key listeners, and the dispatch of an unhandled key. */
public final class p0 {
    public static final WeakHashMap a = new WeakHashMap();

    private p0() {
    }

    /** Offers a key that no view handled to the listeners under the view; true when one took it. */
    public static boolean c(View view, KeyEvent keyEvent) {
        return view != null && app.launcher.LauncherCompat.dispatchUnhandledKeyEvent(view, keyEvent);
    }
}
