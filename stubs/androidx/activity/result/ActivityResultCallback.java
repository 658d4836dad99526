/* Stand-in, written from its callers, for androidx.activity's ActivityResultCallback (no jar of it is served here). */
package androidx.activity.result;

/** Receives the parsed result of an activity started for a result. */
public interface ActivityResultCallback {
    void onActivityResult(Object result);
}
