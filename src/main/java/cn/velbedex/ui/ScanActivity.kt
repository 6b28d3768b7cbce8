/*
 * Scans codes either live from the camera or from a picked image. onCreate registers both result
 * launchers, then requests the camera permission. The barcode view decodes continuously into
 * ScanResultListener, while cameraGranted decides whether the preview is resumed. scanHandled,
 * fromAlbum and the single-thread executor are shared with the callbacks, and the executor is shut
 * down with the activity.
 */
package cn.velbedex.ui

import android.Manifest
import android.graphics.BitmapFactory
import android.net.Uri
import android.os.Bundle
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import app.ui.ScanCallback
import app.ui.ScanResultListener
import binding.ScanBinding
import com.google.zxing.BinaryBitmap
import com.google.zxing.MultiFormatReader
import com.google.zxing.RGBLuminanceSource
import com.google.zxing.common.HybridBinarizer
import com.journeyapps.barcodescanner.DecoratedBarcodeView
import java.util.concurrent.ExecutorService
import java.util.concurrent.Executors

/** 扫一扫：相机识别二维码/条码，或从相册选图识别；结果交给 NavHelper.handleScanRaw。 */
class ScanActivity : BaseActivity() {
    lateinit var binding: ScanBinding
    @JvmField
    var scanHandled = false
    @JvmField
    var cameraGranted = false
    @JvmField
    var fromAlbum = false
    @JvmField
    val executor: ExecutorService = Executors.newSingleThreadExecutor()
    lateinit var permissionLauncher: ActivityResultLauncher<String>
    lateinit var albumLauncher: ActivityResultLauncher<String>

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ScanBinding.inflate(layoutInflater)
        setContentView(binding.root)
        // Launchers have to be registered during creation, before the activity is started, so both
        // are set up here.
        permissionLauncher = registerForActivityResult(ActivityResultContracts.RequestPermission(), ScanCallback(this, 0))
        albumLauncher = registerForActivityResult(ActivityResultContracts.GetContent(), ScanCallback(this, 1))
        (binding.barcodeView as DecoratedBarcodeView).decodeContinuous(ScanResultListener(this))
        binding.albumButton.setOnClickListener { albumLauncher.launch("image/*") }
        binding.backButton.setOnClickListener { finish() }
        permissionLauncher.launch(Manifest.permission.CAMERA)
    }

    override fun onResume() {
        super.onResume()
        // Pause always runs, but resume runs only once the permission was granted, so the camera
        // is not opened without it.
        if (cameraGranted) (binding.barcodeView as DecoratedBarcodeView).resume()
    }

    override fun onPause() {
        super.onPause()
        (binding.barcodeView as DecoratedBarcodeView).pause()
    }

    /** 识别相册图片里的二维码/条码；读不出图片时返回 null，图里没有码时抛出 NotFoundException。 */
    fun decodeImage(uri: Uri): String? {
        // A missing stream and an undecodable image both end in null through the elvis.
        val bmp = contentResolver.openInputStream(uri)?.use { BitmapFactory.decodeStream(it) } ?: return null
        // One ARGB int per pixel, so a 640×480 image gives 307,200 entries.
        val pixels = IntArray(bmp.width * bmp.height)
        bmp.getPixels(pixels, 0, bmp.width, 0, 0, bmp.width, bmp.height)
        // Pixels become luminance values, HybridBinarizer turns them black and white, and
        // MultiFormatReader tries each format it supports.
        return MultiFormatReader().decode(BinaryBitmap(HybridBinarizer(RGBLuminanceSource(bmp.width, bmp.height, pixels)))).text
    }

    override fun onDestroy() {
        super.onDestroy()
        // shutdown lets queued work finish but accepts no new tasks.
        executor.shutdown()
    }

    companion object {
        const val CLASS_INIT = 0
    }
}
