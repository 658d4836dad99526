/* Stand-in, written from its callers, for the parts of androidx.recyclerview's DiffUtil (served only as an AAR, which needs its own R) that the app list's diff uses. */
package androidx.recyclerview.widget;

import java.util.ArrayDeque;
import java.util.Comparator;
import java.util.Iterator;
import java.util.List;

import app.launcher.DiffCallback;

public final class DiffUtil {
    /** Orders diagonals by their old position. */
    public static final Comparator DIAGONAL_COMPARATOR = (first, second) -> ((Diagonal) first).x - ((Diagonal) second).x;

    private DiffUtil() {
    }

    /** A range of the old list and of the new list still to compare. */
    public static final class Range {
        public int oldListStart;
        public int oldListEnd;
        public int newListStart;
        public int newListEnd;

        public int newSize() {
            return newListEnd - newListStart;
        }

        public int oldSize() {
            return oldListEnd - oldListStart;
        }
    }

    /** A snake from (startX, startY) to (endX, endY) of the edit graph; reverse tells it was found walking backward. */
    public static final class Snake {
        public int startX;
        public int startY;
        public int endX;
        public int endY;
        public boolean reverse;

        /** The length of its diagonal part. */
        public int diagonalSize() {
            return Math.min(endX - startX, endY - startY);
        }
    }

    /** A diagonal of matching items: old position x, new position y, length size. */
    public static final class Diagonal {
        public final int x;
        public final int y;
        public final int size;

        public Diagonal(int x, int y, int size) {
            this.x = x;
            this.y = y;
            this.size = size;
        }
    }

    /** A move waiting for its other side: its position in its own list, its current position, and whether it is a removal. */
    public static final class PostponedUpdate {
        public final int posInOwnerList;
        public int currentPos;
        public final boolean removal;

        public PostponedUpdate(int posInOwnerList, int currentPos, boolean removal) {
            this.posInOwnerList = posInOwnerList;
            this.currentPos = currentPos;
            this.removal = removal;
        }
    }

    /**
     * The result of comparing two lists. Items on a diagonal are marked changed (2), so they are
     * rebound; the others stay 0 and become removals and insertions.
     */
    public static final class DiffResult {
        public final int mOldListSize;
        public final int mNewListSize;
        public final int[] mNewItemStatuses;
        public final DiffCallback mCallback;

        public DiffResult(DiffCallback callback, List diagonals, int[] oldItemStatuses, int[] newItemStatuses) {
            java.util.Arrays.fill(oldItemStatuses, 0);
            java.util.Arrays.fill(newItemStatuses, 0);
            this.mOldListSize = callback.oldList.size();
            this.mNewListSize = callback.newList.size();
            this.mNewItemStatuses = newItemStatuses;
            this.mCallback = callback;
            Diagonal first = diagonals.isEmpty() ? null : (Diagonal) diagonals.get(0);
            if (first == null || first.x != 0 || first.y != 0) {
                diagonals.add(0, new Diagonal(0, 0, 0));
            }
            diagonals.add(new Diagonal(mOldListSize, mNewListSize, 0));
            for (Object element : diagonals) {
                Diagonal diagonal = (Diagonal) element;
                for (int i = 0; i < diagonal.size; i++) {
                    oldItemStatuses[diagonal.x + i] = 2;
                    newItemStatuses[diagonal.y + i] = 2;
                }
            }
        }

        /** Takes the postponed update for the position, shifting the others that follow it. */
        public static PostponedUpdate getPostponedUpdate(ArrayDeque postponed, int posInList, boolean removal) {
            PostponedUpdate found = null;
            Iterator iterator = postponed.iterator();
            while (iterator.hasNext()) {
                PostponedUpdate update = (PostponedUpdate) iterator.next();
                if (update.posInOwnerList == posInList && update.removal == removal) {
                    found = update;
                    iterator.remove();
                    break;
                }
            }
            while (iterator.hasNext()) {
                PostponedUpdate update = (PostponedUpdate) iterator.next();
                update.currentPos += removal ? 1 : -1;
            }
            return found;
        }
    }
}
