/*
 * Launches the home activity on a phone with six installed apps and prints its laid-out view tree
 * to standard output. The window is measured and laid out at a fixed 1080 by 2340 pixels before
 * printing. Only visible views that have a resource id or are text views are printed; their
 * children are indented by two spaces.
 */
package com.pelsalia.launcher;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The README's start command: opens the launcher on a phone with a few apps and prints what its screen shows. */
@RunWith(RobolectricTestRunner.class)
public class StartScreen {
    @Test
    public void start() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        for (String name : new String[]{"Calendar", "Camera", "Clock", "Mail", "Maps", "Music"}) {
            TestApps.install(context, "com.example." + name.toLowerCase(), name);
        }
        LauncherActivity activity = TestApps.home().get();
        View root = activity.getWindow().getDecorView();
        // Both dimensions are EXACTLY, so the tree lays out as on a 1080 by 2340 screen whatever
        // the test display is.
        root.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(2340, View.MeasureSpec.EXACTLY));
        root.layout(0, 0, 1080, 2340);
        System.out.println("LauncherActivity shows:");
        print(root, "");
    }

    private static void print(View view, String indent) {
        // A view that is not visible is skipped together with its whole subtree.
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        String id = view.getId() != View.NO_ID && view.getResources() != null ? idName(view) : "";
        // Every TextView yields a non-empty string here, even with empty text, so all visible text
        // views are printed.
        String text = view instanceof TextView ? " \"" + ((TextView) view).getText() + "\"" : "";
        String hint = view instanceof TextView && ((TextView) view).getHint() != null ? " hint=\"" + ((TextView) view).getHint() + "\"" : "";
        if (!id.isEmpty() || !text.isEmpty()) {
            System.out.println(indent + view.getClass().getSimpleName() + id + text + hint);
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                // Children of an unprinted container keep its indent, so layout-only wrappers add
                // no depth.
                print(group.getChildAt(i), id.isEmpty() && text.isEmpty() ? indent : indent + "  ");
            }
        }
    }

    private static String idName(View view) {
        try {
            // getResourceEntryName throws for an id with no resource entry; the view is then
            // printed without a name.
            return " #" + view.getResources().getResourceEntryName(view.getId());
        } catch (Exception e) {
            return "";
        }
    }
}
