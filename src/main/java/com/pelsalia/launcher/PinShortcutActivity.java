/*
 * Handles a system request to pin a shortcut. It reads the pin request from the launching intent
 * and rejects anything that is not a valid shortcut request with a toast, then finishes. Otherwise
 * it derives a lowercase label and shows a save/cancel dialog. The dialog's positive action is a
 * PinRequestAction holding the request, this activity, the shortcut and that label.
 */
package com.pelsalia.launcher;

import android.content.pm.LauncherApps;
import android.content.pm.ShortcutInfo;
import android.os.Bundle;
import android.widget.Toast;

import dialog.BaseActivity;

import io.github.dhiraj_j_s.minimalsf.R;

import java.util.Locale;

import app.launcher.AppRepository;
import app.launcher.DialogHelper;
import app.launcher.LauncherCompat;
import app.launcher.PinRequestAction;
import app.launcher.TaskRunner;

public final class PinShortcutActivity extends BaseActivity {
    public static final int NO_FLAGS = 0;

    @Override
    public final void onCreate(Bundle bundle) {
        // Runs before super.onCreate, and the dark-mode flag is updated only after it;
        // SettingsActivity uses the same order.
        LauncherCompat.applyDefaultNightMode(this);
        super.onCreate(bundle);
        LauncherCompat.updateDarkModeFlag(this);

        LauncherApps pinShortcutLauncherApps = getSystemService(LauncherApps.class);
        LauncherApps.PinItemRequest pinItemRequest = null;
        if (pinShortcutLauncherApps != null) {
            try {
                // Any exception from reading the request is swallowed and leaves the request null,
                // so it ends in the rejection branch below instead of crashing.
                pinItemRequest = pinShortcutLauncherApps.getPinItemRequest(getIntent());
            } catch (Exception ignored) {
            }
        }
        ShortcutInfo pinShortcutInfo = pinItemRequest == null ? null : pinItemRequest.getShortcutInfo();
        // Rejects a missing request, one no longer valid, a non-shortcut request type (such as a
        // widget) or one without shortcut info, then finishes and returns so no dialog appears.
        if (pinItemRequest == null || !pinItemRequest.isValid()
                || pinItemRequest.getRequestType() != LauncherApps.PinItemRequest.REQUEST_TYPE_SHORTCUT
                || pinShortcutInfo == null) {
            Toast.makeText(this, LauncherCompat.string(R.string.minimalsf_can_t_add_that), Toast.LENGTH_SHORT).show();
            finish();
            return;
        }

        // Label fallback runs short label, then long label, then the shortcut id, which the
        // platform never returns as null, so toString below always has a value.
        CharSequence sourceShortLabel = pinShortcutInfo.getShortLabel();
        if (sourceShortLabel == null) {
            sourceShortLabel = pinShortcutInfo.getLongLabel();
        }
        if (sourceShortLabel == null) {
            sourceShortLabel = pinShortcutInfo.getId();
        }
        // Locale.ROOT keeps lowercasing the same on every device locale; for example, a long label
        // "Open Inbox" with no short label becomes "open inbox".
        String shortcutLabel = sourceShortLabel.toString().toLowerCase(Locale.ROOT);
        PinRequestAction pinRequestConfig = new PinRequestAction(
                pinItemRequest,
                this,
                pinShortcutInfo,
                shortcutLabel
        );

        String pinDialogTitle = LauncherCompat.string(R.string.save_shortcut);
        String pinDialogMessage = LauncherCompat.string(
                R.string.from_n_nit_shows_up,
                new Object[]{
                        shortcutLabel,
                        AppRepository.labelFor(this, pinShortcutInfo.getPackage())
                }
        );
        String pinPositiveText = LauncherCompat.string(R.string.save);
        String pinNegativeText = LauncherCompat.string(R.string.cancel);
        DialogHelper.showDialog(
                this,
                pinDialogTitle,
                pinDialogMessage,
                pinPositiveText,
                pinNegativeText,
                pinRequestConfig,
                null,
                new TaskRunner(0, this),
                null,
                null,
                // bit mask of the arguments left at their defaults
                832
        );
    }
}
