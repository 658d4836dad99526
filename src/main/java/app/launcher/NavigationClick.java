package app.launcher;

import android.app.Activity;
import android.view.View;

/** The back button of a screen: it closes the screen. */
public final class NavigationClick implements View.OnClickListener {
    public final int kind;
    public final Activity activity;

    public NavigationClick(int kind, Activity activity) {
        this.kind = kind;
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        this.activity.finish();
    }
}
