package app.setup

import android.graphics.Bitmap
import android.text.format.DateUtils
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.asImageBitmap
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.navigation.NavHostController
import app.ui6.LocalAppGraph
import ca.weltatec.belvito.data.FieldNote
import ca.weltatec.belvito.R
import kotlinx.coroutines.launch

/** The "note/{id}" route: one field note with its AI summary, action items and transcript; PDF or text share, and delete. */
@Composable
internal fun FieldNoteDetailScreen(navigator: NavHostController, padding: PaddingValues, id: String) {
    val graph = LocalAppGraph.current
    val saved by graph.notes.noteRepository.notesFlow.collectAsState()
    val note = saved.firstOrNull { it.id == id }
    Column(Modifier.fillMaxSize().padding(padding).padding(16.dp).verticalScroll(rememberScrollState()), verticalArrangement = Arrangement.spacedBy(8.dp)) {
        if (note == null) Text(stringResource(R.string.note_not_found)) else NoteBody(navigator, note)
    }
}

@Composable
private fun NoteBody(navigator: NavHostController, note: FieldNote) {
    val graph = LocalAppGraph.current
    val context = LocalContext.current
    val scope = rememberCoroutineScope()
    val error = remember { mutableStateOf<String?>(null) }
    Text(note.title.ifBlank { stringResource(R.string.note_preview_title) }, style = MaterialTheme.typography.titleLarge)
    Text(stringResource(R.string.note_pdf_meta,
        DateUtils.formatDateTime(context, note.createdAt, DateUtils.FORMAT_SHOW_DATE or DateUtils.FORMAT_SHOW_TIME),
        DateUtils.formatElapsedTime(note.durationSec.toLong())), style = MaterialTheme.typography.bodySmall)
    if (note.attendees.isNotEmpty()) Text(stringResource(R.string.note_pdf_companions, note.attendees.joinToString(", ")))
    Row {
        TextButton(onClick = { LaunchNoteAction(scope, context, graph, note, context.resources, error, 1).invoke() }) { Text(stringResource(R.string.note_export_pdf)) }
        TextButton(onClick = { LaunchNoteAction(scope, context, graph, note, context.resources, error, 0).invoke() }) { Text(stringResource(R.string.note_share_text)) }
        TextButton(onClick = { scope.launch { deleteFieldNote(graph, note, navigator, context.resources, error) } }) { Text(stringResource(R.string.note_delete)) }
    }
    error.value?.let { Text(it, color = MaterialTheme.colorScheme.error) }
    // The sections of the note's PDF, under the same headings.
    if (note.summary.isNotBlank()) Section(stringResource(R.string.note_pdf_audio_heard), listOf(note.summary))
    if (note.actionItems.isNotEmpty()) Section(stringResource(R.string.note_pdf_plants_recognized), note.actionItems.map { "• $it" })
    Section(stringResource(R.string.note_card_tags_header), note.cleaned.ifBlank { note.rawTranscript }.split('|'))
    if (note.meetingMinutes > 0 && note.cleaned.isNotBlank()) Section(stringResource(R.string.note_pdf_editorial_header), note.rawTranscript.split('|'))
    // Each photo from the note's folder (ActionLambda kind 9), described as its "[photo n]" line.
    note.photos.forEachIndexed { index, name ->
        remember(note.id, name) { app.ui.ActionLambda(graph, note, name, 9)() as Bitmap? }?.let { Image(it.asImageBitmap(), stringResource(R.string.speech_saved_number, index + 1)) }
    }
}

@Composable
private fun Section(heading: String, lines: List<String>) {
    Text(heading, Modifier.padding(top = 8.dp), style = MaterialTheme.typography.titleMedium)
    lines.forEach { Text(it) }
}
