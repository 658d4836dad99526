/*
 * Sorts by one field chosen by mode: AppInfo.searchLabel in mode 0, field a of s0.d_2 in mode 1,
 * Long map-entry values in descending order in mode 2, and the Integer second of a Pair
 * otherwise. All null handling goes through LauncherCompat.compareNullable, and elements of the wrong
 * type throw ClassCastException.
 */
package app.launcher;

import java.util.Comparator;
import java.util.Map;
import kotlin.Pair;

public final class SortComparator implements Comparator {
    public final int mode;

    public SortComparator(int mode) {
        this.mode = mode;
    }

    @Override
    public final int compare(Object a, Object b) {
        switch (mode) {
            case 0:
                final AppInfo app1 = (AppInfo) a;
                final AppInfo app2 = (AppInfo) b;
                return LauncherCompat.compareNullable(app1.searchLabel, app2.searchLabel);
            case 1:
                final s0.d_2 first = (s0.d_2) a;
                final s0.d_2 second = (s0.d_2) b;
                return LauncherCompat.compareNullable(first.a, second.a);
            case 2:
                // largest value first
                final Long firstLaunch = (Long) ((Map.Entry) b).getValue();
                final Long secondLaunch = (Long) ((Map.Entry) a).getValue();
                return LauncherCompat.compareNullable(firstLaunch, secondLaunch);
            default:
                return LauncherCompat.compareNullable((Integer) ((Pair) a).getSecond(), (Integer) ((Pair) b).getSecond());
        }
    }
}
