/*
 * Runs one launcher action, chosen by mode, as a parameterless callback, or as a posted task. It returns Unit.INSTANCE,
 * except mode 1, which returns a pixel size. Mode 0 reloads and redisplays the app list and, on
 * first launch, shows a welcome dialog. Other modes re-filter the search results, open the
 * accessibility, home or launcher settings screens, or refresh the screen-time text. Fields of
 * LauncherActivity that must be set before use are checked, and a missing one is reported through
 * Intrinsics.throwUninitializedPropertyAccessException with its name, followed by throw null.
 */
package app.launcher;

import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.ResolveInfo;
import android.os.Build;
import android.view.View;
import android.view.Window;
import android.widget.EditText;
import android.widget.TextView;

import androidx.core.view.SoftwareKeyboardControllerCompat;
import androidx.core.view.WindowInsetsControllerCompat;

import com.pelsalia.launcher.LauncherActivity;
import com.pelsalia.launcher.SettingsActivity;

import io.github.dhiraj_j_s.minimalsf.R;

import java.util.Set;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;

public final class LauncherTask implements Function0, Runnable {
    public final LauncherActivity launcherActivity;
    public final int mode;

    public LauncherTask(LauncherActivity launcherActivity, int i) {
        this.mode = i;
        this.launcherActivity = launcherActivity;
    }

    @Override
    public final Object invoke() {
        switch (this.mode) {
            case 0:
                final LauncherActivity launcherActivity2 = this.launcherActivity;
                int i = LauncherActivity.STATE_FLAGS;
                // Apps are reloaded before either branch below redisplays the list.
                launcherActivity2.reloadApps();
                if (launcherActivity2.showingAllApps) {
                    AppListAdapter appListAdapter = launcherActivity2.adapter;
                    if (appListAdapter != null) {
                        Set set = AppRepository.cloneUserHashes;
                        // In the all-apps view, the adapter gets the whole cached list with an
                        // empty filter and the saved list flag, and then onAppListUpdated runs.
                        appListAdapter.updateItems(AppRepository.cachedApps, "", SettingsPrefs.getHiddenApps(launcherActivity2));
                        launcherActivity2.onAppListUpdated();
                    } else {
                        Intrinsics.throwUninitializedPropertyAccessException("adapter");
                        throw null;
                    }
                } else {
                    EditText editText = launcherActivity2.searchInput;
                    if (editText != null) {
                        // In search mode the current query is applied again, passing whether the
                        // window has focus.
                        launcherActivity2.filterApps(editText.getText().toString(), launcherActivity2.hasWindowFocus());
                    } else {
                        Intrinsics.throwUninitializedPropertyAccessException("searchInput");
                        throw null;
                    }
                }
                if (SettingsPrefs.isFirstLaunch(launcherActivity2)) {
                    // Records first_launch_done in launcher_prefs before the dialog is built;
                    // apply writes it to disk in the background.
                    launcherActivity2.getSharedPreferences("launcher_prefs", Context.MODE_PRIVATE).edit().putBoolean("first_launch_done", true).apply();
                    Intent homeIntent = new Intent("android.intent.action.MAIN").addCategory("android.intent.category.HOME");
                    ResolveInfo resolveActivity = launcherActivity2.getPackageManager().resolveActivity(homeIntent, 65536);
                    ActivityInfo activityInfo = resolveActivity != null ? resolveActivity.activityInfo : null;
                    // The app counts as the default launcher when the activity resolved for the
                    // home intent belongs to its own package; an unresolved intent counts as not
                    // default.
                    boolean isDefaultLauncher = Intrinsics.areEqual(activityInfo != null ? activityInfo.packageName : null, launcherActivity2.getPackageName());
                    LauncherTask launcherTask = new LauncherTask(launcherActivity2, 5);
                    StringBuilder sb = new StringBuilder();
                    sb.append(LauncherCompat.getStringRes(R.string.type_to_launch_any_app, new Object[0]));
                    // The set-as-default hint is added only when the app is not the default
                    // launcher.
                    sb.append(!isDefaultLauncher ? LauncherCompat.getStringRes(R.string.n_nset_minimalsf_as_your, new Object[0]) : "");
                    String message = sb.toString();
                    // As the default, the dialog offers settings (mode 5 through DelegatingAction)
                    // and a later button. Otherwise its main button runs mode 6 to open the home
                    // settings screen, and settings moves to an extra button.
                    if (isDefaultLauncher) {
                        String stringRes = LauncherCompat.getStringRes(R.string.welcome_to_minimalsf, new Object[0]);
                        String stringRes2 = LauncherCompat.getStringRes(R.string.later, new Object[0]);
                        DialogHelper.showConfirmDialog(launcherActivity2, stringRes, message, LauncherCompat.getStringRes(R.string.settings_2, new Object[0]), stringRes2, new DelegatingAction(launcherTask, 0), new CallbackAction(1), null, null, null, 896);
                    } else {
                        String stringRes3 = LauncherCompat.getStringRes(R.string.welcome_to_minimalsf, new Object[0]);
                        String stringRes4 = LauncherCompat.getStringRes(R.string.later, new Object[0]);
                        String stringRes5 = LauncherCompat.getStringRes(R.string.settings_2, new Object[0]);
                        DialogHelper.showConfirmDialog(launcherActivity2, stringRes3, message, LauncherCompat.getStringRes(R.string.set_default, new Object[0]), stringRes4, new LauncherTask(launcherActivity2, 6), new CallbackAction(1), null, stringRes5, new DelegatingAction(launcherTask, 1), 128);
                    }
                }
                return Unit.INSTANCE;
            case 1:
                LauncherActivity launcherActivity3 = this.launcherActivity;
                int i2 = LauncherActivity.STATE_FLAGS;
                // Returns 48 dp converted to pixels for this activity.
                return launcherActivity3.dpToPx(48.0f);
            case 2:
                LauncherActivity launcherActivity4 = this.launcherActivity;
                int i3 = LauncherActivity.STATE_FLAGS;
                // Re-filters only while the activity is alive, in search mode and with a non-empty
                // query; the query is read again from searchInput, and focus is passed as false.
                if (!launcherActivity4.isDestroyed() && !launcherActivity4.showingAllApps) {
                    EditText editText2 = launcherActivity4.searchInput;
                    if (editText2 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("searchInput");
                        throw null;
                    } else {
                        CharSequence text = editText2.getText();
                        if (text != null && text.length() != 0) {
                            EditText editText3 = launcherActivity4.searchInput;
                            if (editText3 != null) {
                                launcherActivity4.filterApps(editText3.getText().toString(), false);
                            } else {
                                Intrinsics.throwUninitializedPropertyAccessException("searchInput");
                                throw null;
                            }
                        }
                    }
                }
                return Unit.INSTANCE;
            case 3:
                LauncherActivity launcherActivity5 = this.launcherActivity;
                int i4 = LauncherActivity.STATE_FLAGS;
                // Goes through openSettingsAction, which on API 33 and later may show a warning
                // dialog instead of opening the screen.
                LauncherCompat.openSettingsAction(launcherActivity5, "android.settings.ACCESSIBILITY_SETTINGS");
                return Unit.INSTANCE;
            case 4:
                LauncherActivity launcherActivity6 = this.launcherActivity;
                int i5 = LauncherActivity.STATE_FLAGS;
                if (!launcherActivity6.isDestroyed()) {
                    TextView textView = launcherActivity6.screenTimeText;
                    if (textView != null) {
                        // Skipped once the activity is destroyed; otherwise it shows the total
                        // usage, formatted by UsageStats, inside the screen_time_2 string.
                        textView.setText(LauncherCompat.getStringRes(R.string.screen_time_2, UsageStats.formatDuration(UsageStats.getTotalUsage())));
                    } else {
                        Intrinsics.throwUninitializedPropertyAccessException("screenTimeText");
                        throw null;
                    }
                }
                return Unit.INSTANCE;
            case 5:
                LauncherActivity launcherActivity7 = this.launcherActivity;
                int i6 = LauncherActivity.STATE_FLAGS;
                launcherActivity7.startActivity(new Intent((Context) launcherActivity7, SettingsActivity.class));
                return Unit.INSTANCE;
            case 6:
                LauncherActivity launcherActivity8 = this.launcherActivity;
                int i7 = LauncherActivity.STATE_FLAGS;
                try {
                    // A failure to open the home settings screen is ignored.
                    launcherActivity8.startActivity(new Intent("android.settings.HOME_SETTINGS"));
                } catch (Exception unused) {
                }
                return Unit.INSTANCE;
            default:
                LauncherActivity launcherActivity9 = this.launcherActivity;
                // Unlike mode 2, this re-filters every time, using the current query with focus
                // false.
                EditText editText4 = launcherActivity9.searchInput;
                if (editText4 != null) {
                    launcherActivity9.filterApps(editText4.getText().toString(), false);
                    return Unit.INSTANCE;
                }
                Intrinsics.throwUninitializedPropertyAccessException("searchInput");
                throw null;
        }
    }

    /** Runs the action, as a caller that holds it as a task asks. */
    public final Object call() {
        return invoke();
    }

    /** Run as a posted task: the deferred update, hiding the todo undo, the keyboard or the tip, or ending the cooldown. */
    @Override
    public final void run() {
        switch (this.mode) {
            case 0:
                int i2 = LauncherActivity.launchFlags;
                this.launcherActivity.runDeferredUpdate();
                break;
            case 1:
                View view = this.launcherActivity.todoUndo;
                if (view == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("todoUndo");
                    throw null;
                }
                view.setVisibility(View.GONE);
                this.launcherActivity.refreshTodos();
                break;
            case 2:
                int i3 = LauncherActivity.launchFlags;
                LauncherActivity activity = this.launcherActivity;
                // The keyboard is only hidden while the window has focus and keepKeyboardOpen is
                // false; otherwise this kind does nothing.
                if (activity.hasWindowFocus() && !activity.keepKeyboardOpen) {
                    Window window = activity.getWindow();
                    EditText editText = activity.searchInput;
                    if (editText == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("searchInput");
                        throw null;
                    }
                    // hide the soft keyboard (ime inset type 8)
                    SoftwareKeyboardControllerCompat receiver = new SoftwareKeyboardControllerCompat((View) editText);
                    // The controller is built with a different last argument on API 30 and above
                    // than on older releases.
                    WindowInsetsControllerCompat insetsController = Build.VERSION.SDK_INT >= 30 ? new WindowInsetsControllerCompat(window, receiver, 1) : new WindowInsetsControllerCompat(window, receiver, 0);
                    insetsController.hide(8);
                    break;
                }
                break;
            case 3:
                View view2 = this.launcherActivity.homeTipView;
                if (view2 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("homeTipView");
                    throw null;
                }
                view2.setVisibility(View.GONE);
                View view3 = this.launcherActivity.homeTipView;
                if (view3 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("homeTipView");
                    throw null;
                }
                // Alpha is reset to full after hiding, so the view is not left partly transparent
                // the next time it becomes visible.
                view3.setAlpha(1.0f);
                break;
            case 4:
                // Kind 4 and every other kind not matched above clear cooldownActive.
                this.launcherActivity.cooldownActive = false;
                break;
            default:
                this.launcherActivity.cooldownActive = false;
                break;
        }
    }
}
