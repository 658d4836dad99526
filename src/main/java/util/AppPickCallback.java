package util;

import androidx.activity.result.c_2;

import com.pelsalia.launcher.GesturesActivity;

/** Gets the answer to the call permission request and redraws the gesture rows with it. */
public final class AppPickCallback implements c_2 {
    public final GesturesActivity activity;

    public AppPickCallback(GesturesActivity activity) {
        this.activity = activity;
    }

    @Override
    public void a(Object result) {
        activity.refreshStates();
    }
}
