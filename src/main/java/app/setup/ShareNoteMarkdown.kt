/*
 * Exports a field note to a Markdown file through the note repository and passes it to shareUri
 * with the text/markdown type; failures other than cancellation set a localized export error
 * instead.
 */
package app.setup

import android.content.Context
import android.content.res.Resources
import app.belvito.bridge.AppViewModel
import ca.weltatec.belvito.data.FieldNote
import java.util.concurrent.CancellationException

internal suspend fun shareNoteMarkdown(context: Context, container: AppViewModel, note: FieldNote, resources: Resources, errorState: androidx.compose.runtime.MutableState<String?>) {
    try {
        val markdownFile = container.notes.noteRepository.exportMarkdown(note)
        shareUri(context, markdownFile, "text/markdown")
        return
    } catch (cause: Exception) {
        // Rethrowing cancellation keeps coroutine cancellation working rather than reporting it as
        // an export failure.
        if (cause is CancellationException) throw cause
        errorState.value = resources.getString(ca.weltatec.belvito.R.string.markdown_export_failed)
        return
    }
}
