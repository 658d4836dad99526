package app.launcher;

import android.graphics.drawable.Drawable;

/**
 * A setting that the extended plugin offers: a page, a toggle or an entry that opens something.
 * Its callers read the same values under more than one name, so each value is kept under each.
 */
public final class PluginItem {
    public final String id;
    public final String key;
    public final String parentKey;
    public final String kind;
    public final String type;
    public final String label;
    public final String title;
    public final Drawable icon;
    public final Drawable summary;
    public final boolean value;
    public final boolean state;

    public PluginItem(String id, String parentKey, String kind, String label, Drawable icon, boolean value) {
        this.id = id;
        this.key = id;
        this.parentKey = parentKey;
        this.kind = kind;
        this.type = kind;
        this.label = label;
        this.title = label;
        this.icon = icon;
        this.summary = icon;
        this.value = value;
        this.state = value;
    }
}
