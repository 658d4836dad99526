/*
 * Runs one of eight unrelated no-argument actions, chosen by the mode set at construction. The
 * actions are: saving a gesture action, opening a keyword editor for an app, removing a saved
 * shortcut, submitting a text dialog, flipping a boolean setting, toggling a settings entry,
 * saving a plugin setting, and showing or hiding views. Each branch casts the three Object fields
 * to its own types, so the mode and the arguments given to the constructor must match what that
 * branch expects. Every branch returns Unit.INSTANCE.
 */
package app.launcher;

import android.app.Dialog;
import android.view.View;
import android.widget.EditText;
import android.widget.Toast;

import com.pelsalia.launcher.GesturesActivity;
import com.pelsalia.launcher.LauncherActivity;
import com.pelsalia.launcher.SettingsActivity;

import io.github.dhiraj_j_s.minimalsf.R;

import java.util.LinkedHashMap;
import java.util.Set;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Ref;
import kotlin.text.StringsKt;

public final class ActionCallback implements Function0 {
    /**
     * Modes 0 through 7 have their own case; any other value falls to the default branch, which
     * sets view visibility.
     */
    public final int mode;
    public final Object first;
    public final Object second;
    public final Object third;

    /**
     * Fixes mode 2, which removes the saved shortcut named by str and then runs the launcher task.
     */
    public ActionCallback(LauncherActivity launcherActivity, String str, LauncherTask launcherTask) {
        mode = 2;
        this.first = launcherActivity;
        this.second = str;
        this.third = launcherTask;
    }

    /**
     * Fixes mode 5; the map goes into first and the activity into third, matching the casts in
     * that branch.
     */
    public ActionCallback(SettingsActivity settingsActivity, String str, LinkedHashMap linkedHashMap) {
        mode = 5;
        this.second = str;
        this.first = linkedHashMap;
        this.third = settingsActivity;
    }

    /**
     * General constructor: obj2 lands in third and obj3 in second, so callers pass arguments in
     * the order first, third, second.
     */
    public ActionCallback(Object obj, Object obj2, Object obj3, int i) {
        mode = i;
        this.first = obj;
        this.third = obj2;
        this.second = obj3;
    }

    @Override
    public final Object invoke() {
        switch (mode) {
            case 0:
                GesturesActivity gesturesActivity = (GesturesActivity) first;
                GestureAction gestureTarget = (GestureAction) third;
                String action = (String) second;
                int i = GesturesActivity.defaultIndex;
                gesturesActivity.saveAction(gestureTarget, action);
                return Unit.INSTANCE;
            case 1:
                LauncherActivity launcherActivity = (LauncherActivity) first;
                AppInfo appInfo = (AppInfo) third;
                LauncherTask launcherTask = (LauncherTask) second;
                String key = appInfo.key;
                String str = appInfo.matchLabel;
                str.getClass();
                // Prefills the dialog with the app's current keyword, looked up by app key; a
                // missing entry becomes "" so the field starts empty.
                String str2 = (String) ((LinkedHashMap) SettingsPrefs.getKeywords(launcherActivity)).get(key);
                if (str2 == null) {
                    str2 = "";
                }
                // KeywordCallback receives the typed text along with the launcher task; as the
                // hint says, an empty keyword removes the existing one.
                DialogHelper.showTextInput(launcherActivity, "keyword for ".concat(str), "e.g. wa for whatsapp (empty = remove)", str2, new KeywordCallback(launcherActivity, key, str, launcherTask, 0));
                return Unit.INSTANCE;
            case 2:
                LauncherActivity launcherActivity2 = (LauncherActivity) first;
                String str3 = (String) second;
                LauncherTask launcherTask2 = (LauncherTask) third;
                SettingsPrefs.removeSavedShortcut(launcherActivity2, str3);
                // The task runs only after the shortcut has been removed from preferences.
                launcherTask2.call();
                return Unit.INSTANCE;
            case 3:
                Dialog dialog = (Dialog) first;
                Function1 consumer = (Function1) third;
                EditText editText = (EditText) second;
                // The dialog is dismissed before the consumer runs, and the consumer receives the
                // trimmed text rather than the raw field contents.
                dialog.dismiss();
                consumer.invoke(StringsKt.trim(editText.getText().toString()).toString());
                return Unit.INSTANCE;
            // Mode 4 reads the current value from the Action in third and passes its negation to
            // the consumer in first, then refreshes the screen; a current true sends false.
            case 4:
                ((Function1) first).invoke(Boolean.valueOf(!((Boolean) ((Function0) third).invoke()).booleanValue()));
                ((SettingsActivity) second).refresh();
                return Unit.INSTANCE;
            case 5:
                String str4 = (String) second;
                LinkedHashMap linkedHashMap = (LinkedHashMap) first;
                SettingsActivity settingsActivity = (SettingsActivity) third;
                Set set = SettingsActivity.hiddenKeys;
                // Main-screen settings are keyed with a "main_" prefix, so str4 "clock" toggles
                // "main_clock" in the map.
                SettingsActivity.toggleSetting(settingsActivity, "main_".concat(str4), linkedHashMap);
                return Unit.INSTANCE;
            case 6:
                PluginItem settingRef = (PluginItem) first;
                LinkedHashMap linkedHashMap2 = (LinkedHashMap) third;
                SettingsActivity settingsActivity2 = (SettingsActivity) second;
                SettingsActivity.toggleSetting(settingsActivity2, settingRef.key, linkedHashMap2);
                return Unit.INSTANCE;
            case 7:
                SettingsActivity settingsActivity3 = (SettingsActivity) first;
                PluginItem settingRef2 = (PluginItem) third;
                Ref.BooleanRef enabled = (Ref.BooleanRef) second;
                // The holder flips only when saveSetting reports success; on failure a toast
                // appears and the value is kept, so the shown state matches what was stored.
                if (ExtendedProvider.setEnabled(settingsActivity3, settingRef2.key, !enabled.element)) {
                    enabled.element ^= true;
                } else {
                    Toast.makeText(settingsActivity3, LauncherCompat.getStringRes(R.string.couldn_t_save_is_minimalsf), Toast.LENGTH_SHORT).show();
                }
                return Unit.INSTANCE;
            default:
                Set set2 = SettingsActivity.hiddenKeys;
                // Default branch: a true result shows the view in third, and false hides it; the
                // view in second gets the same value when non-null.
                int i4 = ((Boolean) ((Function0) first).invoke()).booleanValue() ? View.VISIBLE : View.GONE;
                ((View) third).setVisibility(i4);
                View view = (View) second;
                if (view != null) {
                    view.setVisibility(i4);
                }
                return Unit.INSTANCE;
        }
    }
}
