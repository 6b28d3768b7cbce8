/*
 * Runs one of many unrelated deferred jobs from a single Runnable: the constructor stores two
 * values and an integer selector, and run() casts the two values to the types the chosen branch
 * expects before acting on them. Branches wire back navigation, return a barcode scan as an
 * activity result, deliver a font, schedule a profile write, chain runnables, flip flags, load
 * images in the background and adjust several views. Branch 13 decodes an image and posts a new
 * instance with selector 14, handled by the else branch on the UI thread, so those two must stay
 * paired. A value of the wrong type for its selector fails with ClassCastException at the cast.
 */
package androidx.activity

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Matrix
import android.graphics.Rect
import android.graphics.Typeface
import android.graphics.YuvImage
import android.net.Uri
import android.os.Build
import android.os.Handler
import android.os.Looper
import android.util.Log
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView

import androidx.profileinstaller.ProfileInstallerInitializer

import app.api.ImageLoader
import android.widget.ScrollView
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.profileinstaller.ProfileInstaller
import com.google.zxing.ResultMetadataType
import com.journeyapps.barcodescanner.BarcodeResult
import app.model.CountedTab
import app.api.ImageReadyRunnable
import app.api.PlaceholderImageDrawable
import app.ui.binding.CityPickerDialog
import app.ui.FloatingMenu
import app.ui.NavHelper

import cn.velbedex.ui.BrandAdminListActivity
import cn.velbedex.ui.CouponActivity
import cn.velbedex.ui.MyCouponActivity
import cn.velbedex.ui.ScanActivity

import kotlin.jvm.internal.Ref

import java.io.ByteArrayOutputStream
import java.io.File
import java.io.FileOutputStream
import java.io.IOException
import java.util.Random

/**
 * Constructor order is (b, a, c): the first value, the selector, then the second value, so in
 * run() b is payload and c is extra.
 */
class DeferredTask(@JvmField val b: Any?, @JvmField val a: Int, @JvmField val c: Any?) : Runnable {

    override fun run() {
        val payload = b
        val extra = c
        // a selects which deferred task runs with the two captured values
        when (a) {
            0 -> {
                payload as androidx.activity.ComponentActivity
                extra as OnBackPressedDispatcher
                // The observer acts only on ON_CREATE and only on API 33 or later, where it hands
                // the activity's OnBackInvokedDispatcher to the back-press dispatcher; older
                // releases get no wiring from this branch.
                payload.lifecycle.addObserver(LifecycleEventObserver { _, event -> if (event == Lifecycle.Event.ON_CREATE && Build.VERSION.SDK_INT >= 33) extra.setOnBackInvokedDispatcher(payload.onBackInvokedDispatcher) })

            }
            1 -> {
                payload as Activity
                extra as BarcodeResult
                // The image is saved only when the launching intent sets this extra to true; by
                // default no temporary file is made.
                val saveImage = payload.intent.getBooleanExtra("BARCODE_IMAGE_ENABLED", false)
                val activity = payload
                var barcodeImagePath: String? = null
                if (saveImage) {
                    // Decoded at half width and height and turned upright, as the library's own result does.
                    val bitmap = extra.bitmap
                    try {
                        // createTempFile adds a unique part between prefix and suffix, so repeated
                        // scans get separate files in cacheDir; on IOException the path stays null
                        // and the result simply lacks SCAN_RESULT_IMAGE_PATH.
                        val outputFile = File.createTempFile("barcodeimage", ".jpg", activity.cacheDir)
                        val fos = FileOutputStream(outputFile)
                        bitmap.compress(Bitmap.CompressFormat.JPEG, 100, fos)
                        fos.close()
                        barcodeImagePath = outputFile.absolutePath
                    } catch (e: IOException) {
                        Log.w("k", "Unable to create temporary file and store bitmap! $e")
                    }
                }
                val intent = Intent("com.google.zxing.client.android.SCAN")
                intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_WHEN_TASK_RESET)
                intent.putExtra("SCAN_RESULT", extra.text)
                intent.putExtra("SCAN_RESULT_FORMAT", extra.barcodeFormat.toString())
                val rawBytes = extra.rawBytes
                // An empty byte array is skipped just like null.
                if (rawBytes != null && rawBytes.size > 0) {
                    intent.putExtra("SCAN_RESULT_BYTES", rawBytes)
                }
                val metadata = extra.resultMetadata
                if (metadata != null) {
                    if (metadata.containsKey(ResultMetadataType.UPC_EAN_EXTENSION)) {
                        intent.putExtra("SCAN_RESULT_UPC_EAN_EXTENSION", metadata[ResultMetadataType.UPC_EAN_EXTENSION].toString())
                    }
                    // Read as Number and converted with toInt so any numeric type stored under
                    // this key is accepted.
                    val orientation = metadata[ResultMetadataType.ORIENTATION] as Number?
                    if (orientation != null) {
                        intent.putExtra("SCAN_RESULT_ORIENTATION", orientation.toInt())
                    }
                    val ecLevel = metadata[ResultMetadataType.ERROR_CORRECTION_LEVEL] as String?
                    if (ecLevel != null) {
                        intent.putExtra("SCAN_RESULT_ERROR_CORRECTION_LEVEL", ecLevel)
                    }
                    @Suppress("UNCHECKED_CAST")
                    val byteSegments = metadata[ResultMetadataType.BYTE_SEGMENTS] as Iterable<ByteArray>?
                    if (byteSegments != null) {
                        var i = 0
                        for (byteSegment in byteSegments) {
                            // Segments are numbered from 0 in iteration order, so two segments
                            // give the keys SCAN_RESULT_BYTE_SEGMENTS_0 and
                            // SCAN_RESULT_BYTE_SEGMENTS_1.
                            intent.putExtra("SCAN_RESULT_BYTE_SEGMENTS_" + i, byteSegment)
                            i++
                        }
                    }
                }
                if (barcodeImagePath != null) {
                    intent.putExtra("SCAN_RESULT_IMAGE_PATH", barcodeImagePath)
                }
                // The result must be set before finish() so the caller receives it.
                activity.setResult(Activity.RESULT_OK, intent)
                activity.finish()

            }
            2 -> {
                payload as androidx.core.content.res.ResourcesCompat.FontCallback
                extra as Typeface
                payload.onFontRetrieved(extra)

            }
            3 -> {
                payload as ProfileInstallerInitializer
                val handler = if (Build.VERSION.SDK_INT >= 28) {
                    // On API 28 and later an asynchronous handler is used, whose messages are not
                    // held back by synchronization barriers.
                    Handler.createAsync(Looper.getMainLooper())
                } else {
                    Handler(Looper.getMainLooper())
                }
                val random = Random()
                // Math.max(1000, 1) is 1000, so nextInt returns 0 to 999 and the delay falls
                // between 5000 and 5999 ms.
                val delay = random.nextInt(Math.max(1000, 1)) + 5000
                val context = extra as Context
                // The main-thread handler only waits; the profile write itself runs on a new
                // thread so the disk work stays off the main looper.
                handler.postDelayed({ Thread { ProfileInstaller.writeProfile(context) }.start() }, delay.toLong())

            }
            4 -> {
                extra as Runnable
                payload as Runnable
                try {
                    // The finally block makes payload run even when extra throws; the exception
                    // still propagates afterwards.
                    extra.run()
                } finally {
                    payload.run()
                }

            }
            5 -> {
                payload as Ref.BooleanRef
                extra as Ref.BooleanRef
                payload.element = false
                extra.element = true

            }
            6 -> {
                payload as String
                extra as (Bitmap?) -> Unit
                // The bitmap is loaded on whatever thread runs this task; only non-null results
                // are cached, but the callback is posted to the main handler either way, so the
                // caller always hears back, with null on failure.
                val bitmap = ImageLoader.loadBitmap(payload)
                if (bitmap != null) {
                    ImageLoader.memoryCache.put(payload, bitmap)
                }
                ImageLoader.mainHandler.post(ImageReadyRunnable(extra, bitmap, 0))

            }
            7 -> {
                payload as TextView
                extra as PlaceholderImageDrawable
                val t = payload.text
                if (extra.isInText(t)) {
                    // Setting the text to a new SpannableStringBuilder built from the same
                    // content, then requesting layout, makes the TextView measure and draw again;
                    // this happens only when the drawable appears in the current text.
                    payload.text = android.text.SpannableStringBuilder(t)
                    payload.requestLayout()
                }

            }
            8 -> {
                payload as BrandAdminListActivity
                payload.bindTabs(extra as List<CountedTab>)
            }
            9 -> {
                payload as CityPickerDialog
                extra as View
                (payload.scrollView as ScrollView).smoothScrollTo(0, extra.top)


            }
            10 -> {
                payload as CouponActivity
                extra as LinearLayout
                payload.scrollToTab(extra)


            }
            11 -> {
                payload as FloatingMenu
                extra as LinearLayout
                // This only hides the layout; nothing here makes it visible again.
                if (!payload.visible) extra.visibility = View.GONE


            }
            12 -> {
                payload as View
                extra as LinearLayout
                val lp = payload.layoutParams as LinearLayout.LayoutParams
                // Sets the width to 60% of the container, so a 500 px container gives 300 px;
                // payload must already carry LinearLayout.LayoutParams or the cast fails.
                lp.width = (extra.width * 0.60f).toInt()
                payload.layoutParams = lp
                payload.requestLayout()


            }
            13 -> {
                payload as ScanActivity
                extra as Uri
                // Any exception during decoding becomes null, which the follow-up step treats the
                // same as finding no code.
                val code = try {
                    payload.decodeImage(extra)
                } catch (e: Exception) {
                    null
                }
                // Sends the result to the UI thread with selector 14, with the decoded code as
                // payload and the activity as extra.
                payload.runOnUiThread(DeferredTask(code, 14, payload))

            }
            else -> {
                // Reached by selector 14 and by any other value that no branch above matches.
                extra as ScanActivity
                val code = payload as String?
                if (!code.isNullOrBlank()) {
                    NavHelper.handleScanResult(extra, code)
                } else {
                    extra.scanHandled = false
                    extra.binding.statusText.text = "图片里没有识别到二维码"
                }


            }
        }
    }
}
