/*
 * Finds a wake phrase in recognized speech and returns the words spoken after it, or null if it is
 * not found. extractCommand tries an exact word-sequence match first. For the phrase "hey belvito"
 * only, it then accepts any entry of mishearings after "hey". Last, it accepts a near match of the
 * phrase's final word. The phrase is normalized here but the heard text is not, so callers
 * normalize it first. An empty result means the phrase was found with nothing after it.
 */
package app.session

import kotlin.math.min

object CommandMatcher {
    /**
     * Word sequences accepted in place of the second word when the normalized phrase is exactly
     * "hey belvito". A multi-word entry must match that many consecutive heard words.
     */
    val mishearings = listOf(
        "sailing", "silen",
        "sight line", "site line", "side line",
        "sight lane", "sight lean", "sight lines", "site lines",
        "sideline", "sightlime", "sight lion",
        "cycling"
    )

    fun extractCommand(heard: String, phrase: String): String? {
        if (heard.isBlank()) {
            return null
        }

        val phrase = normalizeText(phrase)

        if (phrase.isEmpty()) {
            return null
        }

        val heardWords = heard.split(' ')
        val hintWords = phrase.split(' ')

        for (index in heardWords.indices) {
            // take returns fewer words near the end, so a cut-off tail never matches. Example:
            // heard "hey belvito lights on" with phrase "hey belvito" matches at index 0 and
            // returns "lights on".
            if (heardWords.drop(index).take(hintWords.size) == hintWords) {
                return heardWords.drop(index + hintWords.size).joinToString(" ")
            }
        }

        if (phrase == "hey belvito") {
            for (index in heardWords.indices) {
                if (heardWords[index] == "hey") {
                    for (variant in mishearings) {
                        val tokens = variant.split(' ')
                        val start = index + 1

                        if (heardWords.drop(start).take(tokens.size) == tokens) {
                            return heardWords.drop(start + tokens.size).joinToString(" ")
                        }
                    }
                }
            }
        }

        // fuzzy match of the phrase's last word, alone or split over two heard words
        val lastWord = phrase.substringAfterLast(' ')

        if (lastWord.length < 4) {
            return null
        }

        for (index in heardWords.indices) {
            // For a one-word phrase, leadingWords is empty and the subList check always passes.
            // Example: in heard "hey belveto lights", "belveto" is 1 edit from "belvito", so the
            // result is "lights". In "hey bel vito lights", the bigram "belvito" gives the same
            // result.
            val leadingWords = hintWords.dropLast(1)

            if (index >= leadingWords.size) {
                if (heardWords.subList(index - leadingWords.size, index) == leadingWords) {
                    val candidate = heardWords[index]

                    if (candidate.length >= 4 && editDistance(candidate, lastWord) <= 2) {
                        return heardWords.drop(index + 1).joinToString(" ")
                    }

                    if (index + 1 < heardWords.size) {
                        val bigram = candidate + heardWords[index + 1]

                        if (bigram.length >= 4 && editDistance(bigram, lastWord) <= 2) {
                            return heardWords.drop(index + 2).joinToString(" ")
                        }
                    }
                }
            }
        }

        return null
    }

    /**
     * Levenshtein distance kept in one reused row. previousRow[j] holds the distance between the
     * current prefix of a and b[0, j), and topLeft keeps the overwritten diagonal value. An empty
     * a returns b.length, and "abc" against "abd" gives 1.
     */
    fun editDistance(a: String, b: String): Int {
        val length = a.length
        val previousRow = IntArray(b.length + 1) { it }

        for (i in 1..length) {
            var topLeft = previousRow[0]
            previousRow[0] = i

            for (j in 1..b.length) {
                val top = previousRow[j]
                val left = previousRow[j - 1]

                val insertionCost = min(top, left) + 1
                val substitutionCost = topLeft + if (a[i - 1] == b[j - 1]) 0 else 1

                previousRow[j] = min(insertionCost, substitutionCost)
                topLeft = top
            }
        }

        return previousRow[b.length]
    }

    /**
     * Any character other than a-z, a digit, an apostrophe or a space becomes a space, and runs of
     * spaces collapse. For example, "Hey, Belvito!" becomes "hey belvito".
     */
    fun normalizeText(heard: String): String {
        return heard.lowercase().replace(Regex("[^a-z0-9' ]"), " ").replace(Regex(" +"), " ").trim()
    }
}
