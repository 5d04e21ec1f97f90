package app.settings

import kotlinx.coroutines.sync.withLock
import java.io.File

// deletes a path relative to the notes dir and republishes the notes flow
class DeleteFileAndRefresh(private val repository: NoteRepository, private val fileName: String) {
    suspend operator fun invoke() {
        repository.lock.withLock {
            val file = File(repository.notesDir, fileName)
            if (file.exists()) check(file.deleteRecursively())
            repository.notesFlow.value = repository.loadAllNotes()
        }
    }
}
