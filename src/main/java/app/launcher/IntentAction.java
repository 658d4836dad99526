package app.launcher;

import android.content.Context;
import android.content.Intent;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/** Starts the screen named by an intent action, such as a system settings page. */
public final class IntentAction implements Function0 {
    public final Context context;
    public final int kind;
    public final String action;

    public IntentAction(Context context, int kind, String action) {
        this.context = context;
        this.kind = kind;
        this.action = action;
    }

    @Override
    public final Object invoke() {
        try {
            this.context.startActivity(new Intent(this.action));
        } catch (Exception e) {
            // no screen answers the action on this device
        }
        return Unit.INSTANCE;
    }
}
