package app.speech

// Kind 0 handles an incoming session id; any other kind reacts to playback state changes.
class RouteCallback(
    private val owner: Speaker,
    private val kind: Int,
) : (Any?) -> Unit {
    override fun invoke(state: Any?) {
        if (kind == 0) {
            // A non-String state throws ClassCastException here.
            val sessionId = state as String
            owner.playbackFlags.sessionReceived = true
            owner.handleSessionId(sessionId)
        } else {
            val playing = state as Boolean
            if (playing) {
                owner.speakingState.value = true
            } else if (owner.pendingPlayers.get() <= 0) {
                owner.playbackFlags.idleNotified = true
                owner.speakingState.value = false
            }
        }
    }
}
