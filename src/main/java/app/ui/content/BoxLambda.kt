/*
 * Bundles several unrelated callbacks into one Function1 and picks the behaviour by id; first and
 * second are captured at construction and arg supplies the rest. Each branch casts all three to
 * the types it expects, so an id paired with the wrong values fails with a ClassCastException.
 * Some branches return a value, while the others act and return Unit.
 */
package app.ui.content

import ai.anthropic.GeminiClient
import ai.anthropic.MessagesRequest
import androidx.collection.MutableScatterSet
import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.lazy.grid.GridItemSpan
import androidx.compose.foundation.lazy.grid.LazyGridMeasuredLineProvider
import androidx.compose.foundation.lazy.grid.LazyGridSpanLayoutProvider
import androidx.compose.runtime.ControlledComposition
import androidx.compose.runtime.DisposableEffectResult
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.saveable.SaveableStateHolder
import androidx.compose.runtime.saveable.SaveableStateRegistry
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.Outline
import androidx.compose.ui.graphics.drawOutline
import androidx.compose.ui.graphics.drawscope.DrawScope
import androidx.compose.ui.unit.Constraints
import androidx.sqlite.SQLiteConnection
import app.json.ConstructorFactory
import app.lazylist.CachingItemProvider
import app.settings.HistoryTurn
import ca.weltatec.belvito.ai.ChatMessage
import java.util.ArrayList
import kotlinx.serialization.json.JsonArrayBuilder
import kotlinx.serialization.json.JsonObjectBuilder
import kotlinx.serialization.json.buildJsonObject
import kotlinx.serialization.json.put
import kotlinx.serialization.json.putJsonObject
import storage.ConversationDao

class BoxLambda(
    val id: Int,
    val first: Any?,
    val second: Any?,
) : Function1<Any?, Any?> {
    /**
     * Drops its leading parameter and passes the rest to the primary constructor in a new order.
     */
    constructor(ignored: Any?, first: Any?, second: Any?, id: Int) : this(id, first, second)

    override fun invoke(arg: Any?): Any? =
        when (id) {
            // Pairs each item on a grid line with its child constraints: arg is the line index,
            // items are numbered from the line's first item, and start is the running span offset.
            // For spans 2 and 1 starting at item 5 this yields (5, offset 0 span 2) and then (6,
            // offset 2 span 1).
            2 -> {
                val spanLayout = first as LazyGridSpanLayoutProvider
                val childConstraints = second as LazyGridMeasuredLineProvider
                val line = spanLayout.getLineConfiguration(arg as Int)
                var index = line.firstItemIndex
                val spans: List<*> = line.spans
                val result = ArrayList<Pair<Int, Constraints>>(spans.size)
                val size = spans.size
                var start = 0
                for (i in 0 until size) {
                    val span = (spans[i] as GridItemSpan).currentLineSpan
                    val constraints = childConstraints.childConstraints(start, span)
                    result.add(Pair(index, constraints))
                    index++
                    start += span
                }
                result
            }

            // Registers the key in the provider's stateMap while the effect is active; the
            // returned handle removes the same key on dispose, so each add is paired with one
            // remove.
            5 -> {
                val holder = first as CachingItemProvider
                val key = second
                holder.stateMap.add(key)
                object : DisposableEffectResult {
                    override fun dispose() {
                        holder.stateMap.remove(key)
                    }
                }
            }

            6 -> {
                val registry = first as SaveableStateRegistry
                val stateHolder = second as SaveableStateHolder
                val restored = arg as Map<*, *>
                CachingItemProvider(registry, restored, stateHolder)
            }

            15 -> {
                val configuration = first as MessagesRequest
                val input = second as GeminiClient
                val options = arg as JsonObjectBuilder
                // The prefix check is case-sensitive. For these models the limit is four times
                // maxTokens clamped to 4000..16000: 500 gives 4000, 3000 gives 12000 and 5000
                // gives 16000. Other models pass maxTokens unchanged.
                val isGemini3 = configuration.model.startsWith("gemini-3", false)
                options.put(
                    "maxOutputTokens",
                    if (isGemini3) (configuration.maxTokens * 4).coerceIn(4000, 16000) else configuration.maxTokens,
                )
                // A low thinking level is requested only for these models, and only while the
                // client is not ready.
                if (isGemini3 && !input.ready) {
                    options.putJsonObject("thinkingConfig") { put("thinkingLevel", "low") }
                }
                Unit
            }

            // Appends two content parts in order: the message's joined text, then the base64
            // string wrapped as a JPEG data URL under image_url.
            16 -> {
                val m = first as ChatMessage
                val o = second as String
                val otherContents = arg as JsonArrayBuilder
                val textObject = buildJsonObject {
                    put("type", "text")
                    put("text", m.joinedText())
                }
                val list = otherContents
                list.add(textObject)
                val c1 = buildJsonObject {
                    put("type", "image_url")
                    putJsonObject("image_url") { put("url", "data:image/jpeg;base64,$o") }
                }
                list.add(c1)
                Unit
            }

            // Offset packs x in the high 32 bits and y in the low 32 bits as float bits; both
            // components are scaled, so (10, 20) at scale 2 becomes (20, 40).
            19 -> {
                val scaleState = first as State<*>
                val offsetState = second as MutableState<Any?>
                val offset = arg as Offset
                val scale = (scaleState.value as Number).toFloat()
                val x = Float.fromBits((offset.packedValue shr 32).toInt()) * scale
                val y = Float.fromBits((offset.packedValue and 0xffffffffL).toInt()) * scale
                // The state is written only when a scaled component differs from the stored
                // offset, so repeated equal input causes no write.
                if (Float.fromBits(((offsetState.value as Offset).packedValue shr 32).toInt()) != x ||
                    Float.fromBits(((offsetState.value as Offset).packedValue and 0xffffffffL).toInt()) != y
                ) {
                    val packed = (x.toRawBits().toLong() shl 32) or (y.toRawBits().toLong() and 0xffffffffL)
                    offsetState.value = Offset(packed)
                }
                Unit
            }

            21 -> {
                val outline = first as Outline
                val border = second as BorderStroke
                (arg as DrawScope).drawOutline(outline, border.brush)
                Unit
            }

            22 -> {
                val dao = first as ConversationDao
                val turn = second as HistoryTurn
                val connection = arg as SQLiteConnection
                // nullif binds an id of 0 as NULL, and OR ABORT makes a constraint conflict abort
                // the statement. The use block closes the prepared statement even if binding or
                // the single step throws.
                val sql = "INSERT OR ABORT INTO `conversation_turns` (`id`,`conversationId`,`createdAt`,`role`,`text`,`thumbnail`) VALUES (nullif(?, 0),?,?,?,?,?)"
                connection.prepare(sql).use { statement ->
                    ConstructorFactory.bind(statement, turn)
                    statement.step()
                }
                Unit
            }

            else -> {
                // Fallback for every other id: records a write of arg on the composition and, when
                // a set was captured, adds arg to it as well; a null arg throws at the !!.
                val f = first as ControlledComposition
                val set = second as MutableScatterSet<Any?>?
                f.recordWriteOf(arg!!)
                if (set != null) {
                    set.add(arg)
                }
                Unit
            }

        }
}
