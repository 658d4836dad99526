package app.launcher;

import kotlin.jvm.functions.Function0;

/** An action with nothing to do: it gives the empty string, as a row with no state shows. */
public final class NoOpAction implements Function0 {
    public final int kind;

    public NoOpAction(int kind) {
        this.kind = kind;
    }

    @Override
    public Object invoke() {
        return "";
    }
}
