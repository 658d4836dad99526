/*
 * Builds and caches one entry per launcher activity across every user profile that LauncherApps
 * reports, and answers label and lookup queries from that cache. registerReceivers sets up package
 * and profile change listening once per process and then calls scheduleLoad, which hands loading
 * to a single background thread. While a load is flagged as running, scheduleLoad only records
 * that another load is wanted. loadApps filters, keys, labels and sorts the activities. labelFor
 * and getPrimaryApps only read cachedApps, which starts empty, so they answer from whatever list
 * was last stored there.
 */
package app.launcher;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.LauncherActivityInfo;
import android.content.pm.LauncherApps;
import android.content.pm.LauncherUserInfo;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;
import android.os.UserHandle;
import android.os.UserManager;

import compat.ApiTiramisuRegister;
import compat.LegacyRegister;
import dialog.BaseActivity;
import dialog.ContextLoader;
import dialog.PackageChangeReceiver;

import io.github.dhiraj_j_s.minimalsf.R;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Ref;
import kotlin.jvm.internal.TypeIntrinsics;
import kotlin.jvm.internal.markers.KMappedMarker;
import kotlin.text.StringsKt;

/**
 * Loads and caches the launcher entries of every user profile.
 */
public abstract class AppRepository {

    /**
     * User-handle hash codes counted as clone profiles when loadApps cannot read a profile's user
     * type, which happens below SDK 35 or when that lookup fails or yields null.
     */
    public static final Set cloneUserHashes = LauncherCompat.setOf(new Integer[]{95, 999});
    /**
     * Read without locking by labelFor and getPrimaryApps; volatile makes a new list reference
     * written on one thread visible to readers on other threads.
     */
    public static volatile List cachedApps = CollectionsKt.emptyList();
    /**
     * Set before anything is registered, so later registerReceivers calls from new activities skip
     * registration and add no second callback or receiver.
     */
    public static boolean callbackRegistered;
    /**
     * A single worker thread, so submitted loads run one after another in submission order and
     * never overlap.
     */
    public static final ExecutorService loader = Executors.newSingleThreadExecutor();
    public static final Handler mainHandler = new Handler(Looper.getMainLooper());
    public static final LinkedHashSet pendingPackages = new LinkedHashSet();
    /**
     * Set by scheduleLoad when a load is requested while loading is true; scheduleLoad itself
     * never reads or clears it.
     */
    public static boolean reloadPending;
    /**
     * Guards against submitting a second load; scheduleLoad sets it and never clears it.
     */
    public static boolean loading;
    /**
     * While false, each registerReceivers call schedules a load.
     */
    public static boolean initialized;

    /**
     * Registers a LauncherApps callback and a managed-profile broadcast receiver
     * once per process, then starts a load unless initialized is set.
     */
    public static void registerReceivers(BaseActivity baseActivity) {

        // The application context keeps the callback and receiver registered below from being tied
        // to this activity's lifetime.
        Context context = baseActivity.getApplicationContext();
        if (!callbackRegistered) {
            callbackRegistered = true;
            LauncherApps launcherApps = context.getSystemService(LauncherApps.class);
            // If LauncherApps is unavailable, only the callback is skipped; the profile broadcast
            // receiver is still registered.
            if (launcherApps != null) {
                launcherApps.registerCallback(new PackageChangeCallback(context), mainHandler);
            }
            // These actions report work profiles being added, removed or changing availability,
            // all of which change the profile list that loadApps walks.
            IntentFilter filter = new IntentFilter();
            filter.addAction("android.intent.action.MANAGED_PROFILE_ADDED");
            filter.addAction("android.intent.action.MANAGED_PROFILE_REMOVED");
            filter.addAction("android.intent.action.MANAGED_PROFILE_AVAILABLE");
            filter.addAction("android.intent.action.MANAGED_PROFILE_UNAVAILABLE");
            PackageChangeReceiver receiver = new PackageChangeReceiver(1, context);
            // SDK 33 and above use the Tiramisu registration path and older releases use the
            // legacy one, both with the same receiver, filter and flags.
            if (Build.VERSION.SDK_INT >= 33) {
                ApiTiramisuRegister.register(context, receiver, filter, null, null, 4);
            } else {
                LegacyRegister.register(context, receiver, filter, null, null, 4);
            }
        }
        // Runs on every call until initialized is set; scheduleLoad turns overlapping requests
        // into a pending flag.
        if (!initialized) {
            scheduleLoad(context);
        }
    }

    /**
     * Returns the display label for the given key. Shortcut keys are resolved from
     * the shortcut cache; app keys use cachedApps, falling back to PackageManager
     * when no cached entry has the key.
     *
     * @param context context used for the shortcut and package lookups
     * @param key app key, package name or shortcut key
     */
    public static String labelFor(Context context, String key) {
        CharSequence label;
        String shortcutLabel = null;
        ArrayList shortcutCache = ShortcutRepository.shortcutCache;
        // Only keys with the shortcut: prefix are looked up as shortcuts; the label is what
        // substringAfter returns after '|', so a found key x|Open Notes gives Open Notes.
        if (key.startsWith("shortcut:")) {
            String shortcutKey = ShortcutRepository.findShortcutKey(context, key);
            shortcutLabel = shortcutKey != null ? StringsKt.substringAfter(shortcutKey, '|', shortcutKey) : null;
        }
        // A shortcut key that is not found falls through to the app lookup below with the same
        // key.
        if (shortcutLabel != null) {
            return shortcutLabel;
        }
        Object match = null;
        // Linear scan of the current cachedApps list; the first entry whose key equals the
        // argument wins.
        Iterator it = cachedApps.iterator();
        while (true) {
            if (it.hasNext()) {
                Object nextObject = it.next();
                if (((AppInfo) nextObject).key.equals(key)) {
                    match = nextObject;
                    break;
                }
            } else {
                break;
            }
        }

        AppInfo appInfo = (AppInfo) match;
        String appLabel = appInfo != null ? appInfo.label : null;
        // Reached when no cached entry matches or its label is null; the key is then tried as a
        // package name.
        if (appLabel == null) {
            try {
                label = context.getPackageManager().getApplicationLabel(context.getPackageManager().getApplicationInfo(key, 0)).toString();
            } catch (Exception e) {
                // Any lookup failure returns the key unchanged: a profile key such as
                // 10/com.example/.Main is not a package name, so getApplicationInfo throws and
                // that string comes back.
                return key;
            }
        } else {
            label = appLabel;
        }
        return label.toString();
    }

    /**
     * Returns the cached entries whose key is their bare package name.
     */
    public static ArrayList getPrimaryApps() {
        Iterable iterableList = cachedApps;
        // A new list in cachedApps order; an empty cache gives an empty list.
        ArrayList primaryApps = new ArrayList();
        Iterator iterator = iterableList.iterator();
        while (iterator.hasNext()) {
            Object next = iterator.next();
            AppInfo appInfo = (AppInfo) next;
            // Only main-profile entries that loadApps keyed by package name pass; entries from
            // other profiles and a package's extra activities carry serial/component keys and are
            // dropped.
            if (appInfo.key.equals(appInfo.packageName)) {
                primaryApps.add(next);
            }
        }
        return primaryApps;
    }

    /**
     * Builds the sorted entries for every launcher activity of every profile.
     */
    public static List loadApps(Context context) {
        LauncherApps launcherApps = context.getSystemService(LauncherApps.class);
        // Without LauncherApps there is nothing to enumerate, so the shared empty list is
        // returned.
        if (launcherApps == null) {
            return CollectionsKt.emptyList();
        }
        UserManager userManager = context.getSystemService(UserManager.class);
        // This process's user is the main profile; comparisons against it below decide keying,
        // labelling and the other-profile flag.
        UserHandle myUserHandle = android.os.Process.myUserHandle();
        Iterable<UserHandle> profiles = launcherApps.getProfiles();
        ArrayList apps = new ArrayList();
        for (UserHandle userHandle : profiles) {
            // A null package name asks for the launcher activities of all packages in this
            // profile.
            Iterable activityList = launcherApps.getActivityList((String) null, userHandle);
            ArrayList activities = new ArrayList();
            for (Object activityObject : activityList) {
                // The launcher's own entry is kept only in the main profile while the settings button is hidden
                if (Intrinsics.areEqual(((LauncherActivityInfo) activityObject).getComponentName().getPackageName(), context.getPackageName())
                        && (!Intrinsics.areEqual(userHandle, myUserHandle) || SettingsPrefs.isSettingsButtonVisible(context))) {
                    continue;
                }
                activities.add(activityObject);
            }
            // Counts launcher activities per package in two passes: mutable counters are
            // incremented, then each value is replaced in place by its Integer count.
            LinkedHashMap activityCounts = new LinkedHashMap();
            for (Object activityObject : activities) {
                String packageName = ((LauncherActivityInfo) activityObject).getComponentName().getPackageName();
                Object counter = activityCounts.get(packageName);
                if (counter == null && !activityCounts.containsKey(packageName)) {
                    counter = new Ref.IntRef();
                    activityCounts.put(packageName, counter);
                }
                ((Ref.IntRef) counter).element++;
            }
            for (Map.Entry entry : (Set<Map.Entry>) activityCounts.entrySet()) {
                if (entry instanceof KMappedMarker) {
                    TypeIntrinsics.throwCce(entry, "kotlin.collections.MutableMap.MutableEntry");
                    throw null;
                }
                // After this loop the map holds Integer values, which the cast in the keying step
                // below relies on.
                entry.setValue(Integer.valueOf(((Ref.IntRef) entry.getValue()).element));
            }
            if (activityCounts instanceof KMappedMarker) {
                TypeIntrinsics.throwCce(activityCounts, "kotlin.collections.MutableMap");
                throw null;
            }
            ArrayList entries = new ArrayList(CollectionsKt.collectionSizeOrDefault(activities, 10));
            for (Object activityObject : activities) {
                LauncherActivityInfo launcherActivityInfo = (LauncherActivityInfo) activityObject;
                ComponentName componentName = launcherActivityInfo.getComponentName();
                // Main-profile apps with a single or default launch activity are keyed by package name
                String entryKey = null;
                // In the main profile, a package with one activity, or the activity its launch
                // intent targets, is keyed by package name; for com.example with Main and Alt
                // where the launch intent targets Main, Main gets com.example and Alt gets
                // <serial>/com.example/.Alt.
                if (Intrinsics.areEqual(userHandle, myUserHandle)) {
                    Integer activityCount = (Integer) activityCounts.get(componentName.getPackageName());
                    if (activityCount != null && activityCount.intValue() == 1) {
                        entryKey = componentName.getPackageName();
                    } else {
                        Intent launchIntentForPackage = context.getPackageManager().getLaunchIntentForPackage(componentName.getPackageName());
                        if (Intrinsics.areEqual(launchIntentForPackage != null ? launchIntentForPackage.getComponent() : null, componentName)) {
                            entryKey = componentName.getPackageName();
                        }
                    }
                }
                // Entries from other profiles and a package's non-default activities get
                // serial/component keys, which stay distinct across profiles that share a package.
                if (entryKey == null) {
                    // If UserManager is missing, the serial is null and string concatenation
                    // produces a key starting with null/.
                    Long serialNumber = userManager != null ? Long.valueOf(userManager.getSerialNumberForUser(userHandle)) : null;
                    entryKey = serialNumber + "/" + componentName.flattenToShortString();
                }
                boolean isMainProfile = Intrinsics.areEqual(userHandle, myUserHandle);
                int appFlags = launcherActivityInfo.getApplicationInfo().flags;
                String label;
                if (!isMainProfile) {
                    CharSequence activityLabel = launcherActivityInfo.getLabel();
                    String userType = null;
                    // The user type is read only on SDK 35 and above; any failure leaves it null
                    // so the hash-set fallback decides.
                    if (Build.VERSION.SDK_INT >= 35) {
                        try {
                            LauncherApps profileLauncherApps = context.getSystemService(LauncherApps.class);
                            if (profileLauncherApps != null) {
                                LauncherUserInfo launcherUserInfo = profileLauncherApps.getLauncherUserInfo(userHandle);
                                if (launcherUserInfo != null) {
                                    userType = launcherUserInfo.getUserType();
                                }
                            }
                        } catch (Exception e) {
                            userType = null;
                        }
                    }
                    boolean isClone;
                    if (userType != null) {
                        isClone = userType.equals("android.os.usertype.profile.CLONE");
                    } else {
                        isClone = cloneUserHashes.contains(Integer.valueOf(userHandle.hashCode()));
                    }
                    // Other-profile labels get a suffix: an activity labelled Mail becomes Mail ·
                    // followed by the dual string for a clone profile, and any profile not
                    // identified as a clone gets the work string.
                    label = activityLabel + " · " + (isClone ? LauncherCompat.getStringRes(R.string.dual) : LauncherCompat.getStringRes(R.string.work));
                } else if (Intrinsics.areEqual(componentName.getPackageName(), context.getPackageName())) {
                    label = LauncherCompat.getStringRes(R.string.settings, new Object[]{launcherActivityInfo.getLabel()});
                } else {
                    label = launcherActivityInfo.getLabel().toString();
                }
                // The seventh argument marks other-profile entries; the eighth is true when bit 1
                // of the application flags is clear or bit 128 is set; the label is passed both
                // first and last.
                entries.add(new AppInfo(
                        label,
                        componentName.getPackageName(),
                        launcherActivityInfo.getIcon(0),
                        componentName,
                        userHandle,
                        entryKey,
                        !isMainProfile,
                        (appFlags & 1) == 0 || (appFlags & 128) != 0,
                        null,
                        label
                ));
            }
            // Each profile's entries are appended in turn, and the combined list is sorted once
            // with SortComparator(0).
            CollectionsKt.addAll(apps, entries);
        }
        return CollectionsKt.sortedWith(apps, new SortComparator(0));
    }

    /**
     * Reloads the cached app list on a background thread. If a load is already
     * running, only marks a reload as pending.
     */
    public static void scheduleLoad(Context context) {
        // A request made during a running load is recorded in reloadPending instead of queuing a
        // second task.
        if (loading) {
            reloadPending = true;
            return;
        }
        loading = true;
        // The task gets the application context, so it does not keep the calling activity alive
        // while it runs.
        final Context applicationContext = context.getApplicationContext();
        loader.execute(new ContextLoader(applicationContext, 1));
    }
}
