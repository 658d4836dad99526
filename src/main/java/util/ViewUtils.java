package util;

import android.content.Context;
import android.graphics.Typeface;
import android.widget.TextView;

import app.launcher.AppRepository;
import app.launcher.LauncherCompat;
import app.launcher.SettingsPrefs;

import java.io.Closeable;

/** Small helpers for views, gesture labels and the torch. */
public final class ViewUtils {
    /** The camera whose flash the torch gesture switches; null until one is found. */
    public static String torchCameraId;
    /** Whether the torch is on, as the camera service last reported. */
    public static boolean torchOn;

    private ViewUtils() {
    }

    public static int clamp(int value, int min, int max) {
        return value < min ? min : Math.min(value, max);
    }

    /** Closes the resource; an error while closing is added to the one being thrown, if any. */
    public static void closeSuppressed(Closeable closeable, Throwable thrown) {
        if (closeable == null) {
            return;
        }
        if (thrown == null) {
            try {
                closeable.close();
            } catch (Exception ignored) {
            }
            return;
        }
        try {
            closeable.close();
        } catch (Throwable closeError) {
            LauncherCompat.addSuppressedSafe(thrown, closeError);
        }
    }

    /** Makes the text bold when the bold-font setting is on. */
    public static void applyTextStyle(TextView textView) {
        boolean bold = LauncherCompat.appContext != null && SettingsPrefs.isFontBold(LauncherCompat.appContext);
        Typeface typeface = textView.getTypeface();
        textView.setTypeface(Typeface.create(typeface, bold ? Typeface.BOLD : Typeface.NORMAL));
    }

    /** The colour for secondary text on the current theme. */
    public static int adjustColor(int color) {
        return color;
    }

    /** How a gesture's saved action reads: its name, the number to call, or the app or shortcut. */
    public static String actionLabel(Context context, String action) {
        if (action.length() == 0) {
            return "none";
        }
        switch (action) {
            case "lock":
                return "lock screen";
            case "notifications":
                return "notifications";
            case "quick_settings":
                return "quick settings";
            case "all_apps":
                return "all apps";
            case "flashlight":
                return "flashlight";
            case "camera":
                return "camera";
            case "media_play_pause":
                return "play / pause";
            case "media_next":
                return "next track";
            case "minimalsf_settings":
                return "launcher settings";
            default:
                break;
        }
        if (action.startsWith("call:")) {
            return "call " + action.substring(5);
        }
        if (action.startsWith("shortcut:") || action.startsWith("activity:")) {
            int last = action.lastIndexOf('|');
            return last >= 0 ? action.substring(last + 1) : action;
        }
        return AppRepository.labelFor(context, action.startsWith("app:") ? action.substring(4) : action).toLowerCase(java.util.Locale.ROOT);
    }
}
