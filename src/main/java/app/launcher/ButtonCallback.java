package app.launcher;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/** A dialog's "ok" button: it has nothing more to do than close the dialog. */
public final class ButtonCallback implements Function0 {
    public final int kind;

    public ButtonCallback(int kind) {
        this.kind = kind;
    }

    @Override
    public final Object invoke() {
        return Unit.INSTANCE;
    }
}
