/*
 * Checks that the home screen's dimming layer follows the wallpaper's colours once the look
 * settings show the wallpaper. Given a red wallpaper, the layer becomes a red-tinted gradient
 * whose second colour is more transparent than its first. Clicking "lighter in the middle" again
 * turns the layer into a flat colour equal to the gradient's first colour. wallpaperChanged
 * imitates the system's notice by invoking the callback on WallpaperManager's static sGlobals
 * object through reflection, then drains the main looper.
 */
package com.pelsalia.launcher;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.WallpaperColors;
import android.app.WallpaperManager;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.GradientDrawable;
import android.os.Process;
import android.os.UserHandle;

import java.lang.reflect.Field;
import java.lang.reflect.Method;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLooper;

import io.github.dhiraj_j_s.minimalsf.R;

@RunWith(RobolectricTestRunner.class)
public class WallpaperColourTest {
    /** What the wallpaper service tells every app when the home wallpaper changes. */
    private static void wallpaperChanged(int colour) throws Exception {
        // sGlobals is the private static object that receives the system's colour callbacks, so it
        // is read by reflection to fire the same path the system would.
        Field globals = WallpaperManager.class.getDeclaredField("sGlobals");
        globals.setAccessible(true);
        Object service = globals.get(null);
        Method changed = service.getClass().getMethod("onWallpaperColorsChanged", WallpaperColors.class, int.class, int.class);
        // The colour becomes the primary wallpaper colour. FLAG_SYSTEM marks the home-screen
        // wallpaper, and the user is the one this process runs as.
        changed.invoke(service, new WallpaperColors(Color.valueOf(colour), null, null), WallpaperManager.FLAG_SYSTEM,
                UserHandle.getUserId(Process.myUid()));
        // Idling the main looper first lets any posted listener work finish before the caller
        // reads the background.
        ShadowLooper.idleMainLooper();
    }

    @Test
    public void overTheWallpaperTheDimmingLayerTakesItsNewColourAndIsLighterInTheMiddle() throws Exception {
        ActivityController<LauncherActivity> home = TestApps.home();
        Activity page = SettingsActivityTest.page("look");
        assertTrue(TestApps.click(page.findViewById(R.id.settingsRows), "show wallpaper"));
        // Pausing and resuming the home activity makes it pick up the setting just changed on the
        // settings page.
        home.pause().resume();
        wallpaperChanged(Color.RED);
        int[] layer = ((GradientDrawable) home.get().findViewById(R.id.launcherRoot).getBackground()).getColors();
        assertTrue(Color.red(layer[0]) > Color.green(layer[0]));
        assertTrue(Color.alpha(layer[1]) < Color.alpha(layer[0]));
        assertTrue(TestApps.click(page.findViewById(R.id.settingsRows), "lighter in the middle"));
        home.pause().resume();
        // After the second click the background is a plain ColorDrawable, not a gradient.
        int plain = ((ColorDrawable) home.get().findViewById(R.id.launcherRoot).getBackground()).getColor();
        assertEquals(layer[0], plain);
    }
}
