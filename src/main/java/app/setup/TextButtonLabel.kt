/*
 * Shows a button label in a row from one of two string resources: variant 0 uses the first string
 * and every other value uses the second.
 */
package app.setup

import android.content.res.Resources
import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable

internal class TextButtonLabel(
    @JvmField val resources: Resources,
    @JvmField val variant: Int,
) {
    @Composable
    operator fun invoke(scope: RowScope) {
        when (variant) {
            0 -> Text(text = resources.getString(2131755229))
            else -> Text(text = resources.getString(2131755231))
        }
    }
}
