package app.settings

import android.content.Context

/** The API keys the user stores, by key name, in the app's private preferences. */
class SecureStore(context: Context) {
    private val prefs = context.getSharedPreferences("secure_store", Context.MODE_PRIVATE)

    fun hasKey(name: String): Boolean = !prefs.getString(name, null).isNullOrBlank()

    fun get(name: String): String? = prefs.getString(name, null)

    fun put(name: String, value: String) = prefs.edit().putString(name, value).apply()

    fun remove(name: String) = prefs.edit().remove(name).apply()
}
