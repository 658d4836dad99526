package app.launcher;

import android.content.Context;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

/** Saves the keyword typed for an app or shortcut key (empty removes it), then runs the step after. */
public final class KeywordCallback implements Function1 {
    public final Context context;
    public final String key;
    public final String label;
    public final Function0 after;
    public final int kind;

    public KeywordCallback(Context context, String key, String label, Function0 after, int kind) {
        this.context = context;
        this.key = key;
        this.label = label;
        this.after = after;
        this.kind = kind;
    }

    @Override
    public final Object invoke(Object text) {
        SettingsPrefs.saveKeyword(this.context, this.key, ((String) text).trim());
        this.after.invoke();
        return Unit.INSTANCE;
    }
}
