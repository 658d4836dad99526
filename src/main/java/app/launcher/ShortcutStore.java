package app.launcher;

import android.content.Context;
import android.content.pm.LauncherApps;
import android.content.pm.ShortcutInfo;
import android.os.UserHandle;

import java.util.ArrayList;
import java.util.List;

/** The shortcuts that one app offers its launcher. */
public final class ShortcutStore {
    private ShortcutStore() {
    }

    /**
     * The enabled dynamic and manifest shortcuts of the package for the user, in the app's own
     * order; none when this launcher may not read them.
     */
    public static List getShortcuts(Context context, String packageName, UserHandle user) {
        LauncherApps launcherApps = context.getSystemService(LauncherApps.class);
        ArrayList result = new ArrayList();
        try {
            // Flags 9 combine FLAG_MATCH_DYNAMIC and FLAG_MATCH_MANIFEST.
            List<ShortcutInfo> shortcuts = launcherApps == null ? null
                    : launcherApps.getShortcuts(new LauncherApps.ShortcutQuery().setQueryFlags(9).setPackage(packageName), user);
            if (shortcuts != null) {
                for (ShortcutInfo shortcut : shortcuts) {
                    if (shortcut.isEnabled()) {
                        result.add(shortcut);
                    }
                }
            }
        } catch (Exception e) {
            result.clear();
        }
        result.sort((a, b) -> Integer.compare(((ShortcutInfo) a).getRank(), ((ShortcutInfo) b).getRank()));
        return result;
    }
}
