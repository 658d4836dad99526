/*
 * Removes one saved shortcut, chosen by index into a list captured at construction. It then shows
 * a toast naming the shortcut and refreshes the gestures screen.
 */
package app.launcher;

import android.widget.Toast;

import com.pelsalia.launcher.GesturesActivity;

import io.github.dhiraj_j_s.minimalsf.R;

import java.util.ArrayList;
import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class RemoveShortcutAction implements Function0 {
    public final ArrayList shortcuts;
    public final GesturesActivity activity;
    public final int index;
    public final String label;

    public RemoveShortcutAction(GesturesActivity gesturesActivity, ArrayList arrayList, int i, String str) {
        this.activity = gesturesActivity;
        this.shortcuts = arrayList;
        this.index = i;
        this.label = str;
    }

    @Override
    public final Object invoke() {
        int i = GesturesActivity.defaultIndex;
        List list = this.shortcuts;
        // The entry is read when invoke runs, so the index must still be valid in the list at that
        // moment.
        String str = (String) list.get(this.index);
        GesturesActivity gesturesActivity = this.activity;
        SettingsPrefs.removeSavedShortcut(gesturesActivity, str);
        Toast.makeText(gesturesActivity, LauncherCompat.getStringRes(R.string.removed, this.label), Toast.LENGTH_SHORT).show();
        gesturesActivity.refreshStates();
        return Unit.INSTANCE;
    }
}
