/*
 * Binds AppInfo rows into either a list layout or a compact grid layout. Each label highlights the
 * current search query, rows whose key is in a set are dimmed, and shortcut numbers 1–9 appear
 * while a query is typed. updateItems swaps in a new list, query and dimmed set, then runs a Myers
 * diff keyed by AppInfo.key and sends batched insert, remove, move and change notifications
 * instead of rebinding everything. setTextStyle refreshes every row when the typeface or scale
 * changes. The static flags are shared by all instances.
 */
package app.launcher;

import android.content.Context;
import android.graphics.ColorMatrix;
import android.graphics.ColorMatrixColorFilter;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.text.SpannableString;
import android.text.style.ForegroundColorSpan;
import android.text.style.StyleSpan;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.AdapterListUpdateCallback;
import androidx.recyclerview.widget.BatchingListUpdateCallback;
import androidx.recyclerview.widget.DiffUtil;
import androidx.recyclerview.widget.RecyclerView;

import io.github.dhiraj_j_s.minimalsf.R;

import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Locale;
import java.util.Objects;
import java.util.Set;
import kotlin.collections.CollectionsKt;
import kotlin.collections.SetsKt;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.text.StringsKt;

public final class AppListAdapter extends RecyclerView.Adapter {
    /**
     * Replaced wholesale by updateItems and read by getItemCount() and onBindViewHolder().
     */
    public List items;
    /**
     * Always stored lower-cased with Locale.ROOT. Empty means no highlighting and no index
     * numbers.
     */
    public String query;
    /**
     * Rows whose key is in this set are drawn at 35% opacity.
     */
    public Set dimmedKeys;
    /**
     * When true, rows use view type 1 (the grid layout) and 11sp text instead of 14sp.
     */
    public boolean compact;
    public Typeface typeface;
    public float textScale;
    public boolean showIcons;
    public final Function2 clickListener;
    public final Function1 editCallback;

    public static boolean monochrome;
    public static boolean showLabels;
    /**
     * Built once in the static block and shared by every adapter.
     */
    public static final ColorMatrixColorFilter GRAYSCALE_FILTER;
    /**
     * Starts with an empty query, a monospace typeface at scale 1.0 and icons shown. The
     * getClass() call serves only as a null check.
     */
    public AppListAdapter(Function2 clickListener, Function1 editCallback) {
        this.clickListener = clickListener;
        this.editCallback = editCallback;
        this.items = CollectionsKt.emptyList();
        this.query = "";
        this.dimmedKeys = SetsKt.emptySet();
        Typeface typeface = Typeface.MONOSPACE;
        typeface.getClass();
        this.typeface = typeface;
        this.textScale = 1.0f;
        this.showIcons = true;
    }

    @Override
    public final int getItemViewType(int position) {
        return this.compact ? 1 : 0;
    }

    @Override
    public final int getItemCount() {
        return this.items.size();
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroupParent, int viewType) {
        ViewGroup parent;
        int layoutId;

        parent = viewGroupParent;
        layoutId = R.layout.item_app;
        if(viewType == 1){
            layoutId = R.layout.item_app_grid;
        }

        Context context = parent.getContext();
        LayoutInflater inflater = LayoutInflater.from(context);
        Object object = inflater.inflate(layoutId, parent, false);
        Objects.requireNonNull(object);

        View view = (View) object;

        return new AppViewHolder(this, view);
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
        AppViewHolder holder = (AppViewHolder) viewHolder;
        AppInfo app = (AppInfo) this.items.get(position);
        ImageView imageView = holder.iconView;
        Drawable icon = app.icon;
        imageView.setImageDrawable(icon);
        boolean visibility = AppListAdapter.monochrome;
        ColorMatrixColorFilter filter = null;
        if (visibility) {
            filter = AppListAdapter.GRAYSCALE_FILTER;
        }
        imageView.setColorFilter(filter);
        boolean compact = this.compact;
        boolean showIcons = this.showIcons;
        // Icons are hidden only in list mode with showIcons off; the compact grid always shows
        // them.
        if(!compact && !showIcons){
            imageView.setVisibility(View.GONE);
        } else {
            imageView.setVisibility(View.VISIBLE);
        }

        TextView textView = holder.labelView;
        Typeface typeface = this.typeface;
        textView.setTypeface(typeface);

        util.ViewUtils.applyTextStyle(textView);
        // For example, compact mode at scale 1.5 gives 11 × 1.5 = 16.5sp.
        textView.setTextSize(TypedValue.COMPLEX_UNIT_SP, (this.compact ? 11.0F : 14.0F) * this.textScale);

        CharSequence label = app.label;
        String query = this.query;
        int length = query.length();
        int matchStart;
        // An empty query skips the search. Otherwise the result of StringsKt.indexOf is used as the
        // match start, and a negative result leaves the label plain.
        if (length == 0) {
            matchStart = -1;
        } else{
            matchStart = StringsKt.indexOf(label, query, 0 , true);
        }
        if (matchStart >= 0){
            SpannableString spannableString = new SpannableString(label);
            // Opaque white (-1) is the default, and opaque black (-16777216, 0xFF000000) is used
            // in light mode.
            int color = -1;
            if(LauncherCompat.isDarkMode){
                color = -16777216;
            }

            // Flag 33 is SPAN_EXCLUSIVE_EXCLUSIVE, and StyleSpan(1) is bold. The span covers
            // query.length() characters from matchStart; for example, "camera" with query "me"
            // matches at 2 and spans 2..4.
            spannableString.setSpan(new ForegroundColorSpan(color), matchStart, this.query.length() + matchStart, 33);
            spannableString.setSpan(new StyleSpan(1), matchStart, this.query.length() + matchStart, 33);

            label = spannableString;
        }
        textView.setText(label);

        TextView indexView = holder.indexView;
        // The holder may have no index view, and then this step is skipped.
        if(indexView != null){
            String query2 = this.query;
            boolean hasIndex;

            // Only the first nine rows get a number, and only while a query is typed. Position 0
            // shows "1", so the numbers run 1–9.
            if(query2.length() > 0 && position < 9){
                hasIndex = true;
            }else{
                hasIndex = false;
            }

            if(hasIndex) {
                indexView.setVisibility(View.VISIBLE);
                indexView.setTypeface(Typeface.create(this.typeface, Typeface.BOLD));
                indexView.setTextSize(TypedValue.COMPLEX_UNIT_SP, this.textScale * 13.0F);

                String shortcutText = String.valueOf(position + 1);
                indexView.setText(shortcutText);

            }else{
                indexView.setVisibility(View.GONE);
            }

        }

        String key = app.key;
        Set dimmedKeys = this.dimmedKeys;

        boolean isDimmed = dimmedKeys.contains(key);

        // Non-dimmed rows are set back to 1.0 explicitly, so a reused holder never keeps a faded
        // alpha.
        float alpha = isDimmed ? 0.35F : 1.0F;
        View viewB = holder.itemView;
        viewB.setAlpha(alpha);
    }
    /**
     * Does nothing when both the typeface and the scale are unchanged. Otherwise it stores them
     * and calls mObservable.notifyItemRangeChanged over the range from 0 to the item count.
     */
    public final void setTextStyle(Typeface typeface, float textScale) {
        if (typeface.equals(this.typeface) && textScale == this.textScale) {
            return;
        }
        this.typeface = typeface;
        this.textScale = textScale;
        int childCount = this.items.size();
        this.mObservable.notifyItemRangeChanged(0, childCount);
    }

    public final void updateItems(List apps, String query, Set dimmed) {
        // Each getClass() call here only throws if its argument is null.
        apps.getClass();
        query.getClass();
        dimmed.getClass();
        List oldList = this.items;
        Set oldHighlights = this.dimmedKeys;
        Locale locale = Locale.ROOT;

        // Lower-casing with Locale.ROOT gives the same result on any device locale, so the string
        // can be compared with the stored query.
        String lowerCase = query.toLowerCase(locale);
        lowerCase.getClass();

        String oldQuery = this.query;

        boolean areTheSame = lowerCase.equals(oldQuery);

        boolean detectMoves;

        // detectMoves is true only when the lowered query differs from the previous query.
        detectMoves = !areTheSame;

        // The fields are replaced before the diff runs, so anything that reads the adapter while
        // notifications are dispatched sees the new state.
        this.items = apps;
        this.query = lowerCase;
        this.dimmedKeys = dimmed;

        // Two empty lists need no notifications.
        if (oldList.isEmpty() && apps.isEmpty()) {
            return;
        }

        // Myers diff between the old and the new list, keyed by AppInfo.key
        DiffCallback callback = new DiffCallback(oldList, apps, detectMoves, lowerCase, oldHighlights, dimmed);
        int oldSize = oldList.size();
        int newSize = apps.size();
        ArrayList diagonals = new ArrayList<>();
        ArrayList ranges = new ArrayList<>();
        // The first range covers old indices 0..oldSize in oldListStart and oldListEnd, and new
        // indices 0..newSize in newListStart and newListEnd.
        DiffUtil.Range initialRange = new DiffUtil.Range();
        initialRange.oldListStart = 0;
        initialRange.oldListEnd = oldSize;
        initialRange.newListStart = 0;
        initialRange.newListEnd = newSize;
        ranges.add(initialRange);
        // Rounds up to an odd length, so the diagonals -D..D fit around mid. For example, sizes 3
        // and 4 give max 9 and mid 4.
        int max = (oldSize + newSize + 1) / 2 * 2 + 1;
        int[] forward = new int[max];
        int mid = max / 2;
        int[] backward = new int[max];
        // Ranges that yield no snake are parked here and reused as the left part of later splits
        // instead of being allocated again.
        ArrayList recycledRanges = new ArrayList<>();
        while (!ranges.isEmpty()) {
            // Ranges are popped last-in first-out. The right part is pushed after the left part,
            // so it is split first.
            DiffUtil.Range range = (DiffUtil.Range) ranges.remove(ranges.size() - 1);
            DiffUtil.Snake snake;
            search: {
                // Both range.oldSize() and range.newSize() must be at least 1; otherwise no search
                // runs and the range goes to recycledRanges.
                if (range.oldSize() >= 1 && range.newSize() >= 1) {
                    int oldRangeSize = range.oldSize();
                    // Half of newSize() plus oldSize(), rounded up. For example, 3 and 4 give 4
                    // steps.
                    int maxStep = (range.newSize() + oldRangeSize + 1) / 2;
                    int start = range.oldListStart;
                    // Both passes seed diagonal 1 (index mid + 1): forward with the range's old
                    // start, backward with its old end.
                    int firstK = 1 + mid;
                    forward[firstK] = start;
                    backward[firstK] = range.oldListEnd;
                    for (int step = 0; step < maxStep; step++) {
                        // forward pass
                        boolean oddDelta = Math.abs(range.oldSize() - range.newSize()) % 2 == 1;
                        int delta = range.oldSize() - range.newSize();
                        int negStep = -step;
                        int k = negStep;
                        while (true) {
                            if (k > step) {
                                snake = null;
                                break;
                            }
                            int startX;
                            int x;
                            // Extends from diagonal k+1, which keeps x, or from k-1, which takes
                            // x+1, picking whichever reached further. At k = -step and k = step
                            // only one neighbour exists.
                            if (k != negStep && (k == step || forward[k + 1 + mid] <= forward[k - 1 + mid])) {
                                startX = forward[k - 1 + mid];
                                x = startX + 1;
                            } else {
                                startX = forward[k + 1 + mid];
                                x = startX;
                            }
                            int newStart = range.newListStart;
                            // y follows from x on diagonal k: y = x - oldStart + newStart - k.
                            int startY = x - range.oldListStart + newStart - k;
                            int y;
                            // After a vertical move, startY is stepped back one, so the snake
                            // starts at the point before that move.
                            if (step != 0 && x == startX) {
                                y = startY;
                                startY--;
                            } else {
                                y = startY;
                            }
                            // Slides along the diagonal while the keys match; this run of equal
                            // items is the snake.
                            while (x < range.oldListEnd && y < range.newListEnd && callback.areKeysEqual(x, y)) {
                                x++;
                                y++;
                            }
                            forward[k + mid] = x;
                            if (oddDelta) {
                                int backwardK = delta - k;
                                // The backward pass has only done step - 1 steps so far, so only
                                // diagonals strictly inside -step..step are compared.
                                if (backwardK >= negStep + 1 && backwardK <= step - 1 && backward[backwardK + mid] <= x) {
                                    snake = new DiffUtil.Snake();
                                    snake.startX = startX;
                                    snake.startY = startY;
                                    snake.endX = x;
                                    snake.endY = y;
                                    snake.reverse = false;
                                    break;
                                }
                            }
                            k += 2;
                        }
                        if (snake != null) {
                            break search;
                        }
                        // backward pass
                        boolean evenDelta = (range.oldSize() - range.newSize()) % 2 == 0;
                        int backDelta = range.oldSize() - range.newSize();
                        int backK = negStep;
                        while (true) {
                            if (backK > step) {
                                snake = null;
                                break;
                            }
                            int startX;
                            int x;
                            // Mirrors the forward pass from the range end toward its start, so x
                            // shrinks and neighbours are compared with >=.
                            if (backK != negStep && (backK == step || backward[backK + 1 + mid] >= backward[backK - 1 + mid])) {
                                startX = backward[backK - 1 + mid];
                                x = startX - 1;
                            } else {
                                startX = backward[backK + 1 + mid];
                                x = startX;
                            }
                            // The backward pass indexes diagonals from the range end, so y is
                            // computed from range.newListEnd and range.oldListEnd.
                            int y = range.newListEnd - (range.oldListEnd - x - backK);
                            int startY = step != 0 && x == startX ? y + 1 : y;
                            while (x > range.oldListStart && y > range.newListStart && callback.areKeysEqual(x - 1, y - 1)) {
                                x--;
                                y--;
                            }
                            backward[backK + mid] = x;
                            if (evenDelta) {
                                int forwardK = backDelta - backK;
                                // For even sizes, both passes have finished the same number of
                                // steps, so the full -step..step band is valid. snake.reverse marks
                                // a snake found backward.
                                if (forwardK >= negStep && forwardK <= step && forward[forwardK + mid] >= x) {
                                    snake = new DiffUtil.Snake();
                                    snake.startX = x;
                                    snake.startY = y;
                                    snake.endX = startX;
                                    snake.endY = startY;
                                    snake.reverse = true;
                                    break;
                                }
                            }
                            backK += 2;
                        }
                        if (snake != null) {
                            break search;
                        }
                    }
                }
                // Reached when the size check fails or no overlap was found within maxStep steps.
                snake = null;
            }
            if (snake != null) {
                // Only a snake with diagonalSize() > 0 adds a diagonal. Equal x and y spans make
                // the whole snake diagonal. Otherwise a backward snake keeps its start, while a
                // forward snake skips its leading insertion (y+1) or removal (x+1).
                if (snake.diagonalSize() > 0) {
                    int endY = snake.endY;
                    int startY = snake.startY;
                    int yDiff = endY - startY;
                    int endX = snake.endX;
                    int startX = snake.startX;
                    int xDiff = endX - startX;
                    diagonals.add(yDiff != xDiff
                            ? snake.reverse ? new DiffUtil.Diagonal(startX, startY, snake.diagonalSize())
                            : yDiff > xDiff ? new DiffUtil.Diagonal(startX, ++startY, snake.diagonalSize()) : new DiffUtil.Diagonal(++startX, startY, snake.diagonalSize())
                            : new DiffUtil.Diagonal(startX, startY, xDiff));
                }
                DiffUtil.Range left;
                if (recycledRanges.isEmpty()) {
                    left = new DiffUtil.Range();
                } else {
                    left = (DiffUtil.Range) recycledRanges.remove(recycledRanges.size() - 1);
                }
                // The left part runs from the range start to the snake's start.
                left.oldListStart = range.oldListStart;
                left.newListStart = range.newListStart;
                left.oldListEnd = snake.startX;
                left.newListEnd = snake.startY;
                ranges.add(left);
                range.oldListEnd = range.oldListEnd;
                range.newListEnd = range.newListEnd;
                // The range object is reused as the right part, which begins at the snake's end.
                range.oldListStart = snake.endX;
                range.newListStart = snake.endY;
                ranges.add(range);
            } else {
                // No snake was found, so the range is split no further and its object is kept for
                // reuse.
                recycledRanges.add(range);
            }
        }
        // The diagonals are sorted with DiffUtil.DIAGONAL_COMPARATOR before the result is built.
        Collections.sort(diagonals, DiffUtil.DIAGONAL_COMPARATOR);
        // the result reuses the forward/backward arrays as old/new item status arrays
        DiffUtil.DiffResult result = new DiffUtil.DiffResult(callback, diagonals, forward, backward);
        AdapterListUpdateCallback updateCallback = new AdapterListUpdateCallback(this);
        DiffCallback resultCallback = result.mCallback;
        BatchingListUpdateCallback batching = new BatchingListUpdateCallback(updateCallback);
        // Holds one side of a move until the walk reaches its partner, which getPostponedUpdate
        // then finds.
        ArrayDeque postponed = new ArrayDeque<>();
        // The walk goes backward from the end of both lists, one diagonal at a time.
        // currentListSize starts at result.mOldListSize and changes with each removal and insertion
        // applied.
        int diagonalIndex = diagonals.size() - 1;
        int currentListSize = result.mOldListSize;
        int posNew = result.mNewListSize;
        int posOld = currentListSize;
        while (diagonalIndex >= 0) {
            DiffUtil.Diagonal diagonal = (DiffUtil.Diagonal) diagonals.get(diagonalIndex);
            int startX = diagonal.x;
            int startY = diagonal.y;
            int size = diagonal.size;
            int endX = startX + size;
            int endY = startY + size;
            // removals and moves out of the old list
            while (posOld > endX) {
                posOld--;
                int status = forward[posOld];
                // Bits under mask 0xc take the move path, and status >> 4 is the lookup position.
                // Bit 4 also adds a one-item change at the destination.
                if ((status & 0xc) != 0) {
                    DiffUtil.PostponedUpdate update = DiffUtil.DiffResult.getPostponedUpdate(postponed, status >> 4, false);
                    if (update != null) {
                        // Positions are stored counted from the list end. For example,
                        // currentListSize 10 and update.currentPos 2 give 10 - 2 - 1 = 7.
                        int updatedNewPos = currentListSize - update.currentPos - 1;
                        batching.onMoved(posOld, updatedNewPos);
                        if ((status & 4) != 0) {
                            resultCallback.getClass();
                            batching.onChanged(updatedNewPos, 1, null);
                        }
                    } else {
                        // The partner has not been reached yet, so this old position is recorded
                        // relative to the list end for a later match.
                        postponed.add(new DiffUtil.PostponedUpdate(posOld, currentListSize - posOld - 1, true));
                    }
                } else {
                    int lastStart;
                    // Adjacent removals merge into the pending run when its start is posOld or
                    // posOld + 1. For example, a run at 5 followed by a removal at 4 becomes start
                    // 4, count 2.
                    if (batching.mLastEventType == 2 && (lastStart = batching.mLastEventPosition) >= posOld && lastStart <= posOld + 1) {
                        batching.mLastEventCount++;
                        batching.mLastEventPosition = posOld;
                    } else {
                        batching.dispatchLastEvent();
                        batching.mLastEventPosition = posOld;
                        batching.mLastEventCount = 1;
                        batching.mLastEventType = 2;
                    }
                    // Shrinking the size on each removal keeps later end-relative positions
                    // correct.
                    currentListSize--;
                }
            }
            // insertions and moves into the new list
            while (posNew > endY) {
                posNew--;
                int status = result.mNewItemStatuses[posNew];
                if ((status & 0xc) != 0) {
                    DiffUtil.PostponedUpdate update = DiffUtil.DiffResult.getPostponedUpdate(postponed, status >> 4, true);
                    if (update == null) {
                        // The insert side of an unmatched move is postponed with offset
                        // currentListSize - posOld.
                        postponed.add(new DiffUtil.PostponedUpdate(posNew, currentListSize - posOld, false));
                        continue;
                    }
                    batching.onMoved(currentListSize - update.currentPos - 1, posOld);
                    if ((status & 4) != 0) {
                        resultCallback.getClass();
                        batching.onChanged(posOld, 1, null);
                    }
                    continue;
                }
                insert: {
                    // An insertion joins the pending insert run when posOld falls within
                    // start..start + count; otherwise batching.dispatchLastEvent() is called and a
                    // new run starts at posOld.
                    if (batching.mLastEventType == 1) {
                        int lastStart = batching.mLastEventPosition;
                        if (posOld >= lastStart) {
                            int lastCount = batching.mLastEventCount;
                            if (posOld <= lastStart + lastCount) {
                                lastCount++;
                                batching.mLastEventCount = lastCount;
                                batching.mLastEventPosition = Math.min(posOld, lastStart);
                                break insert;
                            }
                        }
                    }
                    batching.dispatchLastEvent();
                    batching.mLastEventPosition = posOld;
                    batching.mLastEventCount = 1;
                    batching.mLastEventType = 1;
                }
                // Each insertion grows the tracked size.
                currentListSize++;
            }
            // changed items inside the matching diagonal
            int oldPos = startX;
            for (int offset = 0; offset < size; offset++) {
                // Within a matched run, a low nibble of 2 reports that item as a one-item change.
                if ((forward[oldPos] & 0xf) == 2) {
                    resultCallback.getClass();
                    batching.onChanged(oldPos, 1, null);
                }
                oldPos++;
            }
            diagonalIndex--;
            // The next iteration's gaps end at this diagonal's start.
            posOld = startX;
            posNew = startY;
        }
        // Called once after the walk, just as before every new run, so the last run held in
        // batching is also handled.
        batching.dispatchLastEvent();
    }

    static {
        // Saturation 0 turns each color into its gray equivalent.
        ColorMatrix colorMatrix = new ColorMatrix();
        colorMatrix.setSaturation(0.0F);
        ColorMatrixColorFilter colorMatrixColorFilter = new ColorMatrixColorFilter(colorMatrix);
        GRAYSCALE_FILTER = colorMatrixColorFilter;
    }
}
