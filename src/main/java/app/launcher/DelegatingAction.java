/*
 * Calls call() on the wrapped LauncherTask and returns kotlin.Unit.INSTANCE. The kind value is stored, but
 * both branches do the same thing.
 */
package app.launcher;

import com.pelsalia.launcher.LauncherActivity;

/**
 * Runs the wrapped launcher task; both kinds behave the same.
 */
public final class DelegatingAction implements e1.a_2 {

    public final int kind;
    public final LauncherTask task;

    public DelegatingAction(LauncherTask launcherTask, int i) {
        this.kind = i;
        this.task = launcherTask;
    }

    @Override // e1.a_2
    public final Object a() {
        switch (this.kind) {
            case 0:
                LauncherTask launcherTask = this.task;
                int i71 = LauncherActivity.requestCode;
                // Whatever call() produces is not passed on, and callers always receive kotlin.Unit.INSTANCE.
                launcherTask.call();
                return kotlin.Unit.INSTANCE;
            default:
                LauncherTask launcherTask2 = this.task;
                int i73 = LauncherActivity.requestCode;
                launcherTask2.call();
                return kotlin.Unit.INSTANCE;
        }
    }
}
