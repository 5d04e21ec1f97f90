package app.setup

import android.content.res.Resources
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import ca.weltatec.belvito.R

/** Button label of the glasses prompts; [kind] 9 is the connect label. */
class ConfirmLabel(private val resources: Resources, private val kind: Int) {
    @Composable
    operator fun invoke() {
        Text(resources.getString(R.string.settings_label_connect))
    }
}

/** Label of a prompt's single action; [kind] 9 is the connect-glasses label. */
class ActionLabel(private val resources: Resources, private val kind: Int) {
    @Composable
    operator fun invoke() {
        Text(resources.getString(R.string.settings_label_connect_glasses))
    }
}
