/*
 * Fills a lazy list with a header item built from the screen's states. While there are no
 * narration entries, it adds a notice, then one row per entry in the reverse of their stored
 * order. The states are read each time the builder runs, so the list shows their values at that
 * moment.
 */
package app.setup

import android.content.Context
import android.content.res.Resources
import android.graphics.Bitmap
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.ui.unit.Dp
import app.belvito.bridge.AppViewModel
import app.narration.Narration
import app.settings.UserSettings
import ca.weltatec.belvito.R
import kotlinx.coroutines.CoroutineScope

internal class LazyListBuilder(
    private val trackWidth: Dp,
    private val activity: Resources,
    private val repository: CoroutineScope,
    private val dao: AppViewModel,
    private val page: State<Bitmap?>,
    private val numPages: State<Boolean>,
    private val pageIndices: State<String>,
    private val history: State<Int>,
    private val adapter: State<UserSettings>,
    private val media: State<List<Narration>>,
    private val context: Context,
) : Function1<LazyListScope, Unit> {
    override fun invoke(p1: LazyListScope) {
        val content = p1
        content.item {
            // The header receives the track width as a plain float rather than a Dp.
            ItemContent(
                trackWidth.value,
                activity,
                repository,
                dao,
                page,
                numPages,
                pageIndices,
                history,
                adapter,
            )
        }
        // Placeholder row while there are no entries yet.
        if (media.value.isEmpty()) {
            content.item { EmptyListNotice(activity) }
        }
        // asReversed gives a reversed view instead of a copy, so media [a, b, c] shows rows c, b,
        // a, and index 0 is c.
        val entries = media.value.asReversed()
        // Each row builds a DateEntryItem over the reversed list and invokes it with the item
        // scope and that row's index.
        content.items(entries.size) { DateEntryItem(entries, context)(this, it) }
    }
}

/** The line shown under the header while there are no entries yet. */
@Composable
private fun EmptyListNotice(resources: Resources) {
    Text(resources.getString(R.string.live_look_empty))
}
