package app.setup

import android.content.res.Resources
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import app.ui6.AppLauncher
import ca.weltatec.belvito.MainActivity
import ca.weltatec.belvito.R

/** A setup step's action that needs the activity: [kind] 1 opens the glasses' companion app. */
class SetupAction(private val activity: MainActivity, private val resources: Resources, private val kind: Int) : () -> Unit {
    override fun invoke() {
        AppLauncher.openVrAppOrStore(activity)
    }
}

/** Label of a setup step's text button; [kind] 8 opens the companion app. */
class SetupButtonContent(private val resources: Resources, private val kind: Int) {
    @Composable
    operator fun invoke() {
        Text(resources.getString(R.string.setup_open_companion_app))
    }
}

/** Label of a setup step's main button; [kind] 5 asks to run without battery limits. */
class SetupButtonLabel(private val resources: Resources, private val kind: Int) {
    @Composable
    operator fun invoke() {
        Text(resources.getString(R.string.setup_allow_background))
    }
}
