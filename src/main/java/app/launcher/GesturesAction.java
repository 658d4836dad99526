/*
 * Runs one gesture-setup step for a single gesture, and the kind value passed at construction
 * chooses the step. Kinds 0, 2 and 4 open an app chooser whose pick goes to a ShortcutListAction.
 * Kind 1 stores the lock action and may ask the user to enable the accessibility service. Kind 3
 * starts the contact picker, and any other kind lists the saved shortcuts. Every branch returns
 * the same Unit.INSTANCE value, so callers get no result from the call itself.
 */
package app.launcher;

import android.content.Intent;
import android.content.pm.LauncherApps;
import android.os.Build;
import android.provider.ContactsContract;
import android.widget.Toast;

import com.pelsalia.launcher.GesturesActivity;
import com.pelsalia.launcher.LockAccessibilityService;

import io.github.dhiraj_j_s.minimalsf.R;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Locale;
import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function0;
import kotlin.text.StringsKt;

/**
 * Gesture setup actions; {@code kind} selects which one runs.
 */
public final class GesturesAction implements Function0 {

    /**
     * Selects the branch in invoke(): values 0 to 4 each have their own case, and any other value
     * falls through to the saved-shortcut list.
     */
    public final int kind;
    public final GesturesActivity activity;
    public final GestureAction action;

    public GesturesAction(GesturesActivity gesturesActivity, GestureAction gestureAction, int i) {
        this.kind = i;
        this.activity = gesturesActivity;
        this.action = gestureAction;
    }

    @Override // Function0
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                GesturesActivity activity47 = this.activity;
                GestureAction action47 = this.action;
                int i47 = GesturesActivity.defaultIndex;
                // ShortcutListAction kind 1 lists the chosen app's exported screens, so this kind
                // offers only the primary apps as sources of a screen.
                activity47.showAppChooser(AppRepository.getPrimaryApps(), new ShortcutListAction(activity47, action47, 1));
                return Unit.INSTANCE;
            case 1:
                GesturesActivity this_lock_action = this.activity;
                GestureAction action_for_lockscreen = this.action;
                int i49 = GesturesActivity.defaultIndex;
                // The lock action is saved before the permission check, so the gesture is stored
                // even if the user dismisses the dialog with the later button.
                this_lock_action.saveAction(action_for_lockscreen, "lock");
                LockAccessibilityService service = LockAccessibilityService.instance;
                // On API 28 and up, the dialog appears when the accessibility service is off, and
                // its settings button opens accessibility settings through SettingsAction kind 1.
                // Below API 28 no dialog is shown.
                if (Build.VERSION.SDK_INT >= 28 && !LauncherCompat.isAccessibilityServiceEnabled(this_lock_action)) {
                    DialogHelper.showDialog(this_lock_action, LauncherCompat.getStringRes(R.string.enable_screen_lock), LauncherCompat.getStringRes(R.string.to_lock_the_screen_with), LauncherCompat.getStringRes(R.string.open_settings), LauncherCompat.getStringRes(R.string.later), new SettingsAction(this_lock_action, 1), null, null, null, null, 960);
                }
                return Unit.INSTANCE;
            case 2:
                GesturesActivity this_addFromInstalled = this.activity;
                GestureAction action_addFromInstalled = this.action;
                int i51 = GesturesActivity.defaultIndex;
                // Uses the cached full app list rather than only the primary apps, and
                // ShortcutListAction kind 2 assigns the picked app itself as the gesture's action.
                this_addFromInstalled.showAppChooser(AppRepository.cachedApps, new ShortcutListAction(this_addFromInstalled, action_addFromInstalled, 2));
                return Unit.INSTANCE;
            case 3:
                GesturesActivity this_addContact = this.activity;
                GestureAction action_for_contact = this.action;
                // Records which gesture the picker result belongs to. It must be set before
                // launching, because the result comes back later through shortcutPicker's
                // callback.
                this_addContact.pendingGesture = action_for_contact;
                try {
                    this_addContact.shortcutPicker.launch(new Intent("android.intent.action.PICK", ContactsContract.CommonDataKinds.Phone.CONTENT_URI));
                } catch (Exception unused) {
                    // Launching throws when no app can handle the phone-number pick intent, and
                    // the user then gets a short notice instead of a crash.
                    Toast.makeText(this_addContact, LauncherCompat.getStringRes(R.string.no_contacts_app_found), Toast.LENGTH_SHORT).show();
                }
                return Unit.INSTANCE;
            case 4:
                GesturesActivity this_pickApp = this.activity;
                GestureAction action_for_app = this.action;
                int i55 = GesturesActivity.defaultIndex;
                // Stays false if LauncherApps is unavailable or the permission query throws, and
                // in both cases the user is sent to the home-settings dialog.
                boolean z = false;
                try {
                    LauncherApps launcherApps2 = this_pickApp.getSystemService(LauncherApps.class);
                    if (launcherApps2 != null) {
                        // Only the default launcher holds the shortcut-host permission, and
                        // without it the app's shortcuts cannot be queried.
                        if (launcherApps2.hasShortcutHostPermission()) {
                            z = true;
                        }
                    }
                } catch (Exception unused2) {
                }
                if (z) {
                    this_pickApp.showAppChooser(AppRepository.getPrimaryApps(), new ShortcutListAction(this_pickApp, action_for_app, 0));
                    return Unit.INSTANCE;
                }
                // SettingsAction kind 0 opens the home-app settings, where the user can make this
                // launcher the default.
                DialogHelper.showDialog(this_pickApp, LauncherCompat.getStringRes(R.string.app_shortcuts), LauncherCompat.getStringRes(R.string.android_only_lets_the_default), LauncherCompat.getStringRes(R.string.open_settings), LauncherCompat.getStringRes(R.string.cancel), new SettingsAction(this_pickApp, 0), null, null, null, null, 960);
                return Unit.INSTANCE;
            default:
                GesturesActivity owner = this.activity;
                GestureAction forGesture = this.action;
                int i57 = GesturesActivity.defaultIndex;
                // Each saved entry is a string with a '|' separator. StringsKt.substringAfterLast
                // on that separator supplies the row label, and StringsKt.substringBefore supplies
                // the value that AppRepository.labelFor turns into the row's subtitle.
                ArrayList saved = SettingsPrefs.getSavedShortcuts(owner);
                String title = LauncherCompat.getStringRes(R.string.saved_shortcuts_2);
                String subtitle = LauncherCompat.getStringRes(R.string.added_from_other_apps);
                ArrayList names = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(saved, 10));
                for (Object raw : saved) {
                    names.add(StringsKt.substringAfterLast((String) raw, '|', (String) raw));
                }
                // The names are combined with a fixed 'remove a saved shortcut…' label before they
                // become the row labels.
                String[] labels = (String[]) CollectionsKt.plus(names, "remove a saved shortcut…").toArray(new String[0]);
                int length = saved.size();
                int[] copyOf = new int[length];
                for (int i4 = 0; i4 < length; i4++) {
                    copyOf[i4] = R.drawable.ic_shortcut;
                }
                // The icon array is one slot longer than the saved list, and that last slot gets
                // the close icon to pair with the remove row. For 3 shortcuts, slots 0 to 2 hold
                // ic_shortcut and slot 3 holds ic_close.
                int[] iconList = Arrays.copyOf(copyOf, length + 1);
                iconList[length] = R.drawable.ic_close;
                ArrayList subs = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(saved, 10));
                for (Object raw : saved) {
                    String label = AppRepository.labelFor(owner, StringsKt.substringBefore((String) raw, '|', (String) raw)).toLowerCase(Locale.ROOT);
                    subs.add(label);
                }
                // SavedShortcutHandler receives the same saved list the labels were built from, so
                // a tapped position can be mapped back to its entry.
                DialogHelper.showList(owner, title, labels, iconList, subtitle, (String[]) CollectionsKt.plus(subs, (Object) null).toArray(new String[0]), null, null, new ItemClickHandler(saved, owner, forGesture, 0), 192);
                return Unit.INSTANCE;
        }
    }
}
