/*
 * Reads the system wallpaper's colors through WallpaperManager; the result may be null.
 */
package app.launcher;

import android.app.WallpaperColors;
import android.app.WallpaperManager;

public abstract class WallpaperColorsHelper {

    public static WallpaperColors getWallpaperColors(WallpaperManager wm){
        return wm.getWallpaperColors(WallpaperManager.FLAG_SYSTEM);
    }
}
