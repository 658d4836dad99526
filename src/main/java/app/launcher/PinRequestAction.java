package app.launcher;

import android.app.Activity;
import android.content.pm.LauncherApps;
import android.content.pm.ShortcutInfo;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/** Saves a shortcut that another app asked to pin, accepts the request and closes the screen. */
public final class PinRequestAction implements Function0 {
    public final LauncherApps.PinItemRequest request;
    public final Activity activity;
    public final ShortcutInfo shortcut;
    public final String label;

    public PinRequestAction(LauncherApps.PinItemRequest request, Activity activity, ShortcutInfo shortcut, String label) {
        this.request = request;
        this.activity = activity;
        this.shortcut = shortcut;
        this.label = label;
    }

    @Override
    public final Object invoke() {
        try {
            this.request.accept();
        } catch (Exception e) {
            // the request is no longer valid; the shortcut is still kept
        }
        SettingsPrefs.addSavedShortcut(this.activity, this.shortcut.getPackage(), this.shortcut.getId(), this.label);
        this.activity.finish();
        return Unit.INSTANCE;
    }
}
