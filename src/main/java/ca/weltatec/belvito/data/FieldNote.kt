package ca.weltatec.belvito.data

import kotlinx.serialization.Serializable

/** A saved field note. */
@Serializable
data class FieldNote(
    val id: String,
    val createdAt: Long,
    val durationSec: Int = 0,
    /** Short label for the note. */
    val title: String = "",
    val summary: String = "",
    val cleaned: String = "",
    val rawTranscript: String = "",
    val actionItems: List<String> = emptyList(),
    val tags: List<String> = emptyList(),
    /** Photos attached to the note. */
    val photos: List<String> = emptyList(),
    val processed: Boolean = false,
    val meetingMinutes: Int = 0,
    val attendees: List<String> = emptyList(),
    /** Whether this note is an unfinished draft. */
    val draft: Boolean = false,
    /** Reason the recording ended; empty when none was given. */
    val endedReason: String = "",
)
