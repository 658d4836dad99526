/* Stand-in, written from its callers, for androidx.activity's ActivityResultContracts (no jar of it is served here). */
package androidx.activity.result.contract;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

public final class ActivityResultContracts {
    private ActivityResultContracts() {
    }

    /** Picks a document of the given mime type and gives its Uri. */
    public static final class GetContent extends ActivityResultContract {
        @Override
        public Intent createIntent(Context context, Object input) {
            return new Intent(Intent.ACTION_GET_CONTENT).addCategory(Intent.CATEGORY_OPENABLE).setType((String) input);
        }

        @Override
        public Object parseResult(int resultCode, Intent intent) {
            return resultCode != Activity.RESULT_OK || intent == null ? null : intent.getData();
        }
    }

    /** Starts the given intent and gives the returned intent. */
    public static final class StartActivityForResult extends ActivityResultContract {
        @Override
        public Intent createIntent(Context context, Object input) {
            return (Intent) input;
        }

        @Override
        public Object parseResult(int resultCode, Intent intent) {
            return resultCode != Activity.RESULT_OK ? null : intent;
        }
    }

    /** Asks for the given permission and gives whether it was granted; the launcher asks through requestPermissions. */
    public static final class RequestPermission extends ActivityResultContract {
        @Override
        public Intent createIntent(Context context, Object input) {
            return null;
        }

        @Override
        public Object parseResult(int resultCode, Intent intent) {
            return resultCode == Activity.RESULT_OK;
        }
    }
}
