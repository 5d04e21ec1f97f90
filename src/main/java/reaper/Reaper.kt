package reaper

import com.facebook.wearable.platform.executors.ScheduledThreadPoolExecutorDestructor
import java.lang.ref.PhantomReference
import java.lang.ref.ReferenceQueue
import java.util.concurrent.Future

/** The watched futures (guarded by this state) and whether the reaper thread runs. */
class ReaperState {
    val queue = ReferenceQueue<Future<*>>()
    val references: MutableSet<FutureReference> = HashSet()
    var started = false
}

object ReaperRegistry {
    @JvmField val state = ReaperState()
}

/** Enqueued once [future] is collected; its [destructor] is told then. */
class FutureReference(
    future: Future<*>,
    val destructor: ScheduledThreadPoolExecutorDestructor,
    queue: ReferenceQueue<Future<*>>,
) : PhantomReference<Future<*>>(future, queue)

/** Takes each collected future's reference off the queue and tells its destructor. */
class ReaperThread(private val state: ReaperState) : Thread("FutureReaper") {
    init {
        isDaemon = true
    }

    override fun run() {
        while (true) {
            val reference = state.queue.remove() as FutureReference
            synchronized(state) { state.references.remove(reference) }
            reference.destructor.targetDestructed()
        }
    }
}
