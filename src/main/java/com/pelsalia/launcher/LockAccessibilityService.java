/*
 * Publishes the running service through the static instance field, which is set when the system
 * connects the service and cleared in onDestroy. Accessibility events and interrupts are ignored.
 */
package com.pelsalia.launcher;

import android.accessibilityservice.AccessibilityService;
import android.view.accessibility.AccessibilityEvent;

public final class LockAccessibilityService extends AccessibilityService {

    /**
     * Null whenever the service is not connected, so callers must check it first.
     */
    public static LockAccessibilityService instance;

    @Override // android.accessibilityservice.AccessibilityService
    public final void onAccessibilityEvent(AccessibilityEvent accessibilityEvent) {
    }

    @Override // android.app.Service
    public final void onDestroy() {
        instance = null;
        super.onDestroy();
    }

    @Override // android.accessibilityservice.AccessibilityService
    public final void onInterrupt() {
    }

    @Override // android.accessibilityservice.AccessibilityService
    public final void onServiceConnected() {
        super.onServiceConnected();
        instance = this;
    }
}
