package app.settings

import ca.weltatec.belvito.data.FieldNote
import kotlinx.coroutines.sync.withLock

// runs the repository's writeNote for the note while holding the repository lock
class DeleteNote(private val repository: NoteRepository, private val note: FieldNote) {
    suspend operator fun invoke() {
        repository.lock.withLock { repository.writeNote(note) }
    }
}
