/*
 * Holds the settings screen's grid state: two flags, a column holder, three option rows and
 * the views showing them. When invoke() runs it sets both flags and stores the grid prefs through
 * SettingsChangeHandler.applyGridSettings. It then passes the same objects to
 * DialogHelper.refreshGridControls.
 */
package app.launcher;

import android.widget.LinearLayout;
import android.widget.TextView;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Ref;

/** Turns on the all-apps grid with icons, saves the grid prefs and refreshes the grid controls. */
public final class DefaultsApplier implements Function0 {
    /**
     * Its applyGridSettings persists the prefs and refreshes the settings activity.
     */
    public final SettingsChangeHandler settingsHandler;
    public final Ref.BooleanRef gridState;
    public final Ref.BooleanRef iconsState;
    public final Ref.IntRef columnCount;
    public final Ref.ObjectRef listRow;
    public final Ref.ObjectRef namesRow;
    public final Ref.ObjectRef gridRow;
    public final LinearLayout container;
    public final TextView statusText;

    public DefaultsApplier(Ref.BooleanRef gridState, Ref.BooleanRef iconsState, SettingsChangeHandler settingsHandler, Ref.IntRef columnCount, Ref.ObjectRef listRow, Ref.ObjectRef namesRow, Ref.ObjectRef gridRow, LinearLayout container, TextView statusText) {
        this.gridState = gridState;
        this.iconsState = iconsState;
        this.settingsHandler = settingsHandler;
        this.columnCount = columnCount;
        this.listRow = listRow;
        this.namesRow = namesRow;
        this.gridRow = gridRow;
        this.container = container;
        this.statusText = statusText;
    }

    @Override
    public final Object invoke() {
        // The flags are set before the refresh call, so refreshGridControls receives them already
        // true.
        gridState.element = true;
        iconsState.element = true;
        // columnCount.a is passed through unchanged; only the grid and icon prefs are forced to
        // true.
        settingsHandler.applyGridSettings(true, true, columnCount.element);
        DialogHelper.refreshGridControls(listRow, gridState, iconsState, namesRow, gridRow, container, statusText, columnCount);
        return Unit.INSTANCE;
    }
}
