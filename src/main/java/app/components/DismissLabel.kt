package app.components

import android.content.res.Resources
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import ca.weltatec.belvito.R

/** Label of a prompt's second button; [kind] 16 opens live look instead. */
class DismissLabel(private val resources: Resources, private val kind: Int) {
    @Composable
    operator fun invoke() {
        Text(resources.getString(R.string.settings_label_try_live_look))
    }
}
