/* Stand-in, written from its callers, for a class of the Kotlin runtime that the app was built against under a shortened name. */
package s0;

import android.content.ComponentName;

/** A triple of three values; as a row of an app's screens (shown name, class name, component) it is that screen's ActivityRef. */
public final class d_2<A extends Comparable, B, C> extends shared.ActivityRef {
    public final A a;
    public final B b;
    public final C c;

    public d_2(A a, B b, C c) {
        super(c instanceof ComponentName ? (ComponentName) c : null, String.valueOf(a));
        this.a = a;
        this.b = b;
        this.c = c;
    }
}
