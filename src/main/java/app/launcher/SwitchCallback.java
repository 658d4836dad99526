/*
 * One class carries several unrelated callbacks: the mode given to the constructor picks which
 * branch of b runs, and action and result hold the two objects that branch captured, cast back to
 * the types it expects. Mode 3 starts a download and creates a second instance in mode 4, whose b
 * later receives the download's Boolean outcome and falls into the default branch, so both halves
 * share the selected item name. Method c ignores mode and treats action as a dialog and result as
 * the next callback. Callers must pair each mode with matching action, result and entry types,
 * because every branch casts without checking.
 */
package app.launcher;

import android.app.Dialog;
import android.content.Context;
import android.os.UserManager;
import android.widget.Toast;

import com.pelsalia.launcher.GesturesActivity;
import com.pelsalia.launcher.SettingsActivity;

import io.github.dhiraj_j_s.minimalsf.R;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.text.StringsKt;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;
import java.util.Set;

/// A callback whose work depends on [mode]:
/// - mode 0: tells whether a saved key no longer matches an installed app or shortcut.
/// - mode 1: asks before removing a saved shortcut.
/// - mode 3: starts downloading the selected item.
/// - other modes: applies the downloaded item or reports the failure.
/// As a two-argument callback it dismisses a dialog and passes the picked entry on.
public final class SwitchCallback implements Function1, Function2 {
    public final int mode;
    /**
     * Holds a Context in mode 0, the shortcut list in mode 1, the item list in mode 3, a
     * SettingsActivity in other modes, and a Dialog when c is used.
     */
    public final Object action;
    public final Object result;

    public SwitchCallback(Object action, int mode, Object result) {
        this.mode = mode;
        this.action = action;
        this.result = result;
    }

    /**
     * Returns a Boolean in mode 0 (true means the key is missing) and Unit.INSTANCE in all other
     * modes.
     */
    @Override
    public Object invoke(Object entry) {
        switch (mode) {
            case 0: {
                final Context ctx = (Context) action;
                final List<AppInfo> apps = (List<AppInfo>) result;
                final String dedupKey = (String) entry;
                // a key that is still in the list is not missing
                for (AppInfo rowEntry : apps) {
                    if (rowEntry.key.equals(dedupKey)) return false;
                }
                // Shortcut keys are never checked against installed packages; they are missing
                // only when AppCategoryManager.findShortcutKey finds nothing for them.
                if (dedupKey.startsWith("shortcut:")) {
                    return ShortcutRepository.findShortcutKey(ctx, dedupKey) == null;
                }
                boolean isMissing = true;
                String intentKey;
                // Character code 47 is '/', so a key without it is used unchanged as a package
                // name.
                final boolean hasSlash = dedupKey.indexOf(47, 0) >= 0;
                if (!hasSlash) {
                    intentKey = dedupKey;
                } else {
                    // "serial/package/..." keys only count for the current user
                    final String serialStr = StringsKt.substringBefore(dedupKey, '/', dedupKey);
                    final Long serialNum = StringsKt.toLongOrNull(serialStr);
                    // A null serial makes the key count as present, so a malformed key is never
                    // reported as missing.
                    if (serialNum == null) {
                        return false;
                    }
                    final long serial = serialNum.longValue();
                    final UserManager mgr = ctx.getSystemService(UserManager.class);
                    // If the UserManager is unavailable, or the serial belongs to another user or
                    // profile, the key is kept (false) rather than checked against this user's
                    // packages.
                    final Long cur = mgr != null ? Long.valueOf(mgr.getSerialNumberForUser(android.os.Process.myUserHandle())) : null;
                    if (cur == null || serial != cur.longValue()) {
                        return false;
                    }
                    String afterSerial = StringsKt.substringAfter(dedupKey, '/', dedupKey);
                    intentKey = StringsKt.substringBefore(afterSerial, '/', afterSerial);
                }
                // getApplicationInfo throws when the package is not installed, which leaves
                // isMissing true; any other exception also leaves the key marked missing.
                try {
                    ctx.getPackageManager().getApplicationInfo(intentKey, 0);
                    isMissing = false;
                } catch (Exception pkgEx) {
                }
                return isMissing;
            }
            case 1: {
                final ArrayList shortcuts = (ArrayList) action;
                final GesturesActivity gesturesActivity = (GesturesActivity) result;
                // entry must be an Integer that is a valid index into the shortcut list, or get
                // throws.
                final int slotIndex = (Integer) entry;
                final String selectedShortcutKey = (String) shortcuts.get(slotIndex);
                final String shortcutLabel = StringsKt.substringAfterLast(selectedShortcutKey, '|', selectedShortcutKey);
                Object[] labelArgs = new Object[1];
                labelArgs[0] = shortcutLabel;
                final String dialogMessage = LauncherCompat.getStringRes(R.string.remove_from_saved_shortcuts, labelArgs);
                final String dialogTitle = LauncherCompat.getStringRes(R.string.remove_shortcut);
                final String confirmText = LauncherCompat.getStringRes(R.string.remove);
                final String cancelText = LauncherCompat.getStringRes(R.string.cancel);
                final int slot = slotIndex;
                // The same slot index and label go to RemoveShortcutAction, so the entry it acts
                // on is the one named in the message.
                DialogHelper.showDialog$default(gesturesActivity, dialogTitle, dialogMessage, confirmText,
                        cancelText,
                        new RemoveShortcutAction(gesturesActivity, shortcuts, slot, shortcutLabel),
                        null, null, null, null, 960);
                return Unit.INSTANCE;
            }
            case 3: {
                // mode 3: entry is the index of the item to download
                final ArrayList availableItems = (ArrayList) action;
                final SettingsActivity activity = (SettingsActivity) result;
                final int idx = (Integer) entry;
                Set hidden = SettingsActivity.hiddenKeys;
                String selectedItem = (String) availableItems.get(idx);
                // Locale.ROOT keeps the lowercasing independent of the device language, for
                // example avoiding Turkish dotted-i mapping.
                Object[] labelArgs = new Object[]{selectedItem.toLowerCase(Locale.ROOT)};
                String downloadingMsg = LauncherCompat.getStringRes(R.string.downloading, labelArgs);
                Context ctx = activity;
                Toast toast = Toast.makeText(ctx, (CharSequence) downloadingMsg, Toast.LENGTH_SHORT);
                toast.show();
                // The activity is passed as action so the default branch's SettingsActivity cast
                // succeeds when the download task later calls b with its Boolean result.
                SwitchCallback onDownloadResult = new SwitchCallback(ctx, 4, selectedItem);
                Context appContext = activity.getApplicationContext();
                // The download runs on FontStore.executor, so b returns before it
                // finishes and the outcome arrives only through onDownloadResult.
                FontStore.executor.execute(
                        new androidx.emoji2.text.n_2(selectedItem, appContext, onDownloadResult, 2));
                return Unit.INSTANCE;
            }
            default: {
                // entry tells whether the download succeeded
                final SettingsActivity activity = (SettingsActivity) action;
                final String itemName = (String) result;
                final boolean downloaded = (Boolean) entry;
                Set hidden = SettingsActivity.hiddenKeys;
                // The result can arrive after the activity is gone, so all UI and preference work
                // is skipped for a destroyed activity.
                if (!activity.isDestroyed()) {
                    if (downloaded) {
                        SettingsPrefs.setFont(activity, "custom");
                        // Clearing both cache fields makes the next font lookup load the newly
                        // downloaded font instead of reusing the previous one.
                        FontStore.cachedFont = null;
                        FontStore.cachedFontName = "";
                        activity.refresh();
                        Object[] nameArgs = new Object[]{itemName.toLowerCase(Locale.ROOT)};
                        Toast.makeText(activity, LauncherCompat.getStringRes(R.string.applied, nameArgs), Toast.LENGTH_SHORT).show();
                    } else {
                        // Duration 1 is Toast.LENGTH_LONG, so the failure stays on screen longer
                        // than the success message.
                        Toast.makeText(activity, LauncherCompat.getStringRes(R.string.couldn_t_download_needs_google), Toast.LENGTH_LONG).show();
                    }
                }
                return Unit.INSTANCE;
            }
        }
    }

    /// Dismisses the dialog and passes the picked entry on.
    @Override
    public Object invoke(Object item, Object v) {
        final Dialog dialog = (Dialog) action;
        final Function1 onPick = (Function1) result;
        final AppInfo entry = (AppInfo) item;
        // The dialog is closed before the callback runs, so anything the callback opens is not
        // covered by it; item must be an AppInfo and v is ignored.
        dialog.dismiss();
        onPick.invoke(entry);
        return Unit.INSTANCE;
    }
}
