/*
 * Drives PinShortcutActivity with a hand-built pin request, the form in which another app's
 * shortcut pin reaches the launcher. Request records whether accept was called, and open wraps it
 * in the intent the activity receives. A saved shortcut then appears in the home list, launches
 * through LauncherApps and can be removed from its long-press menu. A cancelled pin leaves the
 * request unaccepted, and an intent carrying no request is refused with a toast.
 */
package com.pelsalia.launcher;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Dialog;
import android.appwidget.AppWidgetProviderInfo;
import android.content.Context;
import android.content.Intent;
import android.content.pm.IPinItemRequest;
import android.content.pm.LauncherApps;
import android.content.pm.ShortcutInfo;
import android.os.Bundle;
import android.view.View;

import java.util.Arrays;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import app.launcher.AppInfo;

@RunWith(RobolectricTestRunner.class)
public class PinShortcutActivityTest {
    /** A pin request as another app's shortcut manager hands it to the launcher. */
    static final class Request extends IPinItemRequest.Stub {
        final ShortcutInfo shortcut;
        boolean accepted;

        Request(ShortcutInfo shortcut) {
            this.shortcut = shortcut;
        }

        @Override
        public boolean isValid() {
            return true;
        }

        @Override
        public boolean accept(Bundle options) {
            // Stays false unless the activity accepts; the save test expects it set, the cancel
            // test expects it unset.
            accepted = true;
            return true;
        }

        @Override
        public ShortcutInfo getShortcutInfo() {
            return shortcut;
        }

        @Override
        public AppWidgetProviderInfo getAppWidgetProviderInfo() {
            return null;
        }

        @Override
        public Bundle getExtras() {
            return null;
        }
    }

    private static Activity open(Request request) {
        Intent intent = new Intent(LauncherApps.ACTION_CONFIRM_PIN_SHORTCUT);
        // A null request leaves the extra out, giving an intent with nothing to pin.
        if (request != null) {
            intent.putExtra(LauncherApps.EXTRA_PIN_ITEM_REQUEST, new LauncherApps.PinItemRequest(request, LauncherApps.PinItemRequest.REQUEST_TYPE_SHORTCUT));
        }
        return Robolectric.buildActivity(PinShortcutActivity.class, intent).setup().get();
    }

    @Test
    public void aSavedPinnedShortcutShowsInTheListStartsAndLeavesThroughItsMenu() throws Exception {
        LauncherActivity home = TestApps.start();
        Context context = RuntimeEnvironment.getApplication();
        ShortcutInfo shortcut = new ShortcutInfo.Builder(context, "inbox").setLongLabel("Open Inbox")
                .setIntent(new Intent(Intent.ACTION_VIEW)).build();
        Request request = new Request(shortcut);
        Activity pin = open(request);
        Dialog dialog = ShadowDialog.getLatestDialog();
        // The confirmation is a dialog, so its window is searched for the button text.
        assertTrue(TestApps.click(dialog.getWindow().getDecorView(), "save"));
        assertTrue(request.accepted);
        assertTrue(pin.isFinishing());

        // Recording starts after the launcher is up, because it swaps LauncherApps on that
        // activity's context.
        List<String> launched = TestApps.recordLaunches(home);
        home.searchInput.setText("open");
        assertEquals(1, home.adapter.items.size());
        String label = ((AppInfo) home.adapter.items.get(0)).label;
        // The list label starts with the lowercased long label and a separator; the test leaves
        // the rest open.
        assertTrue(label.startsWith("open inbox · "));
        assertTrue(TestApps.click(home.appList, label));
        // The shortcut was built with the test app's context, so it belongs to that package and is
        // recorded as package/inbox.
        assertEquals(Arrays.asList(context.getPackageName() + "/inbox"), launched);

        ((View) TestApps.find(home.appList, label).getParent()).performLongClick();
        assertTrue(TestApps.click(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "remove saved shortcut"));
        home.searchInput.setText("open");
        assertEquals(0, home.adapter.items.size());
    }

    @Test
    public void cancelSavesNothingAndClosesTheScreen() {
        Request request = new Request(new ShortcutInfo.Builder(RuntimeEnvironment.getApplication(), "inbox")
                .setLongLabel("Open Inbox").setIntent(new Intent(Intent.ACTION_VIEW)).build());
        Activity pin = open(request);
        assertTrue(TestApps.click(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "cancel"));
        // Runs whatever the click posted to the main thread before the finish and the request are
        // checked.
        ShadowLooper.idleMainLooper();
        assertFalse(request.accepted);
        assertTrue(pin.isFinishing());
    }

    @Test
    public void aMissingRequestIsRefused() {
        Activity pin = open(null);
        assertTrue(pin.isFinishing());
        assertTrue(ShadowToast.getTextOfLatestToast().length() > 0);
    }
}
