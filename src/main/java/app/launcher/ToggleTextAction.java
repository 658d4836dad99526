/*
 * Handles a tap on a two-state option row in a dialog, then rebinds that row through
 * DialogHelper.bindToggle with the same actions and views. The constructor that takes options
 * first sets kind 0, which always runs options.onSelect. The constructor that takes callAction
 * first sets kind 1, which acts only when callAction returns true and then runs options.onDeselect
 * if one is set.
 */
package app.launcher;

import android.widget.TextView;

public final class ToggleTextAction implements e1.a_2 {

    public final int kind;
    public final e1.a_2 callAction;
    public final DialogOptions options;
    public final e1.a_2 configAction;
    public final TextView holder;
    public final TextView button;

    public ToggleTextAction(e1.a_2 callAction, DialogOptions options, e1.a_2 configAction, TextView holder, TextView button) {
        this.kind = 1;
        this.callAction = callAction;
        this.options = options;
        this.configAction = configAction;
        this.holder = holder;
        this.button = button;
    }

    @Override // e1.a_2
    public final Object a() {
        switch (this.kind) {
            case 0:
                e1.a_2 callAction2 = this.callAction;
                DialogOptions options2 = this.options;
                e1.a_2 configAction2 = this.configAction;
                TextView holder2 = this.holder;
                TextView button2 = this.button;
                // onSelect is called without a null check, so kind 0 requires it to be set, while
                // onDeselect below is optional.
                options2.onSelect.a();
                DialogHelper.bindToggle(callAction2, options2, configAction2, holder2, button2);
                return kotlin.Unit.INSTANCE;
            default:
                e1.a_2 callAction = this.callAction;
                DialogOptions options = this.options;
                e1.a_2 configAction = this.configAction;
                TextView holder = this.holder;
                TextView button = this.button;
                // callAction must return a Boolean. When it returns false, nothing runs and the
                // row is not rebound.
                if (((Boolean) callAction.a()).booleanValue()) {
                    e1.a_2 onDeselect = options.onDeselect;
                    if (onDeselect != null) {
                        onDeselect.a();
                    }
                    DialogHelper.bindToggle(callAction, options, configAction, holder, button);
                }
                return kotlin.Unit.INSTANCE;
        }
    }

    public ToggleTextAction(DialogOptions options, e1.a_2 callAction, e1.a_2 configAction, TextView holder, TextView button) {
        this.kind = 0;
        this.options = options;
        this.callAction = callAction;
        this.configAction = configAction;
        this.holder = holder;
        this.button = button;
    }
}
