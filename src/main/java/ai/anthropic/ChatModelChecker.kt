package ai.anthropic

import java.util.regex.Pattern

/**
 * Recognises the newer OpenAI model families by their model ID.
 */
internal object ChatModelChecker {

    /**
     * Returns `true` if [modelId] is a GPT model outside the gpt-4 and gpt-3
     * families, or an o-series model.
     */
    fun isChatModel(modelId: String): Boolean {
        // GPT models other than GPT-4 and GPT-3.
        if (modelId.startsWith("gpt-") && !modelId.startsWith("gpt-4") && !modelId.startsWith("gpt-3")) {
            return true
        }

        // o-series models ("o" followed by a digit).
        if (Pattern.compile("^o\\d").matcher(modelId).find()) {
            // Matches IDs such as "o1" or "o3-mini"; "o" followed by a letter does not.
            return true
        }

        // gpt-4 and gpt-3 IDs land here.
        return false
    }
}
