/*
 * Renders a card body as a composable that takes a ColumnScope; invoke picks one of two layouts
 * from kind, which only the two public constructors set. Both layouts are a column padded by 16dp
 * with 8dp gaps, holding texts read from resources and then a filled and an outlined full-width
 * button. Kind 0 shows the trial-day count from items and puts the monthly price under the first
 * button. The other layout formats title into its heading and shows the lifetime amount.
 */
package app.setup

import android.content.res.Resources
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Button
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.OutlinedButton
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.billing2.MembershipPlanParser
import app.billing2.MembershipPlans

// Card body; kind 0 and kind 1 show different texts above the two buttons.
class CardContent private constructor(
    val kind: Int,
    val resources: Resources,
    val items: MembershipPlans,
    val onClick: () -> Unit,
    val onLongClick: () -> Unit,
    val title: String
) : @Composable (ColumnScope) -> Unit {
    /**
     * Picks kind 0. The two public constructors take the same types in different orders, so the
     * argument order alone (items before title here) decides which layout a caller gets.
     */
    constructor(resources: Resources, items: MembershipPlans, onClick: () -> Unit, onLongClick: () -> Unit, title: String) : this(0, resources, items, onClick, onLongClick, title)

    /**
     * Picks kind 1, with title placed right after resources.
     */
    constructor(resources: Resources, title: String, items: MembershipPlans, onClick: () -> Unit, onLongClick: () -> Unit) : this(1, resources, items, onClick, onLongClick, title)

    @Composable
    override fun invoke(cardScope: ColumnScope) {
        // Only 0 is tested here; since the primary constructor is private, the else branch serves
        // kind 1.
        when (kind) {
            0 -> {
                Column(Modifier.padding(16.dp), verticalArrangement = Arrangement.spacedBy(8.dp)) {
                    Text(resources.getString(2131755742), style = MaterialTheme.typography.titleMedium)
                    val n = items.trialDays
                    // n is passed twice: once to choose the plural form and once as the format
                    // argument, so trialDays of 1 and of 14 can use different wordings, each
                    // showing its own number.
                    Text(resources.getQuantityString(2131623938, n, n))
                    // In kind 0, title is the first button's label. In kind 1 it goes into the
                    // heading instead.
                    // onClick drives the first button and onLongClick the second; this is the same
                    // in both kinds.
                    Button(onClick, Modifier.fillMaxWidth()) { Text(title) }
                    Text(resources.getString(2131755776, items.monthlyPriceText), style = MaterialTheme.typography.bodySmall)
                    OutlinedButton(onLongClick, Modifier.fillMaxWidth()) { Text(resources.getString(2131755287)) }
                }
            }
            else -> {
                Column(Modifier.padding(16.dp), verticalArrangement = Arrangement.spacedBy(8.dp)) {
                    Text(resources.getString(2131755788, title), style = MaterialTheme.typography.titleMedium)
                    // The line shows both the monthly price text and the formatted lifetime amount.
                    Text(resources.getString(2131755740, items.monthlyPriceText, MembershipPlanParser.formatPrice(items.lifetimeAmount)))
                    Text(resources.getString(2131755754), style = MaterialTheme.typography.bodySmall)
                    Button(onClick, Modifier.fillMaxWidth()) { Text(resources.getString(2131755264)) }
                    OutlinedButton(onLongClick, Modifier.fillMaxWidth()) { Text(resources.getString(2131755287)) }
                }
            }
        }
    }
}
