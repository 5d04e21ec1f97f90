/*
 * Requests a free trial as a suspendable block that receives a CoroutineScope it never uses. It
 * records an analytics event, asks the membership manager to start the trial, then reports the
 * outcome in a toast, calling onSuccess only when the trial started.
 */
package app.setup

import android.content.Context
import android.content.res.Resources
import android.widget.Toast
import app.billing2.MembershipManager
import kotlinx.coroutines.CoroutineScope
import app.locale2.TextResource
import app.belvito.bridge.AppViewModel

class FreeTrialRequestContinuation(
    @JvmField val viewModel: AppViewModel,
    @JvmField val source: String?,
    @JvmField val context: Context,
    @JvmField val resources: Resources,
    @JvmField val onSuccess: () -> Unit,
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        val membership: MembershipManager = viewModel.membership
        // A null source is logged as "membership", so the event always carries a source value.
        viewModel.analytics.track("free_trial_requested", source ?: "membership")
        if (membership.startTrial()) {
            // The trial length is read only after startTrial succeeds. The same number picks the
            // plural form and fills it in.
            val days: Int = membership.plansFlow.value.trialDays
            Toast.makeText(
                    context,
                    resources.getQuantityString(2131623945, days, days),
                    1
                  )
                  .show()
            onSuccess()
        } else {
            val error: TextResource? = membership.errorFlow.value
            // With no current error the failure passes silently, and onSuccess is still not
            // called.
            if (error != null) {
                Toast.makeText(
                        context,
                        error.resolveText(context),
                        1
                      )
                      .show()
            }
        }
    }
}
