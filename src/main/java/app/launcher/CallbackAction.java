package app.launcher;

/** A dialog button that only closes the dialog, such as "later". */
public final class CallbackAction implements e1.a_2 {
    public final int kind;

    public CallbackAction(int kind) {
        this.kind = kind;
    }

    @Override
    public final Object a() {
        return kotlin.Unit.INSTANCE;
    }
}
