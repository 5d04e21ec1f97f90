/*
 * Saves one processed FieldNote through the graph's note repository and opens the "notes" route in
 * ComposeHost. Tapping the note's title should move the navigator to "note/{id}" and show its
 * summary, action items and notes headings. Export PDF, with PdfDocument shadowed by
 * BlankPdfDocument, should start a chooser that wraps a PDF share intent. The graph's scope is
 * cancelled after the test.
 */
package app.setup

import android.content.Intent
import android.net.Uri
import app.export.BlankPdfDocument
import app.settings.NoteRepository
import ca.weltatec.belvito.BelvitoApp
import ca.weltatec.belvito.data.FieldNote
import kotlinx.coroutines.cancel
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/** A saved field note opened from the "notes" list on its "note/{id}" route. */
@RunWith(RobolectricTestRunner::class)
class FieldNoteDetailScreenTest {
    /**
     * No application override is configured, so the app's own BelvitoApp and its graph are used.
     */
    private val app = RuntimeEnvironment.getApplication() as BelvitoApp

    /**
     * Cancelling the scope keeps the graph's coroutines from running into the next test.
     */
    @After
    fun stop() = app.graph.scope.cancel()

    @Test
    @Config(shadows = [BlankPdfDocument::class])
    fun aNoteOpensFromTheListWithItsSummaryAndTranscriptAndExportsItsPdf() {
        val graph = app.graph
        val note = FieldNote("n1", 1_700_000_000_000, 42, "Fence repair", "The north fence needs repair.",
            "The north fence needs repair.", "the north fence needs repair", listOf("Order posts"), processed = true)
        // The note is stored before the list is shown, so it is there on the first composition.
        runBlocking { graph.notes.noteRepository.upsertNote(note) }
        val (screen, nav) = ComposeHost.showRoute(graph, "notes")
        screen.tap("Fence repair")
        // The destination is compared by its route pattern, not by the filled-in id.
        assertEquals("note/{id}", nav.currentDestination?.route)
        assertTrue(screen.texts().toString(), screen.texts().containsAll(listOf("Fence repair", "Summary",
            "The north fence needs repair.", "Action items", "• Order posts", "Notes")))

        screen.tap("Export PDF")
        // Export runs asynchronously, so this waits until an activity start is queued.
        screen.waitUntil { shadowOf(screen.activity).peekNextStartedActivity() != null }
        // The started intent is a chooser, and the share intent sits inside it under EXTRA_INTENT.
        val share = shadowOf(screen.activity).nextStartedActivity.getParcelableExtra(Intent.EXTRA_INTENT, Intent::class.java)!!
        assertEquals("application/pdf", share.type)
        // The expected file name comes from NoteRepository.fileNameFor, so the check follows the
        // repository's naming for this note.
        assertEquals("content://ca.weltatec.belvito.fileprovider/exports/${NoteRepository.fileNameFor(note)}.pdf",
            share.getParcelableExtra(Intent.EXTRA_STREAM, Uri::class.java).toString())
    }
}
