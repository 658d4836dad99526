package collections;

import java.util.Collection;

/** Sizes and copies of collections. */
public final class CollectionUtils {
    private CollectionUtils() {
    }

    /** The size of a collection, or 10 for any other iterable. */
    public static int collectionSize(Iterable iterable) {
        return iterable instanceof Collection ? ((Collection) iterable).size() : 10;
    }

    /** Same as collectionSize. */
    public static int sizeOrDefault(Iterable iterable) {
        return collectionSize(iterable);
    }
}
