package start

import android.content.ContentProvider
import android.content.ContentUris
import android.content.ContentValues
import android.net.Uri
import android.os.ParcelFileDescriptor
import android.provider.MediaStore
import java.io.File
import java.util.concurrent.CopyOnWriteArrayList

/**
 * The phone's media store under the start (Robolectric has no provider for the `media` authority):
 * each item inserted into a collection is a file at its relative path and name under the app's
 * external files, and opening the item's address opens that file.
 */
class MediaStoreFiles : ContentProvider() {
    companion object {
        /** The items stored, in the order inserted (an item's id is its place here, from 1). */
        val files = CopyOnWriteArrayList<File>()
    }

    override fun onCreate() = true

    override fun insert(uri: Uri, values: ContentValues?): Uri {
        val folder = File(context!!.getExternalFilesDir(null), values?.getAsString(MediaStore.MediaColumns.RELATIVE_PATH).orEmpty())
        val file = File(folder.apply { mkdirs() }, values?.getAsString(MediaStore.MediaColumns.DISPLAY_NAME) ?: "item")
        return ContentUris.withAppendedId(uri, synchronized(files) { files += file; files.size }.toLong())
    }

    override fun openFile(uri: Uri, mode: String): ParcelFileDescriptor =
        ParcelFileDescriptor.open(files[ContentUris.parseId(uri).toInt() - 1], ParcelFileDescriptor.parseMode(mode))

    override fun query(uri: Uri, projection: Array<String>?, selection: String?, args: Array<String>?, order: String?) = null
    override fun getType(uri: Uri): String? = null
    override fun update(uri: Uri, values: ContentValues?, selection: String?, args: Array<String>?) = 0
    override fun delete(uri: Uri, selection: String?, args: Array<String>?) = 0
}
