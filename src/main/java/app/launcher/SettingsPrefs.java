package app.launcher;

import android.content.Context;
import android.content.SharedPreferences;

import com.pelsalia.launcher.SettingsActivity;

import org.json.JSONObject;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashSet;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import kotlin.Pair;
import kotlin.collections.CollectionsKt;

/** The launcher's settings, kept in the "launcher_prefs" preferences. */
public final class SettingsPrefs {
    /** The keys of the boolean settings. */
    public static final List keys = Arrays.asList("show_clock", "show_date", "show_ram", "show_todo", "show_wallpaper",
            "show_settings_button", "show_all_apps_button", "show_alphabet_scrubber", "show_app_icons", "show_screen_time",
            "show_music", "music_only_playing", "search_bottom", "search_from_start", "auto_keyboard", "auto_launch_single",
            "hide_empty_search", "hide_status_bar", "keyword_replaces_name", "colour_icons", "font_bold", "wallpaper_gradient",
            "all_apps_grid", "floating_keyboard_left", "use_24h");
    /** Every key that the settings screen writes. */
    public static final List allPrefs;
    /** The entries of the long-press menu that can be switched off: each a key and its label. */
    public static final List longPressItems = Arrays.asList(
            new Pair("menu_shortcuts", "app shortcuts"),
            new Pair("menu_app_info", "app info"),
            new Pair("menu_uninstall", "uninstall"),
            new Pair("menu_keyword", "set keyword"),
            new Pair("menu_hide", "hide"));
    /** The keys whose keywords are known, filled as the keywords load. */
    public static List cachedKeywords = CollectionsKt.emptyList();
    /** The loaded keywords, app or shortcut key to keyword; null until first read. */
    public static Map keywords;
    /** The hidden apps as last saved. */
    public static Set hiddenAppsCache;

    static {
        ArrayList all = new ArrayList(keys);
        all.addAll(Arrays.asList("theme", "nav_style", "am_pm_case", "shortcut_auto_launch", "font_style", "font_size",
                "clock_size", "auto_delay", "wallpaper_dim", "all_apps_grid_columns", "app_keywords", "hidden_apps",
                "saved_shortcuts", "custom_font_name", "custom_font_path"));
        allPrefs = all;
    }

    private SettingsPrefs() {
    }

    private static SharedPreferences prefs(Context context) {
        return context.getSharedPreferences("launcher_prefs", Context.MODE_PRIVATE);
    }

    public static void putString(Context context, String key, String value) {
        prefs(context).edit().putString(key, value).apply();
    }

    /** The value under key, else under oldKey, else the default. */
    public static boolean getBooleanWithFallback(Context context, String key, String oldKey, boolean defaultValue) {
        SharedPreferences prefs = prefs(context);
        if (prefs.contains(key)) {
            return prefs.getBoolean(key, defaultValue);
        }
        return prefs.getBoolean(oldKey, defaultValue);
    }

    public static Boolean getFlag(Context context, String key, String oldKey, boolean defaultValue) {
        return getBooleanWithFallback(context, key, oldKey, defaultValue);
    }

    /** Carries out a change confirmed on the settings screen: the removal of a saved shortcut entry. */
    public static void applySetting(Context context, String entry) {
        removeSavedShortcut(context, entry);
    }

    /** Whether a home-screen part is shown; all are, but the RAM line. */
    public static boolean isRowEnabled(Context context, String key) {
        return prefs(context).getBoolean("show_".concat(key), !key.equals("ram"));
    }

    /** Whether an entry of the long-press menu is offered; the settings row keeps it as a row of its own. */
    public static boolean isMenuOptionEnabled(Context context, String key) {
        return isRowEnabled(context, key);
    }

    /** The action saved for a gesture, or "" for none. */
    public static String valueFor(Context context, String key) {
        return prefs(context).getString(key, "");
    }

    public static String valueFor(Context context, GestureAction gesture) {
        return valueFor(context, gesture.key);
    }

    public static String getTheme(Context context) {
        return prefs(context).getString("theme", "dark");
    }

    public static String getButtonStyle(Context context) {
        return prefs(context).getString("nav_style", "both");
    }

    public static String getAmPm(Context context) {
        return prefs(context).getString("am_pm_case", "phone");
    }

    public static String getAutoLaunch(Context context) {
        return prefs(context).getString("shortcut_auto_launch", "same");
    }

    public static String getFontStyle(Context context) {
        return prefs(context).getString("font_style", "mono");
    }

    public static String fontStyle(Context context) {
        return getFontStyle(context);
    }

    public static void setFontStyle(Context context, String style) {
        putString(context, "font_style", style);
    }

    public static void setFont(Context context, String style) {
        setFontStyle(context, style);
    }

    public static String getCustomFontName(Context context) {
        return prefs(context).getString("custom_font_name", "");
    }

    public static String customFont(Context context) {
        return getCustomFontName(context);
    }

    public static boolean isFontBold(Context context) {
        return prefs(context).getBoolean("font_bold", false);
    }

    public static boolean isBold(Context context) {
        return isFontBold(context);
    }

    public static String textSize(Context context) {
        return prefs(context).getString("font_size", "default");
    }

    public static String getSizeMode(Context context) {
        return textSize(context);
    }

    /** Whether the clock shows 24 hours; until set, as the phone does. */
    public static boolean is24Hour(Context context) {
        return prefs(context).getBoolean("use_24h", android.text.format.DateFormat.is24HourFormat(context));
    }

    public static String clockSize(Context context) {
        return prefs(context).getString("clock_size", "default");
    }

    public static long autoLaunchDelay(Context context) {
        return prefs(context).getLong("auto_delay", 0L);
    }

    public static long getDimPercent(Context context) {
        return prefs(context).getLong("wallpaper_dim", 50L);
    }

    /** Whether the wallpaper shows behind the home screen. */
    public static boolean isEnabled(Context context) {
        return prefs(context).getBoolean("show_wallpaper", false);
    }

    public static boolean isSettingsButtonVisible(Context context) {
        return prefs(context).getBoolean("show_settings_button", true);
    }

    public static boolean isBottomSearch(Context context) {
        return prefs(context).getBoolean("search_bottom", false);
    }

    public static boolean isFloatingKeyboard(Context context) {
        return prefs(context).getBoolean("floating_keyboard_left", false);
    }

    public static boolean isFirstLaunch(Context context) {
        return !prefs(context).getBoolean("first_launch_done", false);
    }

    public static boolean isScreenTimeEnabled(Context context) {
        return prefs(context).getBoolean("show_screen_time", false);
    }

    public static boolean isScreenTimeShown(Context context) {
        return isScreenTimeEnabled(context);
    }

    public static boolean isUsageTimeEnabled(Context context) {
        return isScreenTimeEnabled(context);
    }

    public static boolean isNowPlayingEnabled(Context context) {
        return prefs(context).getBoolean("show_music", false);
    }

    public static boolean isMusicWhilePlaying(Context context) {
        return prefs(context).getBoolean("music_only_playing", true);
    }

    public static boolean hasMusicAccess(Context context) {
        return LauncherCompat.isNotificationListenerEnabled(context);
    }

    public static Set getHiddenApps(Context context) {
        return new HashSet(prefs(context).getStringSet("hidden_apps", new HashSet()));
    }

    /** The keywords from "app_keywords", app or shortcut key to keyword, in the order saved. */
    public static Map loadKeywords(Context context) {
        LinkedHashMap map = new LinkedHashMap();
        try {
            JSONObject json = new JSONObject(prefs(context).getString("app_keywords", "{}"));
            Iterator names = json.keys();
            while (names.hasNext()) {
                String key = (String) names.next();
                map.put(key, json.getString(key));
            }
        } catch (Exception e) {
            map.clear();
        }
        return map;
    }

    public static Map getKeywords(Context context) {
        if (keywords == null) {
            keywords = loadKeywords(context);
            cachedKeywords = new ArrayList(keywords.keySet());
        }
        return keywords;
    }

    /** Keeps the keyword of an app or shortcut key in "app_keywords"; an empty keyword removes it. */
    public static void saveKeyword(Context context, String key, String keyword) {
        Map map = new LinkedHashMap(getKeywords(context));
        if (keyword.length() == 0) {
            map.remove(key);
        } else {
            map.put(key, keyword);
        }
        putString(context, "app_keywords", new JSONObject(map).toString());
        keywords = map;
        cachedKeywords = new ArrayList(map.keySet());
    }

    public static Map shortcutKeywords(Context context) {
        return getKeywords(context);
    }

    /** The saved shortcuts, each "package|id|label", in the order saved. */
    public static ArrayList getShortcutEntries(Context context) {
        ArrayList entries = new ArrayList();
        String saved = prefs(context).getString("saved_shortcuts", "");
        for (String entry : saved.split("\n")) {
            if (entry.length() > 0) {
                entries.add(entry);
            }
        }
        return entries;
    }

    public static ArrayList getSavedShortcuts(Context context) {
        return getShortcutEntries(context);
    }

    public static ArrayList savedShortcuts(Context context) {
        return getShortcutEntries(context);
    }

    /** Keeps a shortcut as "package|id|label", replacing one saved before with the same package and id. */
    public static void addSavedShortcut(Context context, String packageName, String id, String label) {
        ArrayList entries = getShortcutEntries(context);
        String prefix = packageName + "|" + id + "|";
        entries.removeIf(entry -> ((String) entry).startsWith(prefix));
        entries.add(prefix + label);
        putString(context, "saved_shortcuts", String.join("\n", entries));
    }

    public static void removeSavedShortcut(Context context, String entry) {
        ArrayList entries = getShortcutEntries(context);
        if (entries.remove(entry)) {
            putString(context, "saved_shortcuts", String.join("\n", entries));
        }
    }
}
