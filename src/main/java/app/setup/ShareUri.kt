package app.setup

import android.content.Context
import android.content.Intent
import android.net.Uri

/** Opens the share sheet for [uri], a FileProvider uri of type [mime]. */
internal fun shareUri(context: Context, uri: Uri, mime: String) {
    val intent = Intent(Intent.ACTION_SEND).apply {
        type = mime
        putExtra(Intent.EXTRA_STREAM, uri)
        addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
    }
    context.startActivity(Intent.createChooser(intent, null))
}
