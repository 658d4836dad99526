/*
 * Routes a long press on the view to LauncherActivity.handleLongPress and returns true, which
 * consumes the press so no click follows it.
 */
package app.launcher;

import android.view.View;

import com.pelsalia.launcher.LauncherActivity;

public final class LauncherLongClickListener implements View.OnLongClickListener {

    public final LauncherActivity activity;

    public LauncherLongClickListener(LauncherActivity activity) { this.activity = activity; }

    @Override
    public final boolean onLongClick(View it) {
        int i = LauncherActivity.initMarker;
        this.activity.handleLongPress();
        return true;
    }
}
