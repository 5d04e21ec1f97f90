package app.settings

import android.app.Application
import android.net.Uri
import android.text.format.DateUtils
import android.util.AtomicFile
import androidx.core.content.FileProvider
import app.locale2.LocaleHelper
import ca.weltatec.belvito.R
import ca.weltatec.belvito.data.FieldNote
import java.io.File
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.withContext
import kotlinx.serialization.json.Json

/** The saved field notes: one folder per note under files/notes, holding its note.json and photos. */
class NoteRepository(@JvmField val app: Application) {
    @JvmField val notesDir = File(app.filesDir, "notes").apply { mkdirs() }

    /** Held by every read-modify-write of the notes folder. */
    @JvmField val lock = Mutex()

    private val json = Json { ignoreUnknownKeys = true }

    /** Every note that parses, newest first. */
    @JvmField val notesFlow = MutableStateFlow(loadAllNotes())

    fun loadAllNotes(): List<FieldNote> =
        (notesDir.listFiles() ?: emptyArray())
            .mapNotNull { dir -> runCatching { json.decodeFromString(FieldNote.serializer(), File(dir, "note.json").readText()) }.getOrNull() }
            .sortedByDescending { it.createdAt }

    /** Writes the note's note.json atomically and republishes the list; callers hold [lock]. */
    fun writeNote(note: FieldNote) {
        val file = AtomicFile(File(File(notesDir, note.id).apply { mkdirs() }, "note.json"))
        val stream = file.startWrite()
        try {
            stream.write(json.encodeToString(FieldNote.serializer(), note).toByteArray())
            file.finishWrite(stream)
        } catch (e: Throwable) {
            file.failWrite(stream)
            throw e
        }
        notesFlow.value = loadAllNotes()
    }

    suspend fun upsertNote(note: FieldNote) = withContext(Dispatchers.IO) { DeleteNote(this@NoteRepository, note)() }

    suspend fun deleteNote(id: String) = withContext(Dispatchers.IO) { DeleteFileAndRefresh(this@NoteRepository, id)() }

    /** The note as a PDF in the cache's exports folder, as a FileProvider uri. */
    suspend fun exportPdf(note: FieldNote): Uri = withContext(Dispatchers.IO) { ExportNotePdf(this@NoteRepository, note)() }

    /** The note as Markdown in the cache's exports folder, as a FileProvider uri. */
    suspend fun exportMarkdown(note: FieldNote): Uri = withContext(Dispatchers.IO) {
        val localeContext = LocaleHelper.localizeContext(app)
        val text = buildString {
            append("# ").append(note.title.ifBlank { localeContext.getString(R.string.note_preview_title) }).append("\n\n")
            append(DateUtils.formatDateTime(app, note.createdAt, DateUtils.FORMAT_SHOW_DATE or DateUtils.FORMAT_SHOW_TIME))
            append(" · ").append(DateUtils.formatElapsedTime(note.durationSec.toLong())).append("\n")
            if (note.summary.isNotBlank()) append("\n## ").append(localeContext.getString(R.string.note_pdf_audio_heard)).append("\n\n").append(note.summary).append("\n")
            if (note.actionItems.isNotEmpty()) append("\n## ").append(localeContext.getString(R.string.note_pdf_plants_recognized)).append("\n\n").append(note.actionItems.joinToString("\n") { "- $it" }).append("\n")
            append("\n## ").append(localeContext.getString(R.string.note_card_tags_header)).append("\n\n").append(note.cleaned.ifBlank { note.rawTranscript }).append("\n")
        }
        val file = File(File(app.cacheDir, "exports").apply { mkdirs() }, "${fileNameFor(note)}.md")
        file.writeText(text)
        FileProvider.getUriForFile(app, "${app.packageName}.fileprovider", file)
    }

    companion object {
        /** The note's export name: its start time and title, in letters, digits and dashes only. */
        @JvmStatic
        fun fileNameFor(note: FieldNote): String {
            val date = SimpleDateFormat("yyyyMMdd-HHmm", Locale.US).format(Date(note.createdAt))
            val slug = note.title.lowercase(Locale.ROOT).replace(Regex("[^\\p{L}\\p{N}]+"), "-").trim('-').take(40)
            return if (slug.isEmpty()) "note-$date" else "note-$date-$slug"
        }
    }
}
