package ca.weltatec.belvito.features.record

import kotlinx.serialization.Serializable

/**
 * With its default, stored data without description still decodes.
 */
@Serializable data class Chapter(
    val startSec: Int,
    val title: String,
    val description: String = "",
)
