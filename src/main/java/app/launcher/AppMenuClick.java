package app.launcher;

import android.content.pm.LauncherApps;
import android.content.pm.ShortcutInfo;

import com.pelsalia.launcher.LauncherActivity;

import java.util.List;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/** A row of an app's menu: the app's shortcuts come first and start the shortcut, the menu actions follow. */
public final class AppMenuClick implements Function1 {
    public final List shortcuts;
    public final LauncherActivity activity;
    public final AppInfo app;
    public final List items;
    public final int kind;

    public AppMenuClick(List shortcuts, LauncherActivity activity, AppInfo app, List items, int kind) {
        this.shortcuts = shortcuts;
        this.activity = activity;
        this.app = app;
        this.items = items;
        this.kind = kind;
    }

    @Override
    public final Object invoke(Object obj) {
        int index = (Integer) obj;
        int count = this.shortcuts.size();
        if (index < count) {
            try {
                this.activity.getSystemService(LauncherApps.class).startShortcut((ShortcutInfo) this.shortcuts.get(index), null, null);
            } catch (Exception e) {
                // the shortcut was removed or its app is disabled
            }
        } else {
            ((ActionItem) this.items.get(index - count)).action.invoke();
        }
        return Unit.INSTANCE;
    }
}
