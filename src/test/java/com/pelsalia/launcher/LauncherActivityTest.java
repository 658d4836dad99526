package com.pelsalia.launcher;

import static org.junit.Assert.assertEquals;

import android.content.Context;

import org.robolectric.RuntimeEnvironment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import app.launcher.AppInfo;

@RunWith(RobolectricTestRunner.class)
public class LauncherActivityTest {
    @Test
    public void homeScreenListsInstalledAppsAndSearchFilters() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        TestApps.install(context, "com.example.mail", "Mail");
        TestApps.install(context, "com.example.maps", "Maps");
        TestApps.install(context, "com.example.camera", "Camera");
        LauncherActivity activity = Robolectric.buildActivity(LauncherActivity.class).setup().get();
        TestApps.settle();
        assertEquals(3, activity.adapter.items.size());
        activity.searchInput.setText("ma");
        assertEquals(2, activity.adapter.items.size());
        assertEquals("Mail", ((AppInfo) activity.adapter.items.get(0)).label);
    }
}
