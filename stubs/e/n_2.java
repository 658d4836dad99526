/* Stand-in, written from its callers, for androidx.appcompat's AppCompatDelegate (served only as an AAR) under a shortened name. */
package e;

import java.util.ArrayList;

/** The delegate of a dialog's window; b_2 is the night mode asked for, g the live delegates, h their lock. */
public abstract class n_2 {
    public static int b_2 = -100;
    public static final ArrayList g = new ArrayList();
    public static final Object h = new Object();

    public abstract boolean requestWindowFeature(int featureId);
}
