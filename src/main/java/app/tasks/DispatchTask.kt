package app.tasks

import wearable.WearableLink
import wearableops.LinkAction
import java.nio.ByteBuffer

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
     * so a mismatched pair fails with ClassCastException when run. The other kinds were library
     * tasks (WorkManager, Play Billing, coroutine dispatch) and are not kept.
     */
    override fun run() {
        when (kind) {
            8 -> initCustomCompositionError()
            9 -> initWrite()
            10 -> initPerformOnWorker()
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


}
