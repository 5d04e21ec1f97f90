/*
 * Runs one of several unrelated bodies chosen by kind against target, cast to the type that kind
 * expects. The bodies load a phrase segmenter from an asset, run a Runnable or Callable, fire a
 * one-shot action, attach a Recreator, bump a counter or read a duration scale.
 */
package app.device.ui

import androidx.compose.animation.core.durationScale
import androidx.compose.runtime.MutableIntState
import androidx.savedstate.Recreator
import androidx.savedstate.SavedStateRegistryOwner
import app.session.PhraseSegmenter
import app.session.SessionController
import app.wearable.OneShotAction
import java.util.concurrent.Callable
import kotlinx.coroutines.CoroutineScope

/** A zero-argument action; [kind] selects which body runs on [target]. */
class DeferredTask(
    @JvmField val kind: Int,
    @JvmField val target: Any?,
) : Function0<Any?> {

    /**
     * Any kind not listed throws IllegalArgumentException, and a target of the wrong type fails at
     * its cast, even for kind 1, whose cast is outside runCatching.
     */
    override fun invoke(): Any? = when (kind) {
        1 -> {
            val controller = target as SessionController
            // Any failure while reading the asset yields null.
            runCatching {
                val text = controller.app.assets.open("wake/unigram.tsv").bufferedReader().use { it.readText() }
                PhraseSegmenter(text)
            }.getOrNull()
        }
        2 -> {
            (target as Runnable).run()
            Unit
        }
        3 -> (target as Callable<*>).call()
        8 -> {
            val oneShot = target as OneShotAction
            // done is set before the action runs, so later calls do nothing; onResult then always
            // receives false.
            if (!oneShot.done) {
                oneShot.done = true
                oneShot.action.invoke()
                oneShot.onResult.invoke(false)
            }
            Unit
        }
        15 -> {
            val owner = target as SavedStateRegistryOwner
            owner.lifecycle.addObserver(Recreator(owner))
            Unit
        }
        16 -> {
            val counter = target as MutableIntState
            counter.intValue = counter.intValue + 1
            Unit
        }
        19 -> (target as CoroutineScope).coroutineContext.durationScale
        else -> throw IllegalArgumentException("No task of kind $kind")
    }
}
