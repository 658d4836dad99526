/*
 * Forwards each change in the active media sessions to the launcher:
 * LauncherActivity.pickActiveController picks a controller from the new list and
 * updateMediaController receives it.
 */
package app.launcher;

import android.media.session.MediaSessionManager;

import com.pelsalia.launcher.LauncherActivity;

import java.util.List;

public final class MediaSessionListener implements MediaSessionManager.OnActiveSessionsChangedListener {
    public final LauncherActivity launcher;

    public MediaSessionListener(LauncherActivity launcher) {
        this.launcher = launcher;
    }

    @Override
    public final void onActiveSessionsChanged(List list) {
        launcher.updateMediaController(LauncherActivity.pickActiveController(list));
    }
}
