/*
 * Picks one of two button labels by comparing index + 1 with count: index 2 with count 3 gives the
 * first label, and index 0 gives the second.
 */
package app.setup

import android.content.res.Resources
import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable

class StepButtonContent(
    private val index: Int,
    private val count: Int,
    private val resources: Resources,
) {

    @Composable
    operator fun invoke(scope: RowScope) {
        val next = index + 1
        val labelResId = if (next == count) 2131755110 else 2131755124
        Text(text = resources.getString(labelResId))
    }
}
