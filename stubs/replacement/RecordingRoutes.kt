// Stand-in answers for the recording part's AI prompts (video chapters, field notes, live translation,
// text read from a photo, live look), given by the AI replacement's chat routes (AiRoutes) in the shape
// each prompt asks for. Every answer is computed from the request: chapter times and duration from the
// frame labels, a note's title, summary, action items and tags from its transcript, a translation marked
// with the target the prompt names, and descriptions from the photo's size and the narration so far.
package replacement

import kotlinx.serialization.json.add
import kotlinx.serialization.json.addJsonObject
import kotlinx.serialization.json.buildJsonObject
import kotlinx.serialization.json.put
import kotlinx.serialization.json.putJsonArray

/** The answer to one of the recording part's prompts, or null when [system] and [text] are not one. */
internal fun taskAnswer(system: String?, text: String, imageBytes: Int?): String? = when {
    text.contains("Produce the chapter JSON") -> chapters(text)
    system == null -> null
    system.contains("raw voice-dictated field notes") -> fieldNote(text)
    system.startsWith("You are a live interpreter") -> "${target(system)}: ${text.trim()}"
    system.startsWith("Extract all legible text") ->
        if (imageBytes == null) "NO TEXT" else "Text on a photo of $imageBytes bytes.".let { if ("Then translate" in system) "${target(system)}: $it" else it }
    system.contains("narrate a live first-person camera feed") -> {
        val seen = text.lines().count { it.startsWith("- ") }
        if (imageBytes == null) "NONE" else "View ${seen + 1}: a frame of $imageBytes bytes."
    }
    else -> null
}

/** The language tag the prompt names in parentheses, e.g. "fr-CA" in "French (Canada) (fr-CA)". */
private fun target(system: String) = Regex("\\(([a-z]{2,3}(-[A-Za-z0-9]+)*)\\)").find(system)?.groupValues?.get(1) ?: "translation"

private fun chapters(text: String): String {
    val times = Regex("t=(\\d+)s").findAll(text).map { it.groupValues[1].toInt() }.toList()
    val total = Regex("Total duration: (\\d+)s").find(text)?.groupValues?.get(1)?.toInt() ?: times.lastOrNull() ?: 0
    return buildJsonObject {
        put("title", "A ${total}-second walk")
        put("summary", "${times.size} views over $total seconds.")
        putJsonArray("chapters") {
            times.forEachIndexed { n, t ->
                addJsonObject {
                    put("startSec", t)
                    put("title", "Part ${n + 1}")
                    put("description", "From ${t}s to ${times.getOrNull(n + 1) ?: total}s.")
                }
            }
        }
    }.toString()
}

private fun fieldNote(text: String): String {
    val transcript = text.substringAfter("Transcript:\n", text)
    val lines = transcript.lines().map { it.trim() }.filter { it.isNotEmpty() }
    val words = lines.flatMap { it.split(Regex("\\W+")) }.filter { it.isNotEmpty() }
    val sentences = lines.map { line -> line.replaceFirstChar { it.uppercase() }.let { if (it.last() in ".!?") it else "$it." } }
    return buildJsonObject {
        put("title", words.take(6).joinToString(" ").replaceFirstChar { it.uppercase() })
        put("summary", "${lines.size} lines, ${words.size} words. ${sentences.firstOrNull().orEmpty()}")
        put("cleaned", sentences.joinToString("\n"))
        putJsonArray("actionItems") {
            for (s in sentences.filter { s -> listOf("need to", "must", "todo", "should").any { it in s.lowercase() } }) add("Unassigned: $s")
        }
        putJsonArray("tags") {
            for (w in words.filter { it.length > 4 }.groupingBy { it.lowercase() }.eachCount().entries.sortedByDescending { it.value }.take(3)) add(w.key)
        }
    }.toString()
}
