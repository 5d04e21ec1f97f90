/*
 * Gathers the lookup inputs from Compose state, runs a LookupTask on the IO dispatcher, and then
 * writes the outcome back into state.
 */
package app.setup

import androidx.compose.runtime.MutableState
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import lookup.LookupTask

class NoteLoadLambda(
    val titleState: MutableState<Any?>,
    val queryState: MutableState<Any?>,
    val noteState: MutableState<Any?>,
    val flagState: MutableState<Any?>,
    val extraState: MutableState<Any?>,
    val loadingState: MutableState<Any?>,
    val notFoundState: MutableState<Any?>,
    val resultState: MutableState<Any?>,
) {
    suspend fun load() {
        val title = titleState.value as String
        // The query is trimmed, and a blank note is passed as null.
        val query = (queryState.value as String).trim()
        val typedNote = (noteState.value as String).takeUnless { it.isBlank() }
        // The extra text is sent only while the flag is true; otherwise it is null.
        val extra = if (flagState.value as Boolean) extraState.value as String else null
        val result = withContext(Dispatchers.IO, LookupTask(title, query, typedNote, extra))
        // Loading is cleared before the outcome is written. A null result sets the not-found flag
        // and leaves resultState untouched.
        loadingState.value = false
        if (result == null) {
            notFoundState.value = true
        } else {
            resultState.value = result
        }
    }
}
