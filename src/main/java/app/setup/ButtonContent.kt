package app.setup

import android.content.res.Resources
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.ArrowDropDown
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import app.billing2.MembershipPlanParser
import app.billing2.MembershipPlans
import app.settings.UserSettings

/**
 * Label content for several buttons and list items; [kind] selects which one is drawn.
 */
class ButtonContent(
    val resources: Resources,
    val state: State<*>,
    val kind: Int,
) {

    /**
     * This constructor always gives kind 0, the model name label. It takes state before resources.
     */
    constructor(state: State<*>, resources: Resources) : this(resources, state, 0)

    @Composable
    operator fun invoke() {
        when (kind) {
            0 -> {
                run {
                    var label: String = (state.value as UserSettings).model
                    // A blank model name shows a fixed resource string instead.
                    if (label.isBlank()) {
                        label = resources.getString(2131755219)
                    }
                    Text(label, maxLines = 1)
                    Icon(Icons.Filled.ArrowDropDown, null)
                }
            }

            1 -> {
                run {
                    val booleanValue = state.value as Boolean
                    // The Boolean state picks one of two fixed strings.
                    val text = resources.getString(if (booleanValue) 2131756327 else 2131756240)
                    Text(text)
                }
            }

            2 -> {
                run {
                    val plan = state.value as MembershipPlans
                    val price = MembershipPlanParser.formatPrice(plan.lifetimeAmount)
                    // The plan's lifetime amount is formatted by MembershipPlanParser.formatPrice
                    // and passed as the format argument.
                    val text = resources.getString(2131756091, price)
                    Text(text)
                }
            }

            else -> {
                run {
                    // Every kind other than 0, 1 and 2 lands here. Its text depends only on
                    // ChatScreens.getBooleanValue(state).
                    val enabled = ChatScreens.getBooleanValue(state)
                    val text = resources.getString(if (enabled) 2131756590 else 2131756596)
                    val style = MaterialTheme.typography.bodyMedium
                    val color = MaterialTheme.colorScheme.onSurfaceVariant
                    Text(text, color = color, style = style)
                }
            }
        }
    }
}
