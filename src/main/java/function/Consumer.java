package function;

/** A callback of one argument, run through accept(). */
public interface Consumer extends callbacks.Consumer {
    void accept(Object obj);

    @Override
    default Object invoke(Object obj) {
        accept(obj);
        return kotlin.Unit.INSTANCE;
    }
}
