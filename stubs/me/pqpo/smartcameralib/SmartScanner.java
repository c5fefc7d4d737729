// Stand-in for SmartCamera (me.pqpo.smartcameralib, with its bundled com.google.android.cameraview), which the registry doesn't serve.
// Here: the edge-detection tuning values the app sets. No frames are analysed (the real detector
// is native code), so reloadParams() and setPreview() have nothing to hand them to.
package me.pqpo.smartcameralib;

public class SmartScanner {
    public static boolean DEBUG;
    public static int cannyThreshold1;
    public static int cannyThreshold2;
    public static int houghLinesThreshold;
    public static int houghLinesMinLineLength;
    public static int houghLinesMaxLineGap;
    public static int gaussianBlurRadius;
    public static float detectionRatio;
    public static float checkMinLengthRatio;
    public static float maxSize;
    public static float angleThreshold;

    public static void reloadParams() {
    }

    public void setPreview(boolean preview) {
    }
}
