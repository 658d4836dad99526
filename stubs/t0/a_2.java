/* Stand-in, written from its callers, for a class of the Kotlin runtime that the app was built against under a shortened name. */
package t0;

import java.util.AbstractCollection;

/** Base of the read-only collections. */
public abstract class a_2 extends AbstractCollection {
}
