/*
 * Provides two building blocks for settings screens: a header row with a back button, and a titled
 * column that spaces its children. Both fill the available width. The caller supplies the title
 * and, for a section, its content.
 */
package ui

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import ca.weltatec.belvito.R

/** A screen's title row with a back button. */
@Composable
fun NavigationScaffold(title: String, onBack: () -> Unit) {
    Row(modifier = Modifier.fillMaxWidth().padding(8.dp), verticalAlignment = Alignment.CenterVertically) {
        // The label is read through LocalContext, so the composable needs no Context parameter.
        TextButton(onClick = onBack) { Text(androidx.compose.ui.platform.LocalContext.current.getString(R.string.nav_back)) }
        Text(title, style = MaterialTheme.typography.titleLarge)
    }
}

/** A titled group of settings. */
@Composable
fun SettingsSection(title: String, content: @Composable () -> Unit) {
    // spacedBy puts 8 dp between the title and each child the content emits, but none before the
    // first or after the last.
    Column(modifier = Modifier.fillMaxWidth(), verticalArrangement = Arrangement.spacedBy(8.dp)) {
        Text(title, style = MaterialTheme.typography.titleMedium)
        content()
    }
}
