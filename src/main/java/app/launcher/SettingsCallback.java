/*
 * A no-argument callback: each time it is invoked, it calls refresh on the settings activity it
 * holds and returns Unit, so Kotlin code can pass it as a () -> Unit.
 */
package app.launcher;

import com.pelsalia.launcher.SettingsActivity;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/** Shows the settings screen again after a change. */
public final class SettingsCallback implements Function0 {
    public final SettingsActivity activity;
    public final int kind;

    public SettingsCallback(SettingsActivity activity, int kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public final Object invoke() {
        this.activity.refresh();
        return Unit.INSTANCE;
    }
}
