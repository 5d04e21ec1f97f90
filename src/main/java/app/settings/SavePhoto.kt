package app.settings

import android.util.AtomicFile
import kotlinx.coroutines.sync.withLock
import java.io.File
import java.util.UUID

// saves a photo's encoded bytes into a subdirectory of the notes dir and returns the saved file name
class SavePhoto(private val repository: NoteRepository, private val subdirectory: String, private val data: ByteArray) {
    suspend operator fun invoke(): String {
        repository.lock.withLock {
            val fileName = "photo-${UUID.randomUUID()}.jpg"
            val dir = File(repository.notesDir, subdirectory).apply { mkdirs() }
            val atomicFile = AtomicFile(File(dir, fileName))
            val fos = atomicFile.startWrite()
            try {
                fos.write(data)
                atomicFile.finishWrite(fos)
            } catch (t: Throwable) {
                atomicFile.failWrite(fos)
                throw t
            }
            return fileName
        }
    }
}
