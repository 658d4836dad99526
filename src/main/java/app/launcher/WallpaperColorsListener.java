/*
 * Stores a colour derived from the new wallpaper colours on the launcher before
 * applyWallpaperColor runs, so that call works with the fresh value.
 */
package app.launcher;

import android.app.WallpaperColors;
import android.app.WallpaperManager;

import com.pelsalia.launcher.LauncherActivity;

public final class WallpaperColorsListener implements WallpaperManager.OnColorsChangedListener {
    public final LauncherActivity launcher;

    public WallpaperColorsListener(LauncherActivity launcher) {
        this.launcher = launcher;
    }

    @Override
    public final void onColorsChanged(WallpaperColors colors, int which) {
        LauncherActivity launcher = this.launcher;
        // which is a bit mask: 3 (both wallpapers changed) passes, while 2 (lock screen only) is
        // ignored.
        if ((which & 1) != 0) { // home-screen (system) wallpaper
            launcher.wallpaperColor = LauncherActivity.extractWallpaperColor(colors);
            launcher.applyWallpaperColor();
        }
    }
}
