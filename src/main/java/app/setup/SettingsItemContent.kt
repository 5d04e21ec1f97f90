/*
 * Draws one settings row as a ClickableRow, with kind choosing the icon, the title and subtitle
 * strings, and the click handler. Every branch computes enabled the same way and caches its
 * handler in the composer's remembered slot, so a row keeps one handler object across
 * recompositions. Kinds 0 to 3 rebuild the handler only when navigator changes. The last branch
 * also watches enabledState, because its handler holds that state too. The secondary constructor
 * always picks that last branch by passing 4.
 */
package app.setup

import android.content.res.Resources
import androidx.compose.foundation.lazy.grid.LazyGridItemScope
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Create
import androidx.compose.material.icons.filled.Edit
import androidx.compose.material.icons.filled.PlayArrow
import androidx.compose.material.icons.filled.Refresh
import androidx.compose.material.icons.filled.Search
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.State
import androidx.compose.runtime.currentComposer
import androidx.compose.ui.Modifier
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.navigation.NavController
import app.ui6.ClickableRow

// Content of a single settings row item; kind selects the row (0-4).
class SettingsItemContent(
    val resources: Resources,
    val navigator: NavController,
    val enabledState: State<*>,
    val kind: Int
) {
    /**
     * Reorders the parameters and fixes kind 4; any kind outside 0 to 3 also reaches the else
     * branch.
     */
    constructor(resources: Resources, enabledState: State<*>, navigator: NavController) : this(resources, navigator, enabledState, 4)

    @Composable
    operator fun invoke(itemScope: LazyGridItemScope) {
        // Each pass runs exactly one branch, and each branch reads, and may write, one remembered
        // value through this composer.
        val composer = currentComposer
        when (kind) {
            0 -> {
                run {
                    val icon = Icons.Filled.Search
                    val title = resources.getString(2131755277)
                    val subtitle = resources.getString(2131756593)
                    // The row is enabled only when getBooleanValue returns false for enabledState;
                    // the other branches use the same inverted test.
                    val enabled = !ChatScreens.getBooleanValue(enabledState)
                    val modifier = Modifier.fillMaxWidth()
                    val navigatorChanged = composer.changed(navigator)
                    // Remembered click handler, recreated when the navigator changes
                    var onClick = composer.rememberedValue()
                    // The handler is cached in the composer slot. Composer.Empty marks an empty slot,
                    // so the first composition always creates one. Later passes replace it only when
                    // navigator changes.
                    if (navigatorChanged || onClick === Composer.Empty) {
                        // The new handler holds the navigator passed at this point, which is why a
                        // changed navigator needs a new handler instead of the cached object.
                        onClick = NavigationFunction(navigator, 26)
                        composer.updateRememberedValue(onClick)
                    }
                    // ClickableRow receives the cached handler as it is, so the same instance
                    // reaches it on each pass until navigator changes.
                    ClickableRow(icon, title, subtitle, enabled, modifier, onClick as () -> Unit)
                }
            }
            1 -> {
                run {
                    val icon = Icons.Filled.Create
                    val title = resources.getString(2131755239)
                    val subtitle = resources.getString(2131756589)
                    val enabled = !ChatScreens.getBooleanValue(enabledState)
                    val modifier = Modifier.fillMaxWidth()
                    val navigatorChanged = composer.changed(navigator)
                    var onClick = composer.rememberedValue()
                    if (navigatorChanged || onClick === Composer.Empty) {
                        // Kinds 1 and 2 both build a NavigationAction on navigator and differ only
                        // in the integer passed, 1 here and 0 below.
                        onClick = NavigationAction(navigator, 1)
                        composer.updateRememberedValue(onClick)
                    }
                    ClickableRow(icon, title, subtitle, enabled, modifier, onClick as () -> Unit)
                }
            }
            2 -> {
                run {
                    val icon = Icons.Filled.Refresh
                    val title = resources.getString(2131755322)
                    val subtitle = resources.getString(2131756594)
                    val enabled = !ChatScreens.getBooleanValue(enabledState)
                    val modifier = Modifier.fillMaxWidth()
                    val navigatorChanged = composer.changed(navigator)
                    var onClick = composer.rememberedValue()
                    if (navigatorChanged || onClick === Composer.Empty) {
                        onClick = NavigationAction(navigator, 0)
                        composer.updateRememberedValue(onClick)
                    }
                    ClickableRow(icon, title, subtitle, enabled, modifier, onClick as () -> Unit)
                }
            }
            3 -> {
                run {
                    val icon = Icons.Filled.PlayArrow
                    val title = resources.getString(2131756598)
                    val subtitle = resources.getString(2131756592)
                    val enabled = !ChatScreens.getBooleanValue(enabledState)
                    val modifier = Modifier.fillMaxWidth()
                    val navigatorChanged = composer.changed(navigator)
                    var onClick = composer.rememberedValue()
                    if (navigatorChanged || onClick === Composer.Empty) {
                        // Kinds 0 and 3 both use NavigationFunction, with 26 and 28 respectively.
                        onClick = NavigationFunction(navigator, 28)
                        composer.updateRememberedValue(onClick)
                    }
                    ClickableRow(icon, title, subtitle, enabled, modifier, onClick as () -> Unit)
                }
            }
            else -> {
                run {
                    val icon = Icons.Filled.Edit
                    val title = resources.getString(2131755328)
                    val subtitle = resources.getString(2131755233)
                    val enabled = !ChatScreens.getBooleanValue(enabledState)
                    val modifier = Modifier.fillMaxWidth()
                    val stateChanged = composer.changed(enabledState)
                    // The non-short-circuit or makes both changed calls run on every pass, so the
                    // composer checks the same values in the same order each time; with || a true
                    // first result would skip the navigator check.
                    val changedAny = stateChanged or composer.changed(navigator)
                    var onClick = composer.rememberedValue()
                    if (changedAny || onClick === Composer.Empty) {
                        // This handler also holds enabledState, which is why that state is part of
                        // the rebuild test above.
                        onClick = KeyboardSourceAction(navigator, enabledState, 1)
                        composer.updateRememberedValue(onClick)
                    }
                    ClickableRow(icon, title, subtitle, enabled, modifier, onClick as () -> Unit)
                }
            }
        }
    }
}
