/*
 * Supplies one of eight settings actions, chosen by mode. Even modes return the label of the saved
 * choice in brackets, and odd modes open a choice dialog for the same setting and return
 * Unit.INSTANCE. Modes 0 and 1 cover the theme, 2 and 3 the button style, 4 and 5 the AM/PM
 * setting, and 6 and the default the auto-launch setting. Each one finds the saved value's position
 * in values and uses it to index labels.
 */
package app.launcher;

import com.pelsalia.launcher.SettingsActivity;

import io.github.dhiraj_j_s.minimalsf.R;

import java.util.Set;
import kotlin.Unit;
import kotlin.collections.ArraysKt;
import kotlin.jvm.functions.Function0;

public final class SettingsChoiceSupplier implements Function0 {
    public final SettingsActivity activity;
    /**
     * labels and values are parallel arrays: labels[k] is shown for values[k], so labels needs an
     * entry at every index of values.
     */
    public final String[] labels;
    public final int mode;
    public final String[] values;

    /**
     * Both constructors set the same fields and differ only in parameter order.
     */
    public SettingsChoiceSupplier(String[] labels, String[] values, SettingsActivity activity, int mode) {
        this.mode = mode;
        this.labels = labels;
        this.values = values;
        this.activity = activity;
    }

    public SettingsChoiceSupplier(SettingsActivity activity, String[] labels, String[] values, int mode) {
        this.mode = mode;
        this.activity = activity;
        this.labels = labels;
        this.values = values;
    }

    @Override
    public final Object invoke() {
        switch (this.mode) {
            case 0:
                Set set = SettingsActivity.hiddenKeys;
                int themeIndex = ArraysKt.indexOf(this.values, SettingsPrefs.getTheme(this.activity));
                // A negative index from ArraysKt.indexOf, meaning the saved theme is not in values,
                // shows the first label. Example: values {"light", "dark"} with "system" saved
                // gives "[" + labels[0] + "]".
                return "[" + this.labels[themeIndex >= 0 ? themeIndex : 0] + "]";
            case 1:
                Set set2 = SettingsActivity.hiddenKeys;
                String stringRes = LauncherCompat.getStringRes(R.string.theme, new Object[0]);
                int selectedTheme = ArraysKt.indexOf(this.values, SettingsPrefs.getTheme(this.activity));
                if (selectedTheme < 0) {
                    selectedTheme = 0;
                }
                // The dialog preselects the saved theme, and PrefSelectionHandler is built with
                // values and code 3; codes 0, 1 and 2 go to the button style, AM/PM and
                // auto-launch dialogs.
                DialogHelper.showChoiceDialog(this.activity, stringRes, this.labels, selectedTheme, (String) null, (String) null, new PrefSelectionHandler(this.activity, this.values, 3));
                // Dialog modes return Unit.INSTANCE rather than a label, so a caller cannot treat
                // every result as text.
                return Unit.INSTANCE;
            case 2:
                Set set3 = SettingsActivity.hiddenKeys;
                int styleIndex = ArraysKt.indexOf(this.values, SettingsPrefs.getButtonStyle(this.activity));
                return "[" + this.labels[styleIndex >= 0 ? styleIndex : 0] + "]";
            case 3:
                Set set4 = SettingsActivity.hiddenKeys;
                String stringRes2 = LauncherCompat.getStringRes(R.string.button_style, new Object[0]);
                DialogHelper.showChoiceDialog(this.activity, stringRes2, this.labels, ArraysKt.indexOf(this.values, SettingsPrefs.getButtonStyle(this.activity)), (String) null, (String) null, new PrefSelectionHandler(this.activity, this.values, 0));
                return Unit.INSTANCE;
            case 4:
                Set set5 = SettingsActivity.hiddenKeys;
                int amPmIndex = ArraysKt.indexOf(this.values, SettingsPrefs.getAmPm(this.activity));
                return "[" + this.labels[amPmIndex >= 0 ? amPmIndex : 0] + "]";
            case 5:
                Set set6 = SettingsActivity.hiddenKeys;
                String stringRes3 = LauncherCompat.getStringRes(R.string.am_pm, new Object[0]);
                int selectedAmPm = ArraysKt.indexOf(this.values, SettingsPrefs.getAmPm(this.activity));
                if (selectedAmPm < 0) {
                    selectedAmPm = 0;
                }
                DialogHelper.showChoiceDialog(this.activity, stringRes3, this.labels, selectedAmPm, (String) null, (String) null, new PrefSelectionHandler(this.activity, this.values, 1));
                return Unit.INSTANCE;
            case 6:
                Set set7 = SettingsActivity.hiddenKeys;
                int autoLaunchIndex = ArraysKt.indexOf(this.values, SettingsPrefs.getAutoLaunch(this.activity));
                return "[" + this.labels[autoLaunchIndex >= 0 ? autoLaunchIndex : 0] + "]";
            default:
                Set set8 = SettingsActivity.hiddenKeys;
                String stringRes4 = LauncherCompat.getStringRes(R.string.auto_launch_with_shortcuts, new Object[0]);
                int selectedAutoLaunch = ArraysKt.indexOf(this.values, SettingsPrefs.getAutoLaunch(this.activity));
                if (selectedAutoLaunch < 0) {
                    selectedAutoLaunch = 0;
                }
                DialogHelper.showChoiceDialog(this.activity, stringRes4, this.labels, selectedAutoLaunch, (String) null, (String) null, new PrefSelectionHandler(this.activity, this.values, 2));
                return Unit.INSTANCE;
        }
    }
}
