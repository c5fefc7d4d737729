/*
 * Shows a full-screen back-camera preview and, once camera permission is granted, scans it once a
 * second. Each scan crops the centre of the preview to the scan view's size, encodes it and passes
 * it to the view model. Results come back through arVideoResult: a URL opens ArVideoActivity, and
 * the value "finish" clears the isRecognizing flag so the next tick can scan again. That flag is
 * shared by the worker coroutine and the result observer, and the worker starts a new scan only
 * while it is false. startCamera runs only after the permission check succeeds, and it starts both
 * the worker and the preview binding.
 */
package com.talvolix.app.activity

import android.Manifest
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.graphics.Bitmap
import android.os.Build
import android.text.Html
import android.util.Log
import android.view.Gravity
import android.view.View
import android.widget.FrameLayout
import android.widget.Toast
import androidx.activity.result.contract.ActivityResultContracts
import androidx.activity.viewModels
import androidx.camera.core.CameraSelector
import androidx.camera.core.Preview
import androidx.camera.lifecycle.ProcessCameraProvider
import androidx.core.content.ContextCompat
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import com.talvolix.app.R
import com.talvolix.app.activity.base.BaseActivity
import com.talvolix.app.databinding.ActivityArScanBinding
import com.talvolix.app.util.encodeBitmap
import com.talvolix.app.util.toast
import com.talvolix.app.vm.ArScanViewModel
import com.google.android.material.snackbar.Snackbar
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

class ArScanActivity : BaseActivity<ArScanViewModel, ActivityArScanBinding>() {

    /**
     * Set by the worker before each scan and cleared only by a missing frame, a failed encoding or
     * a "finish" result; a URL result leaves it set.
     */
    private var isRecognizing = false
    /**
     * Kept so scanWorker can cancel an earlier loop before starting a new one, and two loops never
     * run at once.
     */
    private var scanJob: Job? = null

    /**
     * hideSystemUI is applied before the layout id is handed back to the base class.
     */
    override fun onCreate(): Int {
        hideSystemUI()
        return R.layout.activity_ar_scan
    }

    /**
     * Lazy, so it is built on first use, after dataBinding exists; if the binding is null it stays
     * null and the show and dismiss calls are skipped.
     */
    private val purposeSnackBar: Snackbar? by lazy {
        dataBinding?.let {
            Snackbar.make(
                it.frameLayout,
                Html.fromHtml("<b>使用目的</b><br>通过相机预览取景Ar图片"),
                Snackbar.LENGTH_INDEFINITE
            ).apply {
                view.setBackgroundColor(view.resources.getColor(R.color.white))
                setTextColor(view.resources.getColor(R.color.black))
                view.layoutParams = (view.layoutParams as? FrameLayout.LayoutParams)?.apply {
                    // LayoutParams margins are in pixels, so the offset varies with screen
                    // density.
                    topMargin = 250  // 设置距离顶部的距离
                    gravity = Gravity.TOP
                }
            }
        }
    }

    private val activityResultLauncher =
        registerForActivityResult(ActivityResultContracts.RequestMultiplePermissions()) { results ->
            val permissionGranted = results.entries.all {
                // Only keys in PERMISSIONS_REQUIRED decide the outcome; an empty result map counts
                // as granted because all() on no entries is true.
                !PERMISSIONS_REQUIRED.contains(it.key) || it.value
            }
            if (!permissionGranted) {
                Toast.makeText(this, "权限被拒绝", Toast.LENGTH_LONG).show()
            } else {
                startCamera()
            }
            // The purpose notice is removed whether permission was granted or denied.
            purposeSnackBar?.dismiss()
        }

    override fun initView() {
        dataBinding?.ivFinish?.setOnClickListener(object : View.OnClickListener {
            // Per-listener timestamp: taps within 1000 ms of the last accepted tap are ignored,
            // and the first tap always passes because the clock is far past 0.
            private var lastClickTime: Long = 0
            override fun onClick(v: View) {
                if (System.currentTimeMillis() - lastClickTime > 1000) {
                    lastClickTime = System.currentTimeMillis()
                    onBackPressed()
                }
            }
        })

        if (!hasPermissions(this)) {
            purposeSnackBar?.show()
            activityResultLauncher.launch(PERMISSIONS_REQUIRED)
        } else {
            // 权限已授予，可以进行后续操作
            startCamera()
        }
    }

    override fun initViewModel(): ArScanViewModel = viewModels<ArScanViewModel>().value


    override fun initData() {
        viewModel.arVideoResult.observe(this) { url ->
            if (url.isNullOrEmpty()) return@observe
            // "finish" marks the end of a recognition; it only re-enables scanning and opens
            // nothing.
            if (url == "finish") {
                isRecognizing = false
                Log.d("相机", "[任务]接口finish")
                return@observe
            }

            // If context is null, the URL is dropped without navigating.
            context?.let {
                Intent(it, ArVideoActivity::class.java).apply {
                    putExtra("arVideoUrl", url)
                }.let { intent -> it.startActivity(intent) }
            }
        }
    }

    private fun scanWorker() {
        scanJob?.cancel()
        // 使用 lifecycleScope 启动一个协程来执行定时任务
        scanJob = lifecycleScope.launch {
            //低于RESUMED状态（如切换至后台）时协程块被取消，再次进入RESUMED状态时重新启动
            repeatOnLifecycle(Lifecycle.State.RESUMED) {
                Log.i("相机", "worker:启动 ")
                // This delay repeats every time the activity returns to RESUMED, so scanning
                // resumes one second after coming back.
                delay(1000)
                // Effectively endless; the loop ends only when the block is cancelled on leaving
                // RESUMED, or when scanJob is cancelled.
                repeat(Int.MAX_VALUE) {
                    Log.i("相机", "[任务]企图执行$isRecognizing")
                    if (!isRecognizing) {
                        isRecognizing = true
                        Log.i("相机", "[任务]执行任务")
                        doScanWork()
                    }
                    delay(1000)
                }
            }
        }
    }

    /**
     * Crops the centre of the preview frame. For example, a 1080×1920 bitmap and a 600×600 scan
     * view give x = 540 − 300 = 240 and y = 960 − 300 = 660. Bitmap.createBitmap throws if that
     * rectangle does not fit inside the bitmap.
     */
    private fun doScanWork() {
        //获取相机raw bitmap
        val rawBitmap = dataBinding?.preview?.bitmap
        Log.i("相机", "[任务]rawBitmap${rawBitmap}")
        // The bitmap is null until the preview shows a frame; clearing the flag lets the next tick
        // retry.
        if (rawBitmap == null) {
            isRecognizing = false
            return
        }
        //裁剪图片
        //rawBitmap宽度
        val rawBitmapWidth = rawBitmap.width.toFloat()
        //rawBitmap高度
        val rawBitmapHeight = rawBitmap.height.toFloat()
        //扫描控件拿到宽度
        val scanViewWidth = dataBinding!!.scanView.width.toFloat()
        //扫描控件高度
        val scanViewHeight = dataBinding!!.scanView.height.toFloat()
        //计算扫描控件x轴坐标
        val x = (rawBitmapWidth / 2 - scanViewWidth / 2).toInt()
        //计算扫描控件y轴坐标
        val y = (rawBitmapHeight / 2 - scanViewHeight / 2).toInt()
        //扫描控件遮罩区域的bitmap
        val scanBitmap =
            Bitmap.createBitmap(rawBitmap, x, y, scanViewWidth.toInt(), scanViewHeight.toInt())
        Log.i("相机", "[任务]裁剪完毕")
        //转码
        val base64 = encodeBitmap(scanBitmap) ?: run {
            isRecognizing = false
            return
        }

        Log.i("相机", "[任务]接口调用")
        // isRecognizing stays true here until the observer receives "finish".
        viewModel.ar(base64)
    }

    // 当所有所需权限都已授予的情况下调用此方法
    private fun startCamera() {
        // The worker starts before the camera is bound; early ticks find no frame and retry each
        // second.
        scanWorker()
        val cameraProviderFuture = ProcessCameraProvider.getInstance(this)

        // Runs on the main thread once the provider future completes.
        cameraProviderFuture.addListener({
            val cameraProvider = cameraProviderFuture.get()
            val preview = Preview.Builder().build().also {
                it.setSurfaceProvider(dataBinding?.preview?.getSurfaceProvider())
            }

            val cameraSelector = CameraSelector.DEFAULT_BACK_CAMERA

            try {
                // Clearing earlier bindings keeps a repeated startCamera from binding use cases
                // twice.
                cameraProvider.unbindAll()

                cameraProvider.bindToLifecycle(
                    this, cameraSelector, preview
                )
            } catch (exc: Exception) {
                // Binding failures are only logged, so the preview stays blank and every scan tick
                // finds no frame.
                Log.e("相机", "相机用例绑定失败", exc)
            }

        }, ContextCompat.getMainExecutor(this))
    }

    companion object {
        private var PERMISSIONS_REQUIRED = arrayOf(Manifest.permission.CAMERA)

        /**
         * True only when every listed permission is granted.
         */
        fun hasPermissions(context: Context) = PERMISSIONS_REQUIRED.all {
            ContextCompat.checkSelfPermission(
                context, it
            ) == PackageManager.PERMISSION_GRANTED
        }
    }

    override fun onBackPressed() {
        // 在这里处理返回按钮的逻辑
        if (Build.VERSION.SDK_INT == Build.VERSION_CODES.Q) {
            finishAfterTransition()
        } else {
            super.onBackPressed()
        }
    }

    override fun showError(msg: Any?) {
        // A null message falls back to a fixed error text.
        toast(msg?.toString() ?: "数据接口访问错误！", "error")
    }

    /**
     * 隐藏系统UI界面
     */
    private fun hideSystemUI() {
        window.decorView.systemUiVisibility =
            (View.SYSTEM_UI_FLAG_LAYOUT_STABLE// 布局稳定,防止内容的移动

                    or View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION// 布局延伸至导航栏下方

                    or View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN// 布局延伸至状态栏下方

                    or View.SYSTEM_UI_FLAG_HIDE_NAVIGATION// 隐藏导航栏

                    or View.SYSTEM_UI_FLAG_FULLSCREEN// 隐藏状态栏
                    // 暂时隐藏所有系统bar，随后可以使用系统边缘滑动手势（SYSTEM_UI_FLAG_IMMERSIVE 或SYSTEM_UI_FLAG_IMMERSIVE_STICKY）恢复，或者程序改变layout中的SYSTEM_UI_FLAG_FUllSCREEN、SYSTEM_UI_FLAG_HIDE_NAVIGATION和SYSTEM_UI_FLAG_FORCE_NOT_FULLSCREEN，该flag的效果在Kitkat及以上才生效
                    or View.SYSTEM_UI_FLAG_IMMERSIVE)
    }

}
