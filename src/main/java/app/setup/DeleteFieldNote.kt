/*
 * Deletes a field note from the repository and pops the navigation back stack only after the
 * delete returns; any other exception becomes a localized error message in the given state.
 */
package app.setup

import android.content.res.Resources
import androidx.navigation.NavController
import app.belvito.bridge.AppViewModel
import ca.weltatec.belvito.data.FieldNote
import java.util.concurrent.CancellationException

internal suspend fun deleteFieldNote(container: AppViewModel, note: FieldNote, settings: NavController, resources: Resources, errorState: androidx.compose.runtime.MutableState<String?>) {
    try {
        container.notes.noteRepository.deleteNote(note.id)
        settings.popBackStack()
        return
    } catch (cause: Exception) {
        // Cancellation is rethrown so the coroutine still stops instead of showing a delete error.
        if (cause is CancellationException) throw cause
        errorState.value = resources.getString(ca.weltatec.belvito.R.string.delete_failed)
        return
    }
}
