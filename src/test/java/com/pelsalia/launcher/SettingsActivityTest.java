package com.pelsalia.launcher;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import io.github.dhiraj_j_s.minimalsf.R;

@RunWith(RobolectricTestRunner.class)
public class SettingsActivityTest {
    /** The activity that the last click started, built and shown. */
    static Activity next(Class<? extends Activity> type) {
        Intent intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(type.getName(), intent.getComponent().getClassName());
        return Robolectric.buildActivity(type, intent).setup().get();
    }

    @Test
    public void hidingTheClockInSettingsHidesItOnTheHomeScreen() throws Exception {
        TestApps.reset();
        ActivityController<LauncherActivity> home = Robolectric.buildActivity(LauncherActivity.class).setup();
        TestApps.settle();
        assertEquals(View.VISIBLE, home.get().clockText.getVisibility());
        home.get().findViewById(R.id.settingsButton).performClick();
        Activity settings = next(SettingsActivity.class);
        assertTrue(TestApps.click(settings.findViewById(R.id.settingsRows), "home screen"));
        Activity page = next(SettingsActivity.class);
        assertTrue(TestApps.click(page.findViewById(R.id.settingsRows), "Show clock"));
        home.pause().resume();
        assertEquals(View.GONE, home.get().clockText.getVisibility());
    }

    @Test
    public void theClockFormatRowSwitchesTheHomeClockBetween12And24Hours() throws Exception {
        TestApps.reset();
        ActivityController<LauncherActivity> home = Robolectric.buildActivity(LauncherActivity.class).setup();
        TestApps.settle();
        boolean was24 = !home.get().clockText.getText().toString().matches(".*[AaPp][Mm].*");
        Activity page = Robolectric.buildActivity(SettingsActivity.class, new Intent().putExtra("page", "home screen")).setup().get();
        View row = (View) TestApps.find(page.findViewById(R.id.settingsRows), "Clock format").getParent();
        String before = ((android.widget.TextView) row.findViewById(R.id.rowState)).getText().toString();
        row.performClick();
        assertTrue(!before.equals(((android.widget.TextView) row.findViewById(R.id.rowState)).getText().toString()));
        home.pause().resume();
        TestApps.settle();
        assertEquals(was24, home.get().clockText.getText().toString().matches(".*[AaPp][Mm].*"));
    }
}
