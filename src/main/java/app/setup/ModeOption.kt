package app.setup

import app.chat.ToggleOption
import app.settings.UserSettings
import ca.weltatec.belvito.R

/**
 * Ready-made sets of what the glasses' button does on a press, a hold and a double press
 * (greeting, response and images in the settings rows).
 */
enum class ModeOption(
    val titleRes: Int,
    val summaryRes: Int,
    val greeting: ToggleOption,
    val response: ToggleOption,
    val images: ToggleOption,
) {
    ASSISTANT(R.string.mode_assistant_title, R.string.mode_assistant_summary, ToggleOption.LISTEN, ToggleOption.DESCRIBE, ToggleOption.PHOTO),
    READER(R.string.mode_reader_title, R.string.mode_reader_summary, ToggleOption.READ, ToggleOption.DESCRIBE, ToggleOption.LISTEN),
    CAMERA(R.string.mode_camera_title, R.string.mode_camera_summary, ToggleOption.PHOTO, ToggleOption.VIDEO, ToggleOption.DESCRIBE),
}

/** The settings change that applies [option]'s three button actions at once. */
class ModeOptionTransform(private val option: ModeOption) : (UserSettings) -> UserSettings {
    override fun invoke(settings: UserSettings): UserSettings = settings.copy(
        pressAction = option.greeting.name,
        holdAction = option.response.name,
        doubleAction = option.images.name,
    )
}
