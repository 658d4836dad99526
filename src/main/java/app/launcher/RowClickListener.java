/*
 * A tap on a gesture's row builds its choices in a fixed order: first the empty action, then six
 * entries that each set up a GesturesAction, then eight named actions. It copies the labels, icons
 * and actions into position-matched arrays. The list is shown with the gesture's current action as
 * a label, and an ItemDispatcher receives the actions.
 */
package app.launcher;

import android.view.View;

import com.pelsalia.launcher.GesturesActivity;

import io.github.dhiraj_j_s.minimalsf.R;

import java.util.ArrayList;

import model.Option;

import util.ViewUtils;
import kotlin.jvm.functions.Function0;

/** A gesture's row: a tap lists the actions the gesture can run, and the picked one is set up and saved. */
public final class RowClickListener implements View.OnClickListener {
    public final GesturesActivity activity;
    public final int kind;
    public final GestureAction gesture;

    public RowClickListener(GesturesActivity activity, int kind, GestureAction gesture) {
        this.activity = activity;
        this.kind = kind;
        this.gesture = gesture;
    }

    @Override
    public final void onClick(View view) {
        GesturesActivity activity = this.activity;
        GestureAction gesture = this.gesture;
        ArrayList<Option> options = new ArrayList<>();
        ArrayList<Integer> icons = new ArrayList<>();
        // Passing "" adds the entry for the empty action, the same value valueFor gives when a
        // gesture has nothing saved.
        GesturesActivity.addGestureOption(activity, gesture, options, icons, "");
        // These six entries each carry a GesturesAction for the same gesture, told apart only by
        // the number passed to it.
        GesturesActivity.addOption(options, icons, "app", R.drawable.ic_app, new GesturesAction(activity, gesture, 2));
        GesturesActivity.addOption(options, icons, "app screen", R.drawable.ic_activity, new GesturesAction(activity, gesture, 0));
        GesturesActivity.addOption(options, icons, "app shortcut", R.drawable.ic_shortcut, new GesturesAction(activity, gesture, 4));
        GesturesActivity.addOption(options, icons, "saved shortcut", R.drawable.ic_shortcut, new GesturesAction(activity, gesture, 5));
        GesturesActivity.addOption(options, icons, "call contact", R.drawable.ic_call, new GesturesAction(activity, gesture, 3));
        GesturesActivity.addOption(options, icons, "lock", R.drawable.ic_lock, new GesturesAction(activity, gesture, 1));
        // These go through addGestureOption, like the empty entry, so each is added from its
        // action string.
        for (String action : new String[]{"notifications", "quick_settings", "all_apps", "flashlight", "camera", "media_play_pause", "media_next", "minimalsf_settings"}) {
            GesturesActivity.addGestureOption(activity, gesture, options, icons, action);
        }
        // The loop reads icons by the option count, so it expects exactly one icon added per
        // option; index i then means the same entry in all three collections.
        String[] labels = new String[options.size()];
        int[] iconIds = new int[icons.size()];
        ArrayList actions = new ArrayList();
        for (int i = 0; i < labels.length; i++) {
            labels[i] = options.get(i).label;
            iconIds[i] = icons.get(i);
            actions.add(options.get(i).action);
        }
        // The title is the gesture's label, and the action saved under its key is turned into a
        // display label; the actions go to the dispatcher in list order.
        DialogHelper.showList(activity, gesture.label, labels, iconIds, ViewUtils.actionLabel(activity, SettingsPrefs.valueFor(activity, gesture)),
                null, null, null, new ItemDispatcher(actions, 3), 224);
    }
}
