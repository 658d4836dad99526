/* Stand-in, written from its callers, for a class of the Kotlin runtime that the app was built against under a shortened name. */
package a1;

/** The Java platform's major version when it is older than 8, else null. */
public final class a_2 {
    public static final Integer a = null;

    private a_2() {
    }
}
