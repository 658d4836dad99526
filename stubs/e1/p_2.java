/* Stand-in, written from its callers, for a class of the Kotlin runtime that the app was built against under a shortened name. */
package e1;

/** A function of two arguments. */
public interface p_2 {
    Object c(Object obj, Object obj2);
}
