/*
 * Fills a lazy list with a controls item, a placeholder when itemsState is empty, and one row per
 * entry. Most of the constructor's states and MutableState holders go only to the single
 * RecordingControlsItem built on each invoke. The entry rows share one RecordingListItem, which
 * receives each row's index, and the row keys come from StateTransformer(6).
 */
package app.setup

import android.content.Context
import android.content.res.Resources
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.currentComposer
import androidx.navigation.NavHostController
import app.export.EffectiveSettings
import app.export.RecordingState
import app.settings.UserSettings
import app.belvito.bridge.AppViewModel
import kotlinx.coroutines.CoroutineScope

class ChatListContent(
    val spacing: Float,
    val resources: Resources,
    val viewModel: AppViewModel,
    val listState: State<Boolean>,
    val navigator: NavHostController,
    val repository: EffectiveSettings,
    val scope: CoroutineScope,
    val nameState: State<RecordingState>,
    val emailState: State<Boolean>,
    val phoneState: State<Int>,
    val onAddClick: MutableState<UserSettings>,
    val onEditClick: MutableState<String>,
    val onDeleteClick: MutableState<String>,
    val flagState: State<Int>,
    val countState: State<Boolean>,
    val errorState: State<String>,
    val itemsState: State<List<*>>,
    val context: Context,
    val onSelect: MutableState<String?>
) : Function1<LazyListScope, Unit> {
    override fun invoke(scopeProvider: LazyListScope) {
        val controls = RecordingControlsItem(
            spacing,
            resources,
            viewModel,
            listState,
            navigator,
            repository,
            scope,
            nameState,
            emailState,
            phoneState,
            onAddClick,
            onEditClick,
            onDeleteClick,
            flagState,
            countState,
            errorState
        )
        scopeProvider.item { controls(this) }

        // Placeholder row while there are no entries.
        if ((itemsState.value as List<*>).isEmpty()) {
            scopeProvider.item { StringButtonContent(resources, 12) }
        }

        // The size, the keys and the row content all use this one local list, so they agree on
        // indices. An empty list adds no rows here.
        val scopeReceiver = itemsState.value as List<*>
        val row = RecordingListItem(scopeReceiver, viewModel, context, resources, scope, onSelect)
        // The key applies StateTransformer(6) to the entry and asserts the result is non-null, so
        // an entry that maps to null throws. The content type is always null.
        scopeProvider.items(scopeReceiver.size, { index -> StateTransformer(6)(scopeReceiver[index])!! }, { null }) { index ->
            row(this, index, currentComposer, 0)
        }
    }
}
