/*
 * Turns on the screen-time setting and checks three things against usage events fed to
 * Robolectric's UsageStatsManager: the home screen's readout, its per-app dialog, and the
 * most-used sort in the all-apps list. Usage access is granted through AppOpsManager, and the
 * launcher is paused and resumed so it rereads the setting. The default time zone is swapped for
 * the run and restored in finally so later tests keep theirs.
 */
package com.pelsalia.launcher;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AppOpsManager;
import android.app.Activity;
import android.app.usage.UsageEvents;
import android.app.usage.UsageStatsManager;
import android.os.Process;

import java.util.Calendar;
import java.util.List;
import java.util.TimeZone;

import app.launcher.AppInfo;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import io.github.dhiraj_j_s.minimalsf.R;

@RunWith(RobolectricTestRunner.class)
public class ScreenTimeTest {
    @Test
    public void turningScreenTimeOnShowsTodaysForegroundTimeItsAppsAndTheAllAppsSortByIt() throws Exception {
        TimeZone zone = TimeZone.getDefault();
        // Today's usage is counted from local midnight, so the clock is kept well away from it.
        int hour = Calendar.getInstance(TimeZone.getTimeZone("UTC")).get(Calendar.HOUR_OF_DAY);
        // Example: at 03:00 UTC the zone becomes GMT+06:00, giving local 09:00; at 15:00 UTC it
        // becomes GMT-06:00, again local 09:00. Local time stays between 06:00 and 18:00.
        TimeZone.setDefault(TimeZone.getTimeZone(hour < 12 ? "GMT+06:00" : "GMT-06:00"));
        try {
            TestApps.install(RuntimeEnvironment.getApplication(), "com.example.alarm", "Alarm");
            TestApps.install(RuntimeEnvironment.getApplication(), "com.example.mail", "Mail");
            ActivityController<LauncherActivity> home = TestApps.home();
            shadowOf(home.get().getSystemService(AppOpsManager.class)).setMode(AppOpsManager.OPSTR_GET_USAGE_STATS,
                    Process.myUid(), home.get().getPackageName(), AppOpsManager.MODE_ALLOWED);
            long now = System.currentTimeMillis();
            UsageStatsManager usage = home.get().getSystemService(UsageStatsManager.class);
            // Mail resumes 150 s ago and pauses 30 s ago: 120,000 ms in front, which the readout
            // must write as 2m.
            shadowOf(usage).addEvent("com.example.mail", now - 150_000, UsageEvents.Event.ACTIVITY_RESUMED);
            shadowOf(usage).addEvent("com.example.mail", now - 30_000, UsageEvents.Event.ACTIVITY_PAUSED);

            Activity page = SettingsActivityTest.page("home screen");
            assertTrue(TestApps.click(page.findViewById(R.id.settingsRows), "show screen time"));
            home.pause().resume();
            // Gives the loader thread time to post its result after the resume.
            TestApps.settle();
            assertEquals("screen time: 2m", home.get().screenTimeText.getText().toString());
            List<String> launched = TestApps.recordLaunches(home.get());
            home.get().screenTimeText.performClick();
            assertTrue(TestApps.click(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "Mail"));
            assertEquals(List.of("com.example.mail"), launched);

            home.get().findViewById(R.id.allAppsButton).performClick();
            // Alarm leads the default order; after choosing most used today, Mail, the only app
            // with usage, must move first.
            assertEquals("Alarm", ((AppInfo) home.get().adapter.items.get(0)).label);
            home.get().findViewById(R.id.sortButton).performClick();
            assertTrue(TestApps.click(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "most used today"));
            assertEquals("Mail", ((AppInfo) home.get().adapter.items.get(0)).label);
        } finally {
            TimeZone.setDefault(zone);
        }
    }
}
