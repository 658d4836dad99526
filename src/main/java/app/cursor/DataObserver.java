/*
 * Forwards data-set events to one of two owners, chosen by kind. A SuggestionsAdapter gets its
 * dataValid flag updated and its own observers notified, while a DropdownPopup is refreshed or
 * dismissed.
 */
package app.cursor;

import android.database.DataSetObserver;

import widget.DropdownPopup;
import widget.SuggestionsAdapter;

public final class DataObserver extends DataSetObserver {
    // 0: owner is a SuggestionsAdapter, otherwise a DropdownPopup
    public final int kind;
    /**
     * Cast to whichever type kind selects, so a kind that does not match the owner fails with a
     * ClassCastException on the first event.
     */
    public final Object mOwner;

    public DataObserver(int kind, Object owner) {
        this.kind = kind;
        this.mOwner = owner;
    }

    @Override // android.database.DataSetObserver
    public final void onChanged() {
        switch (this.kind) {
            case 0:
                SuggestionsAdapter suggestionsAdapter = (SuggestionsAdapter) this.mOwner;
                suggestionsAdapter.dataValid = true;
                suggestionsAdapter.notifyDataSetChanged();
                return;
            default:
                DropdownPopup dropdownPopup = (DropdownPopup) this.mOwner;
                // Changes that arrive while the popup is hidden are dropped.
                if (dropdownPopup.popupWindow.isShowing()) {
                    dropdownPopup.refresh();
                    return;
                }
                return;
        }
    }

    @Override // android.database.DataSetObserver
    public final void onInvalidated() {
        switch (this.kind) {
            case 0:
                SuggestionsAdapter suggestionsAdapter = (SuggestionsAdapter) this.mOwner;
                suggestionsAdapter.dataValid = false;
                suggestionsAdapter.notifyDataSetInvalidated();
                return;
            // Invalidation dismisses the popup whether or not it is showing.
            default:
                ((DropdownPopup) this.mOwner).dismiss();
                return;
        }
    }
}
