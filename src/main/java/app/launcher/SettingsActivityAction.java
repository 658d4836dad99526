package app.launcher;

import com.pelsalia.launcher.SettingsActivity;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/** Opens the system page that grants notification access, which the music controls need. */
public final class SettingsActivityAction implements Function0 {
    public final SettingsActivity activity;
    public final int kind;

    public SettingsActivityAction(SettingsActivity activity, int kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public final Object invoke() {
        LauncherCompat.openSettingsAction(this.activity, "android.settings.ACTION_NOTIFICATION_LISTENER_SETTINGS");
        return Unit.INSTANCE;
    }
}
