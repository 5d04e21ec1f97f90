/*
 * Exports a field note to a PDF file through the note repository and passes it to shareUri as
 * application/pdf; failures other than cancellation set a localized PDF export error.
 */
package app.setup

import android.content.Context
import android.content.res.Resources
import app.belvito.bridge.AppViewModel
import ca.weltatec.belvito.data.FieldNote
import java.util.concurrent.CancellationException

internal suspend fun shareNotePdf(context: Context, container: AppViewModel, note: FieldNote, resources: Resources, errorState: androidx.compose.runtime.MutableState<String?>) {
    try {
        val pdfFile = container.notes.noteRepository.exportPdf(note)
        shareUri(context, pdfFile, "application/pdf")
        return
    } catch (cause: Exception) {
        // Cancellation is rethrown so it is not reported as a failed export.
        if (cause is CancellationException) throw cause
        errorState.value = resources.getString(ca.weltatec.belvito.R.string.pdf_export_failed)
        return
    }
}
