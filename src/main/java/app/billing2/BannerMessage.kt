package app.billing2

/** The members-only feature that a screen's banner offers to unlock. */
enum class BannerMessage {
    POV_RECORDING,
    VOICE_KEYBOARD,
}
