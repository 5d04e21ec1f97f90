package ca.weltatec.belvito.features.record

import kotlinx.serialization.Serializable

/**
 * The fields from title onward have defaults, so stored data missing them still decodes.
 */
@Serializable data class Recording(
    val id: String,
    val createdAt: Long,
    val durationSec: Int,
    val fileName: String,
    val sizeBytes: Long,
    val title: String = "",
    val summary: String = "",
    val chapters: List<Chapter> = emptyList(),
    val frames: List<String> = emptyList(),
    val processed: Boolean = false,
)
