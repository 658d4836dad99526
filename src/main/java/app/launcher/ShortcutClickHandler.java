/*
 * Saves a gesture's action from the item the user picked in a list. Mode 0 reads items as
 * ShortcutInfo and saves a "shortcut:" string; mode 1 reads them as ActivityRef and saves an
 * "activity:" string. The two constructors differ only in argument order, and the one called sets
 * the mode, which decides how items are read.
 */
package app.launcher;

import android.content.ComponentName;
import android.content.pm.ShortcutInfo;

import com.pelsalia.launcher.GesturesActivity;

import java.util.List;
import java.util.Locale;

import shared.ActivityRef;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class ShortcutClickHandler implements Function1 {
    public final GesturesActivity activity;
    public final GestureAction target;
    public final int mode;
    public final List items;

    public ShortcutClickHandler(List list, GesturesActivity gesturesActivity, GestureAction gestureTarget) {
        this.mode = 0;
        this.items = list;
        this.activity = gesturesActivity;
        this.target = gestureTarget;
    }

    public ShortcutClickHandler(GesturesActivity gesturesActivity, GestureAction gestureTarget, List list) {
        this.mode = 1;
        this.activity = gesturesActivity;
        this.target = gestureTarget;
        this.items = list;
    }

    @Override
    public final Object invoke(Object obj) {
        int i = GesturesActivity.defaultIndex;
        switch (this.mode) {
            case 0:
                int intValue = ((Integer) obj).intValue();
                ShortcutInfo shortcutInfo = (ShortcutInfo) this.items.get(intValue);
                String str = shortcutInfo.getPackage();
                // A null package name throws here, before anything is saved.
                str.getClass();
                String id = shortcutInfo.getId();
                id.getClass();
                // The label falls back from the short label to the long label to the shortcut id,
                // and is then lowercased with Locale.ROOT.
                CharSequence shortLabel = shortcutInfo.getShortLabel();
                if (shortLabel == null) {
                    shortLabel = shortcutInfo.getLongLabel();
                    if (shortLabel == null) {
                        shortLabel = shortcutInfo.getId();
                    }
                }
                String lowerCase = shortLabel.toString().toLowerCase(Locale.ROOT);
                lowerCase.getClass();
                // The saved form is shortcut:package|id|label, the same layout ItemClickHandler
                // writes when a gesture is given a saved shortcut.
                this.activity.saveAction(this.target, "shortcut:" + str + '|' + id + '|' + lowerCase);
                break;
            default:
                ComponentName componentName = ((ActivityRef) this.items.get(((Integer) obj).intValue())).component;
                String str2 = ((ActivityRef) this.items.get(((Integer) obj).intValue())).label;
                // The saved form is activity:flattenedComponent|label; unlike the shortcut case,
                // the label is stored without lowercasing.
                this.activity.saveAction(this.target, "activity:" + componentName.flattenToString() + '|' + str2);
                break;
        }
        return Unit.INSTANCE;
    }
}
