/*
 * Takes a tapped list position, boxed as an Integer, looks up the entry at that index and runs its
 * no-argument action. Kind 0 runs the second of a Pair entry, kind 1 runs an ActionItem's
 * action, and any other kind treats the entry itself as the action.
 */
package app.launcher;

import com.pelsalia.launcher.GesturesActivity;
import com.pelsalia.launcher.LauncherActivity;
import com.pelsalia.launcher.SettingsActivity;

import java.util.List;
import java.util.Set;
import kotlin.Pair;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

/**
 * Runs the action stored at the tapped list position; {@code kind} selects how the list holds it.
 */
public final class ItemDispatcher implements Function1 {

    public final int kind;
    public final List items;

    public ItemDispatcher(List activity19Items, int i) {
        this.kind = i;
        this.items = activity19Items;
    }

    @Override // Function1
    public final Object invoke(Object obj) {
        switch (this.kind) {
            case 0:
                List gestureActions = this.items;
                // Unboxing throws on a null argument, and get throws for a position outside the
                // list. Positions must come from the same list the rows were built from.
                int position = (Integer) obj;
                int i64 = GesturesActivity.defaultIndex;
                ((Function0) ((Pair) gestureActions.get(position)).getSecond()).invoke();
                return Unit.INSTANCE;
            case 1:
                List menu = this.items;
                int i65 = (Integer) obj;
                int i66 = LauncherActivity.requestCode;
                ((ActionItem) menu.get(i65)).action.invoke();
                return Unit.INSTANCE;
            default:
                List actions2 = this.items;
                int i67 = (Integer) obj;
                Set set = SettingsActivity.hiddenKeys;
                ((Function0) actions2.get(i67)).invoke();
                return Unit.INSTANCE;
        }
    }
}
