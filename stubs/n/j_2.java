/* Stand-in, written from its callers, for androidx.core's NotificationManagerCompat cache under a shortened name. */
package n;

import java.util.HashSet;
import java.util.Set;

/** The last read list of enabled notification listeners (c) and their packages (d), guarded by b. */
public final class j_2 {
    public static final Object b = new Object();
    public static String c;
    public static HashSet d = new HashSet();

    private j_2() {
    }
}
