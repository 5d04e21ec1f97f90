package app.setup

import androidx.navigation.NavOptionsBuilder
import androidx.navigation.PopUpToBuilder
import ai.anthropic.AiProvider
import app.settings.UserSettings
import androidx.compose.foundation.lazy.grid.GridItemSpan
import androidx.compose.foundation.lazy.grid.LazyGridItemSpanScope
import ca.weltatec.belvito.features.record.Recording
import kotlinx.serialization.json.JsonBuilder

/**
 * Single-argument lambdas sharing one class; [caseId] selects which body runs.
 */
internal class StateTransformer(private val caseId: Int) : (Any?) -> Any? {
    /**
     * Each case casts p1 to the type it expects, so a caseId paired with the wrong argument type
     * throws ClassCastException.
     */
    @Suppress("UNCHECKED_CAST")
    override fun invoke(p1: Any?): Any? = when (caseId) {
        0 -> {
            val settings = p1 as UserSettings
            val provider = AiProvider.CLAUDE
            // Provider and model are set in one copy so the stored model always belongs to the
            // chosen provider.
            settings.copy(aiProvider = provider, model = provider.defaultModel())
        }
        1 -> {
            val builder = p1 as PopUpToBuilder
            // inclusive also pops the popUpTo destination itself, not only the entries above it.
            builder.inclusive = true
            Unit
        }
        2 -> {
            val settings = p1 as UserSettings
            settings.copy(onboardingDone = true)
        }
        3 -> {
            val builder = p1 as NavOptionsBuilder
            // Pops back to "onboarding" and, through case 1, removes that entry too, so back
            // navigation cannot return to it.
            builder.popUpTo("onboarding", StateTransformer(1) as PopUpToBuilder.() -> Unit)
            Unit
        }
        4 -> {
            // Only the type is checked; the result is false for every string.
            p1 as String
            false
        }
        5 -> {
            // Same as case 4: false for every string.
            p1 as String
            false
        }
        6 -> {
            val recording = p1 as Recording
            val id = recording.id
            id
        }
        7 -> {
            val settings = p1 as UserSettings
            settings.copy(noteText = "")
        }
        8 -> {
            val settings = p1 as UserSettings
            settings.copy(isExpanded = false)
        }
        9 -> {
            val settings = p1 as UserSettings
            settings.copy(draftText = "")
        }
        10 -> {
            val settings = p1 as UserSettings
            settings.copy(isBusy = true)
        }
        11 -> {
            val settings = p1 as UserSettings
            settings.copy(isBusy = false)
        }
        12 -> {
            // Cases 12 to 14 ignore the argument beyond its type check and return the same
            // construction: the whole row.
            val span = (p1 as LazyGridItemSpanScope).maxLineSpan
            GridItemSpan(span)
        }
        13 -> {
            val span = (p1 as LazyGridItemSpanScope).maxLineSpan
            GridItemSpan(span)
        }
        14 -> {
            val span = (p1 as LazyGridItemSpanScope).maxLineSpan
            GridItemSpan(span)
        }
        15 -> {
            val settings = p1 as UserSettings
            settings.copy(lastUpdated = 0L)
        }
        18 -> {
            val byte = p1 as Byte
            // Two lowercase hex digits; a negative byte prints as its unsigned form, so 10 gives
            // "0a" and -1 gives "ff".
            val result = String.format("%02x", byte)
            result
        }
        19 -> {
            val builder = p1 as JsonBuilder
            builder.ignoreUnknownKeys = true
            Unit
        }
        // The library's own lambdas that once shared this class (JSON descriptors, animation
        // converters) reach internal members and are left out.
        else -> throw IllegalArgumentException("no transform $caseId")
    }
}
