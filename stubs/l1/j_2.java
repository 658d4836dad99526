/* Stand-in, written from its callers, for a class of the Kotlin runtime that the app was built against under a shortened name. */
package l1;

/** Number parsing. */
public final class j_2 {
    private j_2() {
    }

    /** The decimal number in the text, or null when it is not one. */
    public static Long V(String text) {
        try {
            return Long.valueOf(text);
        } catch (NumberFormatException e) {
            return null;
        }
    }
}
