package com.pelsalia.launcher;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.Signature;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.net.Uri;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class ExtendedPluginTest {
    private static final String PLUGIN = "io.github.sample_dev.minimalsf.extended";

    /** The companion plug-in's provider as it answers: one action, and a setting row of a kind the launcher drops. */
    public static class PluginProvider extends TestApps.QueryOnlyProvider {
        @Override
        public Cursor query(Uri uri, String[] projection, String selection, String[] args, String order) {
            if (uri.getPath().equals("/actions")) {
                MatrixCursor actions = new MatrixCursor(new String[]{"id", "label"});
                actions.addRow(new Object[]{"share_apk", "Share APK"});
                actions.addRow(new Object[]{"Bad Id", "Skipped"});
                return actions;
            }
            MatrixCursor settings = new MatrixCursor(new String[]{"id", "parent", "kind", "label", "value"});
            settings.addRow(new Object[]{"main_share_apk", "", "slider", "Share APK", "1"});
            return settings;
        }
    }

    @Test
    public void anActionOfTheSignedPluginRunsFromTheAppMenu() throws Exception {
        Application context = RuntimeEnvironment.getApplication();
        Signature[] signed = {new Signature("0a1b2c")};
        PackageInfo plugin = new PackageInfo();
        plugin.packageName = PLUGIN;
        plugin.applicationInfo = new ApplicationInfo();
        plugin.applicationInfo.packageName = PLUGIN;
        plugin.signatures = signed;
        shadowOf(context.getPackageManager()).installPackage(plugin);
        shadowOf(context.getPackageManager()).getInternalMutablePackageInfo(context.getPackageName()).signatures = signed;
        shadowOf(context).grantPermissions("io.github.sample_dev.minimalsf.permission.EXTENDED");
        Robolectric.setupContentProvider(PluginProvider.class, PLUGIN + ".actions");

        LauncherActivity activity = TestApps.start();
        ((android.view.View) TestApps.find(activity.appList, "Maps").getParent()).performLongClick();
        assertTrue(TestApps.click(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "extended"));
        android.view.View list = ShadowDialog.getLatestDialog().getWindow().getDecorView();
        assertTrue(TestApps.find(list, "Skipped") == null);
        assertTrue(TestApps.click(list, "Share APK"));
        Intent sent = shadowOf(context).getNextStartedActivity();
        assertEquals(PLUGIN, sent.getPackage());
        assertEquals("share_apk", sent.getStringExtra("action"));
        assertEquals("com.example.maps", sent.getStringExtra("package"));
    }
}
