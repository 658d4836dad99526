/*
 * Enumerates six gestures, each paired with a preference key string and a short lowercase label
 * for display.
 */
package app.launcher;

public enum GestureAction {
    DOUBLE_TAP("double_tap_action", "double tap"),
    LONG_PRESS("long_press_action", "long press"),
    SWIPE_LEFT("swipe_left_action", "swipe left"),
    SWIPE_RIGHT("swipe_right_action", "swipe right"),
    SWIPE_UP("swipe_up_action", "swipe up"),
    SWIPE_DOWN("swipe_down_action", "swipe down");

    public final String key;
    public final String label;

    GestureAction(String prefKey, String label) {
        this.key = prefKey;
        this.label = label;
    }
}
