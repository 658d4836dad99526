package com.pelsalia.launcher;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import io.github.dhiraj_j_s.minimalsf.R;

@RunWith(RobolectricTestRunner.class)
public class GesturesActivityTest {
    /** A tap that reaches the home panel's own touch handling, wherever its children lie. */
    private static void tap(View view, long at) {
        View.OnTouchListener listener = shadowOf(view).getOnTouchListener();
        listener.onTouch(view, MotionEvent.obtain(at, at, MotionEvent.ACTION_DOWN, 100, 100, 0));
        listener.onTouch(view, MotionEvent.obtain(at, at + 50, MotionEvent.ACTION_UP, 100, 100, 0));
    }

    @Test
    public void aGestureAssignedOnTheGesturesScreenRunsOnTheHomeScreen() throws Exception {
        TestApps.reset();
        ActivityController<LauncherActivity> home = Robolectric.buildActivity(LauncherActivity.class).setup();
        TestApps.settle();
        home.get().findViewById(R.id.menuButton).performClick();
        assertTrue(TestApps.click(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "Gestures"));
        Activity gestures = SettingsActivityTest.next(GesturesActivity.class);
        View rows = gestures.findViewById(R.id.gestureRows);
        assertTrue(TestApps.click(rows, "double tap"));
        assertTrue(TestApps.click(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "all apps"));
        View row = (View) TestApps.find(rows, "double tap").getParent();
        assertEquals("[all apps]", ((TextView) row.findViewById(R.id.rowState)).getText().toString());

        home.pause().resume();
        assertFalse(home.get().showingAllApps);
        long now = SystemClock.uptimeMillis();
        tap(home.get().homePanel, now);
        tap(home.get().homePanel, now + 150);
        assertTrue(home.get().showingAllApps);
    }
}
