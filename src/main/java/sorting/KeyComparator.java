package sorting;

import kotlin.jvm.functions.Function1;

/** Compares by each selected key in turn; nulls come first. */
public final class KeyComparator implements java.util.Comparator {
    private final Function1[] selectors;

    public KeyComparator(Function1[] selectors) {
        this.selectors = selectors;
    }

    @Override
    public int compare(Object a, Object b) {
        for (Function1 selector : selectors) {
            int result = app.launcher.LauncherCompat.compareNullable((Comparable) selector.invoke(a), (Comparable) selector.invoke(b));
            if (result != 0) {
                return result;
            }
        }
        return 0;
    }
}
