/*
 * Calls the launcher's refreshLayout on every global layout pass of the view tree, so whatever
 * refreshLayout does is repeated each time layout runs.
 */
package app.launcher;

import android.view.ViewTreeObserver;

import com.pelsalia.launcher.LauncherActivity;

/**
 * Forwards global layout changes to the launcher.
 */
public final class LauncherLayoutListener implements ViewTreeObserver.OnGlobalLayoutListener {

    public final LauncherActivity activity;

    public LauncherLayoutListener(LauncherActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onGlobalLayout() {
        int i = LauncherActivity.requestCode;
        this.activity.refreshLayout();
    }
}
