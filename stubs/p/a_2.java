/* Stand-in, written from its callers, for androidx.core's PackageInfo helper under a shortened name. */
package p;

import android.content.pm.PackageInfo;

/** A package's full version code. */
public final class a_2 {
    private a_2() {
    }

    public static long b(PackageInfo info) {
        return info.getLongVersionCode();
    }
}
