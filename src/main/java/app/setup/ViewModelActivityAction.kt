package app.setup

import app.belvito.bridge.AppViewModel
import ca.weltatec.belvito.MainActivity
import com.meta.wearable.dat.core.Wearables

/** A setup step on the glasses that needs the activity: [kind] 10 starts linking the glasses. */
class ViewModelActivityAction(
    private val viewModel: AppViewModel,
    private val activity: MainActivity,
    private val kind: Int,
) : () -> Unit {
    override fun invoke() {
        Wearables.startRegistration(activity)
    }
}
