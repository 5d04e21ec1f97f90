/*
 * Renders one piece of Compose UI chosen by kind: a text that follows the flag, buttons whose
 * clicks run StateAction or SetupAction on the shared state, an icon that switches with the flag,
 * or a settings row. Kind 4 and the fallback nest another ScreenContent over the same resources
 * and state, using kinds 3 and 6, which draw the same icon.
 */
package app.setup

import android.content.res.Resources
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.PowerSettingsNew
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import app.actions.StateAction
import app.data.activeIcon
import app.icons.inactiveIcon
import app.ui.components.SettingsItem

/**
 * Composable content shared by several screens; [kind] selects which content is shown.
 * [state] is the boolean screen state the content reads or changes.
 */
class ScreenContent(
    private val resources: Resources,
    private val state: MutableState<Boolean>,
    private val kind: Int,
) {
    /**
     * Only swaps the argument order; it builds the same object.
     */
    constructor(state: MutableState<Boolean>, resources: Resources, kind: Int) : this(resources, state, kind)

    @Composable
    operator fun invoke() {
        when (kind) {
            // Reading state.value during composition makes this text recompose whenever the flag
            // changes.
            0 -> Text(resources.getString(if (state.value) 2131755696 else 2131755698))
            1 -> {
                // Keyed on state, so a new state object gets a new action; the unkeyed remember
                // calls below keep the action built for the first state they saw.
                val onClick = remember(state) { StateAction(25, state) }
                TextButton(onClick = onClick) { LabelContent(resources, 17)() }
            }
            2 -> {
                val onClick = remember { StateAction(22, state) }
                TextButton(onClick = onClick) { LabelContent(resources, 16)() }
            }
            // Both the icon and its content description switch on the same flag.
            3, 6 -> Icon(
                if (state.value) activeIcon() else inactiveIcon(),
                if (state.value) resources.getString(2131755260) else resources.getString(2131755309),
            )
            4 -> {
                val onClick = remember { StateAction(27, state) }
                // Nests kind 3, so the button shows the icon for the current flag.
                IconButton(onClick = onClick) { ScreenContent(resources, state, 3)() }
            }
            5 -> {
                val onClick = remember { SetupAction(2, state) }
                TextButton(onClick = onClick) { ButtonLabel(resources, 18)() }
            }
            7 -> {
                val icon = Icons.Filled.PowerSettingsNew
                val title = resources.getString(2131756401)
                val subtitle = resources.getString(2131756415)
                val onClick = remember { SetupAction(12, state) }
                SettingsItem(icon, title, subtitle, onClick = onClick)
            }
            8 -> {
                val onClick = remember { SetupAction(13, state) }
                TextButton(onClick = onClick) { TextLabel(resources, 1)() }
            }
            else -> {
                // Covers every kind not listed above, including negatives and values above 8.
                val onClick = remember { SetupAction(5, state) }
                IconButton(onClick = onClick) { ScreenContent(resources, state, 6)() }
            }
        }
    }
}
