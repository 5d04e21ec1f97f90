package app.billing2

import ca.weltatec.belvito.R

/** The members-only feature that a screen's banner offers to unlock, with the banner's text. */
enum class BannerMessage(val text: Int) {
    POV_RECORDING(R.string.banner_pov_recording),
    VOICE_KEYBOARD(R.string.banner_voice_keyboard),
}
