/*
 * Hides or unhides one app by adding or removing its key in the hidden-apps set. The new set is
 * stored both in the SettingsPrefs cache and in the "launcher_prefs" shared preferences.
 * Afterwards the launcher refreshes whichever list it is currently showing.
 */
package app.launcher;

import android.content.Context;
import android.widget.EditText;

import com.pelsalia.launcher.LauncherActivity;

import java.util.HashSet;
import java.util.Set;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;

public final class ToggleHiddenApp implements Function0 {
    public final LauncherActivity activity;
    public final AppInfo app;
    /**
     * The state when this action was built: true makes invoke remove the key, false makes it add
     * the key.
     */
    public final boolean wasHidden;

    public ToggleHiddenApp(LauncherActivity launcherActivity, AppInfo appInfo, boolean z) {
        this.activity = launcherActivity;
        this.app = appInfo;
        this.wasHidden = z;
    }

    @Override
    public final Object invoke() {
        LauncherActivity launcherActivity = this.activity;
        String key = this.app.key;
        // Edits a new HashSet built from the current hidden set; this new set is what gets cached
        // and written.
        HashSet hiddenApps = new HashSet(SettingsPrefs.getHiddenApps(launcherActivity));
        if (!this.wasHidden) {
            hiddenApps.add(key);
        } else {
            hiddenApps.remove(key);
        }
        SettingsPrefs.hiddenAppsCache = hiddenApps;
        launcherActivity.getSharedPreferences("launcher_prefs", Context.MODE_PRIVATE).edit().putStringSet("hidden_apps", hiddenApps).apply();
        // In the all-apps view the whole cached list is redrawn with the updated hidden set;
        // otherwise the search results are filtered again using the current query text.
        if (launcherActivity.showingAllApps) {
            AppListAdapter appListAdapter = launcherActivity.adapter;
            if (appListAdapter == null) {
                // Reaching here means the adapter was never assigned, and the call throws.
                Intrinsics.throwUninitializedPropertyAccessException("adapter");
                throw null;
            }
            Set set = AppRepository.cloneUserHashes;
            appListAdapter.updateItems(AppRepository.cachedApps, "", SettingsPrefs.getHiddenApps(launcherActivity));
            launcherActivity.onAppListChanged();
        } else {
            EditText editText = launcherActivity.searchInput;
            if (editText == null) {
                Intrinsics.throwUninitializedPropertyAccessException("searchInput");
                throw null;
            }
            launcherActivity.filterApps(editText.getText().toString(), false);
        }
        return Unit.INSTANCE;
    }
}
