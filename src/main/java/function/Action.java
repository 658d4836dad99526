package function;

/** An action of no arguments, run through execute(). */
public interface Action extends callbacks.Action {
    void execute();

    @Override
    default Object invoke() {
        execute();
        return kotlin.Unit.INSTANCE;
    }
}
