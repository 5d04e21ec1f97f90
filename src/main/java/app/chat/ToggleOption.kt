package app.chat

import ca.weltatec.belvito.R

/** What a press of the glasses' capture button does; the settings keep the name. */
enum class ToggleOption(val labelRes: Int) {
    LISTEN(R.string.capture_action_listen),
    DESCRIBE(R.string.capture_action_describe),
    READ(R.string.capture_action_read),
    PHOTO(R.string.capture_action_photo),
    VIDEO(R.string.capture_action_video),
    NOTHING(R.string.capture_action_nothing);

    companion object {
        val DEFAULT_PRESS = LISTEN
        val DEFAULT_HOLD = DESCRIBE
        val DEFAULT_DOUBLE_PRESS = PHOTO
    }
}
