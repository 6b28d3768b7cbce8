package app.api

import java.io.File
import java.io.FileOutputStream
import java.io.IOException
import java.net.HttpURLConnection
import java.net.URL

/**
 * Downloads url into target, resuming after the bytes already there, and reports (downloaded,
 * total) to progress after each chunk. The cancel button of the download dialog sets
 * ApiClient.initialized; the download then stops with an IOException.
 */
fun PackageDownloader(target: File, url: String, size: Long, progress: (Long, Long) -> Any?) {
    target.parentFile?.mkdirs()
    val conn = URL(url).openConnection() as HttpURLConnection
    try {
        var done = if (target.isFile) target.length() else 0L
        if (done > 0) conn.setRequestProperty("Range", "bytes=$done-")
        val append = conn.responseCode == HttpURLConnection.HTTP_PARTIAL
        if (!append) done = 0L
        val total = if (size > 0) size else done + conn.contentLengthLong
        conn.inputStream.use { input ->
            FileOutputStream(target, append).use { out ->
                val buf = ByteArray(8192)
                while (true) {
                    if (ApiClient.initialized) throw IOException("已取消下载")
                    val n = input.read(buf)
                    if (n < 0) break
                    out.write(buf, 0, n)
                    done += n
                    progress(done, total)
                }
            }
        }
    } finally {
        conn.disconnect()
    }
}
