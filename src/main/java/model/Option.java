package model;

/** A labelled button or row and the action it runs. */
public final class Option {
    public final String label;
    public final callbacks.Action action;

    public Option(String label, callbacks.Action action) {
        this.label = label;
        this.action = action;
    }
}
