/*
 * Builds a weighted token vocabulary from tab-separated lines. segmentPhrase normalizes and
 * validates a phrase and marks each word start with the ▁ character. It then runs a left-to-right
 * dynamic program over character positions to find the token sequence with the highest summed
 * weight, and walks back-pointers from the end to recover it. The work grows with phrase length
 * times vocabulary size.
 */
package app.session

import java.text.Normalizer
import java.util.Locale
import java.util.regex.Pattern

/**
 * Splits a phrase into the highest-scoring sequence of known weighted tokens.
 */
class PhraseSegmenter(
    tokens: String
) {
    /**
     * Keeps each line whose text after the first tab parses as a Double; a line with no tab is
     * tested whole. The text before the tab is paired with that number.
     */
    private val weightedPhrases: List<Pair<String, Double>> = tokens.lineSequence().filter {
        val inverseLogProb = it.substringAfter(delimiter = '\t').toDoubleOrNull()

        return@filter inverseLogProb != null
    }.map {
        val token = it.substringBefore('\t')
        val inverseLogProb = it.substringAfter(delimiter = '\t').toDouble()

        return@map token to inverseLogProb
    }.toList()

    /**
     * @return the best-scoring split of [phrase] joined with spaces, `null` if it can't be segmented
     */
    @Suppress("CyclomaticComplexMethod")
    fun segmentPhrase(maxLength: Int, phrase: String): String? {
        // NFKC folding, root-locale uppercasing, straightening the curly apostrophe and collapsing
        // whitespace turn "it’s  ok" into "IT'S OK" before the checks below.
        val normalized = Normalizer.normalize(
            phrase,
            Normalizer.Form.NFKC
        ).uppercase(Locale.ROOT).replace('\u2019', '\'').trim().replace(Pattern.compile("\\s+").toRegex(), " ")

        if (normalized.isBlank() || normalized.length > maxLength) {
            return null
        }

        if (!Pattern.compile("[A-Z' ]+").toRegex().matches(normalized)) {
            return null
        }

        val startIndex = 'A'
        val endIndex = '['
        // Letters are A to Z, because '[' is the code point right after 'Z'. A phrase made only of
        // apostrophes and spaces returns null.
        val isThereLetters = normalized.any {
            return@any it.code >= startIndex.code && it.code < endIndex.code
        }

        if (isThereLetters) {
            // Example: "HI THERE" becomes "▁HI▁THERE". inverseLogProbs[i] is the best total weight
            // covering the first i characters, and negative infinity means that position cannot be
            // reached.
            val text = "\u2581" + normalized.replace(' ', '\u2581')
            val length = text.length + 1
            val inverseLogProbs = DoubleArray(length) { Double.NEGATIVE_INFINITY }
            val previousIndices = IntArray(text.length + 1) { -1 }
            val tokens = arrayOfNulls<String>(text.length + 1)

            inverseLogProbs[0] = 0.0

            // keep, for every reachable position, the best-scoring token ending there
            for (index in text.indices) {
                if (inverseLogProbs[index] == Double.NEGATIVE_INFINITY) {
                    continue
                }

                for ((token, weight) in weightedPhrases) {
                    val isMatch = text.startsWith(token, startIndex = index)

                    if (isMatch) {
                        val nextIndex = index + token.length
                        val score = inverseLogProbs[index] + weight

                        // The strict comparison means that on a tie, the token found first in
                        // vocabulary order keeps the position.
                        if (score > inverseLogProbs[nextIndex]) {
                            inverseLogProbs[nextIndex] = score
                            previousIndices[nextIndex] = index
                            tokens[nextIndex] = token
                        }
                    }
                }
            }

            // A back-pointer at the last position means the whole text is covered. Each tokens
            // entry is set together with its back-pointer, so the !! below holds.
            if (previousIndices[text.length] >= 0) {
                var index = text.length
                val tokenList = mutableListOf<String>()
                while (index > 0) {
                    tokenList.add(
                        element = tokens[index]!!
                    )
                    index = previousIndices[index]
                }

                // tokens were collected from the end backwards
                return tokenList.asReversed().joinToString(" ")
            } else {
                return null
            }
        }

        return null
    }
}
