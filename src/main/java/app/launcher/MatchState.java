/*
 * The four states' declaration order fixes their ordinals and compareTo order.
 */
package app.launcher;

public enum MatchState {
    IDLE, LIST, NO_MATCH, AUTO
}
