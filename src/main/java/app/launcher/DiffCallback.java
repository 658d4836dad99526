/*
 * Carries the old and new app lists, the new query and the old and new highlight sets for one list
 * diff. It decides whether two positions hold the same app by comparing AppInfo.key only.
 */
package app.launcher;

import java.util.List;
import java.util.Set;

public final class DiffCallback {
    public final List oldList;
    public final List newList;
    public final boolean detectMoves;
    public final String newQuery;
    public final Set oldHighlights;
    public final Set newHighlights;
    public DiffCallback(List oldList, List newList, boolean detectMoves, String newQuery, Set oldHighlights, Set newHighlights) {
        this.oldList = oldList;
        this.newList = newList;
        this.detectMoves = detectMoves;
        this.newQuery = newQuery;
        this.oldHighlights = oldHighlights;
        this.newHighlights = newHighlights;
    }

    /**
     * Both lists must hold AppInfo at the given indices. A null key on the old item throws
     * NullPointerException.
     */
    public final boolean areKeysEqual(int oldItemPosition, int newItemPosition) {
        return ((AppInfo) this.oldList.get(oldItemPosition)).key.equals(((AppInfo) this.newList.get(newItemPosition)).key);
    }
}
