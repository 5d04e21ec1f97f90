package app.speech

/** An ElevenLabs voice from the account's voice list. */
data class Voice(
    val id: String,
    val name: String,
    val category: String,
) {
    /** An account-owned voice — cloned, professional, or generated. */
    val isCustom: Boolean
        get() = category == "cloned" || category == "professional" || category == "generated"
}
