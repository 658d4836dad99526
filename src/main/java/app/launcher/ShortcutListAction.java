/*
 * Takes the AppInfo picked in a gesture-setup chooser and acts on it by kind. Kind 0 queries the
 * app's launcher shortcuts and shows them in a list handled by ShortcutClickHandler. Kind 1 reads
 * the app's enabled exported activities, builds sorted screen rows without duplicates, and shows
 * them in a list also handled by ShortcutClickHandler. Any other kind saves "app:" plus the app
 * key as the gesture's action. When kind 0 or 1 finds nothing, a short toast is shown instead of a
 * list.
 */
package app.launcher;

import android.content.ComponentName;
import android.content.pm.ActivityInfo;
import android.content.pm.ShortcutInfo;
import android.os.UserHandle;
import android.widget.Toast;

import com.pelsalia.launcher.GesturesActivity;

import io.github.dhiraj_j_s.minimalsf.R;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Locale;
import java.util.Objects;
import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function1;
import kotlin.text.StringsKt;

/**
 * Handles an app picked during gesture setup: lists its shortcuts, lists its exported screens,
 * or assigns the app itself, depending on {@code kind}.
 */
public final class ShortcutListAction implements Function1 {
    public final int kind;
    public final GesturesActivity activity;
    public final GestureAction action;

    public ShortcutListAction(GesturesActivity gesturesActivity, GestureAction gestureAction, int i) {
        this.kind = i;
        this.activity = gesturesActivity;
        this.action = gestureAction;
    }

    @Override // Function1
    public final Object invoke(Object obj) {
        switch (this.kind) {
            case 0:
                AppInfo appInfo = (AppInfo) obj;
                int i70 = GesturesActivity.defaultIndex;
                String pkg = appInfo.packageName;
                // Shortcuts are queried for the user this process runs as.
                UserHandle orNull = android.os.Process.myUserHandle();
                GesturesActivity activity70 = this.activity;
                List shortcuts = ShortcutStore.getShortcuts(activity70, pkg, orNull);
                if (shortcuts.isEmpty()) {
                    Toast.makeText(activity70, LauncherCompat.getStringRes(R.string.has_no_shortcuts, appInfo.label), Toast.LENGTH_SHORT).show();
                } else {
                    String title = appInfo.label;
                    String shortcutsTitle = LauncherCompat.getStringRes(R.string.app_shortcuts);
                    ArrayList labels = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(shortcuts, 10));
                    for (ShortcutInfo info : (List<ShortcutInfo>) shortcuts) {
                        // Label fallback goes short label, then long label, then the shortcut id,
                        // so every row gets text. For example, a shortcut with no labels and the
                        // id 'Compose' shows as 'compose'.
                        CharSequence shortLabel = info.getShortLabel();
                        if (shortLabel == null) {
                            shortLabel = info.getLongLabel();
                            if (shortLabel == null) {
                                shortLabel = info.getId();
                            }
                        }
                        labels.add(shortLabel.toString().toLowerCase(Locale.ROOT));
                    }
                    String[] types = (String[]) labels.toArray(new String[0]);
                    int shortcutCount = shortcuts.size();
                    // Every shortcut row gets the same ic_shortcut icon, and the array has one
                    // entry per label.
                    int[] shortcutIcons = new int[shortcutCount];
                    for (int n = 0; n < shortcutCount; n++) {
                        shortcutIcons[n] = R.drawable.ic_shortcut;
                    }
                    // ShortcutClickHandler receives the same shortcut list the labels were built
                    // from, so a tapped position selects the shortcut that row shows.
                    DialogHelper.showList(activity70, title, types, shortcutIcons, shortcutsTitle, null, null, null, new ShortcutClickHandler(shortcuts, activity70, this.action), 224);
                }
                return Unit.INSTANCE;
            case 1:
                GesturesActivity activity69 = this.activity;
                AppInfo appInfo2 = (AppInfo) obj;
                int i69 = GesturesActivity.defaultIndex;
                String itemName = appInfo2.label;
                // Replaced only when the package lookup succeeds and returns a non-null activity
                // array. A lookup failure is swallowed and the initial value is kept.
                List activities = CollectionsKt.emptyList();
                try {
                    ActivityInfo[] declared = activity69.getPackageManager().getPackageInfo(appInfo2.packageName, 1).activities;
                    if (declared != null) {
                        ArrayList exported = new ArrayList<>();
                        for (ActivityInfo ai : declared) {
                            // Keeps only activities that are both exported and enabled, since
                            // other apps cannot start the rest.
                            if (ai.exported && ai.enabled) {
                                exported.add(ai);
                            }
                        }
                        activities = exported;
                    }
                } catch (Exception unused) {
                }
                if (!activities.isEmpty()) {
                    ArrayList destination = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(activities, 10));
                    for (ActivityInfo ai : (List<ActivityInfo>) activities) {
                        String activityName = StringsKt.substringAfterLast(ai.name, '.', ai.name);
                        String labelText = ai.loadLabel(activity69.getPackageManager()).toString();
                        String shownName = null;
                        // The activity's own label is shown only when it is not blank and differs
                        // from the app label; otherwise activityName is used. For example, in an
                        // app labelled 'Mail', an activity also labelled 'Mail' falls back to its
                        // activityName.
                        if (!StringsKt.isBlank(labelText) && !labelText.equals(itemName)) {
                            shownName = labelText;
                        }
                        if (shownName == null) {
                            shownName = activityName;
                        }
                        // Each row is an s0.d_2 holding the lowercased shown name, the
                        // activityName and the ComponentName that will be launched.
                        destination.add(new s0.d_2(Objects.requireNonNull(shownName.toLowerCase(Locale.ROOT)), activityName, new ComponentName(ai.packageName, ai.name)));
                    }
                    // Keeps the first row seen for each ComponentName, so a component appears only
                    // once.
                    HashSet seen = new HashSet<>();
                    ArrayList result = new ArrayList<>();
                    for (Object element : destination) {
                        if (seen.add(((s0.d_2) element).c)) {
                            result.add(element);
                        }
                    }
                    // Sorted with SelectorComparator kind 1. The count, titles, icons, subtitles
                    // and click handler are all built from this sorted list, so their indices stay
                    // aligned.
                    List list = CollectionsKt.sortedWith(result, new SelectorComparator(1));
                    String title2 = itemName;
                    Object[] objArr = new Object[1];
                    objArr[0] = Integer.valueOf(list.size());
                    String subtitle = LauncherCompat.getStringRes(R.string.screens_some_may_need_extra, objArr);
                    ArrayList titles = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(list, 10));
                    for (Object element : list) {
                        titles.add(((s0.d_2) element).a);
                    }
                    String[] entries = (String[]) titles.toArray(new String[0]);
                    int screenCount = list.size();
                    int[] icons = new int[screenCount];
                    for (int n = 0; n < screenCount; n++) {
                        icons[n] = R.drawable.ic_activity;
                    }
                    ArrayList subtitleList = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(list, 10));
                    for (Object element : list) {
                        s0.d_2 entry = (s0.d_2) element;
                        String lowerLabel = (String) entry.a;
                        String labelName = (String) entry.b;
                        String lowerCase = labelName.toLowerCase(Locale.ROOT);
                        // The activityName subtitle is dropped when it equals the shown title
                        // ignoring case, so a row never repeats its title. For example, the title
                        // 'inbox' with the activityName 'Inbox' gets a null subtitle.
                        if (lowerLabel.equals(lowerCase)) {
                            labelName = null;
                        }
                        subtitleList.add(labelName);
                    }
                    String[] subtitles = (String[]) subtitleList.toArray(new String[0]);
                    // The sorted list goes to ShortcutClickHandler, so a tapped row maps to its
                    // own ComponentName.
                    DialogHelper.showList(activity69, title2, entries, icons, subtitle, subtitles, null, null, new ShortcutClickHandler(activity69, this.action, list), 192);
                } else {
                    Toast.makeText(activity69, LauncherCompat.getStringRes(R.string.has_no_screens_to_open, itemName), Toast.LENGTH_SHORT).show();
                }
                return Unit.INSTANCE;
            default:
                AppInfo appInfo3 = (AppInfo) obj;
                int i71 = GesturesActivity.defaultIndex;
                // Stores the gesture's action as 'app:' followed by the picked app's key.
                this.activity.saveAction(this.action, "app:".concat(appInfo3.key));
                return Unit.INSTANCE;
        }
    }
}
