/* Stand-in, written from its callers, for a class of the Kotlin runtime that the app was built against under a shortened name. */
package z0;

import java.lang.reflect.Method;

/** Throwable.addSuppressed found by reflection on old platforms; unused where it exists. */
public final class a_2 {
    public static final Method a = null;

    private a_2() {
    }
}
