/* Stand-in, written from its callers, for androidx.activity's ActivityResultLauncher (no jar of it is served here). */
package androidx.activity.result;

/** Starts the activity of a registered contract; the result reaches the registered callback. */
public abstract class ActivityResultLauncher {
    public abstract void launch(Object input);
}
