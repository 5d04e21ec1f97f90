package app.setup

import android.database.sqlite.SQLiteDatabase
import android.database.sqlite.SQLiteTransactionListener
import androidx.compose.runtime.mutableStateOf
import kotlinx.serialization.json.JsonArraySerializer
import kotlinx.serialization.json.JsonNullSerializer
import kotlinx.serialization.json.JsonObjectSerializer
import kotlinx.serialization.json.JsonPrimitiveSerializer

/**
 * Shared no-argument factory for several call sites; [kind] selects the value that is produced.
 */
class DefaultValueProvider(val kind: Int) : Function0<Any?> {
    /**
     * Each kind returns one fixed value. Kinds 0, 10, 11, 12 and 24 return Unit, null or true (their
     * reads of enclosing classes that no file holds, kept only to run class init, are cut). Cut: 16 (kotlinx-serialization's
     * file-private JsonLiteralSerializer), 19-21 and else (library values of unidentified R8
     * classes), 23 (androidx.sqlite's private getThreadSessionMethod).
     */
    override fun invoke(): Any? = when (kind) {
        0 -> Unit

        1 -> mutableStateOf(false)
        2 -> mutableStateOf(false)
        3 -> mutableStateOf(false)
        4 -> mutableStateOf(false)
        5 -> mutableStateOf(false)
        6 -> mutableStateOf(false)
        7 -> mutableStateOf(30)
        8 -> mutableStateOf("")
        9 -> 5
        10 -> Unit
        11 -> null
        12 -> null

        // Kind 13 always throws, so a caller that invokes a provider of this kind always fails.
        13 -> throw IllegalStateException("CompositionLocal LocalSavedStateRegistryOwner not present")
        14 -> JsonPrimitiveSerializer.descriptor
        15 -> JsonNullSerializer.descriptor
        17 -> JsonObjectSerializer.descriptor
        18 -> JsonArraySerializer.descriptor
        // Looks up the hidden SQLiteDatabase.getThreadSession() method; null when unavailable.
        22 -> try {
            SQLiteDatabase::class.java.getDeclaredMethod(
                "getThreadSession",
            ).apply { isAccessible = true }
        } catch (e: Throwable) {
            null
        }

        24 -> true

        else -> throw IllegalArgumentException("no default $kind")
    }
}
