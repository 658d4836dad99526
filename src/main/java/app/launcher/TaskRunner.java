/*
 * Runs one of four small actions, chosen by the integer kind, on an untyped payload, and returns
 * the result through invoke(). Kind 0 finishes a PinShortcutActivity. Kind 1 turns the Boolean from
 * another action into the "on" or "off" string resource. Kind 2 returns the element of a
 * Ref.BooleanRef. Any other kind opens the system app-details settings page for the payload
 * Context's own package.
 */
package app.launcher;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import com.pelsalia.launcher.PinShortcutActivity;
import com.pelsalia.launcher.SettingsActivity;

import io.github.dhiraj_j_s.minimalsf.R;

import java.util.Set;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Ref;

public final class TaskRunner implements Function0 {
    public final int kind;
    public final Object payload;

    public TaskRunner(int kind, Object payload) {
        this.kind = kind;
        this.payload = payload;
    }

    @Override
    public final Object invoke() {
        int kind = this.kind;
        Object p = this.payload;
        // The payload must have the type that its kind expects, or the cast throws
        // ClassCastException.
        switch (kind) {
            case 0:
                PinShortcutActivity activity = (PinShortcutActivity) p;
                int i = PinShortcutActivity.NO_FLAGS;
                activity.finish();
                return Unit.INSTANCE;
            case 1:
                Function0 action = (Function0) p;
                Set set = SettingsActivity.hiddenKeys;
                Boolean value = (Boolean) action.invoke();
                boolean isOn = value.booleanValue();
                return isOn ? LauncherCompat.getStringRes(R.string.on) : LauncherCompat.getStringRes(R.string.off);
            case 2:
                Ref.BooleanRef ref = (Ref.BooleanRef) p;
                Set set2 = SettingsActivity.hiddenKeys;
                return ref.element;
            default:
                Context context = (Context) p;
                Intent intent = new Intent("android.settings.APPLICATION_DETAILS_SETTINGS", Uri.parse("package:" + context.getPackageName()));
                // If startActivity throws, the exception is swallowed, and the action still
                // returns Unit.INSTANCE.
                try {
                    context.startActivity(intent);
                } catch (Exception e) {
                }
                return Unit.INSTANCE;
        }
    }
}
