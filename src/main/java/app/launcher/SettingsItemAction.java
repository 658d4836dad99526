/*
 * Supplies the displayed value or the click behaviour of a settings row, chosen by the action
 * index fixed at construction. Value indices return a String or Boolean read through SettingsPrefs
 * or the launcher_prefs SharedPreferences. Handler indices open dialogs, launch activities or flip
 * a preference, and return Unit.INSTANCE. Flipping handlers write with apply and then call
 * refresh on the activity. Dialog results are passed on to further SettingsValueSupplier,
 * SettingsListSupplier, SettingsChangeHandler and ItemDispatcher actions.
 */
package app.launcher;

import android.content.Context;
import android.content.Intent;

import com.pelsalia.launcher.MusicNotificationListener;
import com.pelsalia.launcher.SettingsActivity;

import kotlin.Unit;
import kotlin.collections.ArraysKt;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function0;
import kotlin.Triple;

import io.github.dhiraj_j_s.minimalsf.R;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;
import java.util.Set;

/**
 * Value supplier or click handler of a settings row; the action index picks which one runs.
 */
public final class SettingsItemAction implements Function0 {

    public final SettingsActivity settingsActivity;

    /**
     * Index into the switch in invoke; values 0 to 28 have their own case, and any other value,
     * including a negative one, runs the default branch.
     */
    public final int action;

    public SettingsItemAction(SettingsActivity settingsActivity, int action) {

        this.action = action;
        this.settingsActivity = settingsActivity;
    }

    @Override
    public final Object invoke() {
        switch (action) {
            case 0: {
                Set hiddenKeys = SettingsActivity.hiddenKeys;
                SettingsActivity activity = settingsActivity;
                // With extended access the plugin menu opens directly; otherwise a confirm dialog
                // appears whose positive button runs SettingsListSupplier index 5.
                if (ExtendedProvider.hasExtendedAccess(activity)) {
                    activity.showPluginMenu(null);
                } else {
                    int theme = DialogHelper.theme;
                    DialogHelper.showConfirm(activity, LauncherCompat.getStringRes(R.string.minimalsf_extended), LauncherCompat.getStringRes(R.string.install_the_minimalsf_extended_plugin), LauncherCompat.getStringRes(R.string.get_it), LauncherCompat.getStringRes(R.string.close), new SettingsListSupplier(activity, 5), null, null, null, null, 960);
                }
                return Unit.INSTANCE;
            }
            case 1: {
                Set hiddenKeys = SettingsActivity.hiddenKeys;
                // Opens the system screen where notification listener access is granted.
                LauncherCompat.openSettingsAction(settingsActivity, "android.settings.ACTION_NOTIFICATION_LISTENER_SETTINGS");
                return Unit.INSTANCE;
            }
            case 2: {
                Set hiddenKeys = SettingsActivity.hiddenKeys;
                settingsActivity.openProjectPage();
                return Unit.INSTANCE;
            }
            case 3: {
                Set hiddenKeys = SettingsActivity.hiddenKeys;
                SettingsActivity activity = settingsActivity;
                // getLaunchIntentForPackage returns null when the package is not installed or has
                // no launch activity, and in that case the click does nothing.
                Intent launchIntentForPackage = activity.getPackageManager().getLaunchIntentForPackage("io.github.sample_dev.minimalsf.extended");
                if (launchIntentForPackage != null) {
                    activity.startActivity(launchIntentForPackage);
                }
                return Unit.INSTANCE;
            }
            // Same behaviour as index 3.
            case 4: {
                Set hiddenKeys = SettingsActivity.hiddenKeys;
                SettingsActivity activity = settingsActivity;
                Intent launchIntentForPackage = activity.getPackageManager().getLaunchIntentForPackage("io.github.sample_dev.minimalsf.extended");
                if (launchIntentForPackage != null) {
                    activity.startActivity(launchIntentForPackage);
                }
                return Unit.INSTANCE;
            }
            // Same behaviour as index 2.
            case 5: {
                Set hiddenKeys = SettingsActivity.hiddenKeys;
                settingsActivity.openProjectPage();
                return Unit.INSTANCE;
            }
            case 6: {
                Set hiddenKeys = SettingsActivity.hiddenKeys;
                settingsActivity.refresh();
                return Unit.INSTANCE;
            }
            case 7: {
                Set hiddenKeys = SettingsActivity.hiddenKeys;
                // Summary text in brackets; a stored dim of 70 gives [70%].
                return "[" + SettingsPrefs.getDimPercent(settingsActivity) + "%]";
            }
            case 8: {
                Set hiddenKeys = SettingsActivity.hiddenKeys;
                int theme = DialogHelper.theme;
                // The slider offers 30 to 90 in steps of 10, starts at the stored dim, and hands
                // the chosen value to SettingsChangeHandler index 2.
                DialogHelper.showSlider(settingsActivity, LauncherCompat.getStringRes(R.string.wallpaper_dim), new long[]{30, 40, 50, 60, 70, 80, 90}, SettingsPrefs.getDimPercent(settingsActivity), "%", new SettingsChangeHandler(settingsActivity, 2));
                return Unit.INSTANCE;
            }
            case 9: {
                Set hiddenKeys = SettingsActivity.hiddenKeys;
                List allPrefs = SettingsPrefs.allPrefs;
                // Unset wallpaper_gradient reads as true.
                return Boolean.valueOf(settingsActivity.getSharedPreferences("launcher_prefs", Context.MODE_PRIVATE).getBoolean("wallpaper_gradient", true));
            }
            // Indices 10, 11 and 16 all return the same SettingsPrefs.isEnabled result.
            case 10: {
                Set hiddenKeys = SettingsActivity.hiddenKeys;
                return SettingsPrefs.isEnabled(settingsActivity);
            }
            case 11: {
                Set hiddenKeys = SettingsActivity.hiddenKeys;
                return SettingsPrefs.isEnabled(settingsActivity);
            }
            case 12: {
                Set hiddenKeys = SettingsActivity.hiddenKeys;
                String stringRes;
                String fontStyle = SettingsPrefs.getFontStyle(settingsActivity);
                // Hash codes of "custom", "clean" and "system"
                int hashCode = fontStyle.hashCode();
                // Matching on the hash first and then confirming with equals means any other
                // string, including one that shares a hash, falls to the mono label.
                if (hashCode == -1349088399) {
                    if (fontStyle.equals("custom")) {
                        String lowerCase = SettingsPrefs.getCustomFontName(settingsActivity).toLowerCase(Locale.ROOT);
                        // A custom style with an empty font name is shown as custom; otherwise the
                        // name is shown in lower case, so Inter becomes inter.
                        if (lowerCase.length() == 0) {
                            lowerCase = "custom";
                        }
                        stringRes = lowerCase;
                    } else {
                        stringRes = LauncherCompat.getStringRes(R.string.mono);
                    }
                } else if (hashCode != 94746185) {
                    stringRes = hashCode == -887328209 && fontStyle.equals("system") ? LauncherCompat.getStringRes(R.string.phone_default) : LauncherCompat.getStringRes(R.string.mono);
                } else {
                    if (fontStyle.equals("clean")) {
                        stringRes = LauncherCompat.getStringRes(R.string.clean);
                    } else {
                        stringRes = LauncherCompat.getStringRes(R.string.mono);
                    }
                }
                // A size mode of default is replaced by null so it is not shown as a size.
                String string = SettingsPrefs.getSizeMode(settingsActivity);
                if (string.equals("default")) {
                    string = null;
                }
                // The summary is built from three parts: the style label, bold when bold is on,
                // and the size mode; each part that is null means the setting is absent.
                return "[" + CollectionsKt.joinToString(ArraysKt.filterNotNull(new String[]{stringRes, SettingsPrefs.isBold(settingsActivity) ? "bold" : null, string}), " · ", "", "", -1, "...", null) + "]";
            }
            case 13: {
                Set hiddenKeys = SettingsActivity.hiddenKeys;
                SettingsActivity activity = settingsActivity;
                String fontStyle = SettingsPrefs.getFontStyle(activity);
                String fontPath = activity.getSharedPreferences("launcher_prefs", Context.MODE_PRIVATE).getString("custom_font_path", "");
                // A missing path is treated like an empty one, and either means no imported font
                // is offered.
                boolean hasCustomFont = (fontPath != null ? fontPath : "").length() > 0;
                String customFontName = SettingsPrefs.getCustomFontName(activity).toLowerCase(Locale.ROOT);
                if (customFontName.length() == 0) {
                    customFontName = "imported font";
                }
                // labels and actions grow in lockstep, so the row at position i is handled by
                // actions[i] through the ItemDispatcher passed to the dialog.
                ArrayList labels = CollectionsKt.arrayListOf(new String[]{"monospace", "clean (sans-serif)", "phone default"});
                ArrayList actions = CollectionsKt.arrayListOf(new Function0[]{new SettingsValueSupplier(activity, 25), new SettingsValueSupplier(activity, 26), new SettingsValueSupplier(activity, 27)});
                // Initial selection is 1 for clean, 2 for system and 0 otherwise, so a custom
                // style without a stored font path starts on monospace.
                int selected = fontStyle.equals("clean") ? 1 : fontStyle.equals("system") ? 2 : 0;
                if (hasCustomFont) {
                    if (fontStyle.equals("custom")) {
                        // The custom font becomes index 3, the size of the list before it is
                        // added, and is pre-selected only when the style is custom.
                        selected = labels.size();
                    }
                    labels.add(customFontName);
                    actions.add(new SettingsValueSupplier(activity, 28));
                }
                // Download and import are always the last two rows, after the optional custom
                // font.
                labels.add("download font…");
                actions.add(new SettingsValueSupplier(activity, 29));
                labels.add("import from file…");
                actions.add(new SettingsListSupplier(activity, 0));
                // The bold toggle and the size row are extra controls shown inside the same choice
                // dialog.
                Triple boldToggle = new Triple(new SettingsListSupplier(activity, 1), new SettingsListSupplier(activity, 3), LauncherCompat.getStringRes(R.string.bold));
                androidx.emoji2.text.w_2 sizeRow = new androidx.emoji2.text.w_2(LauncherCompat.getStringRes(R.string.size), activity.textSizes, new SettingsListSupplier(activity, 4), new SettingsChangeHandler(activity, 19));
                int theme = DialogHelper.theme;
                DialogHelper.showChoice(activity, LauncherCompat.getStringRes(R.string.font), (String[]) labels.toArray(new String[0]), selected, boldToggle, sizeRow, new ItemDispatcher(actions, 2));
                return Unit.INSTANCE;
            }
            case 14: {
                Set hiddenKeys = SettingsActivity.hiddenKeys;
                // Reads colour_icons, which defaults to false.
                return SettingsPrefs.getFlag(settingsActivity, "colour_icons", "colour_icons", false);
            }
            case 15: {
                Set hiddenKeys = SettingsActivity.hiddenKeys;
                List allPrefs = SettingsPrefs.allPrefs;
                // Unset hide_status_bar reads as false.
                return Boolean.valueOf(settingsActivity.getSharedPreferences("launcher_prefs", Context.MODE_PRIVATE).getBoolean("hide_status_bar", false));
            }
            case 16: {
                Set hiddenKeys = SettingsActivity.hiddenKeys;
                return SettingsPrefs.isEnabled(settingsActivity);
            }
            case 17: {
                Set hiddenKeys = SettingsActivity.hiddenKeys;
                List allPrefs = SettingsPrefs.allPrefs;
                // Unset show_all_apps_button reads as true.
                return Boolean.valueOf(settingsActivity.getSharedPreferences("launcher_prefs", Context.MODE_PRIVATE).getBoolean("show_all_apps_button", true));
            }
            case 18: {
                Set hiddenKeys = SettingsActivity.hiddenKeys;
                // Shows the set string when this app is the default launcher, and an arrow
                // inviting action otherwise.
                return settingsActivity.isDefaultLauncher() ? LauncherCompat.getStringRes(R.string.set) : "→";
            }
            case 19: {
                Set hiddenKeys = SettingsActivity.hiddenKeys;
                // Summary value for the settings button row.
                return SettingsPrefs.isSettingsButtonVisible(settingsActivity) ? LauncherCompat.getStringRes(R.string.on) : LauncherCompat.getStringRes(R.string.off);
            }
            case 20: {
                Set hiddenKeys = SettingsActivity.hiddenKeys;
                SettingsActivity activity = settingsActivity;
                // Hiding the button first asks for confirmation, with SettingsValueSupplier index
                // 23 as the positive action; showing it again happens at once.
                if (SettingsPrefs.isSettingsButtonVisible(activity)) {
                    int theme = DialogHelper.theme;
                    DialogHelper.showConfirm(activity, LauncherCompat.getStringRes(R.string.hide_settings_button), LauncherCompat.getStringRes(R.string.you_can_still_open_settings), LauncherCompat.getStringRes(R.string.hide), LauncherCompat.getStringRes(R.string.cancel), new SettingsValueSupplier(activity, 23), null, null, null, null, 960);
                } else {
                    SettingsActivity.setShowSettingsButton(activity, true);
                }
                return Unit.INSTANCE;
            }
            case 21: {
                Set hiddenKeys = SettingsActivity.hiddenKeys;
                List allPrefs = SettingsPrefs.allPrefs;
                // Unset show_clock reads as true, while unset show_ram reads as false.
                return Boolean.valueOf(settingsActivity.getSharedPreferences("launcher_prefs", Context.MODE_PRIVATE).getBoolean("show_clock", true));
            }
            case 22: {
                Set hiddenKeys = SettingsActivity.hiddenKeys;
                List allPrefs = SettingsPrefs.allPrefs;
                return Boolean.valueOf(settingsActivity.getSharedPreferences("launcher_prefs", Context.MODE_PRIVATE).getBoolean("show_ram", false));
            }
            case 23: {
                Set hiddenKeys = SettingsActivity.hiddenKeys;
                // Off when screen time is disabled; when enabled, on only if usage access is
                // granted, otherwise on_needs_access.
                return !SettingsPrefs.isScreenTimeEnabled(settingsActivity) ? LauncherCompat.getStringRes(R.string.off) : UsageStats.hasUsageAccess(settingsActivity) ? LauncherCompat.getStringRes(R.string.on) : LauncherCompat.getStringRes(R.string.on_needs_access);
            }
            case 24: {
                Set hiddenKeys = SettingsActivity.hiddenKeys;
                SettingsActivity activity = settingsActivity;
                // screenTimeEnabled holds the value before the flip and is used for the prompt
                // check below.
                boolean screenTimeEnabled = SettingsPrefs.isScreenTimeEnabled(activity);
                activity.getSharedPreferences("launcher_prefs", Context.MODE_PRIVATE).edit().putBoolean("show_screen_time", !screenTimeEnabled).apply();
                // apply updates the in-memory preferences at once, so the refresh that follows
                // reads the new value.
                activity.refresh();
                // The usage-access prompt appears only when screen time was just turned on and
                // access is missing; its positive action is SettingsValueSupplier index 22.
                if (!screenTimeEnabled && !UsageStats.hasUsageAccess(activity)) {
                    int theme = DialogHelper.theme;
                    DialogHelper.showConfirm(activity, LauncherCompat.getStringRes(R.string.usage_access_needed), LauncherCompat.getStringRes(R.string.to_show_today_s_screen), LauncherCompat.getStringRes(R.string.open_settings), LauncherCompat.getStringRes(R.string.skip), new SettingsValueSupplier(activity, 22), null, null, null, null, 960);
                }
                return Unit.INSTANCE;
            }
            case 25: {
                Set hiddenKeys = SettingsActivity.hiddenKeys;
                String label;
                if (!SettingsPrefs.isNowPlayingEnabled(settingsActivity)) {
                    label = LauncherCompat.getStringRes(R.string.off);
                } else {
                    int listenerDefault = MusicNotificationListener.defaultValue;
                    // When enabled, the label reports missing listener access first, and otherwise
                    // whether the bar shows while playing or always.
                    label = !LauncherCompat.isNotificationListenerEnabled(settingsActivity) ? LauncherCompat.getStringRes(R.string.on_needs_access) : SettingsPrefs.isMusicWhilePlaying(settingsActivity) ? LauncherCompat.getStringRes(R.string.while_playing) : LauncherCompat.getStringRes(R.string.always);
                }
                return label;
            }
            case 26: {
                Set hiddenKeys = SettingsActivity.hiddenKeys;
                String[] options = {"off", "always", "only while music plays"};
                SettingsActivity activity = settingsActivity;
                // Option positions: 0 for off, 1 for always, 2 for while music plays; the selected
                // position goes to SettingsChangeHandler index 18.
                int selected = !SettingsPrefs.isNowPlayingEnabled(activity) ? 0 : SettingsPrefs.isMusicWhilePlaying(activity) ? 2 : 1;
                int theme = DialogHelper.theme;
                DialogHelper.showChoice(activity, LauncherCompat.getStringRes(R.string.now_playing_bar), options, selected, null, null, new SettingsChangeHandler(activity, 18));
                return Unit.INSTANCE;
            }
            case 27: {
                Set hiddenKeys = SettingsActivity.hiddenKeys;
                List allPrefs = SettingsPrefs.allPrefs;
                // Unset show_todo reads as true.
                return Boolean.valueOf(settingsActivity.getSharedPreferences("launcher_prefs", Context.MODE_PRIVATE).getBoolean("show_todo", true));
            }
            case 28: {
                Set hiddenKeys = SettingsActivity.hiddenKeys;
                // Shows where the search bar sits.
                return SettingsPrefs.isBottomSearch(settingsActivity) ? LauncherCompat.getStringRes(R.string.bottom) : LauncherCompat.getStringRes(R.string.top);
            }
            default: {
                Set hiddenKeys = SettingsActivity.hiddenKeys;
                SettingsActivity activity = settingsActivity;
                // Flips search_bottom from its current SettingsPrefs value, then refreshes the
                // activity.
                activity.getSharedPreferences("launcher_prefs", Context.MODE_PRIVATE).edit().putBoolean("search_bottom", !SettingsPrefs.isBottomSearch(activity)).apply();
                activity.refresh();
                return Unit.INSTANCE;
            }
        }
    }
}
