package callbacks;

/**
 * An action of no arguments. The app's other action types (e1.a_2, functions.Action,
 * function.Action) extend it, so any of them can be handed where this one is asked for.
 */
public interface Action {
    Object invoke();
}
