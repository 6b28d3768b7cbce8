package app.api

import android.content.Context
import android.content.res.ColorStateList
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.ImageDecoder
import android.graphics.Matrix
import android.graphics.Outline
import android.media.ExifInterface
import android.net.Uri
import android.os.Build
import android.os.Handler
import android.os.Looper
import android.util.Base64
import android.view.View
import android.view.ViewOutlineProvider
import android.widget.ImageView
import androidx.annotation.DrawableRes
import cn.velbedex.R
import java.io.ByteArrayOutputStream
import java.io.File
import java.io.FileOutputStream
import java.net.HttpURLConnection
import java.net.URL
import java.security.MessageDigest
import java.util.concurrent.Executors
import kotlin.math.abs
import kotlin.math.sqrt

/**
 * 轻量级图片加载器，支持：
 *  - LruCache 内存缓存（约 1/4 可用 Heap）
 *  - 磁盘缓存（URL SHA-1 键名）
 *  - URL 变化取消旧加载（tag 机制）
 *
 * 使用方式：
 *   ImageLoader.display(imageView, url)
 *   ImageLoader.fetchBitmap(url) { bitmap -> ... }
 */
object ImageLoader {

    @JvmField val mainHandler = Handler(Looper.getMainLooper())
    /** The main-thread handler under the name the Java image tasks read it by. */
    @JvmField val handler: Handler = mainHandler
    val executor = Executors.newFixedThreadPool(3)

    var appContext: Context? = null
    var cacheDir: File? = null

    /** 内存 LRU：覆盖头像与普通图片 URL（1/4 可用 Heap，按 KB 计） */
    @JvmField val memoryCache: SizedLruCache = SizedLruCache(
        (Runtime.getRuntime().maxMemory() / 1024 / 4).toInt(), 1
    )

    /** 头像 bitmap key → avatarId */
    @JvmField val avatarIdCache: SizedLruCache = SizedLruCache(256, 0)

    val HEX_DIGITS = "0123456789abcdef".toCharArray()

    /** 每写入 20 张文件检查一次总大小 */
    var writeCount = 0
    val roundOutline = object : ViewOutlineProvider() {
        override fun getOutline(view: View, outline: Outline) {
            outline.setOval(0, 0, view.width, view.height)
        }
    }

    /**
     * 显示头像；URL 为空时显示默认头像图标
     * @param view ImageView 实例
     * @param url 头像 URL 字符串
     */
    @JvmStatic
    fun display(view: ImageView, url: String) {
        view.tag = null // 取消之前的加载（通过 tag 机制中断）
        if (url.isBlank()) {
            view.outlineProvider = roundOutline
            view.clipToOutline = true
            view.imageTintList = ColorStateList.valueOf(
                view.context.getColor(R.color.icon_secondary)
            )
            view.alpha = 1f
            view.setImageResource(R.drawable.ic_mine)
            return
        }
        view.outlineProvider = null
        view.clipToOutline = false
        view.alpha = 1f
        view.imageTintList = null
        showImage(view, url, R.drawable.ic_mine, isAvatar = true, onAvatarLoaded = app.util.collect.DispatchFunction(2, view) as (Int) -> Unit)
    }

    /** 将 view 的形状裁为圆形（用于头像等）。 */
    @JvmStatic
    fun roundCorners(view: ImageView) {
        view.outlineProvider = roundOutline
        view.clipToOutline = true
    }

    /** 将 bitmap 压缩为 JPEG 字节数组，不捕获异常，由调用方统一处理。 */
    fun compressToJpeg(source: Bitmap, quality: Int): ByteArray {
        return ByteArrayOutputStream().apply {
            source.compress(Bitmap.CompressFormat.JPEG, quality, this)
        }.toByteArray()
    }

    /** 列是否近似纯色（至少 80% 采样点与目标 RGB 差在阈值内） */
    @JvmStatic
    fun isUniformColumn(h: Int, bmp: Bitmap, r: Int, g: Int, b: Int, sample: Int): Boolean {
        var near = 0
        var total = 0
        for (j in 0 until h step 4) {
            total++
            if (isNearColor(r, g, b, bmp.getPixel(sample, j))) near++
        }
        return near * 5 >= total * 4
    }

    /** 接近透明的像素也视为近似 */
    fun isNearColor(tr: Int, tg: Int, tb: Int, argb: Int): Boolean {
        val alpha = argb ushr 24
        if (alpha < 200) return true
        return abs(Color.red(argb) - tr) <= 20 &&
                abs(Color.green(argb) - tg) <= 20 &&
                abs(Color.blue(argb) - tb) <= 20
    }

    /** 行是否近似纯色（至少 80% 采样点与目标 RGB 差在阈值内） */
    @JvmStatic
    fun isUniformRow(w: Int, bmp: Bitmap, r: Int, g: Int, b: Int, sample: Int): Boolean {
        var near = 0
        var total = 0
        for (i in 0 until w step 4) {
            total++
            if (isNearColor(r, g, b, bmp.getPixel(i, sample))) near++
        }
        return near * 5 >= total * 4
    }

    /** 同步加载：drawable 映射、磁盘缓存、网络下载。可能耗时，调用方须保证在后台线程。 */
    @JvmStatic fun loadBitmap(key: String): Bitmap? {
        DrawableUrlMap.getDrawableId(key)?.let { resId ->
            val bmp = appContext?.resources?.let { res ->
                try {
                    BitmapFactory.decodeResource(res, resId)
                } catch (_: Exception) {
                    null
                }
            }
            if (bmp != null) return bmp
        }

        val hash = cacheDir?.let { dir ->
            try {
                val digest = MessageDigest.getInstance("SHA-1")
                    .digest(key.toByteArray(Charsets.UTF_8))
                val sb = StringBuilder(digest.size * 2)
                digest.forEach { b ->
                    sb.append(HEX_DIGITS[(b.toInt() shr 4) and 0xf])
                    sb.append(HEX_DIGITS[b.toInt() and 0xf])
                }
                sb.toString()
            } catch (_: Exception) { null }
        }
        val cacheFile = if (hash != null) File(cacheDir!!, hash) else null
        if (cacheFile?.isFile == true) {
            val bytes = cacheFile.inputStream().use { it.readBytes() }
            val decoded = decodeSampled(bytes)
            if (decoded != null) return decoded
            cacheFile.delete() // 解码失败 = 文件损坏，删除后当作未命中走网络
        }
        val body = try {
            val c = (URL(key).openConnection() as HttpURLConnection).apply {
                connectTimeout = 8000; readTimeout = 12000
                instanceFollowRedirects = true
                setRequestProperty("User-Agent", "ZssqApp/0.0.002")
            }
            c.inputStream
        } catch (_: Exception) { null } ?: return null
        val allBytes = try {
            body.use {
                val out = ByteArrayOutputStream()
                val chunk = ByteArray(8192)
                var round = 0
                while (round++ < 2000) {
                    val n = body.read(chunk)
                    if (n <= 0) break
                    out.write(chunk, 0, n)
                    if (out.size() > 16 * 1024 * 1024) break
                }
                out.toByteArray()
            }
        } catch (_: Exception) { return null }
        val result = run {
            val bmp = decodeSampled(allBytes)
            if (bmp == null) return@run null
            try {
                val f = cacheFile
                if (f != null) {
                    f.writeBytes(allBytes)
                    if (++writeCount % 20 == 0) {
                        val files = cacheDir?.listFiles()
                        if (files != null) {
                            val totalSize = files.sumOf { it.length() }
                            if (totalSize > 48 * 1024 * 1024) {
                                files.sortBy { it.lastModified() }
                                var remain = totalSize
                                for (d in files) {
                                    if (remain <= 48 * 1024 * 1024) break
                                    remain -= d.length()
                                    d.delete()
                                }
                            }
                        }
                    }
                }
            } catch (_: Exception) {}
            bmp
        }
        return result
    }

    /**
     * 尽量从 URI 采样解码（避免大图 OOM），并按 EXIF 方向修正。
     */
    fun decodeUriScaled(ctx: Context, uri: Uri, maxSize: Int): Bitmap? {
        val bounds = BitmapFactory.Options().apply { inJustDecodeBounds = true }
        val tmpFile = File(ctx.cacheDir, "up${System.currentTimeMillis()}.img")
        return try {
            val stream = ctx.contentResolver.openInputStream(uri) ?: return null
            stream.use { input -> FileOutputStream(tmpFile).use { out -> input.copyTo(out) } }
            BitmapFactory.decodeFile(tmpFile.path, bounds)
            if (bounds.outWidth <= 0 || bounds.outHeight <= 0) return null
            var sample = 1
            while (maxOf(bounds.outWidth, bounds.outHeight) / sample > maxSize) sample *= 2
            val opts = BitmapFactory.Options().apply { inSampleSize = sample }
            val raw = BitmapFactory.decodeFile(tmpFile.path, opts) ?: return null
            // 读取 EXIF 方向：BitmapFactory 不会自动应用，需手动修正
            val orientation = try {
                ExifInterface(tmpFile.path).getAttributeInt(ExifInterface.TAG_ORIENTATION, ExifInterface.ORIENTATION_UNDEFINED)
            } catch (_: Exception) {
                0
            }
            val bitmap = if (orientation > 1) {
                val matrix = Matrix()
                when (orientation) {
                    ExifInterface.ORIENTATION_FLIP_HORIZONTAL -> matrix.postScale(-1f, 1f)
                    ExifInterface.ORIENTATION_ROTATE_180 -> matrix.postRotate(180f)
                    ExifInterface.ORIENTATION_FLIP_VERTICAL -> matrix.postScale(1f, -1f)
                    ExifInterface.ORIENTATION_TRANSPOSE -> {
                        matrix.postRotate(90f)
                        matrix.postScale(-1f, 1f)
                    }
                    ExifInterface.ORIENTATION_ROTATE_90 -> matrix.postRotate(90f)
                    ExifInterface.ORIENTATION_TRANSVERSE -> {
                        matrix.postRotate(270f)
                        matrix.postScale(-1f, 1f)
                    }
                    ExifInterface.ORIENTATION_ROTATE_270 -> matrix.postRotate(270f)
                }
                val rotated = Bitmap.createBitmap(raw, 0, 0, raw.width, raw.height, matrix, true)
                if (rotated !== raw) raw.recycle()
                rotated
            } else {
                raw
            }
            return flattenAlpha(bitmap)
        } catch (_: Exception) {
            null
        } finally {
            tmpFile.delete()
        }
    }

    /**
     * 采样解码 + JPEG 体积上限迭代。返回 `data:image/jpeg;base64,...`，失败返回 null。
     */
    @JvmStatic
    fun encodeThumbnailDataUrl(
        ctx: Context,
        u: Uri,
        targetPx: Int,
        maxBytes: Int
    ): String? {
        val decoded = try {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
                val src = ImageDecoder.createSource(ctx.contentResolver, u)
                flattenAlpha(
                    ImageDecoder.decodeBitmap(src) { decoder, info, _ ->
                        decoder.isMutableRequired = false
                        decoder.allocator = ImageDecoder.ALLOCATOR_SOFTWARE
                        val srcW = info.size.width
                        val srcH = info.size.height
                        val largest = maxOf(srcW, srcH)
                        if (largest > targetPx) {
                            decoder.setTargetSize(
                                (srcW * targetPx.toDouble() / largest).toInt().coerceAtLeast(1),
                                (srcH * targetPx.toDouble() / largest).toInt().coerceAtLeast(1)
                            )
                        }
                    }
                )
            } else {
                decodeUriScaled(ctx, u, targetPx)
            }
        } catch (_: Exception) {
            null
        } ?: return null
        var out = decoded
        try {
            // 先尝试 quality=82
            var result = compressToJpeg(out, 82)
            var q = 70
            val qualities = intArrayOf(q, q - 12, q - 25, q - 38)
            for (qq in qualities) {
                if (result.size <= maxBytes) break
                result = compressToJpeg(out, qq)
            }
            if (result.size > maxBytes) {
                val ratio = sqrt(maxBytes.toDouble() / result.size.toDouble()) * 0.95
                val newWidth = (out.width * ratio).toInt().coerceAtLeast(1)
                val newHeight = (out.height * ratio).toInt().coerceAtLeast(1)
                val scaled = Bitmap.createScaledBitmap(out, newWidth, newHeight, true)
                if (scaled !== out) out.recycle()
                out = scaled
                var qq = 72
                result = compressToJpeg(out, qq)
                val lowQuality = intArrayOf(qq - 12, qq - 27)
                for (lq in lowQuality) {
                    if (result.size <= maxBytes) break
                    result = compressToJpeg(out, lq)
                }
            }
            if (result.isEmpty() || result.size > maxBytes) return null
            val base64 = Base64.encodeToString(result, Base64.NO_WRAP)
            return "data:image/jpeg;base64,$base64"
        } finally {
            if (!out.isRecycled) out.recycle()
        }
    }

    /**
     * 从内存缓存获取图片；未命中时在调用线程同步加载（资源、磁盘缓存或网络）并放入内存缓存。
     * @return 加载成功返回 Bitmap，否则 null
     */
    @JvmStatic
    fun getCachedBitmap(url: String): Bitmap? {
        if (url.isBlank()) return null
        val cached = memoryCache[url] as Bitmap?
        if (cached != null) return cached
        return loadBitmap(url)?.also { memoryCache.put(url, it) }
    }

    /**
     * 将 PNG 等带 alpha 的 bitmap 绘制到不透明白色背景，避免 JPEG 编码时
     * alpha=0 区域变成黑色。
     */
    fun flattenAlpha(source: Bitmap): Bitmap {
        if (!source.hasAlpha()) return source
        val out = Bitmap.createBitmap(source.width, source.height, Bitmap.Config.ARGB_8888)
        val canvas = Canvas(out)
        canvas.drawColor(Color.WHITE)
        canvas.drawBitmap(source, 0f, 0f, null)
        if (out !== source) source.recycle()
        return out
    }

    /** 内部：加载图片并绑定到 ImageView；必须在主线程调用 */
    fun showImage(view: ImageView, url: String, @DrawableRes placeholder: Int, isAvatar: Boolean, onAvatarLoaded: ((avatarId: Int) -> Unit)? = null) {
        // drawable 映射表命中：直接绑 drawable 自身，不 decode 走任何缓存/下载
        val mapped = DrawableUrlMap.getDrawableId(url)
        if (mapped != null) {
            view.tag = null
            view.setImageResource(mapped)
            return
        }
        view.setImageResource(placeholder)
        val normalized = url
        if (normalized.isBlank()) return
        // 绑定 tag，用于判断本次加载是否仍有效（避免循环滚动时旧线程覆盖新图）
        val tag = Any()
        view.tag = tag
        val memoryKey = if (isAvatar) "avatar:$normalized" else normalized
        val cached = memoryCache[memoryKey] as Bitmap?
        if (cached != null) {
            view.setImageBitmap(cached)
            if (isAvatar) (avatarIdCache[memoryKey] as Int?)?.let { avatarId -> onAvatarLoaded?.invoke(avatarId) }
            return
        }
        executor.execute(CircleAvatarLoader(normalized, isAvatar, view, memoryKey, tag, onAvatarLoaded))
    }

    /** 加载普通图片（非头像），后台线程解码 */
    @JvmStatic @JvmOverloads fun showImageDefault(imageView: ImageView, url: String, @DrawableRes placeholder: Int = R.drawable.img_placeholder) {
        showImage(imageView, url, placeholder, false)
    }

    /**
     * The call form that still carries the Kotlin default-argument mask of the original signature as
     * its last argument (e.g. `, 24` or `, 0, 28`): bit 4 set means the placeholder was left default.
     */
    @JvmStatic fun showImageDefault(imageView: ImageView, url: String, @DrawableRes placeholder: Int, defaultMask: Int) {
        showImageDefault(imageView, url, if (defaultMask and 4 != 0) R.drawable.img_placeholder else placeholder)
    }

    /** The names callers use for the loaders above. */
    fun load(view: ImageView, url: String, @DrawableRes placeholder: Int = R.drawable.img_placeholder, defaultMask: Int = 0) = showImageDefault(view, url, placeholder, defaultMask)
    fun loadInto(view: ImageView, url: String, @DrawableRes placeholder: Int, defaultMask: Int) = load(view, url, placeholder, defaultMask)
    fun showCenterImage(view: ImageView, url: String, @DrawableRes placeholder: Int, defaultMask: Int) = load(view, url, placeholder, defaultMask)
    fun showImage(view: ImageView, url: String, @DrawableRes placeholder: Int, defaultMask: Int) = load(view, url, placeholder, defaultMask)
    fun loadAvatar(view: ImageView, url: String) = display(view, url)
    fun useRoundCorners(view: ImageView) = roundCorners(view)
    fun clear(view: ImageView) { view.tag = null; view.setImageDrawable(null) }

    /**
     * 在后台线程加载 URL 图片，回调主线程。已在内存缓存中则直接 post 到主线程回调。
     * @param cb 加载完成后在主线程调用；可为 null
     */
    @JvmStatic
    fun fetchBitmap(url: String, cb: ((Bitmap?) -> Any?)?) {
        if (url.isBlank()) {
            mainHandler.post { cb?.invoke(null) }
            return
        }
        (memoryCache[url] as Bitmap?)?.let { cached ->
            mainHandler.post { cb?.invoke(cached) }
            return
        }
        executor.execute(androidx.activity.DeferredTask(url, 6, cb))
    }

    fun decodeSampled(data: ByteArray): Bitmap? {
        if (data.isEmpty()) return null
        val bounds = BitmapFactory.Options().apply { inJustDecodeBounds = true }
        BitmapFactory.decodeByteArray(data, 0, data.size, bounds)
        var sample = 1
        while (bounds.outWidth / sample > 1080 || bounds.outHeight / sample > 1080) sample *= 2
        return BitmapFactory.decodeByteArray(data, 0, data.size, BitmapFactory.Options().apply { inSampleSize = sample })
    }
}
