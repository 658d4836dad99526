package collectionutils;

/** The same helper as collections.CollectionUtils under the name its callers use. */
public final class CollectionUtils {
    private CollectionUtils() {
    }

    public static int sizeOrDefault(Iterable iterable) {
        return collections.CollectionUtils.collectionSize(iterable);
    }
}
