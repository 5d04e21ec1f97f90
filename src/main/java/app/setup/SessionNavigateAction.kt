package app.setup

import androidx.navigation.NavController
import app.belvito.bridge.AppViewModel

/** Done on a provider's key form once the key is saved: [kind] 0 leaves the form. */
class SessionNavigateAction(private val kind: Int, private val viewModel: AppViewModel, private val navigator: NavController) : () -> Unit {
    override fun invoke() {
        navigator.popBackStack()
    }
}
