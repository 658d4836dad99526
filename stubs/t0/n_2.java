/* Stand-in, written from its callers, for a class of the Kotlin runtime that the app was built against under a shortened name. */
package t0;

/** The capacity of a hash map that holds the given number of entries without growing. */
public final class n_2 {
    private n_2() {
    }

    public static int x(int expectedSize) {
        return collections.MapUtils.mapCapacity(expectedSize);
    }
}
