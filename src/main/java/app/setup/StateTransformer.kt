/*
 * Groups many unrelated one-argument functions into one class, and invoke casts p1 to the type its
 * case expects, so any other type throws ClassCastException. Most cases return a modified copy of
 * UserSettings, as case 0 does for the update InitialStateLoader passes to the settings store. The
 * others set navigation or Json builder flags, give lazy-grid items the full line span, format a
 * byte or JSON entry, or convert between animation vectors and Float, Int, Dp, DpOffset and Size.
 */
package app.setup

import androidx.navigation.NavOptionsBuilder
import androidx.navigation.PopUpToBuilder
import ai.anthropic.AiProvider
import app.settings.UserSettings
import androidx.compose.foundation.lazy.grid.GridItemSpan
import androidx.compose.foundation.lazy.grid.LazyGridItemSpanScope
import ca.weltatec.belvito.features.record.Recording
import androidx.compose.animation.core.AnimationScope
import androidx.compose.animation.core.AnimationVector1D
import androidx.compose.animation.core.AnimationVector2D
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.DpOffset
import kotlinx.serialization.json.JsonBuilder
import kotlinx.serialization.json.JsonElement
import kotlinx.serialization.json.internal.printQuoted

/**
 * Single-argument lambdas sharing one class; [caseId] selects which body runs.
 */
internal class StateTransformer(private val caseId: Int) : (Any?) -> Any? {
    @Suppress("UNCHECKED_CAST")
    override fun invoke(p1: Any?): Any? = when (caseId) {
        // The model is reset to CLAUDE's defaultModel together with the provider, so a model from
        // another provider is not carried over.
        0 -> {
            val settings = p1 as UserSettings
            val provider = AiProvider.CLAUDE
            settings.copy(aiProvider = provider, model = provider.defaultModel())
        }
        1 -> {
            val builder = p1 as PopUpToBuilder
            // Case 3 uses this as its popUpTo block, so the onboarding entry itself is popped too.
            builder.inclusive = true
            Unit
        }
        2 -> {
            val settings = p1 as UserSettings
            settings.copy(onboardingDone = true)
        }
        3 -> {
            val builder = p1 as NavOptionsBuilder
            // Pops back to and including onboarding, so that entry no longer sits on the back
            // stack.
            builder.popUpTo("onboarding", StateTransformer(1) as PopUpToBuilder.() -> Unit)
            Unit
        }
        4 -> {
            // Cases 4 and 5 only check for a String, and every string yields false.
            p1 as String
            false
        }
        5 -> {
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
        17 -> {
            val entry = p1 as Map.Entry<*, *>
            val key = entry.key as String
            val value = entry.value as JsonElement
            val builder = StringBuilder()
            // Produces "key:value" text; the key goes through printQuoted and the value through its
            // toString.
            builder.printQuoted(key)
            // For key a and a value printing as 1, the result is "a":1, with printQuoted adding
            // the quotes and any escapes.
            builder.append(':').append(value).toString()
        }
        18 -> {
            val byte = p1 as Byte
            // %x treats a Byte as unsigned and 02 pads to two digits, so -1 gives ff and 10 gives
            // 0a.
            val result = String.format("%02x", byte)
            result
        }
        19 -> {
            val builder = p1 as JsonBuilder
            // A Json configured this way skips object keys that the target class does not declare.
            builder.ignoreUnknownKeys = true
            Unit
        }
        20 -> {
            p1 as AnimationScope<*, *>
            Unit
        }
        22 -> {
            val result = AnimationVector1D(p1 as Float)
            result
        }
        23 -> {
            val result = AnimationVector1D((p1 as Int).toFloat())
            result
        }
        24 -> {
            // toInt truncates toward zero: 2.7f becomes 2 and -2.7f becomes -2.
            val result = (p1 as AnimationVector1D).value.toInt()
            result
        }
        25 -> {
            val result = AnimationVector1D((p1 as Dp).value)
            result
        }
        26 -> {
            val value = (p1 as AnimationVector1D).value
            val result = Dp(value)
            result
        }
        27 -> {
            // packedValue holds the float bits of x in its high 32 bits and those of y in the low
            // 32, and shr 32 and the mask split them apart.
            val packed = p1 as DpOffset
            AnimationVector2D(
                Float.fromBits((packed.packedValue shr 32).toInt()),
                Float.fromBits((packed.packedValue and 0xFFFFFFFFL).toInt())
            )
        }
        28 -> {
            val vector = p1 as AnimationVector2D
            val x = vector.v1
            val y = vector.v2
            // Packs both floats into one long, first value in the high bits.
            val packed = (x.toRawBits().toLong() shl 32) or (y.toRawBits().toLong() and 0xFFFFFFFFL)
            DpOffset(packed)
        }
        // Cut: the library's JSON element descriptor (16: kotlinx-serialization's private `defer`)
        // and SeekableTransitionState's duration observer (21: its private current animation,
        // endAllAnimations and seekToFraction).
        else -> {
            // Any other caseId lands here, so p1 must be a Size, with width taken from the high
            // bits and height from the low.
            val packed = p1 as Size
            AnimationVector2D(
                Float.fromBits((packed.packedValue shr 32).toInt()),
                Float.fromBits((packed.packedValue and 0xFFFFFFFFL).toInt())
            )
        }
    }
}
