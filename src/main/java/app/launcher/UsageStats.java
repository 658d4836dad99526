/*
 * Computes how long each app was in the foreground since local midnight by replaying today's usage
 * events. It also offers helpers around that data: a usage-access check, a shortcut to its
 * settings screen, a minutes/hours formatter, and a sum over the shared usageMap. getUsageTimes
 * tracks open-session start times and running totals per package. It hands each finished session
 * to closeSession, which moves the session's length from the open map into the totals.
 * getTotalUsage sums whatever map is currently stored in the volatile usageMap.
 */
package app.launcher;

import android.app.AppOpsManager;
import android.app.usage.UsageEvents;
import android.app.usage.UsageStatsManager;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;

import java.util.Calendar;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import kotlin.collections.CollectionsKt;
import kotlin.collections.MapsKt;

public abstract class UsageStats {

    /**
     * Package name to foreground milliseconds; it starts as an empty map, so getTotalUsage returns
     * 0 until a map is stored here.
     */
    public static volatile Map usageMap = MapsKt.emptyMap();
    public static final ExecutorService executor = Executors.newSingleThreadExecutor();
    public static final Handler mainHandler = new Handler(Looper.getMainLooper());

    public static Map getUsageTimes(Context context) {
        UsageStatsManager usageStatsManagerC = context.getSystemService(UsageStatsManager.class);
        // Without the system service there is nothing to query, so an empty map is returned.
        if (usageStatsManagerC == null) {
            return MapsKt.emptyMap();
        }
        Calendar calendar = Calendar.getInstance();
        // Calendar fields 11 to 14 are hour of day, minute, second and millisecond; zeroing them
        // moves the calendar to local midnight, the start of the query window.
        calendar.set(11, 0);
        calendar.set(12, 0);
        calendar.set(13, 0);
        calendar.set(14, 0);
        long timeInMillis = calendar.getTimeInMillis();
        long jCurrentTimeMillis = System.currentTimeMillis();
        // map holds finished foreground time per package, map2 the start time of each open
        // session, map3 the set of currently resumed activity class names per package, and hashSet
        // every package seen in an app event today.
        HashMap map = new HashMap();
        HashMap map2 = new HashMap();
        HashMap map3 = new HashMap();
        HashSet hashSet = new HashSet();
        UsageEvents usageEventsQueryEvents = usageStatsManagerC.queryEvents(timeInMillis, jCurrentTimeMillis);
        UsageEvents.Event event = new UsageEvents.Event();
        // Time of the last app event; it ends open sessions when a shutdown or startup event
        // arrives, because those device events do not update it.
        long timeStamp = timeInMillis;
        while (usageEventsQueryEvents.hasNextEvent()) {
            usageEventsQueryEvents.getNextEvent(event);
            if (event.getEventType() == 26 || event.getEventType() == 27) {
                // Shutdown or startup: close every open session at the last seen event time
                Set setKeySet = map2.keySet();
                setKeySet.getClass();
                for (String key : (List<String>) CollectionsKt.toList(setKeySet)) {
                    closeSession(map2, map, key, timeStamp);
                }
                // Resumed-activity sets are dropped too, so a package needs a new resume before a
                // session opens again; hashSet is kept, so a later pause does not credit time
                // since midnight.
                map3.clear();
            } else {
                timeStamp = event.getTimeStamp();
                String packageName = event.getPackageName();
                if (packageName != null) {
                    String className = event.getClassName();
                    if (className == null) {
                        className = "";
                    }
                    int eventType = event.getEventType();
                    // Type 1 is an activity resume, 2 and 23 are activity pause and stop, and 16
                    // is the screen going non-interactive; all other types are ignored.
                    if (eventType != 1) {
                        if (eventType == 2 || eventType == 23) {
                            Set set = (Set) map3.get(packageName);
                            // A package already seen today with no activity set is skipped, so a
                            // stray pause after a restart or screen-off adds nothing.
                            if (set != null || hashSet.contains(packageName)) {
                                // The session ends only when the last resumed activity of the
                                // package pauses or stops, so moving between two activities of one
                                // app keeps a single session running.
                                if (set != null && set.remove(className) && set.isEmpty()) {
                                    closeSession(map2, map, packageName, event.getTimeStamp());
                                }
                            } else {
                                // First event of this app today: it was in the foreground since midnight
                                Long l = (Long) map.get(packageName);
                                // Example: if the first event seen for a package is a pause at
                                // 00:05, 300000 ms are credited.
                                map.put(packageName, Long.valueOf((event.getTimeStamp() - timeInMillis) + (l != null ? l.longValue() : 0L)));
                            }
                            hashSet.add(packageName);
                        } else if (eventType == 16) {
                            // Screen-off ends every open session at that event's time and clears
                            // the activity sets, so time with the screen off is not counted.
                            Set setKeySet = map2.keySet();
                            setKeySet.getClass();
                            for (String key : (List<String>) CollectionsKt.toList(setKeySet)) {
                                closeSession(map2, map, key, event.getTimeStamp());
                            }
                            map3.clear();
                        }
                    } else {
                        hashSet.add(packageName);
                        Set set2 = (Set) map3.get(packageName);
                        if (set2 == null) {
                            set2 = new HashSet();
                            map3.put(packageName, set2);
                        }
                        // A session opens only on the first resumed activity; later resumes of the
                        // same package keep the original start. Class names are held in a set, so
                        // a repeated resume of one class counts once.
                        if (set2.isEmpty()) {
                            map2.put(packageName, Long.valueOf(event.getTimeStamp()));
                        }
                        set2.add(className);
                    }
                }
            }
        }
        // Sessions still open when the events run out are ended at the query's end time, so an app
        // in the foreground now is counted up to now.
        Set setKeySet = map2.keySet();
        setKeySet.getClass();
        for (String key : (List<String>) CollectionsKt.toList(setKeySet)) {
            closeSession(map2, map, key, jCurrentTimeMillis);
        }
        // The launcher's own package is left out of the result.
        map.remove(context.getPackageName());
        LinkedHashMap linkedHashMap = new LinkedHashMap();
        for (Map.Entry entry : (Set<Map.Entry>) map.entrySet()) {
            // Entries under one second are dropped: 999 ms is left out and 1000 ms is kept. Kept
            // entries follow the HashMap's iteration order.
            if (((Number) entry.getValue()).longValue() >= 1000) {
                linkedHashMap.put(entry.getKey(), entry.getValue());
            }
        }
        return linkedHashMap;
    }

    // Ends the open session of the package and adds its length to the totals
    public static final void closeSession(HashMap openSince, HashMap totals, String packageName, long endTime) {
        // The start is removed whether or not time is added, so closing the same package again
        // adds nothing. Example: start 10:00:00.000 and end 10:02:30.000 add 150000 ms; an end at
        // or before the start adds nothing.
        Long start = (Long) openSince.remove(packageName);
        if (start != null) {
            long startTime = start;
            if (endTime > startTime) {
                Long previous = (Long) totals.get(packageName);
                totals.put(packageName, Long.valueOf(endTime - startTime + (previous != null ? previous.longValue() : 0L)));
            }
        }
    }

    public static boolean hasUsageAccess(Context context) {
        context.getClass();
        AppOpsManager appOps = context.getSystemService(AppOpsManager.class);
        if (appOps == null) return false;
        // From API 29 a different check is used; below it, the usage-stats op string is checked
        // for this app's uid.
        int iUnsafeCheckOpNoThrow = Build.VERSION.SDK_INT >= 29
                ? appOps.unsafeCheckOpNoThrow("android:get_usage_stats", android.os.Process.myUid(), context.getPackageName())
                : appOps.checkOpNoThrow("android:get_usage_stats", android.os.Process.myUid(), context.getPackageName());
        // Only mode 0, AppOpsManager.MODE_ALLOWED, counts as access; default or denied modes
        // return false.
        return iUnsafeCheckOpNoThrow == 0;
    }

    public static String formatDuration(long j) {
        // Whole minutes, rounded down. Examples: 59999 ms gives "<1m", 2700000 ms gives "45m", and
        // 3725000 ms is 62 minutes, giving "1h 2m".
        long j2 = j / 60000;
        if (j2 < 1) return "<1m";
        if (j2 < 60) return j2 + "m";
        return (j2 / 60) + "h " + (j2 % 60) + "m";
    }

    public static long getTotalUsage() {
        // Sums every entry in usageMap, not only the apps listed elsewhere. The field is read
        // once, so a concurrent replacement cannot mix two maps.
        java.util.Collection collectionInvoke = usageMap.values();
        collectionInvoke.getClass();
        long j = 0;
        for (Object obj : collectionInvoke) {
            j += ((Number) obj).longValue();
        }
        return j;
    }

    public static void openUsageAccessSettings(Context context) {
        try {
            // First asks for the settings page scoped to this package. If starting it throws, the
            // general usage-access list is opened instead, and a second failure is ignored.
            Intent intent = new Intent("android.settings.USAGE_ACCESS_SETTINGS",
                    Uri.parse("package:" + context.getPackageName()));
            context.startActivity(intent);
        } catch (Exception e) {
            try {
                context.startActivity(new Intent("android.settings.USAGE_ACCESS_SETTINGS"));
            } catch (Exception ignored) {}
        }
    }
}
