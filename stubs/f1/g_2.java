/* Stand-in, written from its callers, for a class of the Kotlin runtime that the app was built against under a shortened name. */
package f1;

/** A mutable int shared with a lambda. */
public final class g_2 implements java.io.Serializable {
    public int a;
}
