/*
 * Each of the five package events LauncherApps reports, whether added, removed, changed, or made
 * available or unavailable, schedules a reload through AppRepository.scheduleLoad. Package names,
 * the user handle and the replacing flag are all ignored, so a change in any profile triggers the
 * same full reload with the Context given at construction.
 */
package app.launcher;

import android.content.Context;
import android.content.pm.LauncherApps;
import android.os.UserHandle;

import java.util.Set;

// Reloads the app list whenever packages change
public final class PackageChangeCallback extends LauncherApps.Callback {
    public final Context context;

    public PackageChangeCallback(Context context) {
        this.context = context;
    }

    @Override
    public final void onPackageAdded(String packageName, UserHandle user) {
        Set cache = AppRepository.cloneUserHashes;
        // The reload is only scheduled, so the callback returns at once and no loading happens on
        // the callback thread.
        AppRepository.scheduleLoad(this.context);
    }

    @Override
    public final void onPackageRemoved(String packageName, UserHandle user) {
        Set cache = AppRepository.cloneUserHashes;
        AppRepository.scheduleLoad(this.context);
    }

    @Override
    public final void onPackageChanged(String packageName, UserHandle user) {
        Set cache = AppRepository.cloneUserHashes;
        AppRepository.scheduleLoad(this.context);
    }

    @Override
    public final void onPackagesAvailable(String[] packageNames, UserHandle user, boolean replacing) {
        Set cache = AppRepository.cloneUserHashes;
        AppRepository.scheduleLoad(this.context);
    }

    @Override
    public final void onPackagesUnavailable(String[] packageNames, UserHandle user, boolean replacing) {
        Set cache = AppRepository.cloneUserHashes;
        AppRepository.scheduleLoad(this.context);
    }
}
