/*
 * Three grid pieces for the tools screen, each a class built with its inputs whose invoke draws
 * it: the recording tile, the Plus promo card and the footer text. The recording tile sends a tap
 * through a remembered NavigationFunction. The promo card reads loadingState to lock its open
 * button, and on Not now writes the dismissal into the view model's settings store on the given
 * coroutine scope.
 */
package app.setup

import android.content.Context
import android.content.res.Resources
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.grid.LazyGridItemScope
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.PlayArrow
import androidx.compose.material3.Button
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.navigation.NavController
import app.belvito.bridge.AppViewModel
import app.theme.Dimens
import app.ui6.ClickableRow
import ca.weltatec.belvito.MainActivity
import ca.weltatec.belvito.R
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

/** The recording tile of the tools grid ([kind] 15): it opens the recorder. */
class ScreenContentLambda3(private val kind: Int, private val resources: Resources, private val navigator: NavController) {
    @Composable
    operator fun invoke(itemScope: LazyGridItemScope) {
        // Keyed on navigator, so the same NavigationFunction survives recompositions and a new one
        // is built only when the navigator changes.
        val onClick = remember(navigator) { NavigationFunction(navigator, 29) }
        // The trailing click lambda calls the remembered function, so each tap reuses it rather
        // than building a new one.
        ClickableRow(
            Icons.Filled.PlayArrow, resources.getString(R.string.tool_record), resources.getString(R.string.tool_record_summary),
            false, Modifier.fillMaxWidth(),
        ) { onClick() }
    }
}

/**
 * The card in the tools grid that offers Plus to a user without it: [onClick] opens the offer,
 * and Not now hides the card for good.
 */
class PromoCardContent(
    private val viewModel: AppViewModel,
    private val context: Context,
    private val resources: Resources,
    private val loadingState: MutableState<Boolean>,
    private val activity: MainActivity,
    private val navigator: NavController,
    private val scope: CoroutineScope,
    private val title: String,
    private val onClick: () -> Unit,
) {
    @Composable
    operator fun invoke() {
        // Background comes before padding in the chain, so the coloured rounded area includes the
        // inner padding and the text sits inset within it.
        Column(
            Modifier.fillMaxWidth()
                .background(MaterialTheme.colorScheme.primaryContainer, RoundedCornerShape(Dimens.cornerRadius))
                .padding(Dimens.contentPadding),
            verticalArrangement = Arrangement.spacedBy(8.dp),
        ) {
            Text(title, style = MaterialTheme.typography.titleMedium)
            Text(resources.getString(R.string.tools_promo_text), style = MaterialTheme.typography.bodyMedium)
            Row(horizontalArrangement = Arrangement.spacedBy(8.dp)) {
                // Reading loadingState.value here recomposes the card when the flag flips; while
                // it is true the open button is disabled, so the offer cannot be started again.
                Button(onClick = onClick, enabled = !loadingState.value) { Text(resources.getString(R.string.tools_promo_open)) }
                // The store update runs in a launched coroutine on scope; copy keeps every other
                // setting and only sets toolsTipDismissed to true.
                TextButton(onClick = {
                    scope.launch { viewModel.settingsStore.update { it.copy(toolsTipDismissed = true) } }
                }) { Text(resources.getString(R.string.tools_promo_hide)) }
            }
        }
    }
}

/** The line under the tools grid; [kind] 17 says where the tools' settings are. */
class ToolsFooter(private val resources: Resources, private val kind: Int) {
    @Composable
    operator fun invoke() {
        Text(
            resources.getString(R.string.tools_footer),
            Modifier.padding(vertical = 8.dp),
            color = MaterialTheme.colorScheme.onSurfaceVariant,
            style = MaterialTheme.typography.bodySmall,
        )
    }
}
