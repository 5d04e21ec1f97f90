package app.preview

import app.settings.UserSettings
import ca.weltatec.belvito.R

/** The live-stream platform: its default ingest server and how a stream URL is built from a key. */
enum class ApiClient(val defaultServerUrl: String?, val nameRes: Int) {
    YOUTUBE("rtmp://a.rtmp.youtube.com/live2", R.string.stream_platform_youtube),
    CUSTOM(null, R.string.stream_platform_custom);

    /** The name the platform's stream key is stored under. */
    fun keyName(): String = "stream_key_" + name.lowercase()

    /** The settings change back to this platform with its own default server (a blank server URL). */
    fun defaults(): (UserSettings) -> UserSettings = { it.copy(streamPlatform = this, streamServerUrl = "") }

    /** The user's server URL wins over the platform default; the key is appended as the last path segment. */
    fun buildUrl(serverUrl: String, key: String): String =
        serverUrl.ifBlank { defaultServerUrl.orEmpty() }.trimEnd('/') + "/" + key
}
