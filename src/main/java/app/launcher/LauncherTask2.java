package app.launcher;

import android.os.Build;
import android.view.View;
import android.view.Window;
import android.widget.EditText;

import com.pelsalia.launcher.LauncherActivity;

public final class LauncherTask2 implements Runnable {
    public final int kind;
    public final LauncherActivity activity;

    public LauncherTask2(LauncherActivity launcherActivity, int kind) {
        this.kind = kind;
        this.activity = launcherActivity;
    }

    @Override
    public final void run() {
        switch (this.kind) {
            case 0:
                int i2 = LauncherActivity.launchFlags;
                this.activity.runDeferredUpdate();
                break;
            case 1:
                View view = this.activity.todoUndo;
                if (view == null) {
                    f1.d_2.c("todoUndo");
                    throw null;
                }
                view.setVisibility(8);
                this.activity.refreshTodos();
                break;
            case 2:
                int i3 = LauncherActivity.launchFlags;
                LauncherActivity activity = this.activity;
                // The keyboard is only hidden while the window has focus and keepKeyboardOpen is
                // false; otherwise this kind does nothing.
                if (activity.hasWindowFocus() && !activity.keepKeyboardOpen) {
                    Window window = activity.getWindow();
                    EditText editText = activity.searchInput;
                    if (editText == null) {
                        f1.d_2.c("searchInput");
                        throw null;
                    }
                    // hide the soft keyboard (ime inset type 8)
                    a0.e_2 receiver = new a0.e_2((View) editText);
                    // The controller is built with a different last argument on API 30 and above
                    // than on older releases.
                    y.w1 insetsController = Build.VERSION.SDK_INT >= 30 ? new y.w1(window, receiver, 1) : new y.w1(window, receiver, 0);
                    insetsController.t(8);
                    break;
                }
                break;
            case 3:
                View view2 = this.activity.homeTipView;
                if (view2 == null) {
                    f1.d_2.c("homeTipView");
                    throw null;
                }
                view2.setVisibility(8);
                View view3 = this.activity.homeTipView;
                if (view3 == null) {
                    f1.d_2.c("homeTipView");
                    throw null;
                }
                // Alpha is reset to full after hiding, so the view is not left partly transparent
                // the next time it becomes visible.
                view3.setAlpha(1.0f);
                break;
            case 4:
                // Kind 4 and every other kind not matched above clear cooldownActive.
                this.activity.cooldownActive = false;
                break;
            default:
                this.activity.cooldownActive = false;
                break;
        }
    }
}
