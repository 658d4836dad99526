/*
 * Runs small no-argument actions chosen by kind: starting an Intent or an action string, reading a
 * boolean setting with a default, setting text from a supplier, and opening a plugin menu. Each
 * branch casts first and second to its own types, so the arguments must suit the kind.
 */
package app.launcher;

import android.content.Context;
import android.content.Intent;
import android.widget.TextView;

import com.pelsalia.launcher.LauncherActivity;
import com.pelsalia.launcher.SettingsActivity;

import java.util.LinkedHashMap;
import java.util.Set;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class ActionRunner implements Function0 {
    public final int kind;
    public final Object first;
    public final Object second;

    public ActionRunner(Object obj, int i, Object obj2) {
        kind = i;
        this.first = obj;
        this.second = obj2;
    }

    @Override
    public final Object invoke() {
        switch (kind) {
            case 0:
                Context context = (LauncherActivity) first;
                Intent intent = (Intent) second;
                // Any exception from startActivity is swallowed, so a failed launch does nothing
                // visible.
                try {
                    context.startActivity(intent);
                    return Unit.INSTANCE;
                } catch (Exception unused) {
                    return Unit.INSTANCE;
                }
            case 1:
                LinkedHashMap linkedHashMap = (LinkedHashMap) first;
                PluginItem settingRef = (PluginItem) second;
                Set set = SettingsActivity.hiddenKeys;
                // A setting key absent from the map reads as TRUE.
                Boolean bool = (Boolean) linkedHashMap.get(settingRef.key);
                if (bool != null) {
                    return bool;
                }
                return Boolean.TRUE;
            case 2:
                LinkedHashMap linkedHashMap2 = (LinkedHashMap) first;
                String str = (String) second;
                Set set2 = SettingsActivity.hiddenKeys;
                // Main-screen keys carry the "main_" prefix, as in ActionCallback mode 5; an
                // absent key reads as FALSE.
                Boolean bool2 = (Boolean) linkedHashMap2.get("main_".concat(str));
                if (bool2 != null) {
                    return bool2;
                }
                return Boolean.FALSE;
            // Sets the TextView's text to whatever the Action in second returns, which must be a
            // CharSequence or the cast fails.
            case 3:
                Set set3 = SettingsActivity.hiddenKeys;
                ((TextView) this.first).setText((CharSequence) ((Function0) this.second).invoke());
                return Unit.INSTANCE;
            case 4:
                SettingsActivity settingsActivity = (SettingsActivity) first;
                PluginItem settingRef2 = (PluginItem) second;
                Set set4 = SettingsActivity.hiddenKeys;
                settingsActivity.showPluginMenu(settingRef2);
                return Unit.INSTANCE;
            default:
                Context context2 = (Context) first;
                // Default branch: second is an intent action string wrapped in a new Intent, and
                // launch failures are ignored as in kind 0.
                Intent intent2 = new Intent((String) second);
                try {
                    context2.startActivity(intent2);
                    return Unit.INSTANCE;
                } catch (Exception unused2) {
                    return Unit.INSTANCE;
                }
        }
    }
}
