/*
 * Calls call() on the wrapped LauncherTask and returns Unit.INSTANCE. The kind value is stored, but
 * both branches do the same thing.
 */
package app.launcher;

import com.pelsalia.launcher.LauncherActivity;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/**
 * Runs the wrapped launcher task; both kinds behave the same.
 */
public final class DelegatingAction implements Function0 {

    public final int kind;
    public final LauncherTask task;

    public DelegatingAction(LauncherTask launcherTask, int i) {
        this.kind = i;
        this.task = launcherTask;
    }

    @Override // Function0
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                LauncherTask launcherTask = this.task;
                int i71 = LauncherActivity.requestCode;
                // Whatever call() produces is not passed on, and callers always receive
                // Unit.INSTANCE.
                launcherTask.call();
                return Unit.INSTANCE;
            default:
                LauncherTask launcherTask2 = this.task;
                int i73 = LauncherActivity.requestCode;
                launcherTask2.call();
                return Unit.INSTANCE;
        }
    }
}
