/*
 * Drives the gestures screen the way a user would. The screen is opened from the home menu, a
 * gesture row is tapped, and each dialog that follows is answered by clicking a label. The home
 * activity is then paused and resumed, and the gesture is played straight into the home panel's
 * touch listener. Each test checks the row's bracketed state text and the result on the home
 * screen: all apps shown, settings started, the screen locked, the torch switched, an app, app
 * screen or shortcut launched, a number called, or a saved shortcut removed. openGestures, assign,
 * tap and doubleTap are shared by all the tests.
 */
package com.pelsalia.launcher;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.accessibilityservice.AccessibilityService;
import android.app.Activity;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.LauncherApps;
import android.content.pm.ShortcutInfo;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.hardware.camera2.CameraCharacteristics;
import android.net.Uri;
import android.hardware.camera2.CameraManager;
import android.os.SystemClock;
import android.provider.ContactsContract;
import android.provider.Settings;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import java.util.List;

import app.launcher.SettingsPrefs;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowCameraCharacteristics;
import org.robolectric.shadows.ShadowCameraManager;
import org.robolectric.shadows.ShadowDialog;

import io.github.dhiraj_j_s.minimalsf.R;

@RunWith(RobolectricTestRunner.class)
public class GesturesActivityTest {
    /** A tap that reaches the home panel's own touch handling, wherever its children lie. */
    private static void tap(View view, long at) {
        // The listener is called directly instead of dispatching through the view tree. The touch
        // goes down and up at (100, 100), 50 ms apart.
        View.OnTouchListener listener = shadowOf(view).getOnTouchListener();
        listener.onTouch(view, MotionEvent.obtain(at, at, MotionEvent.ACTION_DOWN, 100, 100, 0));
        listener.onTouch(view, MotionEvent.obtain(at, at + 50, MotionEvent.ACTION_UP, 100, 100, 0));
    }

    /** Opens the gestures screen from the home menu and gives double tap the action picked through the labels. */
    private static View assignDoubleTap(ActivityController<LauncherActivity> home, String... labels) throws Exception {
        return assign(home, openGestures(home), "double tap", labels);
    }

    private static Activity openGestures(ActivityController<LauncherActivity> home) {
        home.get().findViewById(R.id.menuButton).performClick();
        // "gestures" is an entry in the menu dialog, and the next line returns the gestures
        // activity that this click started.
        assertTrue(TestApps.click(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "gestures"));
        return SettingsActivityTest.next(GesturesActivity.class);
    }

    /** Gives the gesture on the open gestures screen the action picked through the labels, and returns its row. */
    private static View assign(ActivityController<LauncherActivity> home, Activity gestures, String gesture, String... labels) throws Exception {
        View rows = gestures.findViewById(R.id.gestureRows);
        assertTrue(TestApps.click(rows, gesture));
        for (String label : labels) {
            // The looper is settled before each click so the dialog opened by the previous click
            // is the latest one.
            TestApps.settle();
            assertTrue(label, TestApps.click(ShadowDialog.getLatestDialog().getWindow().getDecorView(), label));
        }
        // The home activity is paused and resumed after the pick, as when the user comes back from
        // the gestures screen, and only then is the gesture tried.
        home.pause().resume();
        // The gesture's label sits inside its row, so the label's parent is the row that holds
        // rowState.
        return (View) TestApps.find(rows, gesture).getParent();
    }

    private static void doubleTap(LauncherActivity home) {
        long now = SystemClock.uptimeMillis();
        tap(home.homePanel, now);
        // The two taps are 150 ms apart, which the home screen must count as a double tap.
        tap(home.homePanel, now + 150);
    }

    @Test
    public void aGestureAssignedOnTheGesturesScreenRunsOnTheHomeScreen() throws Exception {
        ActivityController<LauncherActivity> home = TestApps.home();
        View row = assignDoubleTap(home, "all apps");
        // The bracketed text matches the label ViewUtils.actionLabel gives for the all_apps
        // action.
        assertEquals("[all apps]", ((TextView) row.findViewById(R.id.rowState)).getText().toString());
        // The flag starts false, so the assertion after the double tap shows the gesture set it.
        assertFalse(home.get().showingAllApps);
        doubleTap(home.get());
        assertTrue(home.get().showingAllApps);
    }

    @Test
    public void aLongPressAndASwipeRunTheirOwnGestures() throws Exception {
        ActivityController<LauncherActivity> home = TestApps.home();
        Activity gestures = openGestures(home);
        assign(home, gestures, "long press", "launcher settings");
        assign(home, gestures, "swipe up", "all apps");
        View panel = home.get().homePanel;
        View.OnTouchListener touch = shadowOf(panel).getOnTouchListener();
        long now = SystemClock.uptimeMillis();
        touch.onTouch(panel, MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, 100, 400, 0));
        // Running the main looper for a second while the finger is down gives the long-press timer
        // time to fire before the up event at +1000 ms.
        shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(1));
        touch.onTouch(panel, MotionEvent.obtain(now, now + 1000, MotionEvent.ACTION_UP, 100, 400, 0));
        // The long press was given "launcher settings", so it starts SettingsActivity.
        assertEquals(SettingsActivity.class.getName(), shadowOf(home.get()).getNextStartedActivity().getComponent().getClassName());

        now = SystemClock.uptimeMillis();
        touch.onTouch(panel, MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, 100, 400, 0));
        touch.onTouch(panel, MotionEvent.obtain(now, now + 20, MotionEvent.ACTION_MOVE, 100, 300, 0));
        // The finger goes from y 400 through 300 to 100 within 40 ms, a 300 px upward movement
        // that counts as swipe up and shows all apps.
        touch.onTouch(panel, MotionEvent.obtain(now, now + 40, MotionEvent.ACTION_UP, 100, 100, 0));
        assertTrue(home.get().showingAllApps);
    }

    @Test
    public void theLockGestureLocksThroughTheAccessibilityServiceOnceItIsOn() throws Exception {
        ActivityController<LauncherActivity> home = TestApps.home();
        View row = assignDoubleTap(home, "lock");
        // Until the accessibility service is on, the row shows the lock_needs_access string
        // instead of the action.
        assertEquals(home.get().getString(R.string.lock_needs_access), ((TextView) row.findViewById(R.id.rowState)).getText().toString());
        // Putting the service's flattened component into the secure setting marks it as enabled,
        // and the next lines create and connect it.
        Settings.Secure.putString(home.get().getContentResolver(), "enabled_accessibility_services",
                new ComponentName(home.get(), LockAccessibilityService.class).flattenToString());
        LockAccessibilityService service = Robolectric.buildService(LockAccessibilityService.class).create().get();
        service.onServiceConnected();
        doubleTap(home.get());
        // The double tap causes exactly one global action, the lock screen.
        assertEquals(List.of(AccessibilityService.GLOBAL_ACTION_LOCK_SCREEN), shadowOf(service).getGlobalActionsPerformed());
    }

    @Test
    public void theFlashlightGestureTurnsTheTorchOnAndThenOff() throws Exception {
        CameraCharacteristics flash = ShadowCameraCharacteristics.newCameraCharacteristics();
        shadowOf(flash).set(CameraCharacteristics.FLASH_INFO_AVAILABLE, true);
        ShadowCameraManager cameras = shadowOf(RuntimeEnvironment.getApplication().getSystemService(CameraManager.class));
        // Camera "0" reports a flash, so the flashlight gesture has a torch to switch.
        cameras.addCamera("0", flash);
        ActivityController<LauncherActivity> home = TestApps.home();
        assignDoubleTap(home, "flashlight");
        doubleTap(home.get());
        assertTrue(cameras.getTorchMode("0"));
        doubleTap(home.get());
        // A second double tap switches the torch off again, which shows the gesture toggles it.
        assertFalse(cameras.getTorchMode("0"));
    }

    @Test
    public void anAppFoundThroughTheChoosersSearchOpensFromTheGesture() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        // Eleven apps are installed, and only some of them contain "ma".
        for (String name : new String[] {"Alarm", "Books", "Camera", "Drive", "Email", "Files", "Games", "Health", "Maps", "Notes", "Mail"}) {
            TestApps.install(context, "com.example." + name.toLowerCase(), name);
        }
        ActivityController<LauncherActivity> home = TestApps.home();
        // "app" opens a chooser dialog with a search field, which the next line takes as the
        // latest dialog.
        View row = assignDoubleTap(home, "app");
        View chooser = ShadowDialog.getLatestDialog().getWindow().getDecorView();
        TestApps.findEditText(chooser).setText("ma");
        // Typing "ma" filters out Notes while Maps stays to be picked.
        assertTrue(TestApps.find(chooser, "Notes") == null);
        assertTrue(TestApps.click(chooser, "Maps"));
        // The state shows the app's label in lower case, as actionLabel produces it.
        assertEquals("[maps]", ((TextView) row.findViewById(R.id.rowState)).getText().toString());
        // The returned list fills with the package of each launch made from the home activity.
        List<String> launched = TestApps.recordLaunches(home.get());
        doubleTap(home.get());
        assertEquals(List.of("com.example.maps"), launched);
    }

    @Test
    public void anAppScreenPickedForAGestureOpens() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        TestApps.install(context, "com.example.mail", "Mail");
        ActivityInfo inbox = new ActivityInfo();
        inbox.packageName = "com.example.mail";
        inbox.name = "com.example.mail.Inbox";
        inbox.applicationInfo = context.getPackageManager().getApplicationInfo("com.example.mail", 0);
        inbox.exported = true;
        // An exported Inbox activity is added to the Mail package so the "app screen" picker can
        // list it under Mail.
        shadowOf(context.getPackageManager()).addOrUpdateActivity(inbox);
        ActivityController<LauncherActivity> home = TestApps.home();
        View row = assignDoubleTap(home, "app screen", "Mail", "inbox");
        assertEquals("[inbox]", ((TextView) row.findViewById(R.id.rowState)).getText().toString());
        doubleTap(home.get());
        // The double tap starts exactly the component of the registered Inbox activity.
        assertEquals(inbox.getComponentName(), shadowOf(home.get()).getNextStartedActivity().getComponent());
    }

    @Test
    public void anAppShortcutPickedForAGestureStarts() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        TestApps.install(context, "com.example.mail", "Mail");
        ActivityController<LauncherActivity> home = TestApps.home();
        // The shortcut is added after the home screen has started and before the gestures screen
        // opens.
        TestApps.appShortcuts.add(new ShortcutInfo.Builder(context.createPackageContext("com.example.mail", 0), "compose-id")
                .setShortLabel("Compose").setIntent(new Intent(Intent.ACTION_SEND)).build());
        Activity gestures = openGestures(home);
        TestApps.recordLaunches(gestures);
        // Granting shortcut host permission lets the gestures screen read app shortcuts through
        // LauncherApps.
        shadowOf(gestures.getSystemService(LauncherApps.class)).setHasShortcutHostPermission(true);
        View row = assign(home, gestures, "double tap", "app shortcut", "Mail", "compose");
        assertEquals("[compose]", ((TextView) row.findViewById(R.id.rowState)).getText().toString());
        List<String> launched = TestApps.recordLaunches(home.get());
        doubleTap(home.get());
        // A shortcut launch is recorded as package, a slash, then the shortcut id.
        assertEquals(List.of("com.example.mail/compose-id"), launched);
    }

    /** A phone book with one number. */
    public static final class Contacts extends TestApps.QueryOnlyProvider {
        @Override
        public Cursor query(Uri uri, String[] projection, String selection, String[] selectionArgs, String sortOrder) {
            // The cursor uses the caller's projection with a one-value row. MatrixCursor requires
            // the row length to match the column count, so this works only for a single-column
            // query, whose value is the number.
            MatrixCursor rows = new MatrixCursor(projection);
            rows.addRow(new Object[] {"5551234"});
            return rows;
        }
    }

    @Test
    public void aContactPickedForAGestureIsCalled() throws Exception {
        // Registering under the contacts authority sends the launcher's phone lookups to this
        // provider.
        Robolectric.setupContentProvider(Contacts.class, ContactsContract.AUTHORITY);
        ActivityController<LauncherActivity> home = TestApps.home();
        Activity gestures = openGestures(home);
        View row = assign(home, gestures, "double tap", "call contact");
        // Picking "call contact" starts a pick-for-result activity instead of opening a dialog.
        Intent pick = shadowOf(gestures).getNextStartedActivityForResult().intent;
        assertEquals(Intent.ACTION_PICK, pick.getAction());
        // The faked result points at data row 1; the provider answers any query with the same
        // number.
        shadowOf(gestures).receiveResult(pick, Activity.RESULT_OK, new Intent().setData(Uri.withAppendedPath(ContactsContract.Data.CONTENT_URI, "1")));
        assertEquals("[call 5551234]", ((TextView) row.findViewById(R.id.rowState)).getText().toString());
        doubleTap(home.get());
        Intent call = shadowOf(home.get()).getNextStartedActivity();
        assertEquals(Intent.ACTION_CALL, call.getAction());
        // The call goes out as ACTION_CALL with a tel: URI built from the looked-up number.
        assertEquals("tel:5551234", call.getDataString());
    }

    @Test
    public void aSavedShortcutPickedForAGestureStartsAndIsRemovedFromTheSameList() throws Exception {
        TestApps.install(RuntimeEnvironment.getApplication(), "com.example.mail", "Mail");
        // The saved shortcut is stored as package, shortcut id and label; the label "compose" is
        // what the chooser lists.
        SettingsPrefs.addSavedShortcut(RuntimeEnvironment.getApplication(), "com.example.mail", "compose-id", "compose");
        ActivityController<LauncherActivity> home = TestApps.home();
        View row = assignDoubleTap(home, "saved shortcut", "compose");
        assertEquals("[compose]", ((TextView) row.findViewById(R.id.rowState)).getText().toString());
        List<String> launched = TestApps.recordLaunches(home.get());
        doubleTap(home.get());
        assertEquals(List.of("com.example.mail/compose-id"), launched);

        // Tapping the row's state reopens the chooser, and the labels below walk into the
        // saved-shortcut removal for the Mail package.
        assertTrue(TestApps.click(row.findViewById(R.id.rowState), "[compose]"));
        for (String label : new String[] {"saved shortcut", "remove a saved shortcut…", "com.example.mail", "remove"}) {
            TestApps.settle();
            assertTrue(label, TestApps.click(ShadowDialog.getLatestDialog().getWindow().getDecorView(), label));
        }
        // After removal the saved list is empty, so the gesture's chooser and the saved list use
        // the same data.
        assertEquals(List.of(), SettingsPrefs.getSavedShortcuts(home.get()));
    }
}
