package app.setup

import android.content.Context
import android.content.res.Resources
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.items
import androidx.compose.runtime.State
import androidx.compose.ui.unit.Dp
import app.belvito.bridge.AppViewModel
import kotlinx.coroutines.CoroutineScope

/**
 * Supplies the LazyColumn content; the header item always comes first, even with no entries.
 */
private class LazyListBuilder(
    private val trackWidth: Dp,
    private val activity: Resources,
    private val repository: CoroutineScope,
    private val dao: AppViewModel,
    private val page: State<MediaPage?>,
    private val numPages: State<Int>,
    private val pageIndices: State<IntArray?>,
    private val history: State<DateEntryInfo?>,
    private val adapter: State<List<String>?>,
    private val media: State<List<House2>>,
    private val context: Context,
) : Function1<LazyListScope, Unit> {
    override fun invoke(p1: LazyListScope) {
        val content = p1
        content.item {
            ListHeader(
                trackWidth,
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
            // The notice is added only when media is empty, so it sits directly under the header.
            content.item { EmptyListNotice(activity) }
        }
        // asReversed is a view over the same list in reverse, so the last entry shows first
        // without copying.
        val entries = media.value.asReversed()
        content.items(entries) { entry -> ListEntry(entry, context) }
    }
}
