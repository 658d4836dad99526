/*
 * Keeps two self-rescheduling loops on the activity's handler: mode 0 runs the minute tick and the
 * screen-time label, and other modes refresh the RAM readout. Each run posts itself again, so a
 * loop continues as long as its instance stays posted.
 */
package app.launcher;

import android.app.ActivityManager;
import android.content.Context;
import android.widget.TextView;

import com.pelsalia.launcher.LauncherActivity;

import dialog.DeferredTask;

import io.github.dhiraj_j_s.minimalsf.R;

// Mode 0 runs at the start of every minute; other modes refresh the RAM readout every two seconds
public final class PeriodicUpdater implements Runnable {
    public final int mode;
    public final LauncherActivity activity;

    public PeriodicUpdater(LauncherActivity activity, int mode) {
        this.mode = mode;
        this.activity = activity;
    }

    @Override
    public final void run() {
        TextView label;
        switch (mode) {
            case 0:
                int marker = LauncherActivity.initMarker;
                this.activity.onMinuteTick();
                LauncherActivity launcher = this.activity;
                boolean showScreenTime = SettingsPrefs.isScreenTimeShown(launcher);
                label = launcher.screenTimeText;
                // Visibility 0 shows the label and 8 hides it without reserving space.
                label.setVisibility(showScreenTime ? 0 : 8);
                launcher.refreshStatusViews();
                if (showScreenTime) {
                    if (!UsageStats.hasUsageAccess(launcher)) {
                        label = launcher.screenTimeText;
                        label.setText(LauncherCompat.getStringRes(R.string.tap_to_allow_screen_time));
                    } else {
                        if (UsageStats.usageMap.isEmpty()) {
                            label = launcher.screenTimeText;
                            label.setText(LauncherCompat.getStringRes(R.string.screen_time));
                        }
                        LauncherTask task = new LauncherTask(launcher, 4);
                        Context appContext = launcher.getApplicationContext();
                        // Usage data is loaded off the main thread on UsageStats.executor; until
                        // it is present, the label shows the plain screen-time text set above.
                        UsageStats.executor.execute(new DeferredTask(appContext, 4, task));
                    }
                }
                // The delay reaches the next whole minute plus 20 ms; for example, at 45000 ms
                // into a minute it is 60000 - 45000 + 20 = 15020 ms.
                this.activity.handler.postDelayed(this, 60000L - System.currentTimeMillis() % (long) 60000 + (long) 20);
                return;
            default:
                label = this.activity.ramText;
                String text = "ram ---mb";
                try {
                    ActivityManager.MemoryInfo mi = new ActivityManager.MemoryInfo();
                    Object service = this.activity.getSystemService(Context.ACTIVITY_SERVICE);
                    ((ActivityManager) service).getMemoryInfo(mi);
                    long total = mi.totalMem;
                    long used = mi.totalMem - mi.availMem;
                    // Dividing by 1048576 (2^20) gives whole mebibytes; for example, a total of
                    // 4294967296 bytes shows as 4096.
                    text = "ram " + used / (long) 1048576 + '/' + total / (long) 1048576 + "mb";
                } catch (Exception e) {
                }
                // If reading memory info fails, the placeholder text is shown and polling still
                // continues.
                label.setText(text);
                this.activity.handler.postDelayed(this, 2000L);
                return;
        }
    }
}
