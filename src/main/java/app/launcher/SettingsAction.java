/*
 * Opens a system screen or a permission prompt for gesture setup, chosen by kind. Kind 0 opens the
 * home-app settings, kind 1 opens accessibility settings through LauncherCompat, and any other
 * kind requests the phone-call permission through the activity's callPermissionLauncher.
 */
package app.launcher;

import android.content.Intent;

import com.pelsalia.launcher.GesturesActivity;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class SettingsAction implements Function0 {
    public final int kind;
    public final GesturesActivity activity;

    public SettingsAction(GesturesActivity gesturesActivity, int i) {
        this.kind = i;
        this.activity = gesturesActivity;
    }

    @Override // Function0
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                GesturesActivity activity63 = this.activity;
                int i63 = GesturesActivity.defaultIndex;
                try {
                    // Any failure to start, such as no activity handling the home-settings intent,
                    // is swallowed, so the tap then does nothing.
                    activity63.startActivity(new Intent("android.settings.HOME_SETTINGS"));
                } catch (Exception unused) {
                }
                return Unit.INSTANCE;
            case 1:
                GesturesActivity activity62 = this.activity;
                int i62 = GesturesActivity.defaultIndex;
                LauncherCompat.openSettingsAction(activity62, "android.settings.ACCESSIBILITY_SETTINGS");
                return Unit.INSTANCE;
            default:
                GesturesActivity host = this.activity;
                host.appPicker.launch("android.permission.CALL_PHONE");
                return Unit.INSTANCE;
        }
    }
}
