/*
 * Handles a settings click: mode 0 closes the activity, and any other mode opens a web page with a
 * VIEW intent.
 */
package app.launcher;

import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.widget.Toast;

import com.pelsalia.launcher.SettingsActivity;

import io.github.dhiraj_j_s.minimalsf.R;

import java.util.Set;
import kotlin.jvm.functions.Function0;

public final class ActionClickListener implements View.OnClickListener {
    public final int mode;
    public final SettingsActivity activity;
    /** The action a tap runs, when the listener is built with one instead of a screen. */
    public final Function0 action;

    public ActionClickListener(SettingsActivity activity, int mode) {
        this.mode = mode;
        this.activity = activity;
        this.action = null;
    }

    public ActionClickListener(Function0 action, int mode) {
        this.mode = mode;
        this.activity = null;
        this.action = action;
    }

    @Override
    public final void onClick(View view) {
        if (action != null) {
            action.invoke();
            return;
        }
        switch (mode) {
            case 0:
                Set hidden = SettingsActivity.hiddenKeys;
                this.activity.finish();
                return;
            default:
                hidden = SettingsActivity.hiddenKeys;
                SettingsActivity target = this.activity;
                try {
                    String url = "https://code.example/launcher";
                    target.startActivity((new Intent("android.intent.action.VIEW", Uri.parse(url))));
                } catch (Exception e) {
                    // startActivity throws when no app can handle the VIEW intent; that failure
                    // becomes a short toast instead of a crash.
                    Toast.makeText(this.activity, (CharSequence) LauncherCompat.getStringRes(R.string.no_browser_found), Toast.LENGTH_SHORT).show();
                }
                return;
        }
    }
}
