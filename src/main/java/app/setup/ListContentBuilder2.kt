package app.setup

import android.content.Context
import android.content.res.Resources
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.runtime.MutableState
import androidx.navigation.NavController
import app.belvito.bridge.AppViewModel

class ListContentBuilder2(
    private val itemsState: MutableState<List<Any?>>,
    private val resources: Resources,
    private val expandedState: MutableState<Boolean>,
    private val context: Context,
    private val session: AppViewModel,
    private val preferences: NavController,
    private val errorState: MutableState<Boolean>,
    private val dismissState: MutableState<Boolean>,
) : Function1<LazyListScope, Unit> {
    override operator fun invoke(scope: LazyListScope): Unit
    {
        // Placeholder row shown while the list is empty
        if (itemsState.value.isEmpty()) {
            scope.item {
                ActionLabelContent(resources, expandedState, 5)
            }
        }
        // Read the list once so the item count and key lookups see the same snapshot.
        val messages = itemsState.value
        // Keys combine each message's hashCode with its position, since Compose rejects
        // duplicate keys and equal messages may appear in one list.
        scope.items(messages.size, { "${messages[it].hashCode()}_$it" }) { index ->
            ChatMessageItem(messages, resources, context, session, preferences, errorState, dismissState)
        }
    }
}
