/*
 * Holds the settings screen's grid state: two f1.f flags, a column holder, three f1.h_2 values and
 * the views showing them. When invoke() runs it sets both flags and stores the grid prefs through
 * SettingsChangeHandler.applyGridSettings. It then passes the same objects to
 * DialogHelper.refreshGridControls.
 */
package app.launcher;

import android.widget.LinearLayout;
import android.widget.TextView;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/** Turns on the all-apps grid with icons, saves the grid prefs and refreshes the grid controls. */
public final class DefaultsApplier implements Function0 {
    /**
     * Its applyGridSettings persists the prefs and refreshes the settings activity.
     */
    public final SettingsChangeHandler settingsHandler;
    public final f1.f firstFlag;
    public final f1.f secondFlag;
    public final f1.g_2 columnCount;
    public final f1.h_2 idPattern;
    public final f1.h_2 namePattern;
    public final f1.h_2 valuePattern;
    public final LinearLayout container;
    public final TextView statusText;

    public DefaultsApplier(f1.f firstFlag, f1.f secondFlag, SettingsChangeHandler settingsHandler, f1.g_2 columnCount, f1.h_2 idPattern, f1.h_2 namePattern, f1.h_2 valuePattern, LinearLayout container, TextView statusText) {
        this.firstFlag = firstFlag;
        this.secondFlag = secondFlag;
        this.settingsHandler = settingsHandler;
        this.columnCount = columnCount;
        this.idPattern = idPattern;
        this.namePattern = namePattern;
        this.valuePattern = valuePattern;
        this.container = container;
        this.statusText = statusText;
    }

    @Override
    public final Object invoke() {
        // The flags are set before the refresh call, so refreshGridControls receives them already
        // true.
        firstFlag.a = true;
        secondFlag.a = true;
        // columnCount.a is passed through unchanged; only the grid and icon prefs are forced to
        // true.
        settingsHandler.applyGridSettings(true, true, columnCount.a);
        DialogHelper.refreshGridControls(idPattern, firstFlag, secondFlag, namePattern, valuePattern, container, statusText, columnCount);
        return Unit.INSTANCE;
    }
}
