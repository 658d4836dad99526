package util;

import androidx.activity.result.ActivityResultCallback;

import com.pelsalia.launcher.GesturesActivity;

/** Gets the answer to the call permission request and redraws the gesture rows with it. */
public final class AppPickCallback implements ActivityResultCallback {
    public final GesturesActivity activity;

    public AppPickCallback(GesturesActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onActivityResult(Object result) {
        activity.refreshStates();
    }
}
