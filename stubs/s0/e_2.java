/* Stand-in, written from its callers, for a class of the Kotlin runtime that the app was built against under a shortened name. */
package s0;

/** The single unit value returned by functions with no result. */
public final class e_2 {
    public static final e_2 c = new e_2();

    private e_2() {
    }

    @Override
    public String toString() {
        return "kotlin.Unit";
    }
}
