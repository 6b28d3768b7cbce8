package cn.velbedex.ui

import android.Manifest
import android.os.Bundle
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import app.ui.ScanCallback
import app.ui.ScanResultListener
import binding.ScanBinding
import com.journeyapps.barcodescanner.DecoratedBarcodeView
import java.util.concurrent.ExecutorService
import java.util.concurrent.Executors

/** 扫一扫：相机识别二维码/条码，或从相册选图识别；结果交给 NavHelper.handleScanRaw。 */
class ScanActivity : BaseActivity() {
    lateinit var binding: ScanBinding
    var scanHandled = false
    var cameraGranted = false
    var fromAlbum = false
    val executor: ExecutorService = Executors.newSingleThreadExecutor()
    lateinit var permissionLauncher: ActivityResultLauncher<String>
    lateinit var albumLauncher: ActivityResultLauncher<String>

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ScanBinding.inflate(layoutInflater)
        setContentView(binding.root)
        permissionLauncher = registerForActivityResult(ActivityResultContracts.RequestPermission(), ScanCallback(this, 0))
        albumLauncher = registerForActivityResult(ActivityResultContracts.GetContent(), ScanCallback(this, 1))
        (binding.barcodeView as DecoratedBarcodeView).decodeContinuous(ScanResultListener(this))
        binding.albumButton.setOnClickListener { albumLauncher.launch("image/*") }
        binding.backButton.setOnClickListener { finish() }
        permissionLauncher.launch(Manifest.permission.CAMERA)
    }

    override fun onResume() {
        super.onResume()
        if (cameraGranted) (binding.barcodeView as DecoratedBarcodeView).resume()
    }

    override fun onPause() {
        super.onPause()
        (binding.barcodeView as DecoratedBarcodeView).pause()
    }

    override fun onDestroy() {
        super.onDestroy()
        executor.shutdown()
    }

    companion object {
        const val CLASS_INIT = 0
    }
}
