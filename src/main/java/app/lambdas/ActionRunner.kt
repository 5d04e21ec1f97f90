package app.lambdas

import android.app.ActivityOptions
import android.app.PendingIntent
import android.app.RemoteAction
import android.app.job.JobInfo
import android.app.job.JobScheduler
import android.os.Build
import android.util.Log
import android.view.View
import android.view.inputmethod.BaseInputConnection
import android.view.inputmethod.InputMethodManager
import androidx.lifecycle.U_2
import androidx.lifecycle.f0_2
import androidx.lifecycle.h0_2
import audio.Attachable
import audio.AudioOutput
import ca.weltatec.belvito.data.ConversationDatabase_Impl
import capture.GeminiClient
import capture.SaveFrameAction
import cleanup.Disposer
import closing.Blank
import closing.Releasable
import compat.ResetEvent
import controller.TimerController
import dismiss.DismissHolder
import dismiss.DismissResult
import dismiss.ToggleLambda
import dispatch.QueueHolder
import geometry.Offset
import gesture.Orientation
import ids.Counter
import input.InputConnectionHolder
import input.TextInputHolder
import items.QueuedItem
import jobs.JobSchedulerApi34
import jobs.JobSchedulerCompat
import app.navigation2.NavEntry
import navigation.SavedStateHandleHolder
import nodes.ViewRegistry
import app.reply.ReplyNotificationController
import placeholder.Placeholder
import placeholder.PlaceholderLayout
import render.FrameSource
import ripple.RippleNode
import scene.FloatSupplier
import scene.SceneDefaults
import scrolling.ConnectSessionJob
import scrolling.Supplier
import app.settings.SettingsStore
import storage.ViewModelStoreHolder
import textlayout.TextLayoutUtils
import toggle.ToggleState
import units.FontSize
import app.json.ConstructorFactory
import work.ParagraphStyle
import work.WorkContinuation
import work.WorkEnqueuer
import workcheck.WorkTags
import workops.DeviceRegistrationContent
import java.util.HashSet
import java.util.concurrent.PriorityBlockingQueue

/**
 * Runs one zero-argument action chosen by kind. The target is cast to the type that branch
 * expects, so a mismatched target throws ClassCastException.
 */
class ActionRunner(val kind: Int, val target: Any?) : () -> Any? {

    override fun invoke(): Any? {
        return when (kind) {
            0 -> {
                val item = target as ActionLambda
                val ticket = item.ticket
                val completed = item.stamp
                val controller = ticket.controller as TimerController
                val current = ticket.generation
                // Only a ticket whose generation still matches the controller's counter may update
                // the state, so a ticket from an earlier generation is ignored.
                if (current == controller.generationCounter) {
                    // Converts the stamp from milliseconds to whole seconds, rounding down, so
                    // 125_999 becomes 125.
                    controller.elapsedSeconds.updateState(null, (completed / 1_000L).toInt())
                }
                Unit
            }
            1 -> {
                val holder = target as QueueHolder
                (holder.channel.queue as PriorityBlockingQueue<*>).take() as QueuedItem
            }
            2 -> {
                val values = target as Array<*>
                kotlin.jvm.internal.l_2.j(values)
            }
            3 -> {
                val obj = target as List<*>
                // The list must hold at least three elements and the third must be an Int;
                // otherwise this throws.
                val element = obj[2]
                element as Int
            }
            4 -> {
                target as Offset
            }
            5 -> {
                val toggle = target as ToggleState
                // Passes the opposite of the current flag, so enabled true calls onToggle(false).
                toggle.onToggle.invoke(!toggle.enabled)
                Unit
            }
            6 -> {
                val counter = target as Counter
                val atomicLong = counter.value
                // Never hands out zero.
                var prev = atomicLong.getAndIncrement()
                // A counter starting at 0 returns 1 first. After wrapping past Long.MAX_VALUE it
                // returns negative values, and it skips 0 again when it gets there.
                while (prev == 0L) prev = atomicLong.getAndIncrement()
                prev
            }
            7 -> {
                val supplier = target as Supplier
                supplier.get()
            }
            8 -> {
                val obj = target as Orientation
                ConnectSessionJob(obj, 0f)
            }
            9 -> {
                val obj = target as WorkContinuation
                val tag = WorkTags.TAG
                val scheduler = obj.work
                val set = HashSet<Any?>()
                set.addAll(obj.ids)
                // Fails before any database work if one of this continuation's ids is also among
                // its prerequisite ids.
                val existing = WorkContinuation.prerequisiteIds(obj)
                var cyclic = false
                for (element in set) {
                    if (existing.contains(element as String)) {
                        cyclic = true
                        break
                    }
                }
                if (!cyclic) {
                    set.removeAll(obj.ids)
                }
                if (cyclic) {
                    throw IllegalStateException("WorkContinuation has cycles ($obj)")
                }
                val database = scheduler.database
                // Processing and the scheduling check share one transaction. If process throws,
                // endTransaction runs without the success mark and the changes roll back.
                database.beginTransaction()
                val shouldSchedule: Boolean
                try {
                    DeviceRegistrationContent.process(database, scheduler.id, obj)
                    shouldSchedule = WorkTags.needsScheduling(obj)
                    database.setTransactionSuccessful()
                } finally {
                    database.endTransaction()
                }
                // Enqueues only after the transaction has ended, and only when the check inside it
                // asked for scheduling.
                if (shouldSchedule) {
                    WorkEnqueuer.enqueue(scheduler.id, scheduler.database, scheduler.options)
                }
                Unit }
            10 -> {
                val obj = target as ParagraphStyle
                val database = obj.database
                val sdk = Build.VERSION.SDK_INT
                val context = obj.context
                val tag = JobSchedulerCompat.TAG
                // From API 34 this cancels everything through the API 34 scheduler first. Jobs
                // that pendingJobs reports are then cancelled one by one.
                if (sdk >= 34) {
                    JobSchedulerApi34.forContext(context).cancelAll()
                }
                val jobScheduler = context.getSystemService("jobscheduler") as JobScheduler?
                val jobs = JobSchedulerCompat.pendingJobs(context, jobScheduler)
                // A null or empty job list skips the cancel loop.
                if (jobs != null && !jobs.isEmpty()) {
                    val size = jobs.size
                    var index = 0
                    while (index < size) {
                        val jobInfo = jobs[index]
                        index++
                        JobSchedulerCompat.cancelJob(jobScheduler, (jobInfo as JobInfo).id)
                    }
                }
                val dao = database.B()
                val roomDb = dao.database
                // Room requires this to run off the main thread.
                roomDb.assertNotMainThread()
                val statement = dao.resetStatement
                // The outer finally always releases the statement, even when the transaction
                // throws. The reset rolls back unless execute completes.
                val compiled = statement.acquire()
                try {
                    roomDb.beginTransaction()
                    try {
                        compiled.execute()
                        roomDb.setTransactionSuccessful()
                    } finally {
                        roomDb.endTransaction()
                    }
                } finally {
                    statement.release(compiled)
                }
                // Work is enqueued again only after all jobs are cancelled and the reset has
                // committed.
                WorkEnqueuer.enqueue(obj.id, database, obj.options)
                Unit }
            11 -> {
                val source = target as FrameSource
                source.obtain()
            }
            12 -> {
                val releasable = target as Releasable
                releasable.close()
                Unit }
            13 -> {
                val remoteAction = target as RemoteAction
                val pendingIntent = remoteAction.actionIntent
                // From API 34 the intent is sent with options from allowBackgroundStart, and a
                // cancelled intent is only logged. Below 34, exceptions from send() propagate.
                if (Build.VERSION.SDK_INT >= 34) {
                    try {
                        pendingIntent.send(ResetEvent.allowBackgroundStart(ActivityOptions.makeBasic()).toBundle())
                    } catch (e: PendingIntent.CanceledException) {
                        Log.e("TextClassification", "error sending pendingIntent: $pendingIntent error: $e")
                    }
                } else {
                    pendingIntent.send()
                }
                Unit }
            14 -> {
                val node = target as Placeholder
                // A detached node is not resolved; Blank.EMPTY is returned in its place.
                if (node.isAttached) {
                    PlaceholderLayout.resolve(node)
                } else {
                    Blank.EMPTY
                }
            }
            15 -> {
                val holder = target as TextInputHolder
                val context = (holder.view as View).context
                context.getSystemService("input_method") as InputMethodManager
            }
            16 -> {
                val holder = target as InputConnectionHolder
                // fullEditor is false, so this connection does not act as a full text editor.
                BaseInputConnection(holder.view, false)
            }
            17 -> {
                val baseLayerNode = target as Attachable
                // Kinds 17 and 18 run the same teardown: clear the listener, then detach from all
                // three registries. Both return true.
                baseLayerNode.listener = null
                ViewRegistry.detachFirst(baseLayerNode)
                ViewRegistry.detachSecond(baseLayerNode)
                ViewRegistry.detachThird(baseLayerNode)
                true
            }
            18 -> {
                val output = target as AudioOutput
                output.listener = null
                ViewRegistry.detachFirst(output)
                ViewRegistry.detachSecond(output)
                ViewRegistry.detachThird(output)
                true
            }
            19 -> {
                val replyNotificationController = target as ReplyNotificationController
                val value = replyNotificationController.busy.flow.value
                // Throws if the flow's current value is not a Boolean.
                value as Boolean
            }
            20 -> {
                ViewRegistry.detachThird(target as RippleNode)
                Unit }
            21 -> {
                val supplier = target as FloatSupplier
                // Interpolates between the two bounds by the supplied fraction. With bounds 12 and
                // 20, a fraction of 0.5 gives 16.
                FontSize(TextLayoutUtils.lerp(SceneDefaults.minSize, SceneDefaults.maxSize, supplier.invoke()))
            }
            22 -> {
                val interactor = target as ToggleLambda
                // The value is only read and cast, which throws if it is not a Boolean. The result
                // is discarded.
                interactor.checked.value as Boolean
                Unit }
            23 -> {
                val holder = target as DismissHolder
                val continuation = holder.continuation
                // Resumes only while the continuation is still active, so an ended wait is not
                // resumed again. Returns true either way.
                if (continuation.isActive) {
                    val result = Result.success(DismissResult.Dismissed)
                    continuation.resumeWith(result)
                }
                true
            }
            24 -> {
                target
            }
            25 -> {
                val database = target as ConversationDatabase_Impl
                SettingsStore(database)
            }
            26 -> {
                U_2.f(target as h0_2)
            }
            27 -> {
                val client = target as GeminiClient
                SaveFrameAction(client)
            }
            28 -> {
                val disposer = target as Disposer
                disposer.dispose()
                Unit }
            else -> {
                val lifecycleRegistry = (target as NavEntry).lifecycleRegistry
                // The handle may be read only after the entry is added, and never after it is
                // destroyed.
                if (!(lifecycleRegistry.isAdded)) {
                    throw IllegalStateException(
                        "You cannot access the NavBackStackEntry's SavedStateHandle until it is added to " +
                        "the NavController's back stack (i.e., the Lifecycle of the NavBackStackEntry " +
                        "reaches the CREATED state)."
                    )
                }
                if (lifecycleRegistry.lifecycle.state == androidx.lifecycle.p_2.DESTROYED) {
                    throw IllegalStateException(
                        "You cannot access the NavBackStackEntry's SavedStateHandle after the " +
                        "NavBackStackEntry is destroyed."
                    )
                }
                val provider: f0_2 = ConstructorFactory.createProvider(
                    lifecycleRegistry.owner,
                    lifecycleRegistry.defaultFactory.value as androidx.lifecycle.d0_2,
                    4
                )
                val desc = SavedStateHandleHolder::class
                val holder = provider.a as ViewModelStoreHolder
                val name = desc.qualifiedName ?: throw IllegalArgumentException("Local and anonymous classes can not be ViewModels")
                // The key is the prefix plus the qualified name, for example
                // "androidx.lifecycle.ViewModelProvider.DefaultKey:navigation.SavedStateHandleHolder".
                // Each store therefore returns one shared holder.
                val key = "androidx.lifecycle.ViewModelProvider.DefaultKey:$name"
                (holder.get(desc, key) as SavedStateHandleHolder).handle
            }
        }
    }
}
