/*
 * Acts on the position the user picks in a dialog, with five behaviors chosen by mode. Mode 0
 * picks a saved shortcut for a gesture, or opens a removal list when the extra last row is picked.
 * Mode 1 opens an app from an entry map, and mode 2 runs an app's extended action. The default
 * branch builds a two-row menu for one saved shortcut and attaches a mode 3 handler, which then
 * sets a keyword or confirms removal. Fields are untyped and cast per mode, so the constructor
 * arguments must match the mode.
 */
package app.launcher;

import com.pelsalia.launcher.GesturesActivity;
import com.pelsalia.launcher.LauncherActivity;
import com.pelsalia.launcher.SettingsActivity;

import io.github.dhiraj_j_s.minimalsf.R;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;

import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function1;
import kotlin.text.StringsKt;

public final class ItemClickHandler implements Function1 {
    public final int mode;
    public final Object first;
    public final Object second;
    public final Object third;

    public ItemClickHandler(Object obj, Object obj2, Object obj3, int i) {
        mode = i;
        this.first = obj;
        this.second = obj2;
        this.third = obj3;
    }

    @Override
    public final Object invoke(Object obj) {
        switch (mode) {
            case 0:
                ArrayList arrayList = (ArrayList) first;
                GesturesActivity gesturesActivity = (GesturesActivity) second;
                GestureAction gestureTarget = (GestureAction) third;
                int intValue = ((Integer) obj).intValue();
                int i = GesturesActivity.defaultIndex;
                List list = arrayList;
                // Rows 0 to size-1 are the listed shortcuts; a position equal to size is the extra
                // row past them, which opens a removal list instead.
                if (intValue == list.size()) {
                    ArrayList savedShortcuts = SettingsPrefs.getSavedShortcuts(gesturesActivity);
                    String title = LauncherCompat.getStringRes(R.string.remove_saved_shortcut);
                    String subtitle = LauncherCompat.getStringRes(R.string.gestures_already_using_it_keep);
                    // Each saved entry is split at its first '|': the part before it is the row
                    // name, and the part after it feeds the secondary label.
                    ArrayList names = new ArrayList(CollectionsKt.collectionSizeOrDefault(savedShortcuts, 10));
                    int size = savedShortcuts.size();
                    int index = 0;
                    while (index < size) {
                        Object entry = savedShortcuts.get(index);
                        index++;
                        names.add(StringsKt.substringBefore((String) entry, '|', (String) entry));
                    }
                    String[] nameArray = (String[]) names.toArray(new String[0]);
                    int iconCount = savedShortcuts.size();
                    // Every row gets the same close icon, since each row is a removal target.
                    int[] icons = new int[iconCount];
                    for (int iconIndex = 0; iconIndex < iconCount; iconIndex++) {
                        icons[iconIndex] = R.drawable.ic_close;
                    }
                    ArrayList appLabels = new ArrayList(CollectionsKt.collectionSizeOrDefault(savedShortcuts, 10));
                    int labelCount = savedShortcuts.size();
                    int labelIndex = 0;
                    while (labelIndex < labelCount) {
                        Object entry = savedShortcuts.get(labelIndex);
                        labelIndex++;
                        String shortcut = (String) entry;
                        Set set = AppRepository.cloneUserHashes;
                        // For an entry "a|b" the secondary text is labelFor("b"), lowercased with
                        // Locale.ROOT so the result does not depend on device language.
                        String appLabel = AppRepository.labelFor(gesturesActivity, StringsKt.substringAfter(shortcut, '|', shortcut)).toLowerCase(Locale.ROOT);
                        appLabel.getClass();
                        appLabels.add(appLabel);
                    }
                    DialogHelper.showListDialog(gesturesActivity, title, nameArray, icons, subtitle, (String[]) appLabels.toArray(new String[0]), null, null, new SwitchCallback(savedShortcuts, 1, gesturesActivity), 192);
                } else {
                    // Entries are split on '|' as pkg, id and label; a missing id becomes "" and a
                    // missing label becomes "shortcut", so "com.x" alone saves
                    // "shortcut:com.x||shortcut".
                    List split = StringsKt.split((CharSequence) list.get(intValue), new char[]{'|'}, false, 0);
                    String pkg = (String) split.get(0);
                    String id = (String) (1 < split.size() ? split.get(1) : "");
                    String label = (String) (2 < split.size() ? split.get(2) : "shortcut");
                    gesturesActivity.saveAction(gestureTarget, "shortcut:" + pkg + '|' + id + '|' + label);
                }
                return Unit.INSTANCE;
            case 1:
                // The position picks an entry from the list in second, and that entry's key looks
                // up the AppInfo in the map; if the key is absent, nothing opens.
                AppInfo appInfo = (AppInfo) ((LinkedHashMap) first).get(((Map.Entry) ((List) second).get(((Integer) obj).intValue())).getKey());
                if (appInfo != null) {
                    ((LauncherActivity) third).openApp(appInfo, null);
                }
                return Unit.INSTANCE;
            case 2:
                ((LauncherActivity) first).runExtendedAction((AppInfo) second, (ShortcutRef) ((List) third).get(((Integer) obj).intValue()));
                return Unit.INSTANCE;
            case 3:
                SettingsActivity settingsActivity = (SettingsActivity) first;
                String str = (String) second;
                String str2 = (String) third;
                // Position 0 is "set keyword" and any other position is "remove", matching the
                // two-row menu built in the default branch.
                if (((Integer) obj).intValue() == 0) {
                    String k = SettingsActivity.parsePair(str);
                    // The SettingsCallback in mode 6 is handed to KeywordCallback as the step to
                    // run after the keyword is handled.
                    SettingsCallback settingsCallback = new SettingsCallback(settingsActivity, 6);
                    String current = (String) ((LinkedHashMap) SettingsPrefs.getKeywords(settingsActivity)).get(k);
                    String initial = current == null ? "" : current;
                    DialogHelper.showTextInput(settingsActivity, "keyword for ".concat(str2), "e.g. wa for whatsapp (empty = remove)", initial, new KeywordCallback(settingsActivity, k, str2, settingsCallback, 0));
                    return Unit.INSTANCE;
                }
                // The SettingsTask is only passed to the confirm dialog as its action, so removal
                // depends on the user confirming.
                SettingsTask settingsTask = new SettingsTask(settingsActivity, str, 3);
                String stringRes = LauncherCompat.getStringRes(R.string.remove_shortcut);
                String stringRes2 = LauncherCompat.getStringRes(R.string.remove_from_saved_shortcuts, str2);
                String stringRes3 = LauncherCompat.getStringRes(R.string.remove);
                String stringRes4 = LauncherCompat.getStringRes(R.string.cancel);
                Set set = SettingsActivity.hiddenKeys;
                DialogHelper.showConfirmDialog(settingsActivity, stringRes, stringRes2, stringRes3, stringRes4, settingsTask, null, null, null, null, 960);
                return Unit.INSTANCE;
            default:
                ArrayList arrayList2 = (ArrayList) first;
                SettingsActivity settingsActivity2 = (SettingsActivity) second;
                Map map = (Map) third;
                // Default branch: builds the menu for the shortcut at this position. Its title is
                // the part before '|' and its subtitle is the lowercased label for the part after
                // it. The keyword row shows the current keyword, taken from the map under
                // parsePair(entry).
                String str3 = (String) arrayList2.get(((Integer) obj).intValue());
                String substringBefore = StringsKt.substringBefore(str3, '|', str3);
                String stringRes5 = LauncherCompat.getStringRes(R.string.set_keyword);
                String stringRes6 = LauncherCompat.getStringRes(R.string.remove);
                int[] iArr = {R.drawable.ic_keyword, R.drawable.ic_close};
                String substringAfter = StringsKt.substringAfter(str3, '|', str3);
                Set set2 = AppRepository.cloneUserHashes;
                String lowerCase = AppRepository.labelFor(settingsActivity2, substringAfter).toLowerCase(Locale.ROOT);
                lowerCase.getClass();
                // The mode 3 handler receives the full entry and its name, so the next click knows
                // which shortcut to edit or remove.
                DialogHelper.showListDialog(settingsActivity2, substringBefore, new String[]{stringRes5, stringRes6}, iArr, lowerCase, new String[]{(String) map.get(SettingsActivity.parsePair(str3)), null}, null, null, new ItemClickHandler(settingsActivity2, str3, substringBefore, 3), 192);
                return Unit.INSTANCE;
        }
    }
}
