package app.launcher;

import android.content.Context;
import android.graphics.Typeface;
import android.net.Uri;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/** The imported custom font: its file, and the typefaces loaded from it. */
public final class FontStore {
    /** Runs font downloads off the main thread. */
    public static final ExecutorService executor = Executors.newSingleThreadExecutor();
    /** The custom typeface and the path it was loaded from; cleared when the font changes. */
    public static Typeface cachedFont;
    public static String cachedFontName = "";
    /** The typeface for the current style and the key it was built for. */
    public static Typeface cachedTypeface;
    public static String cachedFontKey = "";

    private FontStore() {
    }

    /** Copies the picked font file into the app's files and keeps it when it loads as a typeface. */
    public static boolean importFont(Context context, Uri uri) {
        File file = new File(context.getFilesDir(), "custom_font");
        File temp = new File(context.getFilesDir(), "custom_font.tmp");
        try (InputStream in = context.getContentResolver().openInputStream(uri);
             OutputStream out = new FileOutputStream(temp)) {
            if (in == null) {
                return false;
            }
            byte[] buffer = new byte[8192];
            int read;
            while ((read = in.read(buffer)) > 0) {
                out.write(buffer, 0, read);
            }
        } catch (Exception e) {
            temp.delete();
            return false;
        }
        Typeface typeface;
        try {
            typeface = Typeface.createFromFile(temp);
        } catch (Exception e) {
            typeface = null;
        }
        if (typeface == null || typeface == Typeface.DEFAULT || temp.length() == 0) {
            temp.delete();
            return false;
        }
        if (!temp.renameTo(file)) {
            temp.delete();
            return false;
        }
        context.getSharedPreferences("launcher_prefs", Context.MODE_PRIVATE).edit().putString("custom_font_path", file.getAbsolutePath()).apply();
        return true;
    }

    /** The custom typeface, or null when none is imported or it no longer loads. */
    public static Typeface customTypeface(Context context) {
        String path = context.getSharedPreferences("launcher_prefs", Context.MODE_PRIVATE).getString("custom_font_path", "");
        if (path.length() == 0 || !new File(path).isFile()) {
            return null;
        }
        if (cachedFont == null || !path.equals(cachedFontName)) {
            try {
                cachedFont = Typeface.createFromFile(path);
                cachedFontName = path;
            } catch (Exception e) {
                cachedFont = null;
            }
        }
        return cachedFont;
    }
}
