package app.network

import okhttp3.Interceptor
import okhttp3.Response
import prefs.AppPreferences

/**
 * Adds the app's API key to every request, and the signed-in user's auth token when there is one.
 * The header names live here only.
 */
class ApiKeyInterceptor(private val apiKey: String, private val prefs: AppPreferences) : Interceptor {

    override fun intercept(chain: Interceptor.Chain): Response {
        val request = chain.request().newBuilder().header(HEADER_API_KEY, apiKey)
        prefs.authToken?.takeIf { it.isNotEmpty() }?.let { request.header(HEADER_AUTH_TOKEN, it) }
        return chain.proceed(request.build())
    }

    companion object {
        const val HEADER_API_KEY = "X-Api-Key"
        const val HEADER_AUTH_TOKEN = "X-Auth-Token"
    }
}
