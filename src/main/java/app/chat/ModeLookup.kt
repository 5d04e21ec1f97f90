/*
 * Maps a stored name to its ToggleOption entry by exact, case-sensitive match, falling back when
 * the name is null or unmatched.
 */
package app.chat

object ModeLookup {
    fun fromName(name: String?, fallback: ToggleOption): ToggleOption {
        if (name == null) return fallback

        return ToggleOption.entries.firstOrNull { it.name == name } ?: fallback
    }
}
