package app.launcher;

/** A dialog's "ok" button: it has nothing more to do than close the dialog. */
public final class ButtonCallback implements e1.a_2 {
    public final int kind;

    public ButtonCallback(int kind) {
        this.kind = kind;
    }

    @Override
    public final Object a() {
        return kotlin.Unit.INSTANCE;
    }
}
