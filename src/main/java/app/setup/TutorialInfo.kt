/*
 * Describes one tutorial entry: string resource ids for the title and optional summary, plus a
 * steps value.
 */
package app.setup

data class TutorialInfo(
    val title: Int,
    val summary: Int?,
    val steps: Int,
)
