/*
 * Stand-in for the filter library's camera (org.wysaid): no camera is opened, so none to stop.
 */
package org.wysaid.camera;

public final class CameraInstance {
    private static final CameraInstance INSTANCE = new CameraInstance();

    public static CameraInstance getInstance() {
        return INSTANCE;
    }

    public void stopCamera() {
    }
}
