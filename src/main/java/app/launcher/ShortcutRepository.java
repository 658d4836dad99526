/*
 * Turns app shortcuts into AppInfo entries the launcher can list. loadShortcuts queries the system
 * for other apps' shortcuts, and getShortcutItems rebuilds items from the shortcut entries saved
 * in SettingsPrefs. Both go through createShortcutItem, which borrows label, icon and component
 * from the matching cached app when one exists. Keys use the "shortcut:" prefix, and entries
 * separate package, id and label with '|'. getShortcutItems memoizes its last result in static
 * fields, so repeated calls with unchanged input return the same list.
 */
package app.launcher;

import android.content.ComponentName;
import android.content.Context;
import android.content.pm.LauncherApps;
import android.content.pm.ShortcutInfo;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.os.Handler;
import android.os.Looper;

import com.pelsalia.launcher.LauncherActivity;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;
import java.util.NoSuchElementException;
import java.util.RandomAccess;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import kotlin.collections.CollectionsKt;
import kotlin.comparisons.ComparisonsKt;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;

public abstract class ShortcutRepository {
    /**
     * shortcutCache, lastSource and cachedResult form the memo of getShortcutItems, and only that
     * method writes them.
     */
    public static ArrayList shortcutCache;
    public static List lastSource;
    public static Object cachedResult = CollectionsKt.emptyList();
    public static volatile List cachedItems = CollectionsKt.emptyList();
    public static final ExecutorService executor = Executors.newSingleThreadExecutor();
    public static final Handler mainHandler = new Handler(Looper.getMainLooper());

    public static String buildShortcutId(String str, String str2) {
        str.getClass();
        str2.getClass();
        // Example: package "pkg" and id "id" give "shortcut:pkg|id".
        return "shortcut:" + str + "|" + str2;
    }

    public static List loadShortcuts(Context context) {
        List result = CollectionsKt.emptyList();
        context.getClass();
        try {
            LauncherApps launcherApps = context.getSystemService(LauncherApps.class);
            // Only the shortcut host, normally the default launcher, may read other apps'
            // shortcuts. Without that permission, or if the check throws, an empty list is
            // returned.
            if (launcherApps == null || !launcherApps.hasShortcutHostPermission()) {
                return result;
            }
        } catch (Exception e) {
            return result;
        }
        LauncherApps launcherApps2 = context.getSystemService(LauncherApps.class);
        if (launcherApps2 != null) {
            // Flags 9 combine FLAG_MATCH_DYNAMIC and FLAG_MATCH_MANIFEST; the query covers the
            // current user only.
            LauncherApps.ShortcutQuery shortcutQueryQueryFlags = new LauncherApps.ShortcutQuery().setQueryFlags(9);
            String packageName = context.getPackageName();
            List<ShortcutInfo> shortcuts = launcherApps2.getShortcuts(shortcutQueryQueryFlags, android.os.Process.myUserHandle());
            if (shortcuts != null) {
                result = shortcuts;
            }
            ArrayList arrayList = new ArrayList();
            for (Object shortcutInfo : result) {
                ShortcutInfo shortcutInfo2 = (ShortcutInfo) shortcutInfo;
                // Disabled shortcuts and this launcher's own shortcuts are left out.
                if (shortcutInfo2.isEnabled() && !Intrinsics.areEqual(shortcutInfo2.getPackage(), packageName)) {
                    arrayList.add(shortcutInfo);
                }
            }
            Function1[] consumerArr = {new androidx.fragment.app.m_2(14), new androidx.fragment.app.m_2(15), new androidx.fragment.app.m_2(16)};
            Iterable sorted = CollectionsKt.sortedWith(arrayList, ComparisonsKt.compareBy(consumerArr));
            ArrayList items = new ArrayList(CollectionsKt.collectionSizeOrDefault(sorted, 10));
            result = items;
            for (Object obj : sorted) {
                ShortcutInfo shortcutInfo3 = (ShortcutInfo) obj;
                String str = shortcutInfo3.getPackage();
                str.getClass();
                String id = shortcutInfo3.getId();
                id.getClass();
                CharSequence shortLabel = shortcutInfo3.getShortLabel();
                // The label falls back from short label to long label to the shortcut id, and is
                // lowercased with Locale.ROOT so the result does not depend on the device locale.
                if (shortLabel == null) {
                    shortLabel = shortcutInfo3.getLongLabel();
                }
                if (shortLabel == null) {
                    shortLabel = shortcutInfo3.getId();
                }
                String lowerCase = shortLabel.toString().toLowerCase(Locale.ROOT);
                lowerCase.getClass();
                items.add(createShortcutItem(context, str, id, lowerCase));
            }
        }
        return result;
    }

    public static AppInfo createShortcutItem(Context context, String str, String str2, String str3) {
        Object objInvoke;
        // The first cached app whose key equals the package name supplies label, icon and
        // component.
        Iterator it = AppRepository.cachedApps.iterator();
        while (true) {
            if (!it.hasNext()) {
                objInvoke = null;
                break;
            }
            objInvoke = it.next();
            if (((AppInfo) objInvoke).key.equals(str)) {
                break;
            }
        }
        AppInfo appInfo = (AppInfo) objInvoke;
        String str4 = appInfo != null ? appInfo.label : null;
        // Without a cached app, the label comes from AppRepository.labelFor.
        if (str4 == null) {
            str4 = AppRepository.labelFor(context, str);
        }
        String lowerCase = str4.toLowerCase(Locale.ROOT);
        lowerCase.getClass();
        Drawable drawable;
        if (appInfo != null) {
            drawable = appInfo.icon;
        } else {
            try {
                drawable = context.getPackageManager().getApplicationIcon(str);
            } catch (Exception e) {
                // An app icon that cannot be loaded becomes a fully transparent drawable, so the
                // item still has an icon.
                drawable = new ColorDrawable(0);
            }
        }
        // The display label puts the shortcut label first: shortcut "compose" of app "Mail"
        // becomes "compose · mail". Without a cached app, the component has an empty class name.
        return new AppInfo(str3 + " · " + lowerCase, str, drawable, appInfo != null ? appInfo.component : new ComponentName(str, ""), android.os.Process.myUserHandle(), buildShortcutId(str, str2), false, false, str2, str3);
    }

    public static String findShortcutKey(Context context, String str) {
        context.getClass();
        str.getClass();
        Iterator it = SettingsPrefs.getShortcutEntries(context).iterator();
        while (true) {
            if (!it.hasNext()) {
                return null;
            }
            Object next = it.next();
            String str2 = (String) next;
            // A stored entry matches when "shortcut:" plus its normalized form equals the key. The
            // raw entry is returned, or null when nothing matches.
            if (("shortcut:" + strings.StringSearch.normalize(str2)).equals(str)) {
                return (String) next;
            }
        }
    }

    public static List getShortcutItems(LauncherActivity launcherActivity) {
        ArrayList shortcutEntries = SettingsPrefs.getShortcutEntries(launcherActivity);
        List list = AppRepository.cachedApps;
        // The memo is reused only if the entries are equal and cachedApps is the same list
        // instance; a new list with equal contents still forces a rebuild.
        if (shortcutEntries.equals(shortcutCache) && list == lastSource) {
            return (List) cachedResult;
        }
        shortcutCache = shortcutEntries;
        lastSource = list;
        ArrayList arrayList = new ArrayList();
        Iterator it = shortcutEntries.iterator();
        while (it.hasNext()) {
            List listSplit = StringsKt.split((String) it.next(), new char[]{'|'}, false, 0);
            AppInfo appInfo = null;
            // An entry needs a package, an id and at least one more part, and the id must not be
            // empty; other entries are skipped. Example: "pkg|id|a|b" splits into four parts and
            // yields labelParts [a, b], while "pkg|id|Label" yields [Label].
            if (listSplit.size() >= 3 && ((CharSequence) listSplit.get(1)).length() != 0) {
                // Everything after package and id is the label, which may itself contain '|'
                int remaining = listSplit.size() - 2;
                List labelParts;
                if (remaining <= 0) {
                    labelParts = CollectionsKt.emptyList();
                } else if (remaining == 1) {
                    if (listSplit.isEmpty()) {
                        throw new NoSuchElementException("List is empty.");
                    }
                    labelParts = LauncherCompat.singletonListOf(listSplit.get(listSplit.size() - 1));
                } else {
                    ArrayList tail = new ArrayList(remaining);
                    if (listSplit instanceof RandomAccess) {
                        int size = listSplit.size();
                        for (int j = 2; j < size; j++) {
                            tail.add(listSplit.get(j));
                        }
                    } else {
                        Iterator parts = listSplit.listIterator(2);
                        while (parts.hasNext()) {
                            tail.add(parts.next());
                        }
                    }
                    labelParts = tail;
                }
                appInfo = createShortcutItem(launcherActivity, (String) listSplit.get(0), (String) listSplit.get(1), CollectionsKt.joinToString(labelParts, "|", "", "", -1, "...", null));
            }
            if (appInfo != null) {
                arrayList.add(appInfo);
            }
        }
        // The memo is stored only after every entry has been processed.
        cachedResult = arrayList;
        return arrayList;
    }
}
