/*
 * Checks that, with the alphabet scrubber setting on, touching a letter on the scrubber scrolls
 * the all-apps list until the app under that letter is on screen. The test installs one app per
 * letter, opens the all-apps list, gives the scrubber a fixed size, and then sends a single
 * touch-down to the scrubber.
 */
package com.pelsalia.launcher;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

import io.github.dhiraj_j_s.minimalsf.R;

@RunWith(RobolectricTestRunner.class)
public class AlphabetScrubberTest {
    @Test
    public void touchingALetterScrollsTheAllAppsListToIt() throws Exception {
        TestApps.reset();
        Context context = RuntimeEnvironment.getApplication();
        // The setting is committed before the activity is built, and the visibility assertion
        // below depends on it.
        context.getSharedPreferences("launcher_prefs", 0).edit().putBoolean("show_alphabet_scrubber", true).commit();
        // Each name starts with a different letter, A through L in order, so each letter matches
        // exactly one app and Lima is the last row.
        for (String name : new String[]{"Alpha", "Bravo", "Charlie", "Delta", "Echo", "Foxtrot", "Golf", "Hotel", "India", "Juliet", "Kilo", "Lima"}) {
            TestApps.install(context, "com.example." + name.toLowerCase(), name);
        }
        LauncherActivity activity = Robolectric.buildActivity(LauncherActivity.class).setup().get();
        TestApps.settle();
        activity.findViewById(R.id.allAppsButton).performClick();
        ShadowLooper.idleMainLooper();
        // The list starts unscrolled, so any positive scroll later must come from the touch.
        assertEquals(0, activity.appList.getScrollY());
        AlphabetScrubber scrubber = activity.scrubber;
        assertEquals(View.VISIBLE, scrubber.getVisibility());
        // The scrubber is laid out by hand at 1200 px tall. That gives 100 px per letter, and y
        // 1150 falls in slot 1150 / 100 = 11, the twelfth letter.
        scrubber.layout(0, 0, 40, 1200);
        long now = SystemClock.uptimeMillis();
        // twelve letters in 1200 px: y 1150 is the last slot, the L of Lima
        scrubber.onTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, 20, 1150, 0));
        ShadowLooper.idleMainLooper();
        View lima = (View) TestApps.find(activity.appList, "Lima").getParent();
        int scrolled = activity.appList.getScrollY();
        assertTrue(scrolled > 0);
        // Lima's top minus the scroll offset is below the list height, so the row starts inside
        // the visible part of the list.
        assertTrue(lima.getTop() - scrolled < activity.appList.getHeight());
    }
}
