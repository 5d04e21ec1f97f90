package app.ui4

import androidx.compose.runtime.Composer
import kotlin.jvm.functions.Function3
import kotlinx.coroutines.sync.Semaphore

/**
 * Each branch casts captured and the arguments to fixed types, so a kind paired with the wrong
 * captured value fails with ClassCastException. Kinds other than 6, 8 and 10 throw.
 */
class MultiLambda(val kind: Int, val captured: Any?) : Function3<Any?, Any?, Any?, Any?> {

    @Suppress("UNCHECKED_CAST")
    override fun invoke(p1: Any?, p2: Any?, p3: Any?): Any? = when (kind) {
        6 -> {
            val handler = captured as (Throwable) -> Any?
            handler.invoke(p1 as Throwable)
            Unit
        }
        8 -> {
            (captured as Semaphore).release()
            Unit
        }
        10 -> {
            val content = captured as (Any?, Any?) -> Any?
            val composer = p2 as Composer
            val changed = p3 as Int
            // Content receives the composer and 0 unless the group can be skipped.
            if ((changed and 0x11) != 16 || !composer.skipping) {
                content.invoke(composer, 0)
            } else {
                composer.skipToGroupEnd()
            }
            Unit
        }
        else -> throw IllegalArgumentException("No kind $kind")
    }
}
