/* Stand-in, written from its callers, for a part of androidx.core's ViewCompat (served only as an AAR). */
package androidx.core.view;

import android.util.SparseArray;
import android.view.KeyEvent;
import android.view.View;

import java.lang.ref.WeakReference;
import java.util.WeakHashMap;

/** View helpers: whether a view is attached, and the dispatch of a key that no view handled. */
public final class ViewCompat {
    private ViewCompat() {
    }

    public static boolean isAttachedToWindow(View view) {
        return view.isAttachedToWindow();
    }

    /** Offers a key that no view handled to the listeners under the view; true when one took it. */
    public static boolean dispatchUnhandledKeyEventBeforeCallback(View view, KeyEvent keyEvent) {
        return view != null && app.launcher.LauncherCompat.dispatchUnhandledKeyEvent(view, keyEvent);
    }

    /** The per-view record of unhandled key events: views with listeners, key codes to views, the last event. */
    public static final class UnhandledKeyEventManager {
        public WeakHashMap mViewsWithListeners;
        public SparseArray mCapturedKeys;
        public WeakReference mLastDispatchedPreViewKeyEvent;
    }
}
