/* Stand-in, written from its callers, for a class of the Kotlin runtime that the app was built against under a shortened name. */
package t0;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/** Array helpers. */
public final class c_2 {
    private c_2() {
    }

    /** Index of the first element equal to value, or -1. */
    public static int A(Object[] array, Object value) {
        for (int i = 0; i < array.length; i++) {
            if (value == null ? array[i] == null : value.equals(array[i])) {
                return i;
            }
        }
        return -1;
    }

    /** The non-null elements of the array, in order. */
    public static ArrayList z(Object[] array) {
        ArrayList list = new ArrayList();
        for (Object element : array) {
            if (element != null) {
                list.add(element);
            }
        }
        return list;
    }
}
