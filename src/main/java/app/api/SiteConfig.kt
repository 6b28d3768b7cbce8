package app.api

/** Addresses on the site the app belongs to. */
object SiteConfig {
    /** The site page at [path] (a path starting with "/"), on the site address of the config in use. */
    @JvmStatic
    fun webUrl(path: String): String = ApiClient.getAppConfig().siteUrl.trimEnd('/') + path
}
