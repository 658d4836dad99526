/* Stand-in, written from its callers, for a class of the Kotlin runtime that the app was built against under a shortened name. */
package kotlin.collections;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.Comparator;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;

/** Collection helpers. */
public final class a_2 {
    private a_2() {
    }

    /** Joins the elements with the separator; prefix, postfix and truncation stay at their defaults. */
    public static String B(Iterable iterable, String separator, Object unused, int defaultsMask) {
        StringBuilder sb = new StringBuilder();
        int count = 0;
        for (Object element : iterable) {
            if (++count > 1) {
                sb.append(separator);
            }
            sb.append(element);
        }
        return sb.toString();
    }

    /** The elements followed by one more. */
    public static List C(Collection collection, Object element) {
        ArrayList list = new ArrayList(collection);
        list.add(element);
        return list;
    }

    /** The elements of the first followed by those of the second. */
    public static ArrayList D(Collection collection, Iterable elements) {
        ArrayList list = new ArrayList(collection);
        for (Object element : elements) {
            list.add(element);
        }
        return list;
    }

    /** A sorted copy; the sort is stable. */
    public static List F(Iterable iterable, Comparator comparator) {
        ArrayList list = I(iterable);
        Collections.sort(list, comparator);
        return list;
    }

    /** The first n elements. */
    public static List G(Iterable iterable, int n) {
        if (n < 0) {
            throw new IllegalArgumentException("Requested element count " + n + " is less than zero.");
        }
        ArrayList list = new ArrayList();
        for (Object element : iterable) {
            if (list.size() == n) {
                break;
            }
            list.add(element);
        }
        return list;
    }

    public static int[] H(Collection collection) {
        int[] array = new int[collection.size()];
        int i = 0;
        for (Object element : collection) {
            array[i++] = ((Number) element).intValue();
        }
        return array;
    }

    /** A copy as a list, safe to iterate while the source changes afterwards. */
    public static ArrayList I(Iterable iterable) {
        ArrayList list = new ArrayList();
        for (Object element : iterable) {
            list.add(element);
        }
        return list;
    }

    /** A copy as a set that keeps the order. */
    public static Set J(Iterable iterable) {
        LinkedHashSet set = new LinkedHashSet();
        for (Object element : iterable) {
            set.add(element);
        }
        return set;
    }
}
