/* Stand-in, written from its callers, for androidx.activity's ActivityResultLauncher under its shortened name. */
package androidx.activity.result;

import android.app.Activity;

import androidx.fragment.app.o_2;

/** A launcher bound to an activity, a request code, a contract and a callback. */
public final class d_2 extends ActivityResultLauncher {
    public final Activity activity;
    public final int requestCode;
    public final o_2 contract;
    public final c_2 callback;

    public d_2(Activity activity, int requestCode, o_2 contract, c_2 callback) {
        this.activity = activity;
        this.requestCode = requestCode;
        this.contract = contract;
        this.callback = callback;
    }

    @Override
    public void launch(Object input) {
        if (contract.kind == 4) {
            String permission = (String) input;
            if (activity.checkSelfPermission(permission) == 0) {
                callback.a(Boolean.TRUE);
            } else {
                activity.requestPermissions(new String[]{permission}, requestCode);
            }
            return;
        }
        activity.startActivityForResult(contract.createIntent(input), requestCode);
    }

    /** Same as launch. */
    public void V(Object input) {
        launch(input);
    }

    /** Hands a finished activity's result to the callback. */
    public void dispatch(int resultCode, android.content.Intent data) {
        callback.a(contract.parseResult(resultCode, data));
    }
}
