/*
 * A Runnable whose kind selects one action on an untyped target and argument. The action may be a
 * callback, a coroutine resume, or a blocking wait on a Future that forwards its result to a
 * continuation. run casts both fields to the types the chosen body needs.
 */
package app.tasks

import android.graphics.Typeface
import androidx.core.graphics.TypefaceCompat
import androidx.core.util.Consumer
import com.meta.a.a.d.b.d as WearableLink
import java.util.concurrent.ExecutionException
import java.util.concurrent.Future
import kotlinx.coroutines.CancellableContinuation
import kotlinx.coroutines.CoroutineDispatcher

/**
 * 派发任务
 */
class DispatchTask(
    val kind: Int,
    var target: Any?,
    var argument: Any?,
) : Runnable {

    /**
     * Every body casts target to a non-null type, and all except kind 1 also need a non-null
     * argument. A task built here needs those fields set before run.
     */
    constructor(kind: Int) : this(kind, null, null)

    /**
     * 参数顺序与主构造相反：先参数，后目标
     */
    constructor(kind: Int, argument: Any?, target: Any?, swapped: Boolean) : this(kind, target, argument)

    /**
     * The kind value selects the body. Target and argument are cast to whatever that body expects,
     * so a mismatched pair fails with ClassCastException when run. Kinds 3-5, 7, 9-15 and
     * above are cut (README).
     */
    override fun run() {
        // A kind that matches no branch makes run return without doing anything.
        when (kind) {
            0 -> runBypassJobs()
            1 -> runUiAction()
            2 -> runSuper()
            6 -> runJob()
            8 -> initCustomCompositionError()
        }
    }


    /**
     * 以连接为参数调用回调
     */
    private fun initCustomCompositionError() {
        (target as Function1<WearableLink, *>).invoke(argument as WearableLink)

    }


    /**
     * 在调度器上恢复协程
     */
    private fun runJob() {
        // The continuation is the receiver, so resumeUndispatched resumes it with Unit in the
        // current thread instead of dispatching through target.
        with(argument as CancellableContinuation<Unit>) { (target as CoroutineDispatcher).resumeUndispatched(Unit) }

    }

    /**
     * 等待Future结果：已取消则取消协程，否则以结果或异常原因恢复协程
     */
    private fun runSuper() {

        val continuation = argument as CancellableContinuation<Any?>
        val future = target as Future<*>
        if (future.isCancelled) {
            // A cancelled future cancels the continuation with no cause and never calls get.
            continuation.cancel(null)
            return
        }
        // An interrupt during get is recorded and the wait retried, so the result is not lost; the
        // interrupt flag is restored before every exit.
        var interrupted = false
        while (true) {
            val result = try {
                future.get()
            } catch (e: InterruptedException) {
                interrupted = true
                continue
            } catch (e: ExecutionException) {
                if (interrupted) {
                    Thread.currentThread().interrupt()
                }
                // The continuation resumes with the underlying failure, not the ExecutionException
                // wrapper.
                val cause = e.cause!!
                continuation.resumeWith(Result.failure(cause))
                return
            } catch (throwable: Throwable) {
                if (interrupted) {
                    Thread.currentThread().interrupt()
                }
                // Any other throwable propagates out of run, leaving the continuation unresumed.
                throw throwable
            }
            if (interrupted) {
                Thread.currentThread().interrupt()
            }
            continuation.resumeWith(Result.success(result))
            return
        }

    }

    /**
     * 通知字体已取得
     */
    private fun runBypassJobs() {
        val holder = target as TypefaceCompat.ResourcesCallbackAdapter
        val typeface = argument as Typeface
        // The adapter hands the typeface on to its font callback, if it has one.
        holder.onTypefaceRetrieved(typeface)


    }

    /**
     * 把参数交给回调
     */
    private fun runUiAction() {
        (target as Consumer<Any?>).accept(argument)
    }

}
