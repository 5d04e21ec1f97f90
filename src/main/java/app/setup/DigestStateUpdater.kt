/*
 * Runs FileDigestLoader for path on Dispatchers.IO and writes the resulting hex digest, or the
 * failure text, into the given state.
 */
package app.setup

import android.content.res.Resources
import androidx.compose.runtime.MutableState
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class DigestStateUpdater(
    val path: String,
    val resources: Resources
) {
    suspend fun update(digestState: MutableState<String>) {
        val loader = FileDigestLoader(path, resources)
        digestState.value = withContext(Dispatchers.IO) { loader.load() }
    }
}
