package dialog;

import android.content.Context;

import app.launcher.AppRepository;

/** Loads the app list off the main thread and hands it to the main thread as DeferredTask 2. */
public final class ContextLoader implements Runnable {
    public final Context context;
    public final int kind;

    public ContextLoader(Context context, int kind) {
        this.context = context;
        this.kind = kind;
    }

    @Override
    public void run() {
        AppRepository.mainHandler.post(new DeferredTask(AppRepository.loadApps(context), 2, context));
    }
}
