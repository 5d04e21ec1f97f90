package app.session

/**
 * The on-device spotter's start (kind 0) and failure (kind 1) for the listening run of [sessionId].
 * A failure turns the spotter off for this process: the loop then listens through dictation.
 */
class RecognizerEvent(
    private val sessionId: Long,
    private val owner: SessionController,
    private val kind: Int,
) : (Any?) -> Unit {
    override fun invoke(p1: Any?) {
        if (sessionId != owner.sessionGeneration) return
        if (kind == 0) {
            owner.statusFlow.value = true
        } else {
            owner.runtimeFailed = true
            owner.recognizer.cancelCurrent()
            owner.statusFlow.value = false
        }
    }
}
