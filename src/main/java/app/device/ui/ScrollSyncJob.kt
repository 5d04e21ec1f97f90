/*
 * Unless model.d still equals target, this passes a Y_2 of target, model and model.f to S_2.a and
 * returns; otherwise it animates model.j.f() down to zero.
 */
package app.device.ui

import androidx.compose.animation.core.animate
import androidx.compose.animation.core.tween
import app.navigation2.NavEntry
import app.ui.content.ComposeContentLambda
import kotlinx.coroutines.CoroutineScope
import t.S_2
import t.Y_2
import t.g0_2
import t.z0_2

class ScrollSyncJob(private val model: g0_2, private val target: NavEntry, private val config: z0_2) {
    suspend operator fun invoke(receiver: CoroutineScope) {
        if (model.d.value != target) {
            model.f?.let { S_2.a(model.m, Y_2(null, target, model, it)) }; return
        }
        // Dividing config.l by 1,000,000 gives the tween's milliseconds per unit of progress, so
        // 0.5 with 250,000,000 lasts 125 ms.
        val interval = config.l.value.toLong() / 1_000_000; val progress = model.j.f()
        animate(progress, 0f, animationSpec = tween((model.j.f() * interval).toInt()), block = ComposeContentLambda(receiver, model, target, 5))
    }
}
