/* Stand-in, written from its callers, for a class of the Kotlin runtime that the app was built against under a shortened name. */
package f1;

/** Equality and late-init checks. */
public final class d_2 {
    private d_2() {
    }

    public static boolean a(Object first, Object second) {
        return first == null ? second == null : first.equals(second);
    }

    public static void c(String propertyName) {
        throw new IllegalStateException("lateinit property " + propertyName + " has not been initialized");
    }
}
