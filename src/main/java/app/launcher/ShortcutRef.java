package app.launcher;

import android.graphics.drawable.Drawable;

import kotlin.Triple;

/** An action that the extended plugin offers: its id, label, icon and optional confirmation. */
public final class ShortcutRef {
    public final String id;
    /** The id under the name the plugin's action intent carries it. */
    public final String action;
    public final String label;
    public final Drawable icon;
    public final Triple confirm;
    /** The row's image in the extended list: the action's icon, or null. */
    public final Drawable detail;

    public ShortcutRef(String id, String label, Drawable icon, Triple confirm) {
        this.id = id;
        this.action = id;
        this.label = label;
        this.icon = icon;
        this.confirm = confirm;
        this.detail = icon;
    }
}
