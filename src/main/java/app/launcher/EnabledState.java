/*
 * Immutable holder of an enabled flag, a non-null set of package names checked by getClass, and
 * whether the values came from a cache.
 */
package app.launcher;

import java.util.Set;

public final class EnabledState {
    public final boolean enabled;
    public final boolean fromCache;
    public final Set packageNames;

    public EnabledState(boolean enabled, Set packageNames, boolean fromCache) {
        packageNames.getClass();
        this.enabled = enabled;
        this.packageNames = packageNames;
        this.fromCache = fromCache;
    }
}
