/*
 * Forwards every touch on the view to the given GestureDetector and always reports the event
 * consumed, so the view's own touch handling never runs.
 */
package app.launcher;

import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;

import com.pelsalia.launcher.LauncherActivity;

public final class GestureTouchListener implements View.OnTouchListener {

    public final GestureDetector detector;

    public GestureTouchListener(GestureDetector detector) { this.detector = detector; }

    @Override
    public final boolean onTouch(View view, MotionEvent event) {
        int i = LauncherActivity.initMarker;
        this.detector.onTouchEvent(event);
        return true;
    }
}
