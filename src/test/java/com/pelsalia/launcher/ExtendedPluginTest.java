/*
 * Checks how the launcher handles a companion plug-in that shares its signature and whose
 * permission has been granted. The plug-in's actions appear in the "extended" list of an app's
 * long-press menu, and picking one starts an intent to the plug-in that names the action and the
 * app. An action that supplies confirm texts shows a dialog first, and cancelling it starts
 * nothing. The provider below stands in for the plug-in's answers.
 */
package com.pelsalia.launcher;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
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

    /** The companion plug-in's provider as it answers: a plain action, one that asks first, and rows the launcher drops. */
    public static class PluginProvider extends TestApps.QueryOnlyProvider {
        @Override
        public Cursor query(Uri uri, String[] projection, String selection, String[] args, String order) {
            // Queries on the "/actions" path get the action rows; any other path gets the settings
            // table.
            if (uri.getPath().equals("/actions")) {
                MatrixCursor actions = new MatrixCursor(new String[]{"id", "label", "confirm_title", "confirm_message", "confirm_button"});
                // With all three confirm columns null, the action is expected to start straight
                // away.
                actions.addRow(new Object[]{"share_apk", "Share APK", null, null, null});
                actions.addRow(new Object[]{"wipe_cache", "Wipe cache", "Wipe cache?", "Removes the app's cached files", "Wipe"});
                // The test expects this row, whose id has a space and capitals, to be left out of
                // the list.
                actions.addRow(new Object[]{"Bad Id", "Skipped", null, null, null});
                return actions;
            }
            // A settings table with one row; no assertion in this test reads it.
            MatrixCursor settings = new MatrixCursor(new String[]{"id", "parent", "kind", "label", "value"});
            settings.addRow(new Object[]{"main_share_apk", "", "slider", "Share APK", "1"});
            return settings;
        }
    }

    /** The "extended" list, opened from a long press on an app as a user opens it. */
    private static android.view.View extendedList(LauncherActivity activity) {
        ((android.view.View) TestApps.find(activity.appList, "Maps").getParent()).performLongClick();
        // Tapping "extended" in the long-press menu opens a second dialog, and its decor view is
        // returned.
        assertTrue(TestApps.click(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "extended"));
        return ShadowDialog.getLatestDialog().getWindow().getDecorView();
    }

    @Test
    public void anActionOfTheSignedPluginRunsFromTheAppMenu() throws Exception {
        Application context = RuntimeEnvironment.getApplication();
        // The same Signature array is set on the plug-in's package and, below, on the launcher's
        // own package, so the two signatures match.
        Signature[] signed = {new Signature("0a1b2c")};
        PackageInfo plugin = new PackageInfo();
        plugin.packageName = PLUGIN;
        plugin.applicationInfo = new ApplicationInfo();
        plugin.applicationInfo.packageName = PLUGIN;
        plugin.signatures = signed;
        shadowOf(context.getPackageManager()).installPackage(plugin);
        shadowOf(context.getPackageManager()).getInternalMutablePackageInfo(context.getPackageName()).signatures = signed;
        shadowOf(context).grantPermissions("io.github.sample_dev.minimalsf.permission.EXTENDED");
        // Registering the provider under this authority routes the launcher's queries for it to
        // PluginProvider.
        Robolectric.setupContentProvider(PluginProvider.class, PLUGIN + ".actions");

        LauncherActivity activity = TestApps.start();
        android.view.View list = extendedList(activity);
        // The "Bad Id" row's label is not shown.
        assertTrue(TestApps.find(list, "Skipped") == null);
        assertTrue(TestApps.click(list, "Share APK"));
        Intent sent = shadowOf(context).getNextStartedActivity();
        // The started intent targets the plug-in package and carries the action id and the
        // long-pressed app's package.
        assertEquals(PLUGIN, sent.getPackage());
        assertEquals("share_apk", sent.getStringExtra("action"));
        assertEquals("com.example.maps", sent.getStringExtra("package"));

        // The list is opened again from a long press before each pick.
        assertTrue(TestApps.click(extendedList(activity), "Wipe cache"));
        android.view.View confirm = ShadowDialog.getLatestDialog().getWindow().getDecorView();
        assertTrue(TestApps.find(confirm, "Removes the app's cached files") != null);
        assertTrue(TestApps.click(confirm, "cancel"));
        // Cancelling the confirmation must leave no started activity behind.
        assertNull(shadowOf(context).getNextStartedActivity());
        assertTrue(TestApps.click(extendedList(activity), "Wipe cache"));
        // "Wipe" is the button label from the confirm_button column, and tapping it runs the
        // action.
        assertTrue(TestApps.click(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "Wipe"));
        assertEquals("wipe_cache", shadowOf(context).getNextStartedActivity().getStringExtra("action"));
    }
}
