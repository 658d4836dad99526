/* Stand-in, written from its callers, for a small library holder under a shortened name. */
package androidx.emoji2.text;

import kotlin.jvm.functions.Function0;

/** An extra dialog button: its label, its flags and the action it runs. */
public final class s_2 {
    public final String label;
    public final int flags;
    public final Function0 action;

    public s_2(String label, int flags, Function0 action) {
        this.label = label;
        this.flags = flags;
        this.action = action;
    }
}
