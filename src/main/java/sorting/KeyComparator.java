package sorting;

/** Compares by each selected key in turn; nulls come first. */
public final class KeyComparator implements java.util.Comparator {
    private final callbacks.Consumer[] selectors;

    public KeyComparator(callbacks.Consumer[] selectors) {
        this.selectors = selectors;
    }

    @Override
    public int compare(Object a, Object b) {
        for (callbacks.Consumer selector : selectors) {
            int result = app.launcher.LauncherCompat.compareNullable((Comparable) selector.invoke(a), (Comparable) selector.invoke(b));
            if (result != 0) {
                return result;
            }
        }
        return 0;
    }
}
