package app.setup

import androidx.navigation.NavOptionsBuilder
import androidx.navigation.PopUpToBuilder
import ai.anthropic.AiProvider
import app.settings.UserSettings
import ca.weltatec.belvito.features.record.Recording
import kotlinx.serialization.descriptors.ClassSerialDescriptorBuilder
import kotlinx.serialization.json.JsonBuilder
import kotlinx.serialization.json.JsonElement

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
            settings.copy(pendingSelection = null)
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
            // construction.
            p1 as E.t_2
            val span = G8.b_2.b(E.t_2.b)
            E.b_2(span)
        }
        13 -> {
            p1 as E.t_2
            val span = G8.b_2.b(E.t_2.b)
            E.b_2(span)
        }
        14 -> {
            p1 as E.t_2
            val span = G8.b_2.b(E.t_2.b)
            E.b_2(span)
        }
        15 -> {
            val settings = p1 as UserSettings
            settings.copy(lastUpdated = 0L)
        }
        16 -> {
            val builder = p1 as ClassSerialDescriptorBuilder
            // Element indices follow registration order, 0 for JsonPrimitive through 4 for
            // JsonArray, so reordering these lines changes every index.
            builder.element("JsonPrimitive", r7.r_2(DeferredBlock(14)))
            builder.element("JsonNull", r7.r_2(DeferredBlock(15)))
            builder.element("JsonLiteral", r7.r_2(DeferredBlock(16)))
            builder.element("JsonObject", r7.r_2(DeferredBlock(17)))
            builder.element("JsonArray", r7.r_2(DeferredBlock(18)))
            Unit
        }
        17 -> {
            val entry = p1 as Map.Entry<*, *>
            val key = entry.key as String
            val value = entry.value as JsonElement
            val builder = StringBuilder()
            // Produces "key:value" text; the key goes through s7.x_2.a and the value through its
            // toString.
            s7.x_2.a(builder, key)
            builder.append(':').append(value).toString()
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
            builder.c = true
            Unit
        }
        20 -> {
            // Only checks the type; nothing else happens.
            p1 as t.k_2
            Unit
        }
        21 -> {
            val transition = p1 as t.g0_2
            // The duration is read before and after the image asset call; the clip spec is touched
            // only when that call changed it.
            val oldDuration = transition.g
            val imageAsset = transition.i
            if (imageAsset != null) {
                imageAsset.d(transition, t.d_2.j, transition.h)
            }
            val duration = transition.g
            if (oldDuration != duration) {
                val clipSpec = transition.p
                if (clipSpec != null) {
                    if (clipSpec.a <= duration) {
                        clipSpec.g = duration
                        if (clipSpec.b == null) {
                            clipSpec.h = U6.a_2.P((1.0 - clipSpec.e.a(0)) * transition.g)
                        }
                    } else {
                        transition.J()
                    }
                } else if (duration != 0L) {
                    transition.M()
                }
            }
            Unit
        }
        22 -> {
            val result = t.n_2(p1 as Float)
            result
        }
        23 -> {
            // The Int is converted to Float before wrapping, so values above 2^24 can lose
            // precision.
            val result = t.n_2((p1 as Int).toFloat())
            result
        }
        24 -> {
            val result = (p1 as t.n_2).a.toInt()
            result
        }
        25 -> {
            val result = t.n_2((p1 as o1.f_2).e)
            result
        }
        26 -> {
            val value = (p1 as t.n_2).a
            val result = o1.f_2(value)
            result
        }
        27 -> {
            val packed = p1 as o1.g_2
            // Inverse of case 28: high 32 bits give the first float, low 32 bits the second, e.g.
            // 0x3F80000040000000 gives (1.0, 2.0).
            t.o_2(
                Float.fromBits((packed.a shr 32).toInt()),
                Float.fromBits((packed.a and 0xFFFFFFFFL).toInt())
            )
        }
        28 -> {
            val vector = p1 as t.o_2
            val x = vector.a
            // y is masked to 32 bits before or-ing; without the mask, a raw bit pattern with its
            // top bit set would sign-extend and overwrite the x half.
            val y = vector.b
            // Packs both floats into one long, first value in the high bits.
            val packed = (x.toRawBits().toLong() shl 32) or (y.toRawBits().toLong() and 0xFFFFFFFFL)
            o1.g_2(packed)
        }
        else -> {
            // Any caseId above 28 lands here, with the same unpacking as case 27.
            val packed = p1 as y0.e_2
            t.o_2(
                Float.fromBits((packed.a shr 32).toInt()),
                Float.fromBits((packed.a and 0xFFFFFFFFL).toInt())
            )
        }
    }
}
