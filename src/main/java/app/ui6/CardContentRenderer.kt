/*
 * Renders one banner entry from an array of messages, where only the first element is ever read
 * and a null there shows as empty text. The action button and the close button both end in
 * onDismiss, so the caller's visibility state is the single place the banner is hidden.
 */
package app.ui6

import android.content.res.Resources
import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Close
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.semantics.LiveRegionMode
import androidx.compose.ui.semantics.liveRegion
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.unit.dp
import banner.BannerAction
import ca.weltatec.belvito.R
import app.ui.content.Spacing

/**
 * Banner body shown inside an AnimatedVisibility: an error-tinted card with the first message, an
 * optional action and a close button, followed by a small gap.
 */
@Composable
internal fun AnimatedVisibilityScope.CardContent(
    messages: Array<String?>,
    action: BannerAction?,
    onDismiss: () -> Unit,
    resources: Resources,
) {
    // The Column keeps the card and the trailing gap as one block, so they appear and disappear
    // together under the enclosing AnimatedVisibility.
    Column {
        Card(
            modifier = Modifier
                .fillMaxWidth()
                .padding(horizontal = Spacing.cardWidth),
            shape = RoundedCornerShape(Spacing.cornerRadius),
            colors = CardDefaults.cardColors(
                containerColor = MaterialTheme.colorScheme.error.copy(alpha = 0.15f),
            ),
        ) {
            Row(
                modifier = Modifier.padding(start = Spacing.rowStart, top = 4.dp, end = 4.dp, bottom = 4.dp),
                verticalAlignment = Alignment.CenterVertically,
            ) {
                // The messages array must hold at least one element, or the index read throws. The
                // Polite live region lets screen readers announce a changed message without
                // interrupting current speech.
                Text(
                    text = messages[0] ?: "",
                    modifier = Modifier
                        .weight(1.0f)
                        .semantics { liveRegion = LiveRegionMode.Polite },
                    color = MaterialTheme.colorScheme.onSurface,
                    style = MaterialTheme.typography.bodyMedium,
                )
                if (action != null) {
                    // The action runs before the dismiss, so its handler still executes while the
                    // banner is on screen. Every action tap also closes the banner.
                    TextButton(onClick = {
                        action.onClick()
                        onDismiss()
                    }) { Text(action.label) }
                }
                IconButton(onClick = onDismiss) {
                    // The description is read from the passed Resources rather than a composition
                    // local.
                    Icon(Icons.Default.Close, contentDescription = resources.getString(R.string.dismiss))
                }
            }
        }
        Spacer(Modifier.height(8.dp))
    }
}
