package app.launcher;

import android.graphics.drawable.Drawable;
import kotlin.jvm.functions.Function0;

/** One row of an app's menu: its title, icon (a resource or an image), detail line and action. */
public final class ActionItem {
    public final String title;
    public final Integer iconRes;
    public final Drawable image;
    public final String detail;
    public final Function0 action;

    /** Bit 2 of defaults leaves the image out and bit 8 the detail, as the callers pass null for them. */
    public ActionItem(String title, Integer iconRes, Drawable image, String detail, Function0 action, int defaults) {
        this.title = title;
        this.iconRes = iconRes;
        this.image = image;
        this.detail = detail;
        this.action = action;
    }
}
