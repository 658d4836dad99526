/*
 * Shows a dialog listing an app's extended actions when invoked. The list is either the one given
 * at construction or one loaded from ExtendedProvider. Picking a row hands its index to an
 * ItemClickHandler in mode 2, which runs the matching action for this app.
 */
package app.launcher;

import android.widget.Toast;

import com.pelsalia.launcher.LauncherActivity;

import io.github.dhiraj_j_s.minimalsf.R;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function0;

public final class ActionListDialog implements Function0 {
    public final LauncherActivity activity;
    public final AppInfo app;
    /**
     * When false, the actions list is ignored and the list is loaded at invoke time instead.
     */
    public final boolean hasActions;
    public final ArrayList actions;

    public ActionListDialog(LauncherActivity launcherActivity, AppInfo appInfo, boolean z, ArrayList arrayList) {
        this.activity = launcherActivity;
        this.app = appInfo;
        this.hasActions = z;
        this.actions = arrayList;
    }

    @Override
    public final Object invoke() {
        List<ShortcutRef> list;
        if (this.hasActions) {
            list = this.actions;
        } else {
            list = null;
        }
        LauncherActivity launcherActivity = this.activity;
        if (list == null) {
            list = ExtendedProvider.loadActions(launcherActivity);
        }
        // An empty list shows a toast instead of opening an empty dialog.
        if (list.isEmpty()) {
            Toast.makeText(launcherActivity, LauncherCompat.getStringRes(R.string.minimalsf_extended_has_no_actions), Toast.LENGTH_SHORT).show();
        } else {
            AppInfo appInfo = this.app;
            String label = appInfo.label;
            String title = LauncherCompat.getStringRes(R.string.minimalsf_extended);
            // Labels and details are gathered in list order, so row i in the dialog maps to
            // list.get(i), which ItemClickHandler uses to pick the action.
            ArrayList labels = new ArrayList(CollectionsKt.collectionSizeOrDefault(list, 10));
            Iterator iterator = list.iterator();
            while (iterator.hasNext()) {
                labels.add(((ShortcutRef) iterator.next()).label);
            }
            String[] labelArray = (String[]) labels.toArray(new String[0]);
            ArrayList details = new ArrayList(CollectionsKt.collectionSizeOrDefault(list, 10));
            Iterator iterator2 = list.iterator();
            while (iterator2.hasNext()) {
                details.add(((ShortcutRef) iterator2.next()).detail);
            }
            DialogHelper.showListDialog(launcherActivity, label, labelArray, null, title, null, details, null, new ItemClickHandler(launcherActivity, appInfo, list, 2), 168);
        }
        return Unit.INSTANCE;
    }
}
