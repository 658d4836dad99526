package functions;

/** An action of no arguments, run through perform(). */
public interface Action extends callbacks.Action {
    Object perform();

    @Override
    default Object invoke() {
        return perform();
    }
}
