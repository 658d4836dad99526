/*
 * Holds a dialog's title, icon and the actions for its buttons and for dismissal.
 */
package app.launcher;

import android.graphics.drawable.Drawable;

public final class DialogOptions {
    public final callbacks.Action dismissAction;
    public final Drawable icon;
    public final Integer iconRes;
    public final callbacks.Action negativeAction;
    public final callbacks.Action neutralAction;
    public final callbacks.Action positiveAction;
    public final String title;
    /** The neutral and dismiss actions, under the names a toggle row runs them by. */
    public final e1.a_2 onSelect;
    public final e1.a_2 onDeselect;

    /**
     * Bits in i clear arguments: 2 clears the icon resource, 4 the drawable, 8 the positive
     * action, 16 the negative and 32 the neutral. For example, i = 6 drops both icons. Title and
     * dismissAction are never cleared.
     */
    public DialogOptions(String str, Integer num, Drawable drawable, callbacks.Action action, ActionRunner actionRunner, ActionCallback actionCallback, callbacks.Action action2, int i) {
        this.title = str;
        if ((i & 2) != 0) {
            num = null;
        }
        this.iconRes = num;
        this.icon = (i & 4) != 0 ? null : drawable;
        this.positiveAction = (i & 8) != 0 ? null : action;
        this.negativeAction = (i & 16) != 0 ? null : actionRunner;
        this.neutralAction = (i & 32) != 0 ? null : actionCallback;
        this.dismissAction = action2;
        this.onSelect = this.neutralAction == null ? null : this.neutralAction::invoke;
        this.onDeselect = action2 == null ? null : action2::invoke;
    }
}
