// Stand-in for SmartCamera (me.pqpo.smartcameralib, with its bundled com.google.android.cameraview), which the registry doesn't serve.
// Here: no camera is opened (a device). start()/stop() and startScan()/stopScan() track state;
// a test feeds a JPEG as a taken picture with deliverPicture(..). No frames are scanned, so the
// scan result listener is never called. cropJpegImage really decodes the JPEG and crops it to the
// mask frame.
package me.pqpo.smartcameralib;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.google.android.cameraview.CameraImpl;

import java.util.ArrayList;
import java.util.List;

public class SmartCameraView extends FrameLayout {

    public interface OnScanResultListener {
        boolean onScanResult(SmartCameraView view, int result, byte[] yuvData);
    }

    public interface CropCallback {
        void onCropped(Bitmap cropBitmap);
    }

    private final CameraImpl camera = new CameraImpl() { };
    private final SmartScanner smartScanner = new SmartScanner();
    private final List<CameraImpl.Callback> callbacks = new ArrayList<>();
    private View maskView;
    private boolean started;
    private boolean scanning;

    public SmartCameraView(Context context) {
        this(context, null);
    }

    public SmartCameraView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setMaskView(new MaskView(context));
    }

    public View getMaskView() {
        return maskView;
    }

    public void setMaskView(MaskView view) {
        if (view == maskView) return;
        if (maskView != null) removeView(maskView);
        maskView = view;
        if (view.getParent() instanceof ViewGroup) ((ViewGroup) view.getParent()).removeView(view);
        addView(view, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
    }

    public SmartScanner getSmartScanner() {
        return smartScanner;
    }

    public void setOnScanResultListener(OnScanResultListener listener) {
    }

    public void addCallback(CameraImpl.Callback callback) {
        callbacks.add(callback);
    }

    public void start() {
        if (started) return;
        started = true;
        for (CameraImpl.Callback c : new ArrayList<>(callbacks)) c.onCameraOpened(camera);
    }

    public void stop() {
        started = false;
    }

    public void startScan() {
        scanning = true;
    }

    public void stopScan() {
        scanning = false;
    }

    public boolean isCameraOpened() {
        return started;
    }

    public boolean isScanning() {
        return scanning;
    }

    /** Test hook: the open camera "takes" this JPEG. Returns false (and does nothing) when stopped. */
    public boolean deliverPicture(byte[] jpeg) {
        if (!started) return false;
        for (CameraImpl.Callback c : new ArrayList<>(callbacks)) c.onPictureTaken(camera, jpeg);
        return true;
    }

    /**
     * Decodes the JPEG and crops it to the mask frame (mapped from this view's size to the
     * image's), then calls back. Undecodable data gets no callback.
     */
    public void cropJpegImage(byte[] jpeg, CropCallback callback) {
        Bitmap image = jpeg == null ? null : BitmapFactory.decodeByteArray(jpeg, 0, jpeg.length);
        if (image == null) {
            android.util.Log.w("SmartCameraView", "cropJpegImage: data is not a decodable image");
            return;
        }
        Rect crop = new Rect(0, 0, image.getWidth(), image.getHeight());
        if (getWidth() > 0 && getHeight() > 0 && maskView instanceof MaskView) {
            Rect m = ((MaskView) maskView).getMaskRect(getWidth(), getHeight());
            float sx = image.getWidth() / (float) getWidth();
            float sy = image.getHeight() / (float) getHeight();
            Rect scaled = new Rect(Math.round(m.left * sx), Math.round(m.top * sy),
                    Math.round(m.right * sx), Math.round(m.bottom * sy));
            if (scaled.intersect(crop) && scaled.width() > 0 && scaled.height() > 0) crop = scaled;
        }
        callback.onCropped(Bitmap.createBitmap(image, crop.left, crop.top, crop.width(), crop.height()));
    }
}
