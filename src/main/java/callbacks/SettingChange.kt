package callbacks

import app.chat.ToggleOption
import app.settings.UserSettings
import app.setup.NameStateTransformer
import app.setup.TextStyleUpdater

/**
 * Turns a settings control's new value into the settings change that [code] names and hands that
 * change, a (UserSettings) -> UserSettings, to [onChange].
 */
class SettingChange(private val code: Int, private val onChange: (Any?) -> Unit) : (Any?) -> Unit {
    override fun invoke(value: Any?) {
        val change: (UserSettings) -> UserSettings = when (code) {
            2 -> { s -> s.copy(webSearchEnabled = value as Boolean) }
            3 -> { s -> s.copy(saveFolderUri = value as String) }
            // The capture button's press, hold and double press: the first commit's NameStateTransformer 1, 2 and 0.
            6 -> return onChange(NameStateTransformer(value as ToggleOption, 1))
            7 -> return onChange(NameStateTransformer(value as ToggleOption, 2))
            8 -> return onChange(NameStateTransformer(value as ToggleOption, 0))
            9 -> { s -> s.copy(recordQuality = value as String) }
            10 -> { s -> s.copy(recordFps = (value as String).toInt()) }
            11 -> { s -> s.copy(recordAudio = value as Boolean) }
            12 -> { s -> s.copy(recordAiChapters = value as Boolean) }
            13 -> { s -> s.copy(chapterEverySec = (value as Float).toInt()) }
            // The live-look size slider: the first commit's TextStyleUpdater 1, which keeps the edge a multiple of 64.
            26 -> return onChange(TextStyleUpdater(1, value as Float))
            else -> error("no setting for code $code")
        }
        onChange(change)
    }
}
