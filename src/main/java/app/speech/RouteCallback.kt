package app.speech

// Kind 0 speaks, with the device voice, a text the cloud voice had no audio for; any other kind
// reacts to playback state changes.
class RouteCallback(
    private val owner: Speaker,
    private val kind: Int,
) : (Any?) -> Unit {
    override fun invoke(state: Any?) {
        if (kind == 0) {
            // A non-String state throws ClassCastException here.
            val text = state as String
            owner.flags.requested = true
            owner.speakUtterance(text)
        } else {
            val playing = state as Boolean
            if (playing) {
                owner.speaking.value = true
            } else if (owner.pendingCount.get() <= 0) {
                owner.flags.idle = true
                owner.speaking.value = false
            }
        }
    }
}
