package app.launcher;

import android.view.View;

import com.pelsalia.launcher.SettingsActivity;
import kotlin.jvm.functions.Function0;

/**
 * Hides a settings row once it has nothing to offer: built with the activity first, the row that
 * asks to become the default launcher, once it is; built with the row first, the row that offers
 * the extended plug-in, once it is installed and granted.
 */
public final class RowStateUpdater implements Function0 {
    public final SettingsActivity activity;
    public final View row;
    public final boolean forExtended;

    public RowStateUpdater(SettingsActivity activity, View row) {
        this.activity = activity;
        this.row = row;
        this.forExtended = false;
    }

    public RowStateUpdater(View row, SettingsActivity activity) {
        this.activity = activity;
        this.row = row;
        this.forExtended = true;
    }

    @Override
    public final Object invoke() {
        boolean done = this.forExtended ? ExtendedProvider.hasExtendedAccess(this.activity) : this.activity.isDefaultLauncher();
        this.row.setVisibility(done ? View.GONE : View.VISIBLE);
        return "";
    }
}
