/* Stand-in, written from its callers, for a class of the Kotlin runtime that the app was built against under a shortened name. */
package t0;

import java.util.List;

/** The shared empty list. */
public final class k_2 {
    public static final List a = collections.EmptyList.INSTANCE;

    private k_2() {
    }
}
