package app.launcher;

import com.pelsalia.launcher.SettingsActivity;

/** Opens the system page that grants notification access, which the music controls need. */
public final class SettingsActivityAction implements e1.a_2 {
    public final SettingsActivity activity;
    public final int kind;

    public SettingsActivityAction(SettingsActivity activity, int kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public final Object a() {
        LauncherCompat.openSettingsAction(this.activity, "android.settings.ACTION_NOTIFICATION_LISTENER_SETTINGS");
        return kotlin.Unit.INSTANCE;
    }
}
