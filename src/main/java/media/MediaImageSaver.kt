/*
 * Saves one file through a caller-supplied writer, into either a document tree the user picked or
 * a shared media collection. All failures except cancellation are turned into a false result.
 * Partly written media entries are deleted before the error is reported.
 */
package media

import android.content.ContentValues
import android.content.Context
import android.net.Uri
import android.os.Build
import android.provider.DocumentsContract
import android.provider.MediaStore
import java.io.OutputStream
import kotlin.coroutines.cancellation.CancellationException

/** Copies a file into the user's chosen folder, or else into the shared Movies or Pictures collection. */
object MediaImageSaver {
    /**
     * Writes [fileName] through [write] into [folderUri] (a document tree the user picked) when it is set,
     * else into Movies/Belvito ([isVideo]) or Pictures/Belvito. Returns whether the file was written.
     */
    @JvmStatic
    fun save(context: Context, folderUri: String, mime: String, fileName: String, write: (OutputStream) -> Unit, isVideo: Boolean): Boolean =
        try {
            val resolver = context.contentResolver
            if (folderUri.isNotBlank()) {
                val tree = Uri.parse(folderUri)
                // A tree URI names a folder, not a document in it. Building the document URI of
                // the tree's root gives the parent that createDocument needs.
                val parent = DocumentsContract.buildDocumentUriUsingTree(tree, DocumentsContract.getTreeDocumentId(tree))
                // error throws IllegalStateException, and the outer catch turns it into false.
                val doc = DocumentsContract.createDocument(resolver, parent, mime, fileName) ?: error("no document")
                resolver.openOutputStream(doc)!!.use(write)
            } else {
                val values = ContentValues().apply {
                    put(MediaStore.MediaColumns.DISPLAY_NAME, fileName)
                    put(MediaStore.MediaColumns.MIME_TYPE, mime)
                    // RELATIVE_PATH and IS_PENDING exist only from API 29, so older versions get
                    // only the name and MIME type.
                    if (Build.VERSION.SDK_INT >= 29) {
                        put(MediaStore.MediaColumns.RELATIVE_PATH, if (isVideo) "Movies/Belvito" else "Pictures/Belvito")
                        // IS_PENDING set to 1 keeps the item hidden from other apps until the
                        // write finishes.
                        put(MediaStore.MediaColumns.IS_PENDING, 1)
                    }
                }
                val collection = if (isVideo) MediaStore.Video.Media.EXTERNAL_CONTENT_URI else MediaStore.Images.Media.EXTERNAL_CONTENT_URI
                val item = resolver.insert(collection, values) ?: error("no media entry")
                try {
                    resolver.openOutputStream(item)!!.use(write)
                    if (Build.VERSION.SDK_INT >= 29) {
                        // Clearing the flag publishes the finished file.
                        resolver.update(item, ContentValues().apply { put(MediaStore.MediaColumns.IS_PENDING, 0) }, null, null)
                    }
                } catch (e: Exception) {
                    // Removes the half-written entry. A failed delete is ignored, so the error
                    // that is rethrown is the original one.
                    runCatching { resolver.delete(item, null, null) }
                    throw e
                }
            }
            true
        } catch (e: CancellationException) {
            throw e
        } catch (e: Exception) {
            false
        }
}
