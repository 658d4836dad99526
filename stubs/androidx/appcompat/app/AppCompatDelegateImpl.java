/* Stand-in, written from its callers, for androidx.appcompat's AppCompatDelegateImpl (served only as an AAR). */
package androidx.appcompat.app;

import android.app.UiModeManager;
import android.content.Context;
import android.os.Build;
import android.view.Window;

import java.lang.ref.WeakReference;

/** The delegate of one window: asks for its features and applies the night mode asked for. */
public final class AppCompatDelegateImpl extends AppCompatDelegate {
    public final Context context;
    public final Window window;

    public AppCompatDelegateImpl(Context context, Window window) {
        this.context = context;
        this.window = window;
        synchronized (sActivityDelegatesLock) {
            sActivityDelegates.add(new WeakReference<>(this));
        }
    }

    @Override
    public boolean requestWindowFeature(int featureId) {
        return window.requestFeature(featureId);
    }

    /** Applies the night mode in sDefaultNightMode: 1 light, 2 dark, -1 as the phone is; Android asks an app for it from 12 on. */
    public boolean applyDayNight(boolean allowRecreation, boolean isLocalNightMode) {
        UiModeManager uiModeManager = context.getSystemService(UiModeManager.class);
        if (uiModeManager == null || Build.VERSION.SDK_INT < 31) {
            return false;
        }
        uiModeManager.setApplicationNightMode(sDefaultNightMode == 1 ? UiModeManager.MODE_NIGHT_NO : sDefaultNightMode == 2 ? UiModeManager.MODE_NIGHT_YES : UiModeManager.MODE_NIGHT_AUTO);
        return true;
    }
}
