/*
 * Serves the settings screen's rows: each instance is fixed to one kind, and invoke() either
 * returns a row's current value (a Boolean for switches or a String summary) or performs the row's
 * action and returns Unit.INSTANCE. Most values come from the "launcher_prefs" SharedPreferences
 * file, read directly or through SettingsPrefs. Each simple toggle writes the inverse of the
 * current value with apply() and then calls refresh() on the activity. Dialog kinds build their
 * pickers through DialogHelper and hand the chosen value to SettingsChangeHandler, DialogCallback
 * and the other callbacks created here.
 */
package app.launcher;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.res.ColorStateList;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import com.pelsalia.launcher.GesturesActivity;
import com.pelsalia.launcher.SettingsActivity;

import io.github.dhiraj_j_s.minimalsf.R;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;
import kotlin.Pair;
import kotlin.Unit;
import kotlin.collections.ArraysKt;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Ref;
import kotlin.text.StringsKt;
import kotlin.ranges.RangesKt;

public final class SettingsValueSupplier implements Function0 {
    /**
     * Selects the branch of invoke() and is fixed at construction; any value not matched by a case
     * falls through to the font picker in the default branch.
     */
    public final int kind;
    public final SettingsActivity activity;

    public SettingsValueSupplier(SettingsActivity settingsActivity, int kind) {
        this.kind = kind;
        this.activity = settingsActivity;
    }

    @Override
    public final Object invoke() {
        int i2 = this.kind;
        // Branches that build a summary label overwrite this; the default branch relies on it
        // keeping its initial value unless the font style is custom.
        String stringRes = "";
        switch (i2) {
            case 0:
                SettingsActivity activity2 = this.activity;
                Set set = SettingsActivity.hiddenKeys;
                // Reads through SettingsPrefs with a second key name and a default of false; only
                // the returned Boolean reaches the row.
                return SettingsPrefs.getBooleanWithFallback(activity2, "hide_empty_search", "hide_search", false);
            case 1:
                SettingsActivity activity3 = this.activity;
                Set set2 = SettingsActivity.hiddenKeys;
                // Summary shows the current clock format in brackets, e.g. "[24h]" when is24Hour
                // reports true.
                return SettingsPrefs.is24Hour(activity3) ? "[24h]" : "[12h]";
            case 2:
                SettingsActivity activity4 = this.activity;
                Set set3 = SettingsActivity.hiddenKeys;
                // When isDefaultLauncher() is true, a confirmation message is shown whose confirm
                // action, SettingsListSupplier kind 6, calls openHomeSettings(); otherwise the
                // home settings open at once.
                if (activity4.isDefaultLauncher()) {
                    DialogHelper.showMessage(activity4, LauncherCompat.getStringRes(R.string.change_default_launcher), LauncherCompat.getStringRes(R.string.this_will_open_android_s), LauncherCompat.getStringRes(R.string.open), LauncherCompat.getStringRes(R.string.cancel), new SettingsListSupplier(activity4, 6), null, null, null, null, 960);
                } else {
                    activity4.openHomeSettings();
                }
                return Unit.INSTANCE;
            case 3:
                SettingsActivity activity5 = this.activity;
                Set set4 = SettingsActivity.hiddenKeys;
                // The new value is the inverse of what is24Hour reports, so a 24h clock becomes
                // 12h; it is written straight to the "use_24h" key.
                boolean B2 = !SettingsPrefs.is24Hour(activity5);
                SharedPreferences.Editor edita = activity5.getSharedPreferences("launcher_prefs", Context.MODE_PRIVATE).edit();
                edita.putBoolean("use_24h", B2);
                // apply() updates the in-memory preferences before refresh() runs and leaves the
                // disk write to the background.
                edita.apply();
                activity5.refresh();
                return Unit.INSTANCE;
            case 4:
                SettingsActivity activity6 = this.activity;
                Set set5 = SettingsActivity.hiddenKeys;
                // Returns the inverse of is24Hour, so this switch is on when the clock is in 12h
                // mode.
                return !SettingsPrefs.is24Hour(activity6);
            case 5:
                SettingsActivity activity7 = this.activity;
                Set set6 = SettingsActivity.hiddenKeys;
                // Summary wraps the stored clock size in brackets.
                return "[" + SettingsPrefs.clockSize(activity7) + "]";
            case 6:
                SettingsActivity activity8 = this.activity;
                Set set7 = SettingsActivity.hiddenKeys;
                // Offers the activity's textSizes list; the preselected entry comes from
                // ArraysKt.indexOf over that list and the current clock size, and the pick goes to
                // SettingsChangeHandler kind 20.
                DialogHelper.showChoice(activity8, LauncherCompat.getStringRes(R.string.clock_size), activity8.textSizes, ArraysKt.indexOf(activity8.textSizes, SettingsPrefs.clockSize(activity8)), null, null, new SettingsChangeHandler(activity8, 20));
                return Unit.INSTANCE;
            case 7:
                Context context = this.activity;
                Set set8 = SettingsActivity.hiddenKeys;
                // Defaults to true, so the date counts as shown until the key is written.
                return context.getSharedPreferences("launcher_prefs", Context.MODE_PRIVATE).getBoolean("show_date", true);
            case 8:
                Context context2 = this.activity;
                Set set9 = SettingsActivity.hiddenKeys;
                // Grid mode takes priority over the icon flag: with all_apps_grid true and 5
                // columns stored the summary is the grid_columns text formatted with 5; with grid
                // off and show_app_icons false it is list_without_icons; with both keys unset the
                // defaults (false, true) give the plain list label.
                if (context2.getSharedPreferences("launcher_prefs", Context.MODE_PRIVATE).getBoolean("all_apps_grid", false)) {
                    stringRes = LauncherCompat.getStringRes(R.string.grid_columns, context2.getSharedPreferences("launcher_prefs", Context.MODE_PRIVATE).getInt("all_apps_grid_columns", 4));
                } else if (!context2.getSharedPreferences("launcher_prefs", Context.MODE_PRIVATE).getBoolean("show_app_icons", true)) {
                    stringRes = LauncherCompat.getStringRes(R.string.list_without_icons);
                } else {
                    stringRes = LauncherCompat.getStringRes(R.string.list);
                }
                return stringRes;
            case 9:
                SettingsActivity activity9 = this.activity;
                Set set10 = SettingsActivity.hiddenKeys;
                final SettingsActivity activity10 = activity9;
                String stringRes2 = LauncherCompat.getStringRes(R.string.all_apps_view);
                // Reads the three stored view settings with the same defaults as the summary in
                // kind 8: grid off, icons on, 4 columns.
                boolean z8 = activity10.getSharedPreferences("launcher_prefs", Context.MODE_PRIVATE).getBoolean("all_apps_grid", false);
                boolean z9 = activity10.getSharedPreferences("launcher_prefs", Context.MODE_PRIVATE).getBoolean("show_app_icons", true);
                int i7 = activity10.getSharedPreferences("launcher_prefs", Context.MODE_PRIVATE).getInt("all_apps_grid_columns", 4);
                final SettingsChangeHandler handler = new SettingsChangeHandler(activity10, 0);
                Integer icRadioOff = R.drawable.ic_radio_off;
                final Dialog dialogM = DialogHelper.createDialog(activity10);
                final LinearLayout linearLayoutF = DialogHelper.createContainer(activity10);
                View layoutX = DialogHelper.createHeader(activity10, stringRes2, null);
                linearLayoutF.addView(layoutX);

                View layoutC = DialogHelper.createDivider(activity10);
                linearLayoutF.addView(layoutC);
                final Ref.BooleanRef gridActualState = new Ref.BooleanRef();
                gridActualState.element = z8;
                final Ref.BooleanRef textOnlyActualState = new Ref.BooleanRef();
                // Grid mode counts as icons-on, so this state is true whenever grid is true, even
                // if show_app_icons was stored as false.
                textOnlyActualState.element = z9 || z8;
                final Ref.IntRef initialColumnCount = new Ref.IntRef();
                // The stored column count goes through RangesKt.coerceIn with the bounds 2 and 7,
                // the same range the seek bar below covers.
                initialColumnCount.element = RangesKt.coerceIn(i7, 2, 7);

                // The same label instance is handed to SeekBarListener, DefaultsApplier and
                // syncViewModeRows, so all of them work on one column label.
                final TextView labelColumns = new TextView(activity10);
                labelColumns.setTextColor(DialogHelper.hintColor());
                DialogHelper.applyTextSize(labelColumns, activity10, 12.0f);
                labelColumns.setPadding(DialogHelper.dp(activity10, 20), DialogHelper.dp(activity10, 14), DialogHelper.dp(activity10, 20), DialogHelper.dp(activity10, 4));
                // Vertical container for the column label and seek bar; it is
                // passed to DefaultsApplier and syncViewModeRows along with the rows.
                final LinearLayout linearLayoutB = new LinearLayout(activity10);
                linearLayoutB.setOrientation(LinearLayout.VERTICAL);
                linearLayoutB.addView(labelColumns);

                // progress 0..5 maps to 2..7 columns
                SeekBar seekBar = new SeekBar(activity10);
                seekBar.setMax(5);
                // Progress is the column count minus 2, e.g. 4 stored columns put the thumb at
                // progress 2.
                seekBar.setProgress(initialColumnCount.element - 2);
                seekBar.setPadding(DialogHelper.dp(activity10, 24), DialogHelper.dp(activity10, 8), DialogHelper.dp(activity10, 24), DialogHelper.dp(activity10, 16));
                // In dark mode the progress and thumb tint is opaque black (-16777216), otherwise
                // opaque white (-1); the track uses the hint color.
                seekBar.setProgressTintList(ColorStateList.valueOf(LauncherCompat.isDarkMode ? -16777216 : -1));
                seekBar.setProgressBackgroundTintList(ColorStateList.valueOf(DialogHelper.hintColor()));
                seekBar.setThumbTintList(ColorStateList.valueOf(LauncherCompat.isDarkMode ? -16777216 : -1));
                seekBar.setContentDescription("columns");
                // The listener gets the same column holder that the list-row callbacks read when
                // they apply their settings.
                seekBar.setOnSeekBarChangeListener(new SeekBarListener(initialColumnCount, handler, labelColumns));


                linearLayoutB.addView(seekBar);

                // The three row holders exist before any row is built because the grid row's
                // DefaultsApplier needs all three, including its own row, which is only stored in
                // gridRow.element after createOptionRow returns.
                final Ref.ObjectRef listRow = new Ref.ObjectRef();
                final Ref.ObjectRef namesRow = new Ref.ObjectRef();
                final Ref.ObjectRef gridRow = new Ref.ObjectRef();

                // DialogCallback kind 0 sets grid off and icons on, applies them through the
                // handler with the current column count and dismisses the dialog.
                listRow.element = DialogHelper.createOptionRow(activity10, icRadioOff, DialogHelper.hintColor(), "list", DialogHelper.textColor(), null, null,
                        new DialogCallback(gridActualState, textOnlyActualState, handler, initialColumnCount, dialogM, 0));

                // Kind 1 does the same as the list row but with icons off.
                namesRow.element = DialogHelper.createOptionRow(activity10, icRadioOff, DialogHelper.hintColor(), "list - without icons", DialogHelper.textColor(), null, null,
                        new DialogCallback(gridActualState, textOnlyActualState, handler, initialColumnCount, dialogM, 1));

                // Unlike the two list rows, the grid row's callback gets the rows, column section
                // and label instead of the dialog, so choosing grid leaves the dialog open.
                gridRow.element = DialogHelper.createOptionRow(activity10, icRadioOff, DialogHelper.hintColor(), "grid", DialogHelper.textColor(), null, null,
                        new DefaultsApplier(gridActualState, textOnlyActualState, handler, initialColumnCount, listRow, namesRow, gridRow, linearLayoutB, labelColumns));

                // The dialog is only assembled when the list and names rows were built; either
                // being null ends the branch with a throw instead of a return.
                final LinearLayout layoutD = (LinearLayout) listRow.element;
                if (layoutD != null) {
                    final LinearLayout layoutE = (LinearLayout) namesRow.element;
                    if (layoutE != null) {
                        final LinearLayout layoutF = (LinearLayout) gridRow.element;
                        // Rows are grouped in list, names, grid order, followed by the column
                        // section, a divider and the button bar.
                        linearLayoutF.addView(DialogHelper.createOptionGroup(activity10, CollectionsKt.arrayListOf(new LinearLayout[]{layoutD, layoutE, layoutF})));
                        linearLayoutF.addView(linearLayoutB);
                        linearLayoutF.addView(DialogHelper.createDivider(activity10));
                        final DialogDismisser callback = new DialogDismisser(dialogM, 1);
                        // The single done button uses a DialogDismisser bound to this dialog.
                        linearLayoutF.addView(DialogHelper.createButtonBar(activity10, LauncherCompat.singletonListOf(new Pair("done", callback))));
                        // Called after every view is added and before showDialog, with both states
                        // and the column holder, so any row and column-section updates it makes
                        // are in place when the dialog opens.
                        DialogHelper.syncViewModeRows(listRow, gridActualState, textOnlyActualState, namesRow, gridRow, linearLayoutB, labelColumns, initialColumnCount);
                        DialogHelper.showDialog(dialogM, linearLayoutF, 290);
                        return Unit.INSTANCE;
                    }
                    Intrinsics.throwUninitializedPropertyAccessException("namesRow");
                    throw null;
                }
                Intrinsics.throwUninitializedPropertyAccessException("listRow");
                throw null;


            case 10:
                Context context3 = this.activity;
                Set set11 = SettingsActivity.hiddenKeys;
                // Defaults to false, so the alphabet scrubber is off until set.
                return context3.getSharedPreferences("launcher_prefs", Context.MODE_PRIVATE).getBoolean("show_alphabet_scrubber", false);
            case 11:
                SettingsActivity activity11 = this.activity;
                Set set12 = SettingsActivity.hiddenKeys;
                // Summary joins the delay and its unit, e.g. a delay of 300 shows "[300ms]".
                return "[" + SettingsPrefs.autoLaunchDelay(activity11) + "ms]";
            case 12:
                SettingsActivity activity12 = this.activity;
                Set set13 = SettingsActivity.hiddenKeys;
                return SettingsPrefs.isFloatingKeyboard(activity12);
            case 13:
                Context context4 = this.activity;
                Set set14 = SettingsActivity.hiddenKeys;
                // The summary defaults to the right label, since floating_keyboard_left defaults
                // to false.
                if (context4.getSharedPreferences("launcher_prefs", Context.MODE_PRIVATE).getBoolean("floating_keyboard_left", false)) {
                    stringRes = LauncherCompat.getStringRes(R.string.left);
                } else {
                    stringRes = LauncherCompat.getStringRes(R.string.right);
                }
                return stringRes;
            case 14:
                SettingsActivity activity13 = this.activity;
                Set set15 = SettingsActivity.hiddenKeys;
                // Same inverse-and-apply pattern as kind 3; with the key unset, the default false
                // means the first toggle moves the keyboard to the left.
                boolean z10 = !activity13.getSharedPreferences("launcher_prefs", Context.MODE_PRIVATE).getBoolean("floating_keyboard_left", false);
                SharedPreferences.Editor edit2 = activity13.getSharedPreferences("launcher_prefs", Context.MODE_PRIVATE).edit();
                edit2.putBoolean("floating_keyboard_left", z10);
                edit2.apply();
                activity13.refresh();
                return Unit.INSTANCE;
            case 15:
                SettingsActivity activity14 = this.activity;
                Set set16 = SettingsActivity.hiddenKeys;
                // The picker gets the activity's delays list, the current delay as the selected
                // value and "ms" as the unit; SettingsChangeHandler kind 1 receives the choice.
                DialogHelper.showValuePicker(activity14, LauncherCompat.getStringRes(R.string.auto_launch_delay), activity14.delays, SettingsPrefs.autoLaunchDelay(activity14), "ms", new SettingsChangeHandler(activity14, 1));
                return Unit.INSTANCE;
            case 16:
                SettingsActivity activity15 = this.activity;
                Set set17 = SettingsActivity.hiddenKeys;
                // Like kind 0 but with a default of true, so this switch starts on.
                return SettingsPrefs.getBooleanWithFallback(activity15, "auto_launch_single", "auto_launch", true);
            case 17:
                Context context5 = this.activity;
                Set set18 = SettingsActivity.hiddenKeys;
                // search_from_start defaults to true, giving the starts_with label; false gives
                // contains.
                if (context5.getSharedPreferences("launcher_prefs", Context.MODE_PRIVATE).getBoolean("search_from_start", true)) {
                    stringRes = LauncherCompat.getStringRes(R.string.starts_with);
                } else {
                    stringRes = LauncherCompat.getStringRes(R.string.contains);
                }
                return stringRes;
            case 18:
                SettingsActivity activity16 = this.activity;
                Set set19 = SettingsActivity.hiddenKeys;
                // Flips search_from_start with the same default of true, so the first toggle
                // switches matching to contains.
                boolean z11 = !activity16.getSharedPreferences("launcher_prefs", Context.MODE_PRIVATE).getBoolean("search_from_start", true);
                SharedPreferences.Editor edit4 = activity16.getSharedPreferences("launcher_prefs", Context.MODE_PRIVATE).edit();
                edit4.putBoolean("search_from_start", z11);
                edit4.apply();
                activity16.refresh();
                return Unit.INSTANCE;
            case 19:
                Context context6 = this.activity;
                Set set20 = SettingsActivity.hiddenKeys;
                return context6.getSharedPreferences("launcher_prefs", Context.MODE_PRIVATE).getBoolean("keyword_replaces_name", false);
            case 20:
                SettingsActivity activity17 = this.activity;
                Set set21 = SettingsActivity.hiddenKeys;
                // Summary is the number of saved shortcuts, e.g. three saved give "[3]", and zero
                // gives the none_2 label instead of "[0]".
                int size = SettingsPrefs.savedShortcuts(activity17).size();
                if (size == 0) {
                    stringRes = LauncherCompat.getStringRes(R.string.none_2);
                } else {
                    stringRes = "[" + size + "]";
                }
                return stringRes;
            case 21:
                SettingsActivity activity18 = this.activity;
                Set set22 = SettingsActivity.hiddenKeys;
                final ArrayList arrayListQ = SettingsPrefs.savedShortcuts(activity18);
                // With no shortcuts a plain message with a single ok button is shown; otherwise
                // the list dialog is built below.
                if (arrayListQ.isEmpty()) {
                    DialogHelper.showMessage(activity18, LauncherCompat.getStringRes(R.string.saved_shortcuts_2), LauncherCompat.getStringRes(R.string.none_yet_n_nuse_add), LauncherCompat.getStringRes(R.string.ok), null, new ButtonCallback(4), null, null, null, null, 976);
                } else {
                    // The keyword map is read once and shared by the subtitle loop below and
                    // ItemClickHandler.
                    final Map mapK = SettingsPrefs.shortcutKeywords(activity18);
                    final SettingsActivity activity19 = activity18;
                    String stringRes3 = LauncherCompat.getStringRes(R.string.saved_shortcuts_2);
                    String stringRes4 = LauncherCompat.getStringRes(R.string.shown_in_search_below_apps);
                    // entries are stored as "name|target"
                    ArrayList<String> arrayListIterator = new ArrayList(CollectionsKt.collectionSizeOrDefault(arrayListQ, 10));
                    // names holds one entry per saved shortcut, in stored order, taken from each
                    // entry with StringsKt.substringAfterLast and '|'.
                    for (Object obj : arrayListQ) {
                        arrayListIterator.add(StringsKt.substringAfterLast((String) obj, '|', (String) obj));
                    }
                    String[] names = arrayListIterator.toArray(new String[0]);
                    // Every row gets the same shortcut icon; the array length matches names.
                    int[] icons = new int[arrayListQ.size()];
                    for (int i5 = 0; i5 < arrayListQ.size(); i5++) {
                        icons[i5] = R.drawable.ic_shortcut;
                    }
                    ArrayList<String> arrayListIterator2 = new ArrayList(CollectionsKt.collectionSizeOrDefault(arrayListQ, 10));
                    // Each subtitle is the keyword stored under the key parsePair derives from the
                    // entry; only when none is stored does it fall back to the label of the app
                    // found through StringsKt.substringBefore and '|'.
                    for (Object obj2 : arrayListQ) {
                        String obj3 = (String) obj2;
                        String strH = SettingsActivity.parsePair(obj3);
                        // The cast requires shortcutKeywords to return a LinkedHashMap; any other
                        // Map type would throw ClassCastException here.
                        String str = (String) ((LinkedHashMap) mapK).get(strH);
                        if (str == null) {
                            Set cloneSet = AppRepository.cloneUserHashes;
                            // Lowercasing with Locale.ROOT gives the same result under every
                            // device locale, e.g. a Turkish locale would otherwise turn "I" into a
                            // dotless ı.
                            str = AppRepository.labelFor(activity19, StringsKt.substringBefore(obj3, '|', obj3)).toLowerCase(Locale.ROOT);
                        }
                        arrayListIterator2.add(str);
                    }
                    // ItemClickHandler kind 4 receives the same shortcut list and keyword map the
                    // rows were built from, in the same order.
                    DialogHelper.showItemList(activity19, stringRes3, names, icons, stringRes4, arrayListIterator2.toArray(new String[0]), null, null, new ItemClickHandler(arrayListQ, activity19, mapK, 4), 192);
                }
                return Unit.INSTANCE;
            case 22:
                SettingsActivity activity20 = this.activity;
                Set set23 = SettingsActivity.hiddenKeys;
                UsageStats.openUsageAccessSettings(activity20);
                return Unit.INSTANCE;
            case 23:
                // Writes false through setShowSettingsButton; unlike the toggles above, this
                // branch does not call refresh().
                SettingsActivity.setShowSettingsButton(this.activity, false);
                return Unit.INSTANCE;
            case 24:
                Context context7 = this.activity;
                Set set24 = SettingsActivity.hiddenKeys;
                // Explicit intent to GesturesActivity, started from the settings activity's
                // context.
                context7.startActivity(new Intent(context7, (Class<?>) GesturesActivity.class));
                return Unit.INSTANCE;
            case 25:
                SettingsActivity activity21 = this.activity;
                Set set25 = SettingsActivity.hiddenKeys;
                // Each font case stores its style name, resets both FontCache fields together and
                // then refreshes; kinds 26 to 28 repeat this with "clean", "system" and "custom".
                SettingsPrefs.setFontStyle(activity21, "mono");
                FontStore.cachedTypeface = null;
                FontStore.cachedFontKey = "";
                activity21.refresh();
                return Unit.INSTANCE;
            case 26:
                SettingsActivity activity22 = this.activity;
                Set set26 = SettingsActivity.hiddenKeys;
                SettingsPrefs.setFontStyle(activity22, "clean");
                FontStore.cachedTypeface = null;
                FontStore.cachedFontKey = "";
                activity22.refresh();
                return Unit.INSTANCE;
            case 27:
                SettingsActivity activity23 = this.activity;
                Set set27 = SettingsActivity.hiddenKeys;
                SettingsPrefs.setFontStyle(activity23, "system");
                FontStore.cachedTypeface = null;
                FontStore.cachedFontKey = "";
                activity23.refresh();
                return Unit.INSTANCE;
            case 28:
                SettingsActivity activity24 = this.activity;
                Set set28 = SettingsActivity.hiddenKeys;
                SettingsPrefs.setFontStyle(activity24, "custom");
                FontStore.cachedTypeface = null;
                FontStore.cachedFontKey = "";
                activity24.refresh();
                return Unit.INSTANCE;
            default:
                SettingsActivity activity25 = this.activity;
                Set set29 = SettingsActivity.hiddenKeys;
                // Every array below is filled by index from this combined list, so names, icons
                // and the mono/sans labels stay aligned.
                final List arrayList = CollectionsKt.plus(FontCatalog.monoFonts, FontCatalog.sansFonts);
                String strH2 = SettingsPrefs.fontStyle(activity25);
                // Only with the custom style is the stored custom font name used for the icon
                // test; for any other style stringRes keeps its initial value.
                if (strH2.equals("custom")) {
                    stringRes = SettingsPrefs.customFont(activity25);
                }
                String stringRes5 = LauncherCompat.getStringRes(R.string.google_fonts);
                String stringRes6 = LauncherCompat.getStringRes(R.string.free_open_font_license);
                ArrayList<String> arrayListIterator3 = new ArrayList(CollectionsKt.collectionSizeOrDefault(arrayList, 10));
                for (Object obj4 : arrayList) {
                    // Names are shown lowercased with Locale.ROOT, while the icon test and
                    // SwitchCallback use the original entries.
                    String lowerCase = ((String) obj4).toLowerCase(Locale.ROOT);
                    arrayListIterator3.add(lowerCase);
                }
                String[] names2 = arrayListIterator3.toArray(new String[0]);
                int[] icons2 = new int[arrayList.size()];
                for (int i3 = 0; i3 < arrayList.size(); i3++) {
                    // Each font is tested against the custom font name with Intrinsics.areEqual; a
                    // passing entry shows the radio-on icon, the rest the download icon.
                    icons2[i3] = Intrinsics.areEqual(arrayList.get(i3), stringRes) ? R.drawable.ic_radio_on : R.drawable.ic_download;
                }
                // mono fonts come first in the combined list
                String[] stringResArr = new String[arrayList.size()];
                int i4 = 0;
                while (i4 < arrayList.size()) {
                    // With e.g. 3 mono fonts, indexes 0 to 2 get the mono label and index 3 onward
                    // the sans label.
                    stringResArr[i4] = i4 < FontCatalog.monoFonts.size() ? LauncherCompat.getStringRes(R.string.mono) : LauncherCompat.getStringRes(R.string.sans);
                    i4++;
                }
                // SwitchCallback kind 3 gets the combined list in its original case and the
                // activity.
                DialogHelper.showItemList(activity25, stringRes5, names2, icons2, stringRes6, stringResArr, null, null, new SwitchCallback(arrayList, 3, activity25), 192);
                return Unit.INSTANCE;
        }
    }
}
