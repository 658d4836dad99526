/* Stand-in, written from its callers, for a class of the Kotlin runtime that the app was built against under a shortened name. */
package t0;

import java.util.Set;

/** The shared empty set. */
public final class m_2 {
    public static final Set a = collections.EmptySet.INSTANCE;

    private m_2() {
    }
}
