/*
 * Reads settings and actions from a companion plugin's content provider, and writes toggle changes
 * back to it. Each public method that touches the plugin first checks hasExtendedAccess.
 * loadSettings and loadActions each query one provider URI and drop any row whose required columns
 * are missing or fail the id, parent, kind or label checks. They resolve optional icon names
 * against the plugin's own drawable resources, then build PluginItem or ShortcutRef lists. Toggle
 * states are mirrored into the private "extended" SharedPreferences by both setEnabled and
 * loadSettings. An Exception yields false or an empty list instead of propagating, and
 * isExtendedOutdated compares the plugin's version with 5.
 */
package app.launcher;

import android.content.ContentValues;
import android.content.Context;
import android.content.SharedPreferences;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.res.Resources;
import android.database.Cursor;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Build;

import util.ViewUtils;

import java.util.List;
import kotlin.collections.CollectionsKt;
import kotlin.collections.SetsKt;
import kotlin.jvm.internal.Intrinsics;
import kotlin.text.Regex;
import kotlin.text.StringsKt;
import kotlin.Triple;

/**
 * Bridge to the optional MinimalSF Extended plugin's content provider.
 *
 * Malformed rows from that plugin are skipped before they enter launcher state.
 */
public abstract class ExtendedProvider {
    /**
     * setEnabled updates this URI and loadSettings queries it; actionsUri is queried only by
     * loadActions.
     */
    public static final Uri settingsUri = Uri.parse("content://io.github.sample_dev.minimalsf.extended.actions/settings");
    public static final Uri actionsUri = Uri.parse("content://io.github.sample_dev.minimalsf.extended.actions/actions");

    // Keys and ids come from the plugin APK, so validate them before they reach
    // launcher state or resource-name lookup.
    public static final Regex keyPattern = new Regex("^[a-z_]{1,32}$");
    /**
     * keyPattern is applied to setting and action ids and to non-empty parents; idPattern is
     * applied only to icon names, before getIdentifier sees them.
     */
    public static final Regex idPattern = new Regex("^[a-z0-9_]{1,64}$");

    public static final EnabledState defaultResult = new EnabledState(true, SetsKt.emptySet(), false);

    /**
     * Permission and package-signature gate.
     */
    public static boolean hasExtendedAccess(Context context) {
        // Without the permission the method returns false before the package manager is consulted
        // at all.
        if (context.checkSelfPermission("io.github.sample_dev.minimalsf.permission.EXTENDED")
                != PackageManager.PERMISSION_GRANTED) return false;
        try {
            // The result is discarded: this call only serves to throw NameNotFoundException when
            // the plugin is not installed, and the catch turns that into false.
            context.getPackageManager().getPackageInfo("io.github.sample_dev.minimalsf.extended", 0);
            // SIGNATURE_MATCH requires both packages to share signing certificates; any other
            // result gives false.
            return context.getPackageManager().checkSignatures(context.getPackageName(),
                    "io.github.sample_dev.minimalsf.extended") == PackageManager.SIGNATURE_MATCH;
        } catch (Exception e) {
            return false;
        }
    }

    /** Push a setting change to the Extended plugin and mirror it locally. */
    public static boolean setEnabled(Context context, String id, boolean enabled) {
        // No access means no provider call and no local write.
        if (!hasExtendedAccess(context)) return false;
        boolean ok;
        try {
            ContentValues values = new ContentValues();
            Boolean value = enabled;
            values.put("id", id);
            // The flag travels as integer 1 or 0 under the key value, with the setting id under
            // id.
            values.put("value", value ? 1 : 0);
            // No selection is passed, so the provider has to locate the row from the values alone;
            // success means at least one row was reported updated.
            int updated = context.getContentResolver().update(settingsUri, values, null, null);
            ok = updated > 0;
            // The local mirror changes only after the provider accepted the update, so a rejected
            // or failing call leaves the stored state as it was.
            if (ok) {
                context.getSharedPreferences("extended", Context.MODE_PRIVATE)
                        .edit().putBoolean(id, enabled).apply();
            }
        } catch (Exception e) {
            ok = false;
        }
        return ok;
    }

    /**
     * Read the plugin's settings tree.
     */
    public static List<PluginItem> loadSettings(Context context) {
        // The no-access case and any Exception further down both fall back to
        // CollectionsKt.emptyList().
        if (!hasExtendedAccess(context)) return CollectionsKt.emptyList();
        try {
            // These resources are fetched before the query so icon names can be resolved against
            // the plugin's drawables; a missing plugin throws here and reaches the outer catch.
            Resources res = context.getPackageManager().getResourcesForApplication("io.github.sample_dev.minimalsf.extended");
            // A null cursor leaves items null, which becomes the fallback list after the block.
            Cursor c = context.getContentResolver().query(settingsUri, null, null, null, null);
            List<PluginItem> items = null;
            if (c != null) {
                try {
                    u0.c_2 result = new u0.c_2(10);
                    while (c.moveToNext()) {
                        // Rows are checked in the order id, parent, kind, label; the first missing
                        // column or failed check skips the whole row.
                        String id = readOptionalColumn(c, "id");
                        if (id == null) continue;
                        if (!keyPattern.matches(id)) id = null;
                        if (id == null) continue;
                        String parent = readOptionalColumn(c, "parent");
                        if (parent == null) continue;
                        // An empty parent marks a top-level entry.
                        String pk = parent;
                        // An empty parent skips the keyPattern check; any other parent must pass
                        // it just like an id.
                        if (pk.length() != 0 && !keyPattern.matches(pk)) pk = null;
                        if (pk == null) continue;
                        String kind = readOptionalColumn(c, "kind");
                        if (kind == null) continue;
                        String kindValid = kind;
                        // Only page, toggle and open survive; a row whose kind is slider, for
                        // example, is dropped.
                        if (!kindValid.equals("page") && !kindValid.equals("toggle") && !kindValid.equals("open")) kindValid = null;
                        if (kindValid == null) continue;
                        String label2 = readOptionalColumn(c, "label");
                        if (label2 == null) continue;
                        String truncatedLabel = StringsKt.take(label2, 48);
                        String label = StringsKt.isBlank(truncatedLabel) ? null : truncatedLabel;
                        if (label == null) continue;

                        // The icon is optional. An absent column, a name failing idPattern, an
                        // unknown resource (getIdentifier returns 0) or a getDrawable failure each
                        // leave icon null but keep the row.
                        String iconName = readOptionalColumn(c, "icon");
                        Drawable icon = null;
                        if (iconName != null) {
                            String safeName = idPattern.matches(iconName) ? iconName : null;
                            if (safeName != null) {
                                int resId = res.getIdentifier(safeName, "drawable", "io.github.sample_dev.minimalsf.extended");
                                if (resId != 0) {
                                    try {
                                        icon = res.getDrawable(resId, null);
                                    } catch (Exception e) {
                                        icon = null;
                                    }
                                }
                            }
                        }

                        // The value column is optional too; when it is missing, null is passed on
                        // to Intrinsics.areEqual.
                        String value2 = readOptionalColumn(c, "value");
                        boolean value = Intrinsics.areEqual(value2, "1");
                        result.add(new PluginItem(id, pk, kindValid, label, icon, value));
                    }
                    result.f();
                    result.c = true;
                    items = result.b > 0 ? result : u0.c_2.d;
                } catch (Throwable t) {
                    // On any throwable the cursor is closed with the error kept, then rethrown. An
                    // Exception ends in the outer catch, while an Error leaves the method.
                    ViewUtils.closeSuppressed(c, t);
                    throw t;
                }
                // The normal path closes the cursor once, after the loop.
                c.close();
            }
            List<PluginItem> list = items != null ? items : CollectionsKt.emptyList();

            // Mirror toggle states locally.
            SharedPreferences.Editor editor = context.getSharedPreferences("extended", Context.MODE_PRIVATE).edit();
            // Only toggle entries are written, keyed by id into the same "extended" file that
            // setEnabled uses. Page and open entries never touch it, and keys of toggles no longer
            // reported stay in place.
            for (PluginItem item : list) {
                if (item.kind.equals("toggle")) editor.putBoolean(item.id, item.value);
            }
            // One apply covers the whole batch.
            editor.apply();
            return list;
        } catch (Exception e) {
            return CollectionsKt.emptyList();
        }
    }

    /** Read the plugin's actions from the provider. */
    public static List<ShortcutRef> loadActions(Context context) {
        if (!hasExtendedAccess(context)) return CollectionsKt.emptyList();
        try {
            Resources res = context.getPackageManager().getResourcesForApplication("io.github.sample_dev.minimalsf.extended");
            Cursor c = context.getContentResolver().query(actionsUri, null, null, null, null);
            // Unlike loadSettings, a null cursor returns at once, and this method writes no
            // preferences in any case.
            if (c == null) return CollectionsKt.emptyList();
            List<ShortcutRef> items;
            try {
                u0.c_2 result = new u0.c_2(10);
                while (c.moveToNext()) {
                    // id and label are required and checked as in loadSettings, and icon
                    // resolution follows the same rules.
                    String id = readColumn(c, "id");
                    if (id == null) continue;
                    String safeId = keyPattern.matches(id) ? id : null;
                    if (safeId == null) continue;
                    String label = readColumn(c, "label");
                    if (label == null) continue;
                    String truncated = StringsKt.take(label, 40);
                    String labelValid = StringsKt.isBlank(truncated) ? null : truncated;
                    if (labelValid == null) continue;

                    String iconName = readColumn(c, "icon");
                    Drawable icon = null;
                    if (iconName != null) {
                        String safeIcon = idPattern.matches(iconName) ? iconName : null;
                        if (safeIcon != null) {
                            int resId = res.getIdentifier(safeIcon, "drawable", "io.github.sample_dev.minimalsf.extended");
                            if (resId != 0) {
                                try {
                                    icon = res.getDrawable(resId, null);
                                } catch (Exception e) {
                                    icon = null;
                                }
                            }
                        }
                    }

                    String confirmTitle = readColumn(c, "confirm_title");
                    String confirmMessage = readColumn(c, "confirm_message");
                    String confirmButton = readColumn(c, "confirm_button");
                    Triple confirm = null;
                    // A confirmation is attached only when all three columns are non-null; if any
                    // is missing the action gets none.
                    if (confirmTitle != null && confirmMessage != null && confirmButton != null) {
                        // The constructor takes message, button and title in that order, not the
                        // order they were read, with the values 400, 20 and 60 passed alongside.
                        confirm = new Triple(
                                StringsKt.take(confirmMessage, 400), StringsKt.take(confirmButton, 20), StringsKt.take(confirmTitle, 60));
                    }
                    result.add(new ShortcutRef(safeId, labelValid, icon, confirm));
                }
                result.f();
                result.c = true;
                items = result.b > 0 ? result : u0.c_2.d;
            } catch (Throwable t) {
                ViewUtils.closeSuppressed(c, t);
                throw t;
            }
            c.close();
            return items != null ? items : CollectionsKt.emptyList();
        } catch (Exception e) {
            return CollectionsKt.emptyList();
        }
    }

    /**
     * getColumnIndex gives -1 for an absent column, which maps to null instead of reaching
     * getString; callers treat null as a missing value.
     */
    public static final String readColumn(Cursor cursor, String column) {
        int columnIndex = cursor.getColumnIndex(column);
        Integer valueOf = columnIndex >= 0 ? columnIndex : null;
        return valueOf != null ? cursor.getString(valueOf.intValue()) : null;
    }

    /**
     * Same lookup as readColumn; loadSettings uses this one.
     */
    public static final String readOptionalColumn(Cursor cursor, String column) {
        int columnIndex = cursor.getColumnIndex(column);
        Integer valueOf = columnIndex >= 0 ? columnIndex : null;
        return valueOf != null ? cursor.getString(valueOf.intValue()) : null;
    }

    /** True if Extended is accessible but its version code is below 5. */
    public static boolean isExtendedOutdated(Context context) {
        // Without access the answer is false, the same as for a current plugin.
        if (!hasExtendedAccess(context)) return false;
        try {
            PackageInfo info = context.getPackageManager().getPackageInfo("io.github.sample_dev.minimalsf.extended", 0);
            // From API 28 the version comes from getLongVersionCode; older releases read the
            // deprecated int versionCode field.
            long version = Build.VERSION.SDK_INT >= 28 ? info.getLongVersionCode() : info.versionCode;
            // A version of 4 returns true and 5 or above returns false; a lookup failure also
            // gives false.
            return version < 5;
        } catch (Exception e) {
            return false;
        }
    }
}
