/* Stand-in, written from its callers, for androidx.core's AppOpsManager helper under a shortened name. */
package androidx.lifecycle;

import android.app.AppOpsManager;

/** Checks the usage-stats app-op of a package without throwing. */
public final class u_2 {
    private u_2() {
    }

    public static int a(AppOpsManager appOps, int uid, String packageName) {
        return appOps.unsafeCheckOpNoThrow(AppOpsManager.OPSTR_GET_USAGE_STATS, uid, packageName);
    }
}
