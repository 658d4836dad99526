package function;

/** An action of no arguments, run through execute(). */
public interface Action extends callbacks.Action {
    void execute();

    @Override
    default Object invoke() {
        execute();
        return s0.e_2.c;
    }
}
