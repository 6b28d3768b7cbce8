package app.api

import java.io.File
import java.io.FileOutputStream
import java.net.HttpURLConnection
import java.net.URL

suspend fun downloadPackage(
    targetFile: File,
    url: String,
    expectedSize: Long,
    cancelCheck: () -> Boolean,
    progressListener: (downloadedBytes: Long, estimatedTotal: Long) -> Unit,
): DownloadResult {
    targetFile.parentFile?.mkdirs()
    if (targetFile.isFile) {
        targetFile.delete()
    }
    
    val tmpFile = File("${targetFile.absolutePath}.part")
    val conn = URL(url).openConnection() as HttpURLConnection
    
    conn.requestMethod = "GET"
    conn.connectTimeout = 15_000
    conn.readTimeout = 30_000
    conn.useCaches = false
    conn.instanceFollowRedirects = true
    conn.setRequestProperty("User-Agent", "ZssqApp/0.0.002 (Android)")
    conn.setRequestProperty("Accept-Encoding", "identity")
    
    try {
        val resumeFrom = if (tmpFile.isFile) tmpFile.length() else 0L
        if (resumeFrom > 0L) {
            conn.setRequestProperty("Range", "bytes=$resumeFrom-")
        }
        
        val code = conn.responseCode
        if (code !in 200..299 && code != HttpURLConnection.HTTP_PARTIAL) {
            throw ApiException("下载失败($code)", code)
        }
        
        var offset = resumeFrom
        val resuming = code == HttpURLConnection.HTTP_PARTIAL && offset > 0L
        
        if (!resuming) {
            if (tmpFile.isFile) {
                tmpFile.delete()
            }
            offset = 0L
        }
        
        val total = if (expectedSize > 0L) {
            expectedSize
        } else {
            conn.contentLength.toLong() + if (resuming) offset else 0L
        }

        FileOutputStream(tmpFile, resuming).use { fileOut ->
            conn.inputStream.use { input ->
                val buffer = ByteArray(65536)
                while (true) {
                    if (cancelCheck()) {
                        fileOut.flush()
                        throw ApiException("已取消下载", -4)
                    }
                    val read = input.read(buffer)
                    if (read <= 0) break
                    fileOut.write(buffer, 0, read)
                    offset += read
                    progressListener(offset, if (total > 0L) total else 0L)
                }
            }
        }

        if (expectedSize > 0L && offset != expectedSize) {
            if (offset > expectedSize) {
                tmpFile.delete()
            }
            throw ApiException("下载不完整($offset/$expectedSize)", -5)
        }
        
        if (!tmpFile.renameTo(targetFile)) {
            throw ApiException("安装包保存失败", -3)
        }
        
        return DownloadResult(targetFile, offset, ApiClient.md5Of(targetFile))
        
    } finally {
        conn.disconnect()
    }
}
