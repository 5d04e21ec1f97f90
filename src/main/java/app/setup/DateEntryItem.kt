/*
 * Draws one Narration entry as a full-width rounded card in a lazy list: a small muted timestamp
 * line above the entry's text. DateEntryItem holds the list and a Context, and each call looks up
 * its entry by position.
 */
package app.setup

import android.content.Context
import android.text.format.DateUtils
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.narration.Narration

internal class DateEntryItem(private val items: List<Narration>, private val context: Context) {
    @Composable
    operator fun invoke(
        lazyItem: LazyItemScope,
        index: Int,
    ) {
        // index must lie within items; an index past the end throws IndexOutOfBoundsException.
        val entry = items[index]
        Column(
            modifier =
                Modifier
                    .fillMaxWidth()
                    .background(MaterialTheme.colorScheme.surfaceVariant, RoundedCornerShape(12.dp))
                    .padding(12.dp),
        ) {
            // atMs is passed to DateUtils.formatDateTime as epoch milliseconds, with a fixed flag
            // value and the Context for locale-aware formatting.
            Text(
                text = DateUtils.formatDateTime(context, entry.atMs, 65553),
                color = MaterialTheme.colorScheme.onSurfaceVariant,
                style = MaterialTheme.typography.labelSmall,
            )
            Text(text = entry.text, style = MaterialTheme.typography.bodyMedium)
        }
    }
}
