/*
 * Shared Robolectric helpers. install and uninstall add launchable apps to the shadow package
 * manager and LauncherApps. reset clears the app's static caches, and home and start build
 * LauncherActivity after a reset and settle its background loading. recordLaunches swaps a
 * recording LauncherApps into one activity's context; find, click and findEditText locate views by
 * text or type. Static state survives between tests, so reset must run before an activity is built
 * to look like a fresh process.
 */
package com.pelsalia.launcher;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.ComponentName;
import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.Context;
import android.content.IntentFilter;
import android.content.pm.ActivityInfo;
import android.content.pm.ApplicationInfo;
import android.content.pm.LauncherActivityInfo;
import android.content.pm.LauncherApps;
import android.content.pm.PackageInfo;
import android.content.pm.ShortcutInfo;
import android.graphics.Rect;
import android.net.Uri;
import android.os.Bundle;
import android.os.Process;
import android.os.UserHandle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import java.lang.reflect.Constructor;
import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;

import com.google.common.collect.Multimap;

import app.launcher.AppRepository;
import app.launcher.SettingsPrefs;
import app.launcher.ShortcutRepository;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowContextImpl;
import org.robolectric.shadows.ShadowLauncherApps;
import org.robolectric.shadows.ShadowLooper;

/** Installs launchable apps into Robolectric's package manager and LauncherApps, as a phone would have them. */
final class TestApps {
    private TestApps() {
    }

    static void install(Context context, String packageName, String label) throws Exception {
        ApplicationInfo app = new ApplicationInfo();
        app.packageName = packageName;
        app.name = label;
        app.nonLocalizedLabel = label;
        app.enabled = true;
        ActivityInfo activity = new ActivityInfo();
        activity.packageName = packageName;
        activity.name = packageName + ".Main";
        activity.nonLocalizedLabel = label;
        activity.applicationInfo = app;
        activity.enabled = true;
        activity.exported = true;
        PackageInfo info = new PackageInfo();
        info.packageName = packageName;
        info.applicationInfo = app;
        shadowOf(context.getPackageManager()).installPackage(info);
        ComponentName component = new ComponentName(packageName, activity.name);
        // MAIN with LAUNCHER is the filter launchers query, so the activity is listed as
        // launchable by the package manager.
        IntentFilter filter = new IntentFilter("android.intent.action.MAIN");
        filter.addCategory("android.intent.category.LAUNCHER");
        shadowOf(context.getPackageManager()).addOrUpdateActivity(activity);
        shadowOf(context.getPackageManager()).addIntentFilterForActivity(component, filter);
        UserHandle user = Process.myUserHandle();
        // LauncherActivityInfo has no public constructor, so it is built by reflection from a
        // hidden internal record. That record holds the activity, a null incremental state and the
        // current user.
        Class<?> internal = Class.forName("android.content.pm.LauncherActivityInfoInternal");
        Object details = internal.getConstructor(ActivityInfo.class, Class.forName("android.content.pm.IncrementalStatesInfo"), UserHandle.class)
                .newInstance(activity, null, user);
        Constructor<LauncherActivityInfo> constructor = LauncherActivityInfo.class.getDeclaredConstructor(Context.class, internal);
        constructor.setAccessible(true);
        // Registers the activity for the current user in the shadow LauncherApps, whose activity
        // list the launcher reads.
        shadowOf(context.getSystemService(LauncherApps.class)).addActivity(user, constructor.newInstance(context, details));
    }

    /** Takes an app off the phone; Robolectric's LauncherApps keeps its activities in a private list. */
    @SuppressWarnings("unchecked")
    static void uninstall(Context context, String packageName) throws Exception {
        shadowOf(context.getPackageManager()).deletePackage(packageName);
        // field.get(null) reads a static field, so the removal applies to every LauncherApps
        // shadow in the test run.
        Field field = ShadowLauncherApps.class.getDeclaredField("activityList");
        field.setAccessible(true);
        ((Multimap<UserHandle, LauncherActivityInfo>) field.get(null)).get(Process.myUserHandle())
                .removeIf(info -> info.getComponentName().getPackageName().equals(packageName));
    }

    /** Lets the app loader's thread finish and runs what it posts to the main thread. */
    static void settle() throws Exception {
        // About one second in total: 50 rounds of a 20 ms sleep, each followed by running what the
        // loader has posted so far.
        for (int i = 0; i < 50; i++) {
            Thread.sleep(20);
            ShadowLooper.idleMainLooper();
        }
    }

    /** Clicks the view that shows the given text, or the nearest clickable view around it. */
    static boolean click(View root, String text) {
        View found = find(root, text);
        // Climbs to the first clickable ancestor and stops at a parent that is not a View, such as
        // the view root.
        while (found != null && !found.isClickable()) {
            found = found.getParent() instanceof View ? (View) found.getParent() : null;
        }
        // False when the text is absent, no clickable ancestor exists, or performClick reports
        // that no click listener ran.
        return found != null && found.performClick();
    }

    static View find(View view, String text) {
        // Depth-first in child order, returning the first TextView whose text equals the string;
        // contentEquals compares characters only, so styled text matches too.
        if (view instanceof TextView && text.contentEquals(((TextView) view).getText())) {
            return view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View found = find(((ViewGroup) view).getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /**
     * Returns the first EditText in the same depth-first order as find, or null when there is
     * none.
     */
    static EditText findEditText(View view) {
        if (view instanceof EditText) {
            return (EditText) view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                EditText found = findEditText(((ViewGroup) view).getChildAt(i));
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /** Clears what the app keeps in static fields, as a new process would have it. */
    static void reset() {
        AppRepository.callbackRegistered = false;
        AppRepository.initialized = false;
        AppRepository.loading = false;
        AppRepository.reloadPending = false;
        // Lists are replaced and pending packages cleared so nothing an earlier test loaded
        // carries into the next activity.
        AppRepository.cachedApps = new ArrayList();
        AppRepository.pendingPackages.clear();
        SettingsPrefs.keywords = null;
        SettingsPrefs.hiddenAppsCache = null;
        ShortcutRepository.shortcutCache = null;
        ShortcutRepository.lastSource = null;
        ShortcutRepository.cachedItems = new ArrayList();
        // Also drops shortcuts an earlier test gave the recording LauncherApps.
        appShortcuts.clear();
    }

    /**
     * The apps' own shortcuts that the recording LauncherApps answers with; Robolectric's answers
     * only queries that include pinned shortcuts.
     */
    static final List<ShortcutInfo> appShortcuts = new ArrayList<>();

    /** Packages, shortcut ids and app details screens that the activity asks LauncherApps to start, in order. */
    static List<String> recordLaunches(Activity activity) {
        List<String> launched = new ArrayList<>();
        // Each start call adds one entry: the package for an app, package/id for a shortcut, and
        // details:package for app info.
        LauncherApps recorder = new LauncherApps(activity) {
            @Override
            public void startMainActivity(ComponentName component, UserHandle user, Rect bounds, Bundle options) {
                launched.add(component.getPackageName());
            }

            @Override
            public List<ShortcutInfo> getShortcuts(ShortcutQuery query, UserHandle user) {
                List<ShortcutInfo> found = new ArrayList<>();
                try {
                    // The query's package is private, so it is read by reflection; other query
                    // fields are ignored, and every app shortcut of that package is returned.
                    Field wanted = ShortcutQuery.class.getDeclaredField("mPackage");
                    wanted.setAccessible(true);
                    for (ShortcutInfo shortcut : appShortcuts) {
                        if (shortcut.getPackage().equals(wanted.get(query))) {
                            found.add(shortcut);
                        }
                    }
                } catch (ReflectiveOperationException e) {
                    // A failed reflective read fails the test outright.
                    throw new AssertionError(e);
                }
                return found;
            }

            @Override
            public void startShortcut(ShortcutInfo shortcut, Rect bounds, Bundle options) {
                launched.add(shortcut.getPackage() + "/" + shortcut.getId());
            }

            @Override
            public void startAppDetailsActivity(ComponentName component, UserHandle user, Rect bounds, Bundle options) {
                launched.add("details:" + component.getPackageName());
            }

            @Override
            public void startShortcut(String packageName, String shortcutId, Rect bounds, Bundle options, UserHandle user) {
                launched.add(packageName + "/" + shortcutId);
            }
        };
        ((ShadowContextImpl) Shadow.extract(activity.getBaseContext())).setSystemService(Context.LAUNCHER_APPS_SERVICE, recorder);
        return launched;
    }

    /** The launcher as a new process starts it, with its apps loaded. */
    static ActivityController<LauncherActivity> home() throws Exception {
        // Installs no apps itself; callers install what they need before calling it.
        reset();
        ActivityController<LauncherActivity> home = Robolectric.buildActivity(LauncherActivity.class).setup();
        settle();
        return home;
    }

    /** The launcher of a phone that has Mail, Maps and Camera, with its apps loaded. */
    static LauncherActivity start() throws Exception {
        reset();
        Context context = RuntimeEnvironment.getApplication();
        install(context, "com.example.mail", "Mail");
        install(context, "com.example.maps", "Maps");
        install(context, "com.example.camera", "Camera");
        // The activity is created, started and resumed before settling, so its loaded apps reach
        // the adapter.
        LauncherActivity activity = Robolectric.buildActivity(LauncherActivity.class).setup().get();
        settle();
        return activity;
    }

    /** A content provider that only answers queries, as the fakes of other apps' providers do. */
    abstract static class QueryOnlyProvider extends ContentProvider {
        @Override
        public boolean onCreate() {
            return true;
        }

        @Override
        public String getType(Uri uri) {
            return null;
        }

        @Override
        public Uri insert(Uri uri, ContentValues values) {
            return null;
        }

        @Override
        public int delete(Uri uri, String selection, String[] args) {
            return 0;
        }

        @Override
        public int update(Uri uri, ContentValues values, String selection, String[] args) {
            return 0;
        }
    }
}
