package app.api

/** The screens' other name for the site's API: the same object as [ApiClient]. */
typealias ApiService = ApiClient
