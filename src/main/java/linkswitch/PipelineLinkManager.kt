package linkswitch

import app.transport2.LinkTransport
import com.facebook.wearable.datax.Connection
import app.transport2.IOLinkInputRollover
import java.util.concurrent.CompletableFuture
import java.util.concurrent.Executors
import java.util.concurrent.TimeUnit
import linkmanager.LinkManager
import transport.LinkPipeline

/**
 * The link manager of a device's main [connection]: it switches the [pipeline] that carries the
 * connection's frames from the link it runs on to another one, one switch at a time. It never
 * closes the connection or a link; their owners do.
 */
class PipelineLinkManager(
    private var link: LinkTransport,
    val connection: Connection,
    private val pipeline: LinkPipeline,
) : LinkManager {
  /** Told of each switch as it starts, completes or fails. */
  var listener: ((String) -> Unit)? = null

  private val switcher = Executors.newSingleThreadExecutor()

  override fun connect(
      link: LinkTransport,
      rollover: IOLinkInputRollover?,
      timeoutMs: Long,
  ): CompletableFuture<LinkTransport> {
    val result = CompletableFuture<LinkTransport>()
    val reported =
        result
            .orTimeout(timeoutMs, TimeUnit.MILLISECONDS)
            .whenComplete { _, error ->
              if (error != null) listener?.invoke("Switch to ${link.type} failed: $error")
            }
    switcher.execute {
      if (result.isDone) return@execute
      try {
        listener?.invoke("Switching from ${this.link.type} to ${link.type}")
        pipeline.switchLink(link, rollover)
        this.link = link
        listener?.invoke("Switched to ${link.type}")
        result.complete(link)
      } catch (e: Throwable) {
        result.completeExceptionally(e)
      }
    }
    return reported
  }

  override fun close() {
    switcher.shutdownNow()
  }
}
