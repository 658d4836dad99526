/* Stand-in, written from its callers, for androidx.core's NotificationManagerCompat cache (served only as an AAR). */
package androidx.core.app;

import java.util.HashSet;

/** The last read list of enabled notification listeners and their packages, guarded by a lock. */
public final class NotificationManagerCompat {
    public static final Object sEnabledNotificationListenersLock = new Object();
    public static String sEnabledNotificationListeners;
    public static HashSet sEnabledNotificationListenerPackages = new HashSet();

    private NotificationManagerCompat() {
    }
}
