package app.launcher;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/** A dialog button that only closes the dialog, such as "later". */
public final class CallbackAction implements Function0 {
    public final int kind;

    public CallbackAction(int kind) {
        this.kind = kind;
    }

    @Override
    public final Object invoke() {
        return Unit.INSTANCE;
    }
}
