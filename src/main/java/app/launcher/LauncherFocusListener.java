/*
 * Calls LauncherActivity.handleFocusChange on every focus change, whether the view gained or lost
 * focus; the view and flag are not passed on.
 */
package app.launcher;

import android.view.View;

import com.pelsalia.launcher.LauncherActivity;

public final class LauncherFocusListener implements View.OnFocusChangeListener {

    public final LauncherActivity activity;

    public LauncherFocusListener(LauncherActivity activity) { this.activity = activity; }

    @Override
    public final void onFocusChange(View it, boolean hasFocus) {
        int i = LauncherActivity.initMarker;
        this.activity.handleFocusChange();
    }
}
