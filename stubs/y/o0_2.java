/* Stand-in, written from its callers, for a part of androidx.core (served only as an AAR) under a shortened name. */
package y;

import android.util.SparseArray;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.WeakHashMap;

/** The per-view record of unhandled key events: views with listeners (a), key codes to views (b), the last event (c). */
public final class o0_2 {
    public static final ArrayList d = new ArrayList();
    public WeakHashMap a;
    public SparseArray b;
    public WeakReference c;
}
