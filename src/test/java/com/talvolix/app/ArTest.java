/*
 * Tests the AR screens with a fake camera. Before each test, a back camera "0" with 1920x1080 and
 * 1280x720 outputs is registered with the camera shadows, and the camera system features are
 * turned on. The CameraPicture shadow replaces PreviewView.getBitmap, which is why the class
 * config instruments androidx.camera.view, so frame grabs show a rectangle in the poster colour
 * over the scanView area. Each test sets the poster colour, starts a screen and settles long
 * enough for scanning, the server lookup and the jump to ArVideoActivity to happen.
 */
package com.talvolix.app;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.Rect;
import android.hardware.camera2.CameraCharacteristics;
import android.hardware.camera2.CameraManager;
import android.util.Size;
import android.view.View;
import android.widget.TextView;

import androidx.camera.view.PreviewView;

import java.io.ByteArrayOutputStream;

import com.baoyz.treasure.Treasure;
import com.talvolix.app.activity.ArPhotoActivity;
import com.talvolix.app.activity.ArScanActivity;
import com.talvolix.app.activity.ArVideoActivity;
import com.talvolix.app.activity.MainActivity;
import com.talvolix.app.util.SP;
import com.tencent.liteav.demo.superplayer.SuperPlayerView;

import me.pqpo.smartcameralib.SmartCameraView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.annotation.RealObject;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowCameraCharacteristics;
import org.robolectric.shadows.ShadowCameraManager;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.StreamConfigurationMapBuilder;

/** AR scan (J21), AR photo (J22) and AR video (J23). */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp-xhdpi", instrumentedPackages = "androidx.camera.view",
        shadows = ArTest.CameraPicture.class)
public class ArTest {

    /**
     * The camera is a device: what the bound back camera shows in the preview is a poster of the
     * given colour filling the scan frame, on a white wall. Nothing is shown before a camera
     * stream reaches the preview.
     */
    @Implements(value = PreviewView.class, isInAndroidSdk = false)
    public static class CameraPicture extends org.robolectric.shadows.ShadowViewGroup {
        /**
         * The colour is an ARGB int that is painted as is. It is static, so it carries over
         * between tests, and each test sets it before starting a screen.
         */
        static int poster;
        /**
         * Robolectric injects the PreviewView this shadow stands for, so sizes and positions come
         * from the real laid-out view.
         */
        @RealObject PreviewView view;

        @Implementation
        protected Bitmap getBitmap() throws ReflectiveOperationException {
            // mImplementation is a private PreviewView field, read by reflection; it is null until
            // a stream is attached.
            java.lang.reflect.Field stream = PreviewView.class.getDeclaredField("mImplementation");
            stream.setAccessible(true);
            // A preview that is not laid out yet has width 0 and also gives null, so a grab taken
            // too early sees nothing.
            if (stream.get(view) == null || view.getWidth() == 0) return null;
            View frame = view.getRootView().findViewById(R.id.scanView);
            int[] at = new int[2], f = new int[2];
            view.getLocationInWindow(at);
            // Both positions are taken in window coordinates, so their difference places the frame
            // inside the preview. For example, a preview at (0,200) and a frame at (40,300) give a
            // paint origin of (40,100).
            frame.getLocationInWindow(f);
            Bitmap picture = Bitmap.createBitmap(view.getWidth(), view.getHeight(), Bitmap.Config.ARGB_8888);
            picture.eraseColor(0xFFFFFFFF);
            int[] fill = new int[frame.getWidth() * frame.getHeight()];
            java.util.Arrays.fill(fill, poster);
            // setPixels throws IllegalArgumentException when the rectangle leaves the bitmap, so
            // scanView must lie fully inside the preview.
            picture.setPixels(fill, 0, frame.getWidth(), f[0] - at[0], f[1] - at[1], frame.getWidth(), frame.getHeight());
            return picture;
        }
    }

    private final Host host = new Host();

    /**
     * The characteristics describe a back-facing, full-level camera with sensor orientation 90 and
     * a 1920x1080 active array. The stream map lists the two output sizes offered.
     */
    @Before
    public void backCamera() {
        CameraCharacteristics c = ShadowCameraCharacteristics.newCameraCharacteristics();
        ShadowCameraCharacteristics s = Shadow.extract(c);
        s.set(CameraCharacteristics.LENS_FACING, CameraCharacteristics.LENS_FACING_BACK);
        s.set(CameraCharacteristics.INFO_SUPPORTED_HARDWARE_LEVEL, CameraCharacteristics.INFO_SUPPORTED_HARDWARE_LEVEL_FULL);
        s.set(CameraCharacteristics.SENSOR_ORIENTATION, 90);
        s.set(CameraCharacteristics.SENSOR_INFO_ACTIVE_ARRAY_SIZE, new Rect(0, 0, 1920, 1080));
        s.set(CameraCharacteristics.REQUEST_AVAILABLE_CAPABILITIES,
                new int[] {CameraCharacteristics.REQUEST_AVAILABLE_CAPABILITIES_BACKWARD_COMPATIBLE});
        s.set(CameraCharacteristics.SCALER_STREAM_CONFIGURATION_MAP,
                StreamConfigurationMapBuilder.newBuilder().addOutputSize(new Size(1920, 1080)).addOutputSize(new Size(1280, 720)).build());
        ShadowCameraManager manager = Shadow.extract(RuntimeEnvironment.getApplication().getSystemService(CameraManager.class));
        manager.addCamera("0", c);
        // Both the camera feature and the any-camera feature are reported, so a check on either
        // one finds a camera.
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).setSystemFeature(PackageManager.FEATURE_CAMERA, true);
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).setSystemFeature(PackageManager.FEATURE_CAMERA_ANY, true);
    }

    private static SP sp() {
        return Treasure.get(RuntimeEnvironment.getApplication(), SP.class);
    }

    private void startScan() {
        host.start(new Intent(RuntimeEnvironment.getApplication(), ArScanActivity.class));
        host.settle(300);
    }

    /**
     * The permission is granted up front, so no prompt appears. The scan is entered from the main
     * screen's iv_ar, and one 3000 ms settle covers scanning, lookup and opening the video. The
     * match plays ar-0001 and leaves a 48-character token.
     */
    @Test
    public void aPosterInTheScanFrameOpensItsVideo() {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA);
        CameraPicture.poster = 0xFFC8102E;
        sp().setLastIgnore(System.currentTimeMillis());
        host.start(new Intent(RuntimeEnvironment.getApplication(), MainActivity.class));
        host.settle(1500);
        host.click("iv_ar");
        host.settle(3000);

        assertTrue(host.current() instanceof ArVideoActivity);
        SuperPlayerView player = Host.find("super_video_view", SuperPlayerView.class);
        assertEquals("https://media.example:8080/media/ar-0001.mp4", player.getUrl());
        assertEquals(SuperPlayerView.State.PLAYING, player.getState());
        assertEquals(48, sp().getArToken().length());

        // The poster turns white before going back, so the scan screen resumed by back finds no
        // target and stays current. The player left behind must then be released.
        CameraPicture.poster = 0xFFFFFFFF;
        host.current().onBackPressed();
        host.settle(1500);
        assertTrue(host.current() instanceof ArScanActivity);
        assertEquals(SuperPlayerView.State.RELEASED, player.getState());
    }

    /**
     * This colour matches no target, so even after 3800 ms of settling the scan screen is still
     * current.
     */
    @Test
    public void withNoTargetFramedScanningGoesOn() {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA);
        CameraPicture.poster = 0xFF00A000;
        startScan();
        host.settle(3500);
        assertTrue(host.current() instanceof ArScanActivity);
    }

    /**
     * Without a granted permission, a snackbar explains the purpose while the request is pending.
     * A denial is fed back with the activity's own request code. It must show the toast, remove
     * the snackbar, keep the same activity and never store a token.
     */
    @Test
    public void refusedCameraShowsWhyAndScansNothing() {
        CameraPicture.poster = 0xFFC8102E;
        startScan();
        Activity scan = host.current();
        assertTrue(Host.find("snackbar_text", TextView.class).getText().toString().startsWith("使用目的"));

        int request = shadowOf(scan).getLastRequestedPermission().requestCode;
        scan.onRequestPermissionsResult(request, new String[] {Manifest.permission.CAMERA},
                new int[] {PackageManager.PERMISSION_DENIED});
        host.settle(3000);
        assertEquals("权限被拒绝", ShadowToast.getTextOfLatestToast());
        assertNull(Host.find("snackbar_text"));
        assertTrue(host.current() == scan);
        assertNull(sp().getArToken());
    }

    /**
     * A 640x480 single-colour JPEG at quality 90 is handed to SmartCameraView as a taken picture.
     * This needs the camera opened and scanning first, and it leads to the video ar-0002.
     */
    @Test
    public void arPhotoSendsATakenPictureThroughTheSameChain() {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA,
                Manifest.permission.READ_EXTERNAL_STORAGE);
        host.start(new Intent(RuntimeEnvironment.getApplication(), ArPhotoActivity.class));
        host.settle(300);
        SmartCameraView camera = Host.find("camera_view", SmartCameraView.class);
        assertTrue(camera.isCameraOpened() && camera.isScanning());

        Bitmap picture = Bitmap.createBitmap(640, 480, Bitmap.Config.ARGB_8888);
        picture.eraseColor(0xFF1E50A0);
        ByteArrayOutputStream jpeg = new ByteArrayOutputStream();
        picture.compress(Bitmap.CompressFormat.JPEG, 90, jpeg);
        assertTrue(camera.deliverPicture(jpeg.toByteArray()));
        host.settle(2000);
        assertTrue(host.current() instanceof ArVideoActivity);
        assertEquals("https://media.example:8080/media/ar-0002.mp4",
                Host.find("super_video_view", SuperPlayerView.class).getUrl());
    }
}
