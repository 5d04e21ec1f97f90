package com.facebook.wearable.datax.typed

import com.facebook.wearable.common.threading.ThreadUtil
import com.facebook.wearable.datax.Connection
import com.facebook.wearable.datax.Error
import com.facebook.wearable.datax.LocalChannel
import com.facebook.wearable.datax.ProtocolException
import com.facebook.wearable.datax.TypedBuffer
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.CompletableDeferred
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.TimeoutCancellationException
import kotlinx.coroutines.channels.awaitClose
import kotlinx.coroutines.channels.trySendBlocking
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.channelFlow
import kotlinx.coroutines.withContext
import kotlinx.coroutines.withTimeout
import java.io.Closeable
import java.nio.ByteBuffer
import java.util.concurrent.TimeUnit
import java.util.concurrent.atomic.AtomicReference

/**
 * Like [rpc], but delivers completion through callbacks instead of coroutine
 * suspension. [resultHandler] is invoked at most once with [Result.success] on
 * receipt, or [Result.failure] on failure. The returned [Closeable] closes the
 * channel.
 */
fun <Request, Response> Connection.rpc(
    spec: RpcSpec<Request, Response>,
    resultHandler: (Result<Response>) -> Unit,
): Closeable {
  // This reference works as a one-shot latch: whichever of response, error, close or send failure
  // clears it first reports the result, so resultHandler runs at most once.
  val channelRef = AtomicReference<LocalChannel?>(null)

  val deliverResponse: (Int, ByteBuffer?) -> Unit = { _, buffer ->
    val channel = channelRef.getAndSet(null)
    if (channel != null) {
      val result = runCatching {
        // A null buffer becomes an IllegalStateException and is delivered as a failure.
        spec.deserialize(checkNotNull(buffer))
      }
      resultHandler(result)
      // The reference is already cleared, so the onClosed callback this close triggers finds null
      // and reports no extra ServiceLost failure.
      channel.close()
    }
  }

  val onReceived: (TypedBuffer) -> Unit =
      when (val responseBufferTypeId = spec.responseBufferTypeId) {
        null -> { { tb -> deliverResponse(tb.type, tb.bytes) } }
        else -> {
          val client = ChunkedClientHandler(setOf(responseBufferTypeId), deliverResponse)
          client::onReceived
        }
      }

  val channel = openChannel(spec.serviceId)
  channel.setOnReceived(onReceived)
  channel.setOnError { rpcError ->
    val c = channelRef.getAndSet(null)
    if (c != null) {
      resultHandler(Result.failure(rpcError))
      c.close()
    }
  }
  // This runs only when no response or error came first. The channel is already closing, so it is
  // not closed again.
  channel.setOnClosed {
    val c = channelRef.getAndSet(null)
    if (c != null) {
      resultHandler(
          Result.failure(
              ProtocolException(Error.ServiceLost, "serviceId=${spec.serviceId}")))
    }
  }
  // The reference is set only after all handlers are installed, so each handler that finds it
  // non-null also closes it.
  channelRef.set(channel)

  try {
    val buffer = spec.serialize(spec.request)
    val bufferTypeId = spec.requestBufferTypeId
    if (bufferTypeId != null) {
      channel.sendChunked(bufferTypeId, spec.requestTypeId, buffer)
    } else {
      channel.send(TypedBuffer(spec.requestTypeId, buffer))
    }
  } catch (e: ProtocolException) {
    val c = channelRef.getAndSet(null)
    if (c != null) {
      resultHandler(Result.failure(e))
      c.close()
    }
  } catch (e: Throwable) {
    channelRef.set(null)
    channel.close()
    throw e
  }
  return channel
}

/**
 * Opens a datax channel to [spec.serviceId], sends [spec.request], and suspends
 * until the server's response arrives or [timeoutMs] elapses.
 *
 * Throws [TimeoutCancellationException] on timeout (the channel is closed before
 * rethrowing), [ProtocolException] on datax failure, and whatever the spec's
 * deserializer throws on decode failure.
 *
 * @param context dispatcher for the suspend block.
 */
suspend fun <Request, Response> Connection.rpc(
    spec: RpcSpec<Request, Response>,
    context: CoroutineDispatcher,
    timeoutMs: Long = TimeUnit.MILLISECONDS.convert(10L, TimeUnit.SECONDS),
): Response {
  val deferred = CompletableDeferred<Response>()
  return withContext(context) {
    val closeable = rpc(spec) { result ->
      result
          .onSuccess { response -> deferred.complete(response) }
          .onFailure { error -> deferred.completeExceptionally(error) }
    }
    try {
      withTimeout(timeoutMs) { deferred.await() }
    } catch (e: CancellationException) {
      // The channel is closed on timeout or cancellation. Any later failure completes a deferred
      // that nobody awaits any more.
      closeable.close()
      throw e
    }
  }
}

/**
 * Returns a [Flow] that opens a datax channel to [spec.serviceId] on collect,
 * emits each successfully decoded response message, and closes the channel on
 * cancellation or upstream termination. An `Ok` error from the channel completes
 * the flow; if the channel closes without a prior error, the flow fails with a
 * `ServiceLost` [ProtocolException].
 *
 * Failures surface through `Flow.catch` or as a failed terminal collection.
 * Must not be collected on the UI thread.
 */
fun <Request, Response> Connection.queryRpc(
    spec: RpcSpec<Request, Response>,
): Flow<Response> = channelFlow {
  ThreadUtil.assertOnNonUiThread()
  // This separates an end signalled through onError, even with Ok, from a bare close, which is
  // reported as ServiceLost.
  var completedByProtocolClose = false
  val deliverResponse: (Int, ByteBuffer?) -> Unit = { type, buffer ->
    if (type == spec.responseTypeId) {
      // trySendBlocking blocks the receiving thread while the flow's buffer is full, rather than
      // dropping messages.
      runCatching { spec.deserialize(checkNotNull(buffer)) }
          .onSuccess { response -> trySendBlocking(response) }
          .onFailure { error -> close(error) }
    } else {
      // Any message of a different type ends the flow with BadType.
      val error =
          ProtocolException(Error.BadType, "serviceId=${spec.serviceId}")
      close(error)
    }
  }
  val onReceived: (TypedBuffer) -> Unit =
      when (val responseBufferTypeId = spec.responseBufferTypeId) {
        null -> { { tb -> deliverResponse(tb.type, tb.bytes) } }
        else -> {
          val client = ChunkedClientHandler(setOf(responseBufferTypeId), deliverResponse)
          client::onReceived
        }
      }

  val channel = openChannel(spec.serviceId)
  channel.setOnReceived(onReceived)
  channel.setOnError { rpcError ->
    completedByProtocolClose = true
    if (rpcError.error == Error.Ok) {
      close()
    } else {
      close(rpcError)
    }
  }
  channel.setOnClosed {
    if (completedByProtocolClose) {
      close()
    } else {
      close(
          ProtocolException(Error.ServiceLost, "serviceId=${spec.serviceId}"))
    }
  }

  try {
    val buffer = spec.serialize(spec.request)
    val bufferTypeId = spec.requestBufferTypeId
    if (bufferTypeId != null) {
      channel.sendChunked(bufferTypeId, spec.requestTypeId, buffer)
    } else {
      channel.send(TypedBuffer(spec.requestTypeId, buffer))
    }
  } catch (e: Throwable) {
    channel.close()
    throw e
  }
  // This keeps the producer alive until a handler closes the flow or the collector cancels, and
  // then it always closes the channel.
  awaitClose { channel.close() }
}
