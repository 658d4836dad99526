/*
 * Callback whose invoke() runs one of three actions chosen by kind, with five untyped slots cast to
 * different types per kind. Kinds 0 and 1 are the list-row callbacks of the all-apps view dialog
 * built in SettingsValueSupplier: they record the chosen mode in the shared state holders, apply
 * it through SettingsChangeHandler with the current column count and dismiss the dialog.
 */
package app.launcher;

import android.app.Activity;
import android.app.Dialog;

import java.io.Serializable;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Ref;

public final class DialogCallback implements Function0 {
    public final int kind;
    public final Object first;
    public final Serializable second;
    public final Object third;
    public final Serializable fourth;
    public final Object fifth;

    public DialogCallback(Object first, Serializable second, Object third, Serializable fourth, Object fifth, int kind) {
        this.kind = kind;
        this.first = first;
        this.second = second;
        this.third = third;
        this.fourth = fourth;
        this.fifth = fifth;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0: {
                // The slots must hold exactly the types cast here for the given kind, or invoke()
                // throws ClassCastException.
                Ref.BooleanRef gridState = (Ref.BooleanRef) this.first;
                Ref.BooleanRef iconsState = (Ref.BooleanRef) this.second;
                SettingsChangeHandler handler = (SettingsChangeHandler) this.third;
                Ref.IntRef columns = (Ref.IntRef) this.fourth;
                Dialog dialog = (Dialog) this.fifth;
                gridState.element = false;
                iconsState.element = true;
                handler.applyGridSettings(Boolean.FALSE, Boolean.TRUE, columns.element);
                dialog.dismiss();
                break;
            }
            case 1: {
                Ref.BooleanRef gridState = (Ref.BooleanRef) this.first;
                Ref.BooleanRef iconsState = (Ref.BooleanRef) this.second;
                SettingsChangeHandler handler = (SettingsChangeHandler) this.third;
                Ref.IntRef columns = (Ref.IntRef) this.fourth;
                Dialog dialog = (Dialog) this.fifth;
                gridState.element = false;
                iconsState.element = false;
                handler.applyGridSettings(Boolean.FALSE, Boolean.FALSE, columns.element);
                dialog.dismiss();
                break;
            }
            default: {
                Activity activity = (Activity) this.first;
                String str = (String) this.second;
                String str2 = (String) this.third;
                String value = (String) this.fourth;
                Function0 action = (Function0) this.fifth;
                // Any other kind treats the slots as activity, two preference keys, a value and a
                // follow-up action: the first key is written empty before the second gets the
                // value, so if both keys are equal the value is what remains, and the action runs
                // only after both writes.
                SettingsPrefs.putString(activity, str, "");
                SettingsPrefs.putString(activity, str2, value);
                action.invoke();
                break;
            }
        }
        return Unit.INSTANCE;
    }
}
