/*
 * Computes the SHA-256 of the file at path by reading it in 64 KiB blocks and returns it as
 * lowercase hex, e.g. 32 digest bytes become 64 characters; any thrown failure, such as a missing
 * file, yields the about_integrity_check_failed string.
 */
package app.setup


import ca.weltatec.belvito.R
import android.content.res.Resources
import java.io.File
import java.io.FileInputStream
import java.security.MessageDigest

class FileDigestLoader(
    val path: String,
    val resources: Resources
) {
    suspend fun load(): String = runCatching {
        val digest = MessageDigest.getInstance("SHA-256")
        FileInputStream(File(path)).use { input ->
            val buffer = ByteArray(64 * 1024)
            while (true) {
                val read = input.read(buffer)
                if (read < 0) break
                digest.update(buffer, 0, read)
            }
        }
        digest.digest().joinToString("") { "%02x".format(it) }
    }.getOrElse {
        resources.getString(R.string.about_integrity_check_failed)
    }
}
