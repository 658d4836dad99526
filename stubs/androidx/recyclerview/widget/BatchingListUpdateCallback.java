/* Stand-in, written from its callers, for androidx.recyclerview's BatchingListUpdateCallback (served only as an AAR, which needs its own R). */
package androidx.recyclerview.widget;

/**
 * Joins neighbouring list updates of one type (1 insert, 2 remove, 3 change) into one notice and
 * hands it to the wrapped callback when a different update comes.
 */
public final class BatchingListUpdateCallback {
    public final AdapterListUpdateCallback mWrapped;
    public int mLastEventType;
    public int mLastEventPosition = -1;
    public int mLastEventCount = -1;

    public BatchingListUpdateCallback(AdapterListUpdateCallback callback) {
        this.mWrapped = callback;
    }

    /** Sends the pending notice. */
    public void dispatchLastEvent() {
        if (mLastEventType == 1) {
            mWrapped.onInserted(mLastEventPosition, mLastEventCount);
        } else if (mLastEventType == 2) {
            mWrapped.onRemoved(mLastEventPosition, mLastEventCount);
        } else if (mLastEventType == 3) {
            mWrapped.onChanged(mLastEventPosition, mLastEventCount, null);
        }
        mLastEventType = 0;
    }

    public void onChanged(int position, int count, Object payload) {
        if (mLastEventType == 3 && position <= mLastEventPosition + mLastEventCount && position + count >= mLastEventPosition) {
            int end = Math.max(mLastEventPosition + mLastEventCount, position + count);
            mLastEventPosition = Math.min(position, mLastEventPosition);
            mLastEventCount = end - mLastEventPosition;
            return;
        }
        dispatchLastEvent();
        mLastEventPosition = position;
        mLastEventCount = count;
        mLastEventType = 3;
    }

    public void onMoved(int fromPosition, int toPosition) {
        dispatchLastEvent();
        mWrapped.onMoved(fromPosition, toPosition);
    }
}
