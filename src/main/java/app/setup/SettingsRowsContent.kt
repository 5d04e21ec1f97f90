/*
 * Lays out five HighlightedCard rows in a FlowRow. Each row gets a string resource label, a flag
 * built from isEnabled and isActive, and a remembered click callback. Two rows switch both their
 * label and the resource id they pass to showNotice on one derived condition, so label and
 * callback change together. The two middle rows run ResetStateAction on pendingState with index 0
 * or 1. Recomposition reuses each callback until one of its listed keys changes.
 */
package app.setup

import android.content.Context
import android.content.res.Resources
import androidx.compose.foundation.layout.ExperimentalLayoutApi
import androidx.compose.foundation.layout.FlowRowScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import androidx.navigation.NavHostController
import app.belvito.bridge.AppViewModel
import app.ui6.HighlightedCard
import app.settings.UserSettings

@OptIn(ExperimentalLayoutApi::class)
@Suppress("UNCHECKED_CAST")
@Composable
fun FlowRowScope.SettingsRowsContent(
    resources: Resources,
    isEnabled: Boolean,
    isActive: Boolean,
    settings: NavHostController,
    title: String,
    viewModel: AppViewModel,
    context: Context,
    pendingState: MutableState<String>,
    visibleState: MutableState<UserSettings>
) {
    val label0 = resources.getString(2131755279)
    HighlightedCard(label0, isEnabled, remember(isActive, settings, title, viewModel, context, resources) {
        { showLocalizedMessage(context, resources, isActive, settings, title, viewModel, pendingState) }
    })

    // True only when the settings are configured for the view model's apiKeys and web search is
    // on. Reading visibleState here makes these rows recompose when it changes.
    val useFallback = visibleState.value.isConfigured(viewModel.apiKeys) && visibleState.value.webSearchEnabled
    val labelRes = if (useFallback) 2131755784 else 2131755775
    val label1 = resources.getString(labelRes)
    // labelRes is a key, so flipping useFallback rebuilds the callback with the matching resource
    // id; this row passes 0 and the last row passes 1.
    HighlightedCard(label1, isActive, remember(isActive, settings, title, viewModel, context, labelRes, resources) {
        { showNotice(context, labelRes, resources, isActive, settings, title, viewModel, pendingState, 0) }
    })

    val label2 = resources.getString(2131755317)
    // Keyed on viewModel alone, so this callback keeps the pendingState it first captured until
    // viewModel changes.
    HighlightedCard(label2, isActive && isEnabled, remember(viewModel) {
        ResetStateAction(viewModel, pendingState, 0) as () -> Unit
    })

    val label3 = resources.getString(2131755299)
    HighlightedCard(label3, isActive && isEnabled, remember(viewModel) {
        ResetStateAction(viewModel, pendingState, 1) as () -> Unit
    })

    val labelRes2 = if (useFallback) 2131755734 else 2131755738
    val label4 = resources.getString(labelRes2)
    HighlightedCard(label4, isActive, remember(isActive, settings, title, viewModel, context, labelRes2, resources) {
        { showNotice(context, labelRes2, resources, isActive, settings, title, viewModel, pendingState, 1) }
    })
}
