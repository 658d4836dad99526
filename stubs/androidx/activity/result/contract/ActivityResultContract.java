/* Stand-in, written from its callers, for androidx.activity's ActivityResultContract (no jar of it is served here). */
package androidx.activity.result.contract;

import android.content.Context;
import android.content.Intent;

/** The intent that starts an activity for a result, and the reading of that result. */
public abstract class ActivityResultContract {
    public abstract Intent createIntent(Context context, Object input);

    public abstract Object parseResult(int resultCode, Intent intent);
}
