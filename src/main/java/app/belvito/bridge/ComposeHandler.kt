package app.belvito.bridge

import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import app.ui6.GlassesPermissionGraph
import app.ui6.LifecycleRepeatLauncher
import ca.weltatec.belvito.MainActivity

/** The activity's Compose content: the app root under the theme. */
class ComposeHandler(private val activity: MainActivity, private val kind: Int) {
    @Composable
    operator fun invoke() {
        MaterialTheme {
            LifecycleRepeatLauncher(activity, activity.graph)
            GlassesPermissionGraph(
                graph = activity.graph,
                requestGlassesPermission = { activity.permissionLauncher.launch(it) },
                permissionResult = activity.permissionResult,
                activity = activity,
            )
        }
    }
}
