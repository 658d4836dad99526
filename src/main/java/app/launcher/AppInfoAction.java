/*
 * Runs one menu action for a single app in the launcher, chosen by kind. Kind 0 and the default
 * branch both open the system app-details screen through LauncherApps for the app's component and
 * user. Kind 1 starts the uninstall prompt, and kind 2 opens an edit dialog for the app's search
 * keyword.
 */
package app.launcher;

import android.content.Intent;
import android.content.pm.LauncherApps;
import android.net.Uri;

import com.pelsalia.launcher.LauncherActivity;

import java.util.LinkedHashMap;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/**
 * Per-app menu actions: app details, uninstall, and editing the app's search keyword.
 */
public final class AppInfoAction implements Function0 {

    public final int kind;
    public final LauncherActivity activity;
    public final AppInfo app;

    public AppInfoAction(LauncherActivity launcherActivity, AppInfo appInfo, int i) {
        this.kind = i;
        this.activity = launcherActivity;
        this.app = appInfo;
    }

    @Override // Function0
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                LauncherActivity this_openAppInfo = this.activity;
                AppInfo imp = this.app;
                // Kinds 0 and 1 reset pendingAction to defaultAction before leaving for a system
                // screen. The default branch opens the same details screen without this reset.
                this_openAppInfo.pendingAction = this_openAppInfo.defaultAction;
                try {
                    LauncherApps apps = this_openAppInfo.getSystemService(LauncherApps.class);
                    // getSystemService may return null and the start call may throw. Both cases
                    // are ignored, so the tap simply does nothing.
                    if (apps != null) {
                        apps.startAppDetailsActivity(imp.component, imp.user, null, null);
                    }
                } catch (Exception unused) {
                }
                return Unit.INSTANCE;
            case 1:
                LauncherActivity this_promptUninstallImp = this.activity;
                AppInfo imp2 = this.app;
                this_promptUninstallImp.pendingAction = this_promptUninstallImp.defaultAction;
                try {
                    // The package URI names the app to remove, and the user extra targets the
                    // profile that owns the app, such as a work profile.
                    this_promptUninstallImp.startActivity(new Intent("android.intent.action.DELETE", Uri.parse("package:" + imp2.packageName)).putExtra("android.intent.extra.USER", imp2.user));
                } catch (Exception unused2) {
                }
                return Unit.INSTANCE;
            case 2:
                LauncherActivity this_setKeyword = this.activity;
                AppInfo imp3 = this.app;
                int i86 = LauncherActivity.requestCode;
                String key = imp3.key;
                String label = imp3.label;
                // A new KeywordState is created for each call, so every dialog starts with its own
                // state.
                KeywordState keywordState = new KeywordState(0);
                String existing = (String) ((LinkedHashMap) SettingsPrefs.getKeywords(this_setKeyword)).get(key);
                // An app with no saved keyword opens with an empty field, and the dialog's hint
                // says that an empty entry removes the keyword.
                if (existing == null) {
                    existing = "";
                }
                // Keywords are looked up by the app's key, not its label, and KeywordEditHandler
                // receives both.
                DialogHelper.showEditDialog(this_setKeyword, "keyword for ".concat(label), "e.g. wa for whatsapp (empty = remove)", existing, new KeywordEditHandler(this_setKeyword, key, label, keywordState, 0));
                return Unit.INSTANCE;
            default:
                LauncherActivity this_setKeyword2 = this.activity;
                AppInfo imp4 = this.app;
                int i88 = LauncherActivity.requestCode;
                try {
                    LauncherApps apps2 = this_setKeyword2.getSystemService(LauncherApps.class);
                    if (apps2 != null) {
                        apps2.startAppDetailsActivity(imp4.component, imp4.user, null, null);
                    }
                } catch (Exception unused3) {
                }
                return Unit.INSTANCE;
        }
    }
}
