package app.setup

import app.settings.UserSettings

/**
 * Returns a copy of the settings with one value replaced; [kind] selects the value.
 * Some values are rounded down to steps of 64 or 100.
 */
class TextStyleUpdater(
    private val kind: Int,
    private val value: Float,
) : (UserSettings) -> UserSettings {

    /**
     * Float-to-Int conversion truncates toward zero, so kind 0 turns 2.9f into 2. Kinds 5 and
     * above round down: 250f becomes 200.
     */
    override fun invoke(settings: UserSettings): UserSettings =
        when (kind) {
            0 -> settings.copy(liveLookIntervalSec = value.toInt())
            // Rounds down to a multiple of 64: 1000f / 64 gives 15, and 15 * 64 is 960.
            1 -> settings.copy(liveLookMaxEdgePx = (value / 64).toInt() * 64)
            2 -> settings.copy(ttsRate = value)
            3 -> settings.copy(ttsPitch = value)
            4 -> settings.copy(chapterEverySec = value.toInt())
            else -> settings.copy(streamVideoBitrateKbps = (value / 100).toInt() * 100)
        }
}
