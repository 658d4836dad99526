/*
 * Exercises the home screen activity over the test apps. It covers the list and its search filter,
 * launching by tap, by the enter key and by a typed single match, and the long-press menu with
 * hide, app info, uninstall, app shortcuts and keywords. It also checks that package add, remove
 * and work-profile broadcasts reload the list, and it covers system-bar padding, the clock and RAM
 * readout, the list's faded ends and icon tinting. Most tests start from TestApps.start, whose
 * list, as the first test asserts, holds three apps with Camera first and includes Mail and Maps.
 */
package com.pelsalia.launcher;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.pm.LauncherApps;
import android.view.inputmethod.EditorInfo;

import java.util.Arrays;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import app.launcher.AppInfo;

import io.github.dhiraj_j_s.minimalsf.R;

@RunWith(RobolectricTestRunner.class)
public class LauncherActivityTest {
    private static String label(LauncherActivity activity, int position) {
        // Each adapter item is an AppInfo, and its label is what the list shows at that position.
        return ((AppInfo) activity.adapter.items.get(position)).label;
    }

    @Test
    public void homeScreenListsInstalledAppsAndSearchFilters() throws Exception {
        LauncherActivity activity = TestApps.start();
        assertEquals(3, activity.adapter.items.size());
        assertEquals("Camera", label(activity, 0));
        // "ma" matches Mail and Maps but not Camera, which leaves two items with Mail first.
        activity.searchInput.setText("ma");
        assertEquals(2, activity.adapter.items.size());
        assertEquals("Mail", label(activity, 0));
        activity.searchInput.setText("zz");
        assertEquals(0, activity.adapter.items.size());
        // Whitespace alone counts as an empty search and brings back all three apps.
        activity.searchInput.setText("  ");
        assertEquals(3, activity.adapter.items.size());
    }

    @Test
    public void iconsAreGrayUntilColouredIconsIsOnAndTheTypedMatchIsDarkOnTheLightScheme() throws Exception {
        TestApps.install(RuntimeEnvironment.getApplication(), "com.example.mail", "Mail");
        org.robolectric.android.controller.ActivityController<LauncherActivity> home = TestApps.home();
        LauncherActivity activity = home.get();
        // A colour filter on the icon means it is tinted, which is the default until coloured
        // icons are switched on.
        assertTrue(icon(activity, "Mail").getColorFilter() != null);
        activity.searchInput.setText("ma");
        android.text.Spanned mail = (android.text.Spanned) ((android.widget.TextView) TestApps.find(activity.appList, "Mail")).getText();
        // The first two characters of "Mail", the typed "ma", carry a black foreground span.
        assertEquals(android.graphics.Color.BLACK, mail.getSpans(0, 2, android.text.style.ForegroundColorSpan.class)[0].getForegroundColor());
        activity.searchInput.setText("");
        // Tapping the "coloured app icons" row on the look page toggles it, and the pause and
        // resume that follow make the home screen apply it.
        assertTrue(TestApps.click(SettingsActivityTest.page("look").findViewById(R.id.settingsRows), "coloured app icons"));
        home.pause().resume();
        assertTrue(icon(activity, "Mail").getColorFilter() == null);
    }

    private static android.widget.ImageView icon(LauncherActivity activity, String label) {
        return ((android.view.View) TestApps.find(activity.appList, label).getParent()).findViewById(R.id.appIcon);
    }

    @Test
    public void tappingARowLaunchesItsApp() throws Exception {
        LauncherActivity activity = TestApps.start();
        // Each launch the activity makes adds its package to the returned list.
        List<String> launched = TestApps.recordLaunches(activity);
        assertTrue(TestApps.click(activity.appList, "Maps"));
        assertEquals(Arrays.asList("com.example.maps"), launched);
    }

    @Test
    public void enterLaunchesTheFirstMatchButNotOnAnEmptySearch() throws Exception {
        LauncherActivity activity = TestApps.start();
        List<String> launched = TestApps.recordLaunches(activity);
        // Enter on an empty search launches nothing.
        activity.searchInput.onEditorAction(EditorInfo.IME_ACTION_GO);
        assertTrue(launched.isEmpty());
        activity.searchInput.setText("cam");
        activity.searchInput.onEditorAction(EditorInfo.IME_ACTION_GO);
        assertEquals(Arrays.asList("com.example.camera"), launched);
        // A launch from the search also clears the field.
        assertEquals("", activity.searchInput.getText().toString());
    }

    @Test
    public void onAFreshInstallATypedSingleMatchLaunchesByItselfUntilTheRowIsSwitchedOff() throws Exception {
        LauncherActivity activity = TestApps.start();
        List<String> launched = TestApps.recordLaunches(activity);
        activity.searchInput.setText("ma");
        TestApps.settle();
        // "ma" matches two apps, so nothing launches by itself.
        assertTrue(launched.isEmpty());
        activity.searchInput.setText("cam");
        TestApps.settle();
        // "cam" matches only Camera, which launches once the looper settles.
        assertEquals(Arrays.asList("com.example.camera"), launched);
        android.app.Activity page = SettingsActivityTest.page("search & keyboard");
        android.view.View row = (android.view.View) TestApps.find(page.findViewById(R.id.settingsRows), "auto launch a single match").getParent();
        assertEquals("on", ((android.widget.TextView) row.findViewById(R.id.rowState)).getText().toString());
        // Clicking the row switches it off, and the size check below shows "cam" then launches
        // nothing more.
        row.performClick();
        activity.searchInput.setText("cam");
        TestApps.settle();
        assertEquals(1, launched.size());
    }

    @Test
    public void longPressMenuHidesAnAppFromSearch() throws Exception {
        LauncherActivity activity = TestApps.start();
        assertTrue(TestApps.find(activity.appList, "Mail").getParent() != null);
        ((android.view.View) TestApps.find(activity.appList, "Mail").getParent()).performLongClick();
        Dialog menu = ShadowDialog.getLatestDialog();
        assertTrue(menu.isShowing());
        assertTrue(TestApps.click(menu.getWindow().getDecorView(), "hide from search"));
        activity.searchInput.setText("ma");
        // With Mail hidden, "ma" matches only Maps.
        assertEquals(1, activity.adapter.items.size());
        assertEquals("Maps", label(activity, 0));
        activity.searchInput.setText("");
        // The hidden app is gone from the unfiltered list as well, not only from search results.
        assertFalse(TestApps.find(activity.appList, "Mail") != null);
    }

    @Test
    public void anInstalledAppJoinsTheList() throws Exception {
        LauncherActivity activity = TestApps.start();
        Context context = RuntimeEnvironment.getApplication();
        TestApps.install(context, "com.example.notes", "Notes");
        // The LauncherApps package-added callback has to be delivered before the list can grow to
        // four.
        shadowOf(context.getSystemService(LauncherApps.class)).notifyPackageAdded("com.example.notes");
        TestApps.settle();
        assertEquals(4, activity.adapter.items.size());
        assertEquals("Notes", label(activity, 3));
    }

    @Test
    public void aRemovedAppLeavesTheListAndAWorkProfileChangeReloadsIt() throws Exception {
        LauncherActivity activity = TestApps.start();
        Context context = RuntimeEnvironment.getApplication();
        TestApps.uninstall(context, "com.example.maps");
        shadowOf(context.getSystemService(LauncherApps.class)).notifyPackageRemoved("com.example.maps");
        TestApps.settle();
        assertEquals(2, activity.adapter.items.size());
        assertFalse(TestApps.find(activity.appList, "Maps") != null);
        TestApps.install(context, "com.example.notes", "Notes");
        // Notes is installed without a package callback. It shows up only because the work-profile
        // broadcast reloads the list, and that reload is what takes the count from 2 to 3.
        context.sendBroadcast(new Intent(Intent.ACTION_MANAGED_PROFILE_AVAILABLE).setPackage(context.getPackageName()));
        TestApps.settle();
        assertEquals(3, activity.adapter.items.size());
    }

    @Test
    public void theAppMenuOpensAppInfoAndAsksToUninstall() throws Exception {
        LauncherActivity activity = TestApps.start();
        List<String> launched = TestApps.recordLaunches(activity);
        ((android.view.View) TestApps.find(activity.appList, "Maps").getParent()).performLongClick();
        assertTrue(TestApps.click(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "app info"));
        // App info is recorded as "details:" followed by the package.
        assertEquals(Arrays.asList("details:com.example.maps"), launched);
        ((android.view.View) TestApps.find(activity.appList, "Maps").getParent()).performLongClick();
        assertTrue(TestApps.click(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "uninstall"));
        Intent uninstall = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_DELETE, uninstall.getAction());
        // Uninstall goes out as ACTION_DELETE with a package: URI for the long-pressed app.
        assertEquals("package:com.example.maps", uninstall.getDataString());
    }

    @Test
    public void theHomeScreenKeepsClearOfTheSystemBars() throws Exception {
        LauncherActivity activity = TestApps.start();
        android.view.View root = activity.findViewById(io.github.dhiraj_j_s.minimalsf.R.id.launcherRoot);
        root.dispatchApplyWindowInsets(new android.view.WindowInsets.Builder()
                .setInsets(android.view.WindowInsets.Type.systemBars(), android.graphics.Insets.of(0, 40, 0, 60)).build());
        // The system-bar insets, 40 at the top and 60 at the bottom, become the root view's
        // padding.
        assertEquals(40, root.getPaddingTop());
        assertEquals(60, root.getPaddingBottom());
    }

    @Test
    public void theClockAndTheRamReadoutKeepUpWithTime() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        context.getSharedPreferences("launcher_prefs", 0).edit().putBoolean("show_ram", true).putBoolean("use_24h", true).commit();
        LauncherActivity activity = TestApps.start();
        // 24-hour time is switched off after start, so the 12-hour format in the assertion below
        // proves the clock re-reads the setting when it updates.
        context.getSharedPreferences("launcher_prefs", 0).edit().putBoolean("use_24h", false).commit();
        android.app.ActivityManager.MemoryInfo memory = new android.app.ActivityManager.MemoryInfo();
        memory.totalMem = 4096L << 20;
        memory.availMem = 1024L << 20;
        // The memory shown is 4096 MiB total with 1024 MiB free, which the readout turns into 4096
        // − 1024 = 3072 used, giving "ram 3072/4096mb".
        shadowOf(context.getSystemService(android.app.ActivityManager.class)).setMemoryInfo(memory);
        // Running the looper for a minute lets the clock and RAM update run.
        shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofMinutes(1));
        assertTrue(activity.clockText.getText().toString().matches("\\d{1,2}:\\d\\d [AaPp]\\.?[Mm]\\.?"));
        assertEquals("ram 3072/4096mb", activity.ramText.getText().toString());
    }

    @Test
    public void theListFadesOutAtBothEndsAfterLayout() throws Exception {
        LauncherActivity activity = TestApps.start();
        int width = activity.appList.getWidth();
        int height = activity.appList.getHeight();
        assertTrue(height > 0);
        // The list's foreground drawable is drawn into a bitmap of the list's own size.
        android.graphics.Bitmap drawn = android.graphics.Bitmap.createBitmap(width, height, android.graphics.Bitmap.Config.ARGB_8888);
        activity.appList.getForeground().draw(new android.graphics.Canvas(drawn));
        assertTrue(android.graphics.Color.alpha(drawn.getPixel(width / 2, 0)) > 240);
        // The top and bottom rows are nearly opaque while the middle is fully clear, so the fade
        // covers both ends only.
        assertEquals(0, android.graphics.Color.alpha(drawn.getPixel(width / 2, height / 2)));
        assertTrue(android.graphics.Color.alpha(drawn.getPixel(width / 2, height - 1)) > 240);
    }

    @Test
    public void anAppShortcutInTheAppMenuStarts() throws Exception {
        LauncherActivity activity = TestApps.start();
        Context maps = activity.createPackageContext("com.example.maps", 0);
        List<String> launched = TestApps.recordLaunches(activity);
        // The shortcut is added after start, so the menu has to read shortcuts when it opens.
        TestApps.appShortcuts.add(new android.content.pm.ShortcutInfo.Builder(maps, "home")
                .setShortLabel("Go home").setIntent(new Intent(Intent.ACTION_VIEW)).build());
        ((android.view.View) TestApps.find(activity.appList, "Maps").getParent()).performLongClick();
        assertTrue(TestApps.click(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "go home"));
        // Starting the shortcut records the package, a slash and the shortcut id.
        assertEquals(Arrays.asList("com.example.maps/home"), launched);
    }

    @Test
    public void aKeywordSetInTheAppMenuPutsItsAppFirst() throws Exception {
        LauncherActivity activity = TestApps.start();
        ((android.view.View) TestApps.find(activity.appList, "Maps").getParent()).performLongClick();
        assertTrue(TestApps.click(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "set keyword"));
        Dialog edit = ShadowDialog.getLatestDialog();
        android.widget.EditText field = TestApps.findEditText(edit.getWindow().getDecorView());
        field.setText("ma");
        // IME_ACTION_DONE on the field saves the keyword "ma" for Maps.
        field.onEditorAction(EditorInfo.IME_ACTION_DONE);
        activity.searchInput.setText("ma");
        assertEquals("Maps", label(activity, 0));
        // Without a keyword "ma" puts Mail first, so Maps coming first shows the keyword ranks its
        // app above the other matches.
        assertEquals("Mail", label(activity, 1));
    }
}
