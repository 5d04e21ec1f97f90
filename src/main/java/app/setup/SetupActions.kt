package app.setup

import androidx.compose.runtime.State
import androidx.navigation.NavController

/** Leaves setup for another screen: [kind] 1 opens the glasses connection. */
class NavStateAction(
    private val navController: NavController,
    private val settingsState: State<*>,
    private val kind: Int,
) : () -> Unit {
    override fun invoke() {
        navController.navigate("connect")
    }
}
