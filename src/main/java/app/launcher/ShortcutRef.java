package app.launcher;

import android.graphics.drawable.Drawable;

/** An action that the extended plugin offers: its id, label, icon and optional confirmation. */
public final class ShortcutRef {
    public final String id;
    /** The id under the name the plugin's action intent carries it. */
    public final String action;
    public final String label;
    public final Drawable icon;
    public final androidx.lifecycle.e0_2 confirm;
    /** The confirmation's message, shown under the label, or null. */
    public final String detail;

    public ShortcutRef(String id, String label, Drawable icon, androidx.lifecycle.e0_2 confirm) {
        this.id = id;
        this.action = id;
        this.label = label;
        this.icon = icon;
        this.confirm = confirm;
        this.detail = confirm != null ? (String) confirm.a : null;
    }
}
