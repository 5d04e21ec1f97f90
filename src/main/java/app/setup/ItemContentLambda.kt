/*
 * Renders one lazy-list item: a square preview, a row of action buttons, a summary caption and an
 * interval slider. The preview shows the bitmap when one is present, or otherwise a placeholder
 * text. The loading flag decides both that text and which action code the primary button sends.
 * Clicks go to the view model as UiStateAction codes 18, 19 or 20, and slider changes go through
 * ActionHandler. Every value is read from a State, so the item recomposes when any of them
 * changes.
 */
package app.setup

import android.content.res.Resources
import android.graphics.Bitmap
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Slider
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.asImageBitmap
import androidx.compose.ui.unit.dp
import app.belvito.bridge.AppViewModel
import app.belvito.bridge.UiStateAction
import app.settings.UserSettings
import app.ui6.PrimaryButton
import app.ui6.SecondaryButton
import kotlinx.coroutines.CoroutineScope

/**
 * Use the parameters by their types: error is display text, message is the plural count, and
 * errorMessage holds the UserSettings whose liveLookIntervalSec feeds the caption and the slider.
 */
@Composable
internal fun LazyItemScope.ItemContent(
    spacing: Float,
    resources: Resources,
    scope: CoroutineScope,
    repository: AppViewModel,
    bitmap: State<Bitmap?>,
    loading: State<Boolean>,
    error: State<String>,
    message: State<Int>,
    errorMessage: State<UserSettings>
) {
    Column(
        verticalArrangement = Arrangement.spacedBy(12.dp)
    ) {
        // The max height and the 1:1 aspect ratio together keep the panel square and no taller
        // than spacing dp. For example, a spacing of 240 gives at most 240×240 dp.
        Box(
            modifier = Modifier
                .align(Alignment.CenterHorizontally)
                .heightIn(max = spacing.dp)
                .aspectRatio(1f)
                .clip(RoundedCornerShape(16.dp))
                .background(MaterialTheme.colorScheme.surface),
            contentAlignment = Alignment.Center
        ) {
            val bitmapValue = bitmap.value
            if (bitmapValue != null) {
                Image(
                    bitmap = bitmapValue.asImageBitmap(),
                    contentDescription = resources.getString(2131755811),
                    modifier = Modifier.fillMaxSize()
                )
            } else {
                // With no bitmap, the error text is shown while loading; otherwise a fixed
                // resource string is shown.
                Text(
                    text = if (loading.value) error.value else resources.getString(2131755215),
                    color = MaterialTheme.colorScheme.onSurfaceVariant
                )
            }
        }
        Row(
            horizontalArrangement = Arrangement.spacedBy(8.dp),
            verticalAlignment = Alignment.CenterVertically
        ) {
            // Loading selects both the button label and the action code, 18 instead of 19.
            if (loading.value) {
                PrimaryButton(
                    resources.getString(2131755315),
                    Modifier.weight(1f),
                    onClick = remember(repository) { UiStateAction(repository, 18) as () -> Unit }
                )
            } else {
                PrimaryButton(
                    resources.getString(2131755814),
                    Modifier.weight(1f),
                    onClick = remember(repository) { UiStateAction(repository, 19) as () -> Unit }
                )
            }
            SecondaryButton(
                resources.getString(2131755220),
                Modifier.weight(1f),
                onClick = remember(repository) { UiStateAction(repository, 20) as () -> Unit }
            )
        }
        // The plural form is chosen from message.value. The format arguments are then the interval
        // seconds, the same count and the error text, in that order.
        Text(
            text = resources.getQuantityString(
                2131623939,
                message.value,
                errorMessage.value.liveLookIntervalSec,
                message.value,
                error.value
            ),
            color = MaterialTheme.colorScheme.onSurfaceVariant,
            style = MaterialTheme.typography.bodySmall
        )
        // A range of 3 to 20 with 16 intermediate steps gives 18 stops, one for each whole second:
        // 3, 4, …, 20.
        Slider(
            value = errorMessage.value.liveLookIntervalSec.toFloat(),
            onValueChange = remember(scope, repository) { ActionHandler(scope, repository, 0) },
            valueRange = 3f..20f,
            steps = 16
        )
    }
}
