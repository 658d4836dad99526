/*
 * Handles a tap on a two-state option row in a dialog, then rebinds that row through
 * DialogHelper.bindToggle with the same actions and views. The constructor that takes options
 * first sets kind 0, which always runs options.onSelect. The constructor that takes callAction
 * first sets kind 1, which acts only when callAction returns true and then runs options.onDeselect
 * if one is set.
 */
package app.launcher;

import android.widget.TextView;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class ToggleTextAction implements Function0 {

    public final int kind;
    public final Function0 callAction;
    public final DialogOptions options;
    public final Function0 configAction;
    public final TextView holder;
    public final TextView button;

    public ToggleTextAction(Function0 callAction, DialogOptions options, Function0 configAction, TextView holder, TextView button) {
        this.kind = 1;
        this.callAction = callAction;
        this.options = options;
        this.configAction = configAction;
        this.holder = holder;
        this.button = button;
    }

    @Override // Function0
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                Function0 callAction2 = this.callAction;
                DialogOptions options2 = this.options;
                Function0 configAction2 = this.configAction;
                TextView holder2 = this.holder;
                TextView button2 = this.button;
                // onSelect is called without a null check, so kind 0 requires it to be set, while
                // onDeselect below is optional.
                options2.onSelect.invoke();
                DialogHelper.bindToggle(callAction2, options2, configAction2, holder2, button2);
                return Unit.INSTANCE;
            default:
                Function0 callAction = this.callAction;
                DialogOptions options = this.options;
                Function0 configAction = this.configAction;
                TextView holder = this.holder;
                TextView button = this.button;
                // callAction must return a Boolean. When it returns false, nothing runs and the
                // row is not rebound.
                if (((Boolean) callAction.invoke()).booleanValue()) {
                    Function0 onDeselect = options.onDeselect;
                    if (onDeselect != null) {
                        onDeselect.invoke();
                    }
                    DialogHelper.bindToggle(callAction, options, configAction, holder, button);
                }
                return Unit.INSTANCE;
        }
    }

    public ToggleTextAction(DialogOptions options, Function0 callAction, Function0 configAction, TextView holder, TextView button) {
        this.kind = 0;
        this.options = options;
        this.callAction = callAction;
        this.configAction = configAction;
        this.holder = holder;
        this.button = button;
    }
}
