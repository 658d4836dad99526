/*
 * Robolectric test of the home screen's to-do list. Pressing the keyboard's done action on the
 * input adds an item, and the remove button on a row deletes it. A long click opens a rename
 * dialog, and a newly built activity must show the saved result.
 */
package com.pelsalia.launcher;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;

import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import io.github.dhiraj_j_s.minimalsf.R;

@RunWith(RobolectricTestRunner.class)
public class TodoListTest {
    private static void add(LauncherActivity activity, String text) {
        EditText input = activity.findViewById(R.id.todoInput);
        input.setText(text);
        // Sending IME_ACTION_DONE to the field acts like pressing done on the soft keyboard, which
        // is what makes the activity read and store the typed text.
        input.onEditorAction(EditorInfo.IME_ACTION_DONE);
    }

    @Test
    public void itemsAreAddedRenamedRemovedAndKeptAcrossRestarts() throws Exception {
        LauncherActivity activity = TestApps.start();
        // Text of only spaces must not become an item, so tasks stays empty.
        add(activity, "   ");
        assertEquals(0, activity.tasks.size());
        add(activity, "buy milk");
        add(activity, "call bob");
        assertNotNull(TestApps.find(activity.todoList, "buy milk"));
        // After an item is added, the input is emptied for the next one.
        assertEquals("", ((EditText) activity.findViewById(R.id.todoInput)).getText().toString());
        // The remove button sits beside the text view in the same row, so it is searched for from
        // the text view's parent.
        View row = (View) TestApps.find(activity.todoList, "buy milk").getParent();
        row.findViewById(R.id.removeBtn).performClick();
        TestApps.settle();
        assertNull(TestApps.find(activity.todoList, "buy milk"));
        TestApps.find(activity.todoList, "call bob").performLongClick();
        // The rename dialog is the latest dialog shown, and its decor view holds a field filled
        // with the item's current text.
        View edit = ShadowDialog.getLatestDialog().getWindow().getDecorView();
        ((EditText) TestApps.find(edit, "call bob")).setText("call rob");
        TestApps.click(edit, activity.getString(R.string.ok));
        TestApps.settle();

        // A second activity built from scratch only sees what the first one stored, so this checks
        // that the removal and rename were saved.
        LauncherActivity restarted = Robolectric.buildActivity(LauncherActivity.class).setup().get();
        TestApps.settle();
        assertNull(TestApps.find(restarted.todoList, "buy milk"));
        assertNotNull(TestApps.find(restarted.todoList, "call rob"));
    }
}
