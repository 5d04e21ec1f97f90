package app.chat

import android.app.Application
import java.io.OutputStream
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * Saves what [writer] writes as [displayName] in the folder the user chose ([treeUri]), or in
 * Pictures/Belvito when none is chosen; true when it was written.
 */
@Suppress("UNCHECKED_CAST")
suspend fun saveToFolder(app: Application, treeUri: String, mimeType: String, displayName: String, writer: (OutputStream) -> Unit): Boolean =
    withContext(Dispatchers.IO, SaveImageCoroutine(app, treeUri, mimeType, displayName, writer, false, null) as suspend CoroutineScope.() -> Boolean)
