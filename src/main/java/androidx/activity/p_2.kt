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

import api.ImageLoader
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

class p_2(@JvmField val b: Any?, @JvmField val a: Int, @JvmField val c: Any?) : Runnable {

    override fun run() {
        val payload = b
        val extra = c
        // a selects which deferred task runs with the two captured values
        when (a) {
            0 -> {
                payload as androidx.activity.ComponentActivity
                extra as OnBackPressedDispatcher
                payload.a.a(h(extra, payload))

            }
            1 -> {
                payload as a0.b_2
                extra as e4.b_2
                val saveImage = (payload.b as e4.k_2).d
                val activity = (payload.b as e4.k_2).a
                var barcodeImagePath: String? = null
                if (saveImage) {
                    val frameData = extra.b
                    val width = frameData.a.b
                    val height = frameData.a.c
                    val sourceRect = Rect(0, 0, width, height)
                    val barcodeImage = YuvImage(
                        frameData.a.a,
                        frameData.b,
                        frameData.a.b,
                        frameData.a.c,
                        null
                    )
                    val baos = ByteArrayOutputStream()
                    // A null strides array makes YuvImage derive row strides from the frame width.
                    barcodeImage.compressToJpeg(sourceRect, 90, baos)
                    val rawimage = baos.toByteArray()
                    val opts = BitmapFactory.Options()
                    // Decodes at half width and height, e.g. a 1280x720 frame becomes 640x360, a
                    // quarter of the pixels.
                    opts.inSampleSize = 2
                    var bitmap = BitmapFactory.decodeByteArray(rawimage, 0, rawimage.size, opts)
                    val rotation = frameData.c
                    // Rotation 0 keeps the decoded bitmap; any other angle makes a rotated copy,
                    // swapping width and height for 90 or 270.
                    if (rotation != 0) {
                        val matrix = Matrix()
                        matrix.postRotate(rotation.toFloat())
                        bitmap = Bitmap.createBitmap(bitmap, 0, 0, bitmap.width, bitmap.height, matrix, false)
                    }
                    // A write failure is only logged; the result intent is still returned, just
                    // without SCAN_RESULT_IMAGE_PATH.
                    try {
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
                intent.putExtra("SCAN_RESULT", extra.a.a)
                intent.putExtra("SCAN_RESULT_FORMAT", extra.a.d.toString())
                val rawBytes = extra.a.b
                // Null or empty raw bytes add no extra, so receivers see SCAN_RESULT_BYTES only
                // when there is content.
                if (rawBytes != null && rawBytes.size > 0) {
                    intent.putExtra("SCAN_RESULT_BYTES", rawBytes)
                }
                val metadata = extra.a.e
                if (metadata != null) {
                    if (metadata.containsKey(e3.m_2.UPC_EAN_EXTENSION)) {
                        intent.putExtra("SCAN_RESULT_UPC_EAN_EXTENSION", metadata[e3.m_2.UPC_EAN_EXTENSION].toString())
                    }
                    val orientation = metadata[e3.m_2.ORIENTATION] as Number?
                    if (orientation != null) {
                        intent.putExtra("SCAN_RESULT_ORIENTATION", orientation.toInt())
                    }
                    val ecLevel = metadata[e3.m_2.ERROR_CORRECTION_LEVEL] as String?
                    if (ecLevel != null) {
                        intent.putExtra("SCAN_RESULT_ERROR_CORRECTION_LEVEL", ecLevel)
                    }
                    @Suppress("UNCHECKED_CAST")
                    val byteSegments = metadata[e3.m_2.BYTE_SEGMENTS] as Iterable<ByteArray>?
                    if (byteSegments != null) {
                        // Segments become numbered extras from 0, e.g. two segments give
                        // SCAN_RESULT_BYTE_SEGMENTS_0 and SCAN_RESULT_BYTE_SEGMENTS_1.
                        var i = 0
                        for (byteSegment in byteSegments) {
                            intent.putExtra("SCAN_RESULT_BYTE_SEGMENTS_" + i, byteSegment)
                            i++
                        }
                    }
                }
                if (barcodeImagePath != null) {
                    intent.putExtra("SCAN_RESULT_IMAGE_PATH", barcodeImagePath)
                }
                activity.setResult(Activity.RESULT_OK, intent)
                (payload.b as e4.k_2).a()

            }
            2 -> {
                payload as f0.b_2
                extra as Typeface
                payload.h(extra)

            }
            3 -> {
                payload as ProfileInstallerInitializer
                // Both branches yield a Handler bound to the main looper.
                val handler = if (Build.VERSION.SDK_INT >= 28) {
                    f1.i.a(Looper.getMainLooper())
                } else {
                    Handler(Looper.getMainLooper())
                }
                val random = Random()
                // Math.max(1000, 1) is 1000, so the delay falls in 5000–5999 ms; nextInt returning
                // 437 posts after 5437 ms.
                val delay = random.nextInt(Math.max(1000, 1)) + 5000
                val context = extra as Context
                handler.postDelayed(f1.f_2(context, 0), delay.toLong())

            }
            4 -> {
                extra as Runnable
                payload as g.l_2
                // The finally block runs payload.a() even when the task throws; the exception
                // still propagates afterwards.
                try {
                    extra.run()
                } finally {
                    payload.a()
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
                // Only non-null bitmaps are cached, but the callback is posted either way and
                // receives null on failure.
                val bitmap = ImageLoader.fetchBitmap(payload)
                if (bitmap != null) {
                    ImageLoader.cache.put(payload, bitmap)
                }
                ImageLoader.mainHandler.post(ImageReadyRunnable(extra, bitmap, 0))

            }
            7 -> {
                payload as TextView
                extra as PlaceholderImageDrawable
                val t = payload.text
                if (extra.isInText(t)) {
                    payload.text = android.text.SpannableStringBuilder(t)
                    payload.requestLayout()
                }

            }
            8 -> {
                payload as BrandAdminListActivity
                BrandAdminListActivity.bindTabs(payload, extra as List<*>)
            }
            9 -> {
                payload as CityPickerDialog
                extra as View
                payload.scroll.smoothScrollTo(0, extra.top)


            }
            10 -> {
                payload as CouponActivity
                extra as LinearLayout
                payload.scrollToTab(extra)


            }
            11 -> {
                payload as FloatingMenu
                extra as LinearLayout
                if (!payload.visible) extra.visibility = View.GONE


            }
            12 -> {
                payload as View
                extra as LinearLayout
                val lp = payload.layoutParams as LinearLayout.LayoutParams
                // Sets the view to 60% of the container's current width, e.g. 1000 px gives 600;
                // an unmeasured container has width 0.
                lp.width = (extra.width * 0.60f).toInt()
                payload.layoutParams = lp
                payload.requestLayout()


            }
            13 -> {
                payload as ScanActivity
                extra as Uri
                // Any decode exception counts as no code; the outcome goes back through case 14 on
                // the UI thread.
                val code = try {
                    payload.decodeImage(extra)
                } catch (e: Exception) {
                    null
                }
                payload.runOnUiThread(p_2(code, 14, payload))

            }
            else -> {
                // Reached for a == 14 and any other unmatched value; a null or blank code clears
                // handling and shows the no-code message.
                extra as ScanActivity
                val code = payload as String?
                if (!code.isNullOrBlank()) {
                    NavHelper.handleScanRaw(extra, code)
                } else {
                    extra.handling = false
                    extra.b.countText.text = "图片里没有识别到二维码"
                }


            }
        }
    }
}
