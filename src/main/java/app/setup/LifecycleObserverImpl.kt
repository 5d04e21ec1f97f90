/*
 * Reacts to lifecycle events in one of three ways chosen by kind, casting the two untyped fields
 * to what that kind needs. Kinds 0 and 1 write a fresh result into a MutableState on every
 * ON_RESUME, so each return to the foreground refreshes it. Any other kind connects a back-press
 * dispatcher to the activity's back-invoked dispatcher on ON_CREATE.
 */
package app.setup

import android.app.Activity
import android.content.Context
import android.os.PowerManager
import androidx.activity.ComponentActivity
import androidx.activity.OnBackPressedDispatcher
import androidx.compose.runtime.MutableState
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner
import app.ui6.AppLauncher
import ca.weltatec.belvito.MainActivity

/**
 * What first and second must be depends on kind. Objects of other types make the casts in
 * onStateChanged throw ClassCastException.
 */
class LifecycleObserverImpl(
    val kind: Int,
    val first: Any?,
    val second: Any?,
) : LifecycleEventObserver {

    override fun onStateChanged(source: LifecycleOwner, event: Lifecycle.Event) {
        val kind = this.kind
        val second = this.second
        val first = this.first
        when (kind) {
            0 -> {
                val activity = first as MainActivity
                val state = second as MutableState<Any?>
                if (event == Lifecycle.Event.ON_RESUME) {
                    state.value = AppLauncher.missingPermissions(activity)
                }
            }
            1 -> {
                val context: Context = first as MainActivity
                val state = second as MutableState<Any?>
                if (event == Lifecycle.Event.ON_RESUME) {
                    // The "power" service is the PowerManager. The stored value is true when this
                    // package is exempt from battery optimizations.
                    val systemService = context.getSystemService("power")
                    state.value = (systemService as PowerManager)
                        .isIgnoringBatteryOptimizations(context.packageName)
                }
            }
            else -> {
                val dispatcher = first as OnBackPressedDispatcher
                val activity: Activity = second as ComponentActivity
                if (event == Lifecycle.Event.ON_CREATE) {
                    // Activity.getOnBackInvokedDispatcher exists only from API 33 on, so this
                    // branch needs that platform level.
                    val onBackInvokedDispatcher = activity.onBackInvokedDispatcher
                    dispatcher.setOnBackInvokedDispatcher(onBackInvokedDispatcher)
                }
            }
        }
    }
}
