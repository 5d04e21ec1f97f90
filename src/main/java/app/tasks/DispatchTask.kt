package app.tasks

import android.graphics.Typeface
import android.util.Log
import apiclient.ApiClient
import apicommon.AccountAccessor
import apicommon.WrappedResponse
import apimanager.ApiKey
import apimanager.ApiManager
import apimanager.ClientConnection
import billing.BillingConnection
import billing.BillingResults
import com.google.android.gms.internal.play_billing.t_2
import com.google.android.gms.internal.play_billing.w_2
import com.google.android.gms.internal.play_billing.x_2
import connection.ConnectionOutcome
import constraints.ConstraintListening
import contexts.EmptyTaskContext
import coroutines.CancellableTaskContinuation
import coroutines.CoroutineErrors
import coroutines.TaskDispatcher
import dispatching.DispatchHelpers
import dispatching.LimitedTaskDispatcher
import execution.SerialExecutor
import foreground.ConstraintDispatcher
import futures.ResultFuture
import holders.CallbackHolder
import ids.WorkIds
import listeners.PurchasesListener
import logging.Logger
import model.WorkSpec
import registry.ListenerRegistration
import registry.RegisteredListener
import requests.MessageRequest
import scheduling.WorkScheduler
import ssl.HandshakeNotifyAction
import text.TypefaceCallback
import tracking.ListenerTracker
import wearable.WearableLink
import wearableops.LinkAction
import java.nio.ByteBuffer
import java.security.AccessControlContext
import java.security.AccessController
import java.util.concurrent.ExecutionException
import java.util.concurrent.Future
import javax.net.ssl.HandshakeCompletedListener

/**
 * 派发任务
 */
class DispatchTask(
    val kind: Int,
    var target: Any?,
    var argument: Any?,
) : Runnable {

    constructor(kind: Int) : this(kind, null, null)

    /**
     * 参数顺序与主构造相反：先参数，后目标
     */
    constructor(kind: Int, argument: Any?, target: Any?, swapped: Boolean) : this(kind, target, argument)

    /**
     * The kind value selects the body. Target and argument are cast to whatever that body expects,
     * so a mismatched pair fails with ClassCastException when run. Any kind above 15 takes the
     * listener-removal branch.
     */
    override fun run() {
        when (kind) {
            0 -> runBypassJobs()
            1 -> runUiAction()
            2 -> runSuper()
            3 -> runOnMessage()
            4 -> runDeferredHandler()
            5 -> runAndRelease()
            6 -> runJob()
            7 -> delayedTaskRunnable()
            8 -> initCustomCompositionError()
            9 -> initWrite()
            10 -> initPerformOnWorker()
            11 -> initUpdateService()

            12 -> getEntryList()
            13 -> removeTimeout()
            14 -> onPurchasesUpdated()
            15 -> onPurchasesListUpdated()
            else -> onBillingServiceDisconnected()

        }
    }


    /**
     * 从跟踪器中移除已注册的监听器
     */
    private fun onBillingServiceDisconnected() {
        // Removal happens under the registration's lock, so it cannot interleave with other
        // holders of that lock.
        val registration = argument as ListenerRegistration
        synchronized(registration.lock) {
            val record = (argument as ListenerRegistration).record
            (record.tracker as ListenerTracker).listeners.remove(record.listener as RegisteredListener)
        }

    }

    /**
     * 在各自的访问控制上下文中通知握手监听器
     */
    private fun getEntryList() {
        // Each listener is notified inside its own saved access control context.
        for (entry in target as Collection<Map.Entry<*, *>>) {
            val key = entry.key as HandshakeCompletedListener
            val value = entry.value as AccessControlContext?
            AccessController.doPrivileged(
                HandshakeNotifyAction(
                    this, key
                ), value
            )
        }

    }

    /**
     * 超时未完成则取消任务并执行回调
     */
    private fun removeTimeout() {
        val future = target as Future<*>
        // A future that is still running is cancelled with interruption, and only then is the
        // optional listener run. A finished or cancelled future leaves the listener unrun.
        if (!future.isDone && !future.isCancelled) {
            val executedListener = argument as Runnable?
            future.cancel(true)
            w_2.g("BillingClient", "Async task is taking too long, cancel it!")
            if (executedListener != null) {
                executedListener.run()
            }
        }
    }

    /**
     * Always delivers the FAILURE result after logging it through the connection. Nothing here
     * checks the connection state.
     */
    private fun onPurchasesUpdated() {
        val connection = target as BillingConnection
        val listener = argument as PurchasesListener
        val result = BillingResults.FAILURE
        connection.logFailure(24, 7, result)
        t_2.f
        val emptyList = x_2.i
        listener.deliver(result, WrappedResponse(16, emptyList))

    }

    private fun onPurchasesListUpdated() {
        val connection = target as BillingConnection
        val listener = argument as PurchasesListener
        val result = BillingResults.FAILURE
        connection.logFailure(24, 9, result)
        t_2.f
        listener.deliverList(result, x_2.i)

    }

    /**
     * 连接结果回调：成功则绑定客户端，否则报告失败
     */
    private fun initUpdateService() {
        val outcome = target as ConnectionOutcome
        val client = argument as MessageRequest
        val apiClient = client.client as ApiClient
        val clientRequest = (client.manager as ApiManager).clients[client.apiKey as ApiKey] as ClientConnection?
        if (clientRequest != null) {
            // Only status 0 counts as success. Any other outcome is forwarded unchanged to the
            // client's failure handler.
            if (outcome.statusCode == 0) {
                client.connected = true
                if (apiClient.isConnected()) {
                    if (client.connected) {
                        val accessor = client.accountAccessor as AccountAccessor?
                        if (accessor != null) {
                            apiClient.bind(accessor, client.scopes as Set<*>)
                        }
                    }
                } else {
                    // A SecurityException from bind does not propagate. It is reported as a
                    // connection failure with a new outcome of code 10.
                    try {
                        apiClient.bind(null, apiClient.getCapabilities())
                    } catch (securityException: SecurityException) {
                        Log.e("GoogleApiManager", "Failed to get service from broker. ", securityException)
                        apiClient.setName("Failed to get service from broker.")
                        clientRequest.onConnectionFailed(ConnectionOutcome(10), null)
                    }
                }
            } else {
                clientRequest.onConnectionFailed(outcome, null)
            }
        }
    }

    /**
     * 暂时绕过缓存执行连接上的操作
     */
    private fun initPerformOnWorker() {
        val link = target as WearableLink
        try {
            // Bypass is switched off in finally, so a throwing action still leaves both caches
            // active again.
            link.readCache.setBypass(true)
            link.writeCache.setBypass(true)
            (argument as LinkAction).invoke(link)
        } finally {
            link.readCache.setBypass(false)
            link.writeCache.setBypass(false)
        }

    }

    /**
     * 连接活动时写入缓冲区，最后回收缓冲区
     */
    private fun initWrite() {
        val byteBuffer = argument as ByteBuffer
        val connector = target as WearableLink
        try {
            // An inactive link skips the send, but the buffer is still recycled. The second
            // argument is true only when no writes are scheduled.
            if (connector.active.get()) {
                connector.send(byteBuffer, connector.channel.hasScheduledWrites.not())
            }
        } finally {
            connector.writeCache.recycle(byteBuffer)
        }

    }

    /**
     * 以连接为参数调用回调
     */
    private fun initCustomCompositionError() {
        (target as Function1<WearableLink, *>).invoke(argument as WearableLink)

    }

    /**
     * 循环执行队列任务，每16个任务检查一次是否需要让出线程
     */
    private fun delayedTaskRunnable() {
        // Runs queued tasks on this thread. After 16 tasks, it re-dispatches itself to the base
        // dispatcher whenever that dispatcher reports a dispatch is needed, so one worker does not
        // hold the thread indefinitely.
        var executed = 0
        try {
            while (true) {
                try {
                    (target as Runnable).run()
                } catch (e: Throwable) {
                    // A failing task is reported and the loop goes on to the next one.
                    CoroutineErrors.handle(EmptyTaskContext.INSTANCE, e)
                }
                val task = (argument as LimitedTaskDispatcher).nextTask()
                if (task == null) {
                    // An empty queue ends this worker.
                    return
                }
                target = task
                if (++executed >= 16) {
                    val dispatcher = argument as LimitedTaskDispatcher
                    if (DispatchHelpers.isDispatchNeeded(dispatcher.baseDispatcher, dispatcher)) {
                        DispatchHelpers.dispatch(dispatcher.baseDispatcher, dispatcher, this)
                        return
                    }
                }
            }
        } catch (e: Throwable) {
            // On an escaping exception, the running-worker count is decremented under the worker
            // lock before the exception is rethrown.
            val dispatcher = argument as LimitedTaskDispatcher
            synchronized(dispatcher.workerLock) {
                LimitedTaskDispatcher.RUNNING_WORKERS.decrementAndGet(dispatcher)
            }
            throw e
        }

    }

    /**
     * 在调度器上恢复协程
     */
    private fun runJob() {
        (argument as CancellableTaskContinuation<*>).resumeOn(target as TaskDispatcher)

    }

    /**
     * 等待Future结果：已取消则取消协程，否则以结果或异常原因恢复协程
     */
    private fun runSuper() {

        val continuation = argument as CancellableTaskContinuation<Any?>
        val future = target as ResultFuture<*>
        // A cancelled future cancels the continuation without calling get.
        if (future.isCancelled) {
            continuation.cancel(null)
            return
        }
        var interrupted = false
        while (true) {
            // The get call is retried after interruption. The interrupt flag is restored on every
            // exit path, so the calling thread still sees it.
            val result = try {
                future.get()
            } catch (e: InterruptedException) {
                interrupted = true
                continue
            } catch (e: ExecutionException) {
                if (interrupted) {
                    Thread.currentThread().interrupt()
                }
                // The continuation resumes with the underlying cause, not the ExecutionException
                // wrapper.
                val cause = e.cause!!
                continuation.resumeWith(Result.failure(cause))
                return
            } catch (throwable: Throwable) {
                if (interrupted) {
                    Thread.currentThread().interrupt()
                }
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
        val holder = target as CallbackHolder
        val typeface = argument as Typeface?
        (holder.callback as TypefaceCallback?)?.onTypefaceRetrieved(typeface)


    }

    /**
     * 记录日志并调度工作
     */
    private fun runOnMessage() {
        val logger = Logger.get()
        val tag = WorkScheduler.TAG
        val workSpec = target as WorkSpec
        logger.debug(tag, "Scheduling work ${workSpec.id}")
        (argument as WorkScheduler).runner.schedule(workSpec)


    }

    /**
     * 为运行中且受约束的工作登记并开始跟踪
     * 多线程操作共享数据
     */
    private fun runDeferredHandler() {
        val processor = (argument as ConstraintDispatcher).workManager.processor
        val workSpecId = target as String
        var info: WorkSpec? = null
        // The worker lookup holds only the processor lock. Tracking starts afterwards under the
        // dispatcher's own lock.
        synchronized(processor.lock) {
            val runningWorker = processor.findRunningWorker(workSpecId)
            if (runningWorker != null) {
                info = runningWorker.workSpec
            }
        }
        val workSpec = info
        // Work that is no longer running, or has no constraints, is not tracked.
        if (workSpec != null && workSpec.hasConstraints()) {
            val facade = argument as ConstraintDispatcher
            synchronized(facade.lock) {
                // The spec and its tracking job are stored under the same generational id key.
                facade.workSpecsById.put(WorkIds.generationalId(workSpec), workSpec)
                val tracker = ConstraintListening.listen(
                    facade.constraintsTracker,
                    workSpec,
                    facade.taskExecutor.dispatcher,
                    facade
                )
                facade.trackingJobs.put(WorkIds.generationalId(workSpec), tracker)
            }
        }

    }

    /**
     * 把参数交给回调
     */
    private fun runUiAction() {
        (target as ValueConsumer).accept(argument)
    }

    /**
     * 执行任务，然后调度下一个任务
     */
    private fun runAndRelease() {
        // The call to scheduleNext runs in finally, so a throwing task does not stall the serial
        // queue.
        try {
            val cancellation = argument as Runnable
            cancellation.run()
        } finally {
            val facade = target as SerialExecutor
            synchronized(facade.lock) {
                facade.scheduleNext()

            }

        }
    }
}
