package playback

/** The utterance ids the speaker still tracks, and the one playing now. */
class ActiveIds {
    val ids: MutableSet<String> = HashSet()
    var current: String? = null
}
