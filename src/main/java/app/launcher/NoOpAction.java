package app.launcher;

/** An action with nothing to do: it gives the empty string, as a row with no state shows. */
public final class NoOpAction implements callbacks.Action {
    public final int kind;

    public NoOpAction(int kind) {
        this.kind = kind;
    }

    @Override
    public Object invoke() {
        return "";
    }
}
