package runtime;

/** A mutable boolean shared between a row's state and its toggle. */
public final class FilterItem {
    public boolean value;
}
