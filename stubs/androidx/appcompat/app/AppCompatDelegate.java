/* Stand-in, written from its callers, for androidx.appcompat's AppCompatDelegate (served only as an AAR). */
package androidx.appcompat.app;

import java.util.ArrayList;

/** The delegate of a dialog's window, with the night mode asked for and the live delegates under their lock. */
public abstract class AppCompatDelegate {
    public static int sDefaultNightMode = -100;
    public static final ArrayList sActivityDelegates = new ArrayList();
    public static final Object sActivityDelegatesLock = new Object();

    public abstract boolean requestWindowFeature(int featureId);
}
