package model;

import kotlin.jvm.functions.Function0;

/** A labelled button or row and the action it runs. */
public final class Option {
    public final String label;
    public final Function0 action;

    public Option(String label, Function0 action) {
        this.label = label;
        this.action = action;
    }
}
