package app.setup

import android.content.res.Resources
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.material3.FilterChip
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.unit.dp
import androidx.navigation.NavController
import ca.weltatec.belvito.R

/** A titled row of choices; a locked choice opens the upgrade instead of being chosen. */
@Composable
internal fun SettingSelector(
    title: String,
    options: List<Pair<String, String>>,
    selected: String,
    isLocked: (String) -> Boolean,
    onLockedClick: () -> Unit,
    onSelect: (String) -> Unit,
) {
    Column {
        Text(title, style = MaterialTheme.typography.labelLarge)
        Row(horizontalArrangement = Arrangement.spacedBy(8.dp)) {
            for ((value, label) in options) {
                FilterChip(
                    selected = value == selected,
                    onClick = { if (isLocked(value)) onLockedClick() else onSelect(value) },
                    label = { Text(label) },
                )
            }
        }
    }
}

@Composable
internal fun UpgradeButtonLabel(resources: Resources) {
    Text(resources.getString(R.string.upgrade_button))
}

/** Opens the membership screen. */
internal fun NavController.showUpgrade() = navigate("pro")
