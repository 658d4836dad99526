/*
 * Receives results from the settings screen. onActivityResult takes a picked font Uri, invoke()
 * writes one value into "launcher_prefs" with the key chosen by the columns field fixed at
 * construction, and applyGridSettings stores the three grid prefs together. Each write uses its own
 * edit().apply(). Because apply updates the in-memory preferences at once, a refresh() called
 * afterwards already sees the new values.
 */
package app.launcher;

import android.content.Context;
import android.net.Uri;
import android.widget.Toast;

import androidx.activity.result.ActivityResultCallback;

import com.pelsalia.launcher.SettingsActivity;

import io.github.dhiraj_j_s.minimalsf.R;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * Settings-screen change callbacks: each mode persists one pref, and some also re-render the screen.
 */
public final class SettingsChangeHandler implements Function1, ActivityResultCallback {
    /**
     * Supplies both the preferences file and the refresh() that re-renders the screen.
     */
    public final SettingsActivity activity;

    /**
     * Only invoke() reads this field: each value selects one branch of its switch. The local of the
     * same name in applyGridSettings is unrelated.
     */
    public final int columns;

    public SettingsChangeHandler(SettingsActivity activity, int columns) {
        this.activity = activity;
        this.columns = columns;
    }

    /** Font picker result: imports the font, resets the custom font state and refreshes. */
    @Override
    public void onActivityResult(Object obj) {
        Uri uri = (Uri) obj;
        // A null Uri returns with no write and no toast.
        if (uri == null) return;
        SettingsActivity activity = this.activity;
        // When the import fails, only the error toast appears and no font pref is touched.
        if (FontStore.importFont(activity, uri)) {
            activity.getSharedPreferences("launcher_prefs", Context.MODE_PRIVATE).edit().putString("custom_font_name", "").apply();
            SettingsPrefs.setFont(activity, "custom");
            // The cached font fields are reset before refresh() runs, in the same step that
            // selects custom.
            FontStore.cachedFont = null;
            FontStore.cachedFontName = "";
            activity.refresh();
            Toast.makeText(activity, LauncherCompat.getStringRes(R.string.font_imported), Toast.LENGTH_SHORT).show();
        } else {
            Toast.makeText(activity, LauncherCompat.getStringRes(R.string.not_a_valid_font_file), Toast.LENGTH_SHORT).show();
        }
    }

    /** Persists the pref picked by the mode; some modes also re-render. */
    @Override
    public Object invoke(Object obj) {
        // The type of obj depends on the mode: Long for 1 and 2, Boolean for 3 and 5 to 17,
        // Integer for 18, 19 and the default. A different type throws ClassCastException, and null
        // throws NullPointerException on unboxing.
        switch (columns) {
            case 1:
                long autoDelay = (Long) obj;
                SettingsActivity activity1 = this.activity;
                activity1.getSharedPreferences("launcher_prefs", Context.MODE_PRIVATE).edit().putLong("auto_delay", autoDelay).apply();
                // Only modes 1, 2, 18, 19 and the default call refresh(); the Boolean modes just
                // persist.
                activity1.refresh();
                break;
            case 2:
                long wallpaperDim = (Long) obj;
                SettingsActivity activity2 = this.activity;
                activity2.getSharedPreferences("launcher_prefs", Context.MODE_PRIVATE).edit().putLong("wallpaper_dim", wallpaperDim).apply();
                activity2.refresh();
                break;
            case 3:
                boolean value = (Boolean) obj;
                SettingsActivity activity3 = this.activity;
                activity3.getSharedPreferences("launcher_prefs", Context.MODE_PRIVATE).edit().putBoolean("wallpaper_gradient", value).apply();
                break;
            case 5:
                boolean colour_icons = (Boolean) obj;
                SettingsActivity activity5 = this.activity;
                activity5.getSharedPreferences("launcher_prefs", Context.MODE_PRIVATE).edit().putBoolean("colour_icons", colour_icons).apply();
                break;
            case 6:
                boolean hide_status_bar = (Boolean) obj;
                SettingsActivity activity6 = this.activity;
                activity6.getSharedPreferences("launcher_prefs", Context.MODE_PRIVATE).edit().putBoolean("hide_status_bar", hide_status_bar).apply();
                break;
            case 7:
                boolean show_wallpaper = (Boolean) obj;
                SettingsActivity activity7 = this.activity;
                activity7.getSharedPreferences("launcher_prefs", Context.MODE_PRIVATE).edit().putBoolean("show_wallpaper", show_wallpaper).apply();
                break;
            case 8:
                boolean show_all_apps_button = (Boolean) obj;
                SettingsActivity activity8 = this.activity;
                activity8.getSharedPreferences("launcher_prefs", Context.MODE_PRIVATE).edit().putBoolean("show_all_apps_button", show_all_apps_button).apply();
                break;
            case 9:
                boolean show_date = (Boolean) obj;
                SettingsActivity activity9 = this.activity;
                activity9.getSharedPreferences("launcher_prefs", Context.MODE_PRIVATE).edit().putBoolean("show_date", show_date).apply();
                break;
            case 10:
                boolean show_ram = (Boolean) obj;
                SettingsActivity activity10 = this.activity;
                activity10.getSharedPreferences("launcher_prefs", Context.MODE_PRIVATE).edit().putBoolean("show_ram", show_ram).apply();
                break;
            case 11:
                boolean show_todo = (Boolean) obj;
                SettingsActivity activity11 = this.activity;
                activity11.getSharedPreferences("launcher_prefs", Context.MODE_PRIVATE).edit().putBoolean("show_todo", show_todo).apply();
                break;
            case 12:
                boolean show_clock = (Boolean) obj;
                SettingsActivity activity12 = this.activity;
                activity12.getSharedPreferences("launcher_prefs", Context.MODE_PRIVATE).edit().putBoolean("show_clock", show_clock).apply();
                break;
            case 13:
                boolean hide_empty_search = (Boolean) obj;
                SettingsActivity activity13 = this.activity;
                activity13.getSharedPreferences("launcher_prefs", Context.MODE_PRIVATE).edit().putBoolean("hide_empty_search", hide_empty_search).apply();
                break;
            case 14:
                boolean show_alphabet_scrubber = (Boolean) obj;
                SettingsActivity activity14 = this.activity;
                activity14.getSharedPreferences("launcher_prefs", Context.MODE_PRIVATE).edit().putBoolean("show_alphabet_scrubber", show_alphabet_scrubber).apply();
                break;
            case 15:
                boolean auto_keyboard = (Boolean) obj;
                SettingsActivity activity15 = this.activity;
                activity15.getSharedPreferences("launcher_prefs", Context.MODE_PRIVATE).edit().putBoolean("auto_keyboard", auto_keyboard).apply();
                break;
            case 16:
                boolean auto_launch_single = (Boolean) obj;
                SettingsActivity activity16 = this.activity;
                activity16.getSharedPreferences("launcher_prefs", Context.MODE_PRIVATE).edit().putBoolean("auto_launch_single", auto_launch_single).apply();
                break;
            case 17:
                boolean keyword_replaces_name = (Boolean) obj;
                SettingsActivity activity17 = this.activity;
                activity17.getSharedPreferences("launcher_prefs", Context.MODE_PRIVATE).edit().putBoolean("keyword_replaces_name", keyword_replaces_name).apply();
                break;
            case 18:
                // 0 = off, 1 = always, 2 = only while playing
                int musicMode = (Integer) obj;
                SettingsActivity activity18 = this.activity;
                // This is evaluated before the two pref writes below.
                boolean needsAccess = musicMode != 0 && !SettingsPrefs.hasMusicAccess(activity18);
                // Mode 2 stores show_music true and music_only_playing true; mode 1 stores true
                // and false; mode 0 stores false for both.
                activity18.getSharedPreferences("launcher_prefs", Context.MODE_PRIVATE).edit().putBoolean("show_music", musicMode != 0).apply();
                activity18.getSharedPreferences("launcher_prefs", Context.MODE_PRIVATE).edit().putBoolean("music_only_playing", musicMode == 2).apply();
                activity18.refresh();
                // The dialog appears only when music is being turned on, hasMusicAccess was false
                // and notification access is also missing.
                if (needsAccess && !LauncherCompat.isNotificationListenerEnabled(activity18)) {
                    DialogHelper.showDialog(activity18, LauncherCompat.getStringRes(R.string.notification_access_needed),
                            LauncherCompat.getStringRes(R.string.enable_notification_access_for_minimalsf),
                            LauncherCompat.getStringRes(R.string.open_settings), LauncherCompat.getStringRes(R.string.skip),
                            new SettingsActivityAction(activity18, 1), null, null, null, null, 960);
                }
                break;
            case 19:
                int index19 = (Integer) obj;
                SettingsActivity activity19 = this.activity;
                // index19 must lie within textSizes, otherwise ArrayIndexOutOfBoundsException is
                // thrown before anything is written.
                activity19.getSharedPreferences("launcher_prefs", Context.MODE_PRIVATE).edit().putString("font_size", activity19.textSizes[index19]).apply();
                activity19.refresh();
                break;
            // Any mode not listed above, such as 0, 4 or 20, lands here and writes clock_size,
            // with the same bounds rule as mode 19.
            default:
                int index20 = (Integer) obj;
                SettingsActivity activity20 = this.activity;
                activity20.getSharedPreferences("launcher_prefs", Context.MODE_PRIVATE).edit().putString("clock_size", activity20.textSizes[index20]).apply();
                activity20.refresh();
                break;
        }
        // Every mode returns the same Unit.INSTANCE.
        return Unit.INSTANCE;
    }

    /** App-grid mode / columns / show-icons: persists the three grid prefs and re-renders. */
    public void applyGridSettings(Boolean allAppsGrid, Boolean showAppIcons, Integer columnCount) {
        // The boxed arguments are unboxed here, so a null argument throws NullPointerException
        // before any pref is written.
        boolean gridOn = allAppsGrid;
        boolean showIcons = showAppIcons;
        int columns = columnCount;
        SettingsActivity activity = this.activity;
        activity.getSharedPreferences("launcher_prefs", Context.MODE_PRIVATE).edit().putBoolean("all_apps_grid", gridOn).apply();
        activity.getSharedPreferences("launcher_prefs", Context.MODE_PRIVATE).edit().putBoolean("show_app_icons", showIcons).apply();
        activity.getSharedPreferences("launcher_prefs", Context.MODE_PRIVATE).edit().putInt("all_apps_grid_columns", columns).apply();
        // A single refresh follows all three writes, so the screen re-renders once with the new
        // grid mode, icon flag and column count.
        activity.refresh();
    }
}
