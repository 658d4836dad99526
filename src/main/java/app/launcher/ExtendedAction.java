/*
 * Runs a shortcut reference for an app in the launcher. The constructor that takes AppInfo before
 * ShortcutRef sets kind 0, which passes both to LauncherActivity.openShortcut. The constructor
 * that takes ShortcutRef first sets kind 1, which sends the reference's action to the companion
 * package by an explicit intent, along with the app's package, flattened component, user hash and
 * label.
 */
package app.launcher;

import android.content.Intent;
import android.net.Uri;
import android.widget.Toast;

import com.pelsalia.launcher.LauncherActivity;

import io.github.dhiraj_j_s.minimalsf.R;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/**
 * Runs a shortcut for an app: either opens it directly or hands the action to the extended
 * companion app, which must be installed and reachable.
 */
public final class ExtendedAction implements Function0 {
    public final int kind;
    public final LauncherActivity activity;
    public final AppInfo app;
    public final ShortcutRef ref;

    public ExtendedAction(LauncherActivity launcherActivity, AppInfo appInfo, ShortcutRef shortcutRef) {
        this.kind = 0;
        this.activity = launcherActivity;
        this.app = appInfo;
        this.ref = shortcutRef;
    }

    @Override // Function0
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                LauncherActivity this_placeWidget = this.activity;
                AppInfo imp = this.app;
                ShortcutRef ref = this.ref;
                int i77 = LauncherActivity.requestCode;
                this_placeWidget.openShortcut(imp, ref);
                return Unit.INSTANCE;
            default:
                LauncherActivity this_placeWidgetViaOs = this.activity;
                ShortcutRef s = this.ref;
                AppInfo app = this.app;
                int i79 = LauncherActivity.requestCode;
                Uri uri = ExtendedProvider.actionsUri;
                String action = s.action;
                // The intent is sent only when ExtendedProvider.hasExtendedAccess approves. If
                // access is refused or startActivity throws, the same not-available toast is
                // shown.
                if (ExtendedProvider.hasExtendedAccess(this_placeWidgetViaOs)) {
                    try {
                        // setPackage makes the intent explicit, so only that package can receive
                        // it. The user is sent as UserHandle.hashCode() rather than as the handle
                        // itself.
                        this_placeWidgetViaOs.startActivity(new Intent("io.github.sample_dev.minimalsf.extended.ACTION").setPackage("io.github.sample_dev.minimalsf.extended").putExtra("action", action).putExtra("package", app.packageName).putExtra("component", app.component.flattenToString()).putExtra("user", app.user.hashCode()).putExtra("label", app.label).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
                        return Unit.INSTANCE;
                    } catch (Exception unused) {
                    }
                }
                Toast.makeText(this_placeWidgetViaOs, LauncherCompat.getStringRes(R.string.minimalsf_extended_isn_t_available), Toast.LENGTH_SHORT).show();
                return Unit.INSTANCE;
        }
    }

    public ExtendedAction(LauncherActivity launcherActivity, ShortcutRef shortcutRef, AppInfo appInfo) {
        this.kind = 1;
        this.activity = launcherActivity;
        this.ref = shortcutRef;
        this.app = appInfo;
    }
}
