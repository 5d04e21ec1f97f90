/*
 * Packs several zero-argument callbacks into one Function0 class. Each public constructor fills
 * the five generic slots and fixes kind, and invoke casts the slots back and runs the branch for
 * that kind. Slot names do not match their contents: the kind 4 constructor, for example, stores
 * the link in scope and the MainActivity in state. Every branch returns Unit, and an unknown kind
 * throws IllegalArgumentException.
 */
package app.setup

import android.content.res.Resources
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import app.belvito.bridge.AppViewModel
import app.speech.Voice
import ca.weltatec.belvito.MainActivity
import ca.weltatec.belvito.features.record.Recording
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import kotlin.jvm.functions.Function0

/** Callbacks that share one class; [kind] selects the one that runs. */
class ActionLambda private constructor(
    val kind: Int,
    val viewModel: Any?,
    val state: Any?,
    val scope: Any?,
    val resources: Any?,
) : Function0<Any> {

    /**
     * The only constructor that can build kinds 0 and 5. The caller must place objects that match
     * that kind's casts in invoke, or invoke throws ClassCastException.
     */
    constructor(scope: Any?, state: State<*>, viewModel: Any?, resources: Any?, kind: Int) : this(kind, viewModel, state, scope, resources)

    /**
     * Stores trigger in scope and enabled in resources, where the kind 1 branch reads them.
     */
    constructor(viewModel: AppViewModel, state: MutableState<*>, trigger: MutableState<*>, enabled: MutableState<*>) : this(1, viewModel, state, trigger, enabled)

    constructor(viewModel: AppViewModel, trigger: State<*>, enabled: State<*>, state: MutableState<*>) : this(2, viewModel, state, trigger, enabled)

    constructor(value: String, state: MutableState<*>, scope: CoroutineScope, viewModel: AppViewModel) : this(3, viewModel, state, scope, value)

    /**
     * Puts context in state and link in scope, matching the casts in the kind 4 branch.
     */
    constructor(viewModel: AppViewModel, resources: Resources, context: MainActivity, link: String) : this(4, viewModel, context, link, resources)

    override fun invoke(): Any {
        when (kind) {
            0 -> {
                val scope = this.scope as CoroutineScope
                val state = this.state as MutableState<Boolean>
                val viewModel = this.viewModel as AppViewModel
                val voice = this.resources as Voice
                // The flag is cleared before the launch, so it is already false while the sync
                // runs.
                state.value = false
                scope.launch { SyncHomeStateCoroutine(viewModel, voice)() }
                return Unit
            }
            1 -> {
                val viewModel = this.viewModel as AppViewModel
                val state = this.state as MutableState<Boolean>
                val trigger = this.scope as MutableState<Int>
                val enabled = this.resources as MutableState<String>
                // With state true and trigger 3, this starts notes with 3 and the text; with state
                // false, it starts with 0.
                viewModel.notes.start(if (state.value) trigger.value else 0, enabled.value)
                return Unit
            }
            2 -> {
                val viewModel = this.viewModel as AppViewModel
                val trigger = this.scope as State<List<*>>
                val enabled = this.resources as State<String>
                val state = this.state as MutableState<Boolean>
                // Notes are cancelled only when the list is empty and the text is blank. An empty
                // list with the text "a" sets state to true instead.
                if (trigger.value.isEmpty() && enabled.value.isBlank()) {
                    viewModel.notes.cancel()
                } else {
                    state.value = true
                }
                return Unit
            }
            3 -> {
                val value = this.resources as String
                val state = this.state as MutableState<String?>
                val scope = this.scope as CoroutineScope
                val viewModel = this.viewModel as AppViewModel
                // Clears the held text before dispatching value, which was captured at
                // construction.
                state.value = null
                ChatScreens.dispatchValue(scope, viewModel, value)
                return Unit
            }
            4 -> {
                val viewModel = this.viewModel as AppViewModel
                val link = this.scope as String
                val context = this.state as MainActivity
                val resources = this.resources as Resources
                // The analytics event is recorded before the checkout URL is opened.
                viewModel.analytics.track("checkout_opened", "lifetime")
                ChatScreens.openUrl(context, resources, viewModel.membership.checkoutUrl("lifetime", link))
                return Unit
            }
            5 -> {
                val scope = this.scope as CoroutineScope
                val state = this.state as MutableState<Recording?>
                val viewModel = this.viewModel as AppViewModel
                val recording = this.resources as Recording
                // Clears the pending recording first; the recording saved is the one captured in
                // resources.
                state.value = null
                scope.launch { RecordingSaveContinuation(viewModel, recording)(this) }
                return Unit
            }
            // The last kind, InfiniteTransition's value update, is cut: it sets the transition's
            // private refreshChildNeeded and startOnTheNextFrame.
            else -> throw IllegalArgumentException("kind $kind")
        }
    }
}
