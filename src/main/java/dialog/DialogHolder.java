package dialog;

import java.lang.ref.WeakReference;

/** Holds a dialog without keeping it alive. */
public final class DialogHolder {
    public WeakReference reference;
}
