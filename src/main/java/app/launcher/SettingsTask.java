/*
 * Runs one settings action keyed by argument: mode 0 reports whether the row is enabled, mode 1
 * flips its visibility flag, mode 2 opens a settings page, and other modes apply a setting and
 * refresh. Modes other than 0 return Unit.INSTANCE.
 */
package app.launcher;

import android.content.Context;
import android.content.Intent;

import com.pelsalia.launcher.SettingsActivity;

import java.util.Set;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class SettingsTask implements Function0 {
    public final int mode;
    public final SettingsActivity activity;
    public final String argument;

    public SettingsTask(SettingsActivity activity, String argument, int mode) {
        this.mode = mode;
        this.activity = activity;
        this.argument = argument;
    }

    @Override
    public final Object invoke() {
        switch (mode) {
            case 0:
                Set hidden = SettingsActivity.hiddenKeys;
                return SettingsPrefs.isRowEnabled(this.activity, this.argument);
            case 1:
                hidden = SettingsActivity.hiddenKeys;
                SettingsActivity target = this.activity;
                String key = this.argument;
                boolean show = !SettingsPrefs.isRowEnabled(target, this.argument);
                // The stored value is the opposite of what isRowEnabled reports now, written under
                // "show_" plus the argument.
                target.getSharedPreferences("launcher_prefs", Context.MODE_PRIVATE).edit().putBoolean("show_".concat(key), show).apply();
                return Unit.INSTANCE;
            case 2:
                hidden = SettingsActivity.hiddenKeys;
                target = this.activity;
                // A new SettingsActivity is started with argument as its page extra, so a subpage
                // stacks on top of the current one.
                target.startActivity((new Intent(target, SettingsActivity.class)).putExtra("page", this.argument));
                return Unit.INSTANCE;
            default:
                hidden = SettingsActivity.hiddenKeys;
                SettingsPrefs.applySetting(this.activity, this.argument);
                this.activity.refresh();
                return Unit.INSTANCE;
        }
    }
}
