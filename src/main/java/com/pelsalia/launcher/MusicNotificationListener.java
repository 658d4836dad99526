/*
 * A notification listener whose posted and removed callbacks do nothing; it holds no state besides
 * the constant DEFAULT, which is 0.
 */
package com.pelsalia.launcher;

import android.service.notification.NotificationListenerService;
import android.service.notification.StatusBarNotification;

public final class MusicNotificationListener extends NotificationListenerService {

    public static final int defaultValue;

    static {
        defaultValue = 0;
    }

    @Override // android.service.notification.NotificationListenerService
    public final void onNotificationPosted(StatusBarNotification statusBarNotification) {
    }

    @Override // android.service.notification.NotificationListenerService
    public final void onNotificationRemoved(StatusBarNotification statusBarNotification) {
    }
}
