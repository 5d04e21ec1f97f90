/*
 * Holds one step: Int title and body, optional button and url.
 */
package app.setup

data class Step(
    val title: Int,
    val body: Int,
    val button: Int?,
    val url: String?,
)
