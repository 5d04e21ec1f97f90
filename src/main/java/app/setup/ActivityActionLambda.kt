/*
 * Runs one glasses action chosen by n as a no-argument function: 0, 6 and 9 connect; 1, 4, 7 and 8
 * open the app update; 3 opens the firmware update; 2, 5, 10 and any unlisted n observe the
 * activity.
 */
package app.setup

import ca.weltatec.belvito.MainActivity
import com.meta.wearable.dat.core.Wearables
import app.belvito.bridge.AppViewModel

class ActivityActionLambda(
    val viewModel: AppViewModel,
    val activity: MainActivity,
    val n: Int,
) : () -> Unit {
    override fun invoke() {
        when (n) {
            0 -> viewModel.glasses.connect(activity)
            1 -> viewModel.glasses.openAppUpdate(activity)
            2 -> viewModel.glasses.observeActivity(activity)
            3 -> Wearables.openFirmwareUpdate(activity)
            4 -> viewModel.glasses.openAppUpdate(activity)
            5 -> viewModel.glasses.observeActivity(activity)
            6 -> viewModel.glasses.connect(activity)
            7 -> viewModel.glasses.openAppUpdate(activity)
            8 -> viewModel.glasses.openAppUpdate(activity)
            9 -> viewModel.glasses.connect(activity)
            10 -> viewModel.glasses.observeActivity(activity)
            11 -> {
                val glasses = viewModel.glasses
                glasses.disconnect()
                // Case 11 always disconnects first, then starts unregistration only if the glasses
                // are registered and checkActivity accepts this activity.
                if (glasses.isRegistered && glasses.checkActivity(activity)) {
                    Wearables.startUnregistration(activity)
                }
            }
            else -> viewModel.glasses.observeActivity(activity)
        }
    }
}
