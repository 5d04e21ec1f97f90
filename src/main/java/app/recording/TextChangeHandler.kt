package app.recording

/**
 * Handles recognizer text for the session [expectedText]. [mode] selects the branch:
 * 0 updates the partial line, 1 commits a non-blank result, anything else shows a warning.
 */
internal class TextChangeHandler(
    private val owner: FieldNoteRecorder,
    private val expectedText: String,
    private val mode: Int,
) : (String) -> Unit {
    /**
     * Dispatches a recognizer event to the branch selected by [mode]. No-op if [expectedText] no longer matches activeSessionId.
     */
    override fun invoke(text: String) {
        // Each branch checks the session id, so events that arrive after the session has ended or
        // changed are ignored.
        when (mode) {
            0 -> {
                // Partial results - replace current line portion
                if (owner.activeSessionId.value == expectedText) {
                    owner.partialLine = text
                }
            }

            1 -> {
                // Final result - commit line
                if (owner.activeSessionId.value == expectedText) {
                    // Blank finals are ignored and leave the partial line, retry count and warning
                    // as they were.
                    if (!text.isBlank()) {
                        owner.partialLine = ""
                        owner.addLine(text)
                        // A committed line resets retries to 0 and clears any warning.
                        owner.retryAttempts = 0
                        owner.warning.value = null
                    }
                }
            }

            else -> {
                // Errors - show as warning
                if (owner.activeSessionId.value == expectedText) {
                    owner.warning.value = text
                }
            }
        }
    }
}
