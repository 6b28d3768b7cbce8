/*
 * Uploads at most the last three crash log files through a crashlog PostRequest on the IO
 * dispatcher, deleting each file only after its post returns without throwing.
 */
package app.api

import java.io.File
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

object CrashLogUploader {
    // 上传缓存的崩溃日志（最多取最后 3 个）；首行为制表符分隔的版本/页面/机型/系统信息，其余为堆栈
    suspend fun upload(crashLogFiles: List<File>) {
        for (crashLogFile in crashLogFiles.takeLast(3)) {
            val text = runCatching { crashLogFile.readText() }.getOrNull() ?: continue
            val i = text.indexOf('\n')
            // No newline (-1) or an empty first line (0) means there is no header, so the file is
            // deleted without being sent.
            if (i <= 0) { crashLogFile.delete(); continue }
            // Fields 1 and 3 are not sent.
            val head = text.substring(0, i).split('\t')
            val params = mapOf(
                "ver" to head.getOrElse(0) { "" },
                "page" to head.getOrElse(2) { "" },
                "model" to head.getOrElse(4) { "" },
                "os" to head.getOrElse(5) { "" },
                "trace" to text.substring(i + 1))
            try {
                withContext(Dispatchers.IO) {
                    PostRequest("crashlog", params, null).invokeSuspend(Unit)
                }
                // 上报成功才删除，失败下次再补发
                crashLogFile.delete()
            } catch (e: Exception) {}
        }
    }
}
