package widget;

import android.widget.PopupWindow;

/** A popup list under a view; it redraws when its data changes and closes when the data is gone. */
public final class DropdownPopup {
    public final PopupWindow popupWindow;

    public DropdownPopup(PopupWindow popupWindow) {
        this.popupWindow = popupWindow;
    }

    public void refresh() {
        popupWindow.update();
    }

    public void dismiss() {
        popupWindow.dismiss();
    }
}
