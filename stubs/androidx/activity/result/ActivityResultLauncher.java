/* Stand-in, written from its callers, for androidx.activity's ActivityResultLauncher (no jar of it is served here). */
package androidx.activity.result;

import android.app.Activity;
import android.content.Intent;

import androidx.activity.result.contract.ActivityResultContract;
import androidx.activity.result.contract.ActivityResultContracts;

/** Starts the activity of a contract registered with an activity; the result reaches the registered callback. */
public final class ActivityResultLauncher {
    public final Activity activity;
    public final int requestCode;
    public final ActivityResultContract contract;
    public final ActivityResultCallback callback;

    public ActivityResultLauncher(Activity activity, int requestCode, ActivityResultContract contract, ActivityResultCallback callback) {
        this.activity = activity;
        this.requestCode = requestCode;
        this.contract = contract;
        this.callback = callback;
    }

    public void launch(Object input) {
        if (contract instanceof ActivityResultContracts.RequestPermission) {
            String permission = (String) input;
            if (activity.checkSelfPermission(permission) == 0) {
                callback.onActivityResult(Boolean.TRUE);
            } else {
                activity.requestPermissions(new String[]{permission}, requestCode);
            }
            return;
        }
        activity.startActivityForResult(contract.createIntent(activity, input), requestCode);
    }

    /** Hands a finished activity's result to the callback. */
    public void dispatch(int resultCode, Intent data) {
        callback.onActivityResult(contract.parseResult(resultCode, data));
    }
}
