package app.work

import android.os.Looper
import android.view.Choreographer
import android.view.MotionEvent
import android.view.View
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleRegistry
import app.action.ActionFunction
import app.composable.ComposableLambda
import app.concurrent.PendingFuture
import app.core.ErrorTracker
import app.datastore.WorkPostError
import app.geometry.IntOffset
import app.graphics.PartialResultEvent
import app.graphics.ResetEvent
import app.layout.LayoutSink
import link.LinkSession
import app.logging.GattLog
import app.media.EncodedFrame
import app.media.RenderHost
import app.messages.UpdateMessage
import motion.ScrollSpec
import app.pointer.TouchDispatch
import app.pointer.TouchState
import app.popup.PopupLayout
import app.popup.PopupResult
import app.popup.PositionProvider
import app.state.StateHolder
import app.ui.Modifier2
import app.ui3.AttachState
import app.ui3.AttachedContent
import app.ui3.ChoreographerHolder
import app.ui3.ConnectSessionJob
import app.ui3.DisposableHolder
import app.ui3.FrameCallbackListener
import app.ui3.ListenerRegistry
import app.ui3.ViewAttachInfo
import app.ui4.ScopeProvider
import com.facebook.wearable.airshield.securer.Preamble
import com.meta.wearable.common.logging.dumpsys.DumpsysBLog
import java.util.concurrent.CancellationException
import kotlin.jvm.internal.Lambda
import kotlinx.coroutines.channels.Channel

/**
 * One-argument function whose behaviour is selected by [kind], working on the captured [target] and [extra].
 */
class DispatchFunction(val kind: Int, val target: Any?, val extra: Any?) : Lambda<Any>(1), Function1<Any?, Any> {

    /**
     * The casts of p0, target and extra depend on kind, so a mismatched kind throws
     * ClassCastException. Only kinds 3 and 11 return something other than Unit.
     */
    override fun invoke(p0: Any?): Any {
        return when (kind) {
            // The future in extra is cancelled for every throwable, including null. Only a
            // CodeException records a code.
            0 -> { val th = p0 as Throwable?
                if (th is CodeException) {
                    val errorTracker: ErrorTracker = target as ErrorTracker
                    // compareAndSet keeps the first code recorded, because it only replaces the
                    // value -256.
                    errorTracker.code.compareAndSet(-256, th.code)
                }
                (extra as PendingFuture<*>).cancel(false)
                Unit
            }

            1 -> { val event: MotionEvent = p0 as MotionEvent
                val suspendFunction2: TouchState = extra as TouchState
                // Only ACTION_DOWN (actionMasked 0) stores a dispatch decision. Later events of
                // the gesture are forwarded, but their result is ignored, so the decision made on
                // down holds for the whole gesture.
                val isValue = event.actionMasked == 0
                if (isValue) {
                    val mutableState: StateHolder = target as StateHolder
                    val dispatchFunction: TouchDispatch = if (suspendFunction2.onTouchEvent(event)) TouchDispatch.Dispatching else TouchDispatch.NotDispatching
                    mutableState.state = dispatchFunction
                } else {
                    suspendFunction2.onTouchEvent(event)
                }
                Unit
            }

            2 -> { val th = p0 as Throwable?
                val PostErrorAction: WorkPostError = target as WorkPostError
                // The error action runs before the channel is closed.
                PostErrorAction.invoke(th)
                @Suppress("UNCHECKED_CAST")
                val channel = (extra as StateHolder).channel as Channel<Any?>
                // Closing with th stops new sends. Buffered messages can still be received, so the
                // loop below drains them.
                channel.close(th)
                // Fail every update still waiting in the queue.
                while (true) {
                    // tryReceive fails once the buffer is empty, which ends the loop. A null th
                    // fails the waiters with a CancellationException instead.
                    val message = channel.tryReceive().getOrNull() ?: break
                    (message as UpdateMessage).result.completeExceptionally(
                        th ?: CancellationException("DataStore scope was cancelled before updateData could complete")
                    )
                }
                Unit
            }

            3 -> { val clickableActionButton: ScopeProvider = target as ScopeProvider
                val factction: DisposableHolder = extra as DisposableHolder
                // Returns the job rather than Unit.
                ConnectSessionJob(clickableActionButton, ActionFunction(11, factction))
            }

            4 -> { val topAppBarScope: ConnectSessionJob = target as ConnectSessionJob
                synchronized(topAppBarScope.lock) {
                    // disposed is set under the same lock that guards entries.
                    topAppBarScope.disposed = true
                    // Release the handle of every entry that is still reachable.
                    topAppBarScope.entries.forEach { ref ->
                        val entry = ref.get()
                        // Entries whose reference has been cleared are skipped.
                        if (entry != null) {
                            val handle = entry.handle
                            if (handle != null) {
                                entry.release(handle)
                                // The handle is cleared after release so the entry is not released
                                // a second time.
                                entry.handle = null
                            }
                        }
                    }
                    topAppBarScope.entries.clear()
                }
                // The holder state is reset after the lock has been released.
                val nodeChain: DisposableHolder = extra as DisposableHolder
                val state = nodeChain.state
                state.current.set(null)
                state.tracker.reset()
                Unit
            }

            5 -> { val registry: ListenerRegistry = target as ListenerRegistry
                val mutableObjectList: FrameCallbackListener = extra as FrameCallbackListener
                // frameCallbacks is only changed under registry.lock.
                synchronized(registry.lock) {
                    registry.frameCallbacks.remove(mutableObjectList)
                }
                Unit
            }

            6 -> { val frameCallbackHolder: ChoreographerHolder = target as ChoreographerHolder
                val anyObject: FrameCallbackListener = extra as FrameCallbackListener
                (frameCallbackHolder.choreographer as Choreographer).removeFrameCallback(anyObject)
                Unit
            }

            7 -> { val create = p0 as ViewAttachInfo
                val transition: Function2<*, *, *> = extra as Function2<*, *, *>
                val it: AttachState = target as AttachState
                // A disposed state ignores the attach entirely.
                if (!it.disposed) {
                    val it3: View = create.view
                    val it4: Lifecycle = create.owner.lifecycle
                    // pendingParent is replaced on every call, even when the content is not set
                    // now.
                    it.pendingParent = transition
                    if (it.lifecycle == null) {
                        // The observer has to be added on the view's thread.
                        if (Looper.myLooper() != it3.handler.looper) {
                            // The posted runnable checks disposed again, because disposal can
                            // happen before it runs.
                            it3.post(DispatchRunnable(4, it, it4))
                        } else {
                            it.lifecycle = it4
                            it4.addObserver(it)
                        }
                    } else if ((it4 as LifecycleRegistry).currentState >= Lifecycle.State.CREATED) {
                        it.composition.setContent(ComposableLambda(AttachedContent(it, create, transition), true, -1723985096))
                    }
                }
                Unit
            }

            8 -> { val throwable: Throwable = p0 as Throwable
                val it: DumpsysBLog = GattLog.logger
                val it2: LinkSession = target as LinkSession
                it.e(it2.tag, "Authentication failed with error: $throwable")
                // The error is stored before the authentication is rejected.
                it2.error = throwable
                (extra as Preamble).rejectAuthentication(4097)
                Unit
            }

            9 -> { val raw: Modifier2 = p0 as Modifier2
                val appDeviceHeader: LayoutSink = target as LayoutSink
                val modifierPackage: Modifier2 = extra as Modifier2
                // raw comes first and extra is appended, so the order of the chained modifiers
                // follows that.
                val triviaQuestion: Modifier2 = raw.then(modifierPackage)
                appDeviceHeader.onScrolled(triviaQuestion)
                Unit
            }

            10 -> { val rect: ResetEvent = p0 as ResetEvent
                val graphicsContext: PartialResultEvent = target as PartialResultEvent
                val scrollSpec: ScrollSpec = extra as ScrollSpec
                val slideDistance: Float = scrollSpec.slideDistance.floatValue()
                val curOffset: Long = 0
                // prepare runs before placeAt.
                ResetEvent.prepare(rect, graphicsContext)
                // Packs the zero offset into a single Long (x in the high half, y in the low half).
                val intOffset: Long = IntOffset.plus(curOffset.and(0xFFFFFFFFL) or curOffset.shl(32), graphicsContext.apparentOffset)
                graphicsContext.placeAt(intOffset, slideDistance, null)
                Unit
            }

            11 -> { val graphicsContext: PopupLayout = target as PopupLayout
                val bubbleStyle: PositionProvider = extra as PositionProvider
                // The provider is set before update so that update uses it. A new PopupResult is
                // returned each time.
                graphicsContext.setPositionProvider(bubbleStyle)
                graphicsContext.update()
                PopupResult()
            }

            12 -> { val rect: ResetEvent = p0 as ResetEvent
                val event: PartialResultEvent = target as PartialResultEvent
                val partialResultEvent: RenderHost = extra as RenderHost
                ResetEvent.placeWithBlock(rect, event, partialResultEvent.region)
                Unit
            }

            else -> { val rect: ResetEvent = p0 as ResetEvent
                val event: PartialResultEvent = target as PartialResultEvent
                val downloadScheduledEvent: EncodedFrame = extra as EncodedFrame
                ResetEvent.placeWithBlock(rect, event, downloadScheduledEvent.region)
                Unit
            }
        }
    }
}
