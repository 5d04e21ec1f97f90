package app.ui6

import ai.anthropic.AiProvider
import app.setup.DeviceType2

/** Navigation route names and builders. */
internal object NavRoutes {
    @JvmField val tabs: List<String> = listOf("home", "tools", "settings")

    /**
     * provider.name is inserted as-is with no encoding, so any matching route pattern must use the
     * same text.
     */
    @JvmStatic fun apiGuideRoute(provider: AiProvider): String = "apiguide/${provider.name}"

    /** The list of AI providers. */
    const val apiKeysRoute = "apikeys"

    @JvmStatic fun settingsRoute(deviceType: DeviceType2): String = "settings/${deviceType.name}"
}
