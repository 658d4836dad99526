/*
 * Exercises the settings screen against a running launcher. Each test opens the main settings list
 * or one of its pages, clicks rows or dialog entries by their visible text, then checks the home
 * activity. Because settings land in shared preferences, the launcher is paused and resumed before
 * the effect is asserted, and settled where its loader runs. next and page are shared helpers;
 * ScreenTimeTest also opens pages through page.
 */
package com.pelsalia.launcher;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.view.View;

import java.io.File;
import java.io.InputStream;
import java.nio.file.Files;

import android.content.Context;
import java.util.Arrays;
import java.util.List;
import app.launcher.AppInfo;
import app.launcher.SettingsPrefs;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import io.github.dhiraj_j_s.minimalsf.R;

@RunWith(RobolectricTestRunner.class)
public class SettingsActivityTest {
    /** The activity that the last click started, built and shown. */
    static Activity next(Class<? extends Activity> type) {
        Intent intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(type.getName(), intent.getComponent().getClassName());
        return Robolectric.buildActivity(type, intent).setup().get();
    }

    /** One page of the settings screen, opened as its row in the main list opens it. */
    static Activity page(String name) {
        // The page is chosen by a "page" extra holding its title as the main list shows it, for
        // example "home screen".
        return Robolectric.buildActivity(SettingsActivity.class, new Intent().putExtra("page", name)).setup().get();
    }

    @Test
    public void hidingTheClockInSettingsHidesItOnTheHomeScreen() throws Exception {
        ActivityController<LauncherActivity> home = TestApps.home();
        assertEquals(View.VISIBLE, home.get().clockText.getVisibility());
        home.get().findViewById(R.id.settingsButton).performClick();
        Activity settings = next(SettingsActivity.class);
        assertEquals("the launcher v1.0", ((android.widget.TextView) settings.findViewById(R.id.versionText)).getText().toString());
        assertTrue(TestApps.click(settings.findViewById(R.id.settingsRows), "home screen"));
        Activity page = next(SettingsActivity.class);
        assertTrue(TestApps.click(page.findViewById(R.id.settingsRows), "show clock"));
        // Pausing and resuming the home activity makes it reapply preferences changed while
        // settings was open.
        home.pause().resume();
        assertEquals(View.GONE, home.get().clockText.getVisibility());
    }

    @Test
    public void theClockFormatRowSwitchesTheHomeClockBetween12And24Hours() throws Exception {
        ActivityController<LauncherActivity> home = TestApps.home();
        // A clock carrying AM or PM counts as 12-hour; no marker counts as 24-hour.
        boolean was24 = !home.get().clockText.getText().toString().matches(".*[AaPp][Mm].*");
        Activity page = page("home screen");
        // Rows are found through their title text; the row is its parent, which also holds the
        // rowState view.
        View row = (View) TestApps.find(page.findViewById(R.id.settingsRows), "clock format").getParent();
        String before = ((android.widget.TextView) row.findViewById(R.id.rowState)).getText().toString();
        row.performClick();
        assertTrue(!before.equals(((android.widget.TextView) row.findViewById(R.id.rowState)).getText().toString()));
        home.pause().resume();
        TestApps.settle();
        // The mode must have flipped: if was24 was true, the clock must now carry a marker, and
        // the reverse.
        assertEquals(was24, home.get().clockText.getText().toString().matches(".*[AaPp][Mm].*"));
    }

    @Test
    public void theAmPmChoiceSetsHowTheHomeClockWritesIt() throws Exception {
        // Sets 12-hour mode first so the home clock carries an am/pm marker to check.
        RuntimeEnvironment.getApplication().getSharedPreferences("launcher_prefs", 0).edit().putBoolean("use_24h", false).commit();
        ActivityController<LauncherActivity> home = TestApps.home();
        Activity page = page("home screen");
        View row = (View) TestApps.find(page.findViewById(R.id.settingsRows), "AM / PM").getParent();
        row.performClick();
        assertTrue(TestApps.click(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "pm"));
        assertEquals("[pm]", ((android.widget.TextView) row.findViewById(R.id.rowState)).getText().toString());
        home.pause().resume();
        // Expected form is hours, colon, two-digit minutes and a lowercase marker, for example
        // "9:05 pm".
        assertTrue(home.get().clockText.getText().toString().matches("\\d{1,2}:\\d\\d [ap]m"));
    }

    @Test
    public void theAllAppsViewTurnsIntoAGridWithTheChosenColumns() throws Exception {
        ActivityController<LauncherActivity> home = TestApps.home();
        Activity page = page("all apps");
        assertTrue(TestApps.click(page.findViewById(R.id.settingsRows), "all apps view"));
        View dialog = ShadowDialog.getLatestDialog().getWindow().getDecorView();
        assertTrue(TestApps.click(dialog, "grid"));
        java.util.ArrayList<View> columns = new java.util.ArrayList<>();
        // The column control is matched by content description rather than text, so it needs its
        // own search.
        dialog.findViewsWithText(columns, "columns", View.FIND_VIEWS_WITH_CONTENT_DESCRIPTION);
        ((android.widget.SeekBar) columns.get(0)).setProgress(3);
        home.pause().resume();
        home.get().findViewById(R.id.allAppsButton).performClick();
        assertEquals(5, ((androidx.recyclerview.widget.GridLayoutManager) home.get().appList.getLayoutManager()).spanCount);
    }

    @Test
    public void theButtonStyleChoiceLeavesTheHomeButtonsWithTheirIconsOnly() throws Exception {
        ActivityController<LauncherActivity> home = TestApps.home();
        android.widget.TextView settingsButton = home.get().findViewById(R.id.settingsButton);
        assertEquals("settings", settingsButton.getText().toString());
        Activity page = page("home screen");
        assertTrue(TestApps.click(page.findViewById(R.id.settingsRows), "button style"));
        assertTrue(TestApps.click(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "icon only"));
        home.pause().resume();
        assertEquals("", settingsButton.getText().toString());
        assertTrue(settingsButton.getCompoundDrawablesRelative()[0] != null);
    }

    @Test
    public void preferringTheShortcutLetsAutoLaunchOpenItWhenItAndItsAppBothMatch() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        // The saved shortcut "mail draft" and the app Mail both match "mail", the conflict this
        // setting decides.
        SettingsPrefs.addSavedShortcut(context, "com.example.mail", "draft-id", "mail draft");
        LauncherActivity home = TestApps.start();
        Activity page = page("search & keyboard");
        assertTrue(TestApps.click(page.findViewById(R.id.settingsRows), "app and shortcut both match"));
        assertTrue(TestApps.click(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "prefer the shortcut"));
        List<String> launched = TestApps.recordLaunches(home);
        home.searchInput.setText("mail");
        TestApps.settle();
        // With the shortcut preferred, typing alone starts it, recorded as package/id, and the app
        // is not started.
        assertEquals(Arrays.asList("com.example.mail/draft-id"), launched);
    }

    @Test
    public void aSavedShortcutIsRemovedFromTheSavedShortcutsRow() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        SettingsPrefs.addSavedShortcut(context, "com.example.mail", "draft-id", "mail draft");
        TestApps.start();
        Activity page = page("search & keyboard");
        assertTrue(TestApps.click(page.findViewById(R.id.settingsRows), "saved shortcuts"));
        // Each label is clicked in whichever dialog is newest at that moment, following the chain
        // of dialogs the row opens.
        for (String label : new String[] {"mail draft", "remove", "remove"}) {
            assertTrue(label, TestApps.click(ShadowDialog.getLatestDialog().getWindow().getDecorView(), label));
        }
        assertEquals(List.of(), SettingsPrefs.getSavedShortcuts(context));
    }

    @Test
    public void theSearchRowsLetAppsMatchInsideTheirNamesAndShowKeywordsInPlaceOfNames() throws Exception {
        LauncherActivity home = TestApps.start();
        // With Camera, Mail and Maps installed, index 2 of the first list is taken as Maps.
        AppInfo maps = (AppInfo) home.adapter.items.get(2);
        SettingsPrefs.saveKeyword(home, maps.key, "nav");
        Activity page = page("search & keyboard");
        assertTrue(TestApps.click(page.findViewById(R.id.settingsRows), "search matching"));
        assertTrue(TestApps.click(page.findViewById(R.id.settingsRows), "keyword replaces app name"));
        // "aps" sits inside Maps but starts no name, so one result shows inside-name matching is
        // on; the keyword then replaces the name.
        home.searchInput.setText("aps");
        assertEquals(1, home.adapter.items.size());
        assertEquals("nav", ((AppInfo) home.adapter.items.get(0)).label);
    }

    @Test
    public void anEntrySwitchedOffInTheLongPressMenuRowLeavesTheAppMenu() throws Exception {
        LauncherActivity home = TestApps.start();
        // Built without a page extra, the activity shows its main list, where the long press menu
        // row is.
        Activity settings = Robolectric.buildActivity(SettingsActivity.class).setup().get();
        assertTrue(TestApps.click(settings.findViewById(R.id.settingsRows), "long press menu"));
        View toggles = ShadowDialog.getLatestDialog().getWindow().getDecorView();
        // Turns the uninstall entry off; the checks below expect app info kept and uninstall gone
        // from the app's menu.
        assertTrue(TestApps.click(toggles, "uninstall"));
        ((View) TestApps.find(home.appList, "Maps").getParent()).performLongClick();
        View menu = ShadowDialog.getLatestDialog().getWindow().getDecorView();
        assertTrue(TestApps.find(menu, "app info") != null);
        assertTrue(TestApps.find(menu, "uninstall") == null);
    }

    @Test
    public void aFontImportedFromAFileIsTakenAndAnythingElseRefused() throws Exception {
        // Clears static state without starting a launcher; the import is judged by toasts and
        // preferences alone.
        TestApps.reset();
        Activity page = page("look");
        File font = new File(page.getCacheDir(), "clock.ttf");
        // The font comes from the test resources and is copied into the page's cache so it can be
        // offered as a file URI.
        try (InputStream in = getClass().getClassLoader().getResourceAsStream("fonts/AndroidClock.ttf")) {
            Files.copy(in, font.toPath());
        }
        File text = new File(page.getCacheDir(), "notes.txt");
        Files.write(text.toPath(), "not a font".getBytes());
        // The text file goes first, so its refusal is seen before the real font is taken and
        // font_style becomes "custom".
        for (File picked : new File[]{text, font}) {
            assertTrue(TestApps.click(page.findViewById(R.id.settingsRows), "font"));
            assertTrue(TestApps.click(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "import from file\u2026"));
            Intent picker = shadowOf(page).getNextStartedActivityForResult().intent;
            // Hands the picked file back as the result of the picker the page started.
            shadowOf(page).receiveResult(picker, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(picked)));
            assertEquals(picked == font ? "font imported" : "not a valid font file", ShadowToast.getTextOfLatestToast());
        }
        assertEquals("custom", page.getSharedPreferences("launcher_prefs", 0).getString("font_style", ""));
    }
}
