package app.launcher;

import com.pelsalia.launcher.SettingsActivity;

/** Shows the settings screen again after a change. */
public final class SettingsCallback implements e1.a_2 {
    public final SettingsActivity activity;
    public final int kind;

    public SettingsCallback(SettingsActivity activity, int kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public final Object a() {
        this.activity.refresh();
        return kotlin.Unit.INSTANCE;
    }
}
