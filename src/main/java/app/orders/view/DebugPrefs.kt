package app.orders.view

import android.content.Context
import android.content.SharedPreferences

/**
 * The API server the app talks to: its base URL and API key, read once by AppComponent2 when it
 * builds ApiModule. Both are SharedPreferences settings ("debug_prefs") with constant defaults, so
 * a test or the start command can point the app at another server, e.g. the API stand-in at
 * `http://127.0.0.1:<port>/`, before the app component is built.
 */
class DebugPrefs(context: Context) {

    private val prefs: SharedPreferences = context.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE)

    /** Ends with "/": the API's relative paths resolve against it. */
    var baseUrl: String
        get() = prefs.getString(KEY_BASE_URL, null) ?: DEFAULT_BASE_URL
        set(value) = prefs.edit().putString(KEY_BASE_URL, value).apply()

    /** The API key ApiKeyInterceptor sends with every request. */
    var token: String
        get() = prefs.getString(KEY_API_KEY, null) ?: DEFAULT_API_KEY
        set(value) = prefs.edit().putString(KEY_API_KEY, value).apply()

    companion object {
        const val PREFS_NAME = "debug_prefs"
        const val KEY_BASE_URL = "base_url"
        const val KEY_API_KEY = "api_key"
        const val DEFAULT_BASE_URL = "http://127.0.0.1:8080/"
        const val DEFAULT_API_KEY = "YOUR_API_KEY"
    }
}
