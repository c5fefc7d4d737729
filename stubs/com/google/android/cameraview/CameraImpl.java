// Stand-in for SmartCamera (me.pqpo.smartcameralib, with its bundled com.google.android.cameraview), which the registry doesn't serve.
// Here: the camera handle passed to callbacks; no camera is driven.
package com.google.android.cameraview;

public abstract class CameraImpl {

    public abstract static class Callback {
        public void onCameraOpened(CameraImpl camera) {
        }

        public void onPictureTaken(CameraImpl camera, byte[] data) {
        }
    }
}
