/*
 * Builds the contents of a lazy grid: each invoke adds, in a fixed order, a header, a
 * ScreenContentLambda3 item, five SettingsItemContent items, an optional promo card and a footer.
 * The header, the card and the footer take their spans from StateTransformer. The constructor only
 * stores dependencies and state holders, and invoke hands the same itemsState, Resources and
 * NavController to each item's content object.
 */
package app.setup

import android.content.Context
import android.content.res.Resources
import androidx.compose.foundation.lazy.grid.GridItemSpan
import androidx.compose.foundation.lazy.grid.LazyGridItemSpanScope
import androidx.compose.foundation.lazy.grid.LazyGridScope
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.navigation.NavController
import app.settings.UserSettings
import app.setup.ScreenContentLambda3
import app.belvito.bridge.AppViewModel
import ca.weltatec.belvito.MainActivity
import kotlinx.coroutines.CoroutineScope

class ActionGridContent(
    val resources: Resources,
    itemsState: State<*>,
    val repository: NavController,
    stateFlag: State<*>,
    val viewModel: AppViewModel,
    val context: Context,
    val onClick: () -> Unit,
    val activity: MainActivity,
    val scope: CoroutineScope,
    loadingState: MutableState<Boolean>,
    val title: String
) : (LazyGridScope) -> Unit {
    val itemsState: State<*> = itemsState
    val stateFlag: State<*> = stateFlag
    val loadingState: MutableState<Boolean> = loadingState

    @Suppress("UNCHECKED_CAST")
    override fun invoke(grid: LazyGridScope) {
        // The unchecked cast only checks at runtime that StateTransformer is a one-argument
        // function. Wrong parameter or return types would fail later, when the grid computes the
        // span.
        grid.item(span = StateTransformer(12) as LazyGridItemSpanScope.() -> GridItemSpan) { ButtonContent(resources, itemsState, 3)() }

        grid.item { ScreenContentLambda3(15, resources, repository)(this) }

        // The first four items pass their index, 0 to 3, to the same class. The fifth uses another
        // constructor, with itemsState before the NavController and no index.
        grid.item { SettingsItemContent(resources, repository, itemsState, 0)(this) }
        grid.item { SettingsItemContent(resources, repository, itemsState, 1)(this) }
        grid.item { SettingsItemContent(resources, repository, itemsState, 2)(this) }
        grid.item { SettingsItemContent(resources, repository, itemsState, 3)(this) }
        grid.item { SettingsItemContent(resources, itemsState, repository)(this) }

        // Shown only while not a member and not hidden in the user settings.
        if (!ChatScreens.getBooleanValue(itemsState) && !(stateFlag.value as UserSettings).toolsTipDismissed) {
            // The card is built outside the item lambda, so the lambda captures the one instance
            // made during this invoke.
            val card = PromoCardContent(viewModel, context, resources, loadingState, activity, repository, scope, title, onClick)
            grid.item(span = StateTransformer(14) as LazyGridItemSpanScope.() -> GridItemSpan) { card() }
        }

        grid.item(span = StateTransformer(13) as LazyGridItemSpanScope.() -> GridItemSpan) { ToolsFooter(resources, 17)() }
    }
}
