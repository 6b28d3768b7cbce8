/*
 * Posts an empty websso request on the IO dispatcher, returning its JSON result as text, or an
 * empty string if anything throws.
 */
package app.api

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import org.json.JSONObject

class WebSsoFetcher {
    // 取一次 websso 接口的返回；失败返回空串
    suspend fun fetch(): String = try {
        (withContext(Dispatchers.IO) {
            PostRequest("websso", emptyMap<String, Any>(), null).invokeSuspend(Unit)
        } as JSONObject).toString()
    } catch (e: Exception) { "" }
}
