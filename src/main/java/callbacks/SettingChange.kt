package callbacks

import app.chat.ToggleOption
import app.settings.UserSettings

/**
 * Turns a settings control's new value into the settings change that [code] names and hands that
 * change, a (UserSettings) -> UserSettings, to [onChange].
 */
class SettingChange(private val code: Int, private val onChange: (Any?) -> Unit) : (Any?) -> Unit {
    override fun invoke(value: Any?) {
        val change: (UserSettings) -> UserSettings = when (code) {
            2 -> { s -> s.copy(webSearchEnabled = value as Boolean) }
            3 -> { s -> s.copy(saveFolderUri = value as String) }
            6 -> { s -> s.copy(pressAction = (value as ToggleOption).name) }
            7 -> { s -> s.copy(holdAction = (value as ToggleOption).name) }
            8 -> { s -> s.copy(doubleAction = (value as ToggleOption).name) }
            9 -> { s -> s.copy(recordQuality = value as String) }
            10 -> { s -> s.copy(recordFps = (value as String).toInt()) }
            11 -> { s -> s.copy(recordAudio = value as Boolean) }
            12 -> { s -> s.copy(recordAiChapters = value as Boolean) }
            13 -> { s -> s.copy(chapterEverySec = (value as Float).toInt()) }
            26 -> { s -> s.copy(liveLookMaxEdgePx = (value as Float).toInt()) }
            else -> error("no setting for code $code")
        }
        onChange(change)
    }
}
