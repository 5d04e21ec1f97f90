package app.session

/**
 * The on-device spotter's start ([kind] 0) and failure (1) for the listening started under
 * [sessionId]. A failure marks the spotter as not running, so the wake phrase is listened for with
 * the speech recognizer from then on.
 */
class RecognizerEvent(
    private val sessionId: Long,
    private val owner: SessionController,
    private val kind: Int
) : (Any?) -> Unit {
    override fun invoke(p1: Any?) {
        if (sessionId != owner.sessionGeneration) return
        if (kind == 0) {
            owner.statusFlow.value = true
        } else {
            owner.runtimeFailed = true
            owner.recognizer.cancelCurrent()
            owner.statusFlow.value = false
            owner.phraseFlow.value = owner.getStatusText()
        }
    }
}
