package app.settings

import ca.weltatec.belvito.data.FieldNote
import kotlinx.coroutines.sync.withLock
import java.io.File

// checks whether the note's note.json exists; if it does, runs writeNote for the note
class HasNoteFile(private val repository: NoteRepository, private val note: FieldNote) {
    suspend operator fun invoke(): Boolean = repository.lock.withLock {
        File(repository.notesDir, "${note.id}/note.json").isFile.also { exists ->
            if (exists) repository.writeNote(note)
        }
    }
}
