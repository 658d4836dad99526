/*
 * Forwards media session events to the LauncherActivity it was built with: metadata changes go to
 * updateMetadata, playback changes swap the play/pause icon and refresh the playback UI, and a
 * destroyed session clears the activity's controller.
 */
package app.launcher;

import android.media.MediaMetadata;
import android.media.session.MediaController;
import android.media.session.PlaybackState;
import android.widget.ImageView;

import com.pelsalia.launcher.LauncherActivity;

import kotlin.jvm.internal.Intrinsics;

import io.github.dhiraj_j_s.minimalsf.R;

public final class MusicCallback extends MediaController.Callback {

    public final LauncherActivity activity;

    public MusicCallback(LauncherActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onMetadataChanged(MediaMetadata metadata) {

        int stateCode = LauncherActivity.stateCode;
        activity.updateMetadata(metadata);
    }

    @Override
    public final void onPlaybackStateChanged(PlaybackState playbackState) {

        int stateCode = LauncherActivity.stateCode;
        LauncherActivity launcherActivity = activity;
        ImageView imageView = launcherActivity.musicIconView;
        // The icon view must be set before any playback change arrives; if it is null,
        // throwUninitialized throws and no UI update happens.
        if (imageView == null) {
            Intrinsics.throwUninitializedPropertyAccessException("musicIconView");
            throw null;
        }
        // State 3 is PlaybackState.STATE_PLAYING
        imageView.setImageResource(playbackState != null && playbackState.getState() == 3 ? R.drawable.ic_pause : R.drawable.ic_play);
        launcherActivity.updatePlaybackUi();
        // onPlaying runs only for the playing state and only after the icon and UI refresh; a null
        // state counts as not playing.
        if (playbackState != null && playbackState.getState() == 3) {
            launcherActivity.onPlaying();
        }
    }

    @Override
    public final void onSessionDestroyed() {

        int stateCode = LauncherActivity.stateCode;
        activity.updateMediaController(null);
    }
}
