/* Stand-in, written from its callers, for a class of the Kotlin runtime that the app was built against under a shortened name. */
package t0;

import java.util.ArrayList;
import java.util.Arrays;

/** Builds a mutable list from an array. */
public final class d_2 {
    private d_2() {
    }

    public static ArrayList x(Object[] array) {
        return new ArrayList(Arrays.asList(array));
    }
}
