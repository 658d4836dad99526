package android.app.wallpaper;

/**
 * Host fill-in, not app code: Robolectric 4.18.1's wallpaper shadow names this Android 16 type in its
 * fields and methods, and android-all for SDK 35 lacks it, so WallpaperManager could not load at all.
 * Nothing calls it on SDK 35; it only lets the shadow's class resolve.
 */
public final class WallpaperDescription {
}
