package functions;

/** A function of one argument, such as a sort key selector. */
public interface Consumer extends callbacks.Consumer {
}
