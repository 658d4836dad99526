/*
 * Holds a dialog's title, icon and the actions for its buttons and for dismissal.
 */
package app.launcher;

import android.graphics.drawable.Drawable;
import kotlin.jvm.functions.Function0;

public final class DialogOptions {
    public final Function0 dismissAction;
    public final Drawable icon;
    public final Integer iconRes;
    public final Function0 negativeAction;
    public final Function0 neutralAction;
    public final Function0 positiveAction;
    public final String title;
    /** The neutral and dismiss actions, under the names a toggle row runs them by. */
    public final Function0 onSelect;
    public final Function0 onDeselect;

    /**
     * Bits in i clear arguments: 2 clears the icon resource, 4 the drawable, 8 the positive
     * action, 16 the negative and 32 the neutral. For example, i = 6 drops both icons. Title and
     * dismissAction are never cleared.
     */
    public DialogOptions(String str, Integer num, Drawable drawable, Function0 action, ActionRunner actionRunner, ActionCallback actionCallback, Function0 action2, int i) {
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
        this.onSelect = this.neutralAction;
        this.onDeselect = action2;
    }
}
