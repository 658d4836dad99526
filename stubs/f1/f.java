/* Stand-in, written from its callers, for a class of the Kotlin runtime that the app was built against under a shortened name. */
package f1;

/** A mutable boolean shared with a lambda. */
public final class f implements java.io.Serializable {
    public boolean a;
}
