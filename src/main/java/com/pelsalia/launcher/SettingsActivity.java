/*
 * Builds a settings screen as a list of tappable rows in a LinearLayout. With no "page" extra it
 * shows the main list: the default launcher row, one row per sub-page, gestures, the long-press
 * menu and the extended-features row. With one of four known page names it shows only that page's
 * rows. Every row queues a state action in updaters. refresh runs them all and reapplies insets,
 * and onResume calls refresh, so row states are recomputed each time the screen returns.
 * showPluginMenu turns settings loaded from ExtendedProvider into a list dialog, using menuIcons
 * for built-in icons.
 */
package com.pelsalia.launcher;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.content.res.Configuration;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Bundle;
import android.provider.Settings;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.emoji2.text.s_2;

import dialog.BaseActivity;

import kotlin.Pair;
import kotlin.collections.CollectionsKt;
import kotlin.collections.MapsKt;
import kotlin.collections.SetsKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Ref;
import kotlin.text.StringsKt;

import io.github.dhiraj_j_s.minimalsf.R;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Set;



import app.launcher.ActionCallback;
import app.launcher.ActionClickListener;
import app.launcher.ActionRunner;
import app.launcher.AppRepository;
import app.launcher.DialogHelper;
import app.launcher.DialogOptions;
import app.launcher.ExtendedProvider;
import app.launcher.FontHelper;
import app.launcher.LauncherCompat;
import app.launcher.NoOpAction;
import app.launcher.PluginItem;
import app.launcher.RowStateUpdater;
import app.launcher.SettingsChangeHandler;
import app.launcher.SettingsChoiceSupplier;
import app.launcher.SettingsItemAction;
import app.launcher.SettingsListSupplier;
import app.launcher.SettingsTask;
import app.launcher.SettingsValueSupplier;
import app.launcher.ShortcutRepository;
import app.launcher.TaskRunner;

public final class SettingsActivity extends BaseActivity {
    /**
     * Filled once in the static block. In showPluginMenu, a key found here gets its bundled
     * drawable and the plugin's own icon is dropped.
     */
    public static final LinkedHashMap<String, Integer> menuIcons;
    public View rootView;
    public LinearLayout rowsContainer;
    public final long[] delays = new long[]{0L, 100L, 200L, 300L, 400L, 500L, 600L};
    public final String[] textSizes = new String[]{"small", "default", "large"};
    /**
     * Plugin items with any of these keys are left out of the plugin menu at every level.
     */
    public static final Set<String> hiddenKeys = LauncherCompat.setOf(new String[]{
            "long_press",
            "hide_search",
            "colour_icons",
            "auto_launch"
    });
    /**
     * Filled by addRow, bindRowToNext and onCreate, and run by refresh in insertion order, so a
     * row's own state updater runs before any binding added for it later.
     */
    public final ArrayList<Function0> updaters = new ArrayList<>();
    public final ActivityResultLauncher resultLauncher = registerForActivityResult(
            new ActivityResultContracts.GetContent(),
            new SettingsChangeHandler(this, 4)
    );

    /**
     * The label is the raw page key, the same string onCreate matches in its switch; for example
     * "look" opens the look page's rows.
     */
    public final void addPageRow(String targetPage) {
        addRow(
                targetPage,
                new NoOpAction(3),
                new SettingsTask(this, targetPage, 2)
        );
    }

    /**
     * Each call appends two children to rowsContainer, the row and then a divider, so child
     * indexes advance by two per row.
     */
    public final View addRow(String label, Function0 stateAction, Function0 openHandler) {
        // Inflated with attachToRoot false because the row is added explicitly below, after its
        // listener is set.
        View row = LayoutInflater.from(this)
                .inflate(
                        R.layout.item_setting_row,
                        this.rowsContainer,
                        false
                );
        TextView rowState = row.findViewById(R.id.rowState);
        TextView rowLabel = row.findViewById(R.id.rowLabel);

        rowLabel.setText(label);
        // The state action is not applied to the label here; it is wrapped with the row's state
        // TextView and queued in updaters, which refresh invokes.
        updaters.add(new ActionRunner(rowState, 3, stateAction));
        row.setOnClickListener(
                new ActionClickListener(
                        openHandler,
                        1
                )
        );
        this.rowsContainer.addView(row);

        // Thin divider line below each row, at least one pixel high
        View divider = new View(this);
        // Width -1 is MATCH_PARENT. Height is one density unit, never under one pixel and
        // truncated by the cast: density 0.75 gives 1 px, density 2.625 gives 2 px.
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
                -1,
                (int) Math.max(1.0f, 1.0f * divider.getResources().getDisplayMetrics().density)
        );
        // A 20 dp inset on both sides; at density 2.625 this is 52 px after truncation.
        int margin = (int) (20.0f * divider.getResources().getDisplayMetrics().density);
        params.setMarginStart(margin);
        params.setMarginEnd(margin);
        divider.setLayoutParams(params);
        divider.setBackgroundColor(getColor(R.color.grey_border));
        this.rowsContainer.addView(divider);

        return row;
    }

    /**
     * The same valueSupplier feeds both the displayed state and the click callback that saves
     * through prefSaver. The row is returned so a caller can pass it to bindRowToNext.
     */
    public final View addToggleRow(String label, Function0 valueSupplier, Function1 prefSaver) {
        Function0 setter = new ActionCallback(prefSaver, valueSupplier, this, 4);
        Function0 toggler = new TaskRunner(1, valueSupplier);
        return addRow(label, toggler, setter);
    }

    /**
     * Precondition: the row is already in rowsContainer. Because addRow places a divider after
     * every row, index + 1 is that row's divider. If the row were absent, indexOfChild gives -1
     * and getChildAt(0) would be used.
     */
    public final void bindRowToNext(View row, Function0 callback) {
        int index = this.rowsContainer.indexOfChild(row);
        View nextRow = this.rowsContainer.getChildAt(index + 1);
        updaters.add(new ActionCallback(
                callback,
                row,
                nextRow,
                8
        ));
    }

    /**
     * Mode 0 is a private preferences file; apply writes asynchronously. Reloading the repository
     * and calling refresh make the rows show the new value at once.
     */
    public static final void setShowSettingsButton(SettingsActivity activity, boolean isVisible) {
        activity.getSharedPreferences("launcher_prefs", Context.MODE_PRIVATE).edit()
                .putBoolean("show_settings_button", isVisible)
                .apply();
        AppRepository.scheduleLoad(activity);
        activity.refresh();
    }

    /**
     * A key missing from overrides counts as off, so its first toggle turns it on; if the key maps
     * to true, on becomes false. The map changes only when ExtendedProvider.setEnabled reports
     * success; otherwise a toast appears and the old value stays.
     */
    public static final void toggleSetting(
            SettingsActivity activity,
            String key,
            LinkedHashMap<String, Boolean> overrides
    ) {
        Boolean current = overrides.get(key);
        boolean on = !(current != null ? current : false);
        if (ExtendedProvider.setEnabled(activity, key, on)) {
            overrides.put(key, on);
        } else {
            Toast.makeText(
                    activity,
                    LauncherCompat.string(R.string.couldn_t_save_is_minimalsf),
                    Toast.LENGTH_SHORT
            ).show();
        }
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        LauncherCompat.applyDefaultNightMode(this);
        super.onCreate(savedInstanceState);
        LauncherCompat.updateDarkModeFlag(this);
        setContentView(R.layout.activity_settings);

        View settingsRoot = findViewById(R.id.settingsRoot);
        this.rootView = settingsRoot;
        View settingsRows = findViewById(R.id.settingsRows);
        this.rowsContainer = (LinearLayout) settingsRows;
        AppRepository.registerReceivers(this);

        findViewById(R.id.backBtn).setOnClickListener(new ActionClickListener(this, 0));
        // The title shows the raw page name when one is given, otherwise the default settings
        // heading.
        String subpage = getIntent().getStringExtra("page");
        TextView heading = findViewById(R.id.settingsTitle);
        heading.setText(subpage != null ? subpage : LauncherCompat.string(R.string.settings_2));
        if (subpage != null) {
            // Each known page case returns early, so the main list below is built only with no
            // page or an unrecognised one. An unknown name therefore shows the main list under
            // that name as title.
            switch (subpage) {
                case "look":
                    // Values and labels are paired by index: index 2 pairs "system" with the
                    // follow-the-phone label. Both suppliers get the same two arrays, so they must
                    // stay the same length and order.
                    String[] themeValues1 = {"dark", "light", "system"};
                    String[] themeLabels1 = {
                            LauncherCompat.string(R.string.dark),
                            LauncherCompat.string(R.string.light),
                            LauncherCompat.string(R.string.follow_the_phone)
                    };
                    addRow(
                            LauncherCompat.string(R.string.theme),
                            new SettingsChoiceSupplier(themeLabels1, themeValues1, this, 0),
                            new SettingsChoiceSupplier(this, themeLabels1, themeValues1, 1)
                    );
                    addRow(
                            LauncherCompat.string(R.string.font),
                            new SettingsItemAction(this, 12),
                            new SettingsItemAction(this, 13)
                    );
                    addToggleRow(
                            LauncherCompat.string(R.string.coloured_app_icons),
                            new SettingsItemAction(this, 14),
                            new SettingsChangeHandler(this, 5)
                    );
                    addToggleRow(
                            LauncherCompat.string(R.string.hide_status_bar),
                            new SettingsItemAction(this, 15),
                            new SettingsChangeHandler(this, 6)
                    );
                    addToggleRow(
                            LauncherCompat.string(R.string.show_wallpaper),
                            new SettingsItemAction(this, 16),
                            new SettingsChangeHandler(this, 7)
                    );
                    View dim = addRow(
                            LauncherCompat.string(R.string.wallpaper_dim),
                            new SettingsItemAction(this, 7),
                            new SettingsItemAction(this, 8)
                    );
                    View midRow = addToggleRow(
                            LauncherCompat.string(R.string.lighter_in_the_middle),
                            new SettingsItemAction(this, 9),
                            new SettingsChangeHandler(this, 3)
                    );
                    // Both bindings are added after all rows exist, so each row's divider is
                    // already in the container when indexOfChild runs.
                    bindRowToNext(dim, new SettingsItemAction(this, 10));
                    bindRowToNext(midRow, new SettingsItemAction(this, 11));
                    return;
                case "home screen":
                    addToggleRow(
                            LauncherCompat.string(R.string.show_clock),
                            new SettingsItemAction(this, 21),
                            new SettingsChangeHandler(this, 12)
                    );
                    addRow(
                            LauncherCompat.string(R.string.clock_format),
                            new SettingsValueSupplier(this, 1),
                            new SettingsValueSupplier(this, 3)
                    );
                    // Index-aligned like the theme arrays: "phone" pairs with the
                    // as-the-phone-writes-it label.
                    String[] amPmValues = {"phone", "lower", "upper"};
                    String[] amPmLabels = {
                            LauncherCompat.string(R.string.as_the_phone_writes_it),
                            LauncherCompat.string(R.string.pm),
                            LauncherCompat.string(R.string.pm_2)
                    };
                    // addRow returns the AM/PM row, so the binding targets that row and its
                    // divider directly.
                    bindRowToNext(
                            addRow(
                                    LauncherCompat.string(R.string.am_pm),
                                    new SettingsChoiceSupplier(amPmLabels, amPmValues, this, 4),
                                    new SettingsChoiceSupplier(this, amPmLabels, amPmValues, 5)
                            ),
                            new SettingsValueSupplier(this, 4)
                    );

                    addRow(
                            LauncherCompat.string(R.string.clock_size),
                            new SettingsValueSupplier(this, 5),
                            new SettingsValueSupplier(this, 6)
                    );
                    addToggleRow(
                            LauncherCompat.string(R.string.show_date),
                            new SettingsValueSupplier(this, 7),
                            new SettingsChangeHandler(this, 9)
                    );
                    addToggleRow(
                            LauncherCompat.string(R.string.show_ram),
                            new SettingsItemAction(this, 22),
                            new SettingsChangeHandler(this, 10)
                    );
                    addRow(
                            LauncherCompat.string(R.string.show_screen_time),
                            new SettingsItemAction(this, 23),
                            new SettingsItemAction(this, 24)
                    );
                    addRow(
                            LauncherCompat.string(R.string.show_now_playing_bar),
                            new SettingsItemAction(this, 25),
                            new SettingsItemAction(this, 26)
                    );
                    addToggleRow(
                            LauncherCompat.string(R.string.show_todo),
                            new SettingsItemAction(this, 27),
                            new SettingsChangeHandler(this, 11)
                    );
                    addRow(
                            LauncherCompat.string(R.string.search_bar_position),
                            new SettingsItemAction(this, 28),
                            new SettingsItemAction(this, 29)
                    );
                    addToggleRow(
                            LauncherCompat.string(R.string.hide_empty_search_bar),
                            new SettingsValueSupplier(this, 0),
                            new SettingsChangeHandler(this, 13)
                    );
                    addToggleRow(
                            LauncherCompat.string(R.string.show_all_apps_button),
                            new SettingsItemAction(this, 17),
                            new SettingsChangeHandler(this, 8)
                    );
                    addRow(
                            LauncherCompat.string(R.string.show_settings_button),
                            new SettingsItemAction(this, 19),
                            new SettingsItemAction(this, 20)
                    );
                    // "both", "icon" and "text" pair by index with the icon+text, icon-only and
                    // text-only labels.
                    String[] styleValues = {"both", "icon", "text"};
                    String[] styleLabels = {
                            LauncherCompat.string(R.string.icon_text),
                            LauncherCompat.string(R.string.icon_only),
                            LauncherCompat.string(R.string.text_only)
                    };
                    addRow(
                            LauncherCompat.string(R.string.button_style),
                            new SettingsChoiceSupplier(styleLabels, styleValues, this, 2),
                            new SettingsChoiceSupplier(this, styleLabels, styleValues, 3)
                    );
                    return;
                case "search & keyboard":
                    addRow(
                            LauncherCompat.string(R.string.auto_launch_delay),
                            new SettingsValueSupplier(this, 11),
                            new SettingsValueSupplier(this, 15)
                    );
                    addToggleRow(
                            LauncherCompat.string(R.string.auto_launch_a_single_match),
                            new SettingsValueSupplier(this, 16),
                            new SettingsChangeHandler(this, 16)
                    );
                    addRow(
                            LauncherCompat.string(R.string.search_matching),
                            new SettingsValueSupplier(this, 17),
                            new SettingsValueSupplier(this, 18)
                    );
                    addToggleRow(
                            LauncherCompat.string(R.string.keyword_replaces_app_name),
                            new SettingsValueSupplier(this, 19),
                            new SettingsChangeHandler(this, 17)
                    );
                    addRow(
                            LauncherCompat.string(R.string.saved_shortcuts_2),
                            new SettingsValueSupplier(this, 20),
                            new SettingsValueSupplier(this, 21)
                    );
                    // Four values pair by index with four labels; for example "never" pairs with
                    // the never-open-a-shortcut label.
                    String[] auValues = {"same", "app", "shortcut", "never"};
                    String[] auLabels = {
                            LauncherCompat.string(R.string.same_as_any_match),
                            LauncherCompat.string(R.string.prefer_the_app),
                            LauncherCompat.string(R.string.prefer_the_shortcut),
                            LauncherCompat.string(R.string.never_open_a_shortcut)
                    };
                    addRow(
                            LauncherCompat.string(R.string.app_and_shortcut_both_match),
                            new SettingsChoiceSupplier(auLabels, auValues, this, 6),
                            new SettingsChoiceSupplier(this, auLabels, auValues, 7)
                    );
                    addToggleRow(
                            LauncherCompat.string(R.string.open_keyboard_on_home),
                            new SettingsValueSupplier(this, 12),
                            new SettingsChangeHandler(this, 15)
                    );
                    addRow(
                            LauncherCompat.string(R.string.floating_keyboard_side_landscape),
                            new SettingsValueSupplier(this, 13),
                            new SettingsValueSupplier(this, 14)
                    );
                    return;
                case "all apps":
                    addRow(
                            LauncherCompat.string(R.string.all_apps_view),
                            new SettingsValueSupplier(this, 8),
                            new SettingsValueSupplier(this, 9)
                    );
                    addToggleRow(
                            LauncherCompat.string(R.string.a_z_scrubber_in_all),
                            new SettingsValueSupplier(this, 10),
                            new SettingsChangeHandler(this, 14)
                    );
                    return;
            }
        }

        // This row gets a second updater besides its state action, added right after the row so it
        // runs next on each refresh.
        View defaultRow = addRow(
                LauncherCompat.string(R.string.default_launcher),
                new SettingsItemAction(this, 18),
                new SettingsValueSupplier(this, 2)
        );
        updaters.add(new RowStateUpdater(this, defaultRow));
        addPageRow("look");
        addPageRow("home screen");
        addPageRow("search & keyboard");
        addPageRow("all apps");
        addRow(
                LauncherCompat.string(R.string.gestures),
                new NoOpAction(3),
                new SettingsValueSupplier(this, 24)
        );
        addRow(
                LauncherCompat.string(R.string.long_press_menu),
                new NoOpAction(3),
                new SettingsListSupplier(this, 2)
        );
        // Like the default launcher row, this row gets an extra updater queued right after its
        // own.
        View extendedWantRow = addRow(
                LauncherCompat.string(R.string.want_more_features),
                new SettingsListSupplier(this, 7),
                new SettingsItemAction(this, 0)
        );
        updaters.add(new RowStateUpdater(extendedWantRow, this));
        findViewById(R.id.creditsGroup).setVisibility(View.VISIBLE);

        TextView versionText = findViewById(R.id.versionText);
        String stringRes = LauncherCompat.string(R.string.minimalsf_v);
        String version;
        // If the package lookup throws NameNotFoundException, the text ends in "?" after the
        // version prefix string.
        try {
            version = getPackageManager().getPackageInfo(getPackageName(), 0).versionName;
        } catch (PackageManager.NameNotFoundException ignored) {
            version = "?";
        }
        versionText.setText(stringRes + version);

        View githubBtn = findViewById(R.id.githubBtn);
        githubBtn.setOnClickListener(new ActionClickListener(this, 1));
    }

    @Override
    public final void onResume() {
        super.onResume();
        // Set when the system is not in night mode.
        LauncherCompat.isDarkMode = (getResources().getConfiguration().uiMode & Configuration.UI_MODE_NIGHT_MASK)
                != Configuration.UI_MODE_NIGHT_YES;
        // Re-running the updaters on resume updates row states after returning from a sub-page or
        // system settings.
        refresh();
    }

    /**
     * Resolves the HOME intent with MATCH_DEFAULT_ONLY. A null result or null activityInfo yields
     * a null package, and equals(null) returns false, so this reports false.
     */
    public final boolean isDefaultLauncher() {
        Intent intent = new Intent(Intent.ACTION_MAIN)
                .addCategory(Intent.CATEGORY_HOME);
        ResolveInfo resolveInfo = this.getPackageManager()
                .resolveActivity(intent, PackageManager.MATCH_DEFAULT_ONLY);
        String defaultPackage = resolveInfo != null
                && resolveInfo.activityInfo != null
                ? resolveInfo.activityInfo.packageName
                : null;
        return this.getPackageName().equals(defaultPackage);
    }

    /**
     * If the home-settings screen cannot be started, it falls back to the general settings screen;
     * a failure there is ignored and nothing is shown.
     */
    public final void openHomeSettings() {
        try {
            startActivity(new Intent(Settings.ACTION_HOME_SETTINGS));
        } catch (Exception e) {
            try {
                startActivity(new Intent(Settings.ACTION_SETTINGS));
            } catch (Exception ignored) {
            }
        }
    }

    /**
     * If no activity can open the release page, startActivity throws and a toast is shown instead.
     */
    public final void openProjectPage() {
        try {
            startActivity(new Intent(
                    Intent.ACTION_VIEW,
                    Uri.parse("https://github.com/exampledev/MinimalSF_Extended/releases/latest")
            ));
        } catch (Exception e) {
            Toast.makeText(
                    this,
                    LauncherCompat.string(R.string.no_browser_found),
                    Toast.LENGTH_SHORT
            ).show();
        }
    }

    /**
     * Updaters run first, then insets are applied to the root view with padding from InsetsHelper
     * and an empty set.
     */
    public final void refresh() {
        for (Function0 updater : updaters) {
            updater.invoke();
        }
        FontHelper.applyFont(
                this.rootView,
                FontHelper.typeface(this),
                FontHelper.textSize(this),
                SetsKt.emptySet()
        );
    }

    /**
     * Splits on '|' and builds the id from the first part and an optional second part. For "a|b"
     * the id comes from "a" and "b"; with no '|' the second part is ""; parts after the second are
     * ignored.
     */
    public static final String parsePair(String value) {
        List<String> parts = StringsKt.split(value, new char[] {'|'}, false, 0);
        return ShortcutRepository.buildShortcutId(
                parts.get(0),
                1 < parts.size() ? parts.get(1) : ""
        );
    }

    /**
     * There are three outcomes. With no settings and a current extension, it launches the
     * extension app if a launch intent exists, or does nothing. With no settings and an outdated
     * extension, it shows an update/open dialog. Otherwise it shows a list of the items under the
     * given page.
     */
    public final void showPluginMenu(PluginItem page) {
        List<PluginItem> allSettings = ExtendedProvider.loadSettings(this);
        boolean libOutdated = ExtendedProvider.isExtendedOutdated(this);
        if (allSettings.isEmpty()) {
            if (!libOutdated) {
                Intent launchIntent = getPackageManager()
                        .getLaunchIntentForPackage("io.github.sample_dev.minimalsf.extended");
                if (launchIntent != null) {
                    startActivity(launchIntent);
                }
                return;
            }
            String title1 = LauncherCompat.string(R.string.extended_menu);
            String message = LauncherCompat.string(R.string.this_version_of_minimalsf_extended);
            String positive = LauncherCompat.string(R.string.update_now);
            String negative = LauncherCompat.string(R.string.open_plugin);
            Function0 onPositive = new SettingsItemAction(this, 2);
            Function0 onNegative = new SettingsItemAction(this, 3);
            DialogHelper.showDialog(
                    this,
                    title1,
                    message,
                    positive,
                    negative,
                    onPositive,
                    onNegative,
                    null,
                    null,
                    null,
                    // bit mask of the arguments left at their defaults
                    896
            );
            return;
        }

        ArrayList<PluginItem> matchingItems = new ArrayList<>();
        for (PluginItem item : allSettings) {
            // A null page means the top level, which matches items whose parentKey is the empty
            // string.
            String parentKey = page != null ? page.key : "";
            if (item.parentKey.equals(parentKey) && !hiddenKeys.contains(item.key)) {
                matchingItems.add(item);
            }
        }
        ArrayList<DialogOptions> options = new ArrayList<>(
                CollectionsKt.collectionSizeOrDefault(matchingItems, 10)
        );
        for (PluginItem item : matchingItems) {
            String key = item.key;
            boolean isToggle = item.type.equals("toggle");
            if (isToggle) {
                // One BooleanRef, initialised from item.state, is shared by the state runner and
                // the click callback, so both work on the same value.
                Ref.BooleanRef isOn = new Ref.BooleanRef();
                isOn.element = item.state;

                Integer icRes = menuIcons.get(key);
                // A bundled icon wins over the plugin's drawable. For example "menu_hide" gets
                // ic_eye_off and a null drawable, while an unknown key keeps item.icon.
                Drawable icon = icRes != null ? null : item.icon;
                DialogOptions dialogOptions = new DialogOptions(
                        item.title,
                        icRes,
                        icon,
                        new TaskRunner(2, isOn),
                        null,
                        null,
                        new ActionCallback(this, item, isOn, 7),
                        48
                );
                options.add(dialogOptions);
            } else if (item.type.equals("page")) {
                Integer icRes = menuIcons.get(key);
                Drawable icon = icRes != null ? null : item.icon;
                DialogOptions dialogOptions = new DialogOptions(
                        item.title,
                        icRes,
                        icon,
                        null,
                        null,
                        null,
                        new ActionRunner(this, 4, item),
                        56
                );
                options.add(dialogOptions);
            } else {
                // Items that are neither toggles nor pages skip the menuIcons lookup and always
                // use the plugin's own icon.
                DialogOptions dialogOptions = new DialogOptions(
                        item.title,
                        null,
                        item.icon,
                        null,
                        null,
                        null,
                        new SettingsItemAction(
                                this,
                                4
                        ),
                        58
                );
                options.add(dialogOptions);
            }
        }

        // The top level gets the extended-menu title plus a subtext line; a sub-page uses its own
        // title with no subtext.
        String title = page != null
                      ? page.title
                      : LauncherCompat.string(R.string.extended_menu);
        String subtext = page != null
                         ? null
                         : LauncherCompat.string(R.string.from_minimalsf_extended);
        // The extra update action is built only when the extension is outdated, otherwise null is
        // passed.
        s_2 moreAction = libOutdated
                ? new s_2(
                        LauncherCompat.string(R.string.update_now),
                        9,
                        new SettingsItemAction(
                                this,
                                5
                        )
                )
                : null;
        DialogHelper.showListDialog(
                this,
                title,
                subtext,
                options,
                moreAction
        );
    }

    static {
        // Six key-to-drawable pairs. The loop below has a fixed bound of 6, so adding a pair also
        // means raising that bound and the capacity argument.
        Pair[] entries = new Pair[]{
                new Pair("menu_shortcuts", R.drawable.ic_shortcut),
                new Pair("menu_app_info", R.drawable.ic_info),
                new Pair("menu_uninstall", R.drawable.ic_uninstall),
                new Pair("menu_keyword", R.drawable.ic_keyword),
                new Pair("menu_hide", R.drawable.ic_eye_off),
                new Pair("main_menu", R.drawable.ic_extended)
        };
        // A LinkedHashMap keeps the keys in the order listed here.
        LinkedHashMap<String, Integer> icons = new LinkedHashMap<>(MapsKt.mapCapacity(6));
        for (int i = 0; i < 6; i++) {
            Pair entry = entries[i];
            icons.put((String) entry.getFirst(), (Integer) entry.getSecond());
        }
        menuIcons = icons;
    }
}
