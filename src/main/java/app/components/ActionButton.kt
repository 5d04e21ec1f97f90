/*
 * Wraps a Material 3 Button so callers pass only a label, an enabled flag and a click handler.
 */
package app.components

import androidx.compose.material3.Button
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable

/** A filled button labelled [text]. */
@Composable
fun ActionButton(text: String, enabled: Boolean = true, onClick: () -> Unit) {
    // With enabled false, Material 3 ignores presses and draws disabled colours.
    Button(onClick = onClick, enabled = enabled) { Text(text) }
}
