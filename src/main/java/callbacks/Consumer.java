package callbacks;

/**
 * A callback of one argument. The app's other consumer types (e1.l_2, functions.Consumer,
 * function.Consumer) extend it, so any of them can be handed where this one is asked for.
 */
public interface Consumer {
    Object invoke(Object obj);
}
