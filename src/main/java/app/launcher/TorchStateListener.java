/*
 * Writes into static ViewUtils fields, so every reader of ViewUtils.torchOn sees the change.
 */
package app.launcher;

import android.hardware.camera2.CameraManager;

import util.ViewUtils;

/**
 * Keeps the stored torch state in sync for the tracked camera, including changes
 * made outside the launcher.
 */
public final class TorchStateListener extends CameraManager.TorchCallback {
    @Override
    public final void onTorchModeChanged(String cameraId, boolean flashOn) {
        // getClass() throws NullPointerException on a null id before the comparison.
        cameraId.getClass();
        if (cameraId.equals(ViewUtils.torchCameraId)) {
            ViewUtils.torchOn = flashOn;
        }
    }
}
