/* Stand-in, written from its callers, for androidx.activity's result contracts under a shortened name. */
package androidx.fragment.app;

import android.app.Activity;
import android.content.Intent;

/**
 * Kind 1 picks a document of the given mime type and gives its Uri; kind 3 starts the given intent
 * and gives the returned intent; kind 4 asks for the given permission and gives whether it was
 * granted.
 */
public final class o_2 {
    public final int kind;

    public o_2(int kind) {
        this.kind = kind;
    }

    public Intent createIntent(Object input) {
        if (kind == 1) {
            return new Intent(Intent.ACTION_GET_CONTENT).addCategory(Intent.CATEGORY_OPENABLE).setType((String) input);
        }
        return (Intent) input;
    }

    public Object parseResult(int resultCode, Intent data) {
        if (resultCode != Activity.RESULT_OK || data == null) {
            return null;
        }
        return kind == 1 ? data.getData() : data;
    }
}
