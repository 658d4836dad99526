package collections;

import java.util.Collection;

/** Adds every element of an iterable. */
public final class ListUtils {
    private ListUtils() {
    }

    public static boolean addAll(Collection collection, Iterable elements) {
        if (elements instanceof Collection) {
            return collection.addAll((Collection) elements);
        }
        boolean changed = false;
        for (Object element : elements) {
            changed |= collection.add(element);
        }
        return changed;
    }
}
