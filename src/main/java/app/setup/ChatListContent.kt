package app.setup

import android.content.Context
import android.content.res.Resources
import app.lists.KeyedItemLambda
import app.export.EffectiveSettings
import app.belvito.bridge.AppViewModel
import kotlinx.coroutines.CoroutineScope

class ChatListContent(
    val spacing: Float,
    val resources: Resources,
    val viewModel: AppViewModel,
    val listState: c0.V0_2,
    val navigator: d2.s_2,
    val repository: EffectiveSettings,
    val scope: CoroutineScope,
    val nameState: c0.V0_2,
    val emailState: c0.V0_2,
    val phoneState: c0.V0_2,
    val onAddClick: c0.X,
    val onEditClick: c0.X,
    val onDeleteClick: c0.X,
    val flagState: c0.V0_2,
    val countState: c0.V0_2,
    val errorState: c0.V0_2,
    val itemsState: c0.V0_2,
    val context: Context,
    val onSelect: c0.X
) : Function1<D.j, Unit> {
    /**
     * Rows are added in call order: the controls first, then the placeholder when the list is
     * empty, then one row per entry.
     */
    override fun invoke(scopeProvider: D.j) {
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
        D.j.p(scopeProvider, null, m0.o_2(controls, true, 1769153111), 3)

        // Placeholder row while there are no entries.
        if ((itemsState.value as List<*>).isEmpty()) {
            D.j.p(scopeProvider, null, m0.o_2(StringButtonContent(resources, 12), true, 1080010226), 3)
        }

        // Read once so the count, keys and row content below all use the same list; itemsState
        // must hold a List or the cast throws.
        val scopeReceiver = itemsState.value as List<*>
        // An empty list adds zero rows here, leaving the placeholder as the only row after the
        // controls.
        scopeProvider.q(
            scopeReceiver.size,
            KeyedItemLambda(7, StateTransformer(6), scopeReceiver),
            ListEntryLambda(scopeReceiver, 2),
            m0.o_2(RecordingListItem(scopeReceiver, viewModel, context, resources, scope, onSelect), true, 802480018)
        )
    }
}
