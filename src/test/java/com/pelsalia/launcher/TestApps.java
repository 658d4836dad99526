package com.pelsalia.launcher;

import static org.robolectric.Shadows.shadowOf;

import android.content.ComponentName;
import android.content.Context;
import android.content.IntentFilter;
import android.content.pm.ActivityInfo;
import android.content.pm.ApplicationInfo;
import android.content.pm.LauncherActivityInfo;
import android.content.pm.LauncherApps;
import android.content.pm.PackageInfo;
import android.os.Process;
import android.os.UserHandle;

import java.lang.reflect.Constructor;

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
        IntentFilter filter = new IntentFilter("android.intent.action.MAIN");
        filter.addCategory("android.intent.category.LAUNCHER");
        shadowOf(context.getPackageManager()).addOrUpdateActivity(activity);
        shadowOf(context.getPackageManager()).addIntentFilterForActivity(component, filter);
        UserHandle user = Process.myUserHandle();
        Class<?> internal = Class.forName("android.content.pm.LauncherActivityInfoInternal");
        Object details = internal.getConstructor(ActivityInfo.class, Class.forName("android.content.pm.IncrementalStatesInfo"), UserHandle.class)
                .newInstance(activity, null, user);
        Constructor<LauncherActivityInfo> constructor = LauncherActivityInfo.class.getDeclaredConstructor(Context.class, internal);
        constructor.setAccessible(true);
        shadowOf(context.getSystemService(LauncherApps.class)).addActivity(user, constructor.newInstance(context, details));
    }

    /** Lets the app loader's thread finish and runs what it posts to the main thread. */
    static void settle() throws Exception {
        for (int i = 0; i < 50; i++) {
            Thread.sleep(20);
            ShadowLooper.idleMainLooper();
        }
    }
}
