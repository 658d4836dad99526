/*
 * Second set of settings-row suppliers chosen by kind: some return a row value (the bold switch, a
 * text-size value, the extended status label), others act, such as toggling bold text, opening
 * pages or building the long-press menu dialog. Kind 6 is the confirm action that
 * SettingsValueSupplier kind 2 passes to its message dialog.
 */
package app.launcher;

import android.content.Context;
import android.content.SharedPreferences;

import com.pelsalia.launcher.SettingsActivity;

import io.github.dhiraj_j_s.minimalsf.R;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Set;
import kotlin.Pair;
import kotlin.Unit;
import kotlin.collections.ArraysKt;
import kotlin.collections.CollectionsKt;
import kotlin.collections.MapsKt;
import kotlin.jvm.functions.Function0;
import kotlin.text.StringsKt;

public final class SettingsListSupplier implements Function0 {
    public final int kind;
    public final SettingsActivity activity;

    public SettingsListSupplier(SettingsActivity settingsActivity, int kind) {
        this.kind = kind;
        this.activity = settingsActivity;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                this.activity.resultLauncher.launch("*/*");
                return Unit.INSTANCE;
            case 1:
                SettingsActivity activity = this.activity;
                Set set = SettingsActivity.hiddenKeys;
                return SettingsPrefs.isFontBold(activity);
            case 2:
                final SettingsActivity activity2 = this.activity;
                Set set2 = SettingsActivity.hiddenKeys;
                // Built-in menu entries come from SettingsPrefs.longPressItems as key/label pairs;
                // each becomes a row with the icon registered for its key in menuIcons and two
                // SettingsTask callbacks, kinds 0 and 1, bound to that key.
                Iterable options = SettingsPrefs.longPressItems;
                ArrayList items = new ArrayList(CollectionsKt.collectionSizeOrDefault(options, 10));

                for (Object item : options) {
                    Pair it = (Pair) item;

                    final String key = (String) it.getFirst();
                    String label = (String) it.getSecond();
                    items.add(new DialogOptions(
                            label,
                            SettingsActivity.menuIcons.get(key),
                            null,
                            new SettingsTask(activity2, key, 0),
                            null,
                            null,
                            new SettingsTask(activity2, key, 1),
                            52
                    ));
                }

                // Extended settings are loaded once and scanned twice: first for every toggle,
                // then for the toggles whose key starts with "action_".
                Iterable iterable2 = ExtendedProvider.loadSettings(activity2);
                ArrayList list = new ArrayList();
                for (Object element : iterable2) {
                    if (((PluginItem) element).type.equals("toggle")) {
                        list.add(element);
                    }
                }

                // current on/off state of every extended toggle, keyed by setting key
                int iX = MapsKt.mapCapacity(CollectionsKt.collectionSizeOrDefault(list, 10));
                // The map's initial capacity never drops below 16.
                if (iX < 16) {
                    iX = 16;
                }
                LinkedHashMap linkedHashMap = new LinkedHashMap(iX);
                for (Object toggle : list) {
                    PluginItem setting = (PluginItem) toggle;
                    linkedHashMap.put(setting.key, setting.value);
                }

                // This copy is handed to every ActionRunner and ActionCallback created below, so
                // all action rows share one state map.
                final LinkedHashMap checkedStates = new LinkedHashMap(linkedHashMap);
                Iterable shortcuts = ExtendedProvider.loadActions(activity2);
                ArrayList plugin = new ArrayList(CollectionsKt.collectionSizeOrDefault(shortcuts, 10));
                for (ShortcutRef action : (Iterable<ShortcutRef>) shortcuts) {
                    plugin.add(action.id);
                }
                // Ids of the actions ExtendedProvider reports, used to find action toggles with no
                // matching action.
                Set pluginActions = CollectionsKt.toSet(plugin);
                ArrayList actionToggles = new ArrayList();
                for (Object element2 : iterable2) {
                    PluginItem candidate = (PluginItem) element2;

                    if (candidate.type.equals("toggle") && candidate.key.startsWith("action_")) {
                        actionToggles.add(element2);
                    }
                }
                ArrayList arrayListY = new ArrayList(CollectionsKt.collectionSizeOrDefault(actionToggles, 10));
                for (Object obj : actionToggles) {
                    PluginItem setting = (PluginItem) obj;

                    String name = StringsKt.removePrefix(setting.key, "action_");
                    String label2 = StringsKt.removePrefix(setting.label, "extended \u00b7 ");
                    // A toggle whose derived name is not among those ids gets its label wrapped in
                    // the action_needs_root text.
                    if (!pluginActions.contains(name)) {
                        label2 = LauncherCompat.getStringRes(R.string.action_needs_root, label2);
                    }
                    arrayListY.add(new DialogOptions(
                            label2,
                            null,
                            setting.summary,
                            new ActionRunner(checkedStates, 1, setting),
                            new ActionRunner(checkedStates, 2, name),
                            new ActionCallback(activity2, name, checkedStates),
                            new ActionCallback(
                                    setting, checkedStates,
                                    activity2, 6
                            ),
                            2
                    ));
                }

                List updatedSettings = items;
                List updatedPluginsList = arrayListY;
                // The extended subtitle appears only when at least one action row exists; built-in
                // rows come first in the combined list.
                String mbSubTitle = updatedPluginsList.isEmpty() ? null : LauncherCompat.getStringRes(R.string.minimalsf_extended_actions_on_off);
                List toSend = CollectionsKt.plus(updatedSettings, updatedPluginsList);
                DialogHelper.showToggleList(activity2, LauncherCompat.getStringRes(R.string.long_press_menu), mbSubTitle, toSend, null);
                return Unit.INSTANCE;
            case 3:
                SettingsActivity activity3 = this.activity;
                Set set3 = SettingsActivity.hiddenKeys;
                // Flips font_bold and clears both FontCache fields before refresh, as the
                // font-style cases in SettingsValueSupplier do.
                boolean z_3 = !SettingsPrefs.isFontBold(activity3);
                SharedPreferences.Editor edit = activity3.getSharedPreferences("launcher_prefs", Context.MODE_PRIVATE).edit();
                edit.putBoolean("font_bold", z_3);
                edit.apply();
                FontStore.cachedTypeface = null;
                FontStore.cachedFontKey = "";
                activity3.refresh();
                return Unit.INSTANCE;
            case 4:
                return ArraysKt.indexOf(this.activity.textSizes, SettingsPrefs.textSize(this.activity));
            case 5:
                SettingsActivity activity4 = this.activity;
                Set set4 = SettingsActivity.hiddenKeys;
                activity4.openProjectPage();
                return Unit.INSTANCE;
            case 6:
                SettingsActivity activity5 = this.activity;
                Set set5 = SettingsActivity.hiddenKeys;
                activity5.openHomeSettings();
                return Unit.INSTANCE;
            default:
                SettingsActivity activity6 = this.activity;
                Set set6 = SettingsActivity.hiddenKeys;
                // Shows the update label when isExtendedOutdated is true, otherwise an arrow.
                return ExtendedProvider.isExtendedOutdated(activity6) ? LauncherCompat.getStringRes(R.string.plugin_update_available) : "\u2192";
        }
    }
}
