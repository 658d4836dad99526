package dialog;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import app.launcher.AppRepository;

/** Reloads the app list when a work profile is added, removed or switched on or off. */
public final class PackageChangeReceiver extends BroadcastReceiver {
    public final int kind;
    public final Context context;

    public PackageChangeReceiver(int kind, Context context) {
        this.kind = kind;
        this.context = context;
    }

    @Override
    public void onReceive(Context receiverContext, Intent intent) {
        AppRepository.scheduleLoad(context);
    }
}
