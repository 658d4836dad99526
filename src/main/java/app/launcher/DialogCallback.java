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
                f1.f gridState = (f1.f) this.first;
                f1.f iconsState = (f1.f) this.second;
                SettingsChangeHandler handler = (SettingsChangeHandler) this.third;
                f1.g_2 columns = (f1.g_2) this.fourth;
                Dialog dialog = (Dialog) this.fifth;
                gridState.a = false;
                iconsState.a = true;
                handler.applyGridSettings(Boolean.FALSE, Boolean.TRUE, columns.a);
                dialog.dismiss();
                break;
            }
            case 1: {
                f1.f gridState = (f1.f) this.first;
                f1.f iconsState = (f1.f) this.second;
                SettingsChangeHandler handler = (SettingsChangeHandler) this.third;
                f1.g_2 columns = (f1.g_2) this.fourth;
                Dialog dialog = (Dialog) this.fifth;
                gridState.a = false;
                iconsState.a = false;
                handler.applyGridSettings(Boolean.FALSE, Boolean.FALSE, columns.a);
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
