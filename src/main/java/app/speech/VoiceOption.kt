package app.speech

/** One selectable voice: its [name], the [label] shown for it, and whether it is [online]. */
data class VoiceOption(val name: String, val label: String, val online: Boolean)
