/*
 * Turns a picked index into a stored preference: the index selects an entry of options, and mode
 * chooses the key in the launcher_prefs file. Modes 0 to 2 write nav_style, am_pm_case and
 * shortcut_auto_launch and then refresh the activity, while any other mode writes theme and
 * reapplies the night mode instead.
 */
package app.launcher;

import android.content.Context;

import com.pelsalia.launcher.SettingsActivity;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import java.util.List;
import java.util.Set;

public final class PrefSelectionHandler implements Function1 {
    public final int mode;
    public final SettingsActivity activity;
    public final String[] options;

    public PrefSelectionHandler(SettingsActivity activity, String[] options, int mode) {
        this.mode = mode;
        this.activity = activity;
        this.options = options;
    }

    @Override
    public final Object invoke(Object p1) {
        switch (mode) {
            case 0:
                Set hidden = SettingsActivity.hiddenKeys;
                List keys = SettingsPrefs.keys;
                // p1 must be an Integer within the options array, or this line throws.
                String choice = options[(Integer) p1];
                // apply() writes to disk in the background but updates the in-memory preferences
                // at once, so the refresh below already sees the new value.
                this.activity.getSharedPreferences("launcher_prefs", Context.MODE_PRIVATE).edit().putString("nav_style", choice).apply();
                this.activity.refresh();
                return Unit.INSTANCE;
            case 1:
                hidden = SettingsActivity.hiddenKeys;
                keys = SettingsPrefs.keys;
                choice = options[(Integer) p1];
                this.activity.getSharedPreferences("launcher_prefs", Context.MODE_PRIVATE).edit().putString("am_pm_case", choice).apply();
                this.activity.refresh();
                return Unit.INSTANCE;
            case 2:
                hidden = SettingsActivity.hiddenKeys;
                keys = SettingsPrefs.keys;
                choice = options[(Integer) p1];
                this.activity.getSharedPreferences("launcher_prefs", Context.MODE_PRIVATE).edit().putString("shortcut_auto_launch", choice).apply();
                this.activity.refresh();
                return Unit.INSTANCE;
            default:
                hidden = SettingsActivity.hiddenKeys;
                keys = SettingsPrefs.keys;
                choice = options[(Integer) p1];
                this.activity.getSharedPreferences("launcher_prefs", Context.MODE_PRIVATE).edit().putString("theme", choice).apply();
                // The theme is not shown through refresh; the night mode is reapplied first, and
                // then LauncherCompat.isDarkMode is updated, which is read, for example, by
                // FadeEdgeDrawable when choosing its color.
                LauncherCompat.applyDefaultNightMode(this.activity);
                LauncherCompat.updateDarkModeFlag(this.activity);
                return Unit.INSTANCE;
        }
    }
}
