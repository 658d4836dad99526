/*
 * Checks that the launcher's music row follows a media session that is already playing when the
 * launcher starts. While it plays, the row shows the title and artist with a pause icon; once a
 * paused state arrives, the row is hidden. The listener grant, the show_music preference and the
 * controller must all be in place before TestApps.start, because the activity reads them as it
 * comes up.
 */
package com.pelsalia.launcher;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.ComponentName;
import android.content.Context;
import android.media.MediaMetadata;
import android.media.session.MediaController;
import android.media.session.MediaSessionManager;
import android.media.session.PlaybackState;
import android.provider.Settings;
import android.view.View;

import io.github.dhiraj_j_s.minimalsf.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class MusicRowTest {
    @Test
    public void thePlayingSessionShowsInTheMusicRowUntilItPauses() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        // Lists the launcher's notification listener in the secure setting that grants listener
        // access, which is needed to reach other apps' media controllers.
        Settings.Secure.putString(context.getContentResolver(), "enabled_notification_listeners",
                new ComponentName(context, MusicNotificationListener.class).flattenToString());
        context.getSharedPreferences("launcher_prefs", 0).edit().putBoolean("show_music", true).commit();
        // The session only supplies a token; the controller's metadata and state come from
        // Robolectric's shadow.
        MediaController controller = new MediaController(context, new android.media.session.MediaSession(context, "player").getSessionToken());
        shadowOf(controller).setMetadata(new MediaMetadata.Builder()
                .putString(MediaMetadata.METADATA_KEY_TITLE, "Song").putString(MediaMetadata.METADATA_KEY_ARTIST, "Band").build());
        shadowOf(controller).setPlaybackState(new PlaybackState.Builder().setState(PlaybackState.STATE_PLAYING, 0, 1).build());
        shadowOf(context.getSystemService(MediaSessionManager.class)).addController(controller);

        LauncherActivity activity = TestApps.start();
        assertEquals(View.VISIBLE, activity.musicRow.getVisibility());
        // The test expects title and artist joined with " · ".
        assertEquals("Song · Band", activity.musicTitle.getText().toString());
        assertEquals(R.drawable.ic_pause, shadowOf(activity.musicIconView.getDrawable()).getCreatedFromResId());
        shadowOf(controller).executeOnPlaybackStateChanged(new PlaybackState.Builder().setState(PlaybackState.STATE_PAUSED, 0, 0).build());
        // The paused state is delivered through the main looper, so the looper is idled before the
        // row is checked.
        org.robolectric.shadows.ShadowLooper.idleMainLooper();
        assertEquals(R.drawable.ic_play, shadowOf(activity.musicIconView.getDrawable()).getCreatedFromResId());
        assertEquals(View.GONE, activity.musicRow.getVisibility());
    }
}
