/*
 * Runs a full-screen camera scanner that looks for a framed picture inside an on-screen mask,
 * photographs it and sends it to the view model for AR recognition. A captured JPEG is cropped,
 * encoded and passed to viewModel.ar. The activity then watches arVideoResult: the value "finish"
 * restarts scanning, and any other non-empty value is opened as a video URL in ArVideoActivity.
 * The camera only starts once the permission callback sets isGranted, which onResume also checks,
 * and onPause always stops it.
 */
package com.talvolix.app.activity

import android.content.Intent
import android.graphics.Color
import android.os.Build
import android.util.Log
import android.view.View
import android.view.WindowManager
import androidx.lifecycle.ViewModelLazy
import com.talvolix.app.R
import com.talvolix.app.activity.base.BaseActivity
import com.talvolix.app.databinding.ActivityArPhotoBinding
import com.talvolix.app.util.encodeBitmap
import com.talvolix.app.util.toast
import com.talvolix.app.vm.ArPhotoViewModel
import com.google.android.cameraview.CameraImpl
import com.tbruyelle.rxpermissions3.RxPermissions
import me.pqpo.smartcameralib.MaskView
import me.pqpo.smartcameralib.SmartScanner

class ArPhotoActivity : BaseActivity<ArPhotoViewModel, ActivityArPhotoBinding>() {

    /**
     * Before returning the layout id, on API 21+ the window is set so content draws under a
     * transparent status bar and a translucent navigation bar.
     */
    override fun onCreate(): Int {
        //状态栏透明，布局延伸至状态栏
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            // The translucent-status flag must be cleared, and bar-background drawing enabled, for
            // the statusBarColor assignment to take effect.
            window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS)
            window.decorView.systemUiVisibility =
                View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN or View.SYSTEM_UI_FLAG_LAYOUT_STABLE
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS)
            window.addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_NAVIGATION)
            window.statusBarColor = Color.TRANSPARENT
        }
        return R.layout.activity_ar_photo
    }

    private val rxPermission by lazy { RxPermissions(this) }

    /**
     * Written by the permission callback and read in onResume, so the camera never starts before
     * access is granted.
     */
    var isGranted = false

    override fun initView() {
        //请求权限
        requestPermission()
        initMaskView()
        initScannerParams()
        initCameraView()
    }

    override fun initData() {
        viewModel.arVideoResult.observe(this) {
            // Null or empty results are ignored; "finish" means scanning should resume, and any
            // other string is treated as a video URL.
            if (it == null || it.isEmpty()) return@observe
            if (it == "finish") {
                //继续扫描
                startCameraScan()
            } else {
                //播放识别到的AR视频
                context?.let { ctx ->
                    val intent = Intent(ctx, ArVideoActivity::class.java)
                    intent.putExtra("arVideoUrl", it)
                    ctx.startActivity(intent)
                }
            }

        }
    }

    private fun requestPermission() {
        rxPermission.request(android.Manifest.permission.CAMERA, android.Manifest.permission.READ_EXTERNAL_STORAGE)
            .subscribe {
                // On denial the flag stays false, so onResume never starts the camera and the user
                // only sees a warning toast.
                isGranted = it
                if (isGranted) {
                    dataBinding?.cameraView?.let { _ ->
                        startCameraScan()
                        Log.i("相机", "权限请求: 授权")
                    }
                } else {
                    toast("请开启相机权限！", "warning")
                }
            }
    }

    private fun initMaskView() {
        dataBinding?.cameraView?.let {
            (it.getMaskView() as MaskView).apply {
                setMaskLineColor(0xff00adb5.toInt())   // 边框颜色
                setShowScanLine(true)

                // 扫描线梯度颜色
                setScanLineGradient(0xff00adb5.toInt(), 0x0000adb5)
                setMaskLineWidth(2) // 边框宽度
                setMaskRadius(5) // 遮罩圆角
                setScanSpeed(6)   // 扫描速度
                setScanGradientSpread(80) // 扫描线梯度宽度

                // Sizing is deferred until after layout, because width and height are still 0 at
                // this point.
                it.post {
                    val width = it.width
                    if (width < it.height) {
                        // Portrait example with width 1080: the mask is 756 × 771 (486 / 0.63) and
                        // is shifted up by 108. Landscape with width 1920 gives 1152 × 725 with no
                        // offset.
                        setMaskSize((width * 0.7F).toInt(), (width * 0.45F / 0.63).toInt())
                        setMaskOffset(0, -(width * 0.10).toInt())
                    } else {
                        setMaskSize((width * 0.6F).toInt(), (width * 0.6F * 0.63).toInt())
                    }
                }

                it.setMaskView(this)
            }
        }
    }

    private fun initScannerParams() {
        // These are static scanner fields, and DEBUG draws the detected border. The assignments
        // only apply after the reloadParams call at the end, so new values must go before it.
        SmartScanner.DEBUG = true // 打开显示调试边框
        // 以下为边框识别调节参数，调整后查看调试边框，调节到最佳状态
        SmartScanner.cannyThreshold1 = 20
        SmartScanner.cannyThreshold2 = 50
        SmartScanner.houghLinesThreshold = 130
        SmartScanner.houghLinesMinLineLength = 80
        SmartScanner.houghLinesMaxLineGap = 10
        SmartScanner.gaussianBlurRadius = 3
        SmartScanner.detectionRatio = 0.6F
        SmartScanner.checkMinLengthRatio = 0.4F
        SmartScanner.maxSize = 300F
        SmartScanner.angleThreshold = 5F
        SmartScanner.reloadParams() // 重载参数
    }

    private fun initCameraView() {
        dataBinding?.cameraView?.let { cameraView ->
            cameraView.getSmartScanner().setPreview(true) // 开启预览
            // The scan-result listener only logs the border result and returns false.
            cameraView.setOnScanResultListener { _, result, _ ->
                Log.i("相机", "符合边框$result")
                false
            }

            //拍摄
            cameraView.addCallback(object : CameraImpl.Callback() {
                override fun onCameraOpened(camera: CameraImpl) {
                    super.onCameraOpened(camera)
                }

                override fun onPictureTaken(camera: CameraImpl, data: ByteArray) {
                    super.onPictureTaken(camera, data)
                    // The captured JPEG is cropped before encoding. If encodeBitmap returns null,
                    // nothing is sent, so no result arrives to restart scanning.
                    cameraView.cropJpegImage(data) {
                        //拍摄成功之后进行识别
                        Log.i("相机", "请求接口")
                        val image = encodeBitmap(it)
                        viewModel.ar(image ?: return@cropJpegImage)
                    }
                }
            })
        }
    }

    /**
     * Called after the permission grant, on a "finish" result and in onResume once granted. It
     * opens the camera before starting the scan loop.
     */
    private fun startCameraScan() {
        dataBinding?.cameraView?.start()
        dataBinding?.cameraView?.startScan()
    }

    /**
     * Called from onPause so the camera is released whenever the activity leaves the foreground.
     */
    private fun stopCameraScan() {
        dataBinding?.cameraView?.stop()
        dataBinding?.cameraView?.stopScan()
    }

    override fun onResume() {
        super.onResume()
        if (isGranted) {
            startCameraScan()
        }
    }

    override fun onPause() {
        super.onPause()
        stopCameraScan()
    }

    /**
     * The instance is resolved at once from the activity's store and default factory, so it
     * survives configuration changes.
     */
    override fun initViewModel(): ArPhotoViewModel {
        return ViewModelLazy(
            ArPhotoViewModel::class,
            { viewModelStore },
            { defaultViewModelProviderFactory }
        ).value
    }

    override fun showError(error: Any?) {
        // A null error falls back to a fixed generic message.
        toast(error?.toString() ?: "数据接口访问错误！", "error")
    }

}
