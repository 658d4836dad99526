/* Stand-in, written from its callers, for a class of the Kotlin runtime that the app was built against under a shortened name. */
package t0;

import java.util.Collection;

/** The size of a collection, or 10 for any other iterable: the capacity to start a copy with. */
public final class e_2 {
    private e_2() {
    }

    public static int z(Iterable iterable) {
        return iterable instanceof Collection ? ((Collection) iterable).size() : 10;
    }
}
