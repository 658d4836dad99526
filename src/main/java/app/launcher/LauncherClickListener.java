/*
 * Dispatches clicks on the launcher screen to one of several actions, chosen by the actionId given
 * at construction, each working on the LauncherActivity passed in. Most actions forward to a
 * method of the activity or open a settings or app screen. Action 1 builds a today's-screen-time
 * dialog from UsageStats.usageMap and the primary app list. Action 6 works through several
 * fallbacks to find a clock or alarms app. Ids 0 to 7 have their own cases, and any other value
 * opens the overflow menu.
 */
package app.launcher;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.view.View;
import android.widget.EditText;
import android.widget.Toast;

import com.pelsalia.launcher.LauncherActivity;
import com.pelsalia.launcher.SettingsActivity;

import io.github.dhiraj_j_s.minimalsf.R;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.NoSuchElementException;
import kotlin.collections.ArraysKt;
import kotlin.collections.CollectionsKt;
import kotlin.collections.MapsKt;
import kotlin.jvm.internal.Intrinsics;

public final class LauncherClickListener implements View.OnClickListener {
    /**
     * Selects the branch in onClick; ids with no case fall through to the overflow menu.
     */
    public final int actionId;
    public final LauncherActivity launcher;

    public LauncherClickListener(LauncherActivity launcherActivity, int i) {
        this.actionId = i;
        this.launcher = launcherActivity;
    }

    @Override
    public final void onClick(View view) {
        switch (this.actionId) {
            case 0:
                LauncherActivity launcherActivity = this.launcher;
                launcherActivity.openLauncherSettings();
                break;
            case 1:
                // Without usage access, no dialog is built and the usage-access settings are
                // opened instead.
                Context context = this.launcher;
                if (UsageStats.hasUsageAccess(context)) {
                    ArrayList primaryApps = AppRepository.getPrimaryApps();
                    // Maps package name to AppInfo for the primary apps, sized to at least 16; it
                    // filters the usage entries below and later maps rows back to labels.
                    int capacity = MapsKt.mapCapacity(CollectionsKt.collectionSizeOrDefault(primaryApps, 10));
                    LinkedHashMap linkedHashMap = new LinkedHashMap(capacity < 16 ? 16 : capacity);
                    for (Object obj : primaryApps) {
                        linkedHashMap.put(((AppInfo) obj).packageName, obj);
                    }
                    ArrayList arrayListE = new ArrayList();
                    // Only usage entries whose package is a primary app are kept, so other apps
                    // never appear as rows.
                    for (Object next : UsageStats.usageMap.entrySet()) {
                        if (linkedHashMap.containsKey(((Map.Entry) next).getKey())) {
                            arrayListE.add(next);
                        }
                    }
                    Iterable iterableF = CollectionsKt.take(CollectionsKt.sortedWith(arrayListE, new SortComparator(2)), 8);
                    Intent[] intentArr = new Intent[2];
                    PackageManager packageManager = context.getPackageManager();
                    // Candidate screens for the dialog's extra button: three explicit activity
                    // components first, then the launch intents of two packages.
                    List listListOf = CollectionsKt.listOf(new Intent[]{new Intent().setComponent(new ComponentName("com.google.android.apps.wellbeing", "com.google.android.apps.wellbeing.settings.TopLevelSettingsActivity")), new Intent().setComponent(new ComponentName("com.samsung.android.forest", "com.samsung.android.forest.home.DefaultActivity")), new Intent().setComponent(new ComponentName("com.samsung.android.forest", "com.samsung.android.forest.launcher.LauncherActivity"))});
                    intentArr[0] = packageManager.getLaunchIntentForPackage("com.google.android.apps.wellbeing");
                    intentArr[1] = packageManager.getLaunchIntentForPackage("com.samsung.android.forest");
                    // First wellbeing screen that resolves to an exported activity
                    Intent intent = null;
                    for (Object next2 : CollectionsKt.plus(listListOf, ArraysKt.filterNotNull(intentArr))) {
                        ActivityInfo activityInfoResolveActivityInfo = ((Intent) next2).resolveActivityInfo(packageManager, 0);
                        // Only an exported activity can be started from this app, so unexported
                        // matches are skipped and the first exported one wins.
                        if (activityInfoResolveActivityInfo != null && activityInfoResolveActivityInfo.exported) {
                            intent = (Intent) next2;
                            break;
                        }
                    }
                    // The result stays null when no candidate resolved, which drops the extra
                    // button from the dialog.
                    Intent intentAddFlags = intent != null ? intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK) : null;
                    ArrayList arrayList = new ArrayList(CollectionsKt.collectionSizeOrDefault(iterableF, 10));
                    Iterator it3 = iterableF.iterator();
                    while (it3.hasNext()) {
                        Object key = ((Map.Entry) it3.next()).getKey();
                        Object obj2 = linkedHashMap.get(key);
                        // Keys come from entries already filtered against linkedHashMap, so this
                        // throw guards only a key absent from it.
                        if (obj2 == null && !linkedHashMap.containsKey(key)) {
                            throw new NoSuchElementException("Key " + key + " is missing in the map.");
                        }
                        arrayList.add(((AppInfo) obj2).label);
                    }
                    // Durations are built in the same order as the labels, so index i of both
                    // arrays describes the same app.
                    ArrayList arrayList2 = new ArrayList(CollectionsKt.collectionSizeOrDefault(iterableF, 10));
                    Iterator it4 = iterableF.iterator();
                    while (it4.hasNext()) {
                        arrayList2.add(UsageStats.formatDuration(((Number) ((Map.Entry) it4.next()).getValue()).longValue()));
                    }
                    // With no rows and no extra screen the dialog would be empty, so nothing is
                    // shown.
                    if (arrayList.isEmpty() && intentAddFlags == null) {
                        return;
                    }
                    // The footer total comes from getTotalUsage, which sums all of usageMap, so it
                    // can exceed the sum of the listed rows. Row taps go to ItemClickHandler,
                    // which gets the same map and rows.
                    DialogHelper.showDialog(context, LauncherCompat.getStringRes(R.string.screen_time_today), (String[]) arrayList.toArray(new String[0]), null, UsageStats.formatDuration(UsageStats.getTotalUsage()) + " total", (String[]) arrayList2.toArray(new String[0]), null, intentAddFlags != null ? new androidx.emoji2.text.s_2(LauncherCompat.getStringRes(R.string.digital_wellbeing), 9, new ActionRunner(context, 0, intentAddFlags)) : null, new ItemClickHandler(linkedHashMap, iterableF, context, 1), 72);
                } else {
                    UsageStats.openUsageAccessSettings(context);
                }
                break;
            case 2:
                Context context2 = this.launcher;
                context2.startActivity(new Intent(context2, SettingsActivity.class));
                break;
            case 3:
                LauncherActivity launcherActivity2 = this.launcher;
                // drawerOpen decides the direction, so the same button both opens and closes the
                // drawer.
                if (launcherActivity2.drawerOpen) {
                    launcherActivity2.closeDrawer();
                } else {
                    launcherActivity2.openDrawer();
                }
                break;
            case 4:
                LauncherActivity launcherActivity3 = this.launcher;
                // While notification access is missing, the listener settings screen opens instead
                // of the panel.
                if (launcherActivity3.notificationAccessMissing) {
                    LauncherCompat.openSettingsAction(launcherActivity3, "android.settings.ACTION_NOTIFICATION_LISTENER_SETTINGS");
                } else {
                    launcherActivity3.showNotificationsPanel();
                }
                break;
            case 5:
                LauncherActivity launcherActivity4 = this.launcher;
                launcherActivity4.openSortMenu();
                break;
            case 6:
                Context context3 = this.launcher;
                Intent intent2 = new Intent("android.intent.action.SHOW_ALARMS");
                try {
                    // SHOW_ALARMS is tried first; any exception starts the fallback search.
                    context3.startActivity(intent2);
                } catch (Exception e) {
                    // The package that resolves SHOW_ALARMS, if any, is tried before the fixed
                    // list of clock packages, and the first package with a launch intent is used.
                    ResolveInfo resolveInfoResolveActivity = context3.getPackageManager().resolveActivity(intent2, 0);
                    ActivityInfo activityInfo = resolveInfoResolveActivity != null ? resolveInfoResolveActivity.activityInfo : null;
                    String resolvedPackage = activityInfo != null ? activityInfo.packageName : null;
                    List clockPackages = CollectionsKt.listOf(new String[]{"com.sec.android.app.clockpackage", "com.google.android.deskclock", "com.android.deskclock", "com.oneplus.deskclock", "com.coloros.alarmclock", "com.motorola.timeweatherwidget"});
                    Intent launchIntentForPackage = null;
                    for (Object next3 : CollectionsKt.plus(resolvedPackage != null ? LauncherCompat.singletonListOf(resolvedPackage) : CollectionsKt.emptyList(), clockPackages)) {
                        String str = (String) next3;
                        launchIntentForPackage = context3.getPackageManager().getLaunchIntentForPackage(str);
                        if (launchIntentForPackage != null) {
                            break;
                        }
                    }
                    if (launchIntentForPackage == null) {
                        // Fall back to an installed app labelled "clock"
                        AppInfo appInfo = null;
                        // Last resort: the first cached app whose searchLabel equals "clock"
                        // exactly.
                        Iterator it6 = AppRepository.cachedApps.iterator();
                        while (it6.hasNext()) {
                            AppInfo next4 = (AppInfo) it6.next();
                            if (Intrinsics.areEqual(next4.searchLabel, "clock")) {
                                appInfo = next4;
                                break;
                            }
                        }
                        if (appInfo != null) {
                            launchIntentForPackage = context3.getPackageManager().getLaunchIntentForPackage(appInfo.packageName);
                        }
                    }
                    if (launchIntentForPackage == null) {
                        // In this case nothing is launched.
                        Toast.makeText(context3, LauncherCompat.getStringRes(R.string.no_clock_app_found), Toast.LENGTH_SHORT).show();
                        break;
                    }
                    try {
                        // A failure at this last step is swallowed, so the click then has no
                        // visible effect.
                        context3.startActivity(launchIntentForPackage.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
                    } catch (Exception unused) {
                    }
                }
                break;
            case 7:
                LauncherActivity launcherActivity5 = this.launcher;
                EditText editText = launcherActivity5.searchInput;
                if (editText == null) {
                    // An unset searchInput throws an uninitialized-property error rather than a
                    // plain null dereference.
                    Intrinsics.throwUninitializedPropertyAccessException("searchInput");
                    throw null;
                }
                // The query is cleared before focus is requested, so the field is empty when it
                // takes focus.
                editText.getText().clear();
                EditText editText2 = launcherActivity5.searchInput;
                if (editText2 != null) {
                    editText2.requestFocus();
                    break;
                } else {
                    Intrinsics.throwUninitializedPropertyAccessException("searchInput");
                    throw null;
                }
            default:
                LauncherActivity launcherActivity6 = this.launcher;
                launcherActivity6.openOverflowMenu();
                break;
        }
    }
}
